/*
 * Names the two placeholder states of the search screen, each mapped to fixed user-facing text.
 */
package ru.draroza.screens.scenes.searchStories.search.store.models

enum class SearchStatus {
    START,
    EMPTY_RESPONSE;

    fun getTitle(): String =
        when (this) {
            START -> "Введите запрос для поиска..."
            EMPTY_RESPONSE -> "Ничего не найдено"
        }
}
