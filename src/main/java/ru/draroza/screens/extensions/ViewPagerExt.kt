/*
 * Calls back with the index of each newly selected ViewPager2 page; the registered callback isn't
 * returned for unregistering.
 */
package ru.draroza.screens.extensions

import androidx.viewpager2.widget.ViewPager2

inline fun ViewPager2.onPageChanged(crossinline onTabSelected: (index: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onTabSelected(position)
        }
    })
}
