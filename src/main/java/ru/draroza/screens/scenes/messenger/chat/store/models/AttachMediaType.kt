/*
 * Four attachment kinds, each with a display title and a numeric index.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

enum class AttachMediaType(val title: String,
                           val index: Int) {
    IMAGE("Изображение", 0),
    VIDEO("Видео", 1),
    AUDIO("Аудиозапись", 2),
    DOCUMENT("Документ", 3);

    companion object {
        /**
         * Array position matches each entry's index, for example AUDIO's title sits at 2, so a new
         * entry must also be added here in order.
         */
        fun getAttachTypes(): Array<String> =
            listOf(IMAGE, VIDEO, AUDIO, DOCUMENT)
                .map { it.title }
                .toTypedArray()
    }
}
