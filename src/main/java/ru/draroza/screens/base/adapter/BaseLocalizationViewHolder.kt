/*
 * View holder base that gets a StringProvider from Koin at construction, so subclasses can read
 * localized strings while binding.
 */
package ru.draroza.screens.base.adapter

import android.view.View

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import ru.draroza.data.providers.string.StringProvider

abstract class BaseLocalizationViewHolder<I>(
    override val containerView: View
) : BaseViewHolder<I>(containerView), KoinComponent {
    protected val stringProvider: StringProvider = get()
}
