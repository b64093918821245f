package app.hdb.jakojast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int horizontal_layout_animation = 0x7f01001d;

        public static final int item_animation_enter_left = 0x7f01001e;

        public static final int item_animation_fall_down = 0x7f01001f;

        public static final int vertical_layout_animation = 0x7f010031;
    }

    public static final class array {
        private array() {}

        public static final int AE = 0x7f030000;

        public static final int AL = 0x7f030001;

        public static final int AR = 0x7f030002;

        public static final int AW = 0x7f030003;

        public static final int BK = 0x7f030004;

        public static final int BU = 0x7f030005;

        public static final int CM = 0x7f030006;

        public static final int FA = 0x7f030007;

        public static final int GI = 0x7f030008;

        public static final int GO = 0x7f030009;

        public static final int HD = 0x7f03000a;

        public static final int HG = 0x7f03000b;

        public static final int IL = 0x7f03000c;

        public static final int IS = 0x7f03000d;

        public static final int KB = 0x7f03000e;

        public static final int KD = 0x7f03000f;

        public static final int KE = 0x7f030010;

        public static final int KJ = 0x7f030011;

        public static final int KS = 0x7f030012;

        public static final int KV = 0x7f030013;

        public static final int KZ = 0x7f030014;

        public static final int LO = 0x7f030015;

        public static final int MK = 0x7f030016;

        public static final int MN = 0x7f030017;

        public static final int QM = 0x7f030018;

        public static final int QZ = 0x7f030019;

        public static final int SB = 0x7f03001a;

        public static final int SM = 0x7f03001b;

        public static final int TE = 0x7f03001c;

        public static final int YA = 0x7f03001d;

        public static final int ZA = 0x7f03001e;

        public static final int availability = 0x7f03001f;

        public static final int calendar_types = 0x7f030020;

        public static final int cancel_types = 0x7f030021;

        public static final int entries = 0x7f030022;

        public static final int initial_slider_values = 0x7f030023;

        public static final int off_type = 0x7f030024;

        public static final int off_value = 0x7f030025;

        public static final int residences = 0x7f030026;

        public static final int states_en = 0x7f030027;

        public static final int states_fa = 0x7f030028;

        public static final int states_smbl = 0x7f030029;
    }

    public static final class attr {
        private attr() {}

        public static final int default_date_color = 0x7f040183;

        public static final int disable_date_color = 0x7f04018b;

        public static final int enable_time_selection = 0x7f0401cd;

        public static final int finalHeight = 0x7f04020a;

        public static final int finalYPosition = 0x7f04020b;

        public static final int fontPath = 0x7f040233;

        public static final int header_background_color = 0x7f04024a;

        public static final int holidayColor = 0x7f04025d;

        public static final int range_color = 0x7f0403d6;

        public static final int range_date_color = 0x7f0403d7;

        public static final int selected_date_circle_color = 0x7f040406;

        public static final int selected_date_color = 0x7f040407;

        public static final int selectionMode = 0x7f040408;

        public static final int startHeight = 0x7f040442;

        public static final int startToolbarPosition = 0x7f04044a;

        public static final int startXPosition = 0x7f04044b;

        public static final int text_size_date = 0x7f0404cd;

        public static final int text_size_title = 0x7f0404ce;

        public static final int text_size_week = 0x7f0404cf;

        public static final int title_color = 0x7f0404fc;

        public static final int todayColor = 0x7f0404fd;

        public static final int week_color = 0x7f040537;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;

        public static final int blue_dark = 0x7f060022;

        public static final int calendar_text = 0x7f06002f;

        public static final int card_bg = 0x7f060032;

        public static final int card_bg_shadow = 0x7f060033;

        public static final int card_gray_bg = 0x7f060034;

        public static final int card_gray_bg_shadow = 0x7f060035;

        public static final int color_1 = 0x7f06003a;

        public static final int color_10 = 0x7f06003b;

        public static final int color_10_dk = 0x7f06003c;

        public static final int color_1_dk = 0x7f06003d;

        public static final int color_2 = 0x7f06003e;

        public static final int color_2_dk = 0x7f06003f;

        public static final int color_3 = 0x7f060040;

        public static final int color_3_dk = 0x7f060041;

        public static final int color_4 = 0x7f060042;

        public static final int color_4_dk = 0x7f060043;

        public static final int color_5 = 0x7f060044;

        public static final int color_5_dk = 0x7f060045;

        public static final int color_6 = 0x7f060046;

        public static final int color_6_dk = 0x7f060047;

        public static final int color_7 = 0x7f060048;

        public static final int color_7_dk = 0x7f060049;

        public static final int color_8 = 0x7f06004a;

        public static final int color_8_dk = 0x7f06004b;

        public static final int color_9 = 0x7f06004c;

        public static final int color_9_dk = 0x7f06004d;

        public static final int color_accent = 0x7f06004e;

        public static final int color_accent_dark = 0x7f06004f;

        public static final int color_accent_light = 0x7f060050;

        public static final int color_accent_trans = 0x7f060051;

        public static final int color_primary = 0x7f060052;

        public static final int color_primary_dark = 0x7f060053;

        public static final int color_primary_light = 0x7f060054;

        public static final int color_primary_trans = 0x7f060055;

        public static final int color_primary_vlight = 0x7f060056;

        public static final int date_color = 0x7f060057;

        public static final int default_date_color = 0x7f060058;

        public static final int disable_date_color = 0x7f060083;

        public static final int edittext_2_stroke = 0x7f060084;

        public static final int event_date_color = 0x7f060087;

        public static final int gray = 0x7f06008a;

        public static final int gray_dark = 0x7f06008b;

        public static final int gray_dark_trans = 0x7f06008c;

        public static final int gray_light = 0x7f06008d;

        public static final int gray_mid = 0x7f06008e;

        public static final int gray_trans = 0x7f06008f;

        public static final int gray_ulight = 0x7f060090;

        public static final int gray_uulight = 0x7f060091;

        public static final int gray_vdark = 0x7f060092;

        public static final int gray_vlight = 0x7f060093;

        public static final int green = 0x7f060094;

        public static final int green_dark = 0x7f060095;

        public static final int header_color = 0x7f060096;

        public static final int header_title_color = 0x7f060097;

        public static final int holiday_date_color = 0x7f06009a;

        public static final int ic_launcher_background = 0x7f06009b;

        public static final int light_background = 0x7f06009d;

        public static final int light_orange = 0x7f06009e;

        public static final int mid_blue = 0x7f0602d7;

        public static final int range_bg_color = 0x7f06031b;

        public static final int range_color = 0x7f06031c;

        public static final int range_date_color = 0x7f06031d;

        public static final int red = 0x7f06031e;

        public static final int redColorAccent = 0x7f06031f;

        public static final int redColorAccentDark = 0x7f060320;

        public static final int red_dark = 0x7f060321;

        public static final int selected_date_circle_color = 0x7f060328;

        public static final int selected_date_color = 0x7f060329;

        public static final int today_date_color = 0x7f060330;

        public static final int transparent = 0x7f060333;

        public static final int vcode_bottom_error_icon_bg = 0x7f060334;

        public static final int vcode_bottom_icon_bg = 0x7f060335;

        public static final int vcode_text_color = 0x7f060336;

        public static final int week_color = 0x7f060337;

        public static final int white = 0x7f060338;

        public static final int yellow = 0x7f060339;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f070051;

        public static final int activity_vertical_margin = 0x7f070052;

        public static final int app_bar_height = 0x7f070053;

        public static final int button_margin = 0x7f070057;

        public static final int cardView_image_height = 0x7f070058;

        public static final int cardView_image_width = 0x7f070059;

        public static final int cardView_image_width_margin = 0x7f07005a;

        public static final int dateTitlePaddingBottom = 0x7f070066;

        public static final int dayOfMonthBoxSize = 0x7f070067;

        public static final int dayOfMonthImageMarginTop = 0x7f070068;

        public static final int dayOfMonthImageSize = 0x7f070069;

        public static final int dayOfMonthMinHeight = 0x7f07006a;

        public static final int dayOfMonthMinWidth = 0x7f07006b;

        public static final int dayOfMonthPaddingBottom = 0x7f07006c;

        public static final int dayOfMonthSize = 0x7f07006d;

        public static final int default_text_size = 0x7f07006f;

        public static final int dim_20dp = 0x7f0700a0;

        public static final int drawer_item_height = 0x7f0700a3;

        public static final int drawer_item_horizontal_padding = 0x7f0700a4;

        public static final int drawer_item_icon_margin_end = 0x7f0700a5;

        public static final int end_text_margin = 0x7f0700a6;

        public static final int error_horizontal_padding = 0x7f0700a7;

        public static final int error_vertical_padding = 0x7f0700a8;

        public static final int fab_margin = 0x7f0700a9;

        public static final int image_final_width = 0x7f0700b4;

        public static final int image_width = 0x7f0700b5;

        public static final int media_item_height = 0x7f070248;

        public static final int media_item_icon_margin_start = 0x7f070249;

        public static final int media_item_text_margin_start = 0x7f07024a;

        public static final int nav_header_height = 0x7f07030f;

        public static final int nav_header_vertical_spacing = 0x7f070310;

        public static final int playback_controls_albumart_horizontal_margin = 0x7f070320;

        public static final int playback_controls_albumart_size = 0x7f070321;

        public static final int playback_controls_padding = 0x7f070322;

        public static final int spacing_normal = 0x7f070324;

        public static final int strip_height = 0x7f070325;

        public static final int text_icon = 0x7f070326;

        public static final int text_large = 0x7f070327;

        public static final int text_login = 0x7f070328;

        public static final int text_logo = 0x7f070329;

        public static final int text_margin = 0x7f07032a;

        public static final int text_medium = 0x7f07032b;

        public static final int text_medium2 = 0x7f07032c;

        public static final int text_size_date = 0x7f07032d;

        public static final int text_size_title = 0x7f07032e;

        public static final int text_size_week = 0x7f07032f;

        public static final int text_small = 0x7f070330;

        public static final int text_verif_field = 0x7f070331;

        public static final int text_view_margin = 0x7f070332;

        public static final int text_xlarge = 0x7f070333;

        public static final int text_xxlarge = 0x7f070334;

        public static final int text_xxxxlarge = 0x7f070335;

        public static final int vcode_bottom_icon_height = 0x7f07033e;

        public static final int vcode_bottom_icon_width = 0x7f07033f;

        public static final int vcode_item_space_size = 0x7f070340;

        public static final int vcode_text_size = 0x7f070341;

        public static final int video_height = 0x7f070342;

        public static final int weekDaysPaddingBottom = 0x7f070343;

        public static final int weekRowMinHeight = 0x7f070344;
    }

    public static final class drawable {
        private drawable() {}

        public static final int banner_holder = 0x7f08007b;

        public static final int bg_gradiant_profile = 0x7f08007c;

        public static final int bg_gradiant_white = 0x7f08007d;

        public static final int bg_gradiant_white_transparent = 0x7f08007e;

        public static final int bg_list_empty_error = 0x7f08007f;

        public static final int bg_search = 0x7f080080;

        public static final int comment_rep_rect = 0x7f08008c;

        public static final int coupon_bg = 0x7f08008d;

        public static final int gradiant_primary = 0x7f080093;

        public static final int gradient_location = 0x7f080094;

        public static final int ic_add = 0x7f080095;

        public static final int ic_add_image = 0x7f080096;

        public static final int ic_aparat = 0x7f080097;

        public static final int ic_arrow_back = 0x7f080098;

        public static final int ic_arrow_forward = 0x7f08009a;

        public static final int ic_bathroom = 0x7f08009b;

        public static final int ic_become_host = 0x7f08009c;

        public static final int ic_bed = 0x7f08009d;

        public static final int ic_calendar = 0x7f08009e;

        public static final int ic_cancel_res = 0x7f0800a5;

        public static final int ic_capacity = 0x7f0800a6;

        public static final int ic_city = 0x7f0800a7;

        public static final int ic_close = 0x7f0800aa;

        public static final int ic_contactus = 0x7f0800ab;

        public static final int ic_dashboard = 0x7f0800ac;

        public static final int ic_dashboard_black_24dp = 0x7f0800ad;

        public static final int ic_delete = 0x7f0800ae;

        public static final int ic_done = 0x7f0800af;

        public static final int ic_edit_profile = 0x7f0800b0;

        public static final int ic_elevator = 0x7f0800b1;

        public static final int ic_enter = 0x7f0800b2;

        public static final int ic_exit = 0x7f0800b3;

        public static final int ic_faq = 0x7f0800b4;

        public static final int ic_favorite = 0x7f0800b5;

        public static final int ic_filter = 0x7f0800b6;

        public static final int ic_financial = 0x7f0800b7;

        public static final int ic_group = 0x7f0800b8;

        public static final int ic_heart = 0x7f0800b9;

        public static final int ic_heart_filled = 0x7f0800ba;

        public static final int ic_home = 0x7f0800bb;

        public static final int ic_inquiries = 0x7f0800bc;

        public static final int ic_instagram = 0x7f0800bd;

        public static final int ic_instant = 0x7f0800be;

        public static final int ic_internet_connection = 0x7f0800bf;

        public static final int ic_launcher_background = 0x7f0800c1;

        public static final int ic_launcher_foreground = 0x7f0800c2;

        public static final int ic_location = 0x7f0800c3;

        public static final int ic_logout = 0x7f0800c4;

        public static final int ic_map_marker = 0x7f0800c8;

        public static final int ic_menu_left_arrow = 0x7f0800ca;

        public static final int ic_menu_support = 0x7f0800ce;

        public static final int ic_minus = 0x7f0800cf;

        public static final int ic_my_profile = 0x7f0800d4;

        public static final int ic_notifications = 0x7f0800d5;

        public static final int ic_ok = 0x7f0800d6;

        public static final int ic_orders = 0x7f0800d7;

        public static final int ic_orders_holder = 0x7f0800d8;

        public static final int ic_password = 0x7f0800d9;

        public static final int ic_payment = 0x7f0800da;

        public static final int ic_price = 0x7f0800db;

        public static final int ic_residences = 0x7f0800dc;

        public static final int ic_rotate_left = 0x7f0800dd;

        public static final int ic_rotate_right = 0x7f0800de;

        public static final int ic_search = 0x7f0800df;

        public static final int ic_share = 0x7f0800e1;

        public static final int ic_sort = 0x7f0800e2;

        public static final int ic_star = 0x7f0800e3;

        public static final int ic_support = 0x7f0800e4;

        public static final int ic_telegram = 0x7f0800e5;

        public static final int ic_travels = 0x7f0800e6;

        public static final int ic_user = 0x7f0800e7;

        public static final int ic_user_info = 0x7f0800e8;

        public static final int ic_vector_circle = 0x7f0800e9;

        public static final int ic_vector_navigate_left = 0x7f0800ea;

        public static final int ic_vector_navigate_right = 0x7f0800eb;

        public static final int ic_wallet = 0x7f0800ec;

        public static final int ic_whatsapp = 0x7f0800ed;

        public static final int icon_vcode_bottom = 0x7f0800ee;

        public static final int icon_vcode_err_bottom = 0x7f0800ef;

        public static final int login_bg = 0x7f0800f0;

        public static final int logo = 0x7f0800f1;

        public static final int map = 0x7f0800fd;

        public static final int marker_area = 0x7f0800fe;

        public static final int placeholder = 0x7f080147;

        public static final int range_bg = 0x7f080149;

        public static final int range_bg_left = 0x7f08014a;

        public static final int range_bg_right = 0x7f08014b;

        public static final int resi_test = 0x7f08014c;

        public static final int round_card_bg = 0x7f08014d;

        public static final int sad = 0x7f08014f;

        public static final int selector_card_gray = 0x7f080150;

        public static final int selector_gray = 0x7f080151;

        public static final int selector_green = 0x7f080152;

        public static final int selector_rounded_accent = 0x7f080153;

        public static final int selector_rounded_black = 0x7f080154;

        public static final int selector_rounded_black_outlines = 0x7f080155;

        public static final int selector_rounded_filter_stroke = 0x7f080156;

        public static final int selector_rounded_gray_light = 0x7f080157;

        public static final int selector_rounded_gray_stroke = 0x7f080158;

        public static final int selector_rounded_green = 0x7f080159;

        public static final int selector_rounded_primary = 0x7f08015a;

        public static final int selector_rounded_primary_stroke = 0x7f08015b;

        public static final int selector_rounded_red = 0x7f08015c;

        public static final int selector_tab = 0x7f08015d;

        public static final int shape_bottom_sheet_handle_inside = 0x7f08015e;

        public static final int shape_bottom_sheet_handle_outside = 0x7f08015f;

        public static final int shape_line = 0x7f080160;

        public static final int shape_rect = 0x7f080161;

        public static final int shape_rounded_accent = 0x7f080162;

        public static final int shape_rounded_accent_light = 0x7f080163;

        public static final int shape_rounded_edittext = 0x7f080164;

        public static final int shape_rounded_edittext_bg2 = 0x7f080165;

        public static final int shape_rounded_gray = 0x7f080166;

        public static final int shape_rounded_primary = 0x7f080167;

        public static final int shape_rounded_top_bottom_sheet = 0x7f080168;

        public static final int shape_rounded_top_bottom_sheet_with_handle_inside = 0x7f080169;

        public static final int shape_rounded_top_bottom_sheet_with_handle_outside = 0x7f08016a;

        public static final int shape_tab_bg = 0x7f08016b;

        public static final int shape_tab_selected = 0x7f08016c;

        public static final int shape_tab_un_selected = 0x7f08016d;

        public static final int slidingmenu_profile_icon = 0x7f080170;

        public static final int toolbar_bg = 0x7f080173;
    }

    public static final class font {
        private font() {}

        public static final int iran = 0x7f090000;

        public static final int iran_bold = 0x7f090001;

        public static final int iran_light = 0x7f090002;
    }

    public static final class id {
        private id() {}

        public static final int ImageView01 = 0x7f0a000b;

        public static final int ImageView02 = 0x7f0a000c;

        public static final int ImageView03 = 0x7f0a000d;

        public static final int Multiple = 0x7f0a000f;

        public static final int None = 0x7f0a0013;

        public static final int Range = 0x7f0a0016;

        public static final int Single = 0x7f0a001e;

        public static final int about = 0x7f0a0024;

        public static final int action_downloads = 0x7f0a0054;

        public static final int action_fav = 0x7f0a0055;

        public static final int action_logout = 0x7f0a0057;

        public static final int action_search = 0x7f0a005d;

        public static final int action_settings = 0x7f0a005e;

        public static final int action_share = 0x7f0a005f;

        public static final int actions = 0x7f0a0061;

        public static final int active_coupon = 0x7f0a0062;

        public static final int add_bath = 0x7f0a0065;

        public static final int add_bed = 0x7f0a0066;

        public static final int add_capacity = 0x7f0a0067;

        public static final int add_capacity_adult = 0x7f0a0068;

        public static final int add_capacity_child = 0x7f0a0069;

        public static final int add_comment = 0x7f0a006a;

        public static final int add_desc = 0x7f0a006b;

        public static final int add_featured_image = 0x7f0a006c;

        public static final int add_new = 0x7f0a006d;

        public static final int add_price = 0x7f0a006e;

        public static final int add_room_size = 0x7f0a006f;

        public static final int add_short = 0x7f0a0070;

        public static final int add_title = 0x7f0a0071;

        public static final int address = 0x7f0a0072;

        public static final int all = 0x7f0a0075;

        public static final int all_comments = 0x7f0a0078;

        public static final int all_desc = 0x7f0a0079;

        public static final int aparat = 0x7f0a0080;

        public static final int appBarLayout = 0x7f0a0081;

        public static final int appBarLayout2 = 0x7f0a0082;

        public static final int appBarLayout3 = 0x7f0a0083;

        public static final int appBarLayout4 = 0x7f0a0084;

        public static final int appCompatImageView = 0x7f0a0085;

        public static final int appCompatImageView2 = 0x7f0a0086;

        public static final int appCompatImageView3 = 0x7f0a0087;

        public static final int appCompatImageView4 = 0x7f0a0088;

        public static final int appCompatTextView = 0x7f0a0089;

        public static final int appCompatTextView2 = 0x7f0a008a;

        public static final int appCompatTextView3 = 0x7f0a008b;

        public static final int app_bar = 0x7f0a008c;

        public static final int app_bar_layout = 0x7f0a008d;

        public static final int appbar = 0x7f0a008e;

        public static final int apply_search = 0x7f0a008f;

        public static final int appreciate_message = 0x7f0a0090;

        public static final int availability = 0x7f0a0099;

        public static final int avatar = 0x7f0a009a;

        public static final int banner_image = 0x7f0a009b;

        public static final int banner_image2 = 0x7f0a009c;

        public static final int bath = 0x7f0a009f;

        public static final int bath_icon = 0x7f0a00a0;

        public static final int bath_label = 0x7f0a00a1;

        public static final int bedroom = 0x7f0a00a2;

        public static final int bedroom_icon = 0x7f0a00a3;

        public static final int bedroom_label = 0x7f0a00a4;

        public static final int btn_Accept = 0x7f0a00b4;

        public static final int button = 0x7f0a00ba;

        public static final int button2 = 0x7f0a00bb;

        public static final int button_cancel = 0x7f0a00bd;

        public static final int button_confirm = 0x7f0a00be;

        public static final int calendar = 0x7f0a00c0;

        public static final int calendar_layout = 0x7f0a00c1;

        public static final int cancel = 0x7f0a00c4;

        public static final int capacity = 0x7f0a00c6;

        public static final int capacity_icon = 0x7f0a00c7;

        public static final int cardView = 0x7f0a00c8;

        public static final int categoriesRecyclerView = 0x7f0a00ca;

        public static final int change_number = 0x7f0a00d3;

        public static final int charge = 0x7f0a00d4;

        public static final int charge_amount = 0x7f0a00d5;

        public static final int chart1 = 0x7f0a00d6;

        public static final int checkCoupon = 0x7f0a00d7;

        public static final int city_spinner = 0x7f0a00dc;

        public static final int clear = 0x7f0a00de;

        public static final int clear_text = 0x7f0a00df;

        public static final int close = 0x7f0a00e3;

        public static final int commentsRecyclerView = 0x7f0a00e6;

        public static final int conditions = 0x7f0a00e9;

        public static final int constraintLayout2 = 0x7f0a00ec;

        public static final int contact_support = 0x7f0a00ed;

        public static final int contactus = 0x7f0a00ee;

        public static final int container = 0x7f0a00ef;

        public static final int content = 0x7f0a00f0;

        public static final int content_loading = 0x7f0a00f2;

        public static final int coor = 0x7f0a00f5;

        public static final int coordinator = 0x7f0a00f6;

        public static final int coordinatorLayout = 0x7f0a00f7;

        public static final int count = 0x7f0a00f9;

        public static final int count_num = 0x7f0a00fa;

        public static final int coupon_code = 0x7f0a00fc;

        public static final int coupon_layout = 0x7f0a00fd;

        public static final int coupon_progress = 0x7f0a00fe;

        public static final int currently = 0x7f0a0102;

        public static final int dashboard_orders = 0x7f0a0106;

        public static final int dashboard_orders_label = 0x7f0a0107;

        public static final int date = 0x7f0a0108;

        public static final int date_price = 0x7f0a010a;

        public static final int date_range = 0x7f0a010b;

        public static final int date_sale_price = 0x7f0a010c;

        public static final int dayOfMonthText = 0x7f0a010d;

        public static final int decline = 0x7f0a0110;

        public static final int delete = 0x7f0a0113;

        public static final int deliveryRecyclerView = 0x7f0a0114;

        public static final int desc = 0x7f0a0117;

        public static final int details = 0x7f0a011d;

        public static final int dialog_comment_body = 0x7f0a011f;

        public static final int dialog_comment_cancel = 0x7f0a0120;

        public static final int dialog_comment_name = 0x7f0a0121;

        public static final int dialog_comment_rating_cleanness = 0x7f0a0122;

        public static final int dialog_comment_rating_location = 0x7f0a0123;

        public static final int dialog_comment_rating_rooms = 0x7f0a0124;

        public static final int dialog_comment_rating_services = 0x7f0a0125;

        public static final int dialog_comment_rating_sleep = 0x7f0a0126;

        public static final int dialog_comment_send = 0x7f0a0127;

        public static final int dialog_confirm = 0x7f0a0128;

        public static final int dialog_delete = 0x7f0a0129;

        public static final int dialog_photo = 0x7f0a012a;

        public static final int dialog_rotate_left = 0x7f0a012b;

        public static final int dialog_rotate_right = 0x7f0a012c;

        public static final int discount_layout = 0x7f0a0133;

        public static final int discount_price = 0x7f0a0134;

        public static final int discount_rate = 0x7f0a0135;

        public static final int divider = 0x7f0a0137;

        public static final int divider2 = 0x7f0a0138;

        public static final int divider3 = 0x7f0a0139;

        public static final int drawer_layout = 0x7f0a0142;

        public static final int edit_count = 0x7f0a0149;

        public static final int edit_count_layout = 0x7f0a014a;

        public static final int edit_date = 0x7f0a014b;

        public static final int edit_info = 0x7f0a014c;

        public static final int edit_type = 0x7f0a014e;

        public static final int empty_error = 0x7f0a0151;

        public static final int empty_list = 0x7f0a0152;

        public static final int enter = 0x7f0a0155;

        public static final int equipped = 0x7f0a0158;

        public static final int exit = 0x7f0a0159;

        public static final int fave = 0x7f0a015e;

        public static final int fieldRecyclerView = 0x7f0a015f;

        public static final int filter = 0x7f0a0164;

        public static final int filter_price = 0x7f0a0165;

        public static final int finalize = 0x7f0a0166;

        public static final int footer = 0x7f0a016f;

        public static final int frameLayout2 = 0x7f0a0173;

        public static final int galleryViewPager = 0x7f0a0176;

        public static final int get_notifications = 0x7f0a0177;

        public static final int header = 0x7f0a0182;

        public static final int header01 = 0x7f0a0183;

        public static final int header_box = 0x7f0a0184;

        public static final int home_layout = 0x7f0a018a;

        public static final int horizontal_scroll = 0x7f0a018e;

        public static final int host = 0x7f0a018f;

        public static final int host_desc = 0x7f0a0190;

        public static final int host_name = 0x7f0a0191;

        public static final int host_profile = 0x7f0a0192;

        public static final int icon = 0x7f0a0193;

        public static final int image = 0x7f0a0198;

        public static final int imageSlide = 0x7f0a0199;

        public static final int imageView = 0x7f0a019a;

        public static final int imageView1 = 0x7f0a019b;

        public static final int imageView12 = 0x7f0a019c;

        public static final int imageView15 = 0x7f0a019d;

        public static final int imageView2 = 0x7f0a019e;

        public static final int imageView3 = 0x7f0a019f;

        public static final int imageView5 = 0x7f0a01a0;

        public static final int imageView6 = 0x7f0a01a1;

        public static final int imgEvent = 0x7f0a01a2;

        public static final int imgVNavLeft = 0x7f0a01a3;

        public static final int imgVNavRight = 0x7f0a01a4;

        public static final int income_date = 0x7f0a01a7;

        public static final int income_status = 0x7f0a01a8;

        public static final int indicator = 0x7f0a01aa;

        public static final int inquiry_checkin = 0x7f0a01ac;

        public static final int inquiry_checkout = 0x7f0a01ad;

        public static final int inquiry_date = 0x7f0a01ae;

        public static final int inquiry_id = 0x7f0a01af;

        public static final int inquiry_name = 0x7f0a01b0;

        public static final int inquiry_price = 0x7f0a01b1;

        public static final int inquiry_resid = 0x7f0a01b2;

        public static final int inquiry_status = 0x7f0a01b3;

        public static final int instagram = 0x7f0a01b4;

        public static final int instant = 0x7f0a01b5;

        public static final int is_checked = 0x7f0a01b8;

        public static final int is_instant = 0x7f0a01b9;

        public static final int item13 = 0x7f0a01bb;

        public static final int lay_Accept = 0x7f0a01c1;

        public static final int line01 = 0x7f0a01c6;

        public static final int line1 = 0x7f0a01c7;

        public static final int linearLayout = 0x7f0a01ca;

        public static final int linearLayout4 = 0x7f0a01cb;

        public static final int linearLayoutCompat = 0x7f0a01cc;

        public static final int linearLayoutCompat2 = 0x7f0a01cd;

        public static final int linearLayoutCompat3 = 0x7f0a01ce;

        public static final int linearLayoutCompat4 = 0x7f0a01cf;

        public static final int linearLayoutCompat5 = 0x7f0a01d0;

        public static final int list_orderitem_delete = 0x7f0a01d3;

        public static final int list_orderitem_label = 0x7f0a01d4;

        public static final int list_orderitem_name = 0x7f0a01d5;

        public static final int list_orderitem_price = 0x7f0a01d6;

        public static final int list_orderitem_qty = 0x7f0a01d7;

        public static final int list_prod_image = 0x7f0a01d8;

        public static final int list_prod_location = 0x7f0a01d9;

        public static final int list_prod_price = 0x7f0a01da;

        public static final int list_prod_quantity = 0x7f0a01db;

        public static final int list_prod_rating = 0x7f0a01dc;

        public static final int list_prod_regular_price = 0x7f0a01dd;

        public static final int list_prod_reviews = 0x7f0a01de;

        public static final int list_prod_title = 0x7f0a01df;

        public static final int list_prod_weight = 0x7f0a01e0;

        public static final int llDaysContainer = 0x7f0a01e1;

        public static final int llTitleWeekContainer = 0x7f0a01e2;

        public static final int loader = 0x7f0a01e3;

        public static final int loader_txt = 0x7f0a01e4;

        public static final int location_image = 0x7f0a01e6;

        public static final int location_item = 0x7f0a01e7;

        public static final int location_name = 0x7f0a01e8;

        public static final int logged_in_box = 0x7f0a01e9;

        public static final int login = 0x7f0a01ea;

        public static final int login_button = 0x7f0a01eb;

        public static final int login_password = 0x7f0a01ec;

        public static final int login_phone = 0x7f0a01ed;

        public static final int login_subtitle = 0x7f0a01ee;

        public static final int mapView = 0x7f0a01f2;

        public static final int map_header = 0x7f0a01f3;

        public static final int map_layout = 0x7f0a01f4;

        public static final int menu_icon = 0x7f0a020e;

        public static final int menu_subtitle = 0x7f0a020f;

        public static final int menu_title = 0x7f0a0210;

        public static final int message = 0x7f0a0211;

        public static final int minus = 0x7f0a0214;

        public static final int mobile_navigation = 0x7f0a0216;

        public static final int more = 0x7f0a021d;

        public static final int name = 0x7f0a0237;

        public static final int nav_host_fragment_activity_main = 0x7f0a0239;

        public static final int nav_view = 0x7f0a023b;

        public static final int navigation = 0x7f0a023c;

        public static final int navigation_dashboard = 0x7f0a0243;

        public static final int navigation_favorites = 0x7f0a0244;

        public static final int navigation_home = 0x7f0a0246;

        public static final int navigation_inquiries = 0x7f0a0247;

        public static final int navigation_orders = 0x7f0a0248;

        public static final int navigation_products = 0x7f0a0249;

        public static final int navigation_profile = 0x7f0a024a;

        public static final int navigation_travels = 0x7f0a024b;

        public static final int navigation_users = 0x7f0a024c;

        public static final int next = 0x7f0a0250;

        public static final int nights = 0x7f0a0251;

        public static final int no_comments = 0x7f0a0256;

        public static final int notFound = 0x7f0a025a;

        public static final int not_found = 0x7f0a025b;

        public static final int not_logged_box = 0x7f0a025c;

        public static final int off_type = 0x7f0a0261;

        public static final int order_check_in = 0x7f0a0264;

        public static final int order_date = 0x7f0a0265;

        public static final int order_id = 0x7f0a0266;

        public static final int order_image = 0x7f0a0267;

        public static final int order_price = 0x7f0a0268;

        public static final int order_status = 0x7f0a0269;

        public static final int orders_cancelled = 0x7f0a026a;

        public static final int orders_count = 0x7f0a026b;

        public static final int orders_total = 0x7f0a026c;

        public static final int past = 0x7f0a0277;

        public static final int paymentTypes = 0x7f0a027a;

        public static final int payment_layout = 0x7f0a027b;

        public static final int payments_layout = 0x7f0a027c;

        public static final int perform_search = 0x7f0a027f;

        public static final int phone = 0x7f0a0280;

        public static final int phone_layout = 0x7f0a0281;

        public static final int pic = 0x7f0a0282;

        public static final int plus = 0x7f0a0285;

        public static final int preview = 0x7f0a0289;

        public static final int price = 0x7f0a028a;

        public static final int price_end = 0x7f0a028b;

        public static final int price_layout = 0x7f0a028c;

        public static final int price_start = 0x7f0a028d;

        public static final int privacy = 0x7f0a028e;

        public static final int profile = 0x7f0a028f;

        public static final int profile_image = 0x7f0a0290;

        public static final int progress = 0x7f0a0291;

        public static final int progress2 = 0x7f0a0292;

        public static final int progressBar = 0x7f0a0293;

        public static final int rangeSlider = 0x7f0a0297;

        public static final int rating = 0x7f0a0298;

        public static final int ratingBar = 0x7f0a0299;

        public static final int rating_cleanness = 0x7f0a029a;

        public static final int rating_info_layout = 0x7f0a029b;

        public static final int rating_location = 0x7f0a029c;

        public static final int rating_rooms = 0x7f0a029d;

        public static final int rating_service = 0x7f0a029e;

        public static final int rating_sleep = 0x7f0a029f;

        public static final int rating_summary = 0x7f0a02a0;

        public static final int recycleView = 0x7f0a02a3;

        public static final int recyclerView = 0x7f0a02a4;

        public static final int relatedRecyclerView = 0x7f0a02a5;

        public static final int related_layout = 0x7f0a02a6;

        public static final int relativeLayout2 = 0x7f0a02a7;

        public static final int reply = 0x7f0a02a9;

        public static final int resend = 0x7f0a02aa;

        public static final int reserve = 0x7f0a02ab;

        public static final int resi_details_id = 0x7f0a02ac;

        public static final int resi_details_location = 0x7f0a02ad;

        public static final int resi_details_title = 0x7f0a02ae;

        public static final int resid_name = 0x7f0a02af;

        public static final int residence_save = 0x7f0a02b0;

        public static final int residences = 0x7f0a02b1;

        public static final int rlDayContainer1 = 0x7f0a02b7;

        public static final int rlDayContainer2 = 0x7f0a02b8;

        public static final int rlDayContainer3 = 0x7f0a02b9;

        public static final int rlDayContainer4 = 0x7f0a02ba;

        public static final int rlDayContainer5 = 0x7f0a02bb;

        public static final int rlDayContainer6 = 0x7f0a02bc;

        public static final int rlHeaderCalendar = 0x7f0a02bd;

        public static final int role = 0x7f0a02be;

        public static final int rowRecycler = 0x7f0a02c0;

        public static final int row_more = 0x7f0a02c2;

        public static final int row_more2 = 0x7f0a02c3;

        public static final int row_title = 0x7f0a02c4;

        public static final int rules = 0x7f0a02c6;

        public static final int rules_layout = 0x7f0a02c7;

        public static final int sale_price = 0x7f0a02c8;

        public static final int saveOffHeader = 0x7f0a02c9;

        public static final int search = 0x7f0a02d4;

        public static final int search_field = 0x7f0a02db;

        public static final int search_filter = 0x7f0a02dc;

        public static final int search_intro = 0x7f0a02de;

        public static final int search_layout = 0x7f0a02df;

        public static final int sendGuid = 0x7f0a02f4;

        public static final int send_link = 0x7f0a02f5;

        public static final int setting = 0x7f0a02f6;

        public static final int settingRecycler = 0x7f0a02f7;

        public static final int show_more = 0x7f0a02fe;

        public static final int size = 0x7f0a0300;

        public static final int sortType = 0x7f0a030a;

        public static final int state_spinner = 0x7f0a031c;

        public static final int status = 0x7f0a031f;

        public static final int sticky_bar = 0x7f0a0320;

        public static final int sub_orders = 0x7f0a0324;

        public static final int submit = 0x7f0a0326;

        public static final int support = 0x7f0a0328;

        public static final int swipRefresh = 0x7f0a032a;

        public static final int tabLayout = 0x7f0a032b;

        public static final int tab_layout = 0x7f0a032d;

        public static final int tag_mediaitem_state_cache = 0x7f0a0332;

        public static final int telegram = 0x7f0a033c;

        public static final int text = 0x7f0a033d;

        public static final int textView = 0x7f0a0344;

        public static final int textView10 = 0x7f0a0345;

        public static final int textView12 = 0x7f0a0346;

        public static final int textView13 = 0x7f0a0347;

        public static final int textView17 = 0x7f0a0348;

        public static final int textView170 = 0x7f0a0349;

        public static final int textView2 = 0x7f0a034a;

        public static final int textView24 = 0x7f0a034b;

        public static final int textView25 = 0x7f0a034c;

        public static final int textView3 = 0x7f0a034d;

        public static final int textView4 = 0x7f0a034e;

        public static final int textView5 = 0x7f0a034f;

        public static final int textView7 = 0x7f0a0350;

        public static final int textView8 = 0x7f0a0351;

        public static final int textView9 = 0x7f0a0352;

        public static final int time = 0x7f0a035c;

        public static final int time_icon = 0x7f0a035d;

        public static final int toolbar = 0x7f0a0362;

        public static final int toolbar_title = 0x7f0a0363;

        public static final int total_comments_count = 0x7f0a0366;

        public static final int total_price = 0x7f0a0367;

        public static final int total_qty = 0x7f0a0368;

        public static final int totals = 0x7f0a0369;

        public static final int trans_desc = 0x7f0a036b;

        public static final int trans_line = 0x7f0a036c;

        public static final int trans_price = 0x7f0a036d;

        public static final int tvYearTitle = 0x7f0a0376;

        public static final int use_password = 0x7f0a037d;

        public static final int user_balance = 0x7f0a037e;

        public static final int user_info_name = 0x7f0a037f;

        public static final int user_info_phone = 0x7f0a0380;

        public static final int user_msg_header = 0x7f0a0381;

        public static final int user_msg_icon = 0x7f0a0382;

        public static final int user_msg_rowtitle = 0x7f0a0383;

        public static final int user_msg_rowvalue = 0x7f0a0384;

        public static final int user_name = 0x7f0a0385;

        public static final int user_verfication_code = 0x7f0a0386;

        public static final int username = 0x7f0a0387;

        public static final int val_100 = 0x7f0a0388;

        public static final int val_150 = 0x7f0a0389;

        public static final int val_50 = 0x7f0a038a;

        public static final int validate = 0x7f0a038b;

        public static final int videoView = 0x7f0a038e;

        public static final int view = 0x7f0a038f;

        public static final int view1 = 0x7f0a0390;

        public static final int view2 = 0x7f0a0391;

        public static final int view3 = 0x7f0a0392;

        public static final int viewPager = 0x7f0a0393;

        public static final int views_count = 0x7f0a039c;

        public static final int wallet_ballance = 0x7f0a039f;

        public static final int web_view = 0x7f0a03a0;

        public static final int webview = 0x7f0a03a1;

        public static final int whatsapp = 0x7f0a03a3;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_add_new = 0x7f0d001c;

        public static final int activity_all_descriptions = 0x7f0d001d;

        public static final int activity_become_host = 0x7f0d001e;

        public static final int activity_checkout = 0x7f0d001f;

        public static final int activity_contact_us = 0x7f0d0020;

        public static final int activity_final_receipt = 0x7f0d0021;

        public static final int activity_host_main = 0x7f0d0022;

        public static final int activity_host_residences = 0x7f0d0023;

        public static final int activity_login = 0x7f0d0024;

        public static final int activity_main = 0x7f0d0025;

        public static final int activity_no_connection = 0x7f0d0026;

        public static final int activity_order_details = 0x7f0d0027;

        public static final int activity_post_details = 0x7f0d0028;

        public static final int activity_product_list = 0x7f0d0029;

        public static final int activity_product_search = 0x7f0d002a;

        public static final int activity_receipt = 0x7f0d002b;

        public static final int activity_recyclerview = 0x7f0d002c;

        public static final int activity_residence_details = 0x7f0d002d;

        public static final int activity_smsverfication = 0x7f0d002e;

        public static final int activity_splash = 0x7f0d002f;

        public static final int activity_transactions = 0x7f0d0030;

        public static final int activity_user_management = 0x7f0d0031;

        public static final int activity_view_image = 0x7f0d0032;

        public static final int activity_wallet_management = 0x7f0d0033;

        public static final int bottomsheet_advanced_filter = 0x7f0d0035;

        public static final int bottomsheet_date_edit = 0x7f0d0036;

        public static final int bottomsheet_price_picker = 0x7f0d0037;

        public static final int bottomsheet_user_info = 0x7f0d0038;

        public static final int dialog_city_selector = 0x7f0d004c;

        public static final int dialog_date_picker = 0x7f0d004d;

        public static final int dialog_open_picture = 0x7f0d004e;

        public static final int dialog_reserve_residence = 0x7f0d004f;

        public static final int dialog_send_comment = 0x7f0d0050;

        public static final int fragment_aumenties = 0x7f0d0051;

        public static final int fragment_calendar = 0x7f0d0052;

        public static final int fragment_dashboard = 0x7f0d0053;

        public static final int fragment_favorites = 0x7f0d0054;

        public static final int fragment_financial = 0x7f0d0055;

        public static final int fragment_gallery = 0x7f0d0056;

        public static final int fragment_general = 0x7f0d0057;

        public static final int fragment_home = 0x7f0d0058;

        public static final int fragment_host_about = 0x7f0d0059;

        public static final int fragment_host_orders = 0x7f0d005a;

        public static final int fragment_host_residences = 0x7f0d005b;

        public static final int fragment_image_slide_banner = 0x7f0d005c;

        public static final int fragment_image_slide_full = 0x7f0d005d;

        public static final int fragment_inquiries = 0x7f0d005e;

        public static final int fragment_location = 0x7f0d005f;

        public static final int fragment_notifications = 0x7f0d0060;

        public static final int fragment_prices = 0x7f0d0061;

        public static final int fragment_product_list = 0x7f0d0062;

        public static final int fragment_profile = 0x7f0d0063;

        public static final int fragment_recycler = 0x7f0d0064;

        public static final int fragment_rules = 0x7f0d0065;

        public static final int layout_calendar_day = 0x7f0d0066;

        public static final int layout_calendar_main = 0x7f0d0067;

        public static final int layout_calendar_month = 0x7f0d0068;

        public static final int layout_calendar_nav = 0x7f0d0069;

        public static final int layout_calendar_week = 0x7f0d006a;

        public static final int layout_calendar_week_days = 0x7f0d006b;

        public static final int layout_delayed_progress = 0x7f0d006c;

        public static final int layout_video_view = 0x7f0d006d;

        public static final int list_amenities_edit_item = 0x7f0d006e;

        public static final int list_amenities_item = 0x7f0d006f;

        public static final int list_banner_index = 0x7f0d0070;

        public static final int list_comment_rep_row = 0x7f0d0071;

        public static final int list_comment_row = 0x7f0d0072;

        public static final int list_field_header_row = 0x7f0d0073;

        public static final int list_field_row = 0x7f0d0074;

        public static final int list_grid_index = 0x7f0d0075;

        public static final int list_hor_prod_index = 0x7f0d0076;

        public static final int list_host_order_row = 0x7f0d0077;

        public static final int list_image_picker_add_item = 0x7f0d0078;

        public static final int list_image_picker_item = 0x7f0d0079;

        public static final int list_index_infinite_grid = 0x7f0d007a;

        public static final int list_index_products_row = 0x7f0d007b;

        public static final int list_inquiry_item = 0x7f0d007c;

        public static final int list_location_item = 0x7f0d007d;

        public static final int list_menu_item = 0x7f0d007e;

        public static final int list_order_item_row = 0x7f0d007f;

        public static final int list_order_row = 0x7f0d0080;

        public static final int list_prod_host = 0x7f0d0081;

        public static final int list_prod_index = 0x7f0d0082;

        public static final int list_prod_orders = 0x7f0d0083;

        public static final int list_prod_simple = 0x7f0d0084;

        public static final int list_spinner_row = 0x7f0d0085;

        public static final int list_trans_item = 0x7f0d0086;

        public static final int loading_layout = 0x7f0d0087;

        public static final int toolbar = 0x7f0d00c5;
    }

    public static final class menu {
        private menu() {}

        public static final int bottom_nav_menu = 0x7f0f0000;

        public static final int host_navigation = 0x7f0f0001;

        public static final int menu_details = 0x7f0f0002;

        public static final int menu_host_main = 0x7f0f0003;

        public static final int menu_host_residences = 0x7f0f0004;

        public static final int menu_list = 0x7f0f0005;

        public static final int menu_main = 0x7f0f0006;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;

        public static final int ic_launcher_foreground = 0x7f100001;

        public static final int ic_launcher_round = 0x7f100002;
    }

    public static final class navigation {
        private navigation() {}

        public static final int mobile_navigation = 0x7f110000;
    }

    public static final class string {
        private string() {}

        public static final int action_favorite = 0x7f13001d;

        public static final int action_logout = 0x7f13001e;

        public static final int action_notifications = 0x7f13001f;

        public static final int action_search = 0x7f130020;

        public static final int action_settings = 0x7f130021;

        public static final int action_share = 0x7f130022;

        public static final int app_name = 0x7f130024;

        public static final int app_name_fa = 0x7f130025;

        public static final int back_pressed_msg = 0x7f130027;

        public static final int fri = 0x7f130056;

        public static final int hello_blank_fragment = 0x7f130057;

        public static final int home_events = 0x7f13005a;

        public static final int home_welcome = 0x7f13005b;

        public static final int large_text = 0x7f13005e;

        public static final int loading = 0x7f130068;

        public static final int login_message = 0x7f130069;

        public static final int message_connection_failed = 0x7f130094;

        public static final int mon = 0x7f130095;

        public static final int no_connection_page_error = 0x7f1300d7;

        public static final int sat = 0x7f1300fb;

        public static final int select_time = 0x7f130100;

        public static final int share_subject = 0x7f130105;

        public static final int share_using = 0x7f130106;

        public static final int shopping_name = 0x7f130107;

        public static final int splash_text = 0x7f13010b;

        public static final int sun = 0x7f13010e;

        public static final int thu = 0x7f13010f;

        public static final int title_activity_host_residences = 0x7f130110;

        public static final int title_dashboard = 0x7f130111;

        public static final int title_home = 0x7f130112;

        public static final int title_notifications = 0x7f130113;

        public static final int title_profile = 0x7f130114;

        public static final int tue = 0x7f130116;

        public static final int version = 0x7f130118;

        public static final int wed = 0x7f130119;
    }

    public static final class style {
        private style() {}

        public static final int BottomSheetDialogHandleInside = 0x7f140119;

        public static final int BottomSheetDialogHandleOutside = 0x7f14011a;

        public static final int BottomSheetModalHandleInside = 0x7f14011b;

        public static final int BottomSheetModalHandleOutside = 0x7f14011c;

        public static final int CardViewStyle = 0x7f140120;

        public static final int ContainerDayOfWeek = 0x7f140121;

        public static final int DayOfMonthStyle = 0x7f140122;

        public static final int RatingBar = 0x7f140146;

        public static final int StripRange = 0x7f1401c3;

        public static final int Theme_JaKojast = 0x7f140258;

        public static final int Theme_JaKojast_AppBarOverlay = 0x7f140259;

        public static final int Theme_JaKojast_NoActionBar = 0x7f14025a;

        public static final int Theme_JaKojast_PopupOverlay = 0x7f14025b;

        public static final int WeekDayTitleStyle = 0x7f140315;
    }

    public static final class styleable {
        private styleable() {}

        public static final int AvatarImageBehavior_finalHeight = 0x00000000;

        public static final int AvatarImageBehavior_finalYPosition = 0x00000001;

        public static final int AvatarImageBehavior_startHeight = 0x00000002;

        public static final int AvatarImageBehavior_startToolbarPosition = 0x00000003;

        public static final int AvatarImageBehavior_startXPosition = 0x00000004;

        public static final int DateRangeCalendarView_default_date_color = 0x00000000;

        public static final int DateRangeCalendarView_disable_date_color = 0x00000001;

        public static final int DateRangeCalendarView_enable_time_selection = 0x00000002;

        public static final int DateRangeCalendarView_header_background_color = 0x00000003;

        public static final int DateRangeCalendarView_holidayColor = 0x00000004;

        public static final int DateRangeCalendarView_range_color = 0x00000005;

        public static final int DateRangeCalendarView_range_date_color = 0x00000006;

        public static final int DateRangeCalendarView_selected_date_circle_color = 0x00000007;

        public static final int DateRangeCalendarView_selected_date_color = 0x00000008;

        public static final int DateRangeCalendarView_selectionMode = 0x00000009;

        public static final int DateRangeCalendarView_text_size_date = 0x0000000a;

        public static final int DateRangeCalendarView_text_size_title = 0x0000000b;

        public static final int DateRangeCalendarView_text_size_week = 0x0000000c;

        public static final int DateRangeCalendarView_title_color = 0x0000000d;

        public static final int DateRangeCalendarView_todayColor = 0x0000000e;

        public static final int DateRangeCalendarView_week_color = 0x0000000f;

        public static final int[] AvatarImageBehavior = new int[] {
            0x7f04020a, 0x7f04020b, 0x7f040442, 0x7f04044a,
            0x7f04044b
        };

        public static final int[] DateRangeCalendarView = new int[] {
            0x7f040183, 0x7f04018b, 0x7f0401cd, 0x7f04024a,
            0x7f04025d, 0x7f0403d6, 0x7f0403d7, 0x7f040406,
            0x7f040407, 0x7f040408, 0x7f0404cd, 0x7f0404ce,
            0x7f0404cf, 0x7f0404fc, 0x7f0404fd, 0x7f040537
        };
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;

        public static final int data_extraction_rules = 0x7f160001;

        public static final int network_security_config = 0x7f160003;

        public static final int path = 0x7f160004;
    }
}
