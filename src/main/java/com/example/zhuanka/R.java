package com.example.zhuanka;

public final class R {
    public static final class color {
        public static final int text_hui = 0x7f090001;
        public static final int text_red = 0x7f090000;
        public static final int white = 0x7f090002;
        public static final int red = 0x7f090003;
        public static final int hui = 0x7f090004;
        public static final int umeng_socialize_color_group = 0x7f090006;
        public static final int umeng_socialize_comments_bg = 0x7f090005;
        public static final int umeng_socialize_list_item_textcolor = 0x7f090007;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f090008;
        public static final int umeng_socialize_divider = 0x7f090009;
        public static final int umeng_socialize_text_time = 0x7f09000a;
        public static final int umeng_socialize_text_title = 0x7f09000b;
        public static final int umeng_socialize_text_friends_list = 0x7f09000c;
        public static final int umeng_socialize_text_share_content = 0x7f09000d;
        public static final int umeng_socialize_ucenter_bg = 0x7f09000e;
        public static final int umeng_socialize_text_ucenter = 0x7f09000f;
        public static final int umeng_socialize_edit_bg = 0x7f090010;
        public static final int umeng_socialize_grid_divider_line = 0x7f090011;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
        public static final int alphabet_size = 0x7f060002;
        public static final int umeng_socialize_pad_window_height = 0x7f060003;
        public static final int umeng_socialize_pad_window_width = 0x7f060004;
    }

    public static final class array {
        public static final int Jztype = 0x7f080001;
        public static final int Jzway = 0x7f080000;
        public static final int Jzaddress = 0x7f080002;
    }

    public static final class attr {
        public static final int actionSheetStyle = 0x7f010000;
        public static final int actionSheetBackground = 0x7f010001;
        public static final int cancelButtonBackground = 0x7f010002;
        public static final int otherButtonTopBackground = 0x7f010003;
        public static final int otherButtonMiddleBackground = 0x7f010004;
        public static final int otherButtonBottomBackground = 0x7f010005;
        public static final int otherButtonSingleBackground = 0x7f010006;

        public static final int cancelButtonTextColor = 0x7f010007;
        public static final int otherButtonTextColor = 0x7f010008;

        public static final int actionSheetPadding = 0x7f010009;
        public static final int otherButtonSpacing = 0x7f01000a;
        public static final int cancelButtonMarginTop = 0x7f01000b;
        public static final int actionSheetTextSize = 0x7f01000c;
    }

