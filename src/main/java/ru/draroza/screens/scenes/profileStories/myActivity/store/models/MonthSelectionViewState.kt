package ru.draroza.screens.scenes.profileStories.myActivity.store.models

import ru.draroza.data.models.events.Tag

/**
 * Вью стейт сворачиваемого списка месяцев
 *
 * @param isExpanded развёрнут ли список
 * @param monthList список месяцев
 * **/
data class MonthSelectionViewState(
    val isExpanded: Boolean = false,
    val monthList: List<Tag> = emptyList()
)
