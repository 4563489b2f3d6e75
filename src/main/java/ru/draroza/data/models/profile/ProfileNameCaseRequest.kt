package ru.draroza.data.models.profile

/**
 * Запрос имени в падеже пользователя

 * @property nameCase Падеж
 * @property userId Id пользователя
 */
data class ProfileNameCaseRequest(val nameCase: String, val userId: Int)