    public static final class anim {
        public static final int umeng_socialize_fade_in = 0x7f040000;
        public static final int umeng_socialize_fade_out = 0x7f040001;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f040002;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f040003;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f040004;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f040005;
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f020042;
        public static final int logo_03 = 0x7f02004b;
        public static final int logo_04 = 0x7f02004c;
        public static final int banb_06 = 0x7f02001d;
        public static final int me_51 = 0x7f020052;
        public static final int button_16 = 0x7f020027;
        public static final int yzmbuton_07 = 0x7f0200bc;
        public static final int btn_11 = 0x7f020025;
        public static final int headarrow_03 = 0x7f02003f;
        public static final int button_161 = 0x7f020028;
        public static final int jianzhi_03 = 0x7f020048;
        public static final int paidan_23 = 0x7f020055;
        public static final int dailian_03 = 0x7f020032;
        public static final int diaoyan_20 = 0x7f020034;
        public static final int xiaoshou_33 = 0x7f0200b8;
        public static final int guanggao_15 = 0x7f02003c;
        public static final int qita_37 = 0x7f02005a;
        public static final int jiajiao_43 = 0x7f020046;
        public static final int map_28 = 0x7f020051;
        public static final int fabu_03 = 0x7f020038;
        public static final int bottom_17 = 0x7f020023;
        public static final int hover_25 = 0x7f020041;
        public static final int eay_11 = 0x7f020035;
        public static final int arrow = 0x7f020015;
        public static final int mote_03 = 0x7f020053;
        public static final int sc_10 = 0x7f02005b;
        public static final int wode_07 = 0x7f0200b6;
        public static final int qiandai_48 = 0x7f020059;
        public static final int eeee_12 = 0x7f020037;
        public static final int dddd_10 = 0x7f020033;
        public static final int sc_11 = 0x7f02005c;
        public static final int ccc_07 = 0x7f020029;
        public static final int jianzhi1_03 = 0x7f020047;
        public static final int chengong_03 = 0x7f02002e;
        public static final int xiaonei_35 = 0x7f0200b7;
        public static final int guany_09 = 0x7f02003d;
        public static final int zhuanka_05 = 0x7f0200c1;
        public static final int zhuanfa_06 = 0x7f0200c0;
        public static final int back_03 = 0x7f02001b;
        public static final int kefu = 0x7f020049;
        public static final int zhanghu_07 = 0x7f0200bd;
        public static final int block_07 = 0x7f020020;
        public static final int check_03 = 0x7f02002a;
        public static final int aaa_07 = 0x7f020004;
        public static final int arrow_down_03 = 0x7f020016;
        public static final int arrow_up_05 = 0x7f020017;
        public static final int pw_10 = 0x7f020058;
        public static final int bor_03 = 0x7f020021;
        public static final int jh_03 = 0x7f020045;
        public static final int guanzhu_13 = 0x7f02003e;
        public static final int yuedu = 0x7f0200bb;
        public static final int zhongdian = 0x7f0200bf;
        public static final int xiazai = 0x7f0200b9;
        public static final int check_13 = 0x7f02002b;
        public static final int chuxiao = 0x7f02002f;
        public static final int shiting = 0x7f02005e;
        public static final int yanchu = 0x7f0200ba;
        public static final int a2_07 = 0x7f020001;
        public static final int zhuce_13 = 0x7f0200c2;
        public static final int check_20 = 0x7f02002c;
        public static final int bbb_07 = 0x7f02001e;
        public static final int nologin_1 = 0x7f020054;
        public static final int checkbox = 0x7f02002d;
        public static final int color = 0x7f020031;
        public static final int cityhot_edittext_bg = 0x7f020030;
        public static final int index_45 = 0x7f020043;
        public static final int songcan = 0x7f02005f;
        public static final int lv1_02fuben = 0x7f02004d;
        public static final int lv2= 0x7f02004e;
        public static final int lv3= 0x7f02004f;
        public static final int lv4= 0x7f020050;
        public static final int a_main = 0x7f020002;
        public static final int a1_03 = 0x7f020000;
        public static final int back_03_fff = 0x7f02001c;
        public static final int line_10 = 0x7f02004a;
        public static final int sganc_11 = 0x7f02005d;
        public static final int sssc_10 = 0x7f020061;
        public static final int pw_03 = 0x7f020057;
        public static final int password = 0x7f020056;
        public static final int bg = 0x7f02001f;
        public static final int item_selector = 0x7f020044;
        public static final int title_bar_background = 0x7f020063;
        public static final int aaa = 0x7f020003;
        public static final int arrowhui_13 = 0x7f020018;
        public static final int arrowright_11 = 0x7f020019;
        public static final int back = 0x7f02001a;
        public static final int borred_03 = 0x7f020022;
        public static final int botton_03 = 0x7f020024;
        public static final int but_03 = 0x7f020026;
        public static final int eayhuise_11 = 0x7f020036;
        public static final int fanyi_41 = 0x7f020039;
        public static final int fuwuyuan = 0x7f02003a;
        public static final int fxbutton_12 = 0x7f02003b;
        public static final int hhh = 0x7f020040;
        public static final int spinner = 0x7f020060;
        public static final int text_selector = 0x7f020062;
        public static final int zhaohao_03 = 0x7f0200be;

        public static final int actionsheet_as_bg_ios6 = 0x7f020005;
        public static final int actionsheet_as_cancel_bt_bg = 0x7f020006;
        public static final int actionsheet_as_other_bt_bg = 0x7f020007;
        public static final int actionsheet_bottom_normal = 0x7f020008;
        public static final int actionsheet_bottom_pressed = 0x7f020009;
        public static final int actionsheet_middle_normal = 0x7f02000a;
        public static final int actionsheet_middle_pressed = 0x7f02000b;
        public static final int actionsheet_single_normal = 0x7f02000c;
        public static final int actionsheet_single_pressed = 0x7f02000d;
        public static final int actionsheet_slt_as_ios7_cancel_bt = 0x7f02000e;
        public static final int actionsheet_slt_as_ios7_other_bt_bottom = 0x7f02000f;
        public static final int actionsheet_slt_as_ios7_other_bt_middle = 0x7f020010;
        public static final int actionsheet_slt_as_ios7_other_bt_single = 0x7f020011;
        public static final int actionsheet_slt_as_ios7_other_bt_top = 0x7f020012;
        public static final int actionsheet_top_normal = 0x7f020013;
        public static final int actionsheet_top_pressed = 0x7f020014;

        public static final int umeng_socialize_share_transparent_corner = 0x7f020096;

        public static final int umeng_socialize_x_button = 0x7f0200b2;

