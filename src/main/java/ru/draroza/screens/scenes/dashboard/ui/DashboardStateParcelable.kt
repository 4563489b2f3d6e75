package ru.draroza.screens.scenes.dashboard.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab

/**
 * Only the selected tab is saved, so a restored dashboard shows the tab its restored child
 * fragments and menu show.
 */
@Parcelize
data class DashboardStateParcelable(
    val selectedTab: NavigationTab = NavigationTab.HOME,
) : Parcelable
