package ru.draroza.design;

public final class R {

  private R() {}

  public static final class color {

    public static final int black = 2131099681;

    public static final int black_100 = 2131099682;

    public static final int black_200 = 2131099683;

    public static final int black_400 = 2131099684;

    public static final int black_50 = 2131099685;

    public static final int black_600 = 2131099686;

    public static final int black_800 = 2131099687;

    public static final int black_original = 2131099688;

    public static final int blue = 2131099689;

    public static final int blue_100 = 2131099690;

    public static final int blue_gray_600 = 2131099691;

    public static final int dark_blue = 2131099725;

    public static final int dark_purple = 2131099726;

    public static final int dark_purple_100 = 2131099727;

    public static final int dark_purple_600 = 2131099728;

    public static final int gray_bg = 2131099792;

    public static final int gray_bg_600 = 2131099793;

    public static final int grey = 2131099795;

    public static final int grey_200 = 2131099796;

    public static final int grey_fill = 2131099797;

    public static final int grey_secondary = 2131099798;

    public static final int light_blue = 2131099801;

    public static final int light_blue_100 = 2131099802;

    public static final int light_blue_600 = 2131099803;

    public static final int light_gray_850 = 2131099804;

    public static final int light_gray_bg = 2131099805;

    public static final int light_purple = 2131099806;

    public static final int light_purple_200 = 2131099807;

    public static final int magenta = 2131100243;

    public static final int magenta_100 = 2131100244;

    public static final int on_primary_primary = 2131100508;

    public static final int primary = 2131100510;

    public static final int purple = 2131100522;

    public static final int purple_100 = 2131100523;

    public static final int purple_200 = 2131100524;

    public static final int purple_secondary = 2131100525;

    public static final int purple_secondary_100 = 2131100526;

    public static final int purple_secondary_200 = 2131100527;

    public static final int red = 2131100528;

    public static final int red_100 = 2131100529;

    public static final int ripple_on_surface = 2131100532;

    public static final int secondary = 2131100533;

    public static final int secondary_variant = 2131100538;

    public static final int success_blue = 2131100540;

    public static final int surface = 2131100541;

    public static final int switch_thumb_selector = 2131100548;

    public static final int switch_track_selector = 2131100549;

    public static final int transparent = 2131100552;

    public static final int white = 2131100555;

    public static final int white_100 = 2131100556;

    public static final int white_200 = 2131100557;

    public static final int white_600 = 2131100558;

    public static final int white_800 = 2131100559;

    public static final int white_900 = 2131100560;

    private color() {}
  }

  public static final class drawable {

    public static final int bg_blur_bottom_black_default = 2131230858;

    public static final int bg_blur_bottom_white_default = 2131230859;

    public static final int bg_blur_top_surface_default = 2131230860;

    public static final int bg_blur_top_white_default = 2131230861;

    public static final int bg_blur_top_white_saturated = 2131230862;

    public static final int bg_blur_white_saturated = 2131230863;

    public static final int bg_border_story_rate = 2131230864;

    public static final int bg_bottom_sheet = 2131230865;

    public static final int bg_button_gray_gradient = 2131230866;

    public static final int bg_button_gray_gradient_disabled = 2131230867;

    public static final int bg_button_gray_gradient_enabled = 2131230868;

    public static final int bg_button_gray_small = 2131230869;

    public static final int bg_button_gray_small_disabled = 2131230870;

    public static final int bg_button_gray_small_enabled = 2131230871;

    public static final int bg_button_light = 2131230872;

    public static final int bg_button_light_disabled = 2131230873;

    public static final int bg_button_light_enabled = 2131230874;

    public static final int bg_button_primary = 2131230875;

    public static final int bg_button_primary_disabled = 2131230876;

    public static final int bg_button_primary_enabled = 2131230877;

    public static final int bg_button_primary_enabled_gradient = 2131230878;

    public static final int bg_button_primary_gradient = 2131230879;

    public static final int bg_button_primary_small = 2131230880;

    public static final int bg_button_primary_small_disabled = 2131230881;

    public static final int bg_button_primary_small_enabled = 2131230882;

    public static final int bg_button_purple = 2131230883;

    public static final int bg_button_purple_disabled = 2131230884;

    public static final int bg_button_purple_enabled = 2131230885;