        public static final int umeng_socialize_fetch_image = 0x7f02007a;
        public static final int umeng_socialize_share_to_button = 0x7f020095;

        public static final int umeng_socialize_at_button = 0x7f020068;
        public static final int umeng_socialize_at_normal = 0x7f020069;
        public static final int umeng_socialize_at_selected = 0x7f02006a;
        public static final int umeng_socialize_facebook = 0x7f020079;
        public static final int umeng_socialize_douban_on = 0x7f020078;
        public static final int umeng_socialize_google = 0x7f02007e;
        public static final int umeng_socialize_douban_off = 0x7f020077;

        public static final int umeng_socialize_sina_on = 0x7f02009d;
        public static final int umeng_socialize_sina_off = 0x7f02009c;
        public static final int umeng_socialize_qq_off = 0x7f020089;
        public static final int umeng_socialize_qq_on = 0x7f02008a;
        public static final int umeng_socialize_qzone_off = 0x7f02008b;
        public static final int umeng_socialize_qzone_on = 0x7f02008c;
        public static final int umeng_socialize_renren_on = 0x7f02008f;
        public static final int umeng_socialize_renren_off = 0x7f02008e;

        public static final int umeng_socialize_wechat = 0x7f0200ad;
        public static final int umeng_socialize_wechat_gray = 0x7f0200ae;
        public static final int umeng_socialize_tx_off = 0x7f0200ab;
        public static final int umeng_socialize_tx_on = 0x7f0200ac;
        public static final int umeng_socialize_wxcircle = 0x7f0200b0;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0200b1;

        public static final int umeng_socialize_twitter = 0x7f0200aa;

        public static final int umeng_socialize_action_back = 0x7f020065;
        public static final int umeng_socialize_action_back_selected = 0x7f020067;
        public static final int umeng_socialize_action_back_normal = 0x7f020066;

        public static final int umeng_socialize_button_login = 0x7f02006f;
        public static final int umeng_socialize_button_login_pressed = 0x7f020071;
        public static final int umeng_socialize_button_login_normal = 0x7f020070;
        public static final int umeng_socialize_oauth_check_on = 0x7f020088;
        public static final int umeng_socialize_oauth_check_off = 0x7f020087;

        public static final int umeng_socialize_default_avatar = 0x7f020076;
        public static final int umeng_socialize_shape_solid_black = 0x7f020091;
        public static final int umeng_socialize_shape_solid_grey = 0x7f020092;

        public static final int umeng_socialize_button_white_blue = 0x7f020075;
        public static final int umeng_socialize_button_grey = 0x7f02006d;
        public static final int umeng_socialize_button_red = 0x7f020072;
        public static final int umeng_socialize_button_grey_blue = 0x7f02006e;
        public static final int umeng_socialize_button_white = 0x7f020074;
        public static final int umeng_socialize_button_red_blue = 0x7f020073;
        public static final int umeng_socialize_button_blue = 0x7f02006c;

        public static final int umeng_socialize_location_on = 0x7f020083;
        public static final int umeng_socialize_location_off = 0x7f020082;
        public static final int umeng_socialize_shareboard_item_background = 0x7f020098;
        public static final int umeng_socialize_location_ic = 0x7f020081;
        public static final int umeng_socialize_share_music = 0x7f020093;
        public static final int umeng_socialize_share_video = 0x7f020097;
        public static final int umeng_socialize_share_pic = 0x7f020094;
        public static final int umeng_socialize_oauth_check = 0x7f020086;
        public static final int umeng_socialize_follow_check = 0x7f02007b;
        public static final int umeng_socialize_follow_on = 0x7f02007d;
        public static final int umeng_socialize_follow_off = 0x7f02007c;
        public static final int umeng_socialize_refersh = 0x7f02008d;
        public static final int umeng_socialize_search_icon = 0x7f020090;
        public static final int umeng_socialize_sidebar_selected = 0x7f02009a;
        public static final int umeng_socialize_sidebar_normal = 0x7f020099;
        public static final int umeng_socialize_sidebar_selector = 0x7f02009b;

        public static final int umeng_socialize_light_bar_bg_pad = 0x7f020080;

        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020085;
        public static final int umeng_socialize_nav_bar_bg = 0x7f020084;
        public static final int umeng_socialize_light_bar_bg = 0x7f02007f;

        public static final int umeng_socialize_bind_bg = 0x7f02006b;

        public static final int umeng_socialize_window_shadow_pad = 0x7f0200af;

        public static final int umeng_socialize_title_back_bt_selected = 0x7f0200a0;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f02009f;
        public static final int umeng_socialize_title_back_bt = 0x7f02009e;

