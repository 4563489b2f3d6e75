/*
 * Turns a competitions page and its activity list into competition cards. The two lists are
 * matched by position, and only competitions with an opponent for the current user become cards.
 * The new cards go after whichever earlier cards are kept.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store

import ru.draroza.data.models.activity.UserActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CompetitionData
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType

internal fun CompetitionsState.reduceItems(activityItems: List<UserActivity>): CompetitionsState {
    val competitionsIterator = currentCompetitions.iterator()
    val activityIterator = activityItems.iterator()

    // Both iterators are read once per index, up to the shorter list, so next never runs past
    // either one; with 5 competitions and 3 activity entries, only the first 3 pairs are used.
    val items = (0 until minOf(currentCompetitions.count(), activityItems.size)).map {
        val competition = competitionsIterator.next()
        val competitionActivity = activityIterator.next()

        competition.getMyOpponent(currentUserId)?.let {
            ProfileItem.CompetitionCard(
                CompetitionData.createFromCompetitionActivity(
                    competitionId = competition.id,
                    activity = competitionActivity,
                    user = it,
                    diagramType = UserActivityDiagramType.MEDIUM
                )
            )
        }
    }.filterNotNull()

    // The first page replaces the competition cards, keeping the requests card whichever of the
    // two answers came first; later pages keep the existing cards and append the new ones
    val previousItems: List<ProfileItem> = if (this.nextPage == 1) {
        this.items.filterIsInstance<ProfileItem.CompetitionRequestsCard>()
    } else {
        this.items.filter {
            it is ProfileItem.CompetitionCard || it is ProfileItem.CompetitionRequestsCard
        }
    }

    // The kept cards come first, so an existing requests card stays ahead of the competition
    // cards, while Paging and any other items are dropped.
    return this
        .copy(
            active = ActiveState.Success,
            items = previousItems + items
        )
}
