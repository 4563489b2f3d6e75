/*
 * Adapter delegate that matches public-competition card items in the profile list and builds their
 * holders from item_public_competition_card. The three click callbacks given to the constructor
 * are passed unchanged to each holder it creates. All cards made by one delegate therefore report
 * cancel, send and requests taps to the same functions.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.competitions

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.competitions.ProfilePublicCompetitionCardViewHolder

class ProfilePublicCompetitionCardDelegate(
    private val onCancelChallengeClick: () -> Unit,
    private val onSendChallengeClick: () -> Unit,
    private val onRequestsClick: () -> Unit
) : BaseAdapterDelegate<ProfileItem.PublicCompetitionCard, ProfileItem, ProfilePublicCompetitionCardViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean = item is ProfileItem.PublicCompetitionCard

    override fun onCreateViewHolder(parent: ViewGroup): ProfilePublicCompetitionCardViewHolder {
        return ProfilePublicCompetitionCardViewHolder(
            onCancelChallengeClick,
            onSendChallengeClick,
            onRequestsClick,
            LayoutInflater.from(parent.context).inflate(R.layout.item_public_competition_card, parent, false)
        )
    }
}
