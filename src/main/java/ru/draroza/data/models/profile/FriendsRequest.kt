package ru.draroza.data.models.profile

/**
 * Запрос получения списка друзей

 * @property page Страница
 * @property limit Лимит
 * @property userId ID пользователя
 * @property query Строка запроса
 */
data class FriendsRequest(val page: Int, val limit: Int, val userId: Int?, val query: String?)
