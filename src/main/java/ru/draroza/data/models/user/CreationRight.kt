/*
 * Converts right names that arrive as strings into enum constants, where each constant's value is
 * its own name. The lookup compares the exact string against a fixed list of every constant except
 * NONE.
 */
package ru.draroza.data.models.user

enum class CreationRight(val value: String) {
    CAN_CREATE_EVENT("CAN_CREATE_EVENT"),
    CAN_CREATE_PROJECT("CAN_CREATE_PROJECT"),
    CAN_CREATE_PUSH("CAN_CREATE_PUSH"),
    CAN_CREATE_TASK("CAN_CREATE_TASK"),
    CAN_CREATE_TESTING_CONTENT("CAN_CREATE_TESTING_CONTENT"),
    CAN_CREATE_TASK_FOR_EVENT("CAN_CREATE_TASK_FOR_EVENT"),
    CAN_MODERATE_EVENT("CAN_MODERATE_EVENT"),
    CAN_MODERATE_REPORT("CAN_MODERATE_REPORT"),
    SHOW_WANT_PROJECT_BUTTON("SHOW_WANT_PROJECT_BUTTON"),
    NONE("NONE");

    companion object {
        /**
         * The match is case-sensitive, so "can_create_event" or any unknown string falls back to
         * NONE, and "NONE" itself also yields NONE by that fallback.
         */
        fun userRight(right: String): CreationRight =
            listOf(
                CAN_CREATE_EVENT,
                CAN_CREATE_PROJECT,
                CAN_CREATE_PUSH,
                CAN_CREATE_TASK,
                CAN_CREATE_TESTING_CONTENT,
                CAN_CREATE_TASK_FOR_EVENT,
                CAN_MODERATE_EVENT,
                CAN_MODERATE_REPORT,
                SHOW_WANT_PROJECT_BUTTON
            ).firstOrNull { it.value == right } ?: NONE
    }
}
