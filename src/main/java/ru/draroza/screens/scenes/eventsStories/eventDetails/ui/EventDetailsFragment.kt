/*
 * Shows one event's details screen. It renders each new EventDetailsState into the bound views and
 * turns every tap, list-item click and repost-dialog result into an EventDetailsAction sent to the
 * view model. One-off EventDetailsEvents are handled separately: snackbars, the share chooser,
 * clipboard copies and calendar intents. The two list adapters live only between initUi and
 * onDestroyView, so render reaches them through safe calls. The cover image always loads into one
 * shared Glide target, and the event id given to newInstance reaches the view model as its
 * starting state.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.ReactionType
import ru.draroza.mvi.base.BaseView
import ru.draroza.screens.R
import ru.draroza.screens.base.BaseFragment
import ru.draroza.screens.base.WindowFlagsOptions
import ru.draroza.screens.databinding.FragmentEventDetailsBinding
import ru.draroza.screens.extensions.applyTopBottomInsets
import ru.draroza.screens.extensions.checkUserCanCreateReport
import ru.draroza.screens.extensions.isPassed
import ru.draroza.screens.extensions.stateArgs
import ru.draroza.screens.extensions.transform
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.RepostNewsDialogListener
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsModule
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.models.RepostNewsData
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction.*
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.EventMediaAdapter
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.adapters.RelatedEventsAdapter
import ru.draroza.screens.scenes.home.store.models.EventType
import ru.draroza.screens.scenes.home.store.models.TagsContainerViewType
import ru.draroza.screens.scenes.home.store.models.ViewType
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations
import java.util.Date

class EventDetailsFragment : BaseFragment<
        EventDetailsState,
        EventDetailsAction,
        EventDetailsEvent,
        EventDetailsNavigation,
        EventDetailsStateParcelable,
        EventDetailsViewModel,
        FragmentEventDetailsBinding>(), RepostNewsDialogListener {

    /**
     * Nullable because the adapter is built in initUi and dropped in onDestroyView; while it is
     * null, setItems calls in render do nothing.
     */
    private var mediaAdapter: EventMediaAdapter? = null
    private var relatedEventsAdapter: RelatedEventsAdapter? = null

    /**
     * One target is reused for every render. A new load into it replaces the previous request on
     * the same target. onLoadCleared takes the cleared cover out of the view while it still exists.
     */
    private val customCoverTarget = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.cover.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            if (view != null) {
                binding.cover.setImageDrawable(placeholder)
            }
        }
    }

    /**
     * Passes the fragment's current state to the Koin view-model definition as a parameter, so the
     * view model starts from the arguments set by newInstance.
     */
    override fun provideViewModel(): EventDetailsViewModel {
        return getViewModel {
            parametersOf(state)
        }
    }

    override fun provideBaseView(): BaseView<
            EventDetailsState,
            EventDetailsAction,
            EventDetailsEvent,
            EventDetailsNavigation,
            EventDetailsStateParcelable,
            EventDetailsViewModel> {
        // The base view is looked up in this fragment's Koin scope by the module's qualifier, not
        // built here.
        return getKoinScope().get(qualifier = EventDetailsModule.qualifier)
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEventDetailsBinding {
        // attachToParent is false because the fragment returns the root view and the container
        // attaches it itself.
        return FragmentEventDetailsBinding.inflate(inflater, container, false)
    }

    override fun setupWindowFlags() {
        // Both color arguments are white.
        WindowFlagsOptions(
            ru.draroza.design.R.color.white,
            ru.draroza.design.R.color.white
        ).setupWindowFlags(requireActivity().window)
    }

    /**
     * Clears the adapter fields before the base teardown, so they do not outlive the destroyed
     * view's RecyclerViews.
     */
    override fun onDestroyView() {
        relatedEventsAdapter = null
        mediaAdapter = null
        super.onDestroyView()
    }

    /**
     * Each listener only dispatches an action and changes no views directly; what the user sees
     * changes only when a new state comes back through render.
     */
    override fun initUi() {
        // Apply system window insets to the root view
        view?.applyTopBottomInsets()

        // Item callbacks pass the clicked item on inside the action, so the view model decides
        // what to open.
        relatedEventsAdapter = RelatedEventsAdapter { viewModel.dispatch(OnRelatedEventClick(it)) }
        mediaAdapter = EventMediaAdapter(
            { viewModel.dispatch(OnImageClick(it)) },
            { viewModel.dispatch(OnVideoClick(it)) }
        )

        binding.createTestContent.setOnClickListener { viewModel.dispatch(OnCreateTestContentClick) }
        binding.pollResultsButton.setOnClickListener { viewModel.dispatch(OnPollResultsButtonClick) }
        binding.similarEventsTitle.setOnClickListener { viewModel.dispatch(OnSimilarEventsClick) }
        binding.testContent.setOnClickListener { viewModel.dispatch(OnTestContentButtonClick) }
        binding.downloadLabel.setOnClickListener { viewModel.dispatch(OnDownloadCoverClick) }
        binding.similarNews.setOnClickListener { viewModel.dispatch(OnSimilarNewsClick) }
        binding.calendarButton.setOnClickListener { viewModel.dispatch(OnCalendarClick) }
        binding.pollButton.setOnClickListener { viewModel.dispatch(OnPollButtonClick) }
        binding.membersView.setOnClickListener { viewModel.dispatch(OnMembersClick) }
        binding.ratingLabel.setOnClickListener { viewModel.dispatch(EventDetailsAction.OnRatingClick) }
        binding.shareButton.setOnClickListener { viewModel.dispatch(OnShareClick) }
        binding.likeButton.setOnClickListener { viewModel.dispatch(OnLikeClick) }
        binding.leave.setOnClickListener { viewModel.dispatch(OnLeaveClick) }
        binding.actionsButton.setOnClickListener { viewModel.dispatch(OnActionButtonClick) }
        binding.descriptionView.setOnActionButtonClickListener { viewModel.dispatch(OnCopyDescriptionClick) }
        binding.descriptionView.setOnReadMoreButtonClickListener { viewModel.dispatch(OnExpandDescriptionViewClick) }
        binding.mechanicsView.setOnReadMoreButtonClickListener { viewModel.dispatch(OnExpandMechanicsViewClick) }
        // The embedded similar-event card sends its own share, like, join and click actions, kept
        // apart from the main event's buttons; only a tag click carries a value.
        binding.firstSimilarEvent.apply {
            setOnShareButtonClickListener { viewModel.dispatch(OnSimilarEventShareClick) }
            setOnLikeButtonClickListener { viewModel.dispatch(OnSimilarEventLikeClick) }
            setOnJoinButtonClickListener { viewModel.dispatch(OnSimilarEventJoinClick) }
            setOnEventClickListener { viewModel.dispatch(OnSimilarEventClick) }
            setOnTagClickListener { viewModel.dispatch(OnTagClick(it)) }
        }
        // Both back buttons send the same action. showEvent shows backButton only while
        // buttonsContainer is hidden.
        listOf(
            binding.backButton,
            binding.shortBackButton
        ).forEach { it.setOnClickListener { viewModel.dispatch(EventDetailsAction.OnBackClick) } }

        // Both lists scroll horizontally; the adapters were created just above, so they are set
        // here before the first render.
        binding.relatedEventItems.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = relatedEventsAdapter
        }

        binding.mediaItems.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mediaAdapter
        }
    }

    /**
     * loader follows isLoading, while container stays hidden only until the first load ends, so
     * later reloads keep the old content on screen under the loader. Views that depend on the
     * event are updated only when state.event is present; otherwise they keep what they showed
     * before.
     */
    override fun render(state: EventDetailsState) {
        with(binding) {
            loader.isVisible = state.isLoading
            container.isVisible = !state.isFirstLoading

            ratingValue.text = state.rating.toString()
            similarEventsContainer.isVisible = state.isSimilarEventsContainerVisible
            similarEventsTitle.render(state.similarEventsState.total)

            firstSimilarEvent.render(state.similarEventsState.firstEvent)
            // The similar-news block is hidden when the count is exactly zero and still rendered
            // with that count.
            similarNews.isVisible = state.similarNewsCount != 0
            similarNews.render(state.similarNewsCount)

            descriptionView.render(state.descriptionViewState)

            mechanicsView.render(state.mechanicsViewState)

            // memberCount is null when the event has no meta; that null goes straight to
            // membersView.
            state.event?.let {
                membersView.render(
                    type = ViewType.DARK,
                    visibleMembers = state.visibleUsersList,
                    membersCount = it.meta?.memberCount
                )
                showEvent(state)
            }

            relatedEventsAdapter?.setItems(state.relatedEventItems)
            mediaAdapter?.setItems(state.mediaItems)
        }
    }

    /**
     * Each event is handled once as a side effect, not stored in state, so a later render does not
     * repeat it.
     */
    override fun handle(event: EventDetailsEvent) {
        when (event) {
            is EventDetailsEvent.ShowError -> showSnack(event.error)
            is EventDetailsEvent.ShowShareDialog -> showShareDialog(event.eventId)
            is EventDetailsEvent.CopyToClipBoard -> copyToClipBoard(event.text)
            is EventDetailsEvent.SendCalendarEvent -> requireActivity().startActivity(event.intent)
            is EventDetailsEvent.ShowVkError -> showSnack(stringResources.getString(R.string.vkAccountError))
            is EventDetailsEvent.ShowReportSuccessMessage -> {
                showSnack(stringResources.getString(R.string.repostReportSuccessMessage))
            }

            is EventDetailsEvent.ShowReportRewardMessage -> {
                showReportRewardMessage(event.reward)
            }
        }
    }

    /**
     * Called by the repost dialog through RepostNewsDialogListener; the data is only forwarded as
     * an action.
     */
    override fun onRepostDataCreate(data: RepostNewsData) {
        viewModel.dispatch(EventDetailsAction.OnRepostDataReceive(data))
    }

    /**
     * Returns the Glide target from into, which is the shared cover target, or null when the state
     * has no event.
     */
    private fun showEvent(state: EventDetailsState): CustomTarget<Drawable>? {
        val event = state.event
        var cover: String? = null
        var glideRequest: CustomTarget<Drawable>? = null

        event?.let {
            binding.title.text = event.title
            binding.dateView.render(EventType.DETAILS, event.datetime, event.datetimeEnd)
            // Leave is shown only to a member who is not the owner, and never for news; a null
            // isMember or isNews counts as false.
            binding.leave.isVisible =
                event.isMember == true &&
                        !state.isOwner &&
                        event.isNews != true
            binding.tagsContainer.render(
                TagsContainerViewType.EVENT_DETAILS,
                event.marks.orEmpty()
            )

            // DISLIKED looks the same as NONE here; only LIKED switches the icon and the text
            // color to purple.
            val leaveImage = when (state.reactionType) {
                ReactionType.NONE, ReactionType.DISLIKED -> ru.draroza.design.R.drawable.ic_like_empty_black
                ReactionType.LIKED -> ru.draroza.design.R.drawable.ic_like_empty_purple
            }

            binding.likeIcon.setImageResource(leaveImage)

            binding.likeText.setTextColor(
                when (state.reactionType) {
                    ReactionType.NONE, ReactionType.DISLIKED ->
                        ContextCompat.getColor(requireContext(), ru.draroza.design.R.color.black)

                    ReactionType.LIKED ->
                        ContextCompat.getColor(requireContext(), ru.draroza.design.R.color.purple)
                }
            )

            binding.createTestContent.isVisible = state.canCreateTestingContent
            binding.rateReportValue.text = event.rateReport.toString()
            // The value text is set before this check, so a null rateReport writes "null", but the
            // container is hidden for null and for zero.
            binding.ratereportContainer.isVisible = event.rateReport != null && event.rateReport != 0
            binding.mediaItems.isVisible = state.mediaItems.isNotEmpty()
            binding.relatedEventsContainer.isVisible = !event.relatedEvents?.events.isNullOrEmpty()
            binding.eventId.text = stringResources.getString(R.string.eventId, event.id)
            // Reads as "hide when". For a member, the buttons are hidden for news or when
            // checkUserCanCreateReport is false; a missing current user is checked as id 0. For a
            // non-member, they are hidden when canJoining is not true or the event has passed.
            // Example: a non-member, canJoining true and not passed, makes the inner when false,
            // so the container is shown.
            binding.buttonsContainer.isVisible = !when {
                event.isMember == true ->
                    !event.checkUserCanCreateReport(
                        userId = state.currentUser?.id ?: 0
                    ) || event.isNews == true

                event.canJoining != true -> true
                event.isPassed() -> true
                else -> false
            }

            binding.actionsButton.render(
                caption = when {
                    event.isNews == true -> stringResources.getString(R.string.shareNews)
                    event.isMember == true -> stringResources.getString(R.string.createReport)
                    else -> stringResources.getString(R.string.joinEvent)
                },
                progress = calculateProgress(event)
            )
            // Keeps exactly one of the action buttons and the back button visible.
            binding.backButton.isVisible = !binding.buttonsContainer.isVisible

            binding.pollButton.isVisible = state.isPollButtonVisible
            binding.pollResultsButton.isVisible = state.isPollResultsButtonVisible
            binding.testContent.isVisible = state.isTestContentButtonVisible
            // Enabled only when a testing question exists with an id above zero; a missing
            // question falls back to 0 and disables the button.
            binding.testContent.isEnabled = (event.testingContentQuestion?.id ?: 0) > 0
            // The secure cover URL is rewritten for a 1000 x 500 size before loading.
            cover = event.cover
                ?.image
                ?.secureUrl
                ?.transform(COVER_WIDTH, COVER_HEIGHT)

            // Each render starts a new load into the same target, so an older pending cover
            // request is replaced instead of piling up.
            glideRequest = Glide
                .with(requireContext())
                .load(cover)
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(customCoverTarget)
        }

        return glideRequest

    }

    /**
     * Shares the formatted event link as plain text through the system chooser, with no chooser
     * title; context?. makes this a no-op when the fragment is detached.
     */
    private fun showShareDialog(eventId: Int) {
        val text = stringResources.getString(R.string.eventShareLink, eventId)

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = TEXT_PLAIN

        val shareIntent = Intent.createChooser(intent, null)
        context?.startActivity(shareIntent)
    }

    private fun copyToClipBoard(text: String) {
        // The clip has an empty label; if no clipboard service is returned, nothing is copied.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("", text))
    }

    /**
     * Returns the share of the event's time still left, as a percentage with a floor of 8, or 100
     * when there is no end time. total is end minus start, with a missing start taken as 0, and
     * had works out to now minus start. Example: start 10:00, end 12:00, now 11:30 gives total 120
     * min and had 90 min, so progress is 100 - 75 = 25. Before the start, had is negative and the
     * result goes above 100, for example 150 at 9:00.
     */
    private fun calculateProgress(event: Event): Int {
        val datetimeEnd = event.datetimeEnd
        if (datetimeEnd != null) {
            val total = datetimeEnd.time - (event.datetime?.time ?: 0)
            val had = total - (datetimeEnd.time - Date().time)

            // A zero or negative span returns the floor before the division.
            if (total <= 0) {
                return 8
            }

            val progress = 100 - (had.toFloat() / total * 100).toInt()

            // After the end, had exceeds total and progress goes negative, so it is raised to 8.
            if (progress < 8) {
                return 8
            }
            return progress
        }

        return 100
    }

    /**
     * Picks the word for "points" that fits the reward number from the three declension strings.
     * It builds the reward phrase from that word, then wraps the phrase in the report-reward
     * message.
     */
    private fun showReportRewardMessage(reward: Int) {
        val wordDeclination = WordDeclinations(
            singularNominative = stringResources.getString(R.string.pointDec),
            genetiveSingular = stringResources.getString(R.string.pointesDec),
            genetivePlural = stringResources.getString(R.string.pointsDec)
        )

        val message = stringResources.getString(
            R.string.repostNewsReward,
            reward,
            WordDeclinationSelector.declineWord(
                number = reward,
                declensions = wordDeclination
            )
        )

        showSnack(stringResources.getString(R.string.repostReportRewardMessage, message))
    }

    /**
     * The cover sizes feed the URL transform in showEvent. newInstance stores only the event id in
     * the parcelable state, which provideViewModel later passes on.
     */
    companion object {
        private const val COVER_HEIGHT = 500
        private const val COVER_WIDTH = 1000
        private const val TEXT_PLAIN = "text/plain"

        fun newInstance(id: Int): EventDetailsFragment {
            return EventDetailsFragment().stateArgs(EventDetailsStateParcelable(id))
        }
    }
}
