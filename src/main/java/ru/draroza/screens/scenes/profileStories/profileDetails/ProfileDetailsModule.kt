/*
 * Registers the profile-details screen with Koin: a view model, a qualified BaseView and the
 * initial state, and joins them with the store module. The BaseView gets a newly built state
 * holder and the InputMethodManager from the graph. The factory entries are built again on every
 * lookup.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.profileStories.profileDetails.store.ProfileDetailsStoreModule
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsStateParcelable
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.ProfileDetailsViewModel
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.toParcelable as stateToParcelable
import ru.draroza.screens.scenes.profileStories.profileDetails.ui.toState as parcelableToState

object ProfileDetailsModule {

	/**
	 * Callers must pass this qualifier to resolve the BaseView factory; an unqualified lookup of
	 * that type does not match it.
	 */
	val qualifier = named("ProfileDetails")

	/**
	 * Koin's plus joins this module and the store module into a list, so module holds both and
	 * must be loaded as a list.
	 */
	val module = module {
		// Both constructor arguments are resolved from Koin by type when the view model is
		// created.
		viewModel { ProfileDetailsViewModel(get(), get()) }
		factory<BaseView<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation, ProfileDetailsStateParcelable, ProfileDetailsViewModel>>(qualifier) { provideBaseView(get()) }
		factory { provideInitialState(get()) }
	}.plus(ProfileDetailsStoreModule.module)

	/**
	 * Each call builds a new holder that converts state and parcelable both ways through the
	 * aliased ui extension functions.
	 */
	private fun provideStateHolder() = object : StateHolder<ProfileDetailsState, ProfileDetailsStateParcelable>() {
		override fun toState(parcelable: ProfileDetailsStateParcelable) = parcelable.parcelableToState()
		override fun toParcelable(state: ProfileDetailsState) = state.stateToParcelable()
	}

	private fun provideBaseView(inputMethodManager: InputMethodManager): BaseView<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation, ProfileDetailsStateParcelable, ProfileDetailsViewModel> = BaseView(provideStateHolder(), inputMethodManager)

	/**
	 * Reads the state of the StateHolder that Koin resolves, which is a different object from the
	 * one provideStateHolder gives BaseView.
	 */
	private fun provideInitialState(stateHolder: StateHolder<ProfileDetailsState, ProfileDetailsStateParcelable>) = stateHolder.state

}
