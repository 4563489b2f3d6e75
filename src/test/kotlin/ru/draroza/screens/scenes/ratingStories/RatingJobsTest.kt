/*
 * Tests the rating screen reached from the home toolbar, and the users-rating and history screens
 * it leads to, signed in as user 1. openRating waits until both a history entry and a user card
 * are bound, so every test starts on a filled overview. The private texts extension joins each
 * matching holder's texts into one string, which the assertions compare whole or up to the points
 * part, and holder returns the first bound holder of a type. Tabs and periods are switched by a
 * tap, and the result is awaited by polling the rebuilt texts.
 */
package ru.draroza.screens.scenes.ratingStories

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.filters.ui.FiltersFragment
import ru.draroza.screens.scenes.messenger.first
import ru.draroza.screens.scenes.messenger.holders
import ru.draroza.screens.scenes.messenger.openTab
import ru.draroza.screens.scenes.messenger.tap
import ru.draroza.screens.scenes.messenger.withText
import ru.draroza.screens.scenes.profileStories.profilePublic.ui.ProfilePublicFragment
import ru.draroza.screens.scenes.promotions.ui.PromotionsFragment
import ru.draroza.screens.scenes.ratingStories.rating.ui.RatingFragment
import ru.draroza.screens.scenes.ratingStories.ratingHistory.ui.RatingHistoryFragment
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.UsersRatingFragment
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingHistoryCardViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingHistoryHeaderViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingMyViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingUserCardViewHolder
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.rating.RatingUsersHeaderViewHolder

/**
 * A 3000dp tall screen lets the lists lay out more rows at once, and the tests read bound holders
 * without scrolling.
 */
@Config(qualifiers = "w411dp-h3000dp")
class RatingJobsTest : AppTest() {

    /** Signs in as user 1 and opens the rating from the home toolbar, waiting for its users and history. */
    private fun openRating(): RecyclerView {
        signIn(1)
        val home = openTab(R.id.home)!!
        // The home tab's view may not exist right after openTab returns, so the wait comes before
        // the label is tapped.
        idleUntil { home.view?.findViewById<View>(R.id.ratingLabel) != null }
        tap(home.requireView().findViewById<View>(R.id.ratingLabel)!!)
        idleUntil { (screen as? RatingFragment)?.view != null }
        val items = screen!!.requireView().findViewById<RecyclerView>(R.id.items)!!
        // Both the history section and the users section must be bound before any test reads them.
        idleUntil { "Отчёт принят" in texts(items) && items.holders().any { it is RatingUserCardViewHolder } }
        return items
    }

    /**
     * Joins a holder's texts with spaces, so a user card reads as full name, place, points and
     * status in one string, as the top-users test compares.
     */
    private inline fun <reified H> RecyclerView.texts(): List<String> = holders().filterIsInstance<H>().map { texts((it as RecyclerView.ViewHolder).itemView).joinToString(" ") }
    /**
     * Throws NoSuchElementException when no holder of type H is bound.
     */
    private inline fun <reified H> RecyclerView.holder(): View = (holders().first { it is H }).itemView

    /** The cards of a users list: name and points. */
    private fun RecyclerView.users() = texts<RatingUserCardViewHolder>()

    /** R1: the overview shows my status and places, and the region tab switches the places shown. */
    @Test
    fun overviewShowsMyRatingWithTab() {
        val items = openRating()
        assertTrue(texts(items).contains("Участник"))
        val federal = items.texts<RatingMyViewHolder>()
        // single fails if more than one my-rating card is bound, and the federal card must mention
        // 24.
        assertTrue(federal.single().contains("24"))
        items.holder<RatingMyViewHolder>().withText("Региональный")!!.tap()
        // Regional events only: 5 points.
        idleUntil { items.texts<RatingMyViewHolder>().single().contains("Баллы 5 ") }
    }

    /** R2: the top users of the chosen period. */
    @Test
    fun topUsersOfAPeriod() {
        val items = openRating()
        // The exact string fixes the joined order: full name, place, points, status.
        assertEquals("Петров Иван Сергеевич 1 место 24 Участник", items.users().first())
        val periods = items.holder<RatingUsersHeaderViewHolder>().findViewById<RecyclerView>(R.id.periods)!!
        // Index 1 is the second period chip.
        periods.holders()[1].itemView.tap()
        // This month only: 10 + 8 points, the November entry is left out.
        idleUntil { items.users().firstOrNull() == "Петров Иван Сергеевич 1 место 18 Участник" }
    }

