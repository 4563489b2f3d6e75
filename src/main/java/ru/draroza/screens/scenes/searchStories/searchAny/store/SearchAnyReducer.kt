/*
 * Turns search-screen actions into new immutable states. Query edits update data.query, and the
 * three ResultProcess actions set the loading status together with the item list. Item clicks
 * toggle single selection, and any other action returns the state unchanged.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyAction
import ru.draroza.screens.scenes.searchStories.searchAny.store.state.SearchAnyState

internal class SearchAnyReducer : Reducer<SearchAnyState, SearchAnyAction> {
    override fun reduce(action: SearchAnyAction, state: SearchAnyState): SearchAnyState = with(state) {
        when (action) {
            // Изменение текста поиска
            is SearchAnyAction.OnQueryChange -> copy(data = data.copy(query = action.text))
            // Запуск загрузки результатов поиска
            is SearchAnyAction.ResultProcess.Loading -> copy(active = ActiveState.InProgress, items = SearchAnyItem.makeLoadingItems(20))
            // Ошибка загрузки результатов поиска
            is SearchAnyAction.ResultProcess.Failed -> copy(active = ActiveState.Error, items = emptyList())
            // Успешная загрузка результатов поиска
            is SearchAnyAction.ResultProcess.Succeed -> copy(active = ActiveState.Success, items = action.data)
            // Выбор/удаление выбора конкретного значения в результатах поиска (выбранным остаётся не более одного)
            is SearchAnyAction.OnItemClick -> {
                // The cast expects the clicked item to be a Card. The mapNotNull below also drops
                // every entry that is not a Card from the stored list.
                val card = action.item as SearchAnyItem.Card
                copy(items = items
                    .mapNotNull { it as? SearchAnyItem.Card }
                    .map {
                        // A card ends up selected only if it has the clicked id and its flag was
                        // false. For example, with A selected, clicking B yields A=false and
                        // B=true, and clicking B again clears both.
                        it.copy(isSelected = card.item.id == it.item.id && !it.isSelected)
                    }
                )
            }
            else -> this
        }
    }
}
