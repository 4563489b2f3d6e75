package ru.draroza.data.models.activity

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

/**
 * Модель активности пользователя
 *
 * @param id идентификатор пользователя
 * @param teamEvents событие
 * @param absoluteTeamEvents полный рейтинг события
 * @param individualEvents индивидуальное размещение
 * @param absoluteIndividualEvents полный рейтинг за индивидуальное размещение
 * @param newsDistribution размещение новостей
 * @param absoluteNewsDistribution полный рейтинг по размещению новостей
 */
data class UserActivity(
    @SerializedName("id")  val id: Int,
    /** Рейтинг за событие */
    @SerializedName("t")  val teamEvents: Int?,
    /** Полный рейтинг за событие */
    @SerializedName("abs_t")  val absoluteTeamEvents: Int?,
    /** Рейтинг за индивидуальное размещение */
    @SerializedName("i")  val individualEvents: Int?,
    /** Полный рейтинг за индивидуальное размещение */
    @SerializedName("abs_i")  val absoluteIndividualEvents: Int?,
    /** Рейтинг за размещение новостей */
    @SerializedName("r")  val  newsDistribution: Int?,
    /** Полный рейтинг за размещение новостей */
    @SerializedName("abs_r")  val absoluteNewsDistribution: Int?
) {
    /**
     * Each call gets a random id, and data class equality includes id, so two empty() results
     * almost never compare equal. All counters are 0 rather than null, so readers of an empty
     * activity see zero scores instead of missing values.
     */
    companion object {
        /** Генерация пустой активности пользователя со случайным идентификатором */
        fun empty() = UserActivity(
            id = Random.nextInt(),
            teamEvents = 0,
            absoluteTeamEvents = 0,
            individualEvents = 0,
            absoluteIndividualEvents = 0,
            newsDistribution = 0,
            absoluteNewsDistribution = 0
        )
    }
}
