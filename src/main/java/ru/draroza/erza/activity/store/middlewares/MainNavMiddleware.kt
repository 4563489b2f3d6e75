/*
 * Handles two link actions: a plain link becomes a ShowLink event, while a deep link becomes
 * navigation once a user fetch shows whether the profile is available. Both branches map into
 * Observable.never, so the merged result carries no actions and all output goes through the events
 * and navigationCommands consumers. Deep links are debounced by 1000 ms and then switchMapped, so
 * a newer deep link cancels a fetch still in progress for an older one.
 */
package ru.draroza.erza.activity.store.middlewares

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.utils.navigationService.NavigationLinkService

class MainNavMiddleware(
    private val profileRepository: ProfileRepository,
    private val navigationLinkService: NavigationLinkService
) : BaseMiddleware<MainState, MainAction, MainEvent, MainNavigation>() {

    override fun bind(
        states: Observable<MainState>,
        actions: Observable<MainAction>,
        events: Consumer<MainEvent>,
        navigationCommands: Consumer<MainNavigation>
    ): Observable<MainAction> {

        // если получен линк, показываем его
        val onLinkHandle = actions.ofType(MainAction.OnLinkHandle::class.java).switchMap({
            // The event is sent synchronously when the action arrives, with no debounce, unlike
            // deep links.
            events.accept(MainEvent.ShowLink(it.link))
            Observable.never<MainAction>()
        })

        // если пришел диплинк и данные о пользователе актуальны, переходим на указанный экран
        val onDeepLinkHandle = actions.ofType(MainAction.OnDeepLinkHandle::class.java)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .switchMap { action ->
            profileRepository.fetchUser().switchMap({
                // Loading sends nothing and waits for the next item from fetchUser; for example,
                // deep links at 0 ms and 600 ms yield one fetch at 1600 ms for the second link
                // only.
                when (it) {
                    is ReactiveData.Loading -> Observable.never<MainAction>()
                    is ReactiveData.Unavailable -> {
                        // When profile data is unavailable, the deep link is not stored, so after
                        // auth it is not replayed by this code.
                        navigationCommands.accept(MainNavigation.NavToAuth)
                        Observable.never<MainAction>()
                    }
                    is ReactiveData.Actual -> {
                        // The link comes from the outer action captured by this lambda, so it is
                        // always the deep link that started this fetch.
                        val screen = navigationLinkService.getScreenForNavigate(action.link)
                        navigationCommands.accept(MainNavigation.NavTo(screen))
                        Observable.never<MainAction>()
                    }
                }
            })
        }

        // Merging keeps both branches subscribed at once, so a plain link does not cancel a
        // pending deep link fetch.
        return Observable.merge(onLinkHandle, onDeepLinkHandle)
    }
}
