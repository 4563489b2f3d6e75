/*
 * Turns the home screen's click actions into navigation commands: each of four click types is
 * filtered from the action stream and, as it passes, pushes a matching HomeNavigation to the
 * navigation consumer. The middleware emits no actions back to the store.
 */
package ru.draroza.screens.scenes.home.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

class HomeNavMiddleware :
    BaseMiddleware<HomeState, HomeAction, HomeEvent, HomeNavigation>() {
    override fun bind(
        states: Observable<HomeState>,
        actions: Observable<HomeAction>,
        events: Consumer<HomeEvent>,
        navigationCommands: Consumer<HomeNavigation>
    ): Observable<HomeAction> {
        // The event id goes straight into the details command; the action is only observed here,
        // not transformed.
        val nav1 = actions.ofType(HomeAction.OnEventClick::class.java)
            .doOnNext { action ->
                navigationCommands.accept(
                    HomeNavigation.NavToEventDetails(
                        action.id
                    )
                )
            }
        val nav2 = actions.ofType(HomeAction.OnStoryClick::class.java)
            .doOnNext { action -> navigationCommands.accept(HomeNavigation.NavToStories(action.userId)) }
        val nav3 = actions.ofType(HomeAction.OnRatingClick::class.java)
            .doOnNext { navigationCommands.accept(HomeNavigation.NavToRating) }
        val nav4 = actions.ofType(HomeAction.OnSearchClick::class.java)
            .doOnNext { navigationCommands.accept(HomeNavigation.NavToSearch) }
        // Merging keeps all four side-effect taps subscribed together, and switchMap to never()
        // swallows every item, so the returned stream emits no actions; navigation commands fire
        // only while the caller keeps this stream subscribed.
        return Observable.merge(nav1, nav2, nav3, nav4)
            .switchMap { Observable.never<HomeAction>() }
    }
}
