/*
 * Binds one period tab item to its view and reports taps on that tab. The click listener is set
 * once in init and reads the item stored by the latest bind, so it always reports the current tab.
 * A tap before any bind reports nothing. Whether the tab is selected decides both its background
 * drawable and its title color.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.periods

import android.view.View
import androidx.core.content.ContextCompat
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPeriodTabBinding
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem

class PeriodTabViewHolder(
    containerView: View,
    private val onItemClickListener: (PeriodItem.Tab) -> Unit
) : BaseLocalizationViewHolder<PeriodItem.Tab>(containerView) {

    private val binding = ItemPeriodTabBinding.bind(containerView)

    /**
     * Holds the item from the last bind call, and the init listener reports this item. It stays
     * null until the first bind.
     */
    private var userItem: PeriodItem.Tab? = null

    init {
        binding.root.setOnClickListener { userItem?.let(onItemClickListener) }
    }

    override fun bind(item: PeriodItem.Tab) {
        userItem = item

        with(item) {

            // Устанавливаем background отдельно для каждого таба
            val backgroundResId = if (isSelected) {
                R.drawable.bg_tab_selected_dark
            } else {
                R.drawable.bg_tab_unselected
            }
            binding.root.setBackgroundResource(backgroundResId)

            // Устанавливаем текст
            with(binding.title) {
                text = item.item.title

                // Устанавливаем цвет текста
                val textColor = if (item.isSelected) {
                    ContextCompat.getColor(context, R.color.white)
                } else {
                    ContextCompat.getColor(context, R.color.black)
                }

                setTextColor(textColor)
            }
        }
    }
}
