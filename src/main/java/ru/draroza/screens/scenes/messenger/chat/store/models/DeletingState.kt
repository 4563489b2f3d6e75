/*
 * Lists the stages of a delete operation: none, in progress, success or error.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

enum class DeletingState {
    SUCCESS,
    IN_PROGRESS,
    ERROR,
    NONE
}
