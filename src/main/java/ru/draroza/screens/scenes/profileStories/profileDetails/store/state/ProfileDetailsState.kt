/*
 * Immutable screen state, implementing State; every field has a default, so ProfileDetailsState()
 * is a valid starting state.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.User
import ru.draroza.data.models.vk.VkUser
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkItem
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType

data class ProfileDetailsState(
    val active: ActiveState = ActiveState.None,
    val currentUser: User? = null,
    val vkUser: VkUser? = null,
    val isDeletionInfoVisible: Boolean = false,
    val networkItems: List<SocialNetworkItem> = listOf(),
    val availableSocialNetworksToBind: List<SocialNetworkType> = SocialNetworkType.entries
): State {
    /**
     * Derived from active rather than stored, so it cannot drift out of sync; only InProgress
     * counts as loading.
     */
    val isLoading: Boolean get() = active == ActiveState.InProgress
}
