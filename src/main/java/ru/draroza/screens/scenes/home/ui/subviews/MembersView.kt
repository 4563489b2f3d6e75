/*
 * Shows up to four overlapping member avatars followed by a label with the number of members not
 * shown, styled for a light or dark background. render first sets each avatar slot's visibility
 * from the list size and loads the URLs into those slots. It then sets end margins from the third
 * slot back to the first, and each step reads the visibility set just before. Last, it computes
 * the leftover count and colours its label by type.
 */
package ru.draroza.screens.scenes.home.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.draroza.design.R
import ru.draroza.screens.databinding.LayoutMembersBinding
import ru.draroza.screens.extensions.dpToPx
import ru.draroza.screens.scenes.home.store.models.ViewType

class MembersView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributes, defStyleAttr) {
    private val binding: LayoutMembersBinding =
        LayoutMembersBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(type: ViewType, visibleMembers: List<String>, membersCount: Int?) {
        binding.firstAvatar.isVisible = visibleMembers.isNotEmpty()
        binding.secondAvatar.isVisible = visibleMembers.size > 1
        binding.thirdAvatar.isVisible = visibleMembers.size > 2
        binding.fourthAvatar.isVisible = visibleMembers.size > 3
        // Indexes 3 and above all go to the fourth avatar, so with five URLs the fourth slot is
        // loaded twice and the last call decides its image.
        visibleMembers.forEachIndexed { index, s ->
            when (index) {
                0 -> binding.firstAvatar
                1 -> binding.secondAvatar
                2 -> binding.thirdAvatar
                else -> binding.fourthAvatar
            }.render(s)
        }

        // Each avatar overlaps the next one only when the next one is shown
        val thirdAvatarParams =
            binding.thirdAvatar.layoutParams as ConstraintLayout.LayoutParams
        // A -8 dp end margin makes this slot overlap the next one only when that one is shown;
        // with three URLs the fourth is hidden, so the third gets 0.
        thirdAvatarParams.marginEnd = if (binding.fourthAvatar.isVisible) {
            context.dpToPx(-8).toInt()
        } else 0
        // Reassigning layoutParams makes the view request a new layout, so the changed margin
        // takes effect.
        binding.thirdAvatar.layoutParams = thirdAvatarParams

        val secondAvatarParams =
            binding.secondAvatar.layoutParams as ConstraintLayout.LayoutParams
        secondAvatarParams.marginEnd = if (binding.thirdAvatar.isVisible) {
            context.dpToPx(-8).toInt()
        } else 0
        binding.secondAvatar.layoutParams = secondAvatarParams

        val firstAvatarParams = binding.firstAvatar.layoutParams as ConstraintLayout.LayoutParams
        firstAvatarParams.marginEnd = if (binding.secondAvatar.isVisible) {
            context.dpToPx(-8).toInt()
        } else 0
        binding.firstAvatar.layoutParams = firstAvatarParams

        // Members beyond those with avatars: membersCount 10 with 3 URLs gives 7. A null count is
        // taken as 0, so the result is zero or negative and the label is hidden.
        val count = (membersCount ?: 0) - visibleMembers.size
        binding.countContainer.setBackgroundResource(
            when (type) {
                ViewType.LIGHT -> R.drawable.bg_event_members_count_light
                ViewType.DARK -> R.drawable.bg_event_members_count_dark
            }
        )
        binding.count.isVisible = count > 0
        binding.count.text =
            binding.count.context.getString(ru.draroza.screens.R.string.membersCount, count)
        binding.count.setTextColor(
            when (type) {
                ViewType.LIGHT -> ContextCompat.getColor(binding.count.context, R.color.white)
                ViewType.DARK -> ContextCompat.getColor(binding.count.context, R.color.black)
            }
        )
    }
}
