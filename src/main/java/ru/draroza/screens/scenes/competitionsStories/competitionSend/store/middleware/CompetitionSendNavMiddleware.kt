/*
 * Handles the screen's navigation-only actions: a user click opens a public profile, back leaves
 * the screen, and the search button selects the user-search tab before opening search. All work
 * happens in doOnNext side effects. The merged stream is switched to never, so this middleware
 * emits no actions back into the store.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionSend.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendAction
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendEvent
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionSend.store.state.CompetitionSendState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

class CompetitionSendNavMiddleware(
    private var preferences: PreferencesProvider
) : BaseMiddleware<CompetitionSendState, CompetitionSendAction, CompetitionSendEvent, CompetitionSendNavigation>() {
    /**
     * The returned Observable never emits, but subscribing to it keeps the doOnNext handlers
     * running.
     */
    override fun bind(
        states: Observable<CompetitionSendState>,
        actions: Observable<CompetitionSendAction>,
        events: Consumer<CompetitionSendEvent>,
        navigationCommands: Consumer<CompetitionSendNavigation>
    ): Observable<CompetitionSendAction> =
        Observable.merge(
            actions.ofType<CompetitionSendAction.OnUserClick>().doOnNext {
                // The clicked item's id is passed as the profile to open.
                navigationCommands.accept(CompetitionSendNavigation.ProfilePublic(it.id))
            },
            actions.ofType<CompetitionSendAction.OnBackButtonClick>().doOnNext {
                navigationCommands.accept(CompetitionSendNavigation.Back)
            },
            actions.ofType<CompetitionSendAction.OnSearchButtonClick>().doOnNext {
                // The tab is stored before the Search command is sent, so it is already saved when
                // navigation runs.
                preferences.storeSearchTab(TabType.SEARCH_USERS.stringValue)
                navigationCommands.accept(CompetitionSendNavigation.Search)
            })
            .switchMap { Observable.never<CompetitionSendAction>() }
}
