/*
 * Holds the create screen's state: an event id, progress status, the selected variant slot, two
 * nullable images and two option view states. Every field except eventId has a default, so a new
 * state needs only the id.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.media.Media
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.testContentStories.testContent.store.models.TestContentOptionViewState
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.models.VariantImageType

data class TestContentCreateState(
    val eventId: Int,
    val active: ActiveState = ActiveState.None,
    val selectedImageType: VariantImageType = VariantImageType.FIRST,
    val firstImage: Media? = null,
    val secondImage: Media? = null,
    val firstOptionState: TestContentOptionViewState = TestContentOptionViewState(number = 1),
    val secondOptionState: TestContentOptionViewState = TestContentOptionViewState(number = 2)
) : State {

    /**
     * Recomputed on each read, so it tracks active; it is true only for ActiveState.InProgress.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
