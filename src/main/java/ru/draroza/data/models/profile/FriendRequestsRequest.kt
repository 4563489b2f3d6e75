package ru.draroza.data.models.profile

/**
 * Запрос получения списка заявок в друзья

 * @property page Страница
 * @property limit Лимит
 * @property status Статус
 * @property query Строка запроса
 * @property iSent Отправлял ли заявку пользователь
 */
data class FriendRequestsRequest(val page: Int, val limit: Int, val status: Int?, val query: String?, val iSent: Boolean?)