        public static final int umeng_socialize_title_right_bt_selected = 0x7f0200a3;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0200a2;
        public static final int umeng_socialize_title_right_bt = 0x7f0200a1;

        public static final int umeng_socialize_title_tab_button_left = 0x7f0200a4;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0200a5;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0200a6;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200a7;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0200a8;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200a9;

        public static final int touxiang_03 = 0x7f020064;

        public static final int wb_btn_off_normal = 0x7f0200b3;
        public static final int wb_city_search_bg = 0x7f0200b4;
        public static final int wb_search_icon = 0x7f0200b5;
    }

    public static final class id {
        public static final int action_settings = 0x7f0b00d9;
        public static final int progress_bar = 0x7f0b0093;
        public static final int progress_bar_parent = 0x7f0b00c0;

        public static final int header = 0x7f0b00b5;

        public static final int content_layout = 0x7f0b0069;

        public static final int pull_to_refresh_head = 0x7f0b0091;
        public static final int description = 0x7f0b0094;
        public static final int updated_at = 0x7f0b0095;
        public static final int arrow = 0x7f0b0092;

        public static final int rl_me_renwu = 0x7f0b007d;
        public static final int rl_me_tixian = 0x7f0b007a;
        public static final int rl_me_postmessage = 0x7f0b0082;
        public static final int rl_me_shouc = 0x7f0b0080;
        public static final int rl_me_shop = 0x7f0b0077;
        public static final int rl_me_set = 0x7f0b0084;

        public static final int rl_zkweb_title = 0x7f0b0048;
        public static final int ll_item = 0x7f0b0051;

        public static final int rl_per_gender = 0x7f0b001d;
        public static final int ios7 = 0x7f0b001e;
        public static final int tv_personal_edit = 0x7f0b001a;
        public static final int tv_login_registered = 0x7f0b0019;
        public static final int tv_gogogo = 0x7f0b0017;
        public static final int l = 0x7f0b0018;
        public static final int ll_pm_30 = 0x7f0b0024;
        public static final int tv_pm_301 = 0x7f0b0025;
        public static final int ss = 0x7f0b0004;
        public static final int tv_findpw_title = 0x7f0b0003;
        public static final int dpPicker = 0x7f0b0002;

        public static final int spinner1 = 0x7f0b006b;
        public static final int spinner2 = 0x7f0b006c;
        public static final int spinner3 = 0x7f0b006d;
        public static final int refreshable_view1 = 0x7f0b006e;
        public static final int refreshable_view = 0x7f0b0070;

        public static final int list_view = 0x7f0b0056;
        public static final int iv_jz = 0x7f0b0061;
        public static final int rl_jz = 0x7f0b0060;
        public static final int tv_jz = 0x7f0b0062;
        public static final int tv_main_location = 0x7f0b005e;
        public static final int main_location = 0x7f0b005d;
        public static final int ll_bottom_tab = 0x7f0b005f;
        public static final int top_tab = 0x7f0b005c;
        public static final int recent_city = 0x7f0b005b;
        public static final int recentHint = 0x7f0b005a;
        public static final int MyLetterListView01 = 0x7f0b0059;
        public static final int search_result = 0x7f0b0057;
        public static final int tv_noresult = 0x7f0b0058;
        public static final int name = 0x7f0b0053;
        public static final int title = 0x7f0b0054;
        public static final int sh = 0x7f0b0055;
        public static final int alpha = 0x7f0b0052;
        public static final int city = 0x7f0b0086;
        public static final int locate = 0x7f0b004d;
        public static final int locateHint = 0x7f0b004e;
        public static final int lng_city = 0x7f0b004f;
        public static final int pbLocate = 0x7f0b0050;
        public static final int iv_item_zk = 0x7f0b008c;
        public static final int tv_zkitem_title = 0x7f0b008d;
        public static final int tv_zkitem_typestr = 0x7f0b008e;
        public static final int tv_zkitem_residue = 0x7f0b008f;
        public static final int tv_zkitem_money = 0x7f0b0090;
        public static final int iv_gouwuc = 0x7f0b0078;
        public static final int iv_zk = 0x7f0b0064;
        public static final int lv_zk_message = 0x7f0b0071;
        public static final int tv_zk = 0x7f0b0065;
        public static final int rl_zk = 0x7f0b0063;
        public static final int iv_jzitem_type = 0x7f0b0087;
        public static final int tv_jziten_title = 0x7f0b0088;
        public static final int tv_jzitme_time = 0x7f0b0089;
        public static final int tv_jzitem_location = 0x7f0b008a;
        public static final int tv_jzitem_treatment = 0x7f0b008b;
        public static final int line = 0x7f0b006a;
        public static final int lv_jz_message = 0x7f0b006f;
        public static final int iv_me = 0x7f0b0067;
        public static final int rl_me = 0x7f0b0066;
        public static final int tv_me = 0x7f0b0068;

