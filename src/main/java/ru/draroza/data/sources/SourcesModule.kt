/*
 * Registers with the Koin dependency container a way to build each data-source interface imported
 * here, grouped by feature, so other code can ask Koin for an interface and get a matching Impl
 * without constructing it itself. Every entry is a factory, so each request builds a fresh
 * instance and no source object is shared between callers. Two styles appear. factoryOf with bind
 * derives the constructor call from a constructor reference and registers both the Impl class and
 * the interface, while factory<X> with an explicit lambda registers only the interface. Nothing is
 * built at declaration time; an entry runs only when a consumer resolves it after the module has
 * been loaded.
 */
package ru.draroza.data.sources

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.draroza.data.sources.activity.activityLimit.ActivityLimitSource
import ru.draroza.data.sources.activity.activityLimit.ActivityLimitSourceImpl
import ru.draroza.data.sources.activity.activityLimitSet.ActivityLimitSetSource
import ru.draroza.data.sources.activity.activityLimitSet.ActivityLimitSetSourceImpl
import ru.draroza.data.sources.activity.myActivity.MyActivitySource
import ru.draroza.data.sources.activity.myActivity.MyActivitySourceImpl
import ru.draroza.data.sources.activity.userActivity.UserActivitySource
import ru.draroza.data.sources.activity.userActivity.UserActivitySourceImpl
import ru.draroza.data.sources.competitions.active.CompetitionsSource
import ru.draroza.data.sources.competitions.active.CompetitionsSourceImpl
import ru.draroza.data.sources.competitions.challengeSend.CompetitionChallengeSendSource
import ru.draroza.data.sources.competitions.challengeSend.CompetitionChallengeSendSourceImpl
import ru.draroza.data.sources.competitions.myRequests.CompetitionMyRequestsSource
import ru.draroza.data.sources.competitions.myRequests.CompetitionMyRequestsSourceImpl
import ru.draroza.data.sources.competitions.requestAccept.CompetitionRequestAcceptSource
import ru.draroza.data.sources.competitions.requestAccept.CompetitionRequestAcceptSourceImpl
import ru.draroza.data.sources.competitions.requestReject.CompetitionRequestRejectSource
import ru.draroza.data.sources.competitions.requestReject.CompetitionRequestRejectSourceImpl
import ru.draroza.data.sources.competitions.requests.CompetitionRequestsSource
import ru.draroza.data.sources.competitions.requests.CompetitionRequestsSourceImpl
import ru.draroza.data.sources.competitions.status.CompetitionStatusSource
import ru.draroza.data.sources.competitions.status.CompetitionStatusSourceImpl
import ru.draroza.data.sources.device.DeviceSendSource
import ru.draroza.data.sources.device.DeviceSendSourceImpl
import ru.draroza.data.sources.events.eventDetails.EventDetailsSource
import ru.draroza.data.sources.events.eventDetails.EventDetailsSourceImpl
import ru.draroza.data.sources.events.eventDislike.EventDislikeSource
import ru.draroza.data.sources.events.eventDislike.EventDislikeSourceImpl
import ru.draroza.data.sources.events.eventLike.EventLikeSource
import ru.draroza.data.sources.events.eventLike.EventLikeSourceImpl
import ru.draroza.data.sources.events.events.EventsSource
import ru.draroza.data.sources.events.events.EventsSourceImpl
import ru.draroza.data.sources.events.joinEvent.JoinEventSource
import ru.draroza.data.sources.events.joinEvent.JoinEventSourceImpl
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSource
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSourceImpl
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSource
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSourceImpl
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSource
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSourceImpl
import ru.draroza.data.sources.events.quizResults.QuizResultsSource
import ru.draroza.data.sources.events.quizResults.QuizResultsSourceImpl
import ru.draroza.data.sources.events.repostReport.RepostReportSource
import ru.draroza.data.sources.events.repostReport.RepostReportSourceImpl
import ru.draroza.data.sources.forceUpdate.ForceUpdateSource
import ru.draroza.data.sources.forceUpdate.ForceUpdateSourceImpl
import ru.draroza.data.sources.friends.acceptRequest.AcceptFriendRequestSource
import ru.draroza.data.sources.friends.acceptRequest.AcceptFriendRequestSourceImpl
import ru.draroza.data.sources.friends.delete.FriendDeleteSource
import ru.draroza.data.sources.friends.delete.FriendDeleteSourceImpl
import ru.draroza.data.sources.friends.friendRequest.FriendRequestSendingSource
import ru.draroza.data.sources.friends.friendRequest.FriendRequestSendingSourceImpl
import ru.draroza.data.sources.friends.friendRequests.FriendRequestsSource
import ru.draroza.data.sources.friends.friendRequests.FriendRequestsSourceImpl
import ru.draroza.data.sources.friends.friends.FriendsSource
import ru.draroza.data.sources.friends.friends.FriendsSourceImpl
import ru.draroza.data.sources.friends.rejectRequest.RejectFriendRequestSource
import ru.draroza.data.sources.friends.rejectRequest.RejectFriendRequestSourceImpl
import ru.draroza.data.sources.media.attachAudio.AttachAudioSource
import ru.draroza.data.sources.media.attachAudio.AttachAudioSourceImpl
import ru.draroza.data.sources.media.attachDocument.AttachDocumentSource
import ru.draroza.data.sources.media.attachDocument.AttachDocumentSourceImpl
import ru.draroza.data.sources.media.attachImage.AttachImageSource
import ru.draroza.data.sources.media.attachImage.AttachImageSourceImpl
import ru.draroza.data.sources.media.attachVideo.AttachVideoSource
import ru.draroza.data.sources.media.attachVideo.AttachVideoSourceImpl
import ru.draroza.data.sources.media.deleteDocument.DeleteDocumentSource
import ru.draroza.data.sources.media.deleteDocument.DeleteDocumentSourceImpl
import ru.draroza.data.sources.media.deleteImage.DeleteImageSource
import ru.draroza.data.sources.media.deleteImage.DeleteImageSourceImpl
import ru.draroza.data.sources.messenger.chat.ChatSource
import ru.draroza.data.sources.messenger.chat.ChatSourceImpl
import ru.draroza.data.sources.messenger.chatMeta.ChatMetaSource
import ru.draroza.data.sources.messenger.chatMeta.ChatMetaSourceImpl
import ru.draroza.data.sources.messenger.chats.ChatsSource
import ru.draroza.data.sources.messenger.chats.ChatsSourceImpl
import ru.draroza.data.sources.messenger.deleteMessage.DeleteMessageSource
import ru.draroza.data.sources.messenger.deleteMessage.DeleteMessageSourceImpl
import ru.draroza.data.sources.messenger.editMessage.EditMessageSource
import ru.draroza.data.sources.messenger.editMessage.EditMessageSourceImpl
import ru.draroza.data.sources.messenger.hideMessage.HideMessageSource
import ru.draroza.data.sources.messenger.hideMessage.HideMessageSourceImpl
import ru.draroza.data.sources.messenger.messages.MessagesSource
import ru.draroza.data.sources.messenger.messages.MessagesSourceImpl
import ru.draroza.data.sources.messenger.newMessages.NewMessagesSource
import ru.draroza.data.sources.messenger.newMessages.NewMessagesSourceImpl
import ru.draroza.data.sources.messenger.sendMessage.SendMessageSource
import ru.draroza.data.sources.messenger.sendMessage.SendMessageSourceImpl
import ru.draroza.data.sources.messenger.showMessage.ShowMessageSource
import ru.draroza.data.sources.messenger.showMessage.ShowMessageSourceImpl
import ru.draroza.data.sources.messenger.unreadMessagesCount.UnreadMessagesCountSource
import ru.draroza.data.sources.messenger.unreadMessagesCount.UnreadMessagesCountSourceImpl
import ru.draroza.data.sources.notifications.NotificationsSource
import ru.draroza.data.sources.notifications.NotificationsSourceImpl
import ru.draroza.data.sources.profile.accountDelete.ProfileAccountDeleteSource
import ru.draroza.data.sources.profile.accountDelete.ProfileAccountDeleteSourceImpl
import ru.draroza.data.sources.profile.accountRestore.ProfileAccountRestoreSource
import ru.draroza.data.sources.profile.accountRestore.ProfileAccountRestoreSourceImpl
import ru.draroza.data.sources.profile.addressEdit.ProfileAddressEditSource
import ru.draroza.data.sources.profile.addressEdit.ProfileAddressEditSourceImpl
import ru.draroza.data.sources.profile.nameCase.ProfileNameCaseSource
import ru.draroza.data.sources.profile.nameCase.ProfileNameCaseSourceImpl
import ru.draroza.data.sources.profile.profile.ProfileSource
import ru.draroza.data.sources.profile.profile.ProfileSourceImpl
import ru.draroza.data.sources.profile.profileEdit.ProfileEditSource
import ru.draroza.data.sources.profile.profileEdit.ProfileEditSourceImpl
import ru.draroza.data.sources.profile.profilePublic.ProfilePublicSource
import ru.draroza.data.sources.profile.profilePublic.ProfilePublicSourceImpl
import ru.draroza.data.sources.profile.profileUpdateAvatar.ProfileUpdateAvatarSource
import ru.draroza.data.sources.profile.profileUpdateAvatar.ProfileUpdateAvatarSourceImpl
import ru.draroza.data.sources.promotions.PromotionsSource
import ru.draroza.data.sources.promotions.PromotionsSourceImpl
import ru.draroza.data.sources.push.confirm.PushConfirmSource
import ru.draroza.data.sources.push.confirm.PushConfirmSourceImpl
import ru.draroza.data.sources.push.locationAttach.LocationAttachSource
import ru.draroza.data.sources.push.locationAttach.LocationAttachSourceImpl
import ru.draroza.data.sources.rating.history.RatingHistorySource
import ru.draroza.data.sources.rating.history.RatingHistorySourceImpl
import ru.draroza.data.sources.rating.users.UsersRatingSource
import ru.draroza.data.sources.rating.users.UsersRatingSourceImpl
import ru.draroza.data.sources.referrals.referer.RefererSource
import ru.draroza.data.sources.referrals.referer.RefererSourceImpl
import ru.draroza.data.sources.referrals.refererUpdate.RefererUpdateSource
import ru.draroza.data.sources.referrals.refererUpdate.RefererUpdateSourceImpl
import ru.draroza.data.sources.referrals.referralUser.ReferralUsersFetchSource
import ru.draroza.data.sources.referrals.referralUser.ReferralUsersFetchSourceImpl
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSource
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSourceImpl
import ru.draroza.data.sources.reports.attachMedia.attachPost.AttachLinkSource
import ru.draroza.data.sources.reports.attachMedia.attachPost.AttachLinkSourceImpl
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSource
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSourceImpl
import ru.draroza.data.sources.reports.checkLink.CheckLinkSource
import ru.draroza.data.sources.reports.checkLink.CheckLinkSourceImpl
import ru.draroza.data.sources.reports.create.CreateReportSource
import ru.draroza.data.sources.reports.create.CreateReportSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSourceImpl
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSourceImpl
import ru.draroza.data.sources.reports.fetchReport.FetchReportSource
import ru.draroza.data.sources.reports.fetchReport.FetchReportSourceImpl
import ru.draroza.data.sources.reports.getAddress.FetchAddressSource
import ru.draroza.data.sources.reports.getAddress.FetchAddressSourceImpl
import ru.draroza.data.sources.reports.update.UpdateReportSource
import ru.draroza.data.sources.reports.update.UpdateReportSourceImpl
import ru.draroza.data.sources.search.addresses.SearchAddressesSource
import ru.draroza.data.sources.search.addresses.SearchAddressesSourceImpl
import ru.draroza.data.sources.search.all.SearchSource
import ru.draroza.data.sources.search.all.SearchSourceImpl
import ru.draroza.data.sources.search.regions.SearchRegionsSource
import ru.draroza.data.sources.search.regions.SearchRegionsSourceImpl
import ru.draroza.data.sources.settings.FetchSettingsSource
import ru.draroza.data.sources.settings.FetchSettingsSourceImpl
import ru.draroza.data.sources.social.repostingPermission.RepostingPermissionSource
import ru.draroza.data.sources.social.repostingPermission.RepostingPermissionSourceImpl
import ru.draroza.data.sources.social.vkBinding.VkBindingSource
import ru.draroza.data.sources.social.vkBinding.VkBindingSourceImpl
import ru.draroza.data.sources.stories.storiesHeader.StoriesSource
import ru.draroza.data.sources.stories.storiesHeader.StoriesSourceImpl
import ru.draroza.data.sources.stories.storyContent.StoryContentSource
import ru.draroza.data.sources.stories.storyContent.StoryContentSourceImpl
import ru.draroza.data.sources.teams.join.JoinTeamSource
import ru.draroza.data.sources.teams.join.JoinTeamSourceImpl
import ru.draroza.data.sources.teams.joinCancel.CancelJoinTeamSource
import ru.draroza.data.sources.teams.joinCancel.CancelJoinTeamSourceImpl
import ru.draroza.data.sources.teams.joinRequestAccept.TeamJoinRequestAcceptSource
import ru.draroza.data.sources.teams.joinRequestAccept.TeamJoinRequestAcceptSourceImpl
import ru.draroza.data.sources.teams.joinRequestReject.TeamJoinRequestRejectSource
import ru.draroza.data.sources.teams.joinRequestReject.TeamJoinRequestRejectSourceImpl
import ru.draroza.data.sources.teams.joinRequests.TeamJoinRequestsSource
import ru.draroza.data.sources.teams.joinRequests.TeamJoinRequestsSourceImpl
import ru.draroza.data.sources.teams.leaveTeam.LeaveTeamSource
import ru.draroza.data.sources.teams.leaveTeam.LeaveTeamSourceImpl
import ru.draroza.data.sources.teams.members.TeamMembersSource
import ru.draroza.data.sources.teams.members.TeamMembersSourceImpl
import ru.draroza.data.sources.teams.membersRating.TeamMembersRatingSource
import ru.draroza.data.sources.teams.membersRating.TeamMembersRatingSourceImpl
import ru.draroza.data.sources.teams.team.TeamSource
import ru.draroza.data.sources.teams.team.TeamSourceImpl
import ru.draroza.data.sources.teams.teamsRating.TeamsRatingSource
import ru.draroza.data.sources.teams.teamsRating.TeamsRatingSourceImpl
import ru.draroza.data.sources.testContent.answer.TestContentAnswerSource
import ru.draroza.data.sources.testContent.answer.TestContentAnswerSourceImpl
import ru.draroza.data.sources.testContent.create.TestContentCreateSource
import ru.draroza.data.sources.testContent.create.TestContentCreateSourceImpl
import ru.draroza.data.sources.testContent.finish.TestContentFinishSource
import ru.draroza.data.sources.testContent.finish.TestContentFinishSourceImpl
import ru.draroza.data.sources.vk.users.VkUsersSource
import ru.draroza.data.sources.vk.users.VkUsersSourceImpl
import ru.draroza.data.sources.vk.wallPost.VkWallPostSource
import ru.draroza.data.sources.vk.wallPost.VkWallPostSourceImpl
import ru.draroza.data.sources.vpsh.VpshTokenSource
import ru.draroza.data.sources.vpsh.VpshTokenSourceImpl

