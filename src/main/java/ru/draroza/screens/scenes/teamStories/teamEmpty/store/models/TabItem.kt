/*
 * Builds tab models that pair a tab type and selection flag with a random UUID, so two tabs of the
 * same type and state still differ in equality.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.models

import java.util.UUID

data class TabItem(
    val uuid: UUID,
    val type: TabType,
    val isSelected: Boolean
) {

    companion object {

        fun create(type: TabType, isSelected: Boolean): TabItem {
            return TabItem(
                uuid = UUID.randomUUID(),
                type = type,
                isSelected = isSelected
            )
        }

        /**
         * Each call makes new UUIDs, so lists from separate calls never compare equal.
         */
        fun createRatingTabs(): List<TabItem> {
            return listOf(
                create(type = TabType.RATING_FEDERAL, isSelected = true),
                create(type = TabType.RATING_REGIONAL, isSelected = false)
            )
        }
    }
}
