/*
 * Lists every filter option and gives each one a Russian display label, a month number and a
 * string parameter value. Options are grouped by name prefix. The companion factories return
 * fixed, ordered subsets of related options.
 */
package ru.draroza.data.models.filters

enum class FilterElementType {
    EVENTS_ACTIVE,
    EVENTS_PAST,
    EVENTS_NEW,
    EVENTS_PARTICIPATING,
    EVENTS_INSIDE_TEAM,
    EVENTS_TEAM_PARTICIPATE,
    EVENTS_FEDERAL,
    EVENTS_REGIONAL,
    EVENTS_LOCAL,
    NEWS_FEDERAL,
    NEWS_REGIONAL,
    NEWS_DESKS,
    NEWS_VPSH,
    TERRITORIALLY_FEDERAL,
    TERRITORIALLY_REGIONAL,
    TERRITORIALLY_BY_CITY,
    TERRITORIALLY_BY_LOCAL_OFFICE,
    BY_EVENTS_FEDERAL,
    BY_EVENTS_REGIONAL,
    BY_EVENTS_SPECIAL,
    BY_EVENTS_KSL,
    BY_EVENTS_LOCAL,
    BY_EVENTS_LOM,
    BY_EVENTS_CANDIDATES,
    BY_EVENTS_MGER,
    BY_EVENTS_VPSH,
    BY_EVENTS_OMSU,
    BY_EVENTS_APP_LEADER,
    BY_CATEGORY_ALL,
    BY_CATEGORY_DUMA_DEPUTY,
    BY_CATEGORY_REGIONAL_DEPUTY,
    BY_CATEGORY_MUNICIPAL_DEPUTY,
    BY_CATEGORY_RPS_MEMBER,
    BY_CATEGORY_MPS_MEMBER,
    BY_CATEGORY_PARTY_MEMBER,
    BY_CATEGORY_PROPONENT,
    BY_PERIOD_ALL,
    BY_PERIOD_LAST_DECEMBER,
    BY_PERIOD_JANUARY,
    BY_PERIOD_FEBRUARY,
    BY_PERIOD_MARCH,
    BY_PERIOD_APRIL,
    BY_PERIOD_MAY,
    BY_PERIOD_JUNE,
    BY_PERIOD_JULY,
    BY_PERIOD_AUGUST,
    BY_PERIOD_SEPTEMBER,
    BY_PERIOD_OCTOBER,
    BY_PERIOD_NOVEMBER,
    BY_PERIOD_DECEMBER,
    BY_STATUS_ALL,
    BY_STATUS_SENT,
    BY_STATUS_ACCEPTED,
    BY_STATUS_REJECTED;