/**
 * As a Kotlin object, SourcesModule is initialised once, on first access, so the module block
 * below is evaluated a single time and every later read of SourcesModule.module returns that same
 * Module instance.
 */
object SourcesModule {

  /**
   * Definitions inside module are only recorded, not executed, so their order carries no meaning.
   * An entry may depend on a type registered further down or in another module. Whether a
   * dependency exists is checked only when something is resolved: a missing type then fails with
   * Koin's NoBeanDefFoundException at that call, not when the module is declared. Each imported
   * interface is registered exactly once in this block.
   */
  val module = module {
    // factoryOf(::X) takes the constructor reference and calls get() for each parameter, using
    // that parameter's type. Adding, removing or reordering constructor parameters therefore needs
    // no change here, as long as every parameter type is registered in some loaded module. bind
    // adds the interface as a secondary type of the same definition, so both
    // get<FetchSettingsSource>() and get<FetchSettingsSourceImpl>() return a new
    // FetchSettingsSourceImpl.
    factoryOf(::FetchSettingsSourceImpl) bind FetchSettingsSource::class
    factoryOf(::ForceUpdateSourceImpl) bind ForceUpdateSource::class
    // Like every entry here this is a factory, not a single. A consumer that stores the resolved
    // DeviceSendSource in a field keeps using that one object, but a second consumer resolving it
    // separately gets its own.
    factoryOf(::DeviceSendSourceImpl) bind DeviceSendSource::class

    // The search sources resolve independently of one another; none of these entries refers to
    // another registered source, so the lines within this group can be reordered freely.
    factoryOf(::SearchAddressesSourceImpl) bind SearchAddressesSource::class
    factoryOf(::SearchRegionsSourceImpl) bind SearchRegionsSource::class
    factoryOf(::SearchSourceImpl) bind SearchSource::class

    // Because of factory scope, any state an Impl keeps in its own fields lives only as long as
    // the consumer that asked for it. Sharing such state across consumers would take a single
    // definition instead.
    factoryOf(::StoriesSourceImpl) bind StoriesSource::class
    factoryOf(::StoryContentSourceImpl) bind StoryContentSource::class

    // Eight profile sources are registered in this group, all in the factoryOf-with-bind style.
    // Each one can therefore be injected either by its interface or by its Impl class.
    factoryOf(::ProfileAccountRestoreSourceImpl) bind ProfileAccountRestoreSource::class
    factoryOf(::ProfileAccountDeleteSourceImpl) bind ProfileAccountDeleteSource::class
    factoryOf(::ProfileUpdateAvatarSourceImpl) bind ProfileUpdateAvatarSource::class
    factoryOf(::ProfileAddressEditSourceImpl) bind ProfileAddressEditSource::class
    factoryOf(::ProfileNameCaseSourceImpl) bind ProfileNameCaseSource::class
    factoryOf(::ProfilePublicSourceImpl) bind ProfilePublicSource::class
    factoryOf(::ProfileEditSourceImpl) bind ProfileEditSource::class
    factoryOf(::ProfileSourceImpl) bind ProfileSource::class

    // The two rating sources follow the same pattern. Injecting UsersRatingSource twice, for
    // example in two view models, yields two distinct UsersRatingSourceImpl objects.
    factoryOf(::RatingHistorySourceImpl) bind RatingHistorySource::class
    factoryOf(::UsersRatingSourceImpl) bind UsersRatingSource::class

    // Each Impl takes two constructor arguments that get() resolves by their parameter types. Only
    // the interface type is bound, so callers have to ask for the interface; asking for the Impl
    // class finds no definition.
    factory<EventsSource> { EventsSourceImpl(get(), get()) }
    // These lambdas spell out the constructor call. If an Impl constructor gains or loses a
    // parameter, compilation breaks on its line until the get() count is updated. The factoryOf
    // entries elsewhere follow constructor changes without edits.
    factory<EventLikeSource> { EventLikeSourceImpl(get(), get()) }
    factory<JoinEventSource> { JoinEventSourceImpl(get(), get()) }
    factory<LeaveEventSource> { LeaveEventSourceImpl(get(), get()) }
    factory<QuizResultsSource> { QuizResultsSourceImpl(get(), get()) }
    factory<PollAnswersSource> { PollAnswersSourceImpl(get(), get()) }
    factory<EventDislikeSource> { EventDislikeSourceImpl(get(), get()) }
    factory<EventDetailsSource> { EventDetailsSourceImpl(get(), get()) }
    // Each get() takes its type from the constructor parameter in the same position. Two
    // parameters of the same type are resolved separately, each by its own get() call.
    factory<QuizDocumentResultsSource> { QuizDocumentResultsSourceImpl(get(), get()) }

    // This group mixes both styles. The factoryOf entries resolve as their interface and as their
    // Impl class; the factory<X> entries, as in the event sources above, only as the interface.
    factoryOf(::RepostReportSourceImpl) bind RepostReportSource::class
    // Asking Koin for DeleteReportSocialPostsSourceImpl directly fails here, while a neighbouring
    // get<FetchReportSourceImpl>() succeeds. That difference comes purely from the registration
    // style, not from the classes.
    factory<DeleteReportSocialPostsSource> { DeleteReportSocialPostsSourceImpl(get(), get()) }
    factory<DeleteReportImagesSource> { DeleteReportImagesSourceImpl(get(), get()) }
    factory<DeleteReportVideosSource> { DeleteReportVideosSourceImpl(get(), get()) }
    factory<AttachReportImageSource> { AttachReportImageSourceImpl(get(), get()) }
    factory<AttachReportVideoSource> { AttachReportVideoSourceImpl(get(), get()) }
    // CreateReportSource is the last report entry written as a lambda. The entries after it in
    // this group go back to factoryOf with bind.
    factory<CreateReportSource> { CreateReportSourceImpl(get(), get()) }
    // Rewriting an entry from factory<X> to factoryOf with bind keeps interface lookups working
    // and adds lookups by the Impl class. The reverse rewrite removes the Impl lookup and breaks
    // any consumer that injects the concrete class.
    factoryOf(::FetchAddressSourceImpl) bind FetchAddressSource::class
    factoryOf(::UpdateReportSourceImpl) bind UpdateReportSource::class
    factoryOf(::FetchReportSourceImpl) bind FetchReportSource::class
    factoryOf(::AttachLinkSourceImpl) bind AttachLinkSource::class
    // CheckLinkSource and AttachLinkSource are separate definitions with no link between them in
    // this module. Any sequence in which a consumer calls them is kept by that consumer.
    factoryOf(::CheckLinkSourceImpl) bind CheckLinkSource::class

    // The three test-content sources are registered independently, so a flow that creates, answers
    // and finishes receives a separate object for each step. Nothing in these definitions ties the
    // steps together or enforces their order.
    factoryOf(::TestContentCreateSourceImpl) bind TestContentCreateSource::class
    factoryOf(::TestContentAnswerSourceImpl) bind TestContentAnswerSource::class
    factoryOf(::TestContentFinishSourceImpl) bind TestContentFinishSource::class

    // All six media sources use factoryOf with bind, so their constructor parameters are resolved
    // by type from whatever modules are loaded alongside this one.
    factoryOf(::AttachImageSourceImpl) bind AttachImageSource::class
    factoryOf(::DeleteImageSourceImpl) bind DeleteImageSource::class
    factoryOf(::AttachVideoSourceImpl) bind AttachVideoSource::class
    factoryOf(::AttachAudioSourceImpl) bind AttachAudioSource::class
    factoryOf(::AttachDocumentSourceImpl) bind AttachDocumentSource::class
    factoryOf(::DeleteDocumentSourceImpl) bind DeleteDocumentSource::class

    // Eleven messenger sources are registered in this group. MessagesSource and NewMessagesSource
    // are distinct types with distinct Impl classes, so resolving one never returns the other.
    factoryOf(::ChatSourceImpl) bind ChatSource::class
    factoryOf(::ChatsSourceImpl) bind ChatsSource::class
    factoryOf(::ChatMetaSourceImpl) bind ChatMetaSource::class
    factoryOf(::MessagesSourceImpl) bind MessagesSource::class
    factoryOf(::NewMessagesSourceImpl) bind NewMessagesSource::class
    factoryOf(::SendMessageSourceImpl) bind SendMessageSource::class
    factoryOf(::EditMessageSourceImpl) bind EditMessageSource::class
    factoryOf(::HideMessageSourceImpl) bind HideMessageSource::class
    factoryOf(::ShowMessageSourceImpl) bind ShowMessageSource::class
    factoryOf(::DeleteMessageSourceImpl) bind DeleteMessageSource::class
    factoryOf(::UnreadMessagesCountSourceImpl) bind UnreadMessagesCountSource::class

    // Ten team sources are registered here. The join, cancel, accept and reject sources each get
    // their own definition, so swapping the Impl for one of them leaves the others untouched.
    factoryOf(::TeamSourceImpl) bind TeamSource::class
    factoryOf(::JoinTeamSourceImpl) bind JoinTeamSource::class
    factoryOf(::LeaveTeamSourceImpl) bind LeaveTeamSource::class
    factoryOf(::TeamsRatingSourceImpl) bind TeamsRatingSource::class
    factoryOf(::TeamMembersSourceImpl) bind TeamMembersSource::class
    factoryOf(::CancelJoinTeamSourceImpl) bind CancelJoinTeamSource::class
    factoryOf(::TeamJoinRequestsSourceImpl) bind TeamJoinRequestsSource::class
    factoryOf(::TeamMembersRatingSourceImpl) bind TeamMembersRatingSource::class
    factoryOf(::TeamJoinRequestAcceptSourceImpl) bind TeamJoinRequestAcceptSource::class
    factoryOf(::TeamJoinRequestRejectSourceImpl) bind TeamJoinRequestRejectSource::class

    // Each friend source is bound to its own interface. Replacing FriendsSourceImpl with another
    // class only requires changing the constructor reference on its line, as long as the new class
    // implements FriendsSource.
    factoryOf(::FriendsSourceImpl) bind FriendsSource::class
    factoryOf(::FriendRequestsSourceImpl) bind FriendRequestsSource::class
    factoryOf(::RejectFriendRequestSourceImpl) bind RejectFriendRequestSource::class
    factoryOf(::AcceptFriendRequestSourceImpl) bind AcceptFriendRequestSource::class
    factoryOf(::FriendRequestSendingSourceImpl) bind FriendRequestSendingSource::class
    factoryOf(::FriendDeleteSourceImpl) bind FriendDeleteSource::class

    // ActivityLimitSource and ActivityLimitSetSource are separate types, so a consumer that needs
    // both must inject both. Each injection is a fresh factory instance.
    factoryOf(::MyActivitySourceImpl) bind MyActivitySource::class
    factoryOf(::UserActivitySourceImpl) bind UserActivitySource::class
    factoryOf(::ActivityLimitSourceImpl) bind ActivityLimitSource::class
    factoryOf(::ActivityLimitSetSourceImpl) bind ActivityLimitSetSource::class

    // VpshTokenSource is registered the same way as the others: a new VpshTokenSourceImpl is built
    // on every resolution, and it can be looked up by either type.
    factoryOf(::VpshTokenSourceImpl) bind VpshTokenSource::class

    // The three referral sources are independent definitions. Adding a fourth one means importing
    // both the interface and the Impl at the top and adding one line in the same style.
    factoryOf(::ReferralUsersFetchSourceImpl) bind ReferralUsersFetchSource::class
    factoryOf(::RefererSourceImpl) bind RefererSource::class
    factoryOf(::RefererUpdateSourceImpl) bind RefererUpdateSource::class

    // The VK-related sources, together with the two social sources that follow, are plain
    // factories with no qualifiers. Requesting one of these interfaces always resolves to the one
    // Impl class listed here.
    factoryOf(::VkWallPostSourceImpl) bind VkWallPostSource::class
    factoryOf(::VkUsersSourceImpl) bind VkUsersSource::class
    factoryOf(::RepostingPermissionSourceImpl) bind RepostingPermissionSource::class
    factoryOf(::VkBindingSourceImpl) bind VkBindingSource::class

    // NotificationsSource stands alone in its group. Removing this line makes every consumer that
    // resolves NotificationsSource fail at the moment of resolution, not when the module is
    // declared.
    factoryOf(::NotificationsSourceImpl) bind NotificationsSource::class

    // The two push sources share nothing through Koin. Each resolution constructs its Impl afresh
    // with its own resolved constructor arguments.
    factoryOf(::LocationAttachSourceImpl) bind LocationAttachSource::class
    factoryOf(::PushConfirmSourceImpl) bind PushConfirmSource::class

    // PromotionsSource is registered on its own. The blank lines between groups only aid reading
    // and have no effect on Koin.
    factoryOf(::PromotionsSourceImpl) bind PromotionsSource::class

    // The seven competition sources close the module. Like all factoryOf entries, each one is
    // reachable through both its interface and its Impl class.
    factoryOf(::CompetitionChallengeSendSourceImpl) bind CompetitionChallengeSendSource::class
    factoryOf(::CompetitionRequestAcceptSourceImpl) bind CompetitionRequestAcceptSource::class
    factoryOf(::CompetitionRequestRejectSourceImpl) bind CompetitionRequestRejectSource::class
    factoryOf(::CompetitionMyRequestsSourceImpl) bind CompetitionMyRequestsSource::class
    factoryOf(::CompetitionRequestsSourceImpl) bind CompetitionRequestsSource::class
    factoryOf(::CompetitionStatusSourceImpl) bind CompetitionStatusSource::class
    // This is the module's final definition. Any source added after it follows the same rule: it
    // must not reuse an interface already bound above, because each interface here has exactly one
    // entry.
    factoryOf(::CompetitionsSourceImpl) bind CompetitionsSource::class
  }
}