    public static final int bg_button_secondary = 2131230886;

    public static final int bg_button_secondary_disabled = 2131230887;

    public static final int bg_button_secondary_enabled = 2131230888;

    public static final int bg_button_white = 2131230889;

    public static final int bg_competition_activity = 2131230890;

    public static final int bg_competition_requests = 2131230891;

    public static final int bg_custom_dialog_white = 2131230892;

    public static final int bg_edit_text_rounded_black = 2131230893;

    public static final int bg_edit_text_rounded_grey = 2131230894;

    public static final int bg_event_date = 2131230895;

    public static final int bg_event_details_date = 2131230896;

    public static final int bg_event_item_blur = 2131230897;

    public static final int bg_event_members_count_dark = 2131230898;

    public static final int bg_event_members_count_light = 2131230899;

    public static final int bg_filter_check_box = 2131230900;

    public static final int bg_gradient_blue_story = 2131230901;

    public static final int bg_gradient_chat = 2131230902;

    public static final int bg_gradient_gray = 2131230903;

    public static final int bg_gradient_horizontal = 2131230904;

    public static final int bg_gradient_light_black = 2131230905;

    public static final int bg_gradient_purple = 2131230906;

    public static final int bg_gradient_purple_story = 2131230907;

    public static final int bg_gradient_purple_top = 2131230908;

    public static final int bg_gradient_round_orange = 2131230909;

    public static final int bg_gradient_round_orange_large = 2131230910;

    public static final int bg_hidden_message = 2131230911;

    public static final int bg_hidden_message_alien_corner = 2131230912;

    public static final int bg_hidden_message_mine_corner = 2131230913;

    public static final int bg_main_toolbar = 2131230914;

    public static final int bg_message_alien = 2131230915;

    public static final int bg_message_alien_corner = 2131230916;

    public static final int bg_message_divider = 2131230917;

    public static final int bg_message_divider_white = 2131230918;

    public static final int bg_message_input = 2131230919;

    public static final int bg_message_mine = 2131230920;

    public static final int bg_message_mine_corner = 2131230921;

    public static final int bg_multiplier_large = 2131230922;

    public static final int bg_multiplier_medium = 2131230923;

    public static final int bg_multiplier_small = 2131230924;

    public static final int bg_new_messages_badge = 2131230925;

    public static final int bg_notification_button = 2131230926;

    public static final int bg_points_gradient = 2131230927;

    public static final int bg_progress_button = 2131230928;

    public static final int bg_rating_description_view = 2131230929;

    public static final int bg_ripple_on_clear = 2131230930;

    public static final int bg_ripple_on_surface = 2131230931;

    public static final int bg_ripple_round_on_surface = 2131230932;

    public static final int bg_rounded_back_button_black = 2131230933;

    public static final int bg_rounded_points = 2131230934;

    public static final int bg_search_view_grey = 2131230935;

    public static final int bg_shimmer = 2131230936;

    public static final int bg_shimmer_extra_small = 2131230937;

    public static final int bg_shimmer_small = 2131230938;

    public static final int bg_story_unviewed = 2131230939;

    public static final int bg_story_viewed = 2131230940;

    public static final int bg_surface_button = 2131230941;

    public static final int bg_tab_selected_dark = 2131230942;

    public static final int bg_tab_selected_light = 2131230943;

    public static final int bg_tab_unselected = 2131230944;

    public static final int bg_user_border = 2131230945;

    public static final int bg_user_status_purple = 2131230946;

    public static final int ic_activity_ring = 2131231072;

    public static final int ic_add_image_white = 2131231073;

    public static final int ic_arrow_down_white = 2131231076;

    public static final int ic_arrow_left_black = 2131231077;

    public static final int ic_arrow_left_white = 2131231078;

    public static final int ic_arrow_right_white = 2131231079;

    public static final int ic_arrow_up_black = 2131231080;

    public static final int ic_arrow_up_white = 2131231081;

    public static final int ic_attach_file = 2131231082;

    public static final int ic_audio = 2131231083;

    public static final int ic_audio_white = 2131231084;

    public static final int ic_back = 2131231085;

    public static final int ic_bear_white_large = 2131231086;

    public static final int ic_calendar_black = 2131231087;

    public static final int ic_calendar_white = 2131231088;

