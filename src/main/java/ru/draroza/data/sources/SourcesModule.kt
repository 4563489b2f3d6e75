package ru.draroza.data.sources

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.draroza.data.sources.activity.activityLimit.ActivityLimitSource
import ru.draroza.data.sources.activity.activityLimitSet.ActivityLimitSetSource
import ru.draroza.data.sources.activity.myActivity.MyActivitySource
import ru.draroza.data.sources.activity.userActivity.UserActivitySource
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
import ru.draroza.data.sources.events.eventDislike.EventDislikeSource
import ru.draroza.data.sources.events.eventLike.EventLikeSource
import ru.draroza.data.sources.events.events.EventsSource
import ru.draroza.data.sources.events.joinEvent.JoinEventSource
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSource
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSource
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSource
import ru.draroza.data.sources.events.quizResults.QuizResultsSource
import ru.draroza.data.sources.events.repostReport.RepostReportSource
import ru.draroza.data.sources.events.repostReport.RepostReportSourceImpl
import ru.draroza.data.sources.forceUpdate.ForceUpdateSource
import ru.draroza.data.sources.forceUpdate.ForceUpdateSourceImpl
import ru.draroza.data.sources.friends.acceptRequest.AcceptFriendRequestSource
import ru.draroza.data.sources.friends.delete.FriendDeleteSource
import ru.draroza.data.sources.friends.delete.FriendDeleteSourceImpl
import ru.draroza.data.sources.friends.friendRequest.FriendRequestSendingSource
import ru.draroza.data.sources.friends.friendRequests.FriendRequestsSource
import ru.draroza.data.sources.friends.friends.FriendsSource
import ru.draroza.data.sources.friends.rejectRequest.RejectFriendRequestSource
import ru.draroza.data.sources.media.attachAudio.AttachAudioSource
import ru.draroza.data.sources.media.attachDocument.AttachDocumentSource
import ru.draroza.data.sources.media.attachImage.AttachImageSource
import ru.draroza.data.sources.media.attachVideo.AttachVideoSource
import ru.draroza.data.sources.media.deleteDocument.DeleteDocumentSource
import ru.draroza.data.sources.media.deleteImage.DeleteImageSource
import ru.draroza.data.sources.messenger.chat.ChatSource
import ru.draroza.data.sources.messenger.chatMeta.ChatMetaSource
import ru.draroza.data.sources.messenger.chats.ChatsSource
import ru.draroza.data.sources.messenger.deleteMessage.DeleteMessageSource
import ru.draroza.data.sources.messenger.editMessage.EditMessageSource
import ru.draroza.data.sources.messenger.hideMessage.HideMessageSource
import ru.draroza.data.sources.messenger.messages.MessagesSource
import ru.draroza.data.sources.messenger.newMessages.NewMessagesSource
import ru.draroza.data.sources.messenger.sendMessage.SendMessageSource
import ru.draroza.data.sources.messenger.showMessage.ShowMessageSource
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
import ru.draroza.data.sources.reports.attachMedia.attachImage.AttachReportImageSource
import ru.draroza.data.sources.reports.attachMedia.attachPost.AttachLinkSource
import ru.draroza.data.sources.reports.attachMedia.attachVideo.AttachReportVideoSource
import ru.draroza.data.sources.reports.checkLink.CheckLinkSource
import ru.draroza.data.sources.reports.create.CreateReportSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteImages.DeleteReportImagesSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteSocialPosts.DeleteReportSocialPostsSource
import ru.draroza.data.sources.reports.deleteAttachments.deleteVideos.DeleteReportVideosSource
import ru.draroza.data.sources.reports.fetchReport.FetchReportSource
import ru.draroza.data.sources.reports.getAddress.FetchAddressSource
import ru.draroza.data.sources.reports.update.UpdateReportSource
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
import ru.draroza.data.sources.stories.storyContent.StoryContentSource
import ru.draroza.data.sources.teams.join.JoinTeamSource
import ru.draroza.data.sources.teams.joinCancel.CancelJoinTeamSource
import ru.draroza.data.sources.teams.joinRequestAccept.TeamJoinRequestAcceptSource
import ru.draroza.data.sources.teams.joinRequestReject.TeamJoinRequestRejectSource
import ru.draroza.data.sources.teams.joinRequests.TeamJoinRequestsSource
import ru.draroza.data.sources.teams.leaveTeam.LeaveTeamSource
import ru.draroza.data.sources.teams.members.TeamMembersSource
import ru.draroza.data.sources.teams.membersRating.TeamMembersRatingSource
import ru.draroza.data.sources.teams.team.TeamSource
import ru.draroza.data.sources.teams.teamsRating.TeamsRatingSource
import ru.draroza.data.sources.testContent.answer.TestContentAnswerSource
import ru.draroza.data.sources.testContent.create.TestContentCreateSource
import ru.draroza.data.sources.testContent.finish.TestContentFinishSource
import ru.draroza.data.sources.vk.users.VkUsersSource
import ru.draroza.data.sources.vk.users.VkUsersSourceImpl
import ru.draroza.data.sources.vk.wallPost.VkWallPostSource
import ru.draroza.data.sources.vk.wallPost.VkWallPostSourceImpl
import ru.draroza.data.sources.vpsh.VpshTokenSource

