/*
 * Converts between the dashboard state and its saved form in both directions; only selectedTab
 * crosses, so every other field comes back with its DashboardState default.
 */
@file:JvmName("DashboardStateParcelableKt")

package ru.draroza.screens.scenes.dashboard.ui

import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

fun DashboardStateParcelable.toState(): DashboardState {
    return DashboardState(
        selectedTab = selectedTab,
    )
}

fun DashboardState.toParcelable(): DashboardStateParcelable {
    return DashboardStateParcelable(
        selectedTab = selectedTab,
    )
}