        public static final int iv_tixian = 0x7f0b007b;
        public static final int rl_me_memessage = 0x7f0b0072;
        public static final int iv_me_1l = 0x7f0b0079;
        public static final int iv_me_2l = 0x7f0b007c;
        public static final int iv_jilu = 0x7f0b007e;
        public static final int iv_me_3l = 0x7f0b007f;
        public static final int iv_shouca = 0x7f0b0081;
        public static final int iv_frag3_post = 0x7f0b0083;

        public static final int tv_me_userphone = 0x7f0b0074;
        public static final int tv_me_username = 0x7f0b0075;
        public static final int tv_me_money = 0x7f0b0076;
        public static final int iv_shop_1 = 0x7f0b0043;
        public static final int iv_photo = 0x7f0b0073;
        public static final int iv_set_1l = 0x7f0b0041;
        public static final int iv_setup_4 = 0x7f0b003f;
        public static final int iv_shezhi = 0x7f0b0085;
        public static final int ll_pm_50 = 0x7f0b0027;

        public static final int tv_pm_302 = 0x7f0b0026;
        public static final int tv_pm_501 = 0x7f0b0028;
        public static final int tv_pm_502 = 0x7f0b0029;
        public static final int ll_pm_100 = 0x7f0b002a;
        public static final int tv_pm_1001 = 0x7f0b002b;
        public static final int tv_pm_1002 = 0x7f0b002c;

        public static final int bt_pm_topup = 0x7f0b002d;
        public static final int iv_pm_setphone = 0x7f0b0023;
        public static final int et_pm_phonenumber = 0x7f0b0022;
        public static final int tv_title = 0x7f0b002e;

        public static final int rl_per_born = 0x7f0b001f;
        public static final int tv_per_born = 0x7f0b0020;
        public static final int et_per_name = 0x7f0b001c;
        public static final int tv_per_userphone = 0x7f0b001b;
        public static final int bt_personal_save = 0x7f0b0021;
        public static final int m = 0x7f0b0033;
        public static final int s = 0x7f0b002f;
        public static final int cb_registered_agreement = 0x7f0b0036;
        public static final int tv_registered_agreement = 0x7f0b0037;

        public static final int cb_pw = 0x7f0b0035;

        public static final int bt_registered_registered = 0x7f0b0038;

        public static final int et_registered_user = 0x7f0b0030;
        public static final int bt_registered_sendyzm = 0x7f0b0031;
        public static final int et_registered_yzm = 0x7f0b0032;
        public static final int lv_renwu_message = 0x7f0b0039;
        public static final int rl_setup_changepass = 0x7f0b003a;
        public static final int rl_setup_aboutzhuanka = 0x7f0b003c;
        public static final int iv_setup_pw = 0x7f0b003b;
        public static final int iv_setup_3 = 0x7f0b003d;

        public static final int cb_find_pw = 0x7f0b000a;
        public static final int tv_find_pw = 0x7f0b0015;
        public static final int bt_findpw_commit = 0x7f0b000b;

        public static final int et_findpw_user = 0x7f0b0005;
        public static final int bt_findpw_sendyzm = 0x7f0b0006;
        public static final int et_findpw_yzm = 0x7f0b0007;
        public static final int n = 0x7f0b0008;
        public static final int et_find_pw = 0x7f0b0009;

        public static final int rl_setuo_logout = 0x7f0b0042;
        public static final int rl_set_save = 0x7f0b003e;
        public static final int tv_set_savedata = 0x7f0b0040;

        public static final int iv_shop_2 = 0x7f0b0044;
        public static final int et_tixian_user = 0x7f0b0045;
        public static final int et_tixian_money = 0x7f0b0046;
        public static final int bt_tixian_tixian = 0x7f0b0047;

        public static final int bt_zkwv_fenx = 0x7f0b004c;

        public static final int tv_zkwv_money = 0x7f0b004b;

        public static final int rl_jzweb_title = 0x7f0b000c;

        public static final int wv_zk = 0x7f0b0049;
        public static final int rl_111111 = 0x7f0b004a;
        public static final int wv_jz = 0x7f0b000d;