    public static final int ic_check_black = 2131231095;

    public static final int ic_check_green = 2131231096;

    public static final int ic_check_square = 2131231097;

    public static final int ic_check_white = 2131231098;

    public static final int ic_checkmark_black_down = 2131231099;

    public static final int ic_checkmark_black_right = 2131231100;

    public static final int ic_checkmark_black_up = 2131231101;

    public static final int ic_checkmark_double_black = 2131231102;

    public static final int ic_checkmark_double_top_white = 2131231103;

    public static final int ic_checkmark_grey_down = 2131231104;

    public static final int ic_checkmark_grey_right = 2131231105;

    public static final int ic_checkmark_white_right = 2131231106;

    public static final int ic_close = 2131231109;

    public static final int ic_close_black = 2131231110;

    public static final int ic_close_red = 2131231111;

    public static final int ic_close_rounded = 2131231112;

    public static final int ic_close_white = 2131231113;

    public static final int ic_coins = 2131231114;

    public static final int ic_coins_light = 2131231115;

    public static final int ic_coins_purple = 2131231116;

    public static final int ic_coins_purple_mini = 2131231117;

    public static final int ic_coins_white = 2131231118;

    public static final int ic_copy = 2131231119;

    public static final int ic_copy_black = 2131231120;

    public static final int ic_copy_white = 2131231121;

    public static final int ic_delete = 2131231122;

    public static final int ic_document = 2131231123;

    public static final int ic_download = 2131231124;

    public static final int ic_download_black = 2131231125;

    public static final int ic_edit = 2131231126;

    public static final int ic_event_round_default = 2131231127;

    public static final int ic_fb = 2131231128;

    public static final int ic_filter_selected = 2131231129;

    public static final int ic_filter_unselected = 2131231130;

    public static final int ic_home_filters = 2131231131;

    public static final int ic_info_white = 2131231132;

    public static final int ic_instagram = 2131231133;

    public static final int ic_key = 2131231134;

    public static final int ic_like_empty_black = 2131231138;

    public static final int ic_like_empty_purple = 2131231139;

    public static final int ic_like_empty_white = 2131231140;

    public static final int ic_like_fill_purple = 2131231141;

    public static final int ic_location_black = 2131231142;

    public static final int ic_location_white = 2131231143;

    public static final int ic_lock = 2131231144;

    public static final int ic_lock_black = 2131231145;

    public static final int ic_logout_black = 2131231146;

    public static final int ic_menu_chats = 2131231150;

    public static final int ic_menu_chats_selected = 2131231151;

    public static final int ic_menu_chats_unselected = 2131231152;

    public static final int ic_menu_home = 2131231153;

    public static final int ic_menu_home_selected = 2131231154;

    public static final int ic_menu_home_unselected = 2131231155;

    public static final int ic_menu_profile_selected = 2131231156;

    public static final int ic_menu_profile_unselected = 2131231157;

    public static final int ic_menu_team = 2131231158;

    public static final int ic_menu_team_selected = 2131231159;

    public static final int ic_menu_team_unselected = 2131231160;

    public static final int ic_message_black = 2131231161;

    public static final int ic_message_round = 2131231162;

    public static final int ic_message_white = 2131231163;

    public static final int ic_more_vertical_black = 2131231164;

    public static final int ic_multiplier_default_indicator = 2131231169;

    public static final int ic_multiplier_unusual_indicator = 2131231170;

    public static final int ic_notification_rate = 2131231171;

    public static final int ic_notifications_black = 2131231172;

    public static final int ic_notifications_white = 2131231173;

    public static final int ic_ok = 2131231174;

    public static final int ic_ok_tile = 2131231175;

    public static final int ic_pause_primary = 2131231176;

    public static final int ic_play_circle = 2131231177;

    public static final int ic_play_empty = 2131231178;

    public static final int ic_plus_black = 2131231179;

    public static final int ic_plus_square_white = 2131231180;

    public static final int ic_plus_white = 2131231181;

    public static final int ic_profile_add_black = 2131231182;

    public static final int ic_profile_add_white = 2131231183;

    public static final int ic_profile_delete = 2131231184;

    public static final int ic_profile_placeholder = 2131231185;

    public static final int ic_promotion_star = 2131231186;

    public static final int ic_rating_reward_first = 2131231188;