    /**
     * Several constants from different groups share a label. For example, EVENTS_FEDERAL,
     * NEWS_FEDERAL and TERRITORIALLY_FEDERAL all give "Федеральные", so the label alone does not
     * identify a constant. BY_PERIOD_LAST_DECEMBER and BY_PERIOD_DECEMBER both read "Декабрь". The
     * when has no else branch, so a new constant will not compile until it gets a label here.
     */
    val title
        get() = when (this) {
            EVENTS_ACTIVE -> "Действующие"
            EVENTS_PAST -> "Прошедшие"
            EVENTS_NEW -> "Новые"
            EVENTS_PARTICIPATING -> "Принимаю участие"
            EVENTS_INSIDE_TEAM -> "Внутрикомандные события"
            EVENTS_TEAM_PARTICIPATE -> "Команда участвует"
            EVENTS_FEDERAL -> "Федеральные"
            EVENTS_REGIONAL -> "Региональные"
            EVENTS_LOCAL -> "Местные"
            NEWS_FEDERAL -> "Федеральные"
            NEWS_REGIONAL -> "Региональные"
            NEWS_DESKS -> "Журнал Парта"
            NEWS_VPSH -> "ВПШ-ТВ"
            TERRITORIALLY_FEDERAL -> "Федеральные"
            TERRITORIALLY_REGIONAL -> "Региональные"
            TERRITORIALLY_BY_CITY -> "По нас. пункту"
            TERRITORIALLY_BY_LOCAL_OFFICE -> "По местным отделениям"
            BY_EVENTS_FEDERAL -> "Федеральным"
            BY_EVENTS_REGIONAL -> "Региональным"
            BY_EVENTS_SPECIAL -> "Специальным"
            BY_EVENTS_KSL -> "КСЛ"
            BY_EVENTS_LOCAL -> "Местным"
            BY_EVENTS_LOM -> "ЛОМ"
            BY_EVENTS_CANDIDATES -> "Кандидаты"
            BY_EVENTS_MGER -> "МГЕР"
            BY_EVENTS_VPSH -> "ВПШ"
            BY_EVENTS_OMSU -> "ОМСУ"
            BY_EVENTS_APP_LEADER -> "Лидер приложения"
            BY_CATEGORY_ALL -> "Все"
            BY_CATEGORY_DUMA_DEPUTY -> "Депутат Госдумы"
            BY_CATEGORY_REGIONAL_DEPUTY -> "Региональный депутат"
            BY_CATEGORY_MUNICIPAL_DEPUTY -> "Муниципальный депутат/Депутат АЦ"
            BY_CATEGORY_RPS_MEMBER -> "Член РПС/Секретарь РО"
            BY_CATEGORY_MPS_MEMBER -> "Член МПС/Секретарь МО/Исполнительный секретарь МО"
            BY_CATEGORY_PARTY_MEMBER -> "Член Партии/Секретарь ПО"
            BY_CATEGORY_PROPONENT -> "Единомышленник/Сторонник"
            BY_PERIOD_ALL -> "Весь период"
            BY_PERIOD_JANUARY -> "Январь"
            BY_PERIOD_FEBRUARY -> "Февраль"
            BY_PERIOD_MARCH -> "Март"
            BY_PERIOD_APRIL -> "Апрель"
            BY_PERIOD_MAY -> "Май"
            BY_PERIOD_JUNE -> "Июнь"
            BY_PERIOD_JULY -> "Июль"
            BY_PERIOD_AUGUST -> "Август"
            BY_PERIOD_SEPTEMBER -> "Сентябрь"
            BY_PERIOD_OCTOBER -> "Октябрь"
            BY_PERIOD_NOVEMBER -> "Ноябрь"
            BY_PERIOD_LAST_DECEMBER, BY_PERIOD_DECEMBER -> "Декабрь"
            BY_STATUS_ALL -> "Все"
            BY_STATUS_SENT -> "Отправлено"
            BY_STATUS_ACCEPTED -> "Принято"
            BY_STATUS_REJECTED -> "Откланено"
        }

    /**
     * Calendar month number, from 1 for January to 12 for December. Every other constant gives 0,
     * including BY_PERIOD_ALL and BY_PERIOD_LAST_DECEMBER. This is how the December entry differs
     * from the last-December one: 12 versus 0.
     */
    val intValue
        get() = when (this) {
            BY_PERIOD_JANUARY -> 1
            BY_PERIOD_FEBRUARY -> 2
            BY_PERIOD_MARCH -> 3
            BY_PERIOD_APRIL -> 4
            BY_PERIOD_MAY -> 5
            BY_PERIOD_JUNE -> 6
            BY_PERIOD_JULY -> 7
            BY_PERIOD_AUGUST -> 8
            BY_PERIOD_SEPTEMBER -> 9
            BY_PERIOD_OCTOBER -> 10
            BY_PERIOD_NOVEMBER -> 11
            BY_PERIOD_DECEMBER -> 12
            else -> 0
        }