        public static final int wv_agree = 0x7f0b0001;
        public static final int cb_rember_pw = 0x7f0b0014;
        public static final int bt_jw_shouc = 0x7f0b000f;
        public static final int et_login_pw = 0x7f0b0013;
        public static final int bt_jw_jubao = 0x7f0b0010;
        public static final int bt_jw_tell = 0x7f0b0011;
        public static final int bt_login = 0x7f0b0016;
        public static final int rl_11111 = 0x7f0b000e;

        public static final int et_login_user = 0x7f0b0012;

        public static final int bt_about_call = 0x7f0b0000;

        public static final int umeng_socialize_share_info = 0x7f0b00a1;

        public static final int et_registered_pw = 0x7f0b0034;

        public static final int umeng_socialize_line_serach = 0x7f0b00a5;
        public static final int section = 0x7f0b00a4;
        public static final int search_text = 0x7f0b00a6;
        public static final int listView = 0x7f0b00a7;
        public static final int slideBar = 0x7f0b00a8;

        public static final int umeng_socialize_title = 0x7f0b00a0;
        public static final int umeng_socialize_platforms_lv = 0x7f0b00a2;
        public static final int umeng_socialize_platforms_lv_second = 0x7f0b00a3;
        public static final int umeng_socialize_alert_body = 0x7f0b00ab;
        public static final int umeng_socialize_bind_cancel = 0x7f0b00b4;

        public static final int umeng_socialize_share_word_num = 0x7f0b00cd;
        public static final int umeng_socialize_share_titlebar = 0x7f0b00c2;
        public static final int umeng_socialize_alert_footer = 0x7f0b00ac;

        public static final int umeng_socialize_tipinfo = 0x7f0b00aa;
        public static final int umeng_socialize_bind_no_tip = 0x7f0b00b3;

        public static final int umeng_xp_ScrollView = 0x7f0b00b6;
        public static final int umeng_socialize_first_area_title = 0x7f0b00b7;
        public static final int umeng_socialize_second_area_title = 0x7f0b00b9;
        public static final int umeng_socialize_second_area = 0x7f0b00ba;
        public static final int umeng_socialize_first_area = 0x7f0b00b8;
        public static final int umeng_socialize_titlebar = 0x7f0b00bc;

        public static final int umeng_socialize_shareboard_image = 0x7f0b00ce;

        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b00bb;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b009f;

        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b009d;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b009e;

        public static final int umeng_socialize_share_root = 0x7f0b00c1;
        public static final int umeng_socialize_list_fds = 0x7f0b0098;

        public static final int umeng_socialize_list_recently_fds_root = 0x7f0b0097;
        public static final int umeng_socialize_list_fds_root = 0x7f0b009a;
        public static final int umeng_socialize_list_progress = 0x7f0b0099;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0b00cf;
        public static final int umeng_socialize_avatar_imv = 0x7f0b009b;

        public static final int umeng_socialize_location_progressbar = 0x7f0b00c7;
        public static final int umeng_socialize_location_ic = 0x7f0b00c6;
        public static final int umeng_socialize_share_at = 0x7f0b00c8;

        public static final int umeng_socialize_share_location = 0x7f0b00c5;
        public static final int umeng_socialize_bind_douban = 0x7f0b00b2;

        public static final int umeng_socialize_bind_renren = 0x7f0b00b1;
        public static final int umeng_socialize_bind_sina = 0x7f0b00b0;
        public static final int umeng_socialize_bind_tel = 0x7f0b00af;

        public static final int umeng_socialize_bind_qzone = 0x7f0b00ae;

        public static final int umeng_socialize_follow = 0x7f0b00bd;
        public static final int umeng_socialize_share_bottom_area = 0x7f0b00c3;
        public static final int umeng_socialize_follow_layout = 0x7f0b00c4;
        public static final int umeng_socialize_switcher = 0x7f0b0096;
        public static final int umeng_socialize_share_edittext = 0x7f0b00cc;
        public static final int umeng_socialize_alert_button = 0x7f0b00ad;
        public static final int umeng_socialize_progress = 0x7f0b00a9;

        public static final int umeng_socialize_share_previewImg_remove = 0x7f0b00ca;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b00cb;
        public static final int umeng_socialize_share_previewImg = 0x7f0b00c9;

        public static final int umeng_socialize_follow_check = 0x7f0b00be;
        public static final int umeng_socialize_text_view = 0x7f0b009c;

        public static final int umeng_socialize_spinner_img = 0x7f0b00d0;
        public static final int umeng_socialize_spinner_txt = 0x7f0b00d1;

        public static final int umeng_socialize_title_bar_leftBt = 0x7f0b00d2;

        public static final int umeng_socialize_title_bar_middleTv = 0x7f0b00d3;

        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b00d8;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b00d4;

