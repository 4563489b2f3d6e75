package ru.draroza.data.models.activity

/**
 * Запрос пакета активности пользователей
 *
 * Запрос пакета активности пользователей
 *
 * @param userIds список пользователей, для которых необходимо получить статистику
 */
data class UserActivityRequest(
    val userIds: String
) {
    companion object {
        fun create(userIds: List<Int>): UserActivityRequest {
            // Ids are joined by commas without spaces: [3, 17, 42] becomes "3,17,42".
            return UserActivityRequest(userIds = userIds.joinToString(","))
        }
    }
}
