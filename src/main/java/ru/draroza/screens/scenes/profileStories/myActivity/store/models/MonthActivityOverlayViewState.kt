package ru.draroza.screens.scenes.profileStories.myActivity.store.models

/**
 * Вью стейт месяца
 *
 * @param newsDissemination количество распространений новости
 * @param individualEvents количество личных мероприятий
 * @param teamEvents количество командных мероприятий
 * **/
data class MonthActivityOverlayViewState(
    val newsDissemination: String = "",
    val individualEvents: String = "",
    val teamEvents: String = ""
)
