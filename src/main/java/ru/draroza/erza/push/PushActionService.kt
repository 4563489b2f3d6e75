/*
 * Turns a push payload string into the list of actions to perform.
 */
package ru.draroza.erza.push

import ru.draroza.data.models.base.PushActionType

interface PushActionService {

    fun getPushActions(payload: String): List<PushActionType>
}