    public static final int ic_rating_reward_fourth = 2131231189;

    public static final int ic_rating_reward_second = 2131231190;

    public static final int ic_rating_reward_third = 2131231191;

    public static final int ic_read_message = 2131231192;

    public static final int ic_record_audio = 2131231193;

    public static final int ic_search = 2131231194;

    public static final int ic_search_small = 2131231196;

    public static final int ic_send_message = 2131231197;

    public static final int ic_share = 2131231198;

    public static final int ic_share_black = 2131231199;

    public static final int ic_splash_logo = 2131231200;

    public static final int ic_square_white = 2131231201;

    public static final int ic_star_purple = 2131231202;

    public static final int ic_task_round = 2131231203;

    public static final int ic_team_default = 2131231204;

    public static final int ic_team_empty_banner = 2131231205;

    public static final int ic_team_filters = 2131231206;

    public static final int ic_toolbar_logo = 2131231207;

    public static final int ic_unknown_round = 2131231208;

    public static final int ic_user = 2131231209;

    public static final int ic_user_select = 2131231210;

    public static final int ic_users = 2131231211;

    public static final int ic_vk = 2131231212;

    public static final int ic_vk_tile = 2131231213;

    public static final int img_blue_ellipse = 2131231214;

    public static final int item_event_view_pager_selected = 2131231216;

    public static final int item_event_view_pager_unselected = 2131231217;

    public static final int launch_screen = 2131231218;

    public static final int selector_event_tab = 2131231304;

    public static final int tab_color = 2131231305;

    public static final int text_view_pressed = 2131231307;

    private drawable() {}
  }

  public static final class font {

    public static final int font_inter_medium = 2131296256;

    public static final int font_inter_regular = 2131296257;

    public static final int inter_medium = 2131296258;

    public static final int inter_regular = 2131296259;

    private font() {}
  }

  public static final class style {

    public static final int AppModalStyle = 2132017163;

    public static final int BottomNavigation = 2132017441;

    public static final int BottomSheetDialogTheme = 2132017442;

    public static final int ContainedButtonCenter = 2132017446;

    public static final int ContainedButtonLeft = 2132017447;

    public static final int ContainedButtonSmallCenter = 2132017448;

    public static final int CustomAlertDialog = 2132017449;

    public static final int CustomSnackbar = 2132017450;

    public static final int CustomSwitcher = 2132017451;

    public static final int DialogButtonStyle = 2132017452;

    public static final int GradientButtonCenter = 2132017490;

    public static final int GradientButtonLeft = 2132017491;

    public static final int GrayButtonCenter = 2132017492;

    public static final int GrayGradientButtonCenter = 2132017493;

    public static final int LightEditTextDisabled = 2132017494;

    public static final int LightEditTextEnabled = 2132017495;

    public static final int LightEditTextEnabledSingleLine = 2132017496;

    public static final int MediaPickerTheme = 2132017517;

    public static final int PurpleButtonCenter = 2132017563;

    public static final int SecondaryButton = 2132017581;

    public static final int Theme_Vverh = 2132017874;

    public static final int WhiteButtonCenter = 2132017991;

    public static final int body_medium_400 = 2132018376;

    public static final int body_medium_500 = 2132018377;

    public static final int body_small_400 = 2132018378;

    public static final int body_small_500 = 2132018379;

    public static final int body_tiny_400 = 2132018380;

    public static final int body_tiny_500 = 2132018381;

    public static final int button_large = 2132018382;

    public static final int button_medium = 2132018383;

    public static final int button_small = 2132018384;

    public static final int caption_medium = 2132018385;

    public static final int display_large = 2132018386;

    public static final int display_medium = 2132018387;

    public static final int display_small = 2132018388;

    public static final int headline_large = 2132018392;

    public static final int headline_medium = 2132018393;

    public static final int headline_small_400 = 2132018394;

    public static final int headline_small_500 = 2132018395;

    public static final int link_medium = 2132018396;

    public static final int number_large = 2132018405;

    public static final int number_medium = 2132018406;

    public static final int number_small = 2132018407;

    public static final int number_tiny = 2132018408;

    public static final int title_large = 2132018409;

    public static final int title_medium_400 = 2132018410;

    public static final int title_medium_500 = 2132018411;

    private style() {}
  }
}
