/*
 * Turns close, complete, rating and jump actions into navigation commands as side effects. Close
 * and Complete both go back. A jump reads the story currently shown in state, and makeStep picks
 * the Vpsh screen, an event screen, or an external link from that story's type and link.
 */
package ru.draroza.screens.scenes.stories.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.stories.Story
import ru.draroza.data.models.stories.StoryType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState

class StoriesNavMiddleware : BaseMiddleware<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation>() {

    override fun bind(
        states: Observable<StoriesState>,
        actions: Observable<StoriesAction>,
        events: Consumer<StoriesEvent>,
        navigationCommands: Consumer<StoriesNavigation>,
    ): Observable<StoriesAction> {
        return Observable.merge(
            actions.ofType(StoriesAction.Close::class.java).doOnNext {
                navigationCommands.accept(StoriesNavigation.Back)
            },
            actions.ofType(StoriesAction.Complete::class.java).doOnNext {
                navigationCommands.accept(StoriesNavigation.Back)
            },
            actions.ofType(StoriesAction.OnRatesClick::class.java).doOnNext {
                navigationCommands.accept(StoriesNavigation.UsersRating)
            },
            actions.ofType(StoriesAction.OnJumpClick::class.java)
                .withLatestFrom(states)
                .doOnNext { (_, state) ->
                    val navigation = state.content[state.storyIndex].let { makeStep(it, events) }
                    navigation?.let { navigationCommands.accept(it) }
                }
        ).switchMap {
            // Each action is mapped to an empty stream that never completes, so the returned
            // observable emits no actions and exists only to keep the side effects subscribed.
            Observable.never<StoriesAction>()
        }
    }

    private fun makeStep(story: Story, events: Consumer<StoriesEvent>): StoriesNavigation? {
        // A VPSH story without a link still opens the Vpsh screen, while any other story without a
        // link yields null and navigates nowhere.
        return if (story.type == StoryType.VPSH && story.data.link == null) {
            StoriesNavigation.Vpsh
        } else {
            story.data.link?.let { link ->
                val splittedLink = link.split("/")
                // The segment before the last picks the target, so a link ending in event/42 gives
                // Event(42). An event link whose last segment is not a number gives null and sends
                // no event. A link without a slash has no such segment, so getOrNull returns null
                // and the link goes out as ExternalLink.
                val result = when (splittedLink.getOrNull(splittedLink.lastIndex - 1)) {
                    "vpsh" -> StoriesNavigation.Vpsh
                    "event" -> splittedLink.last().toIntOrNull()?.let { StoriesNavigation.Event(it) }
                    else -> {
                        events.accept(StoriesEvent.ExternalLink(link))
                        null
                    }
                }
                result
            }
        }
    }
}
