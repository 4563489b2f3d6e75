/*
 * Turns each rating-screen action into a new RatingState by copying the previous one, never
 * changing it in place. A CurrentUser action builds the whole screen list in a fixed order: status
 * cards, the user's own rating, promotions, a users header with user shimmers and a history header
 * with history shimmers. Tab and period selections update the selected flags and turn loaded cards
 * back into shimmers. Later success actions remove the shimmers and insert the loaded cards right
 * after their header. Those success branches expect the header built by CurrentUser to be in the
 * list already.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileRatingData
import ru.draroza.screens.scenes.ratingStories.rating.store.models.PromotionsData
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingAction
import ru.draroza.screens.scenes.ratingStories.rating.store.state.RatingState
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

/**
 * Holds no state of its own, so the result depends only on the action and the state passed in.
 */
class RatingReducer : Reducer<RatingState, RatingAction> {

    override fun reduce(action: RatingAction, state: RatingState): RatingState {
        // Branches replace result, and actions no branch handles fall to the empty else, so the
        // incoming state is returned unchanged.
        var result = state
        when (action) {
            is RatingAction.Init -> {
                val periodItems = FilterGroup.createPeriodFilters().map {
                    // Only the all-time period starts selected; every other period tab starts
                    // unchecked.
                    val checked = it == FilterElementType.BY_PERIOD_ALL

                    PeriodItem.Tab(it, checked)
                }

                result = result.copy(periodItems = periodItems)
            }
            is RatingAction.CurrentUser -> {
                result = reduceItems(result, action.user)
            }
            is RatingAction.OnMyRatingTabSelect -> {
                val tabItems = result.myRatingTabs.map {
                    // Selection is decided by uuid: the matching tab becomes selected and all
                    // others are cleared, so if no uuid matches, no tab stays selected.
                    val checked = it.uuid == action.tabItem.uuid

                    it.copy(isSelected = checked)
                }
                // The own-rating card is rebuilt from the stored user and the new tab flags, and
                // only the RatingMy item in the list is replaced.
                val ratingData = ProfileRatingData.create(result.currentUser, tabItems)
                val items = result.items.map {
                    when (it) {
                        is RatingItem.RatingMy -> {
                            it.copy(item = ratingData)
                        }
                        else -> {
                            it
                        }
                    }
                }

                result = result.copy(items = items, myRatingTabs = tabItems)
            }
            is RatingAction.OnRatingHistoryTabSelect -> {
                val tabItems = result.historyTabs.map {
                    val checked = it.uuid == action.tabItem.uuid

                    it.copy(isSelected = checked)
                }
                val currentUser = result.currentUser
                // The header total comes from the user counter that fits the tab; other tab types,
                // or no stored user, give 0.
                val previousRating = when (action.tabItem.type) {
                    TabType.RATING_REGIONAL -> {
                        currentUser?.rateRegionalEvents?.toInt() ?: 0
                    }
                    TabType.RATING_FEDERAL -> {
                        currentUser?.rateGeneralEvents?.toInt() ?: 0
                    }
                    else -> {
                        0
                    }
                }

                // Reset loaded history cards to shimmers until the new tab's data arrives
                val items = result.items.map {
                    when (it) {
                        is RatingItem.HistoryHeader -> {
                            it.copy(items = tabItems, totalPoints = previousRating)
                        }
                        is RatingItem.HistoryCard -> {
                            RatingItem.HistoryShimmer
                        }
                        else -> {
                            it
                        }
                    }
                }

                result =
                    result.copy(items = items, historyTabs = tabItems)
            }
            is RatingAction.OnPeriodClick -> {
                // Any PeriodItem that is not a Tab is dropped here, so after a click periodItems
                // holds tabs only.
                val periodTabs = result.periodItems.filter {
                    it is PeriodItem.Tab
                }.map {
                    it as PeriodItem.Tab
                }

                val periodItems = periodTabs.map {
                    // The clicked tab is found by equality with each stored tab, and exactly the
                    // equal ones become selected.
                    val checked = action.item == it

                    it.copy(isSelected = checked)
                }

                // Only the BY_PERIOD group is replaced, with a one-element list of the clicked
                // period; the other filter groups stay as they were.
                val filtersData = result.usersFilters.toMutableMap().also {
                    it[FilterGroup.BY_PERIOD] = listOf(action.item.item)
                }

                val items = result.items.map {
                    when (it) {
                        is RatingItem.UsersHeader -> {
                            it.copy(items = periodItems)
                        }
                        is RatingItem.UserCard -> {
                            // Each user card becomes exactly one shimmer, so 10 loaded cards give
                            // 10 placeholders, and an empty result list leaves none.
                            RatingItem.Shimmer
                        }
                        else -> {
                            it
                        }
                    }
                }

                result =
                    result.copy(
                        items = items,
                        periodItems = periodItems,
                        usersFilters = filtersData
                    )
            }
            is RatingAction.RatingProgress.Loading -> {
                // User and history loading share one active state, so whichever action comes last
                // decides it.
                result = result.copy(active = ActiveState.InProgress)
            }
            is RatingAction.RatingProgress.Failed -> {
                val items = result.items.toMutableList()
                // Loaded user cards stay in the list; only the placeholders are removed, so the
                // screen keeps its last data on error.
                items.removeAll { it is RatingItem.Shimmer }

                result = result.copy(active = ActiveState.Error, items = items)
            }
            is RatingAction.RatingProgress.Succeed -> {
                val cardItems = action.items.map {
                    // Each rating user is turned into card data before being wrapped as a list
                    // item.
                    val cardData = RatingData.fromRatingUser(it)

                    RatingItem.UserCard(cardData)
                }

                val items = result.items.toMutableList()
                items.removeAll { it is RatingItem.Shimmer }

                // first throws if no UsersHeader is present, so this branch needs the list built
                // by CurrentUser.
                val headerCard = items.first { it is RatingItem.UsersHeader }
                val headerPosition = items.indexOf(headerCard)
                // Cards go right after the header. In the layout from reduceItems the header is at
                // index 4, so 3 users land at indexes 5 to 7.
                items.addAll(headerPosition + 1, cardItems)

                result = result.copy(active = ActiveState.Success, items = items)
            }
            is RatingAction.RatingHistoryProgress.Loading -> {
                // This writes the same active field as the user loading, with no separate flag for
                // history.
                result = result.copy(active = ActiveState.InProgress)
            }
            is RatingAction.RatingHistoryProgress.Failed -> {
                val items = result.items.toMutableList()
                // As with users, only history placeholders are removed, and any loaded history
                // cards stay.
                items.removeAll { it is RatingItem.HistoryShimmer }

                result = result.copy(active = ActiveState.Error, items = items)
            }
            is RatingAction.RatingHistoryProgress.Succeed -> {
                val cardItems = action.items.map {
                    RatingItem.HistoryCard(it)
                }

                val items = result.items.toMutableList()
                items.removeAll { it is RatingItem.HistoryShimmer }

                // first throws if no HistoryHeader is present. With 6 user cards loaded, indexes 0
                // to 10 come before the header, so it sits at 11 and history starts at 12.
                val headerCard = items.first { it is RatingItem.HistoryHeader }
                val headerPosition = items.indexOf(headerCard)
                items.addAll(headerPosition + 1, cardItems)

                result = result.copy(active = ActiveState.Success, items = items)
            }
            else -> {}
        }

        return result
    }

