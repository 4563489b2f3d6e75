/*
 * Registers with Koin everything needed to build a create-or-edit report store: each middleware is
 * declared as a factory, and a final factory builds CreateReportStore from them. Every definition
 * here is a factory, so each new store gets fresh middleware instances and shares none with other
 * stores. A caller must pass the starting CreateReportState as a definition parameter, for example
 * with parametersOf(state). The store also needs a schedulers provider, which no definition here
 * supplies.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportDialogsMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportEventMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportFetchAddressMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportNavMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.CreateReportSelectMediaMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments.CreateReportAttachImageMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments.CreateReportAttachMediaMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments.CreateReportAttachSocialPostMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments.CreateReportAttachVideoMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments.CreateReportManageSocialPostsAttachMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.createMedia.CreateReportCreateImageMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.createMedia.CreateReportCreateVideoMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.EditReportFetchDataMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.EditReportMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments.EditReportDeleteAttachmentsMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments.EditReportDeleteImagesMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments.EditReportDeleteSocialPostsMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments.EditReportDeleteVideosMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * These definitions exist only after the module value below is loaded into Koin, because the
 * object itself registers nothing.
 */
object CreateReportStoreModule {
    /**
     * Definitions are resolved when get() is called, not when they are declared. The order of the
     * factories therefore does not matter, and the store can be listed after the middleware it
     * depends on.
     */
    val module = module {
        factory {
            // context and converter are taken from the graph. If either has no definition in a
            // loaded module, get() fails when a store is built, not when the module loads.
            CreateReportCreateImageMiddleware(
                context = get(),
                converter = get(),
            )
        }
        // Middleware with no constructor arguments have no graph dependencies, so resolving them
        // cannot fail.
        factory {CreateReportManageSocialPostsAttachMiddleware()}
        // The reports repository is resolved separately for each middleware, so whether they share one
        // repository depends on how that repository is declared.
        factory { CreateReportAttachSocialPostMiddleware(repository = get()) }
        // Each bare get() resolves by the type of the constructor parameter it fills. Which
        // repository a middleware receives is therefore fixed by its own constructor's declared
        // type.
        factory { EditReportDeleteSocialPostsMiddleware(repository = get()) }
        factory { CreateReportFetchAddressMiddleware(repository = get()) }
        factory { CreateReportAttachImageMiddleware(repository = get()) }
        // Video creation takes only the context, while image creation above also needs a
        // converter.
        factory { CreateReportCreateVideoMiddleware(context = get()) }
        factory { CreateReportAttachVideoMiddleware(repository = get()) }
        factory { EditReportDeleteImagesMiddleware(repository = get()) }
        factory { EditReportDeleteVideosMiddleware(repository = get()) }
        // Neither this nor the social-posts attach middleware takes a repository.
        factory { EditReportDeleteAttachmentsMiddleware() }
        // Loading existing report data goes through the same repository-backed factory pattern as
        // the other edit middleware.
        factory { EditReportFetchDataMiddleware(repository = get()) }
        factory { CreateReportAttachMediaMiddleware() }
        factory { CreateReportSelectMediaMiddleware() }
        // This is the only middleware here that takes the events repository, so a store cannot be built
        // unless that repository is defined.
        factory { CreateReportEventMiddleware(repository = get()) }
        factory { CreateReportDialogsMiddleware() }
        // The main create and edit middleware both take a repository, so building a store needs it
        // even when no attachments are touched.
        factory { CreateReportMiddleware(repository = get()) }
        factory { CreateReportNavMiddleware() }
        // The store factory below resolves every middleware declared above through get(). Removing
        // any one of these definitions makes store creation fail at runtime, when the store is
        // built, rather than when the module is loaded.
        factory { EditReportMiddleware(repository = get()) }
        // The initial state is passed in as the first definition parameter
        factory { (startState: CreateReportState) ->
            CreateReportStore(
                createReportManageSocialPostsAttachMiddleware = get(),
                editReportDeleteAttachmentsMiddleware = get(),
                editReportDeleteSocialPostsMiddleware = get(),
                createReportFetchAddressMiddleware = get(),
                createReportSelectMediaMiddleware = get(),
                createReportCreateImageMiddleware = get(),
                createReportAttachImageMiddleware = get(),
                createReportCreateVideoMiddleware = get(),
                createReportAttachVideoMiddleware = get(),
                createReportAttachMediaMiddleware = get(),
                createReportAttachSocialPostMiddleware = get(),
                editReportDeleteImagesMiddleware = get(),
                editReportDeleteVideosMiddleware = get(),
                editReportFetchDataMiddleware = get(),
                createReportDialogsMiddleware = get(),
                createReportEventMiddleware = get(),
                createReportNavMiddleware = get(),
                createReportMiddleware = get(),
                editReportMiddleware = get(),
                schedulersProvider = get(),
                initialState = startState,
            )
        }
    }
}
