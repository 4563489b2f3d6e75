/*
 * Callback contract for receiving a RepostNewsData value from the repost news dialog.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog

import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData

interface RepostNewsDialogListener {
    fun onRepostDataCreate(data: RepostNewsData)
}
