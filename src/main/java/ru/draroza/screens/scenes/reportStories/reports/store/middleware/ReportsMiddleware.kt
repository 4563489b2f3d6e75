/*
 * Binds the reports store's state, action, event and navigation streams to produce follow-up
 * actions, though it reads none of them.
 */
package ru.draroza.screens.scenes.reportStories.reports.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsEvent
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsNavigation
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

class ReportsMiddleware : BaseMiddleware<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation>() {

    override fun bind(
        states: Observable<ReportsState>,
        actions: Observable<ReportsAction>,
        events: Consumer<ReportsEvent>,
        navigationCommands: Consumer<ReportsNavigation>
    ): Observable<ReportsAction> {
        // never() emits nothing and never completes or errors, so this middleware yields no
        // actions, events or navigation commands.
        return Observable.never()
    }
}