        public static final int umeng_socialize_title_bar_rightBt = 0x7f0b00d7;
        public static final int umeng_socialize_title_middle_left = 0x7f0b00d5;

        public static final int umeng_socialize_title_middle_right = 0x7f0b00d6;

        public static final int webView = 0x7f0b00bf;
    }

    public static final class layout {
        public static final int activity_login = 0x7f030005;
        public static final int activity_findpw = 0x7f030003;
        public static final int activity_registered = 0x7f03000a;

        public static final int activity_personaldata = 0x7f030007;
        public static final int activity_setup = 0x7f03000c;
        public static final int activity_tixian = 0x7f03000e;
        public static final int activity_zkweb = 0x7f030010;
        public static final int activity_main  = 0x7f030006;
        public static final int activity_agreement  = 0x7f030001;
        public static final int activity_tixianfinish  = 0x7f03000f;
        public static final int activity_shop = 0x7f03000d;
        public static final int fragment_main = 0x7f030017;
        public static final int fragment_tab1 = 0x7f030018;
        public static final int fragment_tab2 = 0x7f030019;
        public static final int fragment_tab3 = 0x7f03001a;

        public static final int activity_datatime = 0x7f030002;
        public static final int actiivity_about = 0x7f030000;
        public static final int activity_postmessage = 0x7f030009;
        public static final int activity_renwu = 0x7f03000b;
        public static final int activity_jzweb = 0x7f030004;

        public static final int activity_phonemonry = 0x7f030008;

        public static final int item_city = 0x7f03001b;
        public static final int item_list_jz = 0x7f03001c;
        public static final int city_frist_list_item = 0x7f030011;
        public static final int city_list_item = 0x7f030012;
        public static final int city_main = 0x7f030013;
        public static final int city_overlay = 0x7f030014;
        public static final int city_recent = 0x7f030015;
        public static final int city_total_item = 0x7f030016;
        public static final int item_list_zk = 0x7f03001d;

        public static final int pull_to_refresh = 0x7f03001e;

        public static final int umeng_socialize_at_item = 0x7f030023;
        public static final int umeng_socialize_at_overlay = 0x7f030024;
        public static final int umeng_socialize_at_view = 0x7f030025;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030026;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030027;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030028;
        public static final int umeng_socialize_composer_header = 0x7f030029;
        public static final int umeng_socialize_failed_load_page = 0x7f03002a;
        public static final int umeng_socialize_full_alert_dialog = 0x7f03002b;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03002c;
        public static final int umeng_socialize_full_curtain = 0x7f03002d;
        public static final int umeng_socialize_oauth_dialog = 0x7f03002e;
        public static final int umeng_socialize_post_share = 0x7f03002f;
        public static final int umeng_socialize_shareboard_item = 0x7f030030;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030031;
        public static final int umeng_socialize_titile_bar = 0x7f030032;

        public static final int umeng_bak_at_list = 0x7f03001f;
        public static final int umeng_bak_at_list_item = 0x7f030020;
        public static final int umeng_bak_platform_item_simple = 0x7f030021;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030022;
    }

    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int action_settings = 0x7f070002;
        public static final int jz = 0x7f070003;
        public static final int number_abc = 0x7f070004;

        public static final int updated_at = 0x7f070009;
        public static final int updated_just_now = 0x7f07000a;
        public static final int not_updated_yet = 0x7f070008;

        public static final int pull_to_refresh = 0x7f070005;
        public static final int release_to_refresh = 0x7f070006;
        public static final int refreshing = 0x7f070007;

        public static final int pull_to_refresh_release_label = 0x7f07000d;
        public static final int pull_to_refresh_pull_label = 0x7f07000c;
        public static final int pull_to_refresh_refreshing_label = 0x7f07000e;
        public static final int pull_to_refresh_tap_label = 0x7f07000f;

        public static final int time_error = 0x7f07000b;

        public static final int umeng_example_home_btn_plus = 0x7f070040;
        public static final int umeng_socialize_back = 0x7f070013;
        public static final int umeng_socialize_friends = 0x7f070015;
        public static final int hello_world = 0x7f070001;
        public static final int umeng_socialize_send = 0x7f070016;
        public static final int umeng_socialize_network_break_alert = 0x7f070010;
        public static final int umeng_socialize_near_At = 0x7f070014;
        public static final int umeng_socialize_msg_sec = 0x7f070019;
        public static final int umeng_socialize_msg_min = 0x7f07001a;
        public static final int umeng_socialize_msg_hor = 0x7f07001b;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f07001c;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f07001d;
        public static final int umeng_socialize_share_content = 0x7f07001e;
        public static final int umeng_socialize_tip_loginfailed = 0x7f070018;

