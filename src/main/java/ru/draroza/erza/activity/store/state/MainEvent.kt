/*
 * One-shot effects the main store emits: show a link or a push.
 */
package ru.draroza.erza.activity.store.state

import ru.draroza.mvi.entities.Event

sealed class MainEvent : Event {
    data class ShowLink(val link: String) : MainEvent()
    data class ShowPush(val title: String, val message: String, val payload: String) : MainEvent()
}