    /**
     * Rebuilds the list from scratch, so any cards already loaded are dropped and both sections
     * start again with placeholders. The header and tabs come from the current state, so period
     * tabs set by Init appear only if Init ran first.
     */
    private fun reduceItems(state: RatingState, user: User): RatingState {
        val items = mutableListOf<RatingItem>()

        // A missing multiplier is shown as 1.0, and a missing status becomes an empty string for
        // the status card and for promotions.
        items.add(RatingItem.MultiplierCard(user.profile.multiplier ?: 1.0))
        items.add(RatingItem.UserStatus(user.profile.status.orEmpty()))
        val ratingData = ProfileRatingData.create(user, state.myRatingTabs)
        items.add(RatingItem.RatingMy(ratingData))
        val promotionsData = PromotionsData(user.profile.status.orEmpty())
        items.add(RatingItem.Promotions(promotionsData))
        items.add(RatingItem.UsersHeader(state.periodItems))
        items.addAll(RatingItem.makeCardLoadingItems(6))
        // The history header starts with the general-events total, the same value the federal tab
        // shows when picked.
        items.add(RatingItem.HistoryHeader(state.historyTabs, user.rateGeneralEvents.toInt()))
        items.addAll(RatingItem.makeHistoryLoadingItems(3))

        return state.copy(currentUser = user, items = items)
    }
}
