/*
 * States of an upload: succeeded, still running, failed, or none started.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

enum class UploadingState {
    SUCCESS,
    IN_PROGRESS,
    ERROR,
    NONE;

}