/**
 * Holds the Koin definitions for every data source. Each entry is a factory, so nothing here is
 * shared: two consumers injecting the same source get two separate objects, and any state a source
 * keeps lives only as long as the object that received it.
 */
object SourcesModule {

  /**
   * Koin looks definitions up when something asks for them, not when this block runs. Moving lines
   * around has no effect. A source whose dependency is not declared anywhere fails when it is
   * first injected, not when the module is loaded.
   */
  val module = module {
    // With factoryOf plus bind, the source can be injected both as its Impl class and as the
    // interface after bind. Without the bind, a constructor asking for the interface type has no
    // matching definition and resolution fails. factoryOf fills every constructor parameter
    // through the graph, so adding or removing a parameter on the Impl needs no change here.
    factoryOf(::FetchSettingsSourceImpl) bind FetchSettingsSource::class
    factoryOf(::ForceUpdateSourceImpl) bind ForceUpdateSource::class
    factoryOf(::DeviceSendSourceImpl) bind DeviceSendSource::class

    factoryOf(::SearchAddressesSourceImpl) bind SearchAddressesSource::class
    factoryOf(::SearchRegionsSourceImpl) bind SearchRegionsSource::class
    factoryOf(::SearchSourceImpl) bind SearchSource::class

    // These sources have no separate interface, so each is registered only under its own class.
    // Consumers must depend on that concrete type. The lambda passes exactly one get(), whose type
    // is inferred from the constructor parameter. If the constructor gains a parameter, this line
    // has to be edited to supply it, unlike the factoryOf entries.
    factory { StoriesSource(get()) }
    factory { StoryContentSource(get()) }

    factoryOf(::ProfileAccountRestoreSourceImpl) bind ProfileAccountRestoreSource::class
    factoryOf(::ProfileAccountDeleteSourceImpl) bind ProfileAccountDeleteSource::class
    factoryOf(::ProfileUpdateAvatarSourceImpl) bind ProfileUpdateAvatarSource::class
    factoryOf(::ProfileAddressEditSourceImpl) bind ProfileAddressEditSource::class
    factoryOf(::ProfileNameCaseSourceImpl) bind ProfileNameCaseSource::class
    factoryOf(::ProfilePublicSourceImpl) bind ProfilePublicSource::class
    factoryOf(::ProfileEditSourceImpl) bind ProfileEditSource::class
    factoryOf(::ProfileSourceImpl) bind ProfileSource::class

    factoryOf(::RatingHistorySourceImpl) bind RatingHistorySource::class
    factoryOf(::UsersRatingSourceImpl) bind UsersRatingSource::class

    // Every event source is built the same way: one constructor argument, taken from the graph by
    // type. Swapping one of these to an interface means adding an Impl and a bind, or callers
    // asking for the interface will not resolve.
    factory { EventsSource(get()) }
    factory { EventLikeSource(get()) }
    factory { JoinEventSource(get()) }
    factory { LeaveEventSource(get()) }
    factory { QuizResultsSource(get()) }
    factory { PollAnswersSource(get()) }
    factory { EventDislikeSource(get()) }
    factory { EventDetailsSource(get()) }
    factory { QuizDocumentResultsSource(get()) }

    // This group mixes both styles. RepostReportSource is reachable through its interface. The
    // remaining report sources below are reachable only by their concrete classes.
    factoryOf(::RepostReportSourceImpl) bind RepostReportSource::class
    factory { DeleteReportSocialPostsSource(get()) }
    factory { DeleteReportImagesSource(get()) }
    factory { DeleteReportVideosSource(get()) }
    factory { AttachReportImageSource(get()) }
    factory { AttachReportVideoSource(get()) }
    factory { CreateReportSource(get()) }
    factory { FetchAddressSource(get()) }
    factory { UpdateReportSource(get()) }
    factory { FetchReportSource(get()) }
    factory { AttachLinkSource(get()) }
    factory { CheckLinkSource(get()) }

    // Create, answer and finish are separate factories, so they share no state with each other.
    // Anything that must be carried between steps has to be passed in by the caller or kept by a
    // shared dependency.
    factory { TestContentCreateSource(get()) }
    factory { TestContentAnswerSource(get()) }
    factory { TestContentFinishSource(get()) }

    factory { AttachImageSource(get()) }
    factory { DeleteImageSource(get()) }
    factory { AttachVideoSource(get()) }
    factory { AttachAudioSource(get()) }
    factory { AttachDocumentSource(get()) }
    factory { DeleteDocumentSource(get()) }

    // None of these are singletons. A chat, message or unread-count source holds nothing between
    // injections, so caching or listeners kept inside one instance are not seen by another.
    factory { ChatSource(get()) }
    factory { ChatsSource(get()) }
    factory { ChatMetaSource(get()) }
    factory { MessagesSource(get()) }
    factory { NewMessagesSource(get()) }
    factory { SendMessageSource(get()) }
    factory { EditMessageSource(get()) }
    factory { HideMessageSource(get()) }
    factory { ShowMessageSource(get()) }
    factory { DeleteMessageSource(get()) }
    // Registered through its interface, unlike the other messenger sources above, which are only
    // resolvable by class.
    factoryOf(::UnreadMessagesCountSourceImpl) bind UnreadMessagesCountSource::class

    factory { TeamSource(get()) }
    factory { JoinTeamSource(get()) }
    factory { LeaveTeamSource(get()) }
    factory { TeamsRatingSource(get()) }
    factory { TeamMembersSource(get()) }
    factory { CancelJoinTeamSource(get()) }
    factory { TeamJoinRequestsSource(get()) }
    factory { TeamMembersRatingSource(get()) }
    factory { TeamJoinRequestAcceptSource(get()) }
    factory { TeamJoinRequestRejectSource(get()) }

    factory { FriendsSource(get()) }
    factory { FriendRequestsSource(get()) }
    factory { RejectFriendRequestSource(get()) }
    factory { AcceptFriendRequestSource(get()) }
    factory { FriendRequestSendingSource(get()) }
    // The only friends source with an interface binding. The other five in this group are injected
    // by their concrete class.
    factoryOf(::FriendDeleteSourceImpl) bind FriendDeleteSource::class

    factory { MyActivitySource(get()) }
    factory { UserActivitySource(get()) }
    factory { ActivityLimitSource(get()) }
    factory { ActivityLimitSetSource(get()) }

    // VpshTokenSource gets a new instance per injection like every other source here. Any token it
    // holds in a field is therefore not shared across consumers.
    factory { VpshTokenSource(get()) }

    // ReferralUsersFetchSource is resolvable by class only, while the two referer sources below
    // are resolvable by their interfaces.
    factory { ReferralUsersFetchSource(get()) }
    factoryOf(::RefererSourceImpl) bind RefererSource::class
    factoryOf(::RefererUpdateSourceImpl) bind RefererUpdateSource::class

    factoryOf(::VkWallPostSourceImpl) bind VkWallPostSource::class
    factoryOf(::VkUsersSourceImpl) bind VkUsersSource::class
    factoryOf(::RepostingPermissionSourceImpl) bind RepostingPermissionSource::class
    factoryOf(::VkBindingSourceImpl) bind VkBindingSource::class

    factoryOf(::NotificationsSourceImpl) bind NotificationsSource::class

    factoryOf(::LocationAttachSourceImpl) bind LocationAttachSource::class
    factoryOf(::PushConfirmSourceImpl) bind PushConfirmSource::class

    factoryOf(::PromotionsSourceImpl) bind PromotionsSource::class

    // All competition sources use factoryOf with bind. Their constructors may take any number of
    // graph-provided parameters, and each must be injected through the interface or the Impl
    // class, both of which resolve to a fresh object.
    factoryOf(::CompetitionChallengeSendSourceImpl) bind CompetitionChallengeSendSource::class
    factoryOf(::CompetitionRequestAcceptSourceImpl) bind CompetitionRequestAcceptSource::class
    factoryOf(::CompetitionRequestRejectSourceImpl) bind CompetitionRequestRejectSource::class
    factoryOf(::CompetitionMyRequestsSourceImpl) bind CompetitionMyRequestsSource::class
    factoryOf(::CompetitionRequestsSourceImpl) bind CompetitionRequestsSource::class
    factoryOf(::CompetitionStatusSourceImpl) bind CompetitionStatusSource::class
    factoryOf(::CompetitionsSourceImpl) bind CompetitionsSource::class
  }
}
