/*
 * Lists the kinds of search filter and gives each a Russian label, a prompt title and placeholder
 * text.
 */
package ru.draroza.data.models.filters

enum class SearchFilterElementType {
    USER_STATUSES,
    BY_REGION,
    ADDRESS;

    val title: String
        get() = when (this) {
            USER_STATUSES -> "Статус пользователя"
            BY_REGION -> "По региону"
            ADDRESS -> "Адрес"
        }

    val mainTitle: String
        get() = when (this) {
            USER_STATUSES -> "Выберите статусы"
            BY_REGION -> "Выберите регион"
            ADDRESS -> "Введите адрес"
        }

    /**
     * SearchFilterElement shows this text as its value while no results are selected.
     */
    val placeholder: String
        get() = when (this) {
            USER_STATUSES -> "Статусы не выбраны"
            BY_REGION -> "Регион не выбран"
            ADDRESS -> "Адрес не выбран"
        }
}
