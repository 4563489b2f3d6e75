package ru.draroza.screens;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int action_icon_src = 2130772006;

    public static final int avatar_icon_src = 2130772054;

    public static final int back_icon_src = 2130772056;

    public static final int background_color_res = 2130772069;

    public static final int image_src = 2130772602;

    public static final int is_dark_mode = 2130772619;

    public static final int show_back_button = 2130773113;

    public static final int text_size = 2130773301;

    public static final int text_style = 2130773302;

    public static final int title = 2130773337;

    public static final int title_text_color = 2130773352;
  }

  public static final class id {
    private id() {
    }

    public static final int acceptButton = 2131361807;

    public static final int actionButton = 2131361842;

    public static final int actionsButton = 2131361864;

    public static final int actionsButtonBackground = 2131361865;

    public static final int activity = 2131361866;

    public static final int activityButton = 2131361867;

    public static final int activityNormButton = 2131361868;

    public static final int addDocumentButton = 2131361871;

    public static final int addMedia = 2131361872;

    public static final int addOptionButton = 2131361873;

    public static final int addPhotoButton = 2131361874;

    public static final int addQuestionButton = 2131361875;

    public static final int address = 2131361876;

    public static final int addressInput = 2131361877;

    public static final int addressLabel = 2131361878;

    public static final int allActivity = 2131361884;

    public static final int allActivityValue = 2131361885;

    public static final int allButtonsContainer = 2131361886;

    public static final int allQuestions = 2131361887;

    public static final int answerButton = 2131361894;

    public static final int appInviteButton = 2131361897;

    public static final int applyButton = 2131361898;

    public static final int attachFile = 2131361905;

    public static final int attachMediaButton = 2131361906;

    public static final int attachments = 2131361907;

    public static final int attachmentsItems = 2131361908;

    public static final int audioTitle = 2131361909;

    public static final int authorName = 2131361910;

    public static final int avatar = 2131361916;

    public static final int avatarCard = 2131361917;

    public static final int avatarContainer = 2131361918;

    public static final int avatarLabel = 2131361919;

    public static final int avatarView = 2131361920;

    public static final int backButton = 2131361921;

    public static final int backControl = 2131361922;

    public static final int backIcon = 2131361923;

    public static final int birthday = 2131361930;

    public static final int birthdayLabel = 2131361931;

    public static final int blur = 2131361933;

    public static final int branchTitle = 2131361940;

    public static final int button = 2131361946;

    public static final int buttonContainer = 2131361947;

    public static final int buttonsContainer = 2131361949;

    public static final int calendar = 2131361951;

    public static final int calendarButton = 2131361952;

    public static final int calendarView = 2131361953;

    public static final int cancelButton = 2131361955;

    public static final int cancelChallengeButton = 2131361956;

    public static final int cancelEdit = 2131361957;

    public static final int cancelJoinButton = 2131361958;

    public static final int cancelReply = 2131361959;

    public static final int caption = 2131361962;

    public static final int cardView = 2131361963;

    public static final int cardView2 = 2131361964;

    public static final int category = 2131361966;

    public static final int changeInviter = 2131361975;

    public static final int changeLabel = 2131361976;

    public static final int changeStatusView = 2131361977;

    public static final int chat = 2131361978;

    public static final int chatButton = 2131361979;

    public static final int chats = 2131361980;

    public static final int checkBox = 2131361981;

    public static final int checkIcon = 2131361982;

    public static final int chronometer = 2131361985;

    public static final int city = 2131361987;

    public static final int cityRating = 2131361988;

    public static final int clearButton = 2131361989;

    public static final int close = 2131361994;

    public static final int code = 2131361996;

    public static final int codeField = 2131361997;

    public static final int codeLabel = 2131361998;

    public static final int coins = 2131361999;

    public static final int commentField = 2131362001;

    public static final int commentTitle = 2131362002;

    public static final int confirmButton = 2131362005;

    public static final int constraintLayout = 2131362008;

    public static final int container = 2131362010;

    public static final int content = 2131362011;

    public static final int copy_message = 2131362016;

    public static final int coordinator = 2131362015;

    public static final int count = 2131362018;

    public static final int countComments = 2131362019;

    public static final int countContainer = 2131362020;

    public static final int countLikes = 2131362021;

    public static final int countReposts = 2131362022;

    public static final int cover = 2131362024;

    public static final int coverContainer = 2131362025;

    public static final int coverView = 2131362026;

    public static final int crateButton = 2131362028;

    public static final int create = 2131362029;

    public static final int createButton = 2131362030;

    public static final int createTeamButton = 2131362031;

    public static final int createTeamRequestButton = 2131362032;

    public static final int createTestContent = 2131362033;

    public static final int date = 2131362041;

    public static final int dateLabel = 2131362042;

    public static final int dateStart = 2131362043;

    public static final int dateView = 2131362044;

    public static final int day = 2131362046;

    public static final int dayOfMonth = 2131362047;

    public static final int dayTitle = 2131362048;

    public static final int defaultMultiplierIndicator = 2131362052;

    public static final int delete = 2131362054;

    public static final int deleteAccountButton = 2131362055;

    public static final int deleteButton = 2131362056;

    public static final int deleteFriendButton = 2131362057;

    public static final int deleteInfoLayout = 2131362058;

    public static final int delete_message = 2131362059;

    public static final int deletionTimer = 2131362060;

    public static final int description = 2131362063;

    public static final int descriptionContainer = 2131362064;

    public static final int descriptionView = 2131362065;

    public static final int diagram = 2131362071;

    public static final int divider = 2131362080;

    public static final int documentTitle = 2131362081;

    public static final int downloadButton = 2131362083;

    public static final int downloadLabel = 2131362084;

    public static final int editAvatar = 2131362099;

    public static final int editDivider = 2131362100;

    public static final int editIcon = 2131362101;

    public static final int editMessageContainer = 2131362102;

    public static final int editTitle = 2131362103;

    public static final int edit_message = 2131362104;

    public static final int emptyImages = 2131362114;

    public static final int emptyItemsMessage = 2131362115;

    public static final int enterRequestLabel = 2131362123;

    public static final int eventId = 2131362125;

    public static final int eventPeriodEnd = 2131362126;

    public static final int eventPeriodStart = 2131362127;

    public static final int events = 2131362128;

    public static final int expandedIcon = 2131362180;

    public static final int federalRating = 2131362183;

    public static final int federalTab = 2131362184;

    public static final int fieldsContainer = 2131362185;

    public static final int filtersButton = 2131362190;

    public static final int finishButton = 2131362191;

    public static final int firstAvatar = 2131362192;

    public static final int firstName = 2131362193;

    public static final int firstOption = 2131362194;

    public static final int firstReward = 2131362195;

    public static final int firstRewardLabel = 2131362196;

    public static final int firstSimilarEvent = 2131362197;

    public static final int fourthAvatar = 2131362212;

    public static final int frameLayout = 2131362214;

    public static final int friday = 2131362216;

    public static final int friendItems = 2131362217;

    public static final int friendRequests = 2131362218;

    public static final int friendship = 2131362219;

    public static final int galleryIcon = 2131362223;

    public static final int gradient = 2131362228;

    public static final int gradientProgress = 2131362229;

    public static final int header = 2131362236;

    public static final int hide_message = 2131362240;

    public static final int home = 2131362242;

    public static final int icon = 2131362247;

    public static final int iconComment = 2131362248;

    public static final int iconImage = 2131362249;

    public static final int iconLike = 2131362250;

    public static final int iconRepost = 2131362251;

    public static final int image = 2131362258;

    public static final int imageView5 = 2131362260;

    public static final int imagesPager = 2131362262;

    public static final int incomingRequestsButtons = 2131362266;

    public static final int indicationTabs = 2131362268;

    public static final int indicator = 2131362269;

    public static final int individualEvents = 2131362270;

    public static final int individualEventsDiagram = 2131362271;

    public static final int individualEventsOverlay = 2131362272;

    public static final int individualEventsValue = 2131362273;

    public static final int information = 2131362275;

    public static final int inputMessage = 2131362276;

    public static final int inviteButton = 2131362280;

    public static final int inviterContainer = 2131362281;

    public static final int inviterCover = 2131362282;

    public static final int inviterDataContainer = 2131362283;

    public static final int inviterName = 2131362284;

    public static final int items = 2131362289;

    public static final int itemsList = 2131362290;

    public static final int joinButton = 2131362291;

    public static final int joinTeamButton = 2131362292;

    public static final int jump = 2131362293;

    public static final int label = 2131362296;

    public static final int lastMessage = 2131362298;

    public static final int lastName = 2131362299;

    public static final int leave = 2131362302;

    public static final int leaveButton = 2131362303;

    public static final int likeButton = 2131362309;

    public static final int likeIcon = 2131362310;

    public static final int likeText = 2131362311;

    public static final int linearLayout = 2131362315;

    public static final int linearLayout2 = 2131362316;

    public static final int linkEditText = 2131362317;

    public static final int linkField = 2131362318;

    public static final int linkLabel = 2131362319;

    public static final int loader = 2131362322;

    public static final int location = 2131362324;

    public static final int locationButton = 2131362325;

    public static final int logo = 2131362326;

    public static final int logoutButton = 2131362327;

    public static final int mainTitle = 2131362332;

    public static final int mechanicsView = 2131362389;

    public static final int mediaItems = 2131362390;

    public static final int mediaList = 2131362391;

    public static final int members = 2131362395;

    public static final int membersCount = 2131362396;

    public static final int membersView = 2131362397;

    public static final int message = 2131362400;

    public static final int messageButton = 2131362401;

    public static final int messageContainer = 2131362402;

    public static final int messageList = 2131362403;

    public static final int messageStatus = 2131362404;

    public static final int middleName = 2131362406;

    public static final int modeIndication = 2131362408;

    public static final int monday = 2131362409;

    public static final int monthOverlay = 2131362410;

    public static final int monthSelection = 2131362411;

    public static final int monthTime = 2131362412;

    public static final int moreButton = 2131362419;

    public static final int multiplier = 2131362444;

    public static final int multiplierContainer = 2131362445;

    public static final int multiplierTitle = 2131362446;

    public static final int multiselectSwitcher = 2131362448;

    public static final int name = 2131362449;

    public static final int navBarContainer = 2131362450;

    public static final int navButton = 2131362451;

    public static final int navigateToEvent = 2131362452;

    public static final int newMessagesCount = 2131362463;

    public static final int newNotificationsIndicator = 2131362464;

    public static final int newsDissemination = 2131362465;

    public static final int newsDisseminationDiagram = 2131362466;

    public static final int newsDisseminationOverlay = 2131362467;

    public static final int newsDisseminationValue = 2131362468;

    public static final int nextButton = 2131362469;

    public static final int noOkLink = 2131362470;

    public static final int noVkLink = 2131362473;

    public static final int nothingFoundLabel = 2131362477;

    public static final int notificationsButton = 2131362481;

    public static final int number = 2131362482;

    public static final int office = 2131362484;

    public static final int okButton = 2131362485;

    public static final int okLink = 2131362486;

    public static final int okLinkEditText = 2131362487;

    public static final int okLinkEditTextField = 2131362488;

    public static final int okPostView = 2131362489;

    public static final int optionItems = 2131362507;

    public static final int optionNumber = 2131362508;

    public static final int optionText = 2131362509;

    public static final int optionalContainer = 2131362510;

    public static final int ownerButtonsContainer = 2131362514;

    public static final int ownerChatButton = 2131362515;

    public static final int ownerChatButtonLabel = 2131362516;

    public static final int passedButton = 2131362523;

    public static final int passedButtonContainer = 2131362524;

    public static final int passedView = 2131362525;

    public static final int period = 2131362531;

    public static final int periodItems = 2131362532;

    public static final int periods = 2131362533;

    public static final int phoneNumber = 2131362534;

    public static final int picture = 2131362535;

    public static final int place = 2131362537;

    public static final int placeContainer = 2131362538;

    public static final int placeDiffIcon = 2131362539;

    public static final int placeDiffValue = 2131362540;

    public static final int placeDifferenceContainer = 2131362541;

    public static final int placeItem = 2131362542;

    public static final int placeValue = 2131362543;

    public static final int play = 2131362544;

    public static final int playButton = 2131362545;

    public static final int playContainer = 2131362546;

    public static final int playImage = 2131362547;

    public static final int playerView = 2131362548;

    public static final int points = 2131362549;

    public static final int pointsContainer = 2131362550;

    public static final int pointsDiffIcon = 2131362551;

    public static final int pointsDiffValue = 2131362552;

    public static final int pointsIcon = 2131362553;

    public static final int pointsItem = 2131362554;

    public static final int pointsValue = 2131362555;

    public static final int pollButton = 2131362556;

    public static final int pollResultsButton = 2131362557;

    public static final int postBlurImage = 2131362560;

    public static final int postDescriptionLabel = 2131362561;

    public static final int postIcon = 2131362562;

    public static final int postImage = 2131362563;

    public static final int postLink = 2131362565;

    public static final int postLinkLabel = 2131362566;

    public static final int postNameLabel = 2131362567;

    public static final int profile = 2131362572;

    public static final int progress = 2131362573;

    public static final int publicId = 2131362577;

    public static final int publicProfileButtonsContainer = 2131362578;

    public static final int qrCode = 2131362580;

    public static final int quantity = 2131362581;

    public static final int questionItems = 2131362582;

    public static final int questionNumber = 2131362583;

    public static final int questionText = 2131362584;

    public static final int questionValue = 2131362585;

    public static final int questionsCount = 2131362586;

    public static final int rateReportValue = 2131362589;

    public static final int ratereportContainer = 2131362590;

    public static final int rates = 2131362591;

    public static final int ratingContainer = 2131362592;

    public static final int ratingDescription = 2131362593;

    public static final int ratingItems = 2131362594;

    public static final int ratingLabel = 2131362595;

    public static final int ratingValue = 2131362596;

    public static final int readMoreButton = 2131362598;

    public static final int recordAudio = 2131362599;

    public static final int recordButton = 2131362600;

    public static final int recordIcon = 2131362601;

    public static final int referralUserItems = 2131362606;

    public static final int referralUsersContainer = 2131362607;

    public static final int referralUsersTitle = 2131362608;

    public static final int refreshContainer = 2131362609;

    public static final int refresher = 2131362610;

    public static final int region = 2131362611;

    public static final int regionType = 2131362612;

    public static final int regionalRating = 2131362613;

    public static final int regionalTab = 2131362614;

    public static final int rejectButton = 2131362615;

    public static final int rejectFriendRequestButton = 2131362616;

    public static final int rejectOutgoingRequestButton = 2131362617;

    public static final int relatedEventItems = 2131362618;

    public static final int relatedEventsContainer = 2131362619;

    public static final int relatedEventsTitle = 2131362620;

    public static final int replyDivider = 2131362621;

    public static final int replyIcon = 2131362622;

    public static final int replyMessage = 2131362623;

    public static final int replyMessageAuthor = 2131362624;

    public static final int replyMessageContainer = 2131362625;

    public static final int replyMessageText = 2131362626;

    public static final int reply_message = 2131362627;

    public static final int requestItems = 2131362629;

    public static final int requestsButton = 2131362630;

    public static final int requestsItems = 2131362631;

    public static final int requestsLabel = 2131362632;

    public static final int restoreAccountButton = 2131362634;

    public static final int russiaRating = 2131362646;

    public static final int saturday = 2131362647;

    public static final int saveButton = 2131362648;

    public static final int scrollContainer = 2131362655;

    public static final int search = 2131362660;

    public static final int searchBlur = 2131362661;

    public static final int searchButton = 2131362662;

    public static final int searchItems = 2131362663;

    public static final int searchView = 2131362664;

    public static final int secondAvatar = 2131362675;

    public static final int secondOption = 2131362676;

    public static final int secondReward = 2131362677;

    public static final int secondRewardLabel = 2131362678;

    public static final int seekbar = 2131362679;

    public static final int send = 2131362684;

    public static final int sendChallengeButton = 2131362685;

    public static final int sendFriendRequestButton = 2131362686;

    public static final int sendLocation = 2131362687;

    public static final int sendPushButton = 2131362688;

    public static final int sentChallengeIndication = 2131362689;

    public static final int separator = 2131362690;

    public static final int shareButton = 2131362692;

    public static final int shortBackButton = 2131362695;

    public static final int show_message = 2131362700;

    public static final int similarEventsContainer = 2131362701;

    public static final int similarEventsTitle = 2131362702;

    public static final int similarNews = 2131362703;

    public static final int socialLinkContainer = 2131362712;

    public static final int socialNetworksItems = 2131362713;

    public static final int socialPostContainer = 2131362714;

    public static final int socials = 2131362715;

    public static final int startButton = 2131362733;

    public static final int startCompetitionButton = 2131362734;

    public static final int status = 2131362740;

    public static final int statusContainer = 2131362741;

    public static final int statusIconAccept = 2131362742;

    public static final int statusIconReject = 2131362743;

    public static final int statusLabel = 2131362744;

    public static final int statusLabelAccepted = 2131362745;

    public static final int statusLabelRejected = 2131362746;

    public static final int statusValue = 2131362747;

    public static final int subTitle = 2131362751;

    public static final int substrate = 2131362754;

    public static final int sunday = 2131362755;

    public static final int surface = 2131362757;

    public static final int surname = 2131362759;

    public static final int swipeAnchor = 2131362760;

    public static final int swipeToVanish = 2131362761;

    public static final int tabs = 2131362764;

    public static final int tabsBlur = 2131362765;

    public static final int tags = 2131362779;

    public static final int tagsContainer = 2131362780;

    public static final int team = 2131362781;

    public static final int teamEvents = 2131362782;

    public static final int teamEventsDiagram = 2131362783;

    public static final int teamEventsOverlay = 2131362784;

    public static final int teamEventsValue = 2131362785;

    public static final int testContent = 2131362786;

    public static final int text = 2131362787;

    public static final int textLabel = 2131362790;

    public static final int textView = 2131362795;

    public static final int textView2 = 2131362796;

    public static final int thirdAvatar = 2131362807;

    public static final int thursday = 2131362809;

    public static final int time = 2131362810;

    public static final int timePeriod = 2131362811;

    public static final int title = 2131362812;

    public static final int titleLabel = 2131362814;

    public static final int titleTextView = 2131362815;

    public static final int toolBar = 2131362818;

    public static final int toolBar2 = 2131362819;

    public static final int toolBar3 = 2131362820;

    public static final int toolBar4 = 2131362821;

    public static final int toolBar5 = 2131362822;

    public static final int toolBar6 = 2131362823;

    public static final int toolbar = 2131362824;

    public static final int topBlur = 2131362826;

    public static final int totalPoints = 2131362829;

    public static final int transferRightsButton = 2131362831;

    public static final int tuesday = 2131362843;

    public static final int typeTabs = 2131362847;

    public static final int unreadMessageCount = 2131362851;

    public static final int unreadMessageCountContainer = 2131362852;

    public static final int unusualMultiplier = 2131362853;

    public static final int unusualMultiplierContainerMedium = 2131362854;

    public static final int unusualMultiplierContainerSmall = 2131362855;

    public static final int unusualMultiplierIndicator = 2131362856;

    public static final int userAvatar = 2131362860;

    public static final int userContainer = 2131362861;

    public static final int userCover = 2131362862;

    public static final int userId = 2131362863;

    public static final int userIdLabel = 2131362864;

    public static final int userName = 2131362865;

    public static final int users = 2131362866;

    public static final int vActionIcon = 2131362867;

    public static final int vActionIconImage = 2131362868;

    public static final int vActionPostContainer = 2131362869;

    public static final int vBackIcon = 2131362870;

    public static final int vBackIconImage = 2131362871;

    public static final int vChangeIcon = 2131362872;

    public static final int vChangeIconImage = 2131362873;

    public static final int vContainer = 2131362874;

    public static final int vDashboardContainer = 2131362875;

    public static final int vDownload = 2131362876;

    public static final int vDurationAudio = 2131362877;

    public static final int vIconContainer = 2131362878;

    public static final int vImageContainer = 2131362879;

    public static final int vNavBar = 2131362880;

    public static final int vTitle = 2131362881;

    public static final int value = 2131362882;

    public static final int valueContainer = 2131362883;

    public static final int videoIcon = 2131362886;

    public static final int view = 2131362888;

    public static final int viewPager = 2131362889;

    public static final int viewedStatus = 2131362897;

    public static final int vkButton = 2131362900;

    public static final int vkLink = 2131362901;

    public static final int vkLinkEditText = 2131362902;

    public static final int vkLinkEditTextField = 2131362903;

    public static final int vkPostView = 2131362904;

    public static final int voteLayout = 2131362905;

    public static final int webView = 2131362906;

    public static final int wednesday = 2131362907;
  }

  public static final class layout {
    private layout() {
    }

    public static final int fragment_address_select = 2131558467;

    public static final int fragment_app_invite = 2131558468;

    public static final int fragment_app_invite_owner = 2131558469;

    public static final int fragment_auth = 2131558470;

    public static final int fragment_chat = 2131558471;

    public static final int fragment_chats = 2131558472;

    public static final int fragment_competition_requests = 2131558473;

    public static final int fragment_competition_send = 2131558474;

    public static final int fragment_competitions = 2131558475;

    public static final int fragment_create_report = 2131558476;

    public static final int fragment_dashboard = 2131558478;

    public static final int fragment_event_details = 2131558479;

    public static final int fragment_filters = 2131558480;

    public static final int fragment_friend_requests = 2131558481;

    public static final int fragment_friends = 2131558482;

    public static final int fragment_home = 2131558483;

    public static final int fragment_image_viewer = 2131558484;

    public static final int fragment_my_activity = 2131558485;

    public static final int fragment_notifications = 2131558486;

    public static final int fragment_poll = 2131558487;

    public static final int fragment_poll_create = 2131558488;

    public static final int fragment_poll_question_create = 2131558489;

    public static final int fragment_poll_results = 2131558490;

    public static final int fragment_profile = 2131558491;

    public static final int fragment_profile_activity = 2131558492;

    public static final int fragment_profile_details = 2131558493;

    public static final int fragment_profile_edit = 2131558494;

    public static final int fragment_profile_public = 2131558495;

    public static final int fragment_promotions = 2131558496;

    public static final int fragment_rating = 2131558497;

    public static final int fragment_rating_history = 2131558498;

    public static final int fragment_record_audio_dialog = 2131558499;

    public static final int fragment_reports = 2131558500;

    public static final int fragment_repost_news_dialog = 2131558501;

    public static final int fragment_rewards = 2131558502;

    public static final int fragment_search = 2131558503;

    public static final int fragment_search_any = 2131558504;

    public static final int fragment_search_user = 2131558505;

    public static final int fragment_similar_events = 2131558506;

    public static final int fragment_social_link_dialog = 2131558507;

    public static final int fragment_social_login = 2131558508;

    public static final int fragment_splash = 2131558509;

    public static final int fragment_stories = 2131558510;

    public static final int fragment_team_details = 2131558511;

    public static final int fragment_team_empty = 2131558512;

    public static final int fragment_team_invite = 2131558513;

    public static final int fragment_team_join_requests = 2131558514;

    public static final int fragment_team_members = 2131558515;

    public static final int fragment_team_my = 2131558516;

    public static final int fragment_team_public = 2131558517;

    public static final int fragment_team_rates = 2131558518;

    public static final int fragment_team_search = 2131558519;

    public static final int fragment_test_content = 2131558520;

    public static final int fragment_test_content_create = 2131558521;

    public static final int fragment_users_rating = 2131558523;

    public static final int fragment_vpsh = 2131558524;

    public static final int item_activity_calendar_shimmer = 2131558528;

    public static final int item_activity_shimmer = 2131558529;

    public static final int item_calendar_day = 2131558530;

    public static final int item_calendar_month_header = 2131558531;

    public static final int item_calendar_week = 2131558532;

    public static final int item_chat_card = 2131558533;

    public static final int item_chat_media_attachment = 2131558534;

    public static final int item_chat_shimmer = 2131558535;

    public static final int item_competition_card = 2131558536;

    public static final int item_competition_request_card = 2131558537;

    public static final int item_competition_request_shimmer = 2131558538;

    public static final int item_competition_shimmer = 2131558539;

    public static final int item_competitions_card = 2131558540;

    public static final int item_competitions_title_shimmer = 2131558541;

    public static final int item_empty_competition = 2131558542;

    public static final int item_empty_competitions_shimmer = 2131558543;

    public static final int item_event_card = 2131558544;

    public static final int item_event_header_image = 2131558545;

    public static final int item_event_media = 2131558546;

    public static final int item_event_shimmer = 2131558547;

    public static final int item_event_tab_selected = 2131558548;

    public static final int item_event_tab_unselected = 2131558549;

    public static final int item_filter_element = 2131558550;

    public static final int item_filter_group = 2131558551;

    public static final int item_friend_card = 2131558552;

    public static final int item_friend_requests = 2131558553;

    public static final int item_friend_requests_shimmer = 2131558554;

    public static final int item_friend_shimmer = 2131558555;

    public static final int item_friend_title_shimmer = 2131558556;

    public static final int item_incoming_competition_card = 2131558557;

    public static final int item_incoming_competitions_shimmer = 2131558558;

    public static final int item_load_media = 2131558559;

    public static final int item_media_audio = 2131558560;

    public static final int item_media_document = 2131558561;

    public static final int item_media_image = 2131558562;

    public static final int item_media_video = 2131558563;

    public static final int item_media_viewer_image_item = 2131558564;

    public static final int item_media_viewer_video_item = 2131558565;

    public static final int item_message_alien = 2131558566;

    public static final int item_message_mine = 2131558567;

    public static final int item_new_messages_badge = 2131558568;

    public static final int item_notification = 2131558569;

    public static final int item_notification_shimmer = 2131558570;

    public static final int item_paging = 2131558571;

    public static final int item_period_tab = 2131558572;

    public static final int item_poll_card = 2131558573;

    public static final int item_poll_new_option_card = 2131558574;

    public static final int item_poll_option_card = 2131558575;

    public static final int item_poll_option_result_card = 2131558576;

    public static final int item_profile_activity = 2131558577;

    public static final int item_profile_activity_calendar = 2131558578;

    public static final int item_profile_activity_shimmer = 2131558579;

    public static final int item_profile_competitions_title = 2131558580;

    public static final int item_profile_cover = 2131558581;

    public static final int item_profile_friends_title = 2131558582;

    public static final int item_profile_rating = 2131558583;

    public static final int item_profile_rating_shimmer = 2131558584;

    public static final int item_profile_status = 2131558585;

    public static final int item_promotion_card = 2131558586;

    public static final int item_promotion_group_title = 2131558587;

    public static final int item_promotion_title = 2131558588;

    public static final int item_public_competition_card = 2131558589;

    public static final int item_public_competition_shimmer = 2131558590;

    public static final int item_question_card = 2131558591;

    public static final int item_question_shimmer = 2131558592;

    public static final int item_rating_empty_users_description = 2131558593;

    public static final int item_rating_history_card = 2131558594;

    public static final int item_rating_history_header = 2131558595;

    public static final int item_rating_history_shimmer = 2131558596;

    public static final int item_rating_multiplier_card = 2131558597;

    public static final int item_rating_multiplier_shimmer = 2131558598;

    public static final int item_rating_my = 2131558599;

    public static final int item_rating_my_shimmer = 2131558600;

    public static final int item_rating_promotions = 2131558601;

    public static final int item_rating_shimmer = 2131558602;

    public static final int item_rating_team_card = 2131558603;

    public static final int item_rating_team_shimmer = 2131558604;

    public static final int item_rating_users_header = 2131558605;

    public static final int item_rating_view = 2131558606;

    public static final int item_referral_user_card = 2131558607;

    public static final int item_referral_user_shimmer = 2131558608;

    public static final int item_related_event_card = 2131558609;

    public static final int item_search_any_card = 2131558610;

    public static final int item_search_any_shimmer = 2131558611;

    public static final int item_search_card_event = 2131558612;

    public static final int item_search_card_shimmer = 2131558613;

    public static final int item_search_card_team = 2131558614;

    public static final int item_search_card_user = 2131558615;

    public static final int item_similar_event_card = 2131558616;

    public static final int item_social_network_addition = 2131558617;

    public static final int item_social_network_card = 2131558618;

    public static final int item_status_shimmer = 2131558619;

    public static final int item_stories = 2131558620;

    public static final int item_stories_list = 2131558621;

    public static final int item_story_card = 2131558622;

    public static final int item_story_image = 2131558623;

    public static final int item_story_multiplier = 2131558624;

    public static final int item_story_notification = 2131558625;

    public static final int item_story_place_trend = 2131558626;

    public static final int item_story_rate = 2131558627;

    public static final int item_story_shimmer = 2131558628;

    public static final int item_support_button = 2131558629;

    public static final int item_team_cover = 2131558630;

    public static final int item_team_cover_shimmer = 2131558631;

    public static final int item_team_event_card = 2131558632;

    public static final int item_team_events = 2131558633;

    public static final int item_team_events_shimmer = 2131558634;

    public static final int item_team_join_request = 2131558635;

    public static final int item_team_join_request_card = 2131558636;

    public static final int item_team_join_request_shimmer = 2131558637;

    public static final int item_team_private_description = 2131558638;

    public static final int item_team_rating = 2131558639;

    public static final int item_team_rating_shimmer = 2131558640;

    public static final int item_title = 2131558641;

    public static final int item_user_rating = 2131558642;

    public static final int layout_calendar = 2131558643;

    public static final int layout_chat_toolbar = 2131558644;

    public static final int layout_create_message = 2131558645;

    public static final int layout_custom_multi_tab_layout = 2131558646;

    public static final int layout_custom_tab_item = 2131558647;

    public static final int layout_custom_tab_layout = 2131558648;

    public static final int layout_description = 2131558649;

    public static final int layout_event_date = 2131558650;

    public static final int layout_event_item_header = 2131558651;

    public static final int layout_event_period = 2131558652;

    public static final int layout_main_toolbar = 2131558653;

    public static final int layout_member_item = 2131558654;

    public static final int layout_members = 2131558655;

    public static final int layout_month_activity_overlay = 2131558656;

    public static final int layout_month_selection = 2131558657;

    public static final int layout_progress_button = 2131558658;

    public static final int layout_rating = 2131558659;

    public static final int layout_rating_description = 2131558660;

    public static final int layout_rounded_cover = 2131558661;

    public static final int layout_stories_header = 2131558662;

    public static final int layout_swipe_to_vanish = 2131558663;

    public static final int layout_tag = 2131558664;

    public static final int layout_tags_container = 2131558665;

    public static final int layout_test_content_option = 2131558666;

    public static final int layout_title_action = 2131558667;

    public static final int layout_toolbar = 2131558668;

    public static final int layout_user_activity_description = 2131558669;

    public static final int layout_user_activity_diagram = 2131558670;

    public static final int layout_week_calendar = 2131558671;

    public static final int view_social_post = 2131558776;
  }

  public static final class menu {
    private menu() {
    }

    public static final int bottom_nav = 2131689472;

    public static final int menu_message_actions = 2131689475;
  }

  public static final class string {
    private string() {
    }

    public static final int MyId = 2131951616;

    public static final int aboutMeTitle = 2131951644;

    public static final int acceptCompetitionRequestSuccessMessage = 2131951645;

    public static final int acceptNotificationInvite = 2131951646;

    public static final int accepted = 2131951647;

    public static final int accountDeleteWarning = 2131951648;

    public static final int activitesDec = 2131951649;

    public static final int activitiesDec = 2131951650;

    public static final int activityDec = 2131951651;

    public static final int activityFrom = 2131951652;

    public static final int activityNorm = 2131951653;

    public static final int addDocument = 2131951654;

    public static final int addLocation = 2131951655;

    public static final int addMedia = 2131951656;

    public static final int addRefererButton = 2131951657;

    public static final int addTestContentTitle = 2131951658;

    public static final int addVoice = 2131951659;

    public static final int alienMessageUserName = 2131951660;

    public static final int answerSendingSuccess = 2131951662;

    public static final int answerSuccessSend = 2131951663;

    public static final int appInviteDescription = 2131951665;

    public static final int appInviteTitle = 2131951666;

    public static final int attach = 2131951669;

    public static final int attachLink = 2131951670;

    public static final int attachNotificationsError = 2131951671;

    public static final int attachNotificationsSuccess = 2131951672;

    public static final int audioRecording = 2131951673;

    public static final int audio_message = 2131951674;

    public static final int authorizationSwipeToAuth = 2131951675;

    public static final int authorizationWarning = 2131951676;

    public static final int buttonAccept = 2131951683;

    public static final int buttonAdd = 2131951684;

    public static final int buttonAnswer = 2131951685;

    public static final int buttonApply = 2131951686;

    public static final int buttonBack = 2131951687;

    public static final int buttonCancel = 2131951688;

    public static final int buttonCreate = 2131951689;

    public static final int buttonDownload = 2131951690;

    public static final int buttonDownloadResults = 2131951691;

    public static final int buttonNext = 2131951692;

    public static final int buttonOk = 2131951693;

    public static final int buttonOverwriting = 2131951694;

    public static final int buttonPinDocument = 2131951695;

    public static final int buttonPinPhoto = 2131951696;

    public static final int buttonPoll = 2131951697;

    public static final int buttonRecording = 2131951698;

    public static final int buttonReject = 2131951699;

    public static final int buttonSave = 2131951700;

    public static final int buttonStop = 2131951701;

    public static final int button_update = 2131951702;

    public static final int calendar = 2131951703;

    public static final int cancelCompetition = 2131951712;

    public static final int cancelJoinTeam = 2131951713;

    public static final int cancelOutgoingRequest = 2131951714;

    public static final int changeActivityTitle = 2131951715;

    public static final int changeRefererButton = 2131951716;

    public static final int changeReportStatus = 2131951717;

    public static final int change_referer = 2131951718;

    public static final int change_referer_dialog = 2131951719;

    public static final int chatsTitle = 2131951723;

    public static final int commentEvent = 2131951728;

    public static final int competitionActivityCount = 2131951747;

    public static final int competitionIsMy = 2131951748;

    public static final int competitionMonthActivityButton = 2131951749;

    public static final int competitionRequestAccepted = 2131951750;

    public static final int competitionRequestRejected = 2131951751;

    public static final int competitionRequestSent = 2131951752;

    public static final int competitionRequests = 2131951753;

    public static final int competitionSearchButton = 2131951754;

    public static final int competitionSendMessage = 2131951755;

    public static final int competitionsTitle = 2131951756;

    public static final int confirmChange = 2131951757;

    public static final int convertFileError = 2131951758;

    public static final int copyCode = 2131951760;

    public static final int copyToClipboardSuccessMessage = 2131951761;

    public static final int createReport = 2131951763;

    public static final int createTeam = 2131951764;

    public static final int createTeamRequest = 2131951765;

    public static final int createTestContent = 2131951766;

    public static final int creationSuccessMessage = 2131951767;

    public static final int credentialsError = 2131951768;

    public static final int defaultRatingMultiplier = 2131951769;

    public static final int deleteAccount = 2131951773;

    public static final int deleteAccountSuccess = 2131951774;

    public static final int deleteFriendButton = 2131951775;

    public static final int deletionTimerWithHours = 2131951776;

    public static final int deletionTimerWithoutHours = 2131951777;

    public static final int description = 2131951778;

    public static final int descriptionReadMore = 2131951779;

    public static final int districtTitle = 2131951780;

    public static final int dynamicLinkCreationError = 2131951783;

    public static final int editProfilePhoto = 2131951784;

    public static final int editingMessage = 2131951785;

    public static final int emptyAnswersError = 2131951805;

    public static final int emptyCompetitionDescription = 2131951806;

    public static final int emptyCompetitionRequestsDescription = 2131951807;

    public static final int emptyFieldsWarning = 2131951808;

    public static final int emptyUserRating = 2131951809;

    public static final int enterMessage = 2131951810;

    public static final int enterRequest = 2131951811;

    public static final int event = 2131951814;

    public static final int eventDescriptionTitle = 2131951815;

    public static final int eventId = 2131951816;

    public static final int eventLike = 2131951817;

    public static final int eventMechanicsTitle = 2131951818;

    public static final int eventMultiplier = 2131951819;

    public static final int eventPassed = 2131951820;

    public static final int eventPeriodEnd = 2131951821;

    public static final int eventPeriodMonthTime = 2131951822;

    public static final int eventPeriodStart = 2131951823;

    public static final int eventReport = 2131951824;

    public static final int eventShare = 2131951825;

    public static final int eventShareLink = 2131951826;

    public static final int eventTestContent = 2131951827;

    public static final int facebook = 2131951886;

    public static final int federalRating = 2131951891;

    public static final int fileLoadFailure = 2131951906;

    public static final int fileLoadSuccess = 2131951907;

    public static final int fillAddress = 2131951908;

    public static final int filterFederal = 2131951909;

    public static final int filterRegional = 2131951910;

    public static final int filtersConfirm = 2131951911;

    public static final int friendsTitle = 2131951913;

    public static final int friendshipRequestSuccess = 2131951914;

    public static final int gallery = 2131951915;

    public static final int goToCompetition = 2131951918;

    public static final int goToLink = 2131951919;

    public static final int goToRates = 2131951920;

    public static final int gpsLocationWarning = 2131951925;

    public static final int homeTitle = 2131951927;

    public static final int hourDec = 2131951928;

    public static final int hoursDec = 2131951929;

    public static final int hoursesDec = 2131951930;

    public static final int iVoteDEG = 2131951931;

    public static final int iVoteEr = 2131951932;

    public static final int imageDownloadFailure = 2131951934;

    public static final int imageDownloadSuccess = 2131951935;

    public static final int incomingCompetitionDescription = 2131951937;

    public static final int incomingRequestsTab = 2131951938;

    public static final int inputLink = 2131951940;

    public static final int instagram = 2131951941;

    public static final int inviteCode = 2131951942;

    public static final int inviteCodeDescription = 2131951943;

    public static final int invitedYou = 2131951944;

    public static final int joinEvent = 2131951946;

    public static final int joinEventCoins = 2131951947;

    public static final int joinTeam = 2131951948;

    public static final int leaveEvent = 2131951949;

    public static final int leaveTeam = 2131951950;

    public static final int leaveTeamWarning = 2131951951;

    public static final int linkRegistrationLink = 2131951952;

    public static final int loadMedia = 2131951953;

    public static final int locationFileError = 2131951954;

    public static final int mailClientNotFound = 2131952027;

    public static final int memberDec = 2131952090;

    public static final int memberesDec = 2131952091;

    public static final int membersCount = 2131952092;

    public static final int membersDec = 2131952093;

    public static final int menuChats = 2131952094;

    public static final int menuCopyMessage = 2131952095;

    public static final int menuDeleteMessage = 2131952096;

    public static final int menuEditMessage = 2131952097;

    public static final int menuHideMessage = 2131952098;

    public static final int menuHome = 2131952099;

    public static final int menuProfile = 2131952100;

    public static final int menuReplyMessage = 2131952101;

    public static final int menuShowMessage = 2131952102;

    public static final int menuTeam = 2131952103;

    public static final int messages = 2131952107;

    public static final int minuteDec = 2131952108;

    public static final int minutesDec = 2131952109;

    public static final int minutsDec = 2131952110;

    public static final int monthActivityNorm = 2131952111;

    public static final int monthActivityTitle = 2131952112;

    public static final int multiplier = 2131952175;

    public static final int myActivity = 2131952176;

    public static final int myActivityIndividualEvents = 2131952177;

    public static final int myActivityNews = 2131952178;

    public static final int myActivityTeamEvents = 2131952179;

    public static final int name = 2131952180;

    public static final int newInvite = 2131952182;

    public static final int newQuestionTitle = 2131952183;

    public static final int newsComment = 2131952184;

    public static final int newsCommentHint = 2131952185;

    public static final int noOkLink = 2131952186;

    public static final int noVkLink = 2131952187;

    public static final int notFound = 2131952189;

    public static final int notificationsTitle = 2131952192;

    public static final int okPostLink = 2131952194;

    public static final int okRu = 2131952195;

    public static final int option = 2131952197;

    public static final int optionNumber = 2131952198;

    public static final int outgoingRequestsTab = 2131952199;

    public static final int partTicket = 2131952200;

    public static final int permissionWarning = 2131952206;

    public static final int permissionsRequired = 2131952207;

    public static final int place = 2131952208;

    public static final int pointDec = 2131952209;

    public static final int pointesDec = 2131952210;

    public static final int points = 2131952211;

    public static final int pointsDec = 2131952212;

    public static final int pollAddOption = 2131952213;

    public static final int pollAddQuestion = 2131952214;

    public static final int pollOptions = 2131952215;

    public static final int pollResultsTitle = 2131952216;

    public static final int pollTitle = 2131952217;

    public static final int privatePoll = 2131952219;

    public static final int privateTeamDescription = 2131952220;

    public static final int privateTeamTitle = 2131952221;

    public static final int profileActivity = 2131952222;

    public static final int profileActivityIndividualEvents = 2131952223;

    public static final int profileActivityNewsDissemination = 2131952224;

    public static final int profileActivityTeamEvents = 2131952225;

    public static final int profileAddress = 2131952226;

    public static final int profileBirthday = 2131952227;

    public static final int profileCity = 2131952228;

    public static final int profileContacts = 2131952229;

    public static final int profileDescription = 2131952230;

    public static final int profileDetailsTitle = 2131952231;

    public static final int profileFirstName = 2131952232;

    public static final int profileFriendRequests = 2131952233;

    public static final int profileFriendsTitle = 2131952234;

    public static final int profileLastName = 2131952235;

    public static final int profileLogout = 2131952236;

    public static final int profileLogoutButton = 2131952237;

    public static final int profileLogoutTitle = 2131952238;

    public static final int profileLogoutWarning = 2131952239;

    public static final int profileMiddleName = 2131952240;

    public static final int profileOffice = 2131952241;

    public static final int profilePhoneNumber = 2131952242;

    public static final int profileRegion = 2131952243;

    public static final int profileSocialNetworks = 2131952244;

    public static final int profileStatusTitle = 2131952245;

    public static final int promotionsTitle = 2131952247;

    public static final int publicCompetitionDescription = 2131952248;

    public static final int publicCompetitionISendDescription = 2131952249;

    public static final int publicCompetitionSendDescription = 2131952250;

    public static final int publicProfileFriendsTitle = 2131952251;

    public static final int qrCodeScan = 2131952252;

    public static final int quantity = 2131952253;

    public static final int questionNumber = 2131952254;

    public static final int questionOptionsQuantityError = 2131952255;

    public static final int questionText = 2131952256;

    public static final int questionsCount = 2131952257;

    public static final int ratesFilters = 2131952260;

    public static final int ratesTitle = 2131952261;

    public static final int ratingHistoryTitle = 2131952262;

    public static final int ratingMultiplierDescription = 2131952263;

    public static final int ratingMultiplierTitle = 2131952264;

    public static final int ratingNegativeChanges = 2131952265;

    public static final int ratingPlace = 2131952266;

    public static final int ratingPositiveChanges = 2131952267;

    public static final int ratingRewards = 2131952268;

    public static final int ratingSpecialEvents = 2131952269;

    public static final int ratingTitle = 2131952270;

    public static final int refererCodeOwner = 2131952273;

    public static final int regionalRating = 2131952274;

    public static final int rejectCompetitionRequestSuccessMessage = 2131952275;

    public static final int rejectFriendRequestButton = 2131952276;

    public static final int rejected = 2131952277;

    public static final int relatedEventPeriod = 2131952278;

    public static final int relatedEventsTitle = 2131952279;

    public static final int reportBranch = 2131952280;

    public static final int repostNewsReward = 2131952281;

    public static final int repostNewsRewardDescription = 2131952282;

    public static final int repostReportRewardMessage = 2131952283;

    public static final int repostReportSuccessMessage = 2131952284;

    public static final int restoreAccount = 2131952285;

    public static final int restoreAccountSuccess = 2131952286;

    public static final int searchHint = 2131952287;

    public static final int searchUserTitle = 2131952288;

    public static final int selectAddressPlaceholder = 2131952293;

    public static final int selectApp = 2131952294;

    public static final int selectManyOptions = 2131952295;

    public static final int selectSocialToRepost = 2131952296;

    public static final int sendFriendRequestButton = 2131952298;

    public static final int shareNews = 2131952299;

    public static final int similarEvents = 2131952302;

    public static final int similarNews = 2131952303;

    public static final int socialAuthFail = 2131952304;

    public static final int socialAuthSuccess = 2131952305;

    public static final int socialIsFull = 2131952306;

    public static final int socialLinkFormatError = 2131952307;

    public static final int socialLinkTypeError = 2131952308;

    public static final int socialLinks = 2131952309;

    public static final int socialNetworkSelectionTitle = 2131952310;

    public static final int socialNetworks = 2131952311;

    public static final int startCompetition = 2131952312;

    public static final int storyMultiplierDescription = 2131952314;

    public static final int storyMultiplierTitle = 2131952315;

    public static final int storyRateCategory = 2131952316;

    public static final int storyRateMonth = 2131952317;

    public static final int storyRateTitle = 2131952318;

    public static final int storyRateWeek = 2131952319;

    public static final int supportAuthMailTheme = 2131952321;

    public static final int supportButton = 2131952322;

    public static final int supportMailText = 2131952323;

    public static final int supportMailUserText = 2131952324;

    public static final int teamChat = 2131952327;

    public static final int teamCover = 2131952328;

    public static final int teamDescription = 2131952329;

    public static final int teamDetailsTitle = 2131952330;

    public static final int teamEmptyDescription = 2131952331;

    public static final int teamEmptyPromoDescription = 2131952332;

    public static final int teamEmptyPromoTitle = 2131952333;

    public static final int teamEmptyRatingsTitle = 2131952334;

    public static final int teamEmptyTitle = 2131952335;

    public static final int teamEventSendPush = 2131952336;

    public static final int teamEvents = 2131952337;

    public static final int teamInformation = 2131952338;

    public static final int teamInviteButton = 2131952339;

    public static final int teamInviteCodeTitle = 2131952340;

    public static final int teamInviteDescription = 2131952341;

    public static final int teamInviteTitle = 2131952342;

    public static final int teamJoinRequestExist = 2131952343;

    public static final int teamMembersCount = 2131952344;

    public static final int teamMembersTitle = 2131952345;

    public static final int teamRatesTitle = 2131952346;

    public static final int teamRequests = 2131952347;

    public static final int teamSendApplication = 2131952348;

    public static final int teamTitle = 2131952349;

    public static final int teamTransferRights = 2131952350;

    public static final int teamsJoinRequestsTitle = 2131952351;

    public static final int teamsTitle = 2131952352;

    public static final int testContentCreateTitle = 2131952354;

    public static final int testContentDescription = 2131952355;

    public static final int testContentFinish = 2131952356;

    public static final int testContentOption = 2131952357;

    public static final int testContentQuestionNumber = 2131952358;

    public static final int testContentQuestionsCount = 2131952359;

    public static final int testContentTitle = 2131952360;

    public static final int testContentValidationError = 2131952361;

    public static final int today = 2131952363;

    public static final int totalPoints = 2131952366;

    public static final int totalRatingPoints = 2131952367;

    public static final int unusualRatingMultiplier = 2131952368;

    public static final int userDec = 2131952369;

    public static final int userNotFound = 2131952370;

    public static final int useresDec = 2131952371;

    public static final int usersDec = 2131952372;

    public static final int videoFormatWarning = 2131952375;

    public static final int videoSizeWarning = 2131952376;

    public static final int vk = 2131952377;

    public static final int vkAccountError = 2131952378;

    public static final int vkPostLink = 2131952379;

    public static final int vkUserFetchingError = 2131952380;

    public static final int vpshTitle = 2131952381;

    public static final int writeFileError = 2131952382;

    public static final int yesterday = 2131952383;

    public static final int youInvited = 2131952384;

    public static final int youOvertaken = 2131952385;

    public static final int youOvertook = 2131952386;

    public static final int youStayedPut = 2131952387;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] CustomButton = new int[] {
      2130773337
    };

    public static final int CustomButton_title = 0;

    public static final int[] DescriptionView = new int[] {
      2130772006, 2130773337
    };

    public static final int DescriptionView_action_icon_src = 0;

    public static final int DescriptionView_title = 1;

    public static final int[] MainToolbar = new int[] {
      2130773337
    };

    public static final int MainToolbar_title = 0;

    public static final int[] ProgressButton = new int[] {
      2130773337
    };

    public static final int ProgressButton_title = 0;

    public static final int[] RoundedCover = new int[] {
      2130772602
    };

    public static final int RoundedCover_image_src = 0;

    public static final int[] TitleActionView = new int[] {
      2130772619, 2130773302, 2130773337
    };

    public static final int TitleActionView_is_dark_mode = 0;

    public static final int TitleActionView_text_style = 1;

    public static final int TitleActionView_title = 2;

    public static final int[] Toolbar = new int[] {
      16842927, 16843072, 2130772006, 2130772054, 2130772056, 2130772069, 2130772136,
      2130772228, 2130772229, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316,
      2130772317, 2130772758, 2130772760, 2130772835, 2130772845, 2130772908,
      2130772909, 2130772972, 2130773113, 2130773185, 2130773187, 2130773188,
      2130773301, 2130773337, 2130773341, 2130773342, 2130773343, 2130773344,
      2130773345, 2130773346, 2130773348, 2130773349, 2130773352
    };

    public static final int Toolbar_action_icon_src = 2;

    public static final int Toolbar_android_gravity = 0;

    public static final int Toolbar_android_minHeight = 1;

    public static final int Toolbar_avatar_icon_src = 3;

    public static final int Toolbar_back_icon_src = 4;

    public static final int Toolbar_background_color_res = 5;

    public static final int Toolbar_buttonGravity = 6;

    public static final int Toolbar_collapseContentDescription = 7;

    public static final int Toolbar_collapseIcon = 8;

    public static final int Toolbar_contentInsetEnd = 9;

    public static final int Toolbar_contentInsetEndWithActions = 10;

    public static final int Toolbar_contentInsetLeft = 11;

    public static final int Toolbar_contentInsetRight = 12;

    public static final int Toolbar_contentInsetStart = 13;

    public static final int Toolbar_contentInsetStartWithNavigation = 14;

    public static final int Toolbar_logo = 15;

    public static final int Toolbar_logoDescription = 16;

    public static final int Toolbar_maxButtonHeight = 17;

    public static final int Toolbar_menu = 18;

    public static final int Toolbar_navigationContentDescription = 19;

    public static final int Toolbar_navigationIcon = 20;

    public static final int Toolbar_popupTheme = 21;

    public static final int Toolbar_show_back_button = 22;

    public static final int Toolbar_subtitle = 23;

    public static final int Toolbar_subtitleTextAppearance = 24;

    public static final int Toolbar_subtitleTextColor = 25;

    public static final int Toolbar_text_size = 26;

    public static final int Toolbar_title = 27;

    public static final int Toolbar_titleMargin = 28;

    public static final int Toolbar_titleMarginBottom = 29;

    public static final int Toolbar_titleMarginEnd = 30;

    public static final int Toolbar_titleMarginStart = 31;

    public static final int Toolbar_titleMarginTop = 32;

    public static final int Toolbar_titleMargins = 33;

    public static final int Toolbar_titleTextAppearance = 34;

    public static final int Toolbar_titleTextColor = 35;

    public static final int Toolbar_title_text_color = 36;
  }
}
