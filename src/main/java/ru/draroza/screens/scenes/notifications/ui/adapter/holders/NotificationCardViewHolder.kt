/*
 * Shows one notification card: its image, text and date, plus a location block and an answer or
 * status area that depend on the link, type and mailing. Click listeners are set once in init and
 * read the notification stored by the last bind call, so clicks always refer to the card now on
 * screen. bind first resets the status and answer views, then shows them only for SYSTEM and TASK
 * notifications with a mailing.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.holders

import android.view.View
import androidx.core.view.isVisible
import ru.draroza.data.models.notifications.Notification
import ru.draroza.data.models.notifications.NavigationLinkType
import ru.draroza.data.models.notifications.NotificationType
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemNotificationBinding
import ru.draroza.screens.extensions.getImage
import ru.draroza.screens.extensions.getPresentableDayMonth
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem

class NotificationCardViewHolder(
    private var onAttachLocationClick: (Int) -> Unit,
    private var onNavigateToEventClick: () -> Unit,
    private var onAnswerClick: (Notification) -> Unit,
    private var onItemClick: (Notification) -> Unit,
    containerView: View
) : BaseLocalizationViewHolder<NotificationItem.Card>(containerView) {

    /**
     * Null until the first bind, so clicks before that do nothing.
     */
    private var notificationItem: Notification? = null
    private val binding = ItemNotificationBinding.bind(itemView)

    init {
        binding.root.setOnClickListener {
            this.notificationItem?.let {
                onItemClick(it)
            }
        }
        binding.answerButton.setOnClickListener {
            this.notificationItem?.let { onAnswerClick(it) }
        }
        // The change label and the answer button both trigger onAnswerClick with the bound
        // notification.
        binding.changeLabel.setOnClickListener {
            this.notificationItem?.let { onAnswerClick(it) }
        }
        binding.sendLocation.setOnClickListener {
            // With no mailing the callback gets 0 as the id.
            this.notificationItem?.let { onAttachLocationClick(it.mailing?.id ?: 0) }
        }
        binding.navigateToEvent.setOnClickListener {
            // The notification is not passed; the null check only stops clicks on an unbound
            // holder.
            this.notificationItem?.let { onNavigateToEventClick() }
        }
    }

    override fun bind(item: NotificationItem.Card) {
        this.notificationItem = item.item
        binding.cover.setImageResource(item.item.getImage())
        binding.textLabel.text = item.item.text
        binding.dateLabel.text = item.item.getPresentableDayMonth()

        // Shown only when the link contains the LOCATION link value; a null link hides it.
        binding.voteLayout.visibility =
            if (item.item.link?.contains(NavigationLinkType.LOCATION.value) == true) View.VISIBLE else View.GONE
        // Reset on every bind because holders are reused; without it a recycled card could keep a
        // status view or answer button from its previous notification.
        binding.changeStatusView.visibility = View.GONE
        binding.answerButton.visibility = View.GONE

        // Any other type, or a missing mailing, leaves both views hidden.
        if (item.item.type == NotificationType.SYSTEM || item.item.type == NotificationType.TASK) {
            // Example: withConfirm true with a confirm whose answer is true shows the status view
            // with the accepted label and icon; withConfirm true with no confirm hides it and
            // shows the answer button instead.
            item.item.mailing?.let { mailing ->
                binding.changeStatusView.visibility =
                    if (mailing.withConfirm == true && mailing.confirm != null) View.VISIBLE else View.GONE

                mailing.confirm?.let { confirm ->
                    binding.statusLabelAccepted.isVisible = confirm.answer
                    binding.statusLabelRejected.isVisible = !confirm.answer

                    binding.statusIconAccept.isVisible = confirm.answer
                    binding.statusIconReject.isVisible = !confirm.answer
                } ?: run {
                    binding.changeStatusView.visibility = View.GONE
                    binding.answerButton.visibility =
                        if (mailing.withConfirm == true) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
