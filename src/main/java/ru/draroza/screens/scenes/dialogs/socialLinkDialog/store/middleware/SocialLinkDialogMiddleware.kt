/*
 * Validates the link in the dialog's latest state when the OK button is clicked, then has it
 * checked through the reports repository. A link must pass both the URLUtil and the
 * Patterns.WEB_URL checks and resolve to a known SocialType before any request is made. Validation
 * failures are reported only as events and emit no action. The repository's ReactiveData stream is
 * turned into CheckLinkProgress actions, and success also hands the result to the dialog listener
 * and navigates back.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.middleware

import android.util.Patterns
import android.webkit.URLUtil
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.extensions.getSocialType
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.models.SocialType
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState
import ru.draroza.screens.scenes.reportStories.createReport.store.models.SocialPostData

class SocialLinkDialogMiddleware(private val repository: ReportsRepository) :
    BaseMiddleware<SocialLinkDialogState, SocialLinkDialogAction, SocialLinkDialogEvent, SocialLinkDialogNavigation>() {

    override fun bind(
        states: Observable<SocialLinkDialogState>,
        actions: Observable<SocialLinkDialogAction>,
        events: Consumer<SocialLinkDialogEvent>,
        navigationCommands: Consumer<SocialLinkDialogNavigation>
    ): Observable<SocialLinkDialogAction> {
        // withLatestFrom pairs each click with the most recent state and drops clicks that arrive
        // before any state has been emitted; switchMap disposes a still-running check when another
        // click arrives, so only the newest click's result produces actions.
        return actions.ofType(SocialLinkDialogAction.OnOkButtonClick::class.java)
            .withLatestFrom(states)
            .switchMap {
                val state = it.second
                // Both validators must accept the link, and failing either one sends the same
                // SocialLinkFormatError.
                if (URLUtil.isValidUrl(state.link)) {
                    if (Patterns.WEB_URL.matcher(state.link).matches()) {
                        val type = state.link.getSocialType()
                        // An unrecognised social network stops here with a type error, so no
                        // request is sent.
                        if (type == SocialType.UNKNOWN) {
                            events.accept(SocialLinkDialogEvent.SocialLinkTypeError)
                            // never() emits no action, so the state is left unchanged and only the
                            // event reports the problem.
                            Observable.never()
                        } else {
                            // The request carries the raw link, the type's shorName() value and
                            // the event id taken from the same state snapshot.
                            repository.checkLink(
                                CheckSocialLinkRequest(
                                    link = state.link,
                                    social = type.shorName(),
                                    eventId = state.eventId
                                )
                            ).switchMap { data ->
                                when (data) {
                                    is ReactiveData.Loading -> {
                                        // Loading only updates progress and sends no event.
                                        Observable.just(SocialLinkDialogAction.CheckLinkProgress.Loading)
                                    }
                                    is ReactiveData.Unavailable -> {
                                        events.accept(
                                            SocialLinkDialogEvent.ShowError(
                                                data.error.message
                                            )
                                        )
                                        // The error message is shown through the event, while the
                                        // Failed action records the outcome in the state.
                                        Observable.just(SocialLinkDialogAction.CheckLinkProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> {
                                        // The listener receives the link, the returned data and a
                                        // type derived again from the same link. It is sent before
                                        // the Back command, so the result is delivered before the
                                        // dialog closes.
                                        events.accept(
                                            SocialLinkDialogEvent.InvokeDialogListener(
                                                SocialPostData(
                                                    link = state.link,
                                                    data = data.data,
                                                    socialType = state.link.getSocialType()
                                                )
                                            )
                                        )
                                        navigationCommands.accept(SocialLinkDialogNavigation.Back)
                                        Observable.just(SocialLinkDialogAction.CheckLinkProgress.Succeed)
                                    }
                                }
                            }
                        }
                    } else {
                        events.accept(SocialLinkDialogEvent.SocialLinkFormatError)
                        Observable.never()
                    }
                } else {
                    // A link rejected by URLUtil is reported with the same format error as one
                    // rejected by the pattern check.
                    events.accept(SocialLinkDialogEvent.SocialLinkFormatError)
                    Observable.never()
                }
            }
    }
}
