/*
 * Shows the header of a story: the title, a label for how long ago it was posted and an avatar
 * image. A StringProvider is resolved from Koin when the view is built, and the layout binding
 * inflates its children straight into this ConstraintLayout. Callers attach the close handler once
 * and then call render with each story's data. Render fills the texts at once and loads the avatar
 * asynchronously.
 */
package ru.draroza.screens.scenes.stories.ui.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.draroza.data.network.core.LOCALE_RU
import ru.draroza.data.providers.string.StringProvider
import ru.draroza.screens.R
import ru.draroza.screens.databinding.LayoutStoriesHeaderBinding
import ru.draroza.screens.extensions.transform

class StoriesHeaderView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr), KoinComponent {

    /**
     * Resolved from Koin in the constructor, so a StringProvider definition must already be loaded
     * before this view is inflated.
     */
    val stringProvider: StringProvider = get()
    private val binding = LayoutStoriesHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnCloseClickListener(listener: View.OnClickListener) = binding.close.setOnClickListener(listener)

    fun render(title: String, date: Date?, avatar: String) {
        with(binding) {
            caption.text = title
            val text = date?.let {
                // Whole days elapsed since the date
                val diff = Date().time - date.time
                // toDays truncates toward zero. 47 hours gives 1 ("yesterday"), and a date less
                // than a day in the future also gives 0.
                val diffInDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()

                // Only 0 and 1 days get a word prefix. Any other count, including negative ones,
                // gets an empty prefix.
                val dayOfDate = when (diffInDays) {
                    0 -> stringProvider.getString(R.string.today)
                    1 -> stringProvider.getString(R.string.yesterday)
                    else -> ""
                }
                // Recent dates show only the time in the device locale. Older ones add day and
                // month, always formatted with LOCALE_RU.
                val formatter = when (diffInDays) {
                    0, 1 -> SimpleDateFormat("HH:mm", Locale.getDefault())
                    else -> SimpleDateFormat("dd MMMM - HH:mm", LOCALE_RU)
                }
                "$dayOfDate ${formatter.format(date)}"
            } ?: ""
            // A null date leaves the description empty.
            description.text = text
            // Glide loads the image asynchronously, so the image can appear after the texts have
            // changed.
            Glide.with(context)
                .load(avatar.transform(56, 56))
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
        }
    }
}
