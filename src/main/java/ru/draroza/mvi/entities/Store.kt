package ru.draroza.mvi.entities

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.middleware.Middleware
import ru.draroza.mvi.reducer.Reducer

/**
 * Runs every action through the reducer, then hands it to the middlewares, whose actions come back
 * on the ui scheduler. States start from the initial state and replay the latest.
 */
open class Store<S : State, A : Action, E : Event, NC : NavigationCommand>(
    private val schedulersProvider: SchedulersProvider,
    private val reducer: Reducer<S, A>,
    private val middlewares: Set<Middleware<S, A, E, NC>>,
    initialState: S
) {

    private val states = BehaviorRelay.createDefault(initialState)

    private val actions = PublishRelay.create<A>().toSerialized()

    val statesObservable: Observable<S> = states.hide()

    /**
     * Binds each middleware once; the reducer is subscribed first, so a middleware sees the state
     * that its action made.
     */
    fun bind(events: Consumer<E>, navigationCommands: Consumer<NC>): Disposable {
        val disposables = CompositeDisposable()
        disposables += actions.subscribe { action -> states.accept(reducer.reduce(action, states.value!!)) }
        middlewares.forEach { middleware ->
            disposables += middleware.bind(states, actions, events, navigationCommands)
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe { action -> actions.accept(action) }
        }
        return disposables
    }

    fun dispatch(action: A) = actions.accept(action)
}
