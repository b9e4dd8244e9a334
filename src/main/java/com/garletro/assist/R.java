package com.garletro.assist;

public final class R {
    private R() {}
    
    public static final class attr {
        private attr() {}

        public static final int animTime = 2130903120;
        public static final int antiAlias = 2130903124;
        public static final int arcColor1 = 2130903127;
        public static final int arcColor2 = 2130903128;
        public static final int arcColor3 = 2130903129;
        public static final int arcColors = 2130903130;
        public static final int arcWidth = 2130903132;
        public static final int bgArcColor = 2130903201;
        public static final int bgArcWidth = 2130903202;
        public static final int bgCircleColor = 2130903203;
        public static final int circleColor = 2130903291;
        public static final int circleWidth = 2130903293;
        public static final int darkWaveAnimTime = 2130903426;
        public static final int darkWaveColor = 2130903427;
        public static final int dialColor = 2130903438;
        public static final int dialIntervalDegree = 2130903439;
        public static final int dialWidth = 2130903440;
        public static final int hint = 2130903591;
        public static final int hintColor = 2130903593;
        public static final int hintSize = 2130903595;
        public static final int lightWaveAnimTime = 2130903848;
        public static final int lightWaveColor = 2130903849;
        public static final int lightWaveDirect = 2130903850;
        public static final int lockWave = 2130903870;
        public static final int maxValue = 2130903921;
        public static final int precision = 2130904033;
        public static final int showLightWave = 2130904141;
        public static final int startAngle = 2130904169;
        public static final int sweepAngle = 2130904202;
        public static final int textOffsetPercentInRadius = 2130904295;
        public static final int unit = 2130904407;
        public static final int unitColor = 2130904408;
        public static final int unitSize = 2130904409;
        public static final int value = 2130904413;
        public static final int valueColor = 2130904414;
        public static final int valueSize = 2130904415;
        public static final int waveHeight = 2130904438;
        public static final int waveNum = 2130904439;
    }
    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int purple_200 = 2131034784;
        public static final int purple_500 = 2131034785;
        public static final int purple_700 = 2131034786;
        public static final int teal_200 = 2131034803;
        public static final int teal_700 = 2131034804;
        public static final int white = 2131034893;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ai_abcd_check_bg = 2131165270;
        public static final int ai_abcd_normal_bg = 2131165271;
        public static final int ai_train_companion_bg = 2131165272;
        public static final int ai_train_companion_title_bg = 2131165273;
        public static final int answer_line_bg = 2131165274;
        public static final int bottom_dialog_bg = 2131165371;
        public static final int btn_ai_enter_bg = 2131165374;
        public static final int btn_answer_left_normal_bg = 2131165375;
        public static final int btn_answer_left_select_bg = 2131165376;
        public static final int btn_answer_right_normal_bg = 2131165377;
        public static final int btn_answer_right_select_bg = 2131165378;
        public static final int btn_cancel_bg = 2131165382;
        public static final int btn_send_message = 2131165394;
        public static final int btn_start_examination_subject_bg = 2131165398;
        public static final int btn_start_study_subject_bg = 2131165399;
        public static final int btn_suject_exam_cancle_bg = 2131165400;
        public static final int bule_bg = 2131165405;
        public static final int c1 = 2131165408;
        public static final int c2 = 2131165409;
        public static final int c3 = 2131165410;
        public static final int c4 = 2131165411;
        public static final int c5 = 2131165412;
        public static final int c6 = 2131165413;
        public static final int calendar_have_data_bg = 2131165414;
        public static final int cfgf = 2131165415;
        public static final int day_bg = 2131165421;
        public static final int dotted_line_white = 2131165431;
        public static final int edt_feedback_bg = 2131165433;
        public static final int edt_phone_bg = 2131165434;
        public static final int exam_records_date_bg = 2131165436;
        public static final int home_bg = 2131165439;

        public static final int ic_launcher_background = 2131165442;

