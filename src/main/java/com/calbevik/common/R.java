package com.calbevik.common;

public final class R {
    private R() {}

    public static final class animator {
        private animator() {}
        public static final int press_zoom = 2130837536;
    }

    public static final class color {
        private color() {}
        public static final int teal_200 = 2131034803;
    }

    public static final class dimen {
        private dimen() {}
        public static final int base_dp_20 = 2131099735;
        public static final int base_dp_56 = 2131099736;
        public static final int base_dp_8 = 2131099737;
    }

    public static final class drawable {
        private drawable() {}
        public static final int btn_bg_blue = 2131165379;
        public static final int btn_bg_red = 2131165380;
        public static final int btn_buy_vip_bg = 2131165381;
        public static final int btn_pricacy_policy_enter_bg = 2131165387;
        public static final int btn_public_bg = 2131165388;
        public static final int btn_public_bg_1 = 2131165389;
        public static final int btn_send_normal_ai_bg = 2131165395;
        public static final int btn_send_press_ai_bg = 2131165396;
        public static final int btn_set_bg = 2131165397;
        public static final int btn_vip_ali_check_bg = 2131165401;
        public static final int btn_vip_ali_normal_bg = 2131165402;
        public static final int btn_vip_wechart_check_bg = 2131165403;
        public static final int btn_vip_wechart_normal_bg = 2131165404;
        public static final int dialog_edit_bg = 2131165427;
        public static final int dialog_upate_bg = 2131165428;
        public static final int dialog_upate_bg_1 = 2131165429;
        public static final int dislike_icon = 2131165430;
        public static final int edt_ai_bg = 2131165432;
        public static final int icon_user_photo_bg = 2131165484;
        public static final int item_vip_check_bg = 2131165488;
        public static final int item_vip_normal_bg = 2131165489;
        public static final int login_bg = 2131165740;
        public static final int mediation_btn_bg_creative = 2131165759;
        public static final int pg = 2131165785;
        public static final int pricacy_policy_title_bg = 2131165794;
        public static final int public_fff_fff_10_bg = 2131165857;
        public static final int public_fff_fff_165_bg = 2131165858;
        public static final int public_fff_fff_16_bg = 2131165859;
        public static final int shape_add = 2131165883;
        public static final int shape_bbb = 2131165884;
        public static final int shape_bor = 2131165886;
        public static final int shape_btn_1 = 2131165888;
        public static final int shape_btn_2 = 2131165889;
        public static final int shape_btn_3 = 2131165890;
        public static final int shape_dis = 2131165894;
        public static final int shape_fr = 2131165895;
        public static final int shape_hong = 2131165901;
        public static final int shape_jj = 2131165906;
        public static final int shape_rv = 2131165917;
        public static final int shape_vbip = 2131165927;
        public static final int shape_vip_bg = 2131165928;
        public static final int shape_vip_text = 2131165929;
        public static final int splash_bg_custom_skip_view = 2131165932;
        public static final int tt_ad_cover_btn_begin_bg = 2131165938;
        public static final int unlock_ad_bg = 2131166126;
    }