        public static final int umeng_socialize_login_qq = 0x7f07001f;
        public static final int umeng_socialize_login = 0x7f070020;

        public static final int umeng_socialize_text_unauthorize = 0x7f070023;
        public static final int umeng_socialize_text_ucenter = 0x7f070024;
        public static final int umeng_socialize_text_authorize = 0x7f070022;
        public static final int umeng_socialize_text_choose_account = 0x7f070021;
        public static final int umeng_socialize_text_login_fail = 0x7f070025;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f070029;
        public static final int umeng_socialize_text_visitor = 0x7f070028;
        public static final int umeng_socialize_text_friend_list = 0x7f070027;
        public static final int umeng_socialize_text_comment_hint = 0x7f070026;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07002a;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07002b;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f07002c;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f07002f;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f07002e;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f070031;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f070030;
        public static final int umeng_socialize_text_waitting = 0x7f07002d;
        public static final int umeng_socialize_text_waitting_qq = 0x7f070032;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f070033;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f070034;
        public static final int umeng_socialize_text_waitting_share = 0x7f070041;
        public static final int umeng_socialize_text_waitting_message = 0x7f070035;
        public static final int umeng_socialize_text_loading_message = 0x7f070036;
        public static final int umeng_socialize_text_tencent_key = 0x7f070037;
        public static final int umeng_socialize_text_sina_key = 0x7f070038;
        public static final int umeng_socialize_text_qq_key = 0x7f070039;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f07003a;
        public static final int umeng_socialize_text_renren_key = 0x7f07003b;
        public static final int umeng_socialize_text_douban_key = 0x7f07003c;
        public static final int umeng_socialize_text_weixin_key = 0x7f07003d;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f07003e;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f07003f;

        public static final int umeng_socialize_comment = 0x7f070011;
        public static final int umeng_socialize_comment_detail = 0x7f070012;
        public static final int umeng_socialize_tip_blacklist = 0x7f070017;

        public static final int umeng_socialize_cancel_btn_str = 0x7f070043;
        public static final int umeng_socialize_content_hint = 0x7f070042;
        public static final int umeng_socialize_send_btn_str = 0x7f070044;
        public static final int umeng_socialize_share = 0x7f070046;
        public static final int umeng_socialize_img_des = 0x7f070045;
    }

    public static final class style {

        public static final int ActionSheetStyleIOS6 = 0x7f050000;
        public static final int ActionSheetStyleIOS7 = 0x7f050001;

        public static final int spinner_style = 0x7f050004;

        public static final int umeng_socialize_action_bar_itemlayout = 0x7f050005;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f050007;
        public static final int umeng_socialize_action_bar_item_im = 0x7f050006;
        public static final int umeng_socialize_popup_dialog = 0x7f050009;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f050008;
        public static final int umeng_socialize_dialog_animations = 0x7f05000a;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f05000b;
        public static final int Theme_UMDialog = 0x7f05000d;
        public static final int Theme_UMDefault = 0x7f05000e;
        public static final int umeng_socialize_shareboard_animation = 0x7f05000c;
        public static final int umeng_socialize_divider = 0x7f05000f;
        public static final int umeng_socialize_list_item = 0x7f050010;
        public static final int umeng_socialize_edit_padding = 0x7f050011;

        public static final int AppTheme = 0x7f050003;
        public static final int AppBaseTheme = 0x7f050002;
    }

    public static final class menu {
        public static final int main  = 0x7f0a0000;
    }

    public static final class styleable {
        public static final int[] ActionSheet = {0x7f010001, 0x7f010002,
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c};
        public static final int ActionSheet_actionSheetBackground = 0;

        public static final int ActionSheet_actionSheetPadding = 8;

        public static final int ActionSheet_actionSheetTextSize = 11;

        public static final int ActionSheet_cancelButtonBackground = 1;

        public static final int ActionSheet_cancelButtonMarginTop = 10;

        public static final int ActionSheet_cancelButtonTextColor = 6;

        public static final int ActionSheet_otherButtonBottomBackground = 4;

        public static final int ActionSheet_otherButtonMiddleBackground = 3;

        public static final int ActionSheet_otherButtonSingleBackground = 5;

        public static final int ActionSheet_otherButtonSpacing = 9;

        public static final int ActionSheet_otherButtonTextColor = 7;

        public static final int ActionSheet_otherButtonTopBackground = 2;

        public static final int[] ActionSheets = {0x7f010000};
        public static final int ActionSheets_actionSheetStyle = 0;
    };
}
