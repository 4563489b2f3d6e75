/*
 * Builds the media repository for Koin from the image, video, audio and document attach and delete
 * sources and the schedulers provider. It creates a new MediaRepositoryImpl on every call.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.media.MediaRepositoryImpl
import ru.draroza.data.sources.media.attachAudio.AttachAudioSource
import ru.draroza.data.sources.media.attachDocument.AttachDocumentSource
import ru.draroza.data.sources.media.attachImage.AttachImageSource
import ru.draroza.data.sources.media.attachVideo.AttachVideoSource
import ru.draroza.data.sources.media.deleteDocument.DeleteDocumentSource
import ru.draroza.data.sources.media.deleteImage.DeleteImageSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Passed to a factory definition in RepositoriesModule, so this runs once per request for the
 * repository.
 */
class MediaRepositoryFactory : (Scope, ParametersHolder) -> MediaRepositoryImpl {
    /**
     * The seven get calls run in argument order, and the first type without a definition stops
     * construction with an exception.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MediaRepositoryImpl =
        MediaRepositoryImpl(
            scope.get<AttachImageSource>(),
            scope.get<DeleteImageSource>(),
            scope.get<AttachVideoSource>(),
            scope.get<AttachAudioSource>(),
            scope.get<AttachDocumentSource>(),
            scope.get<DeleteDocumentSource>(),
            scope.get<SchedulersProvider>(),
        )
}
