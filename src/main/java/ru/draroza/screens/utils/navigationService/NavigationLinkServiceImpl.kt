/*
 * Resolves a link to a screen by parsing the final path segment as an integer id and matching the
 * segment before it against NavigationLinkType values.
 */
package ru.draroza.screens.utils.navigationService

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.draroza.data.models.base.NavigationLinkType
import ru.draroza.screens.scenes.dashboard.DashboardScreen
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.teamStories.teamDetails.TeamDetailsScreen

class NavigationLinkServiceImpl : NavigationLinkService {
    // The link ends with ".../<type>/<id>"; anything unparsable falls back to the dashboard.
    override fun getScreenForNavigate(link: String): FragmentScreen {
        return try {
            val s = link.split("/")
            // A non-numeric or empty last segment, as after a trailing slash, throws here and ends
            // in the dashboard fallback.
            val last = s.last().toInt()
            // A link with no slash splits into one segment, so index -1 throws as well.
            val penultimate = s[s.lastIndex - 1]
            // Matching is exact, and an unknown type reaches error(), whose exception the catch
            // also handles.
            when(penultimate) {
                NavigationLinkType.PROJECT.value -> TeamDetailsScreen(last).fragment
                NavigationLinkType.EVENT.value -> EventDetailsScreen(last).fragment
                NavigationLinkType.CHAT.value -> ChatScreen(id = last).fragment
                NavigationLinkType.USER.value -> ProfilePublicScreen(id = last).fragment
                else -> error("Unimplemented branch")
            }
        } catch (e: Exception) {
            DashboardScreen.fragment
        }
    }
}
