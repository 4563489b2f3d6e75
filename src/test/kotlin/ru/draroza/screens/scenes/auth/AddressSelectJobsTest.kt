/*
 * Walks user 5, who has no city, from sign-in through address selection. The address label opens
 * SearchAnyFragment, and a typed street query narrows the results. A tapped card and Apply bring
 * the chosen address back, and Save opens the dashboard. The backend's profile must then show
 * city_id 1.
 */
package ru.draroza.screens.scenes.auth

import android.view.View
import android.widget.Button
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.draroza.erza.AppTest
import ru.draroza.screens.R
import ru.draroza.screens.scenes.addressSelect.ui.AddressSelectFragment
import ru.draroza.screens.scenes.dashboard.ui.DashboardFragment
import ru.draroza.screens.scenes.searchStories.searchAny.ui.SearchAnyFragment

/** Job S6 (its own backend: it gives the seeded user 5 a city). */
class AddressSelectJobsTest : AppTest() {

    @Test
    fun pickingAnAddressThroughSearchAndSavingItOpensTheDashboard() {
        // The custom condition stops signIn at address selection, because this user does not reach
        // the dashboard first.
        signIn(5) { screen is AddressSelectFragment && screen?.view != null }
        val select = screen!!.requireView()
        // An empty address can't be saved.
        assertFalse(select.requireViewById<Button>(R.id.saveButton).isEnabled)
        tap(select.requireViewById<View>(R.id.addressLabel))
        idleUntil { screen is SearchAnyFragment && screen?.view != null }
        val search = screen!!.requireView()
        search.requireViewById<SearchView>(R.id.search).setQuery("Тверская", false)
        // The city's own search answers first; the typed query's answer replaces it (only Тверская addresses).
        var card: View? = null
        // The loop waits until every text in the list contains the typed street, so the tapped
        // card is never one from the city's earlier answer.
        idleUntil {
            val items = search.requireViewById<RecyclerView>(R.id.items)
            card = findView(items) { it.id == R.id.label && it.hasOnClickListeners() }
            card != null && texts(items).all { "Тверская" in it }
        }
        tap(card!!)
        val apply = search.requireViewById<Button>(R.id.applyButton)
        waitFor({ texts(search) }) { apply.isEnabled }
        tap(apply)
        waitFor({ texts(search) }) { screen is AddressSelectFragment }
        val view = screen!!.requireView()
        // The field must show the full address of the tapped card after Apply returns to address
        // selection.
        assertEquals("г Москва, ул Тверская, д 1", view.requireViewById<TextView>(R.id.addressInput).text.toString())
        tap(view.requireViewById<Button>(R.id.saveButton))
        idleUntil { screen is DashboardFragment }
        assertEquals(1, apiGet("v2/profile", 5)["me"].asJsonObject["profile"].asJsonObject["city_id"].asInt)
    }
}