    public static final class id {
        private id() {}
        public static final int app_info = 2131230856;
        public static final int app_logo = 2131230858;
        public static final int app_name = 2131230859;
        public static final int author_name = 2131230870;
        public static final int banner = 2131230882;
        public static final int btn_buy_vip = 2131230923;
        public static final int btn_cancel = 2131230924;
        public static final int btn_listitem_creative = 2131230932;
        public static final int btn_listitem_remove = 2131230933;
        public static final int btn_listitem_stop = 2131230934;
        public static final int btn_open_ad = 2131230935;
        public static final int btn_send_ai_message = 2131230940;
        public static final int btn_submit = 2131230945;
        public static final int btn_update = 2131230947;
        public static final int cancel = 2131230959;
        public static final int close = 2131230986;
        public static final int confirm = 2131230993;
        public static final int developer_test = 2131231032;
        public static final int edt_ai = 2131231057;
        public static final int edt_content = 2131231059;
        public static final int edt_password = 2131231064;
        public static final int fl_content = 2131231093;
        public static final int fl_ddd = 2131231094;
        public static final int function_test = 2131231102;
        public static final int icon = 2131231125;
        public static final int icon_source_layout = 2131231144;
        public static final int img_back = 2131231153;
        public static final int img_back_1 = 2131231154;
        public static final int img_close = 2131231156;
        public static final int img_close_dialog = 2131231157;
        public static final int img_privacy = 2131231166;
        public static final int img_progress = 2131231167;
        public static final int img_tq = 2131231174;
        public static final int img_user = 2131231175;
        public static final int img_user_photo = 2131231176;
        public static final int iv_close = 2131231205;
        public static final int iv_listitem_dislike = 2131231214;
        public static final int iv_listitem_dislike_layout = 2131231215;
        public static final int iv_listitem_icon = 2131231217;
        public static final int iv_listitem_image = 2131231218;
        public static final int iv_listitem_image1 = 2131231219;
        public static final int iv_listitem_image2 = 2131231220;
        public static final int iv_listitem_image3 = 2131231221;
        public static final int iv_listitem_video = 2131231222;
        public static final int iv_view_1 = 2131231240;
        public static final int iv_vx = 2131231241;
        public static final int iv_zfb = 2131231242;
        public static final int layout_image_group = 2131231912;
        public static final int ll_ali_pay = 2131231933;
        public static final int ll_back = 2131231935;
        public static final int ll_item_bg = 2131231937;
        public static final int ll_login = 2131231944;
        public static final int ll_login_qq = 2131231945;
        public static final int ll_seconds = 2131231950;
        public static final int ll_title_bg = 2131231957;
        public static final int ll_wx_pay = 2131231965;
        public static final int logo_area = 2131231974;
        public static final int native_ad_close = 2131232041;
        public static final int native_ad_content_image_area = 2131232042;
        public static final int native_ad_desc = 2131232043;
        public static final int native_ad_from = 2131232044;
        public static final int native_ad_image = 2131232045;
        public static final int native_ad_install_btn = 2131232046;
        public static final int native_ad_logo = 2131232047;
        public static final int native_ad_logo_container = 2131232048;
        public static final int native_ad_shake_view_container = 2131232049;
        public static final int native_ad_slide_view_container = 2131232050;
        public static final int native_ad_title = 2131232051;
        public static final int native_self_adlogo = 2131232053;
        public static final int package_size = 2131232097;
        public static final int permissions_content = 2131232111;
        public static final int permissions_url = 2131232112;
        public static final int permission_test = 2131232110;
        public static final int privacy_agreement = 2131232129;
        public static final int privacy_test = 2131232130;
        public static final int progressBar1 = 2131232134;
        public static final int reg_url = 2131232182;
        public static final int rl_ad_root = 2131232216;
        public static final int rv_list = 2131232233;
        public static final int six_info = 2131232271;
        public static final int toastText = 2131232373;
        public static final int tt_ad_logo = 2131232391;
        public static final int tv_agree = 2131232441;
        public static final int tv_ai_content = 2131232442;
        public static final int tv_buy = 2131232458;
        public static final int tv_confirm = 2131232467;
        public static final int tv_content = 2131232468;
        public static final int tv_dialog_cancel = 2131232475;
        public static final int tv_dialog_cancle = 2131232476;
        public static final int tv_dialog_content = 2131232477;
        public static final int tv_dialog_enter = 2131232478;
        public static final int tv_dialog_title = 2131232479;
        public static final int tv_disagree = 2131232480;
        public static final int tv_enter = 2131232483;
        public static final int tv_leave = 2131232493;
        public static final int tv_listitem_ad_desc = 2131232494;
        public static final int tv_listitem_ad_source = 2131232495;
        public static final int tv_listitem_ad_title = 2131232496;
        public static final int tv_m = 2131232497;
        public static final int tv_message = 2131232499;
        public static final int tv_ms = 2131232501;
        public static final int tv_old_price = 2131232507;
        public static final int tv_price = 2131232514;
        public static final int tv_progress_content = 2131232516;
        public static final int tv_progress_title = 2131232517;
        public static final int tv_qq_login = 2131232519;
        public static final int tv_right = 2131232531;
        public static final int tv_s = 2131232535;
        public static final int tv_seconds = 2131232540;
        public static final int tv_source_desc_layout = 2131232546;
        public static final int tv_title = 2131232554;
        public static final int tv_tourist_login = 2131232560;
        public static final int tv_user_content = 2131232562;
        public static final int tv_user_id = 2131232563;
        public static final int tv_user_nickname = 2131232564;
        public static final int tv_vip_name = 2131232568;
        public static final int tv_wechart_login = 2131232569;
        public static final int tv_wx = 2131232571;
        public static final int version_name = 2131232592;
        public static final int version_test = 2131232593;
        public static final int webview1 = 2131232656;
        public static final int wv_goods_content = 2131232663;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_aiactivity = 2131427358;
        public static final int activity_rtext_web = 2131427383;
        public static final int activity_splash_ad_show = 2131427386;
        public static final int activity_vip = 2131427395;
        public static final int activity_web = 2131427396;
        public static final int dialog_disaccount = 2131427428;
        public static final int dialog_eidt_layout = 2131427429;
        public static final int dialog_login_layout = 2131427430;
        public static final int dialog_open_vip_layout = 2131427432;
        public static final int dialog_password_layout = 2131427433;
        public static final int dialog_privacy_policy_layout = 2131427435;
        public static final int dialog_progress_layout = 2131427436;
        public static final int dialog_public_text_layout = 2131427437;
        public static final int dialog_retent = 2131427442;
        public static final int dialog_reward = 2131427443;
        public static final int dialog_reward_ad_insert = 2131427444;
        public static final int dialog_reward_ad_layout = 2131427445;
        public static final int dialog_unlock_ad_layout = 2131427449;
        public static final int dialog_update_layout = 2131427450;
        public static final int dialog_welcome_layout = 2131427451;
        public static final int en_floating_view = 2131427452;
        public static final int item_ai_layout = 2131427480;
        public static final int item_ai_user_layout = 2131427484;
        public static final int item_floating_chunjing = 2131427492;
        public static final int item_vip_layout = 2131427506;
        public static final int item_vip_layout_1 = 2131427507;
        public static final int item_vip_tq_layout = 2131427508;
        public static final int layout_native_self_mix = 2131427703;
        public static final int layout_toast = 2131427721;
        public static final int mediation_listitem_ad_download_btn_layout = 2131427740;
        public static final int mediation_listitem_ad_group_pic = 2131427741;
        public static final int mediation_listitem_ad_icon_source_layout = 2131427742;
        public static final int mediation_listitem_ad_large_pic = 2131427743;
        public static final int mediation_listitem_ad_large_video = 2131427744;
        public static final int mediation_listitem_ad_small_pic = 2131427745;
        public static final int mediation_listitem_ad_title_creative_btn_layout = 2131427746;
        public static final int mediation_listitem_ad_vertical_pic = 2131427747;
        public static final int public_title = 2131427816;
        public static final int title_layout = 2131427839;
        public static final int top_notice_layout = 2131427840;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ad_close = 2131558400;
        public static final int close_ad_bg = 2131558411;
        public static final int dialog_reward = 2131558412;
        public static final int icon_ai_photo_bg = 2131558429;
        public static final int icon_book = 2131558444;
        public static final int icon_btn = 2131558445;
        public static final int icon_check_0 = 2131558468;
        public static final int icon_check_1 = 2131558469;
        public static final int icon_check_privacy_bg = 2131558470;
        public static final int icon_close_login_bg = 2131558473;
        public static final int icon_dialog_vip_not_show = 2131558480;
        public static final int icon_dialog_vip_show = 2131558481;
        public static final int icon_float_chunjing = 2131558494;
        public static final int icon_go = 2131558495;
        public static final int icon_hyd = 2131558510;
        public static final int icon_hyxq = 2131558511;
        public static final int icon_ijiu = 2131558512;
        public static final int icon_img_33 = 2131558513;
        public static final int icon_img_337 = 2131558514;
        public static final int icon_img_339 = 2131558515;
        public static final int icon_jiantou = 2131558520;
        public static final int icon_jifl = 2131558522;
        public static final int icon_jxgm = 2131558554;
        public static final int icon_llgm = 2131558602;
        public static final int icon_login_bg = 2131558604;
        public static final int icon_logo_bg = 2131558606;
        public static final int icon_mine_vip_bg = 2131558622;
        public static final int icon_nd_1_normal = 2131558628;
        public static final int icon_nd_1_select = 2131558629;
        public static final int icon_nd_2_normal = 2131558630;
        public static final int icon_nd_2_select = 2131558631;
        public static final int icon_nd_3_select = 2131558632;
        public static final int icon_normal_privacy_bg = 2131558639;
        public static final int icon_open_vip_bg = 2131558641;
        public static final int icon_priooo = 2131558653;
        public static final int icon_progress_bg = 2131558654;
        public static final int icon_qq_bg = 2131558657;
        public static final int icon_quanyi_1 = 2131558659;
        public static final int icon_quanyi_2 = 2131558660;
        public static final int icon_quanyi_3 = 2131558661;
        public static final int icon_reward_ad = 2131558675;
        public static final int icon_reward_ad_23 = 2131558676;
        public static final int icon_reward_bg = 2131558677;
        public static final int icon_shzs = 2131558692;
        public static final int icon_ssee = 2131558711;
        public static final int icon_to_1 = 2131558769;
        public static final int icon_to_2 = 2131558770;
        public static final int icon_to_vip_bg = 2131558772;
        public static final int icon_touming = 2131558776;
        public static final int icon_unlock_bg = 2131558794;
        public static final int icon_update_bg = 2131558795;
        public static final int icon_user_photo_bg = 2131558798;
        public static final int icon_v_dialog = 2131558799;
        public static final int icon_vip_ali_pay_bg = 2131558800;
        public static final int icon_vip_bg_1 = 2131558802;
        public static final int icon_vip_bg_2 = 2131558803;
        public static final int icon_vip_bg_22 = 2131558804;
        public static final int icon_vip_bg_3 = 2131558805;
        public static final int icon_vip_center = 2131558806;
        public static final int icon_vip_dia_4 = 2131558807;
        public static final int icon_vip_title_bg = 2131558808;
        public static final int icon_vip_top_1 = 2131558809;
        public static final int icon_vip_top_2 = 2131558810;
        public static final int icon_vip_top_3 = 2131558811;
        public static final int icon_vip_toptop = 2131558812;
        public static final int icon_vip_vv1 = 2131558813;
        public static final int icon_vivivi = 2131558815;
        public static final int icon_vvv_111 = 2131558818;
        public static final int icon_vvv_222 = 2131558819;
        public static final int icon_vvv_333 = 2131558820;
        public static final int icon_vvv_444 = 2131558821;
        public static final int icon_vvv_555 = 2131558822;
        public static final int icon_vvv_666 = 2131558823;
        public static final int icon_vx_2_n = 2131558824;
        public static final int icon_wehcart_pay_bg = 2131558826;
        public static final int icon_weichart_bg = 2131558827;
        public static final int icon_welcome_bg = 2131558830;
        public static final int icon_wx_1_n = 2131558833;
        public static final int icon_wx_1_s = 2131558834;
        public static final int icon_wx_2_s = 2131558835;
        public static final int icon_wx_3_n = 2131558836;
        public static final int icon_wx_3_s = 2131558837;
        public static final int icon_yd_1_normal = 2131558839;
        public static final int icon_yd_1_select = 2131558840;
        public static final int icon_yd_2_normal = 2131558841;
        public static final int icon_yd_2_select = 2131558842;
        public static final int icon_yd_3_select = 2131558843;
        public static final int icon_zfb_1_n = 2131558847;
        public static final int icon_zfb_1_s = 2131558848;
        public static final int icon_zfb_2_n = 2131558849;
        public static final int icon_zfb_2_s = 2131558850;
        public static final int icon_zfb_3_n = 2131558851;
        public static final int icon_zfb_3_s = 2131558852;
        public static final int icon_zs_1_normal = 2131558854;
        public static final int icon_zs_1_select = 2131558855;
        public static final int icon_zs_2_normal = 2131558856;
        public static final int icon_zs_2_select = 2131558857;
        public static final int icon_zs_3_select = 2131558858;
        public static final int icon_zunxiang_1 = 2131558859;
        public static final int icon_zx_1 = 2131558860;
        public static final int icon_zx_2 = 2131558861;
        public static final int icon_zx_3 = 2131558862;
        public static final int img = 2131558864;
        public static final int img_back_black_bg = 2131558865;
        public static final int img_back_white_bg = 2131558866;
        public static final int vip_3 = 2131558933;
    }

    public static final class string {
        private string() {}
        public static final int app_id = 2131755040;
        public static final int bei_an = 2131755044;
        public static final int csj_app_id = 2131755057;
        public static final int hello_blank_fragment = 2131755062;
        public static final int my_app_name = 2131755190;
        public static final int taku_app_id = 2131755277;
        public static final int taku_app_key = 2131755278;
        public static final int umeng_key = 2131755453;
    }

    public static final class style {
        private style() {}
        public static final int BaseDialogStyle = 2131820820;
        public static final int Theme_NewBrain = 2131821176;
        public static final int mydialog = 2131821639;
    }
}
