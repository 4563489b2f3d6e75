/*
 * Lists every input the create-test-content store accepts: init, back, a click to add each
 * variant, a selected Media or a picked Uri, create, and the creation outcomes.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state

import android.net.Uri
import ru.draroza.data.models.media.Media
import ru.draroza.mvi.entities.Action

sealed class TestContentCreateAction : Action {

    data object Init : TestContentCreateAction()

    data object OnBackClick : TestContentCreateAction()

    data class OnImageSelected(val image: Media) : TestContentCreateAction()

    data object OnAddFirstVariantClick : TestContentCreateAction()

    data object OnAddSecondVariantClick : TestContentCreateAction()

    /**
     * Carries a raw Uri, unlike OnImageSelected, which carries a Media.
     */
    data class OnImagePicked(val uri: Uri) : TestContentCreateAction()

    /**
     * Nesting lets a when over TestContentCreateAction handle all three creation outcomes in one
     * branch or each one alone.
     */
    sealed class CreationProgress : TestContentCreateAction() {

        data object Loading : CreationProgress()

        data object Succeed : CreationProgress()

        data object Failed : CreationProgress()
    }

    data object OnCreateClick : TestContentCreateAction()
}
