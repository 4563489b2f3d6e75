/*
 * Turns dialog actions into one-shot side effects. Choosing either network raises a confirmation
 * event carrying the current reward. Confirming sends the current data as an event. A data-sent
 * action issues a back navigation command. None of the three streams emits actions back into the
 * store.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction.OnDataSent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction.OnOkSelect
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction.OnRepostConfirm
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction.OnVkSelect
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent.SendRepostData
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent.ShowAcceptRepostDialog
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogNavigation
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState

class RepostNewsDialogMiddleware :
        BaseMiddleware<RepostNewsDialogState, RepostNewsDialogAction, RepostNewsDialogEvent, RepostNewsDialogNavigation>() {
    override fun bind(
            states: Observable<RepostNewsDialogState>,
            actions: Observable<RepostNewsDialogAction>,
            events: Consumer<RepostNewsDialogEvent>,
            navigationCommands: Consumer<RepostNewsDialogNavigation>
    ): Observable<out RepostNewsDialogAction> {

        // VK and OK selections are merged so either one raises the same prompt. withLatestFrom
        // pairs each selection with the newest state, and drops any selection made before a state
        // has been emitted.
        val socialNetworkSelectedAction = Observable.merge(
                actions.ofType<OnVkSelect>(),
                actions.ofType<OnOkSelect>()
        ).withLatestFrom(states).switchMap { (_, state) ->
            events.accept(ShowAcceptRepostDialog(state.reward))
            // never() keeps the stream from emitting actions. switchMap disposes the previous
            // never() on the next selection, so inner streams do not accumulate.
            Observable.never<RepostNewsDialogAction>()
        }

        // The data sent is taken from the latest state seen at confirm time, holding the comment
        // and network the reducer recorded.
        val sendRepostDataEvent = actions.ofType<OnRepostConfirm>().withLatestFrom(states).switchMap { (_, state) ->
            events.accept(SendRepostData(state.data))
            Observable.never<RepostNewsDialogAction>()
        }

        val onBackNavigationCommand = actions.ofType<OnDataSent>()
                .switchMap {
                    navigationCommands.accept(RepostNewsDialogNavigation.Back)
                    Observable.never<RepostNewsDialogAction>()
                }

        // The merged stream stays silent, and the side effects run only while it is subscribed.
        return Observable.merge(socialNetworkSelectedAction, sendRepostDataEvent, onBackNavigationCommand)

    }
}
