/*
 * Assembles the store for the report screen by handing a schedulers provider, a new
 * CreateReportReducer, nineteen middlewares and the initial state to the generic Store base class.
 * The store is typed by CreateReportState, CreateReportAction, CreateReportEvent and
 * CreateReportNavigation, the same four types the middlewares below are bound with. Each
 * middleware's bind reads the state and action streams. It may push one-off events or navigation
 * commands into the consumers it is given, and it returns further actions. Every dependency,
 * including the initial state, comes in through the constructor, so the caller decides what the
 * screen starts with.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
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
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

/**
 * The constructor parameters and the middleware set name the same nineteen middlewares, but not in
 * the same order. In the set, the attach-video middleware comes before create-video, and
 * attach-image comes after it. setOf keeps this insertion order. The reducer is built here instead
 * of being injected, so each store gets its own CreateReportReducer instance. A new middleware has
 * to be added both as a parameter and as an entry in the set. Otherwise the parameter is accepted
 * but never reaches the Store.
 */
class CreateReportStore(
    createReportManageSocialPostsAttachMiddleware: CreateReportManageSocialPostsAttachMiddleware,
    editReportDeleteAttachmentsMiddleware: EditReportDeleteAttachmentsMiddleware,
    editReportDeleteSocialPostsMiddleware: EditReportDeleteSocialPostsMiddleware,
    createReportFetchAddressMiddleware: CreateReportFetchAddressMiddleware,
    createReportSelectMediaMiddleware: CreateReportSelectMediaMiddleware,
    createReportCreateImageMiddleware: CreateReportCreateImageMiddleware,
    createReportAttachImageMiddleware: CreateReportAttachImageMiddleware,
    createReportCreateVideoMiddleware: CreateReportCreateVideoMiddleware,
    createReportAttachVideoMiddleware: CreateReportAttachVideoMiddleware,
    createReportAttachMediaMiddleware: CreateReportAttachMediaMiddleware,
    createReportAttachSocialPostMiddleware: CreateReportAttachSocialPostMiddleware,
    editReportDeleteImagesMiddleware: EditReportDeleteImagesMiddleware,
    editReportDeleteVideosMiddleware: EditReportDeleteVideosMiddleware,
    editReportFetchDataMiddleware: EditReportFetchDataMiddleware,
    createReportDialogsMiddleware: CreateReportDialogsMiddleware,
    createReportEventMiddleware: CreateReportEventMiddleware,
    createReportNavMiddleware: CreateReportNavMiddleware,
    createReportMiddleware: CreateReportMiddleware,
    editReportMiddleware: EditReportMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: CreateReportState
) : Store<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>(
    schedulersProvider,
    CreateReportReducer(),
    setOf(
        createReportManageSocialPostsAttachMiddleware,
        editReportDeleteAttachmentsMiddleware,
        editReportDeleteSocialPostsMiddleware,
        createReportFetchAddressMiddleware,
        createReportSelectMediaMiddleware,
        createReportCreateImageMiddleware,
        createReportAttachVideoMiddleware,
        createReportCreateVideoMiddleware,
        createReportAttachImageMiddleware,
        createReportAttachMediaMiddleware,
        createReportAttachSocialPostMiddleware,
        editReportDeleteImagesMiddleware,
        editReportDeleteVideosMiddleware,
        editReportFetchDataMiddleware,
        createReportDialogsMiddleware,
        createReportEventMiddleware,
        createReportNavMiddleware,
        createReportMiddleware,
        editReportMiddleware
    ),
    initialState
)