        public static final int ic_launcher_foreground = 2131165443;
        public static final int ll_ai_notice_bg = 2131165737;
        public static final int ll_pk_bottom_bg = 2131165738;
        public static final int ll_pk_bottom_bg_item = 2131165739;
        public static final int mine_title_bg = 2131165760;
        public static final int pk_info_title_left_bg = 2131165786;
        public static final int pk_info_title_right_bg = 2131165787;
        public static final int pk_info_tv_left_bg = 2131165788;
        public static final int pk_info_tv_right_bg = 2131165789;
        public static final int pk_title_circle_bg = 2131165790;
        public static final int pk_title_left_bg = 2131165791;
        public static final int pk_title_right_bg = 2131165792;
        public static final int set_vip_bg = 2131165881;
        public static final int shape_1234 = 2131165882;
        public static final int shape_blue = 2131165885;
        public static final int shape_bottom = 2131165887;
        public static final int shape_circle = 2131165891;
        public static final int shape_cw = 2131165892;
        public static final int shape_guide_btn = 2131165896;
        public static final int shape_handsel = 2131165897;
        public static final int shape_hime_1 = 2131165898;
        public static final int shape_home_top_bg = 2131165899;
        public static final int shape_home_yellow_border = 2131165900;
        public static final int shape_in = 2131165902;
        public static final int shape_ioo = 2131165903;
        public static final int shape_itttt = 2131165904;
        public static final int shape_iu = 2131165905;
        public static final int shape_kaitong = 2131165907;
        public static final int shape_lock = 2131165908;
        public static final int shape_minee = 2131165909;
        public static final int shape_normal = 2131165910;
        public static final int shape_qe = 2131165911;
        public static final int shape_qiehuan = 2131165912;
        public static final int shape_rank_1 = 2131165913;
        public static final int shape_rank_2 = 2131165914;
        public static final int shape_rank_6 = 2131165915;
        public static final int shape_rank_bg = 2131165916;
        public static final int shape_ss1 = 2131165918;
        public static final int shape_ss2 = 2131165919;
        public static final int shape_study = 2131165920;
        public static final int shape_sub_1 = 2131165921;
        public static final int shape_sub_bg = 2131165922;
        public static final int shape_tab = 2131165923;
        public static final int shape_third = 2131165924;
        public static final int shape_tree_p1 = 2131165925;
        public static final int shape_tree_p_2 = 2131165926;
        public static final int shape_w23 = 2131165930;
        public static final int shape_zq = 2131165931;
        public static final int start_activity_item = 2131165933;
        public static final int tv_ai_question_bg = 2131166117;
        public static final int tv_ai_user_blue_bg = 2131166118;
        public static final int tv_ai_user_green_bg = 2131166119;
        public static final int tv_ai_user_red_bg = 2131166120;
        public static final int tv_answer_result_error_bg = 2131166121;
        public static final int tv_answer_result_normal_bg = 2131166122;
        public static final int tv_answer_result_normal_bg_1 = 2131166123;
        public static final int tv_answer_result_right_bg = 2131166124;
        public static final int tv_suject_exam_dialog_title_bg = 2131166125;
        public static final int wv_select_bg = 2131166142;
    }
    public static final class id {
        private id() {}

        public static final int L2R = 2131230739;
        public static final int R2L = 2131230746;
        public static final int answer_choice = 2131230852;
        public static final int apple_1 = 2131230860;
        public static final int apple_2 = 2131230861;
        public static final int apple_3 = 2131230862;
        public static final int ava_1 = 2131230875;
        public static final int ava_2 = 2131230876;
        public static final int ava_3 = 2131230877;
        public static final int avatar = 2131230878;
        public static final int back = 2131230879;
        public static final int back_from_real_exam = 2131230880;
        public static final int banner = 2131230882;
        public static final int btn = 2131230919;
        public static final int btn_cancel = 2131230924;
        public static final int btn_enter = 2131230926;
        public static final int btn_enter_answer = 2131230927;
        public static final int btn_enter_date = 2131230928;
        public static final int btn_enter_question = 2131230929;
        public static final int btn_guide_next = 2131230930;
        public static final int btn_keep_on = 2131230931;
        public static final int btn_real_exam_confirm = 2131230936;
        public static final int btn_send_ai_message = 2131230940;
        public static final int btn_start_exam = 2131230941;
        public static final int btn_stop_exam = 2131230942;
        public static final int btn_subject = 2131230943;
        public static final int btn_subject_exam = 2131230944;
        public static final int btn_submit = 2131230945;
        public static final int btn_to_home = 2131230946;
        public static final int btn_use = 2131230948;
        public static final int cancel = 2131230959;
        public static final int car = 2131230964;
        public static final int confirm = 2131230993;
        public static final int edt_code = 2131231058;
        public static final int edt_day = 2131231060;
        public static final int edt_feedback_constract = 2131231061;
        public static final int edt_feedback_content = 2131231062;
        public static final int edt_message = 2131231063;
        public static final int edt_phone = 2131231065;
        public static final int fl = 2131231088;
        public static final int fl1 = 2131231089;
        public static final int fl2 = 2131231090;
        public static final int fl3 = 2131231091;
        public static final int fl4 = 2131231092;
        public static final int fl_content = 2131231093;

        public static final int fragment_container = 2131231099;

        public static final int history_score = 2131231119;
        public static final int icon_jx_1 = 2131231127;
        public static final int icon_jx_10 = 2131231128;
        public static final int icon_jx_11 = 2131231129;
        public static final int icon_jx_12 = 2131231130;
        public static final int icon_jx_13 = 2131231131;
        public static final int icon_jx_14 = 2131231132;
        public static final int icon_jx_2 = 2131231133;
        public static final int icon_jx_3 = 2131231134;
        public static final int icon_jx_4 = 2131231135;
        public static final int icon_jx_5 = 2131231136;
        public static final int icon_jx_6 = 2131231137;
        public static final int icon_jx_7 = 2131231138;
        public static final int icon_jx_9 = 2131231139;
        public static final int icon_jx_ks = 2131231140;
        public static final int icon_jx_lx = 2131231141;
        public static final int icon_jx_zs = 2131231142;
        public static final int img_1 = 2131231149;
        public static final int img_2 = 2131231150;
        public static final int img_3 = 2131231151;
        public static final int img_answer_result = 2131231152;
        public static final int img_back = 2131231153;
        public static final int img_clear = 2131231155;
        public static final int img_close = 2131231156;
        public static final int img_icon = 2131231161;
        public static final int img_keyboard = 2131231162;
        public static final int img_next = 2131231163;
        public static final int img_pingfen = 2131231164;
        public static final int img_pk_result = 2131231165;
        public static final int img_question_image = 2131231168;
        public static final int img_result = 2131231169;
        public static final int img_sign = 2131231170;
        public static final int img_start_webView = 2131231171;
        public static final int img_to_feedback = 2131231173;
        public static final int img_user = 2131231175;
        public static final int img_user_photo = 2131231176;
        public static final int item_name = 2131231190;
        public static final int iv = 2131231195;
        public static final int iv_3 = 2131231200;
        public static final int iv_back = 2131231202;
        public static final int iv_bg = 2131231203;
        public static final int iv_cancel_deliver = 2131231204;
        public static final int iv_come = 2131231206;
        public static final int iv_cover = 2131231207;
        public static final int iv_deliver = 2131231208;
        public static final int iv_deliver_exam = 2131231209;
        public static final int iv_ke_3 = 2131231212;
        public static final int iv_left_btn = 2131231213;
        public static final int iv_next_question = 2131231223;
        public static final int iv_pass = 2131231224;
        public static final int iv_pass_left_btn = 2131231225;
        public static final int iv_pass_right_btn = 2131231226;
        public static final int iv_regular = 2131231232;
        public static final int iv_right_btn = 2131231233;
        public static final int iv_select = 2131231234;
        public static final int iv_smail = 2131231235;
        public static final int iv_title_km14_bottom = 2131231237;
        public static final int iv_title_km14_top = 2131231238;
        public static final int iv_ttt = 2131231239;
        public static final int iviv = 2131231243;
        public static final int kefu = 2131231246;
        public static final int last = 2131231909;

        public static final int leftt = 2131231919;
        public static final int letter = 2131231921;
        public static final int ll = 2131231931;
        public static final int ll_about = 2131231932;
        public static final int ll_answer = 2131231934;
        public static final int ll_ke_2_1 = 2131231938;
        public static final int ll_ke_2_2 = 2131231939;
        public static final int ll_ke_2_3 = 2131231940;
        public static final int ll_ke_2_4 = 2131231941;
        public static final int ll_ke_3_1 = 2131231942;
        public static final int ll_ke_3_2 = 2131231943;
        public static final int ll_login = 2131231944;
        public static final int ll_login_qq = 2131231945;
        public static final int ll_next = 2131231946;
        public static final int ll_question_option = 2131231948;
        public static final int ll_rank = 2131231949;
        public static final int ll_send_message = 2131231951;
        public static final int ll_show_1 = 2131231952;
        public static final int ll_show_2 = 2131231953;
        public static final int ll_show_answer_list = 2131231954;
        public static final int ll_undo_first = 2131231958;
        public static final int ll_user_agreement = 2131231959;
        public static final int ll_user_answer = 2131231960;
        public static final int ll_user_feedback = 2131231961;
        public static final int ll_user_privacy = 2131231962;
        public static final int ll_view_1 = 2131231963;
        public static final int ll_whole = 2131231964;

        public static final int lll = 2131231966;

        public static final int main = 2131231976;
        public static final int native_ad_view = 2131232052;

        public static final int navigationBar = 2131232054;
        public static final int next = 2131232069;
        public static final int npb_welcome = 2131232080;
        public static final int nsv_view = 2131232081;

        public static final int pic = 2131232113;
        public static final int pop_500 = 2131232115;
        public static final int pop_jiaxiao = 2131232116;
        public static final int pop_jingxuan = 2131232117;
        public static final int pop_speed = 2131232118;
        public static final int pop_tubiao = 2131232119;
        public static final int progress = 2131232132;
        public static final int progressBar = 2131232133;
        public static final int real_exam_back_icon = 2131232170;
        public static final int real_exam_choice_a = 2131232171;
        public static final int real_exam_choice_b = 2131232172;
        public static final int real_exam_choice_c = 2131232173;
        public static final int real_exam_choice_d = 2131232174;
        public static final int real_exam_dialog_title = 2131232175;
        public static final int real_exam_grid = 2131232176;
        public static final int real_exam_question_type = 2131232177;
        public static final int real_exam_tips = 2131232178;
        public static final int rightt = 2131232192;
        public static final int rv = 2131232230;
        public static final int rv1 = 2131232231;
        public static final int rv2 = 2131232232;
        public static final int rv_list = 2131232233;
        public static final int rv_list_1 = 2131232234;
        public static final int rv_list_2 = 2131232235;
        public static final int start = 2131232307;
        public static final int tabLayout = 2131232321;
        public static final int time_1 = 2131232363;
        public static final int time_2 = 2131232364;
        public static final int tl_title = 2131232372;
        public static final int tree = 2131232388;
        public static final int try_real_exam = 2131232390;
        public static final int tv20 = 2131232419;
        public static final int tv20_1 = 2131232420;
        public static final int tv21 = 2131232421;
        public static final int tv22 = 2131232422;
        public static final int tv23 = 2131232423;
        public static final int tv24 = 2131232424;
        public static final int tv25 = 2131232425;
        public static final int tv26 = 2131232426;
        public static final int tv27 = 2131232427;
        public static final int tv28 = 2131232428;
        public static final int tv29 = 2131232429;
        public static final int tv30 = 2131232430;
        public static final int tv31 = 2131232431;
        public static final int tv32 = 2131232432;
        public static final int tv33 = 2131232433;
        public static final int tv34 = 2131232434;
        public static final int tv35 = 2131232435;
        public static final int tv_6 = 2131232439;
        public static final int tv_abcd = 2131232440;
        public static final int tv_answer_left = 2131232443;
        public static final int tv_answer_question_num = 2131232444;
        public static final int tv_answer_question_size = 2131232445;
        public static final int tv_answer_result = 2131232446;
        public static final int tv_answer_right = 2131232447;
        public static final int tv_answer_title = 2131232448;
        public static final int tv_average = 2131232455;
        public static final int tv_beian = 2131232456;
        public static final int tv_bo = 2131232457;
        public static final int tv_c1 = 2131232459;
        public static final int tv_c2 = 2131232460;
        public static final int tv_cancle = 2131232461;
        public static final int tv_center_content = 2131232462;
        public static final int tv_center_title = 2131232463;
        public static final int tv_choose_answer = 2131232464;
        public static final int tv_code = 2131232465;
        public static final int tv_come = 2131232466;
        public static final int tv_content_show = 2131232469;
        public static final int tv_date = 2131232473;
        public static final int tv_defen = 2131232474;
        public static final int tv_error_size = 2131232484;
        public static final int tv_exam_result = 2131232485;
        public static final int tv_exam_score = 2131232486;
        public static final int tv_exam_success_times = 2131232487;
        public static final int tv_exam_time = 2131232488;
        public static final int tv_exam_times = 2131232489;
        public static final int tv_hegecishu = 2131232492;
        public static final int tv_mokaocishu = 2131232500;
        public static final int tv_name = 2131232502;
        public static final int tv_name_1 = 2131232503;
        public static final int tv_name_2 = 2131232504;
        public static final int tv_name_3 = 2131232505;
        public static final int tv_next_question = 2131232506;
        public static final int tv_option = 2131232508;
        public static final int tv_option_text = 2131232509;
        public static final int tv_passing_rate = 2131232510;
        public static final int tv_previous_question = 2131232513;
        public static final int tv_quesion_jiexi = 2131232520;
        public static final int tv_quesion_title = 2131232521;
        public static final int tv_question = 2131232522;
        public static final int tv_question_answer = 2131232523;
        public static final int tv_question_explanation = 2131232524;
        public static final int tv_question_length = 2131232525;
        public static final int tv_question_num = 2131232526;
        public static final int tv_rank = 2131232527;
        public static final int tv_real_exam_title = 2131232528;
        public static final int tv_red_content = 2131232529;
        public static final int tv_result = 2131232530;
        public static final int tv_right = 2131232531;
        public static final int tv_right_size = 2131232532;
        public static final int tv_robot_right_size = 2131232533;
        public static final int tv_robot_score = 2131232534;

        public static final int tv_score = 2131232536;
        public static final int tv_score_1 = 2131232537;
        public static final int tv_score_2 = 2131232538;
        public static final int tv_score_3 = 2131232539;
        public static final int tv_send_times = 2131232542;
        public static final int tv_show_1 = 2131232543;
        public static final int tv_show_2 = 2131232544;
        public static final int tv_sign_name = 2131232545;
        public static final int tv_ssoaid = 2131232547;
        public static final int tv_step = 2131232548;
        public static final int tv_submit_feedback = 2131232549;
        public static final int tv_text = 2131232551;
        public static final int tv_time = 2131232552;
        public static final int tv_time_last = 2131232553;
        public static final int tv_title = 2131232554;
        public static final int tv_title_1 = 2131232555;
        public static final int tv_title_2 = 2131232556;
        public static final int tv_to_feedback = 2131232557;
        public static final int tv_tong = 2131232558;
        public static final int tv_unanswer_question_size = 2131232561;
        public static final int tv_user_content = 2131232562;
        public static final int tv_user_nickname = 2131232564;
        public static final int tv_user_right_size = 2131232565;
        public static final int tv_user_score = 2131232566;
        public static final int tv_vip = 2131232567;
        public static final int tv_wrong_size = 2131232570;
        public static final int video_track = 2131232622;
        public static final int view = 2131232623;
        public static final int viewPager = 2131232625;
        public static final int view_1 = 2131232626;
        public static final int view_2 = 2131232627;
        public static final int view_3 = 2131232628;
        public static final int view_4 = 2131232629;
        public static final int vp_content = 2131232652;
        public static final int webview = 2131232655;
        public static final int wv_month = 2131232664;
        public static final int wv_year = 2131232665;
        public static final int tv_ai = 2131232666;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_about = 2131427356;
        public static final int activity_ai_train_companion = 2131427357;

        public static final int activity_answer = 2131427359;
        public static final int activity_challenge = 2131427360;
        public static final int activity_com = 2131427361;
        public static final int activity_common = 2131427362;
        public static final int activity_exam = 2131427363;
        public static final int activity_exam_question_info = 2131427364;
        public static final int activity_exam_score = 2131427365;
        public static final int activity_feedback = 2131427366;
        public static final int activity_free_vip = 2131427367;
        public static final int activity_gesture = 2131427368;
        public static final int activity_guide = 2131427369;
        public static final int activity_handsel = 2131427370;
        public static final int activity_help = 2131427371;
        public static final int activity_login = 2131427372;
        public static final int activity_main = 2131427373;
        public static final int activity_pic = 2131427374;
        public static final int activity_pic_1 = 2131427375;
        public static final int activity_pk = 2131427376;
        public static final int activity_pk_info = 2131427377;
        public static final int activity_real_exam = 2131427378;
        public static final int activity_realexam_answer = 2131427379;
        public static final int activity_record = 2131427380;
        public static final int activity_regular = 2131427381;

        public static final int activity_set = 2131427384;
        public static final int activity_sign = 2131427385;

        public static final int activity_sr = 2131427387;
        public static final int activity_start_exam = 2131427388;
        public static final int activity_study = 2131427389;

        public static final int activity_video_detail = 2131427393;
        public static final int activity_video_detail_1 = 2131427394;

        public static final int activity_welcome = 2131427397;
        public static final int activity_wrong = 2131427398;
        public static final int activity_wrong_question = 2131427399;
        public static final int activity_wxentry = 2131427400;

        public static final int activity_wxpay_entry = 2131427401;
        public static final int dialog_ai_notice_layout = 2131427422;
        public static final int dialog_bind_phone_layout = 2131427423;
        public static final int dialog_c = 2131427424;
        public static final int dialog_match_layout = 2131427431;
        public static final int dialog_pk_bg = 2131427434;
        public static final int dialog_real_exam_deliver_layout = 2131427438;
        public static final int dialog_real_exam_result_layout = 2131427439;
        public static final int dialog_real_exam_result_pass_layout = 2131427440;
        public static final int dialog_result = 2131427441;
        public static final int dialog_select_date_layout = 2131427446;
        public static final int dialog_subject_exam_layout = 2131427447;
        public static final int dialog_tips = 2131427448;
        public static final int floating_window_layout = 2131427453;
        public static final int fragment_ai = 2131427454;
        public static final int fragment_answer = 2131427455;

        public static final int fragment_card = 2131427457;
        public static final int fragment_challenge = 2131427458;
        public static final int fragment_detail = 2131427459;
        public static final int fragment_exam = 2131427460;
        public static final int fragment_exam_records = 2131427461;
        public static final int fragment_handsel = 2131427462;
        public static final int fragment_ke = 2131427463;
        public static final int fragment_mine = 2131427464;
        public static final int fragment_pic = 2131427465;
        public static final int fragment_practice_car = 2131427466;
        public static final int fragment_rank = 2131427467;
        public static final int fragment_real_exam_pic = 2131427468;
        public static final int fragment_regular = 2131427469;
        public static final int fragment_second = 2131427470;
        public static final int fragment_study_rounder = 2131427471;
        public static final int fragment_study_rounder_detail = 2131427472;
        public static final int fragment_subject = 2131427473;
        public static final int fragment_third = 2131427474;

        public static final int fragment_tree = 2131427476;
        public static final int item_abcd_layout = 2131427477;
        public static final int item_ai_answer_data_layout = 2131427478;
        public static final int item_ai_answer_error_layout = 2131427479;

        public static final int item_ai_option_layout = 2131427481;
        public static final int item_ai_question_data_layout = 2131427482;
        public static final int item_ai_question_layout = 2131427483;

        public static final int item_answer_result_layout = 2131427485;
        public static final int item_calendar_layout = 2131427486;
        public static final int item_challenge = 2131427487;

        public static final int item_exam_records_layout = 2131427490;
        public static final int item_feedback_layout = 2131427491;

        public static final int item_free_vip_layout = 2131427493;
        public static final int item_gesture_layout = 2131427494;
        public static final int item_list = 2131427495;
        public static final int item_option_layout = 2131427496;
        public static final int item_pk_layout = 2131427497;
        public static final int item_rank = 2131427498;
        public static final int item_regular = 2131427499;
        public static final int item_set_layout = 2131427500;
        public static final int item_sign_layout = 2131427501;
        public static final int item_sr_layout = 2131427502;
        public static final int item_video = 2131427503;
        public static final int item_video_1 = 2131427504;
        public static final int item_video_2 = 2131427505;

        public static final int layout_empty_view = 2131427700;
        public static final int set_day_layout = 2131427822;
        public static final int item_ai_text_layout = 2131427841;
        public static final int item_ai_user_text_layout = 2131427842;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int bg_wel = 2131558401;
        public static final int btn_keep_no_bg = 2131558402;
        public static final int btn_pk_info_queit_bg = 2131558403;
        public static final int btn_real_exam_bg = 2131558404;
        public static final int c1 = 2131558405;
        public static final int c2 = 2131558406;
        public static final int c3 = 2131558407;
        public static final int c4 = 2131558408;
        public static final int c5 = 2131558409;
        public static final int c6 = 2131558410;

        public static final int free_titile_bg = 2131558413;
        public static final int guid_1 = 2131558414;
        public static final int guii = 2131558415;
        public static final int home_title_bg = 2131558416;
        public static final int home_yun_bg = 2131558417;
        public static final int ic_launcher = 2131558418;
        public static final int ic_launcher_round = 2131558419;

        public static final int icon_333_bg = 2131558423;
        public static final int icon_7 = 2131558424;
        public static final int icon_ai = 2131558425;
        public static final int icon_ai_jb_bg = 2131558426;
        public static final int icon_ai_jiexi_bg = 2131558427;
        public static final int icon_ai_notice_bg = 2131558428;

        public static final int icon_ai_right_bg = 2131558430;
        public static final int icon_ai_robot_bg = 2131558431;
        public static final int icon_answer_error_bg = 2131558432;
        public static final int icon_answer_question_list_bg = 2131558433;
        public static final int icon_answer_right_bg = 2131558434;
        public static final int icon_anwer_error_bg = 2131558435;
        public static final int icon_anwer_right_bg = 2131558436;
        public static final int icon_apple = 2131558437;
        public static final int icon_back = 2131558438;
        public static final int icon_back_black = 2131558439;
        public static final int icon_bg_global = 2131558440;
        public static final int icon_bg_tab = 2131558441;
        public static final int icon_bikao_100 = 2131558442;
        public static final int icon_blue = 2131558443;

        public static final int icon_bu = 2131558446;
        public static final int icon_c1 = 2131558447;
        public static final int icon_c_defeat = 2131558448;
        public static final int icon_c_victory = 2131558449;
        public static final int icon_car = 2131558450;
        public static final int icon_car_normal = 2131558451;
        public static final int icon_car_r = 2131558452;
        public static final int icon_car_select = 2131558453;
        public static final int icon_card_1 = 2131558454;
        public static final int icon_card_2 = 2131558455;
        public static final int icon_cca = 2131558456;
        public static final int icon_ccc_1 = 2131558457;
        public static final int icon_ccc_10 = 2131558458;
        public static final int icon_ccc_2 = 2131558459;
        public static final int icon_ccc_3 = 2131558460;
        public static final int icon_ccc_4 = 2131558461;
        public static final int icon_ccc_5 = 2131558462;
        public static final int icon_ccc_6 = 2131558463;
        public static final int icon_ccc_7 = 2131558464;
        public static final int icon_ccc_8 = 2131558465;
        public static final int icon_ccc_9 = 2131558466;
        public static final int icon_cd = 2131558467;

        public static final int icon_clear_bg = 2131558471;
        public static final int icon_clock_bg = 2131558472;

        public static final int icon_coin_bg = 2131558474;
        public static final int icon_daishenhe = 2131558475;
        public static final int icon_dati = 2131558476;
        public static final int icon_day_bg = 2131558477;
        public static final int icon_ddd = 2131558478;
        public static final int icon_delete_user_bg = 2131558479;

        public static final int icon_djjr = 2131558482;
        public static final int icon_down_bg = 2131558483;
        public static final int icon_email = 2131558484;
        public static final int icon_empty = 2131558485;
        public static final int icon_exam_defeat = 2131558486;
        public static final int icon_exam_defeat_bg = 2131558487;
        public static final int icon_exam_pass = 2131558488;
        public static final int icon_exam_unpass = 2131558489;
        public static final int icon_exam_victory = 2131558490;
        public static final int icon_exam_victory_bg = 2131558491;
        public static final int icon_examination_bg = 2131558492;
        public static final int icon_fgf = 2131558493;

        public static final int icon_handsel_1 = 2131558496;
        public static final int icon_hf_1 = 2131558497;
        public static final int icon_hf_2 = 2131558498;
        public static final int icon_hf_3 = 2131558499;
        public static final int icon_hf_4 = 2131558500;
        public static final int icon_hhgg = 2131558501;
        public static final int icon_home_555 = 2131558502;
        public static final int icon_home_ai = 2131558503;
        public static final int icon_home_banner = 2131558504;
        public static final int icon_home_car_1 = 2131558505;
        public static final int icon_home_normal_bg = 2131558506;
        public static final int icon_home_select_bg = 2131558507;
        public static final int icon_hot = 2131558508;
        public static final int icon_huangguan = 2131558509;

        public static final int icon_iuiud = 2131558516;
        public static final int icon_iuji = 2131558517;
        public static final int icon_ji = 2131558518;
        public static final int icon_jia = 2131558519;
        public static final int icon_jiantou = 2131558520;
        public static final int icon_jietu_bg = 2131558521;

        public static final int icon_jin = 2131558523;
        public static final int icon_jingxuan500 = 2131558524;
        public static final int icon_jingxuan_500 = 2131558525;
        public static final int icon_jiqi_bg = 2131558526;
        public static final int icon_jiuf = 2131558527;
        public static final int icon_jujue = 2131558528;
        public static final int icon_jx_1 = 2131558529;
        public static final int icon_jx_10 = 2131558530;
        public static final int icon_jx_11 = 2131558531;
        public static final int icon_jx_12 = 2131558532;
        public static final int icon_jx_13 = 2131558533;
        public static final int icon_jx_14 = 2131558534;
        public static final int icon_jx_15 = 2131558535;
        public static final int icon_jx_2 = 2131558536;
        public static final int icon_jx_3 = 2131558537;
        public static final int icon_jx_4 = 2131558538;
        public static final int icon_jx_5 = 2131558539;
        public static final int icon_jx_6 = 2131558540;
        public static final int icon_jx_7 = 2131558541;
        public static final int icon_jx_8 = 2131558542;
        public static final int icon_jx_9 = 2131558543;
        public static final int icon_jx_bkggx = 2131558544;
        public static final int icon_jx_dati = 2131558545;
        public static final int icon_jx_ks = 2131558546;
        public static final int icon_jx_lx = 2131558547;
        public static final int icon_jx_mnks = 2131558548;
        public static final int icon_jx_ren = 2131558549;
        public static final int icon_jx_sxlx = 2131558550;
        public static final int icon_jx_top = 2131558551;
        public static final int icon_jx_xxx = 2131558552;
        public static final int icon_jx_zs = 2131558553;

        public static final int icon_kais = 2131558555;
        public static final int icon_kaishi = 2131558556;
        public static final int icon_kaos = 2131558557;
        public static final int icon_ke1 = 2131558558;
        public static final int icon_ke1_u = 2131558559;
        public static final int icon_ke2 = 2131558560;
        public static final int icon_ke2_u = 2131558561;
        public static final int icon_ke3 = 2131558562;
        public static final int icon_ke3_u = 2131558563;
        public static final int icon_ke4 = 2131558564;
        public static final int icon_ke4_u = 2131558565;
        public static final int icon_ke_11 = 2131558566;
        public static final int icon_ke_12 = 2131558567;
        public static final int icon_ke_13 = 2131558568;
        public static final int icon_ke_14 = 2131558569;
        public static final int icon_ke_15 = 2131558570;
        public static final int icon_ke_2 = 2131558571;
        public static final int icon_ke_20 = 2131558572;
        public static final int icon_ke_21 = 2131558573;
        public static final int icon_ke_22 = 2131558574;
        public static final int icon_ke_23 = 2131558575;
        public static final int icon_ke_24 = 2131558576;
        public static final int icon_ke_25 = 2131558577;
        public static final int icon_ke_26 = 2131558578;
        public static final int icon_ke_27 = 2131558579;
        public static final int icon_ke_28 = 2131558580;
        public static final int icon_ke_29 = 2131558581;
        public static final int icon_ke_3 = 2131558582;
        public static final int icon_ke_30 = 2131558583;
        public static final int icon_ke_31 = 2131558584;
        public static final int icon_ke_32 = 2131558585;
        public static final int icon_ke_33 = 2131558586;
        public static final int icon_ke_34 = 2131558587;
        public static final int icon_ke_35 = 2131558588;
        public static final int icon_ke_bg = 2131558589;
        public static final int icon_ke_top = 2131558590;
        public static final int icon_kefu = 2131558591;
        public static final int icon_kekke = 2131558592;
        public static final int icon_key_board_bg = 2131558593;
        public static final int icon_kio = 2131558594;
        public static final int icon_kms = 2131558595;
        public static final int icon_kmy = 2131558596;
        public static final int icon_ks_mz = 2131558597;
        public static final int icon_ksksks = 2131558598;

        public static final int icon_lblb = 2131558599;
        public static final int icon_lianxii = 2131558600;
        public static final int icon_ll_item = 2131558601;

        public static final int icon_lock = 2131558603;

        public static final int icon_loginout_bg = 2131558605;

        public static final int icon_ls = 2131558607;
        public static final int icon_lschengj = 2131558608;
        public static final int icon_lt = 2131558609;
        public static final int icon_mijuan = 2131558610;
        public static final int icon_mine_about = 2131558611;
        public static final int icon_mine_bg = 2131558612;
        public static final int icon_mine_contact = 2131558613;
        public static final int icon_mine_fb = 2131558614;
        public static final int icon_mine_feedback_bg = 2131558615;
        public static final int icon_mine_logout = 2131558616;
        public static final int icon_mine_normal = 2131558617;
        public static final int icon_mine_privacy = 2131558618;
        public static final int icon_mine_select = 2131558619;
        public static final int icon_mine_user_agreement = 2131558620;
        public static final int icon_mine_version = 2131558621;
        public static final int icon_mine_vip_bg = 2131558622;
        public static final int icon_mine_zhuxiao = 2131558623;
        public static final int icon_mingshi = 2131558624;
        public static final int icon_mj_top = 2131558625;
        public static final int icon_my_normal_bg = 2131558626;
        public static final int icon_my_select_bg = 2131558627;

        public static final int icon_newbie_1 = 2131558633;
        public static final int icon_newbie_2 = 2131558634;
        public static final int icon_newbie_3 = 2131558635;
        public static final int icon_newbie_4 = 2131558636;
        public static final int icon_next_normal_bg = 2131558637;
        public static final int icon_next_select_bg = 2131558638;

        public static final int icon_oio = 2131558640;

        public static final int icon_pause = 2131558642;
        public static final int icon_people = 2131558643;
        public static final int icon_pk_ddd = 2131558644;
        public static final int icon_pk_default_bg = 2131558645;
        public static final int icon_pk_sccusse_bg = 2131558646;
        public static final int icon_pop_500 = 2131558647;
        public static final int icon_pop_jiaxiao = 2131558648;
        public static final int icon_pop_jingxuan = 2131558649;
        public static final int icon_pop_speed = 2131558650;
        public static final int icon_pop_tubiao = 2131558651;
        public static final int icon_pri = 2131558652;

        public static final int icon_qh = 2131558655;
        public static final int icon_qingdian = 2131558656;
        public static final int icon_qq_bg = 2131558657;
        public static final int icon_qqqqq = 2131558658;

        public static final int icon_question_option_error_bg = 2131558662;
        public static final int icon_question_option_right_bg = 2131558663;
        public static final int icon_question_type_2 = 2131558664;
        public static final int icon_question_type_3_bg = 2131558665;
        public static final int icon_rank_5 = 2131558666;
        public static final int icon_rank_bg_1 = 2131558667;
        public static final int icon_rank_bg_2 = 2131558668;
        public static final int icon_rank_copper = 2131558669;
        public static final int icon_rank_copper_bg = 2131558670;
        public static final int icon_rank_normal = 2131558671;
        public static final int icon_rank_select = 2131558672;
        public static final int icon_record_pass = 2131558673;
        public static final int icon_record_unpass = 2131558674;

        public static final int icon_rig = 2131558678;
        public static final int icon_right_bg = 2131558679;
        public static final int icon_roumnder_select = 2131558680;
        public static final int icon_rounder_normal = 2131558681;
        public static final int icon_rr = 2131558682;
        public static final int icon_rv_r = 2131558683;
        public static final int icon_send_vip_bg = 2131558684;
        public static final int icon_set_1_bg = 2131558685;
        public static final int icon_set_2_bg = 2131558686;
        public static final int icon_set_3_bg = 2131558687;
        public static final int icon_set_4_bg = 2131558688;
        public static final int icon_set_5_bg = 2131558689;
        public static final int icon_shenhe_bg = 2131558690;
        public static final int icon_shunxu_moni = 2131558691;

        public static final int icon_sig_1 = 2131558693;
        public static final int icon_sig_2 = 2131558694;
        public static final int icon_sig_3 = 2131558695;
        public static final int icon_sig_4 = 2131558696;
        public static final int icon_sig_5 = 2131558697;
        public static final int icon_sig_6 = 2131558698;
        public static final int icon_single_choice_bg = 2131558699;
        public static final int icon_sr_1 = 2131558700;
        public static final int icon_sr_2 = 2131558701;
        public static final int icon_sr_3 = 2131558702;
        public static final int icon_sr_4 = 2131558703;
        public static final int icon_ss_1 = 2131558704;
        public static final int icon_ss_2 = 2131558705;
        public static final int icon_ss_3 = 2131558706;
        public static final int icon_ss_4 = 2131558707;
        public static final int icon_ss_5 = 2131558708;
        public static final int icon_ss_6 = 2131558709;
        public static final int icon_ssdwe = 2131558710;

        public static final int icon_sssd = 2131558712;
        public static final int icon_star_bg = 2131558713;
        public static final int icon_start_exam_1 = 2131558714;
        public static final int icon_start_exam_bg = 2131558715;
        public static final int icon_start_exam_bg_2 = 2131558716;
        public static final int icon_study_1 = 2131558717;
        public static final int icon_study_2 = 2131558718;
        public static final int icon_study_3 = 2131558719;
        public static final int icon_study_4 = 2131558720;
        public static final int icon_study_5 = 2131558721;
        public static final int icon_study_6 = 2131558722;
        public static final int icon_study_7 = 2131558723;
        public static final int icon_study_8 = 2131558724;
        public static final int icon_study_normal = 2131558725;
        public static final int icon_study_select = 2131558726;
        public static final int icon_sub_1 = 2131558727;
        public static final int icon_sub_11 = 2131558728;
        public static final int icon_sub_111 = 2131558729;
        public static final int icon_sub_111_1 = 2131558730;
        public static final int icon_sub_12 = 2131558731;
        public static final int icon_sub_13 = 2131558732;
        public static final int icon_sub_14 = 2131558733;
        public static final int icon_sub_15 = 2131558734;
        public static final int icon_sub_16 = 2131558735;
        public static final int icon_sub_2 = 2131558736;
        public static final int icon_sub_222 = 2131558737;
        public static final int icon_sub_333 = 2131558738;
        public static final int icon_sub_exam = 2131558739;
        public static final int icon_sub_g_1 = 2131558740;
        public static final int icon_sub_g_2 = 2131558741;
        public static final int icon_sub_g_3 = 2131558742;
        public static final int icon_sub_g_4 = 2131558743;
        public static final int icon_sub_g_5 = 2131558744;
        public static final int icon_sub_g_6 = 2131558745;
        public static final int icon_sub_g_7 = 2131558746;
        public static final int icon_sub_g_8 = 2131558747;
        public static final int icon_sub_top_normal_1 = 2131558748;
        public static final int icon_sub_top_normal_2 = 2131558749;
        public static final int icon_sub_top_normal_3 = 2131558750;
        public static final int icon_sub_top_normal_4 = 2131558751;
        public static final int icon_sub_top_select_1 = 2131558752;
        public static final int icon_sub_top_select_2 = 2131558753;
        public static final int icon_sub_top_select_3 = 2131558754;
        public static final int icon_sub_top_select_4 = 2131558755;
        public static final int icon_subje_top = 2131558756;
        public static final int icon_subject_1_bg = 2131558757;
        public static final int icon_subject_2_bg = 2131558758;
        public static final int icon_subject_3_bg = 2131558759;
        public static final int icon_subject_4_bg = 2131558760;
        public static final int icon_subject_bg = 2131558761;
        public static final int icon_subject_go_bg = 2131558762;
        public static final int icon_super_man_bg = 2131558763;
        public static final int icon_third_select_bg = 2131558764;
        public static final int icon_third_top = 2131558765;
        public static final int icon_third_top_1 = 2131558766;
        public static final int icon_thrid_normal_bg = 2131558767;
        public static final int icon_tipsss = 2131558768;

        public static final int icon_to_pingjia_bg = 2131558771;

        public static final int icon_tong = 2131558773;
        public static final int icon_tongg = 2131558774;
        public static final int icon_top_bg = 2131558775;

        public static final int icon_treasure = 2131558777;
        public static final int icon_treasure_1 = 2131558778;
        public static final int icon_treasure_2 = 2131558779;
        public static final int icon_treasure_3 = 2131558780;
        public static final int icon_treasure_4 = 2131558781;
        public static final int icon_tree_click = 2131558782;
        public static final int icon_tree_kuang = 2131558783;
        public static final int icon_tree_normal = 2131558784;
        public static final int icon_tree_p_1 = 2131558785;
        public static final int icon_tree_p_2 = 2131558786;
        public static final int icon_tree_select = 2131558787;
        public static final int icon_ttttt = 2131558788;
        public static final int icon_ty1 = 2131558789;
        public static final int icon_ty_2 = 2131558790;
        public static final int icon_ty_3 = 2131558791;
        public static final int icon_ty_4 = 2131558792;
        public static final int icon_un_vip_bg = 2131558793;

        public static final int icon_upload_photo_bg = 2131558796;
        public static final int icon_user_bg = 2131558797;
        public static final int icon_user_photo_bg = 2131558798;

        public static final int icon_vip_bg = 2131558801;

        public static final int icon_vip_wx_pay_bg = 2131558814;

        public static final int icon_vvs = 2131558816;
        public static final int icon_vvv = 2131558817;

        public static final int icon_water = 2131558825;

        public static final int icon_weichart_bg = 2131558827;
        public static final int icon_wel_text = 2131558828;
        public static final int icon_welcome = 2131558829;

        public static final int icon_welcome_title_bg = 2131558831;
        public static final int icon_welocome_car_bg = 2131558832;

        public static final int icon_xxx = 2131558838;

        public static final int icon_yicuo_100 = 2131558844;
        public static final int icon_yin = 2131558845;
        public static final int icon_yy = 2131558846;

        public static final int icon_zs = 2131558853;

        public static final int icon_zzc = 2131558863;
        public static final int line_start_exam_left_bg = 2131558872;
        public static final int line_start_exam_right_bg = 2131558873;
        public static final int login_bg = 2131558876;
        public static final int mine_title_bg = 2131558877;
        public static final int mine_vip_bg = 2131558878;
        public static final int pk_bg = 2131558879;
        public static final int pk_vs_bg = 2131558880;
        public static final int real_exam_back_icon = 2131558881;
        public static final int real_exam_back_item = 2131558882;
        public static final int real_exam_deliver_left_btn = 2131558883;
        public static final int real_exam_deliver_right_btn = 2131558884;
        public static final int real_exam_done_item = 2131558885;
        public static final int real_exam_grid_error_icon = 2131558886;
        public static final int real_exam_grid_inner = 2131558887;
        public static final int real_exam_grid_right_icon = 2131558888;
        public static final int real_exam_km1_bg1 = 2131558889;
        public static final int real_exam_km1_bg2 = 2131558890;
        public static final int real_exam_km4_bg1 = 2131558891;
        public static final int real_exam_km4_bg2 = 2131558892;
        public static final int real_exam_mid_bg = 2131558893;
        public static final int real_exam_next_item = 2131558894;
        public static final int real_exam_no_choice_bg = 2131558895;
        public static final int real_exam_no_pass_left_button = 2131558896;
        public static final int real_exam_no_pass_right_button = 2131558897;
        public static final int real_exam_no_pass_title = 2131558898;
        public static final int real_exam_pass_left_button = 2131558899;
        public static final int real_exam_pass_right_button = 2131558900;
        public static final int real_exam_pass_title = 2131558901;
        public static final int real_exam_preview_item = 2131558902;
        public static final int real_exam_title_bg = 2131558903;
        public static final int sample_1_bg = 2131558904;
        public static final int sample_2_bg = 2131558905;
        public static final int start_exam_btn_bg = 2131558906;
        public static final int start_exam_icon1 = 2131558907;
        public static final int start_exam_icon2 = 2131558908;
        public static final int start_exam_no_select = 2131558909;
        public static final int start_exam_select = 2131558910;
        public static final int start_exam_tips = 2131558911;
        public static final int start_exam_tips_2 = 2131558912;
        public static final int subject_bottom_bg = 2131558913;
        public static final int table_gridlayout_bg = 2131558914;
        public static final int team_bg = 2131558915;
        public static final int tv_pk_time_bg = 2131558932;
        public static final int ic_nick = 2131558934;
    }
    public static final class raw {
        private raw() {}

        public static final int fall = 2131689472;

        public static final int shake = 2131689475;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 2131755454;
        public static final int link = 2131755455;
    }
    public static final class style {
        private style() {}

        public static final int BaseDialogStyle = 2131820820;
        public static final int Theme_Jiaxiaojingling = 2131821102;
        public static final int line = 2131821638;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] CircleProgressBar = {
            2130903120, 2130903124, 2130903130, 2130903132,
            2130903201, 2130903202, 2130903591, 2130903593,
            2130903595, 2130903921, 2130904033, 2130904169,
            2130904202, 2130904295, 2130904407, 2130904408,
            2130904409, 2130904413, 2130904414, 2130904415
        };
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_antiAlias = 1;
        public static final int CircleProgressBar_arcColors = 2;
        public static final int CircleProgressBar_arcWidth = 3;
        public static final int CircleProgressBar_bgArcColor = 4;
        public static final int CircleProgressBar_bgArcWidth = 5;
        public static final int CircleProgressBar_hint = 6;
        public static final int CircleProgressBar_hintColor = 7;
        public static final int CircleProgressBar_hintSize = 8;
        public static final int CircleProgressBar_maxValue = 9;
        public static final int CircleProgressBar_precision = 10;
        public static final int CircleProgressBar_startAngle = 11;
        public static final int CircleProgressBar_sweepAngle = 12;
        public static final int CircleProgressBar_textOffsetPercentInRadius = 13;
        public static final int CircleProgressBar_unit = 14;
        public static final int CircleProgressBar_unitColor = 15;
        public static final int CircleProgressBar_unitSize = 16;
        public static final int CircleProgressBar_value = 17;
        public static final int CircleProgressBar_valueColor = 18;
        public static final int CircleProgressBar_valueSize = 19;
        public static final int[] DialProgress = {
            2130903120, 2130903124, 2130903130, 2130903132,
            2130903201, 2130903438, 2130903439, 2130903440,
            2130903591, 2130903593, 2130903595, 2130903921,
            2130904033, 2130904169, 2130904202, 2130904295,
            2130904407, 2130904408, 2130904409, 2130904413,
            2130904414, 2130904415
        };
        public static final int DialProgress_animTime = 0;
        public static final int DialProgress_antiAlias = 1;
        public static final int DialProgress_arcColors = 2;
        public static final int DialProgress_arcWidth = 3;
        public static final int DialProgress_bgArcColor = 4;
        public static final int DialProgress_dialColor = 5;
        public static final int DialProgress_dialIntervalDegree = 6;
        public static final int DialProgress_dialWidth = 7;
        public static final int DialProgress_hint = 8;
        public static final int DialProgress_hintColor = 9;
        public static final int DialProgress_hintSize = 10;
        public static final int DialProgress_maxValue = 11;
        public static final int DialProgress_precision = 12;
        public static final int DialProgress_startAngle = 13;
        public static final int DialProgress_sweepAngle = 14;
        public static final int DialProgress_textOffsetPercentInRadius = 15;
        public static final int DialProgress_unit = 16;
        public static final int DialProgress_unitColor = 17;
        public static final int DialProgress_unitSize = 18;
        public static final int DialProgress_value = 19;
        public static final int DialProgress_valueColor = 20;
        public static final int DialProgress_valueSize = 21;
        public static final int[] WaveProgress = {
            2130903124, 2130903203, 2130903291, 2130903293,
            2130903426, 2130903427, 2130903591, 2130903593,
            2130903595, 2130903848, 2130903849, 2130903850,
            2130903870, 2130903921, 2130904141, 2130904413,
            2130904414, 2130904415, 2130904438, 2130904439
        };
        public static final int WaveProgress_antiAlias = 0;
        public static final int WaveProgress_bgCircleColor = 1;
        public static final int WaveProgress_circleColor = 2;
        public static final int WaveProgress_circleWidth = 3;
        public static final int WaveProgress_darkWaveAnimTime = 4;
        public static final int WaveProgress_darkWaveColor = 5;
        public static final int WaveProgress_hint = 6;
        public static final int WaveProgress_hintColor = 7;
        public static final int WaveProgress_hintSize = 8;
        public static final int WaveProgress_lightWaveAnimTime = 9;
        public static final int WaveProgress_lightWaveColor = 10;
        public static final int WaveProgress_lightWaveDirect = 11;
        public static final int WaveProgress_lockWave = 12;
        public static final int WaveProgress_maxValue = 13;
        public static final int WaveProgress_showLightWave = 14;
        public static final int WaveProgress_value = 15;
        public static final int WaveProgress_valueColor = 16;
        public static final int WaveProgress_valueSize = 17;
        public static final int WaveProgress_waveHeight = 18;
        public static final int WaveProgress_waveNum = 19;
    }
    public static final class xml {
        private xml() {}

        public static final int anythink_bk_gdt_file_path = 2131951616;
        public static final int anythink_bk_tt_file_path = 2131951617;
        public static final int backup_rules = 2131951618;
        public static final int bd_file_paths = 2131951619;
        public static final int data_extraction_rules = 2131951620;
        public static final int file_paths_public = 2131951621;
        public static final int gdt_file_path = 2131951622;

        public static final int pangle_file_paths = 2131951624;
    }
}
