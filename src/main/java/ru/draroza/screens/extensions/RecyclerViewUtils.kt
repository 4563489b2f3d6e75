/*
 * Registers scroll listeners that call back whenever the list sits at its bottom or top edge after
 * a scroll event.
 */
package ru.draroza.screens.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onBottomReached(onBottomReached: () -> Unit) {
    this.addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // This fires on every scroll event while the list is at the bottom, not only once.
            if (!recyclerView.canScrollVertically(1)) {
                onBottomReached.invoke()
            }
        }
    })
}

fun RecyclerView.onTopReached(onTopReached: () -> Unit) {
    this.addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The dy < 0 check limits this to upward scrolls, so a list that is already resting at
            // the top does not fire.
            if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                onTopReached.invoke()
            }
        }
    })

}