    /** R3: the last history entries, by tab. */
    @Test
    fun lastHistoryEntriesByTab() {
        val items = openRating()
        // substringBefore(" +") cuts off the points, leaving the titles; the default federal tab
        // lists three entries.
        assertEquals(listOf("Отчёт принят", "Участие в событии", "Акция памяти"), items.texts<RatingHistoryCardViewHolder>().map { it.substringBefore(" +") })
        items.holder<RatingHistoryHeaderViewHolder>().withText("Региональный")!!.tap()
        // The regional tab leaves a single entry.
        idleUntil { items.texts<RatingHistoryCardViewHolder>().map { it.substringBefore(" +") } == listOf("Встреча команды") }
    }

    /** R4 and R5: "all history" opens the history on the chosen tab; it pages by tab. */
    @Test
    fun allHistoryKeepsTheTab() {
        val items = openRating()
        items.holder<RatingHistoryHeaderViewHolder>().withText("Региональный")!!.tap()
        // Waits for the regional list before opening all history, so the tab handed to the history
        // screen is the regional one.
        idleUntil { items.texts<RatingHistoryCardViewHolder>().size == 1 }
        tap(items.holder<RatingHistoryHeaderViewHolder>().findViewById<View>(R.id.title)!!)
        idleUntil { (screen as? RatingHistoryFragment)?.view != null }
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.items)!!
        idleUntil { list.texts<RatingHistoryCardViewHolder>().map { it.substringBefore(" +") } == listOf("Встреча команды") }
        // On the full history, switching to the federal tab shows three entries, the same count as
        // the overview's federal list.
        screen!!.requireView().findViewById<View>(R.id.tabs)!!.withText("Федеральный")!!.tap()
        idleUntil { list.texts<RatingHistoryCardViewHolder>().size == 3 }
    }

    /** R4: "all rating" keeps the period; a user card and a reward label open their screens. */
    @Test
    fun overviewTapsOpenTheirScreens() {
        // A var, because after going back the list is taken again from the rating screen now
        // shown.
        var items = openRating()
        items.holder<RatingUsersHeaderViewHolder>().findViewById<RecyclerView>(R.id.periods)!!.holders()[1].itemView.tap()
        // " 18 " with the spaces matches the points field rather than digits inside another
        // number.
        idleUntil { items.users().firstOrNull()?.contains(" 18 ") == true }
        tap(items.holder<RatingUsersHeaderViewHolder>().findViewById<View>(R.id.title)!!)
        idleUntil { (screen as? UsersRatingFragment)?.view != null }
        val users = screen!!.requireView().findViewById<RecyclerView>(R.id.ratingItems)!!
        idleUntil { users.users().firstOrNull()?.contains(" 18 ") == true }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { (screen as? RatingFragment)?.view != null }
        // The rating screen after back navigation is read afresh instead of through the old list.
        items = screen!!.requireView().findViewById(R.id.items)!!
        idleUntil { items.holders().any { it is RatingUserCardViewHolder } }
        tap(items.holder<RatingUserCardViewHolder>())
        idleUntil { screen is ProfilePublicFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { (screen as? RatingFragment)?.view != null }
        // The reward label is found by id on the screen's view, since the tall screen keeps it
        // bound.
        tap(screen!!.requireView().findViewById<View>(R.id.firstRewardLabel)!!)
        idleUntil { screen is PromotionsFragment }
    }

    /** R6: the users rating lists everyone, filters apply, and a card opens the profile. */
    @Test
    fun usersRatingFiltersAndOpens() {
        tap(openRating().holder<RatingUsersHeaderViewHolder>().findViewById<View>(R.id.title)!!)
        idleUntil { (screen as? UsersRatingFragment)?.view != null }
        val users = screen!!.requireView().findViewById<RecyclerView>(R.id.ratingItems)!!
        // Five users before any filter is applied.
        idleUntil { users.users().size == 5 }
        tap(screen!!.requireView().findViewById<View>(R.id.filtersButton)!!)
        val host = screen!!.childFragmentManager
        idleUntil { host.fragments.any { it is FiltersFragment && it.view != null } }
        val filters: Fragment = host.fragments.first { it is FiltersFragment }
        // The row is the parent of the label; it is looked up again on each call, so the wait
        // reads the current row.
        fun regional() = filters.requireView().withText("Региональные")!!.parent as View
        regional().tap()
        // Waits until the row's first CheckBox shows as checked after the tap.
        idleUntil { regional().first<android.widget.CheckBox>()!!.isChecked }
        // The confirm button is looked up before it becomes visible, so the wait below can poll
        // the same view.
        val confirm = filters.requireView().findViewById<View>(R.id.confirmButton)!!
        // The button shows 300 ms after the sheet opens.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); confirm.visibility == View.VISIBLE }
        // Applying the regional filter reloads the list.
        tap(confirm)
        // Moscow: Ivan and Anna.
        idleUntil { users.users().size == 2 }
        // Any user card opens the public profile.
        tap(users.holders().first { it is RatingUserCardViewHolder }.itemView)
        idleUntil { screen is ProfilePublicFragment }
    }
}
