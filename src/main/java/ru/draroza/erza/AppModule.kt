/*
 * Assembles the Koin module list for the app: an inline module exposing objects the App instance
 * holds, followed by the data layer, the activity shell, the shared utilities and one module per
 * scene. The inline definitions are lambdas, so nothing is read from app while the list is built;
 * values are fetched only when Koin resolves a type. Each + returns a new list, so every call to
 * module builds a fresh list and nothing is cached here. Scene modules follow DataModule,
 * MainModule and UtilsModule in a fixed order, and that order is what Koin receives.
 */
package ru.draroza.erza

import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.DataModule
import ru.draroza.erza.activity.ui.MainModule
import ru.draroza.screens.scenes.addressSelect.AddressSelectModule
import ru.draroza.screens.scenes.appInviteStories.appInvite.AppInviteModule
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.AppInviteOwnerModule
import ru.draroza.screens.scenes.auth.AuthModule
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.CompetitionRequestsModule
import ru.draroza.screens.scenes.competitionsStories.competitionSend.CompetitionSendModule
import ru.draroza.screens.scenes.competitionsStories.competitions.CompetitionsModule
import ru.draroza.screens.scenes.dashboard.DashboardModule
import ru.draroza.screens.scenes.dialogs.recordAudioDialog.RecordAudioDialogModule
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.RepostNewsDialogModule
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.SocialLinkDialogModule
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsModule
import ru.draroza.screens.scenes.eventsStories.similarEvents.SimilarEventsModule
import ru.draroza.screens.scenes.filters.FiltersModule
import ru.draroza.screens.scenes.friendsStories.friendRequests.FriendRequestsModule
import ru.draroza.screens.scenes.friendsStories.friends.FriendsModule
import ru.draroza.screens.scenes.home.HomeModule
import ru.draroza.screens.scenes.mediaViewer.MediaViewerModule
import ru.draroza.screens.scenes.messenger.chat.ChatModule
import ru.draroza.screens.scenes.messenger.chats.ChatsModule
import ru.draroza.screens.scenes.messenger.searchUser.SearchUserModule
import ru.draroza.screens.scenes.notifications.NotificationsModule
import ru.draroza.screens.scenes.pollStories.poll.PollModule
import ru.draroza.screens.scenes.pollStories.pollCreate.PollCreateModule
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.PollQuestionCreateModule
import ru.draroza.screens.scenes.pollStories.pollResults.PollResultsModule
import ru.draroza.screens.scenes.profileStories.myActivity.MyActivityModule
import ru.draroza.screens.scenes.profileStories.profile.ProfileModule
import ru.draroza.screens.scenes.profileStories.profileActivity.ProfileActivityModule
import ru.draroza.screens.scenes.profileStories.profileDetails.ProfileDetailsModule
import ru.draroza.screens.scenes.profileStories.profileEdit.ProfileEditModule
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicModule
import ru.draroza.screens.scenes.promotions.PromotionsModule
import ru.draroza.screens.scenes.ratingStories.rating.RatingModule
import ru.draroza.screens.scenes.ratingStories.ratingHistory.RatingHistoryModule
import ru.draroza.screens.scenes.ratingStories.usersRating.UsersRatingModule
import ru.draroza.screens.scenes.reportStories.createReport.CreateReportModule
import ru.draroza.screens.scenes.reportStories.reports.ReportsModule
import ru.draroza.screens.scenes.searchStories.search.SearchModule
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyModule
import ru.draroza.screens.scenes.socialLogin.SocialLoginModule
import ru.draroza.screens.scenes.splash.SplashModule
import ru.draroza.screens.scenes.stories.StoriesModule
import ru.draroza.screens.scenes.teamStories.teamDetails.TeamDetailsModule
import ru.draroza.screens.scenes.teamStories.teamEmpty.TeamEmptyModule
import ru.draroza.screens.scenes.teamStories.teamInvite.TeamInviteModule
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.TeamJoinRequestsModule
import ru.draroza.screens.scenes.teamStories.teamMembers.TeamMembersModule
import ru.draroza.screens.scenes.teamStories.teamMy.TeamMyModule
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicModule
import ru.draroza.screens.scenes.teamStories.teamRates.TeamRatesModule
import ru.draroza.screens.scenes.teamStories.teamSearch.TeamSearchModule
import ru.draroza.screens.scenes.testContentStories.testContent.TestContentModule
import ru.draroza.screens.scenes.testContentStories.testContentCreate.TestContentCreateModule
import ru.draroza.screens.scenes.vpsh.VpshModule
import ru.draroza.screens.utils.UtilsModule

/**
 * Holds no state of its own. Its only input is the App passed to module, and the inline
 * definitions draw on that App's router, navigator holder, Firebase messaging instance and system
 * services.
 */
object AppModule {

    /**
     * The app's own definitions, the data layer, the shell and every scene module. Router and
     * NavigatorHolder are read inside their definitions: Koin starts before Cicerone exists.
     */
    fun module(app: App): List<Module> = listOf(module {
        // single runs the lambda on the first request and keeps the result for the life of the
        // Koin container, so every consumer injects the same Router. A Router assigned to app
        // after that first request would not be picked up.
        single<Router> { app.router }
        // Cached the same way: every consumer gets the NavigatorHolder that app held when it was
        // first requested.
        single<NavigatorHolder> { app.navigatorHolder }
        // factory repeats the lookup on every injection instead of caching the manager. The cast
        // expects the input method service. A null or differently typed result would throw at
        // injection time, not later when the manager is used.
        factory { app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        // Same per-injection lookup for the connectivity service, with the same cast failure on a
        // null or mismatched result.
        factory { app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        // Also a factory, so app.firebaseMessaging is read again on each request and Koin itself
        // keeps no reference to the messaging instance.
        factory<FirebaseMessaging> { app.firebaseMessaging }
    }) + DataModule.module + MainModule.module + UtilsModule.module +
        AddressSelectModule.module +
        AppInviteModule.module +
        AppInviteOwnerModule.module +
        AuthModule.module +
        CompetitionRequestsModule.module +
        CompetitionSendModule.module +
        CompetitionsModule.module +
        DashboardModule.module +
        RecordAudioDialogModule.module +
        RepostNewsDialogModule.module +
        SocialLinkDialogModule.module +
        EventDetailsModule.module +
        SimilarEventsModule.module +
        FiltersModule.module +
        FriendRequestsModule.module +
        FriendsModule.module +
        HomeModule.module +
        MediaViewerModule.module +
        ChatModule.module +
        ChatsModule.module +
        SearchUserModule.module +
        NotificationsModule.module +
        PollModule.module +
        PollCreateModule.module +
        PollQuestionCreateModule.module +
        PollResultsModule.module +
        MyActivityModule.module +
        ProfileModule.module +
        ProfileActivityModule.module +
        ProfileDetailsModule.module +
        ProfileEditModule.module +
        ProfilePublicModule.module +
        PromotionsModule.module +
        RatingModule.module +
        RatingHistoryModule.module +
        UsersRatingModule.module +
        CreateReportModule.module +
        ReportsModule.module +
        SearchModule.module +
        SearchAnyModule.module +
        SocialLoginModule.module +
        SplashModule.module +
        StoriesModule.module +
        TeamDetailsModule.module +
        TeamEmptyModule.module +
        TeamInviteModule.module +
        TeamJoinRequestsModule.module +
        TeamMembersModule.module +
        TeamMyModule.module +
        TeamPublicModule.module +
        TeamRatesModule.module +
        TeamSearchModule.module +
        TestContentModule.module +
        TestContentCreateModule.module +
        VpshModule.module
}
