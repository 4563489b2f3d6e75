/*
 * Koin definitions for the users rating screen. The view model takes its initial UsersRatingState
 * as a runtime parameter and passes that same state on to the store it resolves. The qualified
 * factory builds a BaseView around a state holder that converts between the state and its
 * parcelable form. The unqualified factory yields a UsersRatingState read from a StateHolder taken
 * from the container. The store module is appended with plus, so module is a list of Koin modules,
 * not a single one.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating

import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.draroza.mvi.base.BaseView
import ru.draroza.mvi.base.StateHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.store.UsersRatingStoreModule
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingEvent
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingNavigation
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingStateParcelable
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingViewModel
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.toState
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.toParcelable

object UsersRatingModule {

    /**
     * Tells the BaseView factory apart from other BaseView bindings of the same generic type.
     */
    val qualifier = named("Rates")

    val module = module {
        viewModel { (state: UsersRatingState) ->
            UsersRatingViewModel(
                store = get { parametersOf(state) },
                router = get()
            )
        }
        factory(qualifier) {
            provideBaseView(get())
        }
        factory {
            provideInitialState(get())
        }
    }.plus(UsersRatingStoreModule.module)

    /**
     * Each call makes a new holder, and conversion in both directions goes through the toState and
     * toParcelable extensions.
     */
    private fun provideStateHolder() =
        object : StateHolder<UsersRatingState, UsersRatingStateParcelable>() {
            override fun toState(parcelable: UsersRatingStateParcelable): UsersRatingState = parcelable.toState()
            override fun toParcelable(state: UsersRatingState): UsersRatingStateParcelable = state.toParcelable()
        }


    fun provideBaseView(
        inputMethodManager: InputMethodManager,
    ) = BaseView<
            UsersRatingState,
            UsersRatingAction,
            UsersRatingEvent,
            UsersRatingNavigation,
            UsersRatingStateParcelable,
            UsersRatingViewModel>(
        stateHolder = provideStateHolder(),
        inputMethodManager = inputMethodManager
    )

    fun provideInitialState(stateHolder: StateHolder<UsersRatingState, UsersRatingStateParcelable>): UsersRatingState {
        return stateHolder.state
    }

}
