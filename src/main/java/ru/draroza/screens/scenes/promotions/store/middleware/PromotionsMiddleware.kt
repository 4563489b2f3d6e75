/*
 * Turns each Init action into a repository fetch of promotions and maps every result that the
 * fetch emits into a progress action for the store. A loading result becomes Loading. A failure
 * first pushes a ShowError event through the events consumer, then emits Failed. An actual result
 * gathers the available promotions into Succeed. Because the outer switchMap switches on every
 * Init, a newer Init drops the fetch that is still running.
 */
package ru.draroza.screens.scenes.promotions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.promotions.Promotion
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

class PromotionsMiddleware(
    private val repository: OpenRepository
) : BaseMiddleware<PromotionsState, PromotionsAction, PromotionsEvent, PromotionsNavigation>() {

    override fun bind(
        states: Observable<PromotionsState>,
        actions: Observable<PromotionsAction>,
        events: Consumer<PromotionsEvent>,
        navigationCommands: Consumer<PromotionsNavigation>,
    ): Observable<PromotionsAction> {
        return actions
            // When Init
            .ofType(PromotionsAction.Init::class.java)
            .switchMap {
                // The inner switchMap maps each emitted result to a one-item observable, so a
                // fetch that emits Loading and then Actual yields Loading and then Succeed.
                repository.fetchPromotions()
                    // Then map the loading state to a progress action
                    .switchMap { result ->
                        when (result) {
                            // When loading
                            is ReactiveData.Loading -> {
                                    Observable.just(PromotionsAction.PromotionsProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error text goes out as a separate event before Failed is
                                // emitted, so the message reaches the screen through events rather
                                // than through the state.
                                events.accept(PromotionsEvent.ShowError(result.error.message))
                                Observable.just(PromotionsAction.PromotionsProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // byStatus is added before special, and null entries are skipped,
                                // so the list holds 0 to 2 items. For example, if only special is
                                // present the result is [special]. An empty list is still sent as
                                // Succeed.
                                val listPromotion: MutableList<Promotion> = mutableListOf()
                                result.data.promotions?.byStatus?.let { listPromotion.add(it) }
                                result.data.promotions?.special?.let { listPromotion.add(it) }
                                Observable.just(PromotionsAction.PromotionsProgress.Succeed(listPromotion))
                            }
                        }
                    }
            }
    }
}
