/*
 * Maps each create-screen action to a new immutable state. The add-variant clicks record which
 * slot the next picked image fills, an image selection writes into that slot, and the creation
 * progress actions set the active status.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.models.VariantImageType
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

class TestContentCreateReducer : Reducer<TestContentCreateState, TestContentCreateAction> {

    /**
     * A selection does not reset selectedImageType, so a second pick without a new add click
     * overwrites the same slot. If no add click came first, the slot is whatever selectedImageType
     * the initial state holds. Actions not matched here return the incoming state as is.
     */
    override fun reduce(action: TestContentCreateAction, state: TestContentCreateState) = when (action) {
        is TestContentCreateAction.OnAddFirstVariantClick -> state.copy(selectedImageType = VariantImageType.FIRST)
        is TestContentCreateAction.OnAddSecondVariantClick -> state.copy(selectedImageType = VariantImageType.SECOND)
        is TestContentCreateAction.OnImageSelected -> when (state.selectedImageType) {
            // The whole selected image and its bitmap copy in the option state are written
            // together so the two stay in step.
            VariantImageType.FIRST -> state.copy(
                firstImage = action.image,
                firstOptionState = state.firstOptionState.copy(imageBitmap = action.image.image)
            )
            VariantImageType.SECOND -> state.copy(
                secondImage = action.image,
                secondOptionState = state.secondOptionState.copy(imageBitmap = action.image.image)
            )
        }

        is TestContentCreateAction.CreationProgress.Loading -> state.copy(active = ActiveState.InProgress)
        is TestContentCreateAction.CreationProgress.Failed -> state.copy(active = ActiveState.Error)
        is TestContentCreateAction.CreationProgress.Succeed -> state.copy(active = ActiveState.Success)

        else -> state
    }
}
