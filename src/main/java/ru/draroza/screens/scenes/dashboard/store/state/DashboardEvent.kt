/*
 * Sealed set of one-off dashboard events that the UI reacts to: errors, chat unread badge changes
 * and tab selection.
 */
package ru.draroza.screens.scenes.dashboard.store.state

import ru.draroza.mvi.entities.Event

sealed class DashboardEvent : Event {
    data class ShowError(val message: String?) : DashboardEvent()
    data class ShowChatBadge(val unreadMessagesCount: Int) : DashboardEvent()
    data object HideChatBadge : DashboardEvent()
    data class SelectTab(val menuItemId: Int) : DashboardEvent()
}