    /**
     * Several constants share one value. For example, TERRITORIALLY_REGIONAL, EVENTS_REGIONAL,
     * NEWS_REGIONAL and BY_EVENTS_REGIONAL all give "region". BY_EVENTS_FEDERAL gives "general"
     * but TERRITORIALLY_FEDERAL gives the empty string. Status options map to the digits "0" to
     * "2". Every constant not listed falls to the else branch and gives the empty string; this
     * covers each ALL option and every period. A new constant therefore needs no entry here to
     * compile.
     */
    val value
        get() = when (this) {
            TERRITORIALLY_FEDERAL -> ""
            BY_EVENTS_FEDERAL -> "general"
            TERRITORIALLY_REGIONAL, EVENTS_REGIONAL, NEWS_REGIONAL, BY_EVENTS_REGIONAL -> "region"
            TERRITORIALLY_BY_CITY -> "city"
            TERRITORIALLY_BY_LOCAL_OFFICE, BY_EVENTS_LOCAL -> "local_office"
            BY_CATEGORY_DUMA_DEPUTY -> "state_duma_deputy"
            BY_CATEGORY_REGIONAL_DEPUTY -> "regional_deputy"
            BY_CATEGORY_MUNICIPAL_DEPUTY -> "municipal_deputy"
            BY_CATEGORY_RPS_MEMBER -> "member_rps"
            BY_CATEGORY_MPS_MEMBER -> "member_mps"
            BY_CATEGORY_PARTY_MEMBER -> "party_member"
            BY_CATEGORY_PROPONENT -> "confederate"
            BY_STATUS_SENT -> "0"
            BY_STATUS_ACCEPTED -> "1"
            BY_STATUS_REJECTED -> "2"
            else -> ""
        }

    /**
     * Each factory builds a new list of constants in the order shown, which follows the enum's
     * declaration order.
     */
    companion object {
        fun createTerritoriallyFilters() = listOf(
            TERRITORIALLY_FEDERAL,
            TERRITORIALLY_REGIONAL,
            TERRITORIALLY_BY_CITY,
            TERRITORIALLY_BY_LOCAL_OFFICE
        )

        /**
         * Holds only the twelve calendar months. BY_PERIOD_ALL and BY_PERIOD_LAST_DECEMBER are
         * left out, so mapping this list through intValue gives 1 to 12.
         */
        fun createAllMonths() = listOf(
            BY_PERIOD_JANUARY,
            BY_PERIOD_FEBRUARY,
            BY_PERIOD_MARCH,
            BY_PERIOD_APRIL,
            BY_PERIOD_MAY,
            BY_PERIOD_JUNE,
            BY_PERIOD_JULY,
            BY_PERIOD_AUGUST,
            BY_PERIOD_SEPTEMBER,
            BY_PERIOD_OCTOBER,
            BY_PERIOD_NOVEMBER,
            BY_PERIOD_DECEMBER
        )

        /**
         * BY_CATEGORY_ALL is not included, unlike createFriendRequestsFilters, which starts with
         * BY_STATUS_ALL.
         */
        fun createCategoryFilters() = listOf(
            BY_CATEGORY_DUMA_DEPUTY,
            BY_CATEGORY_REGIONAL_DEPUTY,
            BY_CATEGORY_MUNICIPAL_DEPUTY,
            BY_CATEGORY_RPS_MEMBER,
            BY_CATEGORY_MPS_MEMBER,
            BY_CATEGORY_PARTY_MEMBER,
            BY_CATEGORY_PROPONENT
        )

        /**
         * Holds only three of the BY_EVENTS_ options, which map through value to "general",
         * "region" and "local_office".
         */
        fun createEventFilters() = listOf(
            BY_EVENTS_FEDERAL,
            BY_EVENTS_REGIONAL,
            BY_EVENTS_LOCAL
        )

        /**
         * Through value, BY_STATUS_ALL gives the empty string and the others give "0", "1" and
         * "2".
         */
        fun createFriendRequestsFilters() = listOf(
            BY_STATUS_ALL,
            BY_STATUS_SENT,
            BY_STATUS_ACCEPTED,
            BY_STATUS_REJECTED
        )
    }
}
