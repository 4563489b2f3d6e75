/*
 * Lists report statuses with integer codes. Each status gets its server name and its display title
 * from that code inside getters, not from stored fields.
 */
package ru.draroza.data.models.report

enum class ReportStatus(value: Int) {
    ALL(value = 0),
    CREATED(value = 1),
    REJECTED(value = 2),
    ACCEPTED(value = 3);

    val value: Int = value

    // Server-side name of the status; ALL has none
    var stringValue: String? = null
        get() {
            return when (value) {
                1 -> "CREATED"
                2 -> "REJECTED"
                3 -> "ACCEPTED"
                else -> null
            }
        }
        private set

    var title: String = ""
        get() {
            return when (value) {
                0 -> "Все статусы"
                1 -> "Новые"
                2 -> "Отклоненные"
                3 -> "Принятые"
                else -> ""
            }
        }
        private set

    companion object {

        /**
         * An unknown code falls back to ALL, so valueOf(7) returns ALL.
         */
        fun valueOf(value: Int): ReportStatus {
            return ReportStatus.values().find { it.value == value } ?: ALL
        }

        /**
         * The order matches the codes, so index 2 holds REJECTED's title.
         */
        fun allCases(): kotlin.Array<String?> {
            return arrayOf(
                ALL.title,
                CREATED.title,
                REJECTED.title,
                ACCEPTED.title
            )
        }

    }
}
