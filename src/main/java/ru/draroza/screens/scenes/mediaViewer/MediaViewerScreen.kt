/*
 * Wraps a media list as a Cicerone navigation screen whose fragment is built from that list.
 */
package ru.draroza.screens.scenes.mediaViewer

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.ui.MediaViewerFragment

data class MediaViewerScreen(val mediaList: List<MediaViewerItem>) {

    /**
     * Each access returns a new FragmentScreen, and the fragment is created only when its creator
     * lambda runs.
     */
    val fragment: FragmentScreen
        get() = FragmentScreen {
            MediaViewerFragment.newInstance(mediaList)
        }
}
