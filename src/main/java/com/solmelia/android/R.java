package com.solmelia.android;

/**
 * Resource index class. It groups the ID constants by resource type.
 */
public final class R {

	public static final class string {
		public static final int ACCEPT = 0x7f0c0000;
		public static final int ALERT = 0x7f0c0001;
		public static final int Advanced = 0x7f0c0002;
		public static final int Beginner = 0x7f0c0003;
		public static final int CC = 0x7f0c0004;
		public static final int CHdown = 0x7f0c0005;
		public static final int CHup = 0x7f0c0006;
		public static final int COMPETE = 0x7f0c0007;
		public static final int Calorie = 0x7f0c0008;
		public static final int Clear = 0x7f0c0009;
		public static final int ClubToken = 0x7f0c000a;
		public static final int Core = 0x7f0c000b;
		public static final int ENTERTAINMENT = 0x7f0c000c;
		public static final int EQ = 0x7f0c000d;
		public static final int EQUIPMENT = 0x7f0c000e;
		public static final int EXIT = 0x7f0c000f;
		public static final int Endurance = 0x7f0c0010;
		public static final int Enter = 0x7f0c0011;
		public static final int EquipmentID = 0x7f0c0012;
		public static final int EquipmentModel = 0x7f0c0013;
		public static final int EquipmentName = 0x7f0c0014;
		public static final int Feet = 0x7f0c0015;
		public static final int Glutes = 0x7f0c0016;
		public static final int INTERVAL_TIME = 0x7f0c0017;
		public static final int Incline = 0x7f0c0018;
		public static final int Intensity = 0x7f0c0019;
		public static final int Intermediate = 0x7f0c001a;
		public static final int Kilometers = 0x7f0c001b;
		public static final int LAP = 0x7f0c001c;
		public static final int LOSE_WEIGHT = 0x7f0c001d;
		public static final int Legs = 0x7f0c001e;
		public static final int MAP = 0x7f0c001f;
		public static final int MAX = 0x7f0c0020;
		public static final int MENU = 0x7f0c0021;
		public static final int MODE = 0x7f0c0022;
		public static final int MUTE = 0x7f0c0023;
		public static final int MachineSoftwareNumber = 0x7f0c0024;
		public static final int Meters = 0x7f0c0025;
		public static final int Miles = 0x7f0c0026;
		public static final int Minutes = 0x7f0c0027;
		public static final int NETWORK = 0x7f0c0028;
		public static final int OFF = 0x7f0c0029;
		public static final int OK = 0x7f0c002a;
		public static final int ON = 0x7f0c002b;
		public static final int PROMO_RACE_ANYWHERE = 0x7f0c002d;
		public static final int PROMO_RIDE_ANYWHERE = 0x7f0c002e;
		public static final int PROMO_RUN_ANYWHERE = 0x7f0c002f;
		public static final int PROMO_TOUR_WORLD = 0x7f0c0030;
		public static final int PWR = 0x7f0c0031;
		public static final int Pace = 0x7f0c0032;
		public static final int RCL = 0x7f0c0033;
		public static final int Resistance = 0x7f0c0034;
		public static final int SETTINGS = 0x7f0c0035;
		public static final int SET_A_GOAL = 0x7f0c0036;
		public static final int TRACK = 0x7f0c0037;
		public static final int TRAIN = 0x7f0c0038;
		public static final int TV_settings = 0x7f0c0039;
		public static final int VIDEO = 0x7f0c003a;
		public static final int VOLdown = 0x7f0c003b;
		public static final int VOLup = 0x7f0c003c;
		public static final int WEIGHT_LOSS = 0x7f0c003d;
		public static final int WORKOUT = 0x7f0c003e;
		public static final int Weight_Loss = 0x7f0c003f;
		public static final int _0 = 0x7f0c0040;
		public static final int _00 = 0x7f0c0041;
		public static final int _0_0 = 0x7f0c0042;
		public static final int _0_25_mets = 0x7f0c0043;
		public static final int _0_mi = 0x7f0c0044;
		public static final int _100m = 0x7f0c0045;
		public static final int _10_min = 0x7f0c0046;
		public static final int _1_min = 0x7f0c0047;
		public static final int _200m = 0x7f0c0048;
		public static final int _2_min = 0x7f0c0049;
		public static final int _30_seconds = 0x7f0c004a;
		public static final int _3_min = 0x7f0c004b;
		public static final int _400m = 0x7f0c004c;
		public static final int _50_60_heart_rate = 0x7f0c004d;
		public static final int _50m = 0x7f0c004e;
		public static final int _5_min = 0x7f0c004f;
		public static final int _60_75_heart_rate = 0x7f0c0050;
		public static final int _75_85_heart_rate = 0x7f0c0051;
		public static final int about_ifit_alert = 0x7f0c0052;
		public static final int about_ifit_subtitle = 0x7f0c0053;
		public static final int account_creaded_but_error_on_auth = 0x7f0c0054;
		public static final int account_created = 0x7f0c0055;
		public static final int action_not_available = 0x7f0c0056;
		public static final int activate = 0x7f0c0057;
		public static final int activate_today = 0x7f0c0058;
		public static final int activate_your_warranty = 0x7f0c0059;
		public static final int activation_code = 0x7f0c005a;
        public static final int activation_code_upper=0x7f0c005b;
        public static final int activity_level=0x7f0c005c;
        public static final int actual_calories=0x7f0c005d;
        public static final int actual_distance=0x7f0c005e;
        public static final int actual_time=0x7f0c005f;
        public static final int actual_watts=0x7f0c0060;
        public static final int add_club_token=0x7f0c0061;
        public static final int add_to_queue=0x7f0c0062;
        public static final int add_to_schedule=0x7f0c0063;
        public static final int age=0x7f0c0064;
        public static final int air_force_subtitle=0x7f0c0065;
        public static final int air_force_title=0x7f0c0066;
        public static final int alaska_standard_time=0x7f0c0067;
        public static final int all_terrain=0x7f0c0068;
        public static final int all_terrain_trails=0x7f0c0069;
        public static final int already_have_account=0x7f0c006a;
        public static final int already_registered_email=0x7f0c006b;
        public static final int already_signed_in_with_google=0x7f0c006c;
        public static final int americana=0x7f0c006d;
        public static final int api_address=0x7f0c006e;
        public static final int app_assets_update=0x7f0c006f;
        public static final int app_name=0x7f0c0070;
        public static final int application_update=0x7f0c0071;
        public static final int army_fitness_test_subtitle=0x7f0c0072;
        public static final int army_fitness_test_title=0x7f0c0073;
        public static final int attention=0x7f0c0074;
        public static final int audio_available=0x7f0c0075;
        public static final int audio_switch_personal=0x7f0c0076;
        public static final int audio_switch_wall=0x7f0c0077;
        public static final int australia_eastern_time=0x7f0c0078;
        public static final int authenticate=0x7f0c0079;
        public static final int authenticating=0x7f0c007a;
        public static final int authentication_error=0x7f0c007b;
        public static final int auto=0x7f0c007c;
        public static final int auto_login_setting=0x7f0c007d;
        public static final int auto_login_setting_subtitle=0x7f0c007e;
        public static final int average=0x7f0c007f;
        public static final int average_pace=0x7f0c0080;
        public static final int average_speed=0x7f0c0081;
        public static final int average_watts=0x7f0c0082;
        public static final int back_button_exit_video=0x7f0c0083;
        public static final int back_lower=0x7f0c0084;
        public static final int back_one=0x7f0c0085;
        public static final int bangladesh_standard_time=0x7f0c0086;
        public static final int begin=0x7f0c0087;
        public static final int begin_setup=0x7f0c0088;
        public static final int berlin=0x7f0c0089;
        public static final int best=0x7f0c008a;
        public static final int bike_10_mile=0x7f0c008b;
        public static final int bike_15_mile=0x7f0c008c;
        public static final int bike_20_mile=0x7f0c008d;
        public static final int bike_25_mile=0x7f0c008e;
        public static final int bike_5_mile=0x7f0c008f;
        public static final int birthdate_upper=0x7f0c0090;
        public static final int birthday=0x7f0c0091;
        public static final int blank=0x7f0c0092;
        public static final int blank_height=0x7f0c0093;
        public static final int blank_weight=0x7f0c0094;
        public static final int blank_workout_name=0x7f0c0095;
        public static final int bluetooth_connected=0x7f0c0096;
        public static final int bluetooth_connecting=0x7f0c0097;
        public static final int bluetooth_connection_instructions=0x7f0c0098;
        public static final int bluetooth_disconnected=0x7f0c0099;
        public static final int bmore=0x7f0c009a;
        public static final int boston_marathon_training=0x7f0c009b;
        public static final int boston_visit_ifit=0x7f0c009c;
        public static final int bpm=0x7f0c009d;
        public static final int bpm_caps=0x7f0c009e;
        public static final int bpm_lower_parens=0x7f0c009f;
        public static final int brazil_eastern_time=0x7f0c00a0;
        public static final int browse_the_internet_while=0x7f0c00a1;
        public static final int browse_the_internet_while_workout=0x7f0c00a2;
        public static final int browser=0x7f0c00a3;
        public static final int browser_back=0x7f0c00a4;
        public static final int browser_back_button=0x7f0c00a5;
        public static final int browser_exit_fullscreen=0x7f0c00a6;
        public static final int browser_exit_fullscreen_previous=0x7f0c00a7;
        public static final int browser_forward_button=0x7f0c00a8;
        public static final int browser_previous_button_fullscreen=0x7f0c00a9;
        public static final int browser_refresh_button=0x7f0c00aa;
        public static final int bruce_stress_test_subtitle=0x7f0c00ab;
        public static final int bruce_stress_test_title=0x7f0c00ac;
        public static final int buffer_music=0x7f0c00ad;
        public static final int build_version=0x7f0c00ae;
        public static final int builder_service_failed=0x7f0c00af;
        public static final int cadence=0x7f0c00b0;
        public static final int cadence_efficency_filter=0x7f0c00b1;
        public static final int cadence_zone=0x7f0c00b2;
        public static final int cal_per_hour_abbrev=0x7f0c00b3;
        public static final int calibrate_incline_popup_info=0x7f0c00b4;
        public static final int calibrate_incline_popup_info_elliptical=0x7f0c00b5;
        public static final int calibrate_match_rpm=0x7f0c00b6;
        public static final int calibrate_torque_offset=0x7f0c00b7;
        public static final int calibrate_torque_pedal_backwards=0x7f0c00b8;
        public static final int calibrate_watts_complete=0x7f0c00b9;
        public static final int calibrating_machine_please_wait=0x7f0c00ba;
        public static final int calibration_failed=0x7f0c00bb;
        public static final int calibration_successful=0x7f0c00bc;
        public static final int calorie_burn=0x7f0c00bd;
        public static final int calorie_goal=0x7f0c00be;
        public static final int calorie_subtitle=0x7f0c00bf;
        public static final int calories=0x7f0c00c0;
        public static final int calories_burned=0x7f0c00c1;
        public static final int calories_left=0x7f0c00c2;
        public static final int calories_lower=0x7f0c00c3;
        public static final int calories_per_hour=0x7f0c00c4;
        public static final int cancel=0x7f0c00c5;
        public static final int cant_disable_saftey_key=0x7f0c00c6;
        public static final int cb_display_settings_button=0x7f0c00c7;
        public static final int cb_hide_settings_button=0x7f0c00c8;
        public static final int cent=0x7f0c00c9;
        public static final int centimeters=0x7f0c00ca;
        public static final int central_africa_time=0x7f0c00cb;
        public static final int central_standard_time=0x7f0c00cc;
        public static final int change=0x7f0c00cd;
        public static final int change_capitalized=0x7f0c00ce;
        public static final int change_language_alert=0x7f0c00cf;
        public static final int change_metrics=0x7f0c00d0;
        public static final int change_upper=0x7f0c00d1;
        public static final int channel=0x7f0c00d2;
        public static final int check_your_email_for_further_instructions=0x7f0c00d3;
        public static final int china_taiwan_time=0x7f0c00d4;
        public static final int christian_rock=0x7f0c00d5;
        public static final int classical=0x7f0c00d6;
        public static final int cleaning_up_files=0x7f0c00d7;
        public static final int close=0x7f0c00d8;
        public static final int club_equipment_reg=0x7f0c00d9;
        public static final int club_token_added=0x7f0c00da;
        public static final int cntinue=0x7f0c00db;
        public static final int compete=0x7f0c00dc;
        public static final int compete_subtitle=0x7f0c00dd;
        public static final int competition_leader=0x7f0c00de;
        public static final int competitor=0x7f0c00df;
        public static final int completed_on=0x7f0c00e0;
        public static final int confirm_name=0x7f0c00e1;
        public static final int confirm_password=0x7f0c00e2;
        public static final int confirmation=0x7f0c00e3;
        public static final int congrats_your_max_hr_is=0x7f0c00e4;
        public static final int congratulations=0x7f0c00e5;
        public static final int congratulations_blurb=0x7f0c00e6;
        public static final int connect=0x7f0c00e7;
        public static final int connect_machine_to_internet=0x7f0c00e8;
        public static final int connect_now=0x7f0c00e9;
        public static final int connect_to_wifi=0x7f0c00ea;
        public static final int connecting_network=0x7f0c00eb;
        public static final int connecting_to=0x7f0c00ec;
        public static final int connection_error=0x7f0c00ed;
        public static final int console_lift=0x7f0c00ee;
        public static final int console_tilt=0x7f0c00ef;
        public static final int constant_watts=0x7f0c00f0;
        public static final int content_desc_ifit_logo=0x7f0c00f1;
        public static final int cool_down=0x7f0c00f2;
        public static final int cool_down_extra_text=0x7f0c00f3;
        public static final int cooldown_ends_in=0x7f0c00f4;
        public static final int core_toning=0x7f0c00f5;
        public static final int countless_ways=0x7f0c00f6;
        public static final int country=0x7f0c00f7;
        public static final int create_a_workout=0x7f0c00f8;
        public static final int creating_account=0x7f0c00f9;
        public static final int creating_account_dots=0x7f0c00fa;
        public static final int credit_card=0x7f0c00fb;
        public static final int current_time_update=0x7f0c00fc;
        public static final int current_timezone=0x7f0c00fd;
        public static final int current_update_time=0x7f0c00fe;
        public static final int current_weight=0x7f0c00ff;
        public static final int current_wifi_connection=0x7f0c0100;
        public static final int custom=0x7f0c0101;
        public static final int custom_api=0x7f0c0102;
        public static final int custom_gear_subtitle=0x7f0c0103;
        public static final int custom_ip=0x7f0c0104;
        public static final int custom_settings=0x7f0c0105;
        public static final int customize_your_workout=0x7f0c0106;
        public static final int default_channel=0x7f0c0107;
        public static final int default_settings=0x7f0c0108;
        public static final int default_volume=0x7f0c0109;
        public static final int degree_incline_max=0x7f0c010a;
        public static final int delete_assets=0x7f0c010b;
        public static final int demo_mode=0x7f0c010c;
        public static final int dev=0x7f0c010d;
        public static final int disable=0x7f0c010e;
        public static final int disable_auto_update_title=0x7f0c010f;
        public static final int disabled=0x7f0c0110;
        public static final int disclaimers=0x7f0c0111;
        public static final int dismiss_upper=0x7f0c0112;
        public static final int display=0x7f0c0113;
        public static final int display_units=0x7f0c0114;
        public static final int display_will_turn_off=0x7f0c0115;
        public static final int distance=0x7f0c0116;
        public static final int distance_goal=0x7f0c0117;
        public static final int distance_goal_w_miles=0x7f0c0118;
        public static final int distance_km=0x7f0c0119;
        public static final int distance_lowercase=0x7f0c011a;
        public static final int distance_mi=0x7f0c011b;
        public static final int double_dash=0x7f0c011c;
        public static final int download_activity_cancel=0x7f0c011d;
        public static final int download_activity_download_stopped=0x7f0c011e;
        public static final int download_activity_progress=0x7f0c011f;
        public static final int download_activity_quit=0x7f0c0120;
        public static final int download_activity_retry=0x7f0c0121;
        public static final int download_activity_time_remaining=0x7f0c0122;
        public static final int download_activity_time_remaining_days=0x7f0c0123;
        public static final int download_activity_time_remaining_hours=0x7f0c0124;
        public static final int download_activity_time_remaining_minutes=0x7f0c0125;
        public static final int download_activity_time_remaining_seconds=0x7f0c0126;
        public static final int download_activity_time_remaining_unknown=0x7f0c0127;
        public static final int download_activity_title=0x7f0c0128;
        public static final int download_activity_verifying=0x7f0c0129;
        public static final int download_again=0x7f0c012a;
        public static final int download_failed=0x7f0c012b;
        public static final int download_timed_out=0x7f0c012c;
        public static final int downloading=0x7f0c012d;
        public static final int downloading_files=0x7f0c012e;
        public static final int downloading_updates=0x7f0c012f;
        public static final int downloading_workout=0x7f0c0130;
        public static final int downloading_workout_file=0x7f0c0131;
        public static final int downloading_workout_file_percent=0x7f0c0132;
        public static final int downloading_workouts=0x7f0c0133;
        public static final int draw=0x7f0c0134;
        public static final int draw_free_hand=0x7f0c0135;
        public static final int draw_map=0x7f0c0136;
        public static final int draw_map_popup_info=0x7f0c0137;
        public static final int draw_map_popup_title=0x7f0c0138;
        public static final int draw_own_workout=0x7f0c0139;
        public static final int draw_route=0x7f0c013a;
        public static final int drum_bass=0x7f0c013b;
        public static final int dubstep=0x7f0c013c;
        public static final int during_your_workout=0x7f0c013d;
        public static final int eastern_african_time=0x7f0c013e;
        public static final int eastern_european_time=0x7f0c013f;
        public static final int eastern_standard_time=0x7f0c0140;
        public static final int easy=0x7f0c0141;
        public static final int easy_260_cal=0x7f0c0142;
        public static final int efficiency_zone=0x7f0c0143;
        public static final int eight_am=0x7f0c0144;
        public static final int eight_pm=0x7f0c0145;
        public static final int eighties=0x7f0c0146;
        public static final int elevation=0x7f0c0147;
        public static final int elevation_caps=0x7f0c0148;
        public static final int elevation_feet=0x7f0c0149;
        public static final int elevation_gain=0x7f0c014a;
        public static final int elevation_lowercase=0x7f0c014b;
        public static final int elevation_meters=0x7f0c014c;
        public static final int eleven_am=0x7f0c014d;
        public static final int eleven_pm=0x7f0c014e;
        public static final int email_address=0x7f0c014f;
        public static final int email_address_caps=0x7f0c0150;
        public static final int email_already_taken=0x7f0c0151;
        public static final int email_logs=0x7f0c0152;
        public static final int email_username=0x7f0c0153;
        public static final int en_es_fr=0x7f0c0154;
        public static final int enable=0x7f0c0155;
        public static final int enable_disable=0x7f0c0156;
        public static final int enable_disable_explicit_content=0x7f0c0157;
        public static final int enable_disable_media_button=0x7f0c0158;
        public static final int enable_disable_rock_my_run=0x7f0c0159;
        public static final int enabled=0x7f0c015a;
        public static final int end_of_life_message=0x7f0c015b;
        public static final int end_workout=0x7f0c015c;
        public static final int end_workout_rmr_sign_up=0x7f0c015d;
        public static final int endurance=0x7f0c015e;
        public static final int endurance_make_you_sweat=0x7f0c015f;
        public static final int endurance_workouts=0x7f0c0160;
        public static final int enjoy_10_min=0x7f0c0161;
        public static final int enter_cc_num=0x7f0c0162;
        public static final int enter_channel=0x7f0c0163;
        public static final int enter_club_token=0x7f0c0164;
        public static final int enter_custom_api=0x7f0c0165;
        public static final int enter_custom_ip=0x7f0c0166;
        public static final int enter_email_correctly=0x7f0c0167;
        public static final int enter_passcode=0x7f0c0168;
        public static final int enter_password=0x7f0c0169;
        public static final int enter_username=0x7f0c016a;
        public static final int enter_username_or_email=0x7f0c016b;
        public static final int enter_valid_ip_and_port=0x7f0c016c;
        public static final int enter_valid_passcode=0x7f0c016d;
        public static final int enter_your_email=0x7f0c016e;
        public static final int equipment_refresh=0x7f0c016f;
        public static final int error=0x7f0c0170;
        public static final int error_101=0x7f0c0171;
        public static final int error_102=0x7f0c0172;
        public static final int error_103=0x7f0c0173;
        public static final int error_creating_account=0x7f0c0174;
        public static final int error_custom_workout=0x7f0c0175;
        public static final int error_google_connection=0x7f0c0176;
        public static final int error_loading=0x7f0c0177;
        public static final int error_registering=0x7f0c0178;
        public static final int error_updating_metrics=0x7f0c0179;
        public static final int error_validating_activation=0x7f0c017a;
        public static final int error_while_resetting=0x7f0c017b;
        public static final int est_calories=0x7f0c017c;
        public static final int est_time=0x7f0c017d;
        public static final int estimated_calories=0x7f0c017e;
        public static final int estimated_distance=0x7f0c017f;
        public static final int estimated_time=0x7f0c0180;
        public static final int ether_settings_not_available=0x7f0c0181;
        public static final int european_central_time=0x7f0c0182;
        public static final int evaluation=0x7f0c0183;
        public static final int event_training=0x7f0c0184;
        public static final int every_minute_mile_and_moment=0x7f0c0185;
        public static final int exit=0x7f0c0186;
        public static final int exit_to_desktop=0x7f0c0187;
        public static final int explore_your_world_all_caps=0x7f0c0188;
        public static final int extreme=0x7f0c0189;
        public static final int facebook_app_id=0x7f0c018a;
        public static final int facebook_error=0x7f0c018b;
        public static final int factory_reset=0x7f0c018c;
        public static final int factory_reset_desc=0x7f0c018d;
        public static final int fail_equip_register=0x7f0c018e;
        public static final int fb_post_label=0x7f0c018f;
        public static final int featured_workout=0x7f0c0190;
        public static final int federal_law_test_subtitle=0x7f0c0191;
        public static final int feet=0x7f0c0192;
        public static final int feet_abbrev=0x7f0c0193;
        public static final int female=0x7f0c0194;
        public static final int field=0x7f0c0195;
        public static final int find_out_how=0x7f0c0196;
        public static final int find_out_more=0x7f0c0197;
        public static final int find_your_max_hr=0x7f0c0198;
        public static final int find_your_max_hr_sub_text=0x7f0c0199;
        public static final int finish=0x7f0c019a;
        public static final int finish_go_to_dashboard=0x7f0c019b;
        public static final int finish_go_to_dashboard_underlined=0x7f0c019c;
        public static final int finish_setup=0x7f0c019d;
        public static final int finish_upper=0x7f0c019e;
        public static final int finished_wall_post=0x7f0c019f;
        public static final int first_name=0x7f0c01a0;
        public static final int first_name_caps=0x7f0c01a1;
        public static final int fitness_tests=0x7f0c01a2;
        public static final int fitness_tests_subtitle=0x7f0c01a3;
        public static final int five_am=0x7f0c01a4;
        public static final int five_k=0x7f0c01a5;
        public static final int five_k_training=0x7f0c01a6;
        public static final int five_min_left=0x7f0c01a7;
        public static final int five_minute_warning=0x7f0c01a8;
        public static final int five_pm=0x7f0c01a9;
        public static final int fm_Radio=0x7f0c01aa;
        public static final int fm_radio=0x7f0c01ab;
        public static final int fm_radio_channel=0x7f0c01ac;
        public static final int follow_workout=0x7f0c01ad;
        public static final int forgot_password=0x7f0c01ae;
        public static final int four_am=0x7f0c01af;
        public static final int four_digits=0x7f0c01b0;
        public static final int four_pm=0x7f0c01b1;
        public static final int free_10_time_up=0x7f0c01b2;
        public static final int front_compact_double_gear=0x7f0c01b3;
        public static final int front_custom_gearing=0x7f0c01b4;
        public static final int front_standard_double_gear=0x7f0c01b5;
        public static final int front_triple_gear=0x7f0c01b6;
        public static final int ft=0x7f0c01b7;
        public static final int g_plus_sign_in_response_too_long=0x7f0c01b8;
        public static final int ga_trackingId=0x7f0c01b9;
        public static final int gain=0x7f0c01ba;
        public static final int gear_label=0x7f0c01bb;
        public static final int gender=0x7f0c01bc;
        public static final int generic_service_title=0x7f0c01bd;
        public static final int genres=0x7f0c01be;
        public static final int gerkin_fitness_test_subtitle=0x7f0c01bf;
        public static final int gerkin_fitness_test_title=0x7f0c01c0;
        public static final int get_going_now=0x7f0c01c1;
        public static final int get_latest_version_title=0x7f0c01c2;
        public static final int get_premium=0x7f0c01c3;
        public static final int get_results=0x7f0c01c4;
        public static final int get_right_into_manual=0x7f0c01c5;
        public static final int get_right_into_manual_workout=0x7f0c01c6;
        public static final int get_specific_version_title=0x7f0c01c7;
        public static final int get_started=0x7f0c01c8;
        public static final int get_the_latest_from_ifit=0x7f0c01c9;
        public static final int getting_started_elisabeth_hasselbeck=0x7f0c01ca;
        public static final int glutes_targeted=0x7f0c01cb;
        public static final int go_anywhere=0x7f0c01cc;
        public static final int go_anywhere_in_the_world=0x7f0c01cd;
        public static final int go_back=0x7f0c01ce;
        public static final int goal_caps=0x7f0c01cf;
        public static final int goal_subtitle=0x7f0c01d0;
        public static final int goal_title_watts=0x7f0c01d1;
        public static final int google_account_already_connected=0x7f0c01d2;
        public static final int google_maps=0x7f0c01d3;
        public static final int google_network_error=0x7f0c01d4;
        public static final int grade_percent=0x7f0c01d5;
        public static final int greenwhich_mean_time=0x7f0c01d6;
        public static final int half_marathon=0x7f0c01d7;
        public static final int half_marathon_training=0x7f0c01d8;
        public static final int hard=0x7f0c01d9;
        public static final int hard_700_cal=0x7f0c01da;
        public static final int have_account_with_ifit=0x7f0c01db;
        public static final int have_username=0x7f0c01dc;
        public static final int hawaii_standard_time=0x7f0c01dd;
        public static final int heart_rate=0x7f0c01de;
        public static final int heart_rate_bpm=0x7f0c01df;
        public static final int heart_rate_lower=0x7f0c01e0;
        public static final int height=0x7f0c01e1;
        public static final int height_caps=0x7f0c01e2;
        public static final int hello=0x7f0c01e3;
        public static final int hidden_settings_title=0x7f0c01e4;
        public static final int hide_settings_changed=0x7f0c01e5;
        public static final int hide_settings_msg=0x7f0c01e6;
        public static final int hide_settings_subtitle=0x7f0c01e7;
        public static final int hide_settings_title=0x7f0c01e8;
        public static final int high_intensity=0x7f0c01e9;
        public static final int higher_incline_lower_speeds=0x7f0c01ea;
        public static final int hill_repeats=0x7f0c01eb;
        public static final int hip_hop=0x7f0c01ec;
        public static final int history=0x7f0c01ed;
        public static final int home_wifi_network=0x7f0c01ee;
        public static final int house=0x7f0c01ef;
        public static final int how_to_draw_a_route=0x7f0c01f0;
        public static final int hr_bpm=0x7f0c01f1;
        public static final int iPod=0x7f0c01f2;
        public static final int i_would_like_to_receive_promotional=0x7f0c01f3;
        public static final int idle_product_reset=0x7f0c01f4;
        public static final int idle_update_message=0x7f0c01f5;
        public static final int idle_update_title=0x7f0c01f6;
        public static final int ifit_dot_com=0x7f0c01f7;
        public static final int ifit_live=0x7f0c01f8;
        public static final int ifit_live_reg=0x7f0c01f9;
        public static final int ifit_one_year=0x7f0c01fa;
        public static final int ifit_wall_post_format=0x7f0c01fb;
        public static final int ifit_wall_post_format_bike=0x7f0c01fc;
        public static final int improve_speed_agility=0x7f0c01fd;
        public static final int inch_abbrev=0x7f0c01fe;
        public static final int inches=0x7f0c01ff;
        public static final int incline=0x7f0c0200;
        public static final int incline_degree=0x7f0c0201;
        public static final int incline_percent=0x7f0c0202;
        public static final int incline_workouts=0x7f0c0203;
        public static final int incorrect_creds=0x7f0c0204;
        public static final int incorrect_creds_title=0x7f0c0205;
        public static final int incorrect_passcode=0x7f0c0206;
        public static final int info_thankyou=0x7f0c0207;
        public static final int initialize_update=0x7f0c0208;
        public static final int instruction_product=0x7f0c0209;
        public static final int instructions=0x7f0c020a;
        public static final int intensity_workouts=0x7f0c020b;
        public static final int internet=0x7f0c020c;
        public static final int internet_map_warning=0x7f0c020d;
        public static final int interval_avg=0x7f0c020e;
        public static final int interval_avg_heart=0x7f0c020f;
        public static final int interval_avg_rpm=0x7f0c0210;
        public static final int interval_avg_speed=0x7f0c0211;
        public static final int interval_avg_watts=0x7f0c0212;
        public static final int interval_current=0x7f0c0213;
        public static final int interval_distance_traveled=0x7f0c0214;
        public static final int interval_end=0x7f0c0215;
        public static final int interval_more_with_less=0x7f0c0216;
        public static final int interval_send_report=0x7f0c0217;
        public static final int interval_start=0x7f0c0218;
        public static final int interval_summary_subtitle=0x7f0c0219;
        public static final int interval_summary_title=0x7f0c021a;
        public static final int interval_time=0x7f0c021b;
        public static final int interval_traveled=0x7f0c021c;
        public static final int interval_vertical_feet=0x7f0c021d;
        public static final int interval_workout=0x7f0c021e;
        public static final int intialization_failure_instructions=0x7f0c021f;
        public static final int intialization_failure_title=0x7f0c0220;
        public static final int intro_offer_email_instructions=0x7f0c0221;
        public static final int intro_offer_received_email_instructions=0x7f0c0222;
        public static final int intro_offer_subtitle=0x7f0c0223;
        public static final int intro_offer_title=0x7f0c0224;
        public static final int intro_offer_welcome_offer=0x7f0c0225;
        public static final int intro_received_offer=0x7f0c0226;
        public static final int invalid_act_code=0x7f0c0227;
        public static final int invalid_cc_info=0x7f0c0228;
        public static final int invalid_field=0x7f0c0229;
        public static final int invalid_key=0x7f0c022a;
        public static final int ip_address=0x7f0c022b;
        public static final int item_not_available=0x7f0c022c;
        public static final int japan_standard_time=0x7f0c022d;
        public static final int join_email=0x7f0c022e;
        public static final int join_ifit_coach=0x7f0c022f;
        public static final int join_ifit_today=0x7f0c0230;
        public static final int keep_on=0x7f0c0231;
        public static final int keycodes_activity_title=0x7f0c0232;
		public static final int kilogram=2131493427;
		public static final int kilometers=2131493428;
		public static final int km=2131493429;
		public static final int kph=2131493430;
		public static final int kph_lower_parens=2131493431;
		public static final int language=2131493432;
		public static final int language_change_restart=2131493433;
		public static final int lap_no=2131493434;
		public static final int lap_number=2131493435;
		public static final int lap_time=2131493436;
		public static final int lap_time_lowercase=2131493437;
		public static final int last_name=2131493438;
		public static final int last_name_caps=2131493439;
		public static final int last_session=2131493440;
		public static final int latin_house=2131493441;
		public static final int lbs=2131493442;
		public static final int learn_more_upper=2131493443;
		public static final int left=2131493444;
		public static final int legs_toning=2131493445;
		public static final int lets_connect_machine=2131493446;
		public static final int lets_connect_to_network=2131493447;
		public static final int live_certified_trainer=2131493448;
		public static final int loading_machine_info=2131493449;
		public static final int loading_machine_workouts=2131493450;
		public static final int loading_map=2131493451;
		public static final int loading_new_workout=2131493452;
		public static final int loading_queue=2131493453;
		public static final int loading_queue_error=2131493454;
		public static final int loading_user_workouts=2131493455;
		public static final int loading_workout=2131493456;
		public static final int loading_workout_of_the_day=2131493457;
		public static final int loading_workout_queue_error=2131493458;
		public static final int loading_workout_queue_timeout=2131493459;
		public static final int loading_your_workout_history=2131493460;
		public static final int log_in=2131493461;
		public static final int logging_in=2131493462;
		public static final int login=2131493463;
		public static final int login_competition_warning=2131493464;
		public static final int login_error=2131493465;
		public static final int login_error_user_list=2131493466;
		public static final int login_to_download_iFit_workouts=2131493467;
		public static final int login_to_track_and_download=2131493468;
		public static final int logout=2131493469;
		public static final int logout_caps=2131493470;
		public static final int logs_to_ifit=2131493471;
		public static final int lose_weight=2131493472;
		public static final int lose_weight_kilograms=2131493473;
		public static final int lose_weight_pounds=2131493474;
		public static final int lose_weight_subtitle_logged_in=2131493476;
		public static final int loss=2131493477;
		public static final int lost_hr_monitor_connection=2131493478;
		public static final int lower_heart_rate_range=2131493479;
		public static final int m=2131493480;
		public static final int machine_info_activity_machine_type=2131493481;
		public static final int machine_info_activity_max_incline=2131493482;
		public static final int machine_info_activity_max_kph=2131493483;
		public static final int machine_info_activity_max_mph=2131493484;
		public static final int machine_info_activity_max_resistance=2131493485;
		public static final int machine_info_activity_max_stride_length=2131493486;
		public static final int machine_info_activity_max_volume=2131493487;
		public static final int machine_info_activity_min_incline=2131493488;
		public static final int machine_info_activity_part_number=2131493489;
		public static final int machine_info_activity_title=2131493490;
		public static final int machine_info_activity_total_miles=2131493491;
		public static final int machine_info_activity_total_time=2131493492;
		public static final int machine_info_activity_version=2131493493;
		public static final int machine_service_title=2131493494;
		public static final int maintenance_activity_android_desktop=2131493495;
		public static final int maintenance_activity_brainboard_version=2131493496;
		public static final int maintenance_activity_calibrate_incline=2131493497;
		public static final int maintenance_activity_calibrate_screen=2131493498;
		public static final int maintenance_activity_calibrate_screen_error=2131493499;
		public static final int maintenance_activity_calibrate_speed=2131493500;
		public static final int maintenance_activity_calibrate_watts=2131493501;
		public static final int maintenance_activity_firmware_update=2131493502;
		public static final int maintenance_activity_firmware_version=2131493503;
		public static final int maintenance_activity_ip_address=2131493504;
		public static final int maintenance_activity_keycodes=2131493505;
		public static final int maintenance_activity_mac_address=2131493506;
		public static final int maintenance_activity_machine_info=2131493507;
		public static final int maintenance_activity_motor_debug=2131493508;
		public static final int maintenance_activity_motor_parameters=2131493509;
		public static final int maintenance_activity_network_test=2131493510;
		public static final int maintenance_activity_register_equipment=2131493511;
		public static final int maintenance_activity_register_equipment_error=2131493512;
		public static final int maintenance_activity_register_equipment_success=2131493513;
		public static final int maintenance_activity_server=2131493514;
		public static final int maintenance_activity_title=2131493515;
		public static final int maintenance_activity_token=2131493516;
		public static final int maintenance_activity_version=2131493517;
		public static final int maintenance_activity_watts_calibration=2131493518;
		public static final int make_sure_google_maps=2131493519;
		public static final int make_weight_goal=2131493520;
		public static final int male=2131493521;
		public static final int manual_workout=2131493522;
		public static final int map=2131493523;
		public static final int map_key=2131493524;
		public static final int map_load_error=2131493525;
		public static final int map_subtitle=2131493526;
		public static final int map_train_compete=2131493527;
		public static final int map_view=2131493528;
		public static final int map_zero_message=2131493529;
		public static final int map_zero_title=2131493530;
		public static final int marathon=2131493531;
		public static final int marathon_training=2131493532;
		public static final int marathon_workouts_advanced=2131493533;
		public static final int marathon_workouts_advanced_subtitile=2131493534;
		public static final int marathon_workouts_intermediate=2131493535;
		public static final int marathon_workouts_intermediate_subtitile=2131493536;
		public static final int marathon_workouts_novice=2131493537;
		public static final int marathon_workouts_novice_subtitile=2131493538;
		public static final int marine_corps_subtitle=2131493539;
		public static final int marine_corps_title=2131493540;
		public static final int max_grade_percent=2131493543;
		public static final int max_heart_rate=2131493544;
		public static final int max_heart_rate_lower=2131493545;
		public static final int max_hr_bpm=2131493546;
		public static final int max_hr_dialog_message=2131493547;
		public static final int max_resistance_lower=2131493548;
		public static final int max_speed=2131493549;
		public static final int max_speed_lower=2131493550;
		public static final int measure_progress=2131493551;
		public static final int measurement_system=2131493552;
		public static final int media=2131493553;
		public static final int media_button=2131493554;
		public static final int media_button_subtitle=2131493555;
		public static final int media_volume=2131493556;
		public static final int medical_disclaimer=2131493557;
		public static final int memory_not_set=2131493558;
		public static final int memory_saved_user_1=2131493559;
		public static final int memory_saved_user_2=2131493560;
		public static final int memory_saved_user_3=2131493561;
		public static final int memory_saved_user_4=2131493562;
		public static final int memory_select_choose_user=2131493563;
		public static final int meters=2131493564;
		public static final int metric_kilo=2131493565;
		public static final int metronome_1_1=2131493566;
		public static final int metronome_1_2=2131493567;
		public static final int metronome_1_4=2131493568;
		public static final int metronome_format=2131493569;
		public static final int metronome_off=2131493570;
		public static final int metronome_on=2131493571;
		public static final int mi=2131493572;
		public static final int midway_islands_time=2131493573;
		public static final int miles=2131493574;
		public static final int miles_kilo=2131493575;
		public static final int minutes=2131493576;
		public static final int minutes_lower_parens=2131493577;
		public static final int minutes_per_km=2131493578;
		public static final int minutes_per_mile=2131493579;
		public static final int model_service_title=2131493580;
		public static final int moderate=2131493581;
		public static final int month_month=2131493582;
		public static final int more_info=2131493583;
		public static final int mountain_standard_time=2131493584;
		public static final int move_up_and_down=2131493585;
		public static final int mph=2131493586;
		public static final int mph_lower_parens=2131493587;
		public static final int mph_max=2131493588;
		public static final int mpk=2131493589;
		public static final int mpm=2131493590;
		public static final int must_be_connected=2131493591;
		public static final int must_be_logged_in=2131493592;
		public static final int must_enter_email_address=2131493593;
		public static final int must_enter_username=2131493594;
		public static final int my_custom_workout=2131493595;
		public static final int my_maps=2131493596;
		public static final int my_trainer=2131493597;
		public static final int name_at_email=2131493598;
		public static final int name_on_card=2131493599;
		public static final int navy_basic_training_subtitle=2131493600;
		public static final int navy_basic_training_title=2131493601;
		public static final int near_east_time=2131493602;
		public static final int need_activation_code=2131493603;
		public static final int network_error=2131493604;
		public static final int network_issues_encountered=2131493605;
		public static final int never=2131493606;
		public static final int new_zealand_standard_time=2131493607;
		public static final int news=2131493608;
		public static final int next=2131493609;
		public static final int next_bill_date=2131493610;
		public static final int next_button_label_caps=2131493611;
		public static final int next_lower=2131493612;
		public static final int nine_am=2131493613;
		public static final int nine_pm=2131493614;
		public static final int nineties=2131493615;
		public static final int no=2131493616;
		public static final int no_finish=2131493617;
		public static final int no_google_info=2131493618;
		public static final int no_internet=2131493619;
		public static final int no_internet_connection=2131493620;
		public static final int no_manifest=2131493621;
		public static final int no_pace=2131493622;
		public static final int no_queue_items=2131493623;
		public static final int no_rpm_timeout_30_secs=2131493624;
		public static final int no_rpm_timeout_5_secs=2131493625;
		public static final int no_rpm_timeout_60_secs=2131493626;
		public static final int no_rpm_timeout_90_secs=2131493627;
		public static final int no_rpm_timeout_subtitle=2131493628;
		public static final int no_rpm_timeout_title=2131493629;
		public static final int no_sd=2131493630;
		public static final int no_workout_available=2131493631;
		public static final int no_workout_recorded=2131493632;
		public static final int no_workouts=2131493633;
		public static final int no_workouts_found=2131493634;
		public static final int not_a_member=2131493635;
		public static final int not_available=2131493636;
		public static final int not_available_browser=2131493637;
		public static final int not_connected=2131493638;
		public static final int of=2131493639;
		public static final int offer_lose_weight_subtitle=2131493640;
		public static final int offer_lose_weight_subtitle_existing=2131493641;
		public static final int offer_map_subtitle=2131493642;
		public static final int offer_map_subtitle_existing=2131493643;
		public static final int offer_maps_title=2131493644;
		public static final int offer_maps_title_existing=2131493645;
		public static final int offer_skip_generic=2131493646;
		public static final int offer_skip_generic_subtitle=2131493647;
		public static final int offer_skip_registration=2131493648;
		public static final int offer_skip_registration_subtitle=2131493649;
		public static final int offer_track_subtitle=2131493650;
		public static final int offer_track_subtitle_existing=2131493651;
		public static final int offer_track_title=2131493652;
		public static final int offer_track_title_existing=2131493653;
		public static final int offer_train_subtitle=2131493654;
		public static final int offer_train_subtitle_existing=2131493655;
		public static final int offer_train_title=2131493656;
		public static final int offer_train_title_existing=2131493657;
		public static final int offer_weight_tile=2131493658;
		public static final int offer_weight_tile_existing=2131493659;
		public static final int ok=2131493660;
		public static final int oldies=2131493661;
		public static final int onboarding_not_connected_msg=2131493662;
		public static final int one_am=2131493663;
		public static final int one_pm=2131493664;
		public static final int only_alphanumeric=2131493665;
		public static final int option=2131493666;
		public static final int or=2131493667;
		public static final int order_cannot_create=2131493668;
		public static final int order_confirmation=2131493669;
		public static final int order_not_completed=2131493670;
		public static final int order_num=2131493671;
		public static final int other=2131493672;
		public static final int out_of_listening=2131493673;
		public static final int pace=2131493674;
		public static final int pace_goal=2131493675;
		public static final int pacific_standard_time=2131493676;
		public static final int pakistan_lahore_time=2131493677;
		public static final int passcode=2131493678;
		public static final int password=2131493679;
		public static final int password_not_match_username=2131493680;
		public static final int password_six_characters=2131493681;
		public static final int password_upper=2131493682;
		public static final int passwords_must_match=2131493683;
		public static final int pending_restart=2131493684;
		public static final int percent_grade=2131493685;
		public static final int percent_incline_max=2131493686;
		public static final int performance=2131493687;
		public static final int performance_subtitle=2131493688;
		public static final int personal_screen_setup=2131493689;
		public static final int personal_settings=2131493690;
		public static final int personal_tv=2131493691;
		public static final int personalized_training_programs=2131493692;
		public static final int personalized_workouts=2131493693;
		public static final int physical_efficiency_battery_title=2131493694;
		public static final int playback_notification_title=2131493695;
		public static final int playback_service_title=2131493696;
		public static final int please_connect_to_wifi=2131493697;
		public static final int please_log_in=2131493698;
		public static final int plus_add=2131493699;
		public static final int pop=2131493700;
		public static final int popular=2131493701;
		public static final int port_num=2131493702;
		public static final int post=2131493703;
		public static final int posting_to_wall=2131493704;
		public static final int pound=2131493705;
		public static final int power_walking=2131493706;
		public static final int pref_activity_level=2131493707;
		public static final int pref_program=2131493708;
		public static final int preferred_display_unit=2131493709;
		public static final int preparing=2131493710;
		public static final int preparing_to_download=2131493711;
		public static final int press_any_key_to_see_keycode=2131493712;
		public static final int press_start_to_begin_workout=2131493713;
		public static final int problem_saving_user_settings=2131493714;
		public static final int process_payment=2131493715;
		public static final int processing_info=2131493716;
		public static final int promotional_equipment=2131493717;
		public static final int promotional_iFit=2131493718;
		public static final int puerto_rico_time=2131493719;
		public static final int purchase_disclaimer=2131493720;
		public static final int purchase_membership=2131493721;
		public static final int quick_start=2131493722;
		public static final int quick_start_subtitle=2131493723;
		public static final int r_and_b=2131493724;
		public static final int race_training=2131493725;
		public static final int race_training_workout_name=2131493726;
		public static final int ragnar=2131493727;
		public static final int rcl=2131493728;
		public static final int reading_wpl=2131493729;
		public static final int real_road_conditions=2131493730;
		public static final int rear_1123_gear=2131493731;
		public static final int rear_1125_gear=2131493732;
		public static final int rear_1128_gear=2131493733;
		public static final int rear_1225_gear=2131493734;
		public static final int rear_1228_gear=2131493735;
		public static final int rear_custom_gearing=2131493736;
		public static final int reconnecting_machine=2131493737;
		public static final int reconnecting_to_wifi=2131493738;
		public static final int reconnection_successful=2131493739;
		public static final int record_defined_workout=2131493740;
		public static final int record_workout_first=2131493741;
		public static final int recovery=2131493742;
		public static final int recovery_speed=2131493743;
		public static final int reg_info_birthday=2131493744;
		public static final int reg_info_current_weight=2131493745;
		public static final int reg_info_first_name=2131493746;
		public static final int reg_info_height_centimeters=2131493747;
		public static final int reg_info_height_feet=2131493748;
		public static final int reg_info_height_inches=2131493749;
		public static final int reg_info_last_name=2131493750;
		public static final int reg_info_must_enter=2131493751;
		public static final int reg_info_target_weight=2131493752;
		public static final int reggae=2131493753;
		public static final int register=2131493754;
		public static final int register_your_equipment=2131493755;
		public static final int registration_error=2131493756;
		public static final int registration_error_message=2131493757;
		public static final int release_notes_date=2131493758;
		public static final int release_notes_feedback=2131493759;
		public static final int release_notes_improvements=2131493760;
		public static final int release_notes_subtitle=2131493761;
		public static final int release_notes_title=2131493762;
		public static final int release_notes_version=2131493763;
		public static final int reloading_workouts=2131493764;
		public static final int remove_assets=2131493765;
		public static final int reopening_browser=2131493766;
		public static final int repeat_defined_workout=2131493767;
		public static final int repeat_distance=2131493768;
		public static final int repeat_workout=2131493769;
		public static final int replace_safety_key=2131493770;
		public static final int replace_this_string=2131493771;
		public static final int requesting_mixes=2131493772;
		public static final int required_update_available=2131493773;
		public static final int resend_offer=2131493774;
		public static final int reset_all=2131493775;
		public static final int reset_timeout=2131493776;
		public static final int reset_timeout_warning=2131493777;
		public static final int resetting=2131493778;
		public static final int resistance=2131493779;
		public static final int resistance_offset=2131493780;
		public static final int resume=2131493781;
		public static final int return_first=2131493782;
		public static final int return_string=2131493783;
		public static final int return_to_intro_slideshow=2131493784;
		public static final int return_to_workout=2131493785;
		public static final int rmr_genre_search_timeout=2131493786;
		public static final int rmr_lucky_day=2131493787;
		public static final int rmr_no_mixes_found=2131493788;
		public static final int rmr_thats_it=2131493789;
		public static final int rock=2131493790;
		public static final int rock_my_run=2131493791;
		public static final int rock_my_run_explicit=2131493792;
		public static final int rock_my_run_running_length=2131493793;
		public static final int route_distance=2131493794;
		public static final int route_distance_caps=2131493795;
		public static final int route_too_long=2131493796;
		public static final int route_too_long_message=2131493797;
		public static final int rpm=2131493798;
		public static final int rpm_estimate=2131493799;
		public static final int rpm_goal=2131493800;
		public static final int rpm_max=2131493801;
		public static final int safety_key=2131493802;
		public static final int safety_key_disclaimer=2131493803;
		public static final int safety_key_out=2131493804;
		public static final int safety_key_removed=2131493805;
		public static final int safety_key_to_resume=2131493806;
		public static final int safety_screen_timeout=2131493807;
		public static final int safety_zone=2131493808;
		public static final int saftey_warning=2131493809;
		public static final int satellite=2131493810;
		public static final int save_and_load=2131493812;
		public static final int save=2131493811;
		public static final int save_route=2131493813;
		public static final int save_the_workout_to_add=2131493814;
		public static final int save_workout=2131493815;
		public static final int save_workout_as=2131493816;
		public static final int save_workout_content=2131493817;
		public static final int saving_workout=2131493818;
		public static final int scenic_video_workout=2131493819;
		public static final int search=2131493820;
		public static final int seasonal=2131493821;
		public static final int select_a_language=2131493822;
		public static final int select_a_workout=2131493823;
		public static final int select_currency=2131493824;
		public static final int select_draw_a_map=2131493825;
		public static final int select_gender=2131493826;
		public static final int select_ifit_or_demo=2131493827;
		public static final int select_map_from_dashboard=2131493828;
		public static final int select_measurement_type=2131493829;
		public static final int select_membership_plan=2131493830;
		public static final int select_network=2131493831;
		public static final int select_preferred_language=2131493832;
		public static final int select_wifi_network=2131493833;
		public static final int select_your_iFit_workout=2131493834;
		public static final int select_your_language_caps=2131493835;
		public static final int select_your_network=2131493836;
		public static final int select_your_tv_type=2131493837;
		public static final int send_me_my_workout=2131493838;
		public static final int send_my_workout=2131493839;
		public static final int set_a_goal=2131493840;
		public static final int set_safety_screen_timeout=2131493841;
		public static final int set_target_speed_Kph=2131493842;
		public static final int set_target_speed_Mph=2131493843;
		public static final int set_time_limit=2131493844;
		public static final int set_workout_time_limit=2131493845;
		public static final int settings=2131493846;
		public static final int settings_entertainment_subtitle=2131493847;
		public static final int settings_entertainment_title=2131493848;
		public static final int settings_equipment_subtitle=2131493849;
		public static final int settings_equipment_title=2131493850;
		public static final int settings_ether_subtitle=2131493851;
		public static final int settings_ether_title=2131493852;
		public static final int settings_have_been_reset=2131493853;
		public static final int settings_maintenance_subtitle=2131493854;
		public static final int settings_maintenance_title=2131493855;
		public static final int settings_network_subtitle=2131493856;
		public static final int settings_network_title=2131493857;
		public static final int settings_wireless_subtitle=2131493858;
		public static final int settings_wireless_title=2131493859;
		public static final int setup=2131493860;
		public static final int setup_receiver=2131493861;
		public static final int setup_wi_fi=2131493862;
		public static final int setup_wi_fi_connection=2131493863;
		public static final int seven_am=2131493864;
		public static final int seven_pm=2131493865;
		public static final int share=2131493866;
		public static final int share_my_workout=2131493867;
		public static final int show=2131493868;
		public static final int sign_in=2131493869;
		public static final int sign_in_to_ifit_upper=2131493870;
		public static final int sign_in_to_personalize=2131493871;
		public static final int sign_in_user_id=2131493872;
		public static final int sign_in_with_facebook=2131493873;
		public static final int sign_in_with_google=2131493874;
		public static final int sign_up=2131493875;
		public static final int sign_up_ifit_caps=2131493876;
		public static final int sign_up_today=2131493877;
		public static final int sign_up_upper=2131493878;
		public static final int sign_up_with_facebook=2131493879;
		public static final int sign_up_with_id=2131493880;
		public static final int sign_up_with_ifit=2131493881;
		public static final int six_am=2131493882;
		public static final int six_pm=2131493883;
		public static final int skip=2131493884;
	}

	public static final class style {

		public static final int ActivityTitle = 0x7f0d0000;
		public static final int ActivityTitle7 = 0x7f0d0001;
		public static final int AppBaseTheme_ = 0x7f0d0002;
		public static final int BlackMedium = 0x7f0d0003;
		public static final int ConsoleLarge = 0x7f0d0004;
		public static final int ConsoleLarge2Bold = 0x7f0d0005;
		public static final int ConsoleLarge3 = 0x7f0d0006;
		public static final int ConsoleLargeBlack = 0x7f0d0007;
		public static final int ConsoleLargeBlack2 = 0x7f0d0008;
		public static final int ConsoleLargeBold = 0x7f0d0009;
		public static final int ConsoleMedium = 0x7f0d000a;
		public static final int ConsoleMedium2 = 0x7f0d000b;
		public static final int ConsoleMedium2Black = 0x7f0d000c;
		public static final int ConsoleMedium2Bold = 0x7f0d000d;
		public static final int ConsoleMedium3 = 0x7f0d000e;
		public static final int ConsoleMedium3Bold = 0x7f0d000f;
		public static final int ConsoleMediumBold = 0x7f0d0010;
		public static final int ConsoleSmall = 0x7f0d0011;
		public static final int ConsoleSmallBold = 0x7f0d0012;
		public static final int ConsoleXLarge = 0x7f0d0013;
		public static final int DrawDarkLabel = 0x7f0d0014;
		public static final int EditTextSmall = 0x7f0d0015;
		public static final int FlipperLarge = 0x7f0d0016;
		public static final int FlipperLargeBlack = 0x7f0d0017;
		public static final int FlipperMedium = 0x7f0d0018;
		public static final int FlipperMediumSmallWhite = 0x7f0d0019;
		public static final int FlipperMediumWhite = 0x7f0d001a;
		public static final int FlipperSmall = 0x7f0d001b;
		public static final int FlipperSmallWhite = 0x7f0d001c;
		public static final int FooterButton = 0x7f0d001d;
		public static final int FormLabel = 0x7f0d001e;
		public static final int GreenMedium = 0x7f0d001f;
		public static final int GreenSmall = 0x7f0d0020;
		public static final int GreyButton = 0x7f0d0021;
		public static final int GreyButtonLabel = 0x7f0d0022;
		public static final int HeaderValue = 0x7f0d0023;
		public static final int HeaderValueSmall = 0x7f0d0024;
		public static final int HomeSubtitle = 0x7f0d0025;
		public static final int HomeTitle = 0x7f0d0026;
		public static final int HudBox = 0x7f0d0027;
		public static final int HudBox_7 = 0x7f0d0028;
		public static final int IfitButtonLink = 0x7f0d0029;
		public static final int IfitDashSubtitle = 0x7f0d002a;
		public static final int IfitDashSubtitleGreen = 0x7f0d002b;
		public static final int IfitDialog = 0x7f0d002c;
		public static final int IfitListData = 0x7f0d002d;
		public static final int IfitListLabel = 0x7f0d002e;
		public static final int IfitListTitle = 0x7f0d002f;
		public static final int IfitListWorkoutNumber = 0x7f0d0030;
		public static final int IntroDialogFragment = 0x7f0d0031;
		public static final int IntroFormText = 0x7f0d0032;
		public static final int IntroSubtitleText = 0x7f0d0033;
		public static final int IntroTitleText = 0x7f0d0034;
		public static final int LandingButtonLabel = 0x7f0d0035;
		public static final int LoginFields = 0x7f0d0036;
		public static final int MachineInfoLabel = 0x7f0d0037;
		public static final int MachineInfoValue = 0x7f0d0038;
		public static final int MyCustomDialogFragment = 0x7f0d0039;
		public static final int PortalEditText = 0x7f0d003a;
		public static final int PortalSpinner = 0x7f0d003b;
		public static final int RegistrationFlowBody = 0x7f0d003c;
		public static final int RegistrationFlowHeader = 0x7f0d003d;
		public static final int RegistrationFormPageSubTitle = 0x7f0d003e;
		public static final int RegistrationFormPageTitle = 0x7f0d003f;
		public static final int RegistrationSectionHeaderText = 0x7f0d0040;
		public static final int RightNumber = 0x7f0d0041;
		public static final int SaveBlueLabel = 0x7f0d0042;
		public static final int ScrollBarStyleTheme = 0x7f0d0043;
		public static final int SettingsButtonSubTitle = 0x7f0d0044;
		public static final int SettingsButtonTitle = 0x7f0d0045;
		public static final int SettingsLabel = 0x7f0d0046;
		public static final int SettingsValue = 0x7f0d0047;
		public static final int SetupFormElement = 0x7f0d0048;
		public static final int SplashSubtitle = 0x7f0d0049;
		public static final int SplashTitle = 0x7f0d004a;
		public static final int SummaryBoxItem = 0x7f0d004b;
		public static final int SummaryBoxItem_7 = 0x7f0d004c;
		public static final int SummaryLarge = 0x7f0d004d;
		public static final int SummaryLarge7 = 0x7f0d004e;
		public static final int Theme_Transparent = 0x7f0d004f;
		public static final int ToastLargeValue = 0x7f0d0050;
		public static final int ToastMediumLabel = 0x7f0d0051;
		public static final int ToastMediumValue = 0x7f0d0052;
		public static final int ToastSmallLabel = 0x7f0d0053;
		public static final int ToggleText = 0x7f0d0054;
		public static final int UserSettingsTitle = 0x7f0d0055;
		public static final int WhiteMedium = 0x7f0d0056;
		public static final int WorkoutTileLabel = 0x7f0d0057;
		public static final int WorkoutTileSmallLabel = 0x7f0d0058;
		public static final int WorkoutTileSmallValue = 0x7f0d0059;
		public static final int WorkoutTileSmallValue7 = 0x7f0d005a;
		public static final int WorkoutTileSmallValueUnit = 0x7f0d005b;
		public static final int WorkoutTileValue = 0x7f0d005c;
		public static final int WorkoutTileValue7 = 0x7f0d005d;
		public static final int WorkoutTileValueUnit = 0x7f0d005e;
		public static final int goal_list_item = 0x7f0d005f;
		public static final int ifit_intro_button = 0x7f0d0060;
		public static final int ifit_intro_button_reverse = 0x7f0d0061;
		public static final int ifit_ui_button = 0x7f0d0062;
		public static final int ifit_ui_button_holo = 0x7f0d0063;
		public static final int ifit_ui_button_holo_green = 0x7f0d0064;
		public static final int intro_button_blue = 0x7f0d0065;
		public static final int intro_edit_text = 0x7f0d0066;
		public static final int language_list_item_edit_text = 0x7f0d0067;
		public static final int med_box_style = 0x7f0d0068;
		public static final int spinner_style = 0x7f0d0069;
		public static final int spinner_style_large = 0x7f0d006a;
	}

	public static final class styleable {
		public static final int[] AsyncImageView = {
				0x7f03004b, 0x7f03005c
		};

		public static final int AsyncImageView_noImageDrawable = 0;
		public static final int AsyncImageView_scaleType = 1;

		/**
		 * Attributes that can be used with a BikeHudComponentLarge.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudAuxIcon com.solmelia.android:hudAuxIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudAuxLabel com.solmelia.android:hudAuxLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainIcon com.solmelia.android:hudMainIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainPrimaryLabel com.solmelia.android:hudMainPrimaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainSecondaryLabel com.solmelia.android:hudMainSecondaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainShowAverage com.solmelia.android:hudMainShowAverage}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainTitle com.solmelia.android:hudMainTitle}</td><td></td></tr>
		 * </table>
		 * @see #BikeHudComponentLarge_hudAuxIcon
		 * @see #BikeHudComponentLarge_hudAuxLabel
		 * @see #BikeHudComponentLarge_hudMainIcon
		 * @see #BikeHudComponentLarge_hudMainPrimaryLabel
		 * @see #BikeHudComponentLarge_hudMainSecondaryLabel
		 * @see #BikeHudComponentLarge_hudMainShowAverage
		 * @see #BikeHudComponentLarge_hudMainTitle
		 */
		public static final int[] BikeHudComponentLarge = {
				0x7f030026, 0x7f030027, 0x7f030029, 0x7f03002a, 0x7f03002b,
				0x7f03002c, 0x7f03002d
		};

		/**
		 * <p>This symbol is the offset where the hudAuxIcon
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudAuxIcon
		 */
		public static final int BikeHudComponentLarge_hudAuxIcon = 0;
		/**
		 * <p>This symbol is the offset where the hudAuxLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudAuxLabel
		 */
		public static final int BikeHudComponentLarge_hudAuxLabel = 1;
		/**
		 * <p>This symbol is the offset where the hudMainIcon
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainIcon
		 */
		public static final int BikeHudComponentLarge_hudMainIcon = 2;
		/**
		 * <p>This symbol is the offset where the hudMainPrimaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainPrimaryLabel
		 */
		public static final int BikeHudComponentLarge_hudMainPrimaryLabel = 3;
		/**
		 * <p>This symbol is the offset where the hudMainSecondaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainSecondaryLabel
		 */
		public static final int BikeHudComponentLarge_hudMainSecondaryLabel = 4;
		/**
		 * <p>This symbol is the offset where the hudMainShowAverage
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainShowAverage
		 */
		public static final int BikeHudComponentLarge_hudMainShowAverage = 5;
		/**
		 * <p>This symbol is the offset where the hudMainTitle
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainTitle
		 */
		public static final int BikeHudComponentLarge_hudMainTitle = 6;
		/**
		 * Attributes that can be used with a BikeHudComponent.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BikeHudComponent_hudIcon com.solmelia.android:hudIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudPrimaryLabel com.solmelia.android:hudPrimaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudSecondaryLabel com.solmelia.android:hudSecondaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudShowAverage com.solmelia.android:hudShowAverage}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudTitle com.solmelia.android:hudTitle}</td><td></td></tr>
		 * </table>
		 * @see #BikeHudComponent_hudIcon
		 * @see #BikeHudComponent_hudPrimaryLabel
		 * @see #BikeHudComponent_hudSecondaryLabel
		 * @see #BikeHudComponent_hudShowAverage
		 * @see #BikeHudComponent_hudTitle
		 */
		public static final int[] BikeHudComponent = {
				0x7f030028, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030031
		};
		/**
		 * <p>This symbol is the offset where the hudIcon
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudIcon
		 */
		public static final int BikeHudComponent_hudIcon = 0;

		/**
		 * <p>This symbol is the offset where the hudPrimaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudPrimaryLabel
		 */
		public static final int BikeHudComponent_hudPrimaryLabel = 1;
		/**
		 * <p>This symbol is the offset where the hudSecondaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudSecondaryLabel
		 */
		public static final int BikeHudComponent_hudSecondaryLabel = 2;
		/**
		 * <p>This symbol is the offset where the hudShowAverage
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudShowAverage
		 */
		public static final int BikeHudComponent_hudShowAverage = 3;
		/**
		 * <p>This symbol is the offset where the hudTitle
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudTitle
		 */
		public static final int BikeHudComponent_hudTitle = 4;
		/**
		 * Attributes that can be used with a BorderFrameLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BorderFrameLayout_bottomBorderColor com.solmelia.android:bottomBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_bottomBorderWidth com.solmelia.android:bottomBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_leftBorderColor com.solmelia.android:leftBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_leftBorderWidth com.solmelia.android:leftBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_rightBorderColor com.solmelia.android:rightBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_rightBorderWidth com.solmelia.android:rightBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_topBorderColor com.solmelia.android:topBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_topBorderWidth com.solmelia.android:topBorderWidth}</td><td></td></tr>
		 * </table>
		 * @see #BorderFrameLayout_bottomBorderColor
		 * @see #BorderFrameLayout_bottomBorderWidth
		 * @see #BorderFrameLayout_leftBorderColor
		 * @see #BorderFrameLayout_leftBorderWidth
		 * @see #BorderFrameLayout_rightBorderColor
		 * @see #BorderFrameLayout_rightBorderWidth
		 * @see #BorderFrameLayout_topBorderColor
		 * @see #BorderFrameLayout_topBorderWidth
		 */
		public static final int[] BorderFrameLayout = {
				0x7f030005, 0x7f030006, 0x7f030046, 0x7f030047, 0x7f030056,
				0x7f030057, 0x7f030074, 0x7f030075};

		/**
		 * <p>This symbol is the offset where the bottomBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_bottomBorderColor
		 */
		public static final int BorderFrameLayout_bottomBorderColor = 0;
		/**
		 * <p>This symbol is the offset where the bottomBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_bottomBorderWidth
		 */
		public static final int BorderFrameLayout_bottomBorderWidth = 1;
		/**
		 * <p>This symbol is the offset where the leftBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_leftBorderColor
		 */
		public static final int BorderFrameLayout_leftBorderColor = 2;
		/**
		 * <p>This symbol is the offset where the leftBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_leftBorderWidth
		 */
		public static final int BorderFrameLayout_leftBorderWidth = 3;
		/**
		 * <p>This symbol is the offset where the rightBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_rightBorderColor
		 */
		public static final int BorderFrameLayout_rightBorderColor = 4;
		/**
		 * <p>This symbol is the offset where the rightBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_rightBorderWidth
		 */
		public static final int BorderFrameLayout_rightBorderWidth = 5;
		/**
		 * <p>This symbol is the offset where the topBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_topBorderColor
		 */
		public static final int BorderFrameLayout_topBorderColor = 6;
		/**
		 * <p>This symbol is the offset where the topBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_topBorderWidth
		 */
		public static final int BorderFrameLayout_topBorderWidth = 7;
		/**
		 * Attributes that can be used with a ChickletButton.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_accent_color com.solmelia.android:chicklet_accent_color}</td><td></td></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_icon com.solmelia.android:chicklet_icon}</td><td></td></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_label com.solmelia.android:chicklet_label}</td><td></td></tr>
		 * </table>
		 * @see #ChickletButton_chicklet_accent_color
		 * @see #ChickletButton_chicklet_icon
		 * @see #ChickletButton_chicklet_label
		 */
		public static final int[] ChickletButton = {
				0x7f03000e, 0x7f03000f, 0x7f030010
		};

		/**
		 * <p>This symbol is the offset where the chicklet_accent_color
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_accent_color
		 */
		public static final int ChickletButton_chicklet_accent_color = 0;
		/**
		 * <p>This symbol is the offset where the chicklet_icon
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_icon
		 */
		public static final int ChickletButton_chicklet_icon = 1;
		/**
		 * <p>This symbol is the offset where the chicklet_label
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_label
		 */
		public static final int ChickletButton_chicklet_label = 2;
		/**
		 * Attributes that can be used with a CoachingToolTip.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CoachingToolTip_android_src android:src}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_selectedDotIndicator com.solmelia.android:selectedDotIndicator}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_subTitleText com.solmelia.android:subTitleText}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_titleText com.solmelia.android:titleText}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_viewToInflate com.solmelia.android:viewToInflate}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_visiblePointer com.solmelia.android:visiblePointer}</td><td></td></tr>
		 * </table>
		 * @see #CoachingToolTip_android_src
		 * @see #CoachingToolTip_selectedDotIndicator
		 * @see #CoachingToolTip_subTitleText
		 * @see #CoachingToolTip_titleText
		 * @see #CoachingToolTip_viewToInflate
		 * @see #CoachingToolTip_visiblePointer
		 */
		public static final int[] CoachingToolTip = {
				0x01010119, 0x7f03005e, 0x7f03006d, 0x7f030073, 0x7f030083,
				0x7f030084
		};
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#src}
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_android_src
		 */
		public static final int CoachingToolTip_android_src = 0;
		/**
		 * <p>This symbol is the offset where the selectedDotIndicator
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_selectedDotIndicator
		 */
		public static final int CoachingToolTip_selectedDotIndicator = 1;
		/**
		 * <p>This symbol is the offset where the subTitleText
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_subTitleText
		 */
		public static final int CoachingToolTip_subTitleText = 2;
		/**
		 * <p>This symbol is the offset where the titleText
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_titleText
		 */
		public static final int CoachingToolTip_titleText = 3;
		/**
		 * <p>This symbol is the offset where the viewToInflate
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_viewToInflate
		 */
		public static final int CoachingToolTip_viewToInflate = 4;
		/**
		 * <p>This symbol is the offset where the visiblePointer
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_visiblePointer
		 */
		public static final int CoachingToolTip_visiblePointer = 5;

		/**
		 * Attributes that can be used with a CockpitGaugeComponent.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeIcon com.solmelia.android:gaugeIcon}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeLabelColor com.solmelia.android:gaugeLabelColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeMaxColor com.solmelia.android:gaugeMaxColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeMinColor com.solmelia.android:gaugeMinColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeTitle com.solmelia.android:gaugeTitle}</td><td></td></tr>
		 * </table>
		 * @see #CockpitGaugeComponent_gaugeIcon
		 * @see #CockpitGaugeComponent_gaugeLabelColor
		 * @see #CockpitGaugeComponent_gaugeMaxColor
		 * @see #CockpitGaugeComponent_gaugeMinColor
		 * @see #CockpitGaugeComponent_gaugeTitle
		 */
		public static final int[] CockpitGaugeComponent = {
				0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f
		};

		/**
		 * <p>This symbol is the offset where the gaugeIcon
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeIcon
		 */
		public static final int CockpitGaugeComponent_gaugeIcon = 0;
		/**
		 * <p>This symbol is the offset where the gaugeLabelColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeLabelColor
		 */
		public static final int CockpitGaugeComponent_gaugeLabelColor = 1;
		/**
		 * <p>This symbol is the offset where the gaugeMaxColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeMaxColor
		 */
		public static final int CockpitGaugeComponent_gaugeMaxColor = 2;
		/**
		 * <p>This symbol is the offset where the gaugeMinColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeMinColor
		 */
		public static final int CockpitGaugeComponent_gaugeMinColor = 3;
		/**
		 * <p>This symbol is the offset where the gaugeTitle
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeTitle
		 */
		public static final int CockpitGaugeComponent_gaugeTitle = 4;
		/**
		 * Attributes that can be used with a CompetitorWidget.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CompetitorWidget_competitor_name com.solmelia.android:competitor_name}</td><td></td></tr>
		 * <tr><td>{@link #CompetitorWidget_pin_color com.solmelia.android:pin_color}</td><td></td></tr>
		 * </table>
		 * @see #CompetitorWidget_competitor_name
		 * @see #CompetitorWidget_pin_color
		 */
		public static final int[] CompetitorWidget = {
				0x7f030015, 0x7f03004f
		};

		/**
		 * <p>This symbol is the offset where the competitor_name
		 * attribute's value can be found in the {@link #CompetitorWidget} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CompetitorWidget_competitor_name
		 */
		public static final int CompetitorWidget_competitor_name = 0;
		/**
		 * <p>This symbol is the offset where the pin_color
		 * attribute's value can be found in the {@link #CompetitorWidget} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CompetitorWidget_pin_color
		 */
		public static final int CompetitorWidget_pin_color = 1;
		/**
		 * Attributes that can be used with a DataBox.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #DataBox_dataLabel com.solmelia.android:dataLabel}</td><td></td></tr>
		 * <tr><td>{@link #DataBox_leftIcon com.solmelia.android:leftIcon}</td><td></td></tr>
		 * </table>
		 * @see #DataBox_dataLabel
		 * @see #DataBox_leftIcon
		 */
		public static final int[] DataBox = {
				0x7f030016, 0x7f030048
		};

		/**
		 * <p>This symbol is the offset where the dataLabel
		 * attribute's value can be found in the {@link #DataBox} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#DataBox_dataLabel
		 */
		public static final int DataBox_dataLabel = 0;
		/**
		 * <p>This symbol is the offset where the leftIcon
		 * attribute's value can be found in the {@link #DataBox} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#DataBox_leftIcon
		 */
		public static final int DataBox_leftIcon = 1;
		/**
		 * Attributes that can be used with a FlowLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #FlowLayout_horizontalSpacing com.solmelia.android:horizontalSpacing}</td><td></td></tr>
		 * <tr><td>{@link #FlowLayout_verticalSpacing com.solmelia.android:verticalSpacing}</td><td></td></tr>
		 * </table>
		 * @see #FlowLayout_horizontalSpacing
		 * @see #FlowLayout_verticalSpacing
		 */
		public static final int[] FlowLayout = {
				0x7f030025, 0x7f030082
		};

		/**
		 * <p>This symbol is the offset where the horizontalSpacing
		 * attribute's value can be found in the {@link #FlowLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_horizontalSpacing
		 */
		public static final int FlowLayout_horizontalSpacing = 0;
		/**
		 * <p>This symbol is the offset where the verticalSpacing
		 * attribute's value can be found in the {@link #FlowLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_verticalSpacing
		 */
		public static final int FlowLayout_verticalSpacing = 1;
		/**
		 * Attributes that can be used with a FlowLayout_LayoutParams.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #FlowLayout_LayoutParams_breakLine com.solmelia.android:breakLine}</td><td></td></tr>
		 * <tr><td>{@link #FlowLayout_LayoutParams_layoutSpacing com.solmelia.android:layoutSpacing}</td><td></td></tr>
		 * </table>
		 * @see #FlowLayout_LayoutParams_breakLine
		 * @see #FlowLayout_LayoutParams_layoutSpacing
		 */
		public static final int[] FlowLayout_LayoutParams = {
				0x7f030007, 0x7f03003e
		};

		/**
		 * <p>This symbol is the offset where the breakLine
		 * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_LayoutParams_breakLine
		 */
		public static final int FlowLayout_LayoutParams_breakLine = 0;
		/**
		 * <p>This symbol is the offset where the layoutSpacing
		 * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_LayoutParams_layoutSpacing
		 */
		public static final int FlowLayout_LayoutParams_layoutSpacing = 1;
		/**
		 * Attributes that can be used with a Footer.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #Footer_showBackButton com.solmelia.android:showBackButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showHomeButton com.solmelia.android:showHomeButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showNavButtons com.solmelia.android:showNavButtons}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showSettingsButton com.solmelia.android:showSettingsButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showWebsitesButton com.solmelia.android:showWebsitesButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showWorkoutsButton com.solmelia.android:showWorkoutsButton}</td><td></td></tr>
		 * </table>
		 * @see #Footer_showBackButton
		 * @see #Footer_showHomeButton
		 * @see #Footer_showNavButtons
		 * @see #Footer_showSettingsButton
		 * @see #Footer_showWebsitesButton
		 * @see #Footer_showWorkoutsButton
		 */
		public static final int[] Footer = {
				0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065,
				0x7f030066
		};

		/**
		 * <p>This symbol is the offset where the showBackButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showBackButton
		 */
		public static final int Footer_showBackButton = 0;
		/**
		 * <p>This symbol is the offset where the showHomeButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showHomeButton
		 */
		public static final int Footer_showHomeButton = 1;
		/**
		 * <p>This symbol is the offset where the showNavButtons
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showNavButtons
		 */
		public static final int Footer_showNavButtons = 2;
		/**
		 * <p>This symbol is the offset where the showSettingsButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showSettingsButton
		 */
		public static final int Footer_showSettingsButton = 3;
		/**
		 * <p>This symbol is the offset where the showWebsitesButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showWebsitesButton
		 */
		public static final int Footer_showWebsitesButton = 4;
		/**
		 * <p>This symbol is the offset where the showWorkoutsButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showWorkoutsButton
		 */
		public static final int Footer_showWorkoutsButton = 5;
		/**
		 * Attributes that can be used with a GridLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #GridLayout_alignmentMode com.solmelia.android:alignmentMode}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_columnCount com.solmelia.android:columnCount}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_columnOrderPreserved com.solmelia.android:columnOrderPreserved}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_orientation com.solmelia.android:orientation}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_rowCount com.solmelia.android:rowCount}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_rowOrderPreserved com.solmelia.android:rowOrderPreserved}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_useDefaultMargins com.solmelia.android:useDefaultMargins}</td><td></td></tr>
		 * </table>
		 * @see #GridLayout_alignmentMode
		 * @see #GridLayout_columnCount
		 * @see #GridLayout_columnOrderPreserved
		 * @see #GridLayout_orientation
		 * @see #GridLayout_rowCount
		 * @see #GridLayout_rowOrderPreserved
		 * @see #GridLayout_useDefaultMargins
		 */
		public static final int[] GridLayout = {
				0x7f030000, 0x7f030013, 0x7f030014, 0x7f03004d, 0x7f03005a,
				0x7f03005b, 0x7f030081
		};
		/**
		 * <p>This symbol is the offset where the alignmentMode
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_alignmentMode
		 */
		public static final int GridLayout_alignmentMode = 0;
		/**
		 * <p>This symbol is the offset where the columnCount
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_columnCount
		 */
		public static final int GridLayout_columnCount = 1;
		/**
		 * <p>This symbol is the offset where the columnOrderPreserved
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_columnOrderPreserved
		 */
		public static final int GridLayout_columnOrderPreserved = 2;
		/**
		 * <p>This symbol is the offset where the orientation
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_orientation
		 */
		public static final int GridLayout_orientation = 3;
		/**
		 * <p>This symbol is the offset where the rowCount
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_rowCount
		 */
		public static final int GridLayout_rowCount = 4;
		/**
		 * <p>This symbol is the offset where the rowOrderPreserved
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_rowOrderPreserved
		 */
		public static final int GridLayout_rowOrderPreserved = 5;
		/**
		 * <p>This symbol is the offset where the useDefaultMargins
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_useDefaultMargins
		 */
		public static final int GridLayout_useDefaultMargins = 6;
		/**
		 * Attributes that can be used with a GridLayout_Layout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_height android:layout_height}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_margin android:layout_margin}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginBottom android:layout_marginBottom}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginLeft android:layout_marginLeft}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginRight android:layout_marginRight}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginTop android:layout_marginTop}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_width android:layout_width}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_column com.solmelia.android:layout_column}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_columnSpan com.solmelia.android:layout_columnSpan}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_columnWeight com.solmelia.android:layout_columnWeight}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_gravity com.solmelia.android:layout_gravity}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_row com.solmelia.android:layout_row}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_rowSpan com.solmelia.android:layout_rowSpan}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_rowWeight com.solmelia.android:layout_rowWeight}</td><td></td></tr>
		 * </table>
		 * @see #GridLayout_Layout_android_layout_height
		 * @see #GridLayout_Layout_android_layout_margin
		 * @see #GridLayout_Layout_android_layout_marginBottom
		 * @see #GridLayout_Layout_android_layout_marginLeft
		 * @see #GridLayout_Layout_android_layout_marginRight
		 * @see #GridLayout_Layout_android_layout_marginTop
		 * @see #GridLayout_Layout_android_layout_width
		 * @see #GridLayout_Layout_layout_column
		 * @see #GridLayout_Layout_layout_columnSpan
		 * @see #GridLayout_Layout_layout_columnWeight
		 * @see #GridLayout_Layout_layout_gravity
		 * @see #GridLayout_Layout_layout_row
		 * @see #GridLayout_Layout_layout_rowSpan
		 * @see #GridLayout_Layout_layout_rowWeight
		 */
		public static final int[] GridLayout_Layout = {
				0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
				0x7f03003f, 0x7f030040, 0x7f030041, 0x7f030042, 0x7f030043,
				0x7f030044, 0x7f030045
		};
		/**
		 * <p>This symbol is the offset where the layout_column
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_column
		 */
		public static final int GridLayout_Layout_layout_column = 7;
		/**
		 * <p>This symbol is the offset where the layout_columnSpan
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_columnSpan
		 */
		public static final int GridLayout_Layout_layout_columnSpan = 8;
		/**
		 * <p>This symbol is the offset where the layout_columnWeight
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_columnWeight
		 */
		public static final int GridLayout_Layout_layout_columnWeight = 9;
		/**
		 * <p>This symbol is the offset where the layout_gravity
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_gravity
		 */
		public static final int GridLayout_Layout_layout_gravity = 10;
		/**
		 * <p>This symbol is the offset where the layout_row
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_row
		 */
		public static final int GridLayout_Layout_layout_row = 11;
		/**
		 * <p>This symbol is the offset where the layout_rowSpan
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_rowSpan
		 */
		public static final int GridLayout_Layout_layout_rowSpan = 12;
		/**
		 * <p>This symbol is the offset where the layout_rowWeight
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_rowWeight
		 */
		public static final int GridLayout_Layout_layout_rowWeight = 13;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_width}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_width
		 */
		public static final int GridLayout_Layout_android_layout_width = 0;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_height}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_height
		 */
		public static final int GridLayout_Layout_android_layout_height = 1;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_margin}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_margin
		 */
		public static final int GridLayout_Layout_android_layout_margin = 2;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginLeft}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginLeft
		 */
		public static final int GridLayout_Layout_android_layout_marginLeft = 3;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginTop}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginTop
		 */
		public static final int GridLayout_Layout_android_layout_marginTop = 4;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginRight}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginRight
		 */
		public static final int GridLayout_Layout_android_layout_marginRight = 5;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginBottom}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginBottom
		 */
		public static final int GridLayout_Layout_android_layout_marginBottom = 6;

		public static final int[] HeaderAndSubtitleButton = {
				0x7f030004, 0x7f030034, 0x7f03006e, 0x7f030072
		};
		public static final int HeaderAndSubtitleButton_bg_drawable = 0;
		public static final int HeaderAndSubtitleButton_icon_drawable = 1;
		public static final int HeaderAndSubtitleButton_subtitle = 2;
		public static final int HeaderAndSubtitleButton_title = 3;

		public static final int[] IfitButton = {
				0x7f030002, 0x7f030008, 0x7f03007d
		};
		public static final int IfitButton_autoFitButton = 0;
		public static final int IfitButton_buttonStyle = 1;
		public static final int IfitButton_typeface = 2;

		public static final int[] IfitFooterPopup = {
				0x7f030050
		};
		public static final int IfitFooterPopup_popup_is_cancelable = 0;

		public static final int[] IfitHeader = {
				0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023
		};
		public static final int IfitHeader_header_buttonLabel = 0;
		public static final int IfitHeader_header_icon = 1;
		public static final int IfitHeader_header_subtitle = 2;
		public static final int IfitHeader_header_title = 3;

		public static final int[] IfitLandingButton = {
				0x7f03003c, 0x7f03003d
		};
		public static final int IfitLandingButton_landing_button_background = 0;
		public static final int IfitLandingButton_landing_title = 1;

		public static final int[] IfitRadioButton = {
				0x7f030035
		};
		public static final int IfitRadioButton_ifitRadioButtonLabel = 0;

		public static final int[] IfitSplitButton = {
				0x7f030009, 0x7f03000a, 0x7f030012, 0x7f030033, 0x7f030070
		};
		public static final int IfitSplitButton_buttonText = 0;
		public static final int IfitSplitButton_button_icon = 1;
		public static final int IfitSplitButton_colorType = 2;
		public static final int IfitSplitButton_iconHeight = 3;
		public static final int IfitSplitButton_textSize = 4;

		public static final int[] IfitTextView = {
				0x7f030001, 0x7f03007d, 0x7f03007e
		};
		public static final int IfitTextView_autoFit = 0;
		public static final int IfitTextView_typeface = 1;
		public static final int IfitTextView_underlined = 2;

		public static final int[] IfitToggleButton = {
				0x7f03000b, 0x7f03000c
		};
		public static final int IfitToggleButton_button_text = 0;
		public static final int IfitToggleButton_button_type = 1;

		public static final int[] IfitToggleContainer = {
				0x7f03005f
		};
		public static final int IfitToggleContainer_selectedIndex = 0;

		public static final int[] IntroTextViewWithImage = {
				0x7f030037, 0x7f030038
		};
		public static final int IntroTextViewWithImage_introTextViewImage = 0;
		public static final int IntroTextViewWithImage_introTextViewlabel = 1;

		public static final int[] MedBox = {
				0x7f030017, 0x7f030019, 0x7f030032, 0x7f03003a, 0x7f03007f
		};
		public static final int MedBox_dataText = 0;
		public static final int MedBox_extraText = 1;
		public static final int MedBox_icon = 2;
		public static final int MedBox_labelText = 3;
		public static final int MedBox_unitText = 4;

		public static final int[] NumberFlipper = {
				0x7f030003, 0x7f030018, 0x7f03001a, 0x7f03003b, 0x7f030071
		};
		public static final int NumberFlipper_background = 0;
		public static final int NumberFlipper_dataTextSize = 1;
		public static final int NumberFlipper_footerTextSize = 2;
		public static final int NumberFlipper_labelTextSize = 3;
		public static final int NumberFlipper_text_color = 4;

		public static final int[] PortalButton = {
				0x010100d4, 0x7f030011, 0x7f030039, 0x7f03004e, 0x7f03005d, 0x7f030060,
				0x7f03006c, 0x7f03007d
		};
		public static final int PortalButton_android_background = 0;
		public static final int PortalButton_color = 1;
		public static final int PortalButton_label = 2;
		public static final int PortalButton_parent_color = 3;
		public static final int PortalButton_secondary_color = 4;
		public static final int PortalButton_set_state_color_text = 5;
		public static final int PortalButton_src = 6;
		public static final int PortalButton_typeface = 7;

		public static final int[] PortalCheckBox = {
				0x7f030051, 0x7f030052, 0x7f03007d
		};
		public static final int PortalCheckBox_portalCheckBoxText = 0;
		public static final int PortalCheckBox_portalCheckBoxTextSize = 1;
		public static final int PortalCheckBox_typeface = 2;

		public static final int[] PortalEditText = {
				0x01010220, 0x7f03000d, 0x7f030024, 0x7f030036, 0x7f03004a,
				0x7f030053, 0x7f03006f, 0x7f03007d
		};
		public static final int PortalEditText_android_inputType = 0;
		public static final int PortalEditText_checkboxVisibility = 1;
		public static final int PortalEditText_hint = 2;
		public static final int PortalEditText_imageVisibility = 3;
		public static final int PortalEditText_nextFocusId = 4;
		public static final int PortalEditText_portalEditTextErrorMessage = 5;
		public static final int PortalEditText_textColorHint = 6;
		public static final int PortalEditText_typeface = 7;

		public static final int[] RmrGenreItem = {
				0x7f030058, 0x7f030059
		};
		public static final int RmrGenreItem_rmrGenreImageSrc = 0;
		public static final int RmrGenreItem_rmrGenreTitle = 1;

		public static final int[] RoundProgress = {
				0x7f030049, 0x7f03004c, 0x7f030054, 0x7f030055, 0x7f030076
		};
		public static final int RoundProgress_max = 0;
		public static final int RoundProgress_numTicks = 1;
		public static final int RoundProgress_progress = 2;
		public static final int RoundProgress_progressDrawable = 3;
		public static final int RoundProgress_track = 4;

		public static final int[] SquareProgress = {
				0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b
		};
		public static final int SquareProgress_square_numTicks = 0;
		public static final int SquareProgress_square_progress = 1;
		public static final int SquareProgress_square_progressDrawable = 2;
		public static final int SquareProgress_square_progressMax = 3;
		public static final int SquareProgress_square_progressTrack = 4;

		public static final int[] TargetSlider = {
				0x7f030080
		};
		public static final int TargetSlider_upsideDown = 0;

		public static final int[] TrackDataBox = {
				0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b,
				0x7f03007c
		};
		public static final int TrackDataBox_track_data_icon = 0;
		public static final int TrackDataBox_track_data_secondary_value = 1;
		public static final int TrackDataBox_track_data_title = 2;
		public static final int TrackDataBox_track_data_title_text_size = 3;
		public static final int TrackDataBox_track_data_value = 4;
		public static final int TrackDataBox_track_data_value_text_size = 5;

		public static final int[] WifiButton = {
				0x7f030085
		};
		public static final int WifiButton_wifiStrength = 0;
	}

	public static final class xml {
		public static final int widget_info = 0x7f0f0000;
	}

	public static final class layout {
        public static final int about_ifit_video=0x7f090000;
        public static final int activity_registration_flow=0x7f090001;
        public static final int all_terrain=0x7f090002;
        public static final int all_terrain_7=0x7f090003;
        public static final int available_networks=0x7f090004;
        public static final int big_box=0x7f090005;
        public static final int big_box_7=0x7f090006;
        public static final int bike_hud_component=0x7f090007;
        public static final int bike_hud_component_large=0x7f090008;
        public static final int bike_hud_component_small=0x7f090009;
        public static final int bike_or_elliptical_demo_video=0x7f09000a;
        public static final int bike_screen_saver=0x7f09000b;
        public static final int bike_summary=0x7f09000c;
        public static final int boston_advert=0x7f09000d;
        public static final int browser=0x7f09000e;
        public static final int browser_flipper_container=0x7f09000f;
        public static final int builtin_detail=0x7f090010;
        public static final int builtin_detail_7=0x7f090011;
        public static final int builtin_workouts=0x7f090012;
        public static final int builtin_workouts_7=0x7f090013;
        public static final int builtin_workouts_container=0x7f090014;
        public static final int builtin_workouts_container_7=0x7f090015;
        public static final int builtin_workouts_three=0x7f090016;
        public static final int builtin_workouts_three_7=0x7f090017;
        public static final int builtin_workouts_two=0x7f090018;
        public static final int builtin_workouts_two_7=0x7f090019;
        public static final int cadence_efficiency=0x7f09001a;
        public static final int cadence_efficiency_7=0x7f09001b;
        public static final int cadence_efficiency_zone=0x7f09001c;
        public static final int calibrate_watts=0x7f09001d;
        public static final int calorie_goal_panel=0x7f09001e;
        public static final int calorie_goal_panel_7=0x7f09001f;
        public static final int chicklet_button=0x7f090020;
        public static final int chicklet_button_7=0x7f090021;
        public static final int coaching_activity=0x7f090022;
        public static final int coaching_categories_fragment=0x7f090023;
        public static final int coaching_internet_fragment=0x7f090024;
        public static final int coaching_login_fragment=0x7f090025;
        public static final int coaching_map_fragment=0x7f090026;
        public static final int coaching_map_points_fragment=0x7f090027;
        public static final int coaching_map_save_fragment=0x7f090028;
        public static final int coaching_quick_fragment=0x7f090029;
        public static final int coaching_tool_tip_bottom=0x7f09002a;
        public static final int coaching_tooltip_top=0x7f09002b;
        public static final int coaching_workout_metrics_fragment=0x7f09002c;
        public static final int coaching_workout_more_fragment=0x7f09002d;
        public static final int cockpit=0x7f09002e;
        public static final int cockpit_gauge=0x7f09002f;
        public static final int cockpit_grade_gauge=0x7f090030;
        public static final int collect_metric_fragment=0x7f090031;
        public static final int competitor_pin=0x7f090032;
        public static final int console=0x7f090033;
        public static final int console_7=0x7f090034;
        public static final int console_lift_popup=0x7f090035;
        public static final int console_logged_in_rmr=0x7f090036;
        public static final int console_logged_in_rmr_7=0x7f090037;
        public static final int console_logged_out_rmr=0x7f090038;
        public static final int console_map=0x7f090039;
        public static final int console_tilt_popup=0x7f09003a;
        public static final int console_update_check=0x7f09003b;
        public static final int console_updater=0x7f09003c;
        public static final int constant_watts=0x7f09003d;
        public static final int constant_watts_7=0x7f09003e;
        public static final int custom_api_dialog=0x7f09003f;
        public static final int custom_ip_dialog=0x7f090040;
        public static final int custom_send_email_dialog=0x7f090041;
        public static final int custom_spinner=0x7f090042;
        public static final int custom_version_install_dialog=0x7f090043;
        public static final int dark_bar_btn_layout=0x7f090044;
        public static final int debug_text_activity=0x7f090045;
        public static final int dialog_clear_assets=0x7f090046;
        public static final int dialog_custom_edit_text=0x7f090047;
        public static final int dialog_fragment_base=0x7f090048;
        public static final int dialog_rmr_buffering=0x7f090049;
        public static final int dialog_wifi_password=0x7f09004a;
        public static final int distance_bar=0x7f09004b;
        public static final int distance_panel=0x7f09004c;
        public static final int distance_panel_7=0x7f09004d;
        public static final int downloader=0x7f09004e;
        public static final int downloader_title=0x7f09004f;
        public static final int draw_map_instructions=0x7f090050;
        public static final int draw_map_street_elevation=0x7f090051;
        public static final int elliptical_zone=0x7f090052;
        public static final int end_of_life_dialog=0x7f090053;
        public static final int enter_credit_card_info_fragment=0x7f090054;
        public static final int entertainment=0x7f090055;
        public static final int entertainment_settings=0x7f090056;
        public static final int entertainment_settings_custom_wall=0x7f090057;
        public static final int entertainment_settings_default=0x7f090058;
        public static final int entertainment_settings_default_wall=0x7f090059;
        public static final int entertainment_settings_home=0x7f09005a;
        public static final int entertainment_settings_personal=0x7f09005b;
        public static final int equipment=0x7f09005c;
        public static final int equipment_settings_media_enable_btn=0x7f09005d;
        public static final int ether_settings_windows=0x7f09005e;
        public static final int facebook=0x7f09005f;
        public static final int facebook_popup=0x7f090060;
        public static final int factory_reset_dialog=0x7f090061;
        public static final int fan_toast=0x7f090062;
        public static final int fb_dialog=0x7f090063;
        public static final int first_launch=0x7f090064;
        public static final int fitness_tests=0x7f090065;
        public static final int footer=0x7f090066;
        public static final int footer_by_itself=0x7f090067;
        public static final int fragment_coach_offer=0x7f090068;
        public static final int fragment_intro_offer_base=0x7f090069;
        public static final int fragment_intro_offer_enter_email=0x7f09006a;
        public static final int fragment_intro_offer_received=0x7f09006b;
        public static final int fragment_rock_my_run_large_display=0x7f09006c;
        public static final int fragment_sign_in_user=0x7f09006d;
        public static final int full_workout_progress=0x7f09006e;
        public static final int goal=0x7f09006f;
        public static final int goal_7=0x7f090070;
        public static final int goal_configurator=0x7f090071;
        public static final int goal_configurator_7=0x7f090072;
        public static final int goal_console=0x7f090073;
        public static final int goal_console_7=0x7f090074;
        public static final int goal_distance=0x7f090075;
        public static final int goal_list_item=0x7f090076;
        public static final int header=0x7f090077;
        public static final int header_7=0x7f090078;
        public static final int header_and_subtitle_button=0x7f090079;
        public static final int header_and_subtitle_button_7=0x7f09007a;
        public static final int header_flipper_container=0x7f09007b;
        public static final int header_item=0x7f09007c;
        public static final int header_item_7=0x7f09007d;
        public static final int heart_setup=0x7f09007e;
        public static final int heart_setup_7=0x7f09007f;
        public static final int hide_home_settings=0x7f090080;
        public static final int hill=0x7f090081;
        public static final int hill_7=0x7f090082;
        public static final int history_track_data_box=0x7f090083;
        public static final int horizontal_spacer=0x7f090084;
        public static final int hud=0x7f090085;
        public static final int hud_7=0x7f090086;
        public static final int ifit_bike_track_component=0x7f090087;
        public static final int ifit_bike_train_component=0x7f090088;
        public static final int ifit_component_base=0x7f090089;
        public static final int ifit_console_trian_component=0x7f09008a;
        public static final int ifit_header=0x7f09008b;
        public static final int ifit_header_7=0x7f09008c;
        public static final int ifit_hidden_settings=0x7f09008d;
        public static final int ifit_hidden_settings_7=0x7f09008e;
        public static final int ifit_landing_button=0x7f09008f;
        public static final int ifit_map_list_item=0x7f090090;
        public static final int ifit_map_list_item_7=0x7f090091;
        public static final int ifit_radio_button=0x7f090092;
        public static final int ifit_regular_list_item=0x7f090093;
        public static final int ifit_regular_list_item_7=0x7f090094;
        public static final int ifit_settings=0x7f090095;
        public static final int ifit_settings_7=0x7f090096;
        public static final int ifit_text_dialog=0x7f090097;
        public static final int ifit_track_component=0x7f090098;
        public static final int ifit_track_component_7=0x7f090099;
        public static final int ifit_train_component=0x7f09009a;
        public static final int ifit_train_component_7=0x7f09009b;
        public static final int ifit_video_list_item=0x7f09009c;
        public static final int ifit_video_list_item_7=0x7f09009d;
        public static final int ifit_widget=0x7f09009e;
        public static final int ifit_workout_list=0x7f09009f;
        public static final int ifit_workout_list_7=0x7f0900a0;
        public static final int ifit_workout_list_fragment=0x7f0900a1;
        public static final int incline_image=0x7f0900a2;
        public static final int info_dialog=0x7f0900a3;
        public static final int interval=0x7f0900a4;
        public static final int interval_hud_layout=0x7f0900a5;
        public static final int interval_row=0x7f0900a6;
        public static final int interval_row_advanced=0x7f0900a7;
        public static final int interval_summary=0x7f0900a8;
        public static final int interval_summary_body=0x7f0900a9;
        public static final int intro_dialog_fragment=0x7f0900aa;
        public static final int intro_language=0x7f0900ab;
        public static final int intro_language_list_item=0x7f0900ac;
        public static final int intro_metric=0x7f0900ad;
        public static final int intro_register=0x7f0900ae;
        public static final int intro_select_wifi_network=0x7f0900af;
        public static final int keycodes=0x7f0900b0;
        public static final int landing=0x7f0900b1;
        public static final int landing_7=0x7f0900b2;
        public static final int language_drop_down=0x7f0900b3;
        public static final int lap_box=0x7f0900b4;
        public static final int lap_box_7=0x7f0900b5;
        public static final int large_toast=0x7f0900b6;
        public static final int list_item_wifi=0x7f0900b7;
        public static final int little_box=0x7f0900b8;
        public static final int little_box_7=0x7f0900b9;
        public static final int little_multi_line_box=0x7f0900ba;
        public static final int little_multi_line_box_7=0x7f0900bb;
        public static final int lose_weight=0x7f0900bc;
        public static final int lose_weight_configurator=0x7f0900bd;
        public static final int lose_weight_configurator_7=0x7f0900be;
        public static final int machine_info=0x7f0900bf;
        public static final int maintenance=0x7f0900c0;
        public static final int max_hr_dialog=0x7f0900c1;
        public static final int max_hr_summary_view=0x7f0900c2;
        public static final int med_box=0x7f0900c3;
        public static final int med_box_7=0x7f0900c4;
        public static final int media_channel_changer=0x7f0900c5;
        public static final int media_numpad=0x7f0900c6;
        public static final int media_toolbar=0x7f0900c7;
        public static final int media_toolbar_tdf=0x7f0900c8;
        public static final int network=0x7f0900c9;
        public static final int network_component=0x7f0900ca;
        public static final int new_user_sign_up_fragment=0x7f0900cb;
        public static final int number_flipper=0x7f0900cc;
        public static final int onboarding_get_started=0x7f0900cd;
        public static final int pace_panel=0x7f0900ce;
        public static final int pace_panel_7=0x7f0900cf;
        public static final int passcode_login=0x7f0900d0;
        public static final int passcode_login_7=0x7f0900d1;
        public static final int performance=0x7f0900d2;
        public static final int performance_7=0x7f0900d3;
        public static final int portal_activity=0x7f0900d4;
        public static final int portal_button=0x7f0900d5;
        public static final int portal_check_box=0x7f0900d6;
        public static final int portal_edit_text=0x7f0900d7;
        public static final int portal_sign_in_button=0x7f0900d8;
        public static final int pulse_popup=0x7f0900d9;
        public static final int race=0x7f0900da;
        public static final int race_7=0x7f0900db;
        public static final int red_flipper=0x7f0900dc;
        public static final int red_flipper_short=0x7f0900dd;
        public static final int register=0x7f0900de;
        public static final int register_7=0x7f0900df;
        public static final int register_equipment=0x7f0900e0;
        public static final int register_info=0x7f0900e1;
        public static final int register_info_7=0x7f0900e2;
        public static final int register_rock_my_run_user=0x7f0900e3;
        public static final int registered_workout_summary=0x7f0900e4;
        public static final int registered_workout_summary_7=0x7f0900e5;
        public static final int release_notes=0x7f0900e6;
        public static final int reset_warning_popup=0x7f0900e7;
        public static final int resume_workout=0x7f0900e8;
        public static final int resume_workout_7=0x7f0900e9;
        public static final int right_data_box=0x7f0900ea;
        public static final int right_data_box_7=0x7f0900eb;
        public static final int right_data_box_browser=0x7f0900ec;
        public static final int right_data_box_large=0x7f0900ed;
        public static final int right_data_box_large_7=0x7f0900ee;
        public static final int right_data_box_vertical=0x7f0900ef;
        public static final int right_data_box_vertical_7=0x7f0900f0;
        public static final int rmr_five_warning_dialog=0x7f0900f1;
        public static final int rmr_genre_component=0x7f0900f2;
        public static final int rmr_genre_item=0x7f0900f3;
        public static final int rmr_list_item=0x7f0900f4;
        public static final int rmr_track_item=0x7f0900f5;
        public static final int round_progress=0x7f0900f6;
        public static final int rpm_goal_panel=0x7f0900f7;
        public static final int safety_fence_popup=0x7f0900f8;
        public static final int safety_fence_screen=0x7f0900f9;
        public static final int safety_key_popup=0x7f0900fa;
        public static final int safety_screen=0x7f0900fb;
        public static final int share_menu=0x7f0900fc;
        public static final int simple_list_item=0x7f0900fd;
        public static final int speed=0x7f0900fe;
        public static final int speed_7=0x7f0900ff;
        public static final int split_button=0x7f090100;
        public static final int start=0x7f090101;
        public static final int stop_workout=0x7f090102;
        public static final int street_view_test=0x7f090103;
        public static final int strider_zone=0x7f090104;
        public static final int summary_box=0x7f090105;
        public static final int summary_box_7=0x7f090106;
        public static final int summary_box_competition=0x7f090107;
        public static final int summary_multi_unit_box=0x7f090108;
        public static final int summary_multi_unit_box_7=0x7f090109;
        public static final int switch_user_popup=0x7f09010a;
        public static final int target_slider=0x7f09010b;
        public static final int tdf_hud=0x7f09010c;
        public static final int tdf_summary=0x7f09010d;
        public static final int time_goal_panel=0x7f09010e;
        public static final int time_goal_panel_7=0x7f09010f;
        public static final int toast_alert=0x7f090110;
        public static final int track_data_box=0x7f090111;
        public static final int track_image=0x7f090112;
        public static final int treadmill_screen_saver=0x7f090113;
        public static final int two_touch_toast=0x7f090114;
        public static final int unregistered_workout_summary=0x7f090115;
        public static final int unregistered_workout_summary_7=0x7f090116;
        public static final int update=0x7f090117;
        public static final int update_7=0x7f090118;
        public static final int user_button=0x7f090119;
        public static final int user_defined_workout=0x7f09011a;
        public static final int user_defined_workout_list=0x7f09011b;
        public static final int user_settings=0x7f09011c;
        public static final int user_settings_auto_relogin=0x7f09011d;
        public static final int user_settings_browser=0x7f09011e;
        public static final int user_settings_demo_mode=0x7f09011f;
        public static final int user_settings_display_units=0x7f090120;
        public static final int user_settings_force_update=0x7f090121;
        public static final int user_settings_front_custom_gearing=0x7f090122;
        public static final int user_settings_language=0x7f090123;
        public static final int user_settings_map_view=0x7f090124;
        public static final int user_settings_no_rpm=0x7f090125;
        public static final int user_settings_passcode=0x7f090126;
        public static final int user_settings_passcode_7=0x7f090127;
        public static final int user_settings_real_road_enable=0x7f090128;
        public static final int user_settings_rear_custom_gearing=0x7f090129;
        public static final int user_settings_reset_timeout=0x7f09012a;
        public static final int user_settings_resistance_offset=0x7f09012b;
        public static final int user_settings_rmr_explicit_content=0x7f09012c;
        public static final int user_settings_rock_my_run=0x7f09012d;
        public static final int user_settings_safety_fence=0x7f09012e;
        public static final int user_settings_safety_screen_timeout=0x7f09012f;
        public static final int user_settings_saftey_key=0x7f090130;
        public static final int user_settings_street_view=0x7f090131;
        public static final int user_settings_two_touch_confirmation=0x7f090132;
        public static final int user_settings_warmup_time=0x7f090133;
        public static final int user_settings_workout_time_limit=0x7f090134;
        public static final int user_settings_workout_timeout=0x7f090135;
        public static final int video_player=0x7f090136;
        public static final int video_warning=0x7f090137;
        public static final int video_warning_7=0x7f090138;
        public static final int videos=0x7f090139;
        public static final int volume_toast=0x7f09013a;
        public static final int wall_of_screens_row=0x7f09013b;
        public static final int warm_up_panel=0x7f09013c;
        public static final int web_layout=0x7f09013d;
        public static final int websites=0x7f09013e;
        public static final int white_flipper_short=0x7f09013f;
        public static final int white_flipper_short_7=0x7f090140;
        public static final int wifi_settings_windows=0x7f090141;
        public static final int workout_selection_button=0x7f090142;
        public static final int workout_selection_button_7=0x7f090143;
        public static final int workout_summary=0x7f090144;
        public static final int workout_summary_7=0x7f090145;
        public static final int workout_tile=0x7f090146;
        public static final int workout_tile_7=0x7f090147;
        public static final int workout_tile_7_for_3_rows=0x7f090148;
        public static final int workout_tile_for_3_rows=0x7f090149;
        public static final int workout_tile_map=0x7f09014a;
        public static final int workout_tile_map_7=0x7f09014b;
        public static final int workout_time_limit_warning_popup=0x7f09014c;
        public static final int workout_time_limit_warning_popup_7=0x7f09014d;
        public static final int workout_toast=0x7f09014e;
        public static final int workouts=0x7f09014f;
        public static final int workouts_7=0x7f090150;
	}

	public static final class id {
        public static final int IfitTextView1=0x7f080000;
        public static final int about_ifit_video_view=0x7f080001;
        public static final int accent_color=0x7f080002;
        public static final int accept=0x7f080003;
        public static final int accept_button=0x7f080004;
        public static final int acutal_box=0x7f080005;
        public static final int add_club_token=0x7f080006;
        public static final int air_force_layout=0x7f080007;
        public static final int air_force_subtitle=0x7f080008;
        public static final int air_force_title=0x7f080009;
        public static final int alignBounds=0x7f08000a;
        public static final int alignMargins=0x7f08000b;
        public static final int army_subtitle=0x7f08000c;
        public static final int army_test_layout=0x7f08000d;
        public static final int army_title=0x7f08000e;
        public static final int art=0x7f08000f;
        public static final int artNetworkImage=0x7f080010;
        public static final int autoLoginSettingBtn=0x7f080011;
        public static final int autoReloginDisableCheckBox=0x7f080012;
        public static final int autoReloginEnableCheckBox=0x7f080013;
        public static final int auxComponent=0x7f080014;
        public static final int avg_pace_box=0x7f080015;
        public static final int back_button=0x7f080016;
        public static final int back_button_area=0x7f080017;
        public static final int background_image=0x7f080018;
        public static final int beginBtn=0x7f080019;
        public static final int beginSetupButton=0x7f08001a;
        public static final int bikeDemoVideo=0x7f08001b;
        public static final int black=0x7f08001c;
        public static final int blue=0x7f08001d;
        public static final int blue_progress_bar=0x7f08001e;
        public static final int body=0x7f08001f;
        public static final int bold=0x7f080020;
        public static final int bostonAdvertContainer=0x7f080021;
        public static final int bottom=0x7f080022;
        public static final int bottomDataBox=0x7f080023;
        public static final int bottomLeft=0x7f080024;
        public static final int bottomRowComponents=0x7f080025;
        public static final int box_container=0x7f080026;
        public static final int brainboard_version_text=0x7f080027;
        public static final int browserDetail1=0x7f080028;
        public static final int browserDetail2=0x7f080029;
        public static final int browserDetail3=0x7f08002a;
        public static final int browserDetail4=0x7f08002b;
        public static final int browserDetail5=0x7f08002c;
        public static final int browserProgressBar=0x7f08002d;
        public static final int browserReturnToWorkout=0x7f08002e;
        public static final int browserRoot=0x7f08002f;
        public static final int browserSideContainer=0x7f080030;
        public static final int browserWebView=0x7f080031;
        public static final int browswerUrlText=0x7f080032;
        public static final int btOnOff=0x7f080033;
        public static final int btnCancel=0x7f080034;
        public static final int btnChange=0x7f080035;
        public static final int btnDown=0x7f080036;
        public static final int btnDownArea=0x7f080037;
        public static final int btnFactoryReset=0x7f080038;
        public static final int btnOk=0x7f080039;
        public static final int btnProceed=0x7f08003a;
        public static final int btnSend=0x7f08003b;
        public static final int btnShare=0x7f08003c;
        public static final int btnStartInterval=0x7f08003d;
        public static final int btnUp=0x7f08003e;
        public static final int btnUpArea=0x7f08003f;
        public static final int btn_container=0x7f080040;
        public static final int btnsContainer=0x7f080041;
        public static final int builtinStartBtn=0x7f080042;
        public static final int builtin_workout_gridView=0x7f080043;
        public static final int button=0x7f080044;
        public static final int buttonLabel=0x7f080045;
        public static final int buttonLayout=0x7f080046;
        public static final int button_bar=0x7f080047;
        public static final int button_bg=0x7f080048;
        public static final int buttons=0x7f080049;
        public static final int cadenceComponent=0x7f08004a;
        public static final int cadenceFlipper=0x7f08004b;
        public static final int cadenceGuage=0x7f08004c;
        public static final int cadence_map_text=0x7f08004d;
        public static final int calibrate_incline_btn=0x7f08004e;
        public static final int calibrate_screen_btn=0x7f08004f;
        public static final int calibrate_watts_btn=0x7f080050;
        public static final int calibration_finished=0x7f080051;
        public static final int calorieData=0x7f080052;
        public static final int calorieLabel=0x7f080053;
        public static final int calorie_box=0x7f080054;
        public static final int calorie_progress_bar=0x7f080055;
        public static final int calories=0x7f080056;
        public static final int caloriesBtn=0x7f080057;
        public static final int calories_lbl=0x7f080058;
        public static final int calories_textview=0x7f080059;
        public static final int cancel=0x7f08005a;
        public static final int cancelBtn=0x7f08005b;
        public static final int cancelButton=0x7f08005c;
        public static final int cancel_area=0x7f08005d;
        public static final int cancel_btn=0x7f08005e;
        public static final int cancel_button=0x7f08005f;
        public static final int categories_tooltip=0x7f080060;
        public static final int catetoryLabels=0x7f080061;
        public static final int cb_30=0x7f080062;
        public static final int cb_5=0x7f080063;
        public static final int cb_60=0x7f080064;
        public static final int cb_90=0x7f080065;
        public static final int cc_authorize_button=0x7f080066;
        public static final int cc_entry_container=0x7f080067;
        public static final int center=0x7f080068;
        public static final int centerDataBox=0x7f080069;
        public static final int centerFlipper=0x7f08006a;
        public static final int centerFlipper2=0x7f08006b;
        public static final int centerLeftToggleBtn=0x7f08006c;
        public static final int centerRightToggleBtn=0x7f08006d;
        public static final int centerToggleBtn=0x7f08006e;
        public static final int centerToggleBtn2=0x7f08006f;
        public static final int center_crop=0x7f080070;
        public static final int center_horizontal=0x7f080071;
        public static final int center_inside=0x7f080072;
        public static final int center_vertical=0x7f080073;
        public static final int changeNetworkButton=0x7f080074;
        public static final int channelHeader=0x7f080075;
        public static final int channelSpinner=0x7f080076;
        public static final int channelText=0x7f080077;
        public static final int check_update=0x7f080078;
        public static final int check_update_progress_bar=0x7f080079;
        public static final int checkbox1=0x7f08007a;
        public static final int checkbox1_label=0x7f08007b;
        public static final int checkbox2=0x7f08007c;
        public static final int checkbox2_label=0x7f08007d;
        public static final int checkbox30_label=0x7f08007e;
        public static final int checkbox3_label=0x7f08007f;
        public static final int checkbox4_label=0x7f080080;
        public static final int chicklet_parent=0x7f080081;
        public static final int clearAssetsButton=0x7f080082;
        public static final int clip_horizontal=0x7f080083;
        public static final int clip_vertical=0x7f080084;
        public static final int closeBtn=0x7f080085;
        public static final int club_token_text=0x7f080086;
        public static final int club_token_title=0x7f080087;
        public static final int coaching_btn_layout=0x7f080088;
        public static final int coaching_categories_layout=0x7f080089;
        public static final int coaching_container=0x7f08008a;
        public static final int coaching_login_layout=0x7f08008b;
        public static final int coaching_manual_layout=0x7f08008c;
        public static final int collectMetricSubmitButton=0x7f08008d;
        public static final int collectMetricsBirthDate=0x7f08008e;
        public static final int collectMetricsContainer=0x7f08008f;
        public static final int collectMetricsGoals=0x7f080090;
        public static final int collectMetricsHeight=0x7f080091;
        public static final int collectMetricsWeight=0x7f080092;
        public static final int coloredDivider=0x7f080093;
        public static final int compete_button=0x7f080094;
        public static final int competitorName=0x7f080095;
        public static final int configurator=0x7f080096;
        public static final int connect=0x7f080097;
        public static final int connect_now_area=0x7f080098;
        public static final int connect_now_btn=0x7f080099;
        public static final int consoleDots=0x7f08009a;
        public static final int consoleDotsArea=0x7f08009b;
        public static final int consoleFooterBtnContainer=0x7f08009c;
        public static final int consoleFooterLabel=0x7f08009d;
        public static final int consoleFooterLeftBtn=0x7f08009e;
        public static final int consoleFooterRightBtn=0x7f08009f;
        public static final int consoleMapCenterToggleBtnLabel=0x7f0800a0;
        public static final int consoleMapImageView=0x7f0800a1;
        public static final int consoleMapLeftToggleBtn=0x7f0800a2;
        public static final int consoleMapLeftToggleBtnLabel=0x7f0800a3;
        public static final int consoleMapLockToggle=0x7f0800a4;
        public static final int consoleMapMapViewToggle=0x7f0800a5;
        public static final int consoleMapRightToggleBtn=0x7f0800a6;
        public static final int consoleMapRootLayout=0x7f0800a7;
        public static final int consoleMapStatsContainer=0x7f0800a8;
        public static final int consoleMapStreetView=0x7f0800a9;
        public static final int consoleMapStreetViewToggle=0x7f0800aa;
        public static final int consoleMapViewToggleContainer=0x7f0800ab;
        public static final int consoleMediaBtnClose=0x7f0800ac;
        public static final int consoleMediaBtnFmRadio=0x7f0800ad;
        public static final int consoleMediaBtnFmRadioArea=0x7f0800ae;
        public static final int consoleMediaBtnIpod=0x7f0800af;
        public static final int consoleMediaBtnIpodArea=0x7f0800b0;
        public static final int consoleMediaBtnPersonalTv=0x7f0800b1;
        public static final int consoleMediaBtnPersonalTvArea=0x7f0800b2;
        public static final int consoleMediaBtnWallOfTvs=0x7f0800b3;
        public static final int consoleMediaBtnWallOfTvsArea=0x7f0800b4;
        public static final int consoleMediaEdit=0x7f0800b5;
        public static final int consoleMediaType=0x7f0800b6;
        public static final int consoleResumeBtn=0x7f0800b7;
        public static final int consoleReturnToWorkoutBtn=0x7f0800b8;
        public static final int consoleStopBtn=0x7f0800b9;
        public static final int consoleWebBtnLastSession=0x7f0800ba;
        public static final int consoleWebsitesReturnBtn=0x7f0800bb;
        public static final int console_follow_workout_button=0x7f0800bc;
        public static final int console_header=0x7f0800bd;
        public static final int console_lift_left_text_view=0x7f0800be;
        public static final int console_stop_workout=0x7f0800bf;
        public static final int console_tilt_left_text_view=0x7f0800c0;
        public static final int container=0x7f0800c1;
        public static final int content=0x7f0800c2;
        public static final int controls_container=0x7f0800c3;
        public static final int coolDownBtn=0x7f0800c4;
        public static final int cool_down_layout=0x7f0800c5;
        public static final int cool_down_progress_bar=0x7f0800c6;
        public static final int cool_down_skip_button=0x7f0800c7;
        public static final int cool_down_time_remaining=0x7f0800c8;
        public static final int cool_down_title=0x7f0800c9;
        public static final int countdown=0x7f0800ca;
        public static final int countdown_data=0x7f0800cb;
        public static final int countdown_label=0x7f0800cc;
        public static final int curr_pace_box=0x7f0800cd;
        public static final int current=0x7f0800ce;
        public static final int currentBottom=0x7f0800cf;
        public static final int currentTop=0x7f0800d0;
        public static final int currentWeightLabel=0x7f0800d1;
        public static final int customApiBtn=0x7f0800d2;
        public static final int customFrontGearingBtn=0x7f0800d3;
        public static final int customIpBtn=0x7f0800d4;
        public static final int customRearGearingBtn=0x7f0800d5;
        public static final int customSettingsBtn=0x7f0800d6;
        public static final int customText=0x7f0800d7;
        public static final int dark_bar_image_btn=0x7f0800d8;
        public static final int data=0x7f0800d9;
        public static final int data1=0x7f0800da;
        public static final int data2=0x7f0800db;
        public static final int dataBoxes=0x7f0800dc;
        public static final int dataHeart=0x7f0800dd;
        public static final int dataRPM=0x7f0800de;
        public static final int dataSpeed=0x7f0800df;
        public static final int dataWatts=0x7f0800e0;
        public static final int data_1_layout=0x7f0800e1;
        public static final int data_2_layout=0x7f0800e2;
        public static final int data_boxes=0x7f0800e3;
        public static final int date=0x7f0800e4;
        public static final int debugTextBtn=0x7f0800e5;
        public static final int debugTextView=0x7f0800e6;
        public static final int decreaseResistanceButton=0x7f0800e7;
        public static final int decreaseTimeLimitBtn=0x7f0800e8;
        public static final int defaultSettingsBtn=0x7f0800e9;
        public static final int default_channel_container=0x7f0800ea;
        public static final int default_volume_container=0x7f0800eb;
        public static final int demoModeBtn=0x7f0800ec;
        public static final int demoVideo=0x7f0800ed;
        public static final int description=0x7f0800ee;
        public static final int detail=0x7f0800ef;
        public static final int detailBottomDataBox=0x7f0800f0;
        public static final int detailCenterDataBox=0x7f0800f1;
        public static final int detailChart=0x7f0800f2;
        public static final int detailSubTitle=0x7f0800f3;
        public static final int detailTitle=0x7f0800f4;
        public static final int detailTopDataBox=0x7f0800f5;
        public static final int dialogContentContainer=0x7f0800f6;
        public static final int disableAutoUpdateBtn=0x7f0800f7;
        public static final int disableBrowserButton=0x7f0800f8;
        public static final int disableCheckBox=0x7f0800f9;
        public static final int disableMapViewButton=0x7f0800fa;
        public static final int disableStreetViewButton=0x7f0800fb;
        public static final int disableWarmUpCheckBox=0x7f0800fc;
        public static final int disableWarmUpLabel=0x7f0800fd;
        public static final int disabled=0x7f0800fe;
        public static final int dist100btn=0x7f0800ff;
        public static final int dist200btn=0x7f080100;
        public static final int dist400btn=0x7f080101;
        public static final int dist50btn=0x7f080102;
        public static final int distance=0x7f080103;
        public static final int distanceAvg=0x7f080104;
        public static final int distanceBar=0x7f080105;
        public static final int distanceBtn=0x7f080106;
        public static final int distanceCurrent=0x7f080107;
        public static final int distance_box=0x7f080108;
        public static final int distance_label=0x7f080109;
        public static final int distance_lbl=0x7f08010a;
        public static final int distance_progress_bar=0x7f08010b;
        public static final int divider=0x7f08010c;
        public static final int dj=0x7f08010d;
        public static final int dots=0x7f08010e;
        public static final int downloading_update=0x7f08010f;
        public static final int downloading_update_title=0x7f080110;
        public static final int drawMapElevationChart=0x7f080111;
        public static final int drawMapStreetView=0x7f080112;
        public static final int draw_elevation_icn=0x7f080113;
        public static final int draw_elevation_text=0x7f080114;
        public static final int draw_street_elevation_btn=0x7f080115;
        public static final int draw_street_icn=0x7f080116;
        public static final int draw_street_text=0x7f080117;
        public static final int drop_down_layout=0x7f080118;
        public static final int easyArea=0x7f080119;
        public static final int easyBtn=0x7f08011a;
        public static final int editChannelDefault=0x7f08011b;
        public static final int editChannelFmRadio=0x7f08011c;
        public static final int editPasscode=0x7f08011d;
        public static final int editPasscodeArea=0x7f08011e;
        public static final int editRegisterEquipment=0x7f08011f;
        public static final int editTextEmailAddress=0x7f080120;
        public static final int editTextFrom=0x7f080121;
        public static final int editTextInstruction=0x7f080122;
        public static final int editTextMessage=0x7f080123;
        public static final int editVolumeDefault=0x7f080124;
        public static final int edit_text_background=0x7f080125;
        public static final int edit_text_instructions=0x7f080126;
        public static final int ehardBtn=0x7f080127;
        public static final int elevationBg=0x7f080128;
        public static final int elevationBgTextHolder=0x7f080129;
        public static final int elevationComponent=0x7f08012a;
        public static final int elevationOveralyNoTurn=0x7f08012b;
        public static final int ellipticalZone=0x7f08012c;
        public static final int email=0x7f08012d;
        public static final int emailAddress=0x7f08012e;
        public static final int email_address=0x7f08012f;
        public static final int email_text=0x7f080130;
        public static final int emptyNetworksContainer=0x7f080131;
        public static final int empty_list_view=0x7f080132;
        public static final int enableCheckBox=0x7f080133;
        public static final int enableTextView=0x7f080134;
        public static final int end=0x7f080135;
        public static final int end_layout_items=0x7f080136;
        public static final int end_of_life_sub_title=0x7f080137;
        public static final int enhancedSafetyScreen=0x7f080138;
        public static final int entertainmentButtonDisplay=0x7f080139;
        public static final int entertainmentFragmentHeader=0x7f08013a;
        public static final int entertainmentSettingsFinishBtn=0x7f08013b;
        public static final int entertainment_settings=0x7f08013c;
        public static final int equipment_settings=0x7f08013d;
        public static final int error_message=0x7f08013e;
        public static final int error_message_container=0x7f08013f;
        public static final int estimate_calories=0x7f080140;
        public static final int etherBtn=0x7f080141;
        public static final int ether_container=0x7f080142;
        public static final int excellent=0x7f080143;
        public static final int exit=0x7f080144;
        public static final int exitBtn=0x7f080145;
        public static final int extra_text=0x7f080146;
        public static final int extremeArea=0x7f080147;
        public static final int extremeBtn=0x7f080148;
        public static final int facebook_close_btn=0x7f080149;
        public static final int facebook_message_text=0x7f08014a;
        public static final int fair=0x7f08014b;
        public static final int fb_webview=0x7f08014c;
        public static final int featured_workout_description=0x7f08014d;
        public static final int featured_workout_header=0x7f08014e;
        public static final int featured_workout_title=0x7f08014f;
        public static final int feedback=0x7f080150;
        public static final int female_radio_btn=0x7f080151;
        public static final int fill=0x7f080152;
        public static final int fill_horizontal=0x7f080153;
        public static final int fill_vertical=0x7f080154;
        public static final int find_out_more=0x7f080155;
        public static final int finish_calibration=0x7f080156;
        public static final int firmwareUpdateButton=0x7f080157;
        public static final int firmware_version_text=0x7f080158;
        public static final int first=0x7f080159;
        public static final int first_name_text=0x7f08015a;
        public static final int fist_name_text=0x7f08015b;
        public static final int fit_center=0x7f08015c;
        public static final int fit_end=0x7f08015d;
        public static final int fit_start=0x7f08015e;
        public static final int fit_xy=0x7f08015f;
        public static final int fiveMinCheckBox=0x7f080160;
        public static final int fiveMinWarmUpCheckBox=0x7f080161;
        public static final int fiveMinWarmUpLabel=0x7f080162;
        public static final int fiveMinWorkoutTimeoutCheckBox=0x7f080163;
        public static final int fiveMinWorkoutTimeoutLabel=0x7f080164;
        public static final int flipperFooter=0x7f080165;
        public static final int flipperHeader=0x7f080166;
        public static final int flipperMinusBtn=0x7f080167;
        public static final int flipperPlusBtn=0x7f080168;
        public static final int flipperValue=0x7f080169;
        public static final int flippers=0x7f08016a;
        public static final int follow_workout_button=0x7f08016b;
        public static final int follow_workout_parent=0x7f08016c;
        public static final int footer=0x7f08016d;
        public static final int footerBackBtn=0x7f08016e;
        public static final int footerBg=0x7f08016f;
        public static final int footerBluetoothIndicator=0x7f080170;
        public static final int footerEtherBtn=0x7f080171;
        public static final int footerHomeBtn=0x7f080172;
        public static final int footerIfitLiveContainer=0x7f080173;
        public static final int footerLogoutBtn=0x7f080174;
        public static final int footerMediaBtn=0x7f080175;
        public static final int footerSettingsBtn=0x7f080176;
        public static final int footerWebBtn=0x7f080177;
        public static final int footerWifiBtn=0x7f080178;
        public static final int footerWorkoutsBtn=0x7f080179;
        public static final int footer_container=0x7f08017a;
        public static final int footer_fan_0=0x7f08017b;
        public static final int footer_fan_1=0x7f08017c;
        public static final int footer_fan_2=0x7f08017d;
        public static final int footer_fan_3=0x7f08017e;
        public static final int footer_fan_4=0x7f08017f;
        public static final int footer_fan_5=0x7f080180;
        public static final int footer_fan_auto_text=0x7f080181;
        public static final int footer_logout_btn=0x7f080182;
        public static final int footer_popups_media_channel_changer=0x7f080183;
        public static final int footer_popups_media_numpad=0x7f080184;
        public static final int footer_popups_media_toolbar=0x7f080185;
        public static final int footer_popups_switch_user_popup=0x7f080186;
        public static final int footer_popups_websites=0x7f080187;
        public static final int forceDisabledCheckbox=0x7f080188;
        public static final int forceEnabledCheckbox=0x7f080189;
        public static final int formFrame=0x7f08018a;
        public static final int form_layout=0x7f08018b;
        public static final int fragmentHolder=0x7f08018c;
        public static final int fragment_container=0x7f08018d;
        public static final int frame=0x7f08018e;
        public static final int free_content_container=0x7f08018f;
        public static final int frontCompactGearBox=0x7f080190;
        public static final int frontStandardGearBox=0x7f080191;
        public static final int frontTripleGearBox=0x7f080192;
        public static final int gender_radio_group=0x7f080193;
        public static final int gender_text=0x7f080194;
        public static final int genre=0x7f080195;
        public static final int genre_christian_rock=0x7f080196;
        public static final int genre_classical=0x7f080197;
        public static final int genre_component=0x7f080198;
        public static final int genre_container=0x7f080199;
        public static final int genre_country=0x7f08019a;
        public static final int genre_drum_bass=0x7f08019b;
        public static final int genre_dubstep=0x7f08019c;
        public static final int genre_eighties=0x7f08019d;
        public static final int genre_hip_hop=0x7f08019e;
        public static final int genre_house=0x7f08019f;
        public static final int genre_latin_house=0x7f0801a0;
        public static final int genre_nineties=0x7f0801a1;
        public static final int genre_oldies=0x7f0801a2;
        public static final int genre_pop=0x7f0801a3;
        public static final int genre_r_and_b=0x7f0801a4;
        public static final int genre_reggae=0x7f0801a5;
        public static final int genre_rock=0x7f0801a6;
        public static final int genre_seasonal=0x7f0801a7;
        public static final int georgia=0x7f0801a8;
        public static final int gerkin_layout=0x7f0801a9;
        public static final int gerkin_subtitle=0x7f0801aa;
        public static final int gerkin_title=0x7f0801ab;
        public static final int gesture_overlay=0x7f0801ac;
        public static final int goal=0x7f0801ad;
        public static final int goalBottom=0x7f0801ae;
        public static final int goalEnd=0x7f0801af;
        public static final int goalStart=0x7f0801b0;
        public static final int goalStartBtn=0x7f0801b1;
        public static final int goalStartBtnBottom=0x7f0801b2;
        public static final int goalStartBtnRight=0x7f0801b3;
        public static final int goalTitle=0x7f0801b4;
        public static final int goalTop=0x7f0801b5;
        public static final int goal_controls=0x7f0801b6;
        public static final int gone=0x7f0801b7;
        public static final int good=0x7f0801b8;
        public static final int gradeComponent=0x7f0801b9;
        public static final int gradeGuage=0x7f0801ba;
        public static final int grade_map_text=0x7f0801bb;
        public static final int green=0x7f0801bc;
        public static final int gridview=0x7f0801bd;
        public static final int handDetectSpinner=0x7f0801be;
        public static final int hardArea=0x7f0801bf;
        public static final int hardBtn=0x7f0801c0;
        public static final int header=0x7f0801c1;
        public static final int headerCenterFlipper=0x7f0801c2;
        public static final int headerDots=0x7f0801c3;
        public static final int headerFlipper=0x7f0801c4;
        public static final int headerItemData=0x7f0801c5;
        public static final int headerItemIcon=0x7f0801c6;
        public static final int headerItemLabel=0x7f0801c7;
        public static final int headerLeftFlipper=0x7f0801c8;
        public static final int headerRightFlipper=0x7f0801c9;
        public static final int header_button=0x7f0801ca;
        public static final int header_icon=0x7f0801cb;
        public static final int header_subtitle=0x7f0801cc;
        public static final int header_title=0x7f0801cd;
        public static final int heartAvg=0x7f0801ce;
        public static final int heartComponent=0x7f0801cf;
        public static final int heartCurrent=0x7f0801d0;
        public static final int heartRateGuage=0x7f0801d1;
        public static final int heartStartBtn=0x7f0801d2;
        public static final int heart_rate_map_text=0x7f0801d3;
        public static final int hideHomeSettings=0x7f0801d4;
        public static final int hillArea=0x7f0801d5;
        public static final int hillBtn=0x7f0801d6;
        public static final int history=0x7f0801d7;
        public static final int horizontal=0x7f0801d8;
        public static final int hrTestText=0x7f0801d9;
        public static final int hrTestTitle=0x7f0801da;
        public static final int hud_chest_pulse=0x7f0801db;
        public static final int hud_pace=0x7f0801dc;
        public static final int hud_steptical_elevation=0x7f0801dd;
        public static final int hud_total_calories=0x7f0801de;
        public static final int hud_total_distance=0x7f0801df;
        public static final int hud_total_elevation=0x7f0801e0;
        public static final int hud_total_workout_time=0x7f0801e1;
        public static final int icon=0x7f0801e2;
        public static final int iconImage=0x7f0801e3;
        public static final int iconLayout=0x7f0801e4;
        public static final int icon_calories=0x7f0801e5;
        public static final int icon_distance=0x7f0801e6;
        public static final int icon_time_elapsed=0x7f0801e7;
        public static final int ifitComponentContainer=0x7f0801e8;
        public static final int ifitList=0x7f0801e9;
        public static final int ifitTextView1=0x7f0801ea;
        public static final int ifitTextView2=0x7f0801eb;
        public static final int ifit_com=0x7f0801ec;
        public static final int ifit_radio_button_circle=0x7f0801ed;
        public static final int ifit_radio_button_text=0x7f0801ee;
        public static final int image=0x7f0801ef;
        public static final int image1=0x7f0801f0;
        public static final int image2=0x7f0801f1;
        public static final int imageFooterLeftBtn=0x7f0801f2;
        public static final int imageFooterRightBtn=0x7f0801f3;
        public static final int imageIfitLiveIcon=0x7f0801f4;
        public static final int imageView1=0x7f0801f5;
        public static final int image_container=0x7f0801f6;
        public static final int imgDistanceIcon=0x7f0801f7;
        public static final int imgIcon=0x7f0801f8;
        public static final int imgIncline=0x7f0801f9;
        public static final int imgPulseIcon=0x7f0801fa;
        public static final int imgSpeedIcon=0x7f0801fb;
        public static final int imgTimeIcon=0x7f0801fc;
        public static final int imgWattsIcon=0x7f0801fd;
        public static final int in_workout=0x7f0801fe;
        public static final int inclineBox=0x7f0801ff;
        public static final int inclineCalibrationBox=0x7f080200;
        public static final int inclineData=0x7f080201;
        public static final int inclineDisplay=0x7f080202;
        public static final int inclineFlipper=0x7f080203;
        public static final int inclineLabel=0x7f080204;
        public static final int inclineTurnsText=0x7f080205;
        public static final int incline_percent=0x7f080206;
        public static final int incline_percent_lbl=0x7f080207;
        public static final int incline_popup_info_text=0x7f080208;
        public static final int increaseResistanceButton=0x7f080209;
        public static final int increaseTimeLimitBtn=0x7f08020a;
        public static final int index=0x7f08020b;
        public static final int infoContainer=0x7f08020c;
        public static final int infoMaxResistance=0x7f08020d;
        public static final int infoTotMiles=0x7f08020e;
        public static final int info_container=0x7f08020f;
        public static final int initialization_failed=0x7f080210;
        public static final int initialize_update=0x7f080211;
        public static final int initialize_update_progress_bar=0x7f080212;
        public static final int inputField=0x7f080213;
        public static final int internet_tooltip=0x7f080214;
        public static final int intervalDistance=0x7f080215;
        public static final int intervalDistanceEnd=0x7f080216;
        public static final int intervalDistanceStart=0x7f080217;
        public static final int intervalDistanceTravelled=0x7f080218;
        public static final int intervalHud=0x7f080219;
        public static final int intervalList=0x7f08021a;
        public static final int intervalName=0x7f08021b;
        public static final int intervalTime=0x7f08021c;
        public static final int intervalVertical=0x7f08021d;
        public static final int intervalVerticalEnd=0x7f08021e;
        public static final int intervalVerticalStart=0x7f08021f;
        public static final int intervalVerticalTravelled=0x7f080220;
        public static final int introConfirmDialogButtonContainer=0x7f080221;
        public static final int introConfirmDialogCancelButtonText=0x7f080222;
        public static final int introConfirmDialogConfirmButtonText=0x7f080223;
        public static final int introConfirmDialogContent=0x7f080224;
        public static final int introConfirmDialogDivider2=0x7f080225;
        public static final int introConfirmDialogDivider3=0x7f080226;
        public static final int introConfirmDialogTitle=0x7f080227;
        public static final int introConfirmDivider=0x7f080228;
        public static final int introIfitLogo=0x7f080229;
        public static final int introMetricRadioButton=0x7f08022a;
        public static final int introUsRadioButton=0x7f08022b;
        public static final int introWifiContrainer=0x7f08022c;
        public static final int intro_back_button=0x7f08022d;
        public static final int intro_language_drop_down_arrow=0x7f08022e;
        public static final int intro_language_drop_down_text=0x7f08022f;
        public static final int intro_offer_back_button_layout=0x7f080230;
        public static final int intro_offer_skip_button_layout=0x7f080231;
        public static final int intro_offer_skip_button_text_view=0x7f080232;
        public static final int intro_parent_background=0x7f080233;
        public static final int ip_address_label=0x7f080234;
        public static final int ip_address_text=0x7f080235;
        public static final int italic=0x7f080236;
        public static final int jillian=0x7f080237;
        public static final int joinIfitButton=0x7f080238;
        public static final int join_ifit=0x7f080239;
        public static final int street_view = 0x7f08040a;
        public static final int video_buffering_layout = 0x7f0804b3;
        public static final int waiting_stream_info = 0x7f0804c0;
        public static final int waiting_stream_dl_progress_bar = 0x7f0804bf;
        public static final int wallOfScreensAddBtn = 0x7f0804c1;
        public static final int wallOfScreensBtn = 0x7f0804c2;
        public static final int wallOfScreensScroller = 0x7f0804c3;
        public static final int wallOfScreensTable = 0x7f0804c4;
        public static final int wallOfScreensTableHeader = 0x7f0804c5;
        public static final int warmUpTimeLimitBtn = 0x7f0804c6;
        public static final int warm_up_go_button = 0x7f0804c7;
        public static final int warm_up_progress_bar = 0x7f0804c8;
        public static final int warmup_layout = 0x7f0804c9;
        public static final int warning_text = 0x7f0804ca;
        public static final int warning_title = 0x7f0804cb;
        public static final int wattsAvg = 0x7f0804cc;
        public static final int wattsComponent = 0x7f0804cd;
        public static final int wattsCurrent = 0x7f0804ce;
        public static final int wattsGuage = 0x7f0804cf;
        public static final int wattsLabel = 0x7f0804d0;
        public static final int wattsValue = 0x7f0804d1;
        public static final int watts_calibration = 0x7f0804d2;
        public static final int webview = 0x7f0804d3;
        public static final int weightLossCustomToggle = 0x7f0804d4;
        public static final int weightLossToggle = 0x7f0804d5;
        public static final int weight_lose_underline = 0x7f0804d6;
        public static final int weight_loss = 0x7f0804d7;
        public static final int wellness_fitness_initiative_layout = 0x7f0804d8;
        public static final int wellness_fitness_initiative_subtitle = 0x7f0804d9;
        public static final int wellness_fitness_initiative_title = 0x7f0804da;
        public static final int white = 0x7f0804db;
        public static final int widgetLaunchBtn = 0x7f0804dc;
        public static final int wifiBtn = 0x7f0804dd;
        public static final int wifiConnectedToContainer = 0x7f0804de;
        public static final int wifiNetworkBar = 0x7f0804df;
        public static final int wifiSelectedTextView = 0x7f0804e0;
        public static final int wifiSignalStrengthImageView = 0x7f0804e1;
        public static final int wifiStateLabel = 0x7f0804e2;
        public static final int wifi_container = 0x7f0804e3;
        public static final int wireless_settings = 0x7f0804e4;
        public static final int workout1 = 0x7f0804e5;
        public static final int workout2 = 0x7f0804e6;
        public static final int workout3 = 0x7f0804e7;
        public static final int workoutCompletedDate = 0x7f0804e8;
        public static final int workoutListChicklet = 0x7f0804e9;
        public static final int workoutListMapBtn = 0x7f0804ea;
        public static final int workoutListSectionTitle = 0x7f0804eb;
        public static final int workoutName = 0x7f0804ec;
        public static final int workoutTimeLimitBtn = 0x7f0804ed;
        public static final int workoutTimeOutBtn = 0x7f0804ee;
        public static final int workout_history = 0x7f0804ef;
        public static final int workout_info_container = 0x7f0804f0;
        public static final int workout_progress_bar = 0x7f0804f1;
        public static final int workout_summary_ad = 0x7f0804f2;
        public static final int workout_summary_ad_image = 0x7f0804f3;
        public static final int workout_summary_ad_text = 0x7f0804f4;
        public static final int workouts_grid_view = 0x7f0804f5;
        public static final int wotd_back_ground_image = 0x7f0804f6;
        public static final int yellow = 0x7f0804f7;
        public static final int ssidName = 0x7f080400;
        public static final int ssidNameTextView = 0x7f080401;
        public static final int ssid_name = 0x7f080402;
        public static final int standardHeight = 0x7f080403;
        public static final int start = 0x7f080404;
        public static final int startBtn = 0x7f080405;
        public static final int startContainer = 0x7f080406;
        public static final int startHeartRateTestButton = 0x7f080407;
        public static final int start_button = 0x7f080408;
        public static final int streaming_progress_layout = 0x7f080409;
        public static final int subText = 0x7f08040b;
        public static final int subTitle = 0x7f08040c;
        public static final int sub_title = 0x7f08040d;
        public static final int submit_button = 0x7f08040e;
        public static final int subtitle = 0x7f08040f;
        public static final int subtitle_text = 0x7f080410;
        public static final int summaryBox = 0x7f080411;
        public static final int summaryBox1 = 0x7f080412;
        public static final int summaryBox2 = 0x7f080413;
        public static final int summaryBox3 = 0x7f080414;
        public static final int summaryBox4 = 0x7f080415;
        public static final int summaryBox5 = 0x7f080416;
        public static final int summaryBox6 = 0x7f080417;
        public static final int summaryBoxData = 0x7f080418;
        public static final int summaryBoxData2 = 0x7f080419;
        public static final int summaryBoxIcon = 0x7f08041a;
        public static final int summaryBoxLabel = 0x7f08041b;
        public static final int summaryBoxLabel2 = 0x7f08041c;
        public static final int summaryBoxTitle = 0x7f08041d;
        public static final int summaryBoxUnits = 0x7f08041e;
        public static final int summaryBoxUnits2 = 0x7f08041f;
        public static final int summaryBoxes = 0x7f080420;
        public static final int summaryFinishBtn = 0x7f080421;
        public static final int summaryFragment = 0x7f080422;
        public static final int summaryIfitLiveBtn = 0x7f080423;
        public static final int summaryIfitLiveLayout = 0x7f080424;
        public static final int summaryItems = 0x7f080425;
        public static final int summaryStepticalBox6 = 0x7f080426;
        public static final int summaryTitle = 0x7f080427;
        public static final int swipe_image = 0x7f080428;
        public static final int swipe_text = 0x7f080429;
        public static final int tach = 0x7f08042a;
        public static final int targetWeightLabel = 0x7f08042b;
        public static final int target_box = 0x7f08042c;
        public static final int tempoArea = 0x7f08042d;
        public static final int tempoBtn = 0x7f08042e;
        public static final int tenMinWarmUpCheckBox = 0x7f08042f;
        public static final int tenMinWarmUpLabel = 0x7f080430;
        public static final int tenMinWorkoutTimeoutCheckBox = 0x7f080431;
        public static final int tenMinWorkoutTimeoutLabel = 0x7f080432;
        public static final int text = 0x7f080433;
        public static final int textType = 0x7f080434;
        public static final int textValue = 0x7f080435;
        public static final int textView = 0x7f080436;
        public static final int textView2 = 0x7f080437;
        public static final int text_switch_user = 0x7f080438;
        public static final int textbox1 = 0x7f080439;
        public static final int textbox2 = 0x7f08043a;
        public static final int third = 0x7f08043b;
        public static final int thirtySecCheckBox = 0x7f08043c;
        public static final int threeMinCheckBox = 0x7f08043d;
        public static final int tileBtn = 0x7f08043e;
        public static final int tileData = 0x7f08043f;
        public static final int tileDescriptor = 0x7f080440;
        public static final int tileImage = 0x7f080441;
        public static final int tileLabel = 0x7f080442;
        public static final int tileRow1 = 0x7f080443;
        public static final int tileRow2 = 0x7f080444;
        public static final int time = 0x7f080445;
        public static final int timeBtn = 0x7f080446;
        public static final int timeFlipper = 0x7f080447;
        public static final int timeLimit = 0x7f080448;
        public static final int timeLimitTextView = 0x7f080449;
        public static final int time_box = 0x7f08044a;
        public static final int time_elapse = 0x7f08044b;
        public static final int time_elapse_lbl = 0x7f08044c;
        public static final int time_progress_bar = 0x7f08044d;
        public static final int time_remaining = 0x7f08044e;
        public static final int timezoneBtn = 0x7f08044f;
        public static final int title = 0x7f080450;
        public static final int titleBottom = 0x7f080451;
        public static final int titleTop = 0x7f080452;
        public static final int title_text = 0x7f080453;
        public static final int toast_layout_root = 0x7f080454;
        public static final int toggleButtons = 0x7f080455;
        public static final int toggleContainer = 0x7f080456;
        public static final int toggle_buttons = 0x7f080457;
        public static final int tooltip_bottom_left_pointer = 0x7f080458;
        public static final int tooltip_btn = 0x7f080459;
        public static final int tooltip_button_layout = 0x7f08045a;
        public static final int tooltip_circle1 = 0x7f08045b;
        public static final int tooltip_circle2 = 0x7f08045c;
        public static final int tooltip_circle3 = 0x7f08045d;
        public static final int tooltip_close = 0x7f08045e;
        public static final int tooltip_image = 0x7f08045f;
        public static final int tooltip_left_top_pointer = 0x7f080460;
        public static final int tooltip_right_bottom_pointer = 0x7f080461;
        public static final int tooltip_right_top_pointer = 0x7f080462;
        public static final int tooltip_save_btn = 0x7f080463;
        public static final int tooltip_subtitle = 0x7f080464;
        public static final int tooltip_title = 0x7f080465;
        public static final int tooltip_titles_layout = 0x7f080466;
        public static final int tooltip_top_left_pointer = 0x7f080467;
        public static final int top = 0x7f080468;
        public static final int topBar = 0x7f080469;
        public static final int topDataBox = 0x7f08046a;
        public static final int topLabel = 0x7f08046b;
        public static final int topLeft = 0x7f08046c;
        public static final int topRowComponents = 0x7f08046d;
        public static final int torque_calibration = 0x7f08046e;
        public static final int totalCalories = 0x7f08046f;
        public static final int totalDistance = 0x7f080470;
        public static final int totalTime = 0x7f080471;
        public static final int total_miles_text = 0x7f080472;
        public static final int total_time_text = 0x7f080473;
        public static final int trackBg = 0x7f080474;
        public static final int trackButton = 0x7f080475;
        public static final int trackImg = 0x7f080476;
        public static final int track_button = 0x7f080477;
        public static final int track_calories = 0x7f080478;
        public static final int track_image_view = 0x7f080479;
        public static final int track_weight_loss = 0x7f08047a;
        public static final int track_workout_history = 0x7f08047b;
        public static final int tracks_list_view = 0x7f08047c;
        public static final int trainFindOutHowBtn = 0x7f08047d;
        public static final int train_button = 0x7f08047e;
        public static final int transmitterTypeHeader = 0x7f08047f;
        public static final int transmitterTypeSpinner = 0x7f080480;
        public static final int transmitterTypeText = 0x7f080481;
        public static final int treadmill_screen_saver = 0x7f080482;
        public static final int treadmill_screen_saver_tap_align_center = 0x7f080483;
        public static final int treadmill_screen_saver_tap_align_left = 0x7f080484;
        public static final int treadmill_screen_saver_tap_align_right = 0x7f080485;
        public static final int treadmill_screen_saver_tap_image = 0x7f080486;
        public static final int try_again_btn = 0x7f080487;
        public static final int tvControlsGridview = 0x7f080488;
        public static final int tvName = 0x7f080489;
        public static final int tvSetupArea = 0x7f08048a;
        public static final int tvSource = 0x7f08048b;
        public static final int tvTime = 0x7f08048c;
        public static final int twoMinCheckBox = 0x7f08048d;
        public static final int twoTouchConfirmationBtn = 0x7f08048e;
        public static final int twoTouchDisableCheckBox = 0x7f08048f;
        public static final int twoTouchEnableCheckBox = 0x7f080490;
        public static final int twoTouchToastInstructions = 0x7f080491;
        public static final int txtApiAddress = 0x7f080492;
        public static final int txtIpAddress = 0x7f080493;
        public static final int txtPort = 0x7f080494;
        public static final int unit = 0x7f080495;
        public static final int unit1 = 0x7f080496;
        public static final int unit2 = 0x7f080497;
        public static final int unpacking_progress = 0x7f080498;
        public static final int updateTimeBtn = 0x7f080499;
        public static final int update_download_percent_text = 0x7f08049a;
        public static final int update_download_progress_bar = 0x7f08049b;
        public static final int update_download_secondary_percent_text = 0x7f08049c;
        public static final int update_download_secondary_progress_bar = 0x7f08049d;
        public static final int update_download_secondary_status_text = 0x7f08049e;
        public static final int update_download_status_text = 0x7f08049f;
        public static final int update_status = 0x7f0804a0;
        public static final int update_status_text = 0x7f0804a1;
        public static final int urlBack = 0x7f0804a2;
        public static final int urlForward = 0x7f0804a3;
        public static final int urlRefresh = 0x7f0804a4;
        public static final int usCheckBox = 0x7f0804a5;
        public static final int usMetricBtn = 0x7f0804a6;
        public static final int userIdSignInContainer = 0x7f0804a7;
        public static final int user_defined_four = 0x7f0804a8;
        public static final int user_defined_one = 0x7f0804a9;
        public static final int user_defined_three = 0x7f0804aa;
        public static final int user_defined_two = 0x7f0804ab;
        public static final int user_text_title = 0x7f0804ac;
        public static final int username_text = 0x7f0804ad;
        public static final int value = 0x7f0804ae;
        public static final int version = 0x7f0804af;
        public static final int version_text = 0x7f0804b0;
        public static final int vertical = 0x7f0804b1;
        public static final int videoPlayerView = 0x7f0804b2;
        public static final int video_button = 0x7f0804b4;
        public static final int view1 = 0x7f0804b6;
        public static final int view2 = 0x7f0804b7;
        public static final int view = 0x7f0804b5;
        public static final int view_root = 0x7f0804b8;
        public static final int view_tracks = 0x7f0804b9;
        public static final int visible = 0x7f0804ba;
        public static final int volumeDisplay = 0x7f0804bb;
        public static final int volumeFlipper = 0x7f0804bc;
        public static final int volumeMinusBtn = 0x7f0804bd;
        public static final int volumePlusBtn = 0x7f0804be;
	}

	public static final class drawable {
        public static final int activefit_sensor_height_background = 0x7f070000;
        public static final int activefit_sensor_tilt_background = 0x7f070001;
        public static final int back_arrow_blue = 0x7f070002;
        public static final int back_arrow_gray = 0x7f070003;
        public static final int back_arrow_white = 0x7f070004;
        public static final int back_btn = 0x7f070005;
        public static final int back_image_list = 0x7f070006;
        public static final int bg_about_ifit_video = 0x7f070007;
        public static final int bg_about_ifit_video_small = 0x7f070008;
        public static final int bg_black = 0x7f070009;
        public static final int bg_black_lines = 0x7f07000a;
        public static final int bg_black_smallest = 0x7f07000b;
        public static final int bg_black_textbox_popup = 0x7f07000c;
        public static final int bg_black_top_half = 0x7f07000d;
        public static final int bg_blue = 0x7f07000e;
        public static final int bg_body_cell_dark = 0x7f07000f;
        public static final int bg_checkbox = 0x7f070010;
        public static final int bg_cockpit_graphic = 0x7f070011;
        public static final int bg_cockpit_graphic_grade = 0x7f070012;
        public static final int bg_compbar_average = 0x7f070013;
        public static final int bg_compbar_average_7 = 0x7f070014;
        public static final int bg_compbar_competitor = 0x7f070015;
        public static final int bg_compbar_competitor_7 = 0x7f070016;
        public static final int bg_compbar_competitor_yellow = 0x7f070017;
        public static final int bg_compbar_competitor_yellow_7 = 0x7f070018;
        public static final int bg_compbar_user = 0x7f070019;
        public static final int bg_compbar_user_7 = 0x7f07001a;
        public static final int bg_compbar_well = 0x7f07001b;
        public static final int bg_compbar_well_7 = 0x7f07001c;
        public static final int bg_dialog = 0x7f07001d;
        public static final int bg_dialog_box = 0x7f07001e;
        public static final int bg_dividerline = 0x7f07001f;
        public static final int bg_ellipticalzone = 0x7f070020;
        public static final int bg_footer_bar = 0x7f070021;
        public static final int bg_footer_popup_full = 0x7f070022;
        public static final int bg_graph = 0x7f070023;
        public static final int bg_green = 0x7f070024;
        public static final int bg_header = 0x7f070025;
        public static final int bg_header_bar = 0x7f070026;
        public static final int bg_header_dot_dark = 0x7f070027;
        public static final int bg_header_dot_dark_black = 0x7f070028;
        public static final int bg_header_dot_light = 0x7f070029;
        public static final int bg_header_red = 0x7f07002a;
        public static final int bg_header_red_7_inch = 0x7f07002b;
        public static final int bg_homescreen_7 = 0x7f07002c;
        public static final int bg_ifit_list = 0x7f07002d;
        public static final int bg_incline_bike = 0x7f07002e;
        public static final int bg_internet = 0x7f07002f;
        public static final int bg_intro_footer = 0x7f070030;
        public static final int bg_intro_loader_blue = 0x7f070031;
        public static final int bg_intro_loader_grey = 0x7f070032;
        public static final int bg_jillian_image = 0x7f070033;
        public static final int bg_logo_ifit_big = 0x7f070034;
        public static final int bg_manual_workout = 0x7f070035;
        public static final int bg_map_dark = 0x7f070036;
        public static final int bg_map_info = 0x7f070037;
        public static final int bg_maryann = 0x7f070038;
        public static final int bg_media_pullout = 0x7f070039;
        public static final int bg_mn = 0x7f07003a;
        public static final int bg_openingscreen = 0x7f07003b;
        public static final int bg_place_black = 0x7f07003c;
        public static final int bg_progress_dark = 0x7f07003d;
        public static final int bg_red_heartrate_popup = 0x7f07003e;
        public static final int bg_redtile = 0x7f07003f;
        public static final int bg_redtile_core_workout = 0x7f070040;
        public static final int bg_redtile_endurance = 0x7f070041;
        public static final int bg_redtile_glute_workout = 0x7f070042;
        public static final int bg_redtile_interval = 0x7f070043;
        public static final int bg_redtile_leg_workout = 0x7f070044;
        public static final int bg_striderzone = 0x7f070045;
        public static final int bg_summary_compete = 0x7f070046;
        public static final int bg_summary_loseweight = 0x7f070047;
        public static final int bg_summary_map = 0x7f070048;
        public static final int bg_summary_video = 0x7f070049;
        public static final int bg_tdf = 0x7f07004a;
        public static final int bg_toast = 0x7f07004b;
        public static final int bg_toast_vertline = 0x7f07004c;
        public static final int bg_track_bike = 0x7f07004d;
        public static final int bg_track_underline = 0x7f07004e;
        public static final int bg_train_bike = 0x7f07004f;
        public static final int bg_transparent_black = 0x7f070050;
        public static final int bg_volume_bar_metronome_off = 0x7f070051;
        public static final int bg_volume_bar_metronome_on = 0x7f070052;
        public static final int bg_volume_metronome_off = 0x7f070053;
        public static final int bg_volume_metronome_on = 0x7f070054;
        public static final int bg_white = 0x7f070055;
        public static final int bg_white_right_half = 0x7f070056;
        public static final int bg_white_striped = 0x7f070057;
        public static final int bg_white_striped_strip = 0x7f070058;
        public static final int bg_wifi_active_1 = 0x7f070059;
        public static final int bg_wifi_active_2 = 0x7f07005a;
        public static final int bg_wifi_active_3 = 0x7f07005b;
        public static final int bg_wifi_active_4 = 0x7f07005c;
        public static final int bg_wifi_inactive = 0x7f07005d;
        public static final int big_red_btn = 0x7f07005e;
        public static final int black_btn = 0x7f07005f;
        public static final int black_dot_bg = 0x7f070060;
        public static final int blue_btn = 0x7f070061;
        public static final int blue_btn_holo = 0x7f070062;
        public static final int blue_circle_indicator_selector = 0x7f070063;
        public static final int blue_dot = 0x7f070064;
        public static final int blue_progress_bar_fill = 0x7f070065;
        public static final int blue_progress_clip = 0x7f070066;
        public static final int blue_split_btn_divider = 0x7f070067;
        public static final int bluetooth_100 = 0x7f070068;
        public static final int bluetooth_20 = 0x7f070069;
        public static final int bluetooth_40 = 0x7f07006a;
        public static final int bluetooth_60 = 0x7f07006b;
        public static final int bluetooth_80 = 0x7f07006c;
        public static final int bluetooth_battery_image = 0x7f07006d;
        public static final int bluetooth_no_connect = 0x7f07006e;
        public static final int blurred_offer_bg = 0x7f07006f;
        public static final int btn_android_ifit_up = 0x7f070070;
        public static final int btn_android_pressed = 0x7f070071;
        public static final int btn_arrow_left = 0x7f070072;
        public static final int btn_arrow_left_7 = 0x7f070073;
        public static final int btn_arrow_left_down = 0x7f070074;
        public static final int btn_arrow_left_down_7 = 0x7f070075;
        public static final int btn_arrow_left_no_arrow = 0x7f070076;
        public static final int btn_arrow_left_up = 0x7f070077;
        public static final int btn_arrow_left_up_7 = 0x7f070078;
        public static final int btn_arrow_right = 0x7f070079;
        public static final int btn_arrow_right_7 = 0x7f07007a;
        public static final int btn_arrow_right_down = 0x7f07007b;
        public static final int btn_arrow_right_down_7 = 0x7f07007c;
        public static final int btn_arrow_right_no_arrow = 0x7f07007d;
        public static final int btn_arrow_right_up = 0x7f07007e;
        public static final int btn_arrow_right_up_7 = 0x7f07007f;
        public static final int btn_back_down = 0x7f070080;
        public static final int btn_back_up = 0x7f070081;
        public static final int btn_bar_blue_center = 0x7f070082;
        public static final int btn_bar_blue_center_selected = 0x7f070083;
        public static final int btn_bar_blue_center_up = 0x7f070084;
        public static final int btn_bar_blue_left = 0x7f070085;
        public static final int btn_bar_blue_left_selected = 0x7f070086;
        public static final int btn_bar_blue_left_up = 0x7f070087;
        public static final int btn_bar_blue_right = 0x7f070088;
        public static final int btn_bar_blue_right_selected = 0x7f070089;
        public static final int btn_bar_blue_right_up = 0x7f07008a;
        public static final int btn_bar_center = 0x7f07008b;
        public static final int btn_bar_center_selected = 0x7f07008c;
        public static final int btn_bar_center_up = 0x7f07008d;
        public static final int btn_bar_distance_center = 0x7f07008e;
        public static final int btn_bar_distance_center_selected = 0x7f07008f;
        public static final int btn_bar_distance_center_up = 0x7f070090;
        public static final int btn_bar_distance_left = 0x7f070091;
        public static final int btn_bar_distance_left_selected = 0x7f070092;
        public static final int btn_bar_distance_left_up = 0x7f070093;
        public static final int btn_bar_distance_right = 0x7f070094;
        public static final int btn_bar_distance_right_selected = 0x7f070095;
        public static final int btn_bar_distance_right_up = 0x7f070096;
        public static final int btn_bar_left = 0x7f070097;
        public static final int btn_bar_left_selected = 0x7f070098;
        public static final int btn_bar_left_up = 0x7f070099;
        public static final int btn_bar_right = 0x7f07009a;
        public static final int btn_bar_right_selected = 0x7f07009b;
        public static final int btn_bar_right_up = 0x7f07009c;
        public static final int btn_bar_shadow = 0x7f07009d;
        public static final int btn_black_down = 0x7f07009e;
        public static final int btn_black_up = 0x7f07009f;
        public static final int btn_blue = 0x7f0700a0;
        public static final int btn_blue_active = 0x7f0700a1;
        public static final int btn_blue_down = 0x7f0700a2;
        public static final int btn_blue_intro = 0x7f0700a3;
        public static final int btn_blue_intro_states = 0x7f0700a4;
        public static final int btn_blue_press = 0x7f0700a5;
        public static final int btn_blue_up = 0x7f0700a6;
        public static final int btn_compete_7_down = 0x7f0700a7;
        public static final int btn_compete_7_up = 0x7f0700a8;
        public static final int btn_compete_down = 0x7f0700a9;
        public static final int btn_compete_up = 0x7f0700aa;
        public static final int btn_downarrow = 0x7f0700ab;
        public static final int btn_downarrow_active_thumb = 0x7f0700ac;
        public static final int btn_downarrow_inactive_thumb = 0x7f0700ad;
        public static final int btn_draw_back_down = 0x7f0700ae;
        public static final int btn_draw_back_up = 0x7f0700af;
        public static final int btn_draw_elevation_street_down = 0x7f0700b0;
        public static final int btn_draw_elevation_street_up = 0x7f0700b1;
        public static final int btn_draw_reset_down = 0x7f0700b2;
        public static final int btn_draw_reset_up = 0x7f0700b3;
        public static final int btn_draw_tools_active = 0x7f0700b4;
        public static final int btn_draw_tools_up = 0x7f0700b5;
        public static final int btn_footer_down = 0x7f0700b6;
        public static final int btn_footer_up = 0x7f0700b7;
        public static final int btn_gears_down = 0x7f0700b8;
        public static final int btn_gears_up = 0x7f0700b9;
        public static final int btn_goal_7_down = 0x7f0700ba;
        public static final int btn_goal_7_up = 0x7f0700bb;
        public static final int btn_green_down=0x7f0700bc;
        public static final int btn_green_up=0x7f0700bd;
        public static final int btn_grey_active=0x7f0700be;
        public static final int btn_grey_down=0x7f0700bf;
        public static final int btn_grey_up=0x7f0700c0;
        public static final int btn_home_active=0x7f0700c1;
        public static final int btn_home_down=0x7f0700c2;
        public static final int btn_home_up=0x7f0700c3;
        public static final int btn_loseweight_down=0x7f0700c4;
        public static final int btn_loseweight_up=0x7f0700c5;
        public static final int btn_map_7_down=0x7f0700c6;
        public static final int btn_map_7_up=0x7f0700c7;
        public static final int btn_map_close=0x7f0700c8;
        public static final int btn_map_down=0x7f0700c9;
        public static final int btn_map_up=0x7f0700ca;
        public static final int btn_media_down=0x7f0700cb;
        public static final int btn_media_up=0x7f0700cc;
        public static final int btn_mn_up=0x7f0700cd;
        public static final int btn_mn_up_selected=0x7f0700ce;
        public static final int btn_red_down=0x7f0700cf;
        public static final int btn_red_tile_down=0x7f0700d0;
        public static final int btn_red_tile_up=0x7f0700d1;
        public static final int btn_red_up=0x7f0700d2;
        public static final int btn_return_to_workout_7_down=0x7f0700d3;
        public static final int btn_return_to_workout_7_up=0x7f0700d4;
        public static final int btn_return_to_workout_down=0x7f0700d5;
        public static final int btn_return_to_workout_up=0x7f0700d6;
        public static final int btn_returnworkout=0x7f0700d7;
        public static final int btn_returnworkout_small=0x7f0700d8;
        public static final int btn_setagoal_down=0x7f0700d9;
        public static final int btn_setagoal_up=0x7f0700da;
        public static final int btn_skipback=0x7f0700db;
        public static final int btn_skipback_active=0x7f0700dc;
        public static final int btn_slider_metronome=0x7f0700dd;
        public static final int btn_split_blue=0x7f0700de;
        public static final int btn_split_yellow=0x7f0700df;
        public static final int btn_start_7_down=0x7f0700e0;
        public static final int btn_start_7_up=0x7f0700e1;
        public static final int btn_start_down=0x7f0700e2;
        public static final int btn_start_up=0x7f0700e3;
        public static final int btn_track_7_down=0x7f0700e4;
        public static final int btn_track_7_up=0x7f0700e5;
        public static final int btn_track_down=0x7f0700e6;
        public static final int btn_track_up=0x7f0700e7;
        public static final int btn_train_7_down=0x7f0700e8;
        public static final int btn_train_7_up=0x7f0700e9;
        public static final int btn_train_down=0x7f0700ea;
        public static final int btn_train_up=0x7f0700eb;
        public static final int btn_unlock_down=0x7f0700ec;
        public static final int btn_unlock_up=0x7f0700ed;
        public static final int btn_uparrow=0x7f0700ee;
        public static final int btn_uparrow_active_thumb=0x7f0700ef;
        public static final int btn_uparrow_inactive_thumb=0x7f0700f0;
        public static final int btn_video_7_down=0x7f0700f1;
        public static final int btn_video_7_up=0x7f0700f2;
        public static final int btn_video_down=0x7f0700f3;
        public static final int btn_video_up=0x7f0700f4;
        public static final int btn_web_disabled=0x7f0700f5;
        public static final int btn_web_down=0x7f0700f6;
        public static final int btn_web_up=0x7f0700f7;
        public static final int btn_weightloss_7_down=0x7f0700f8;
        public static final int btn_weightloss_7_up=0x7f0700f9;
        public static final int btn_workout_down=0x7f0700fa;
        public static final int btn_workout_up=0x7f0700fb;
        public static final int btn_yellow_down=0x7f0700fc;
        public static final int btn_yellow_up=0x7f0700fd;
        public static final int btn_zoom_in_down=0x7f0700fe;
        public static final int btn_zoom_in_up=0x7f0700ff;
        public static final int btn_zoom_out_down=0x7f070100;
        public static final int btn_zoom_out_up=0x7f070101;
        public static final int cadence_1=0x7f070102;
        public static final int cadence_2=0x7f070103;
        public static final int cadence_3=0x7f070104;
        public static final int cadence_4=0x7f070105;
        public static final int checkbox=0x7f070106;
        public static final int chicklet_selector=0x7f070107;
        public static final int clip_source=0x7f070108;
        public static final int compete_button=0x7f070109;
        public static final int compete_button_7=0x7f07010a;
        public static final int compete_chicklet_selector=0x7f07010b;
        public static final int custom_progress=0x7f07010c;
        public static final int dark_bar_btn=0x7f07010d;
        public static final int dark_blue_progress_bar_fill=0x7f07010e;
        public static final int dark_blue_progress_clip=0x7f07010f;
        public static final int dark_btn=0x7f070110;
        public static final int dark_overlay=0x7f070111;
        public static final int dashboard_left_side=0x7f070112;
        public static final int dashboard_right_side=0x7f070113;
        public static final int default_bg=0x7f070114;
        public static final int default_google=0x7f070115;
        public static final int detail_placeholder=0x7f070116;
        public static final int dot_black=0x7f070117;
        public static final int dot_white=0x7f070118;
        public static final int draw_elevation_street_btn=0x7f070119;
        public static final int draw_image_list=0x7f07011a;
        public static final int entertainment_settings_box_bottom=0x7f07011b;
        public static final int entertainment_settings_box_top=0x7f07011c;
        public static final int entertainment_settings_btn_minus=0x7f07011d;
        public static final int entertainment_settings_btn_plus=0x7f07011e;
        public static final int entertainment_settings_move_delete=0x7f07011f;
        public static final int entertainment_settings_move_down=0x7f070120;
        public static final int entertainment_settings_move_up=0x7f070121;
        public static final int female_btn_selected=0x7f070122;
        public static final int female_btn_selector=0x7f070123;
        public static final int female_btn_unselected=0x7f070124;
        public static final int footer_bg=0x7f070125;
        public static final int footer_btn_bg=0x7f070126;
        public static final int footer_nav_bg=0x7f070127;
        public static final int genre_80s=0x7f070128;
        public static final int genre_80s_7=0x7f070129;
        public static final int genre_90s=0x7f07012a;
        public static final int genre_90s_7=0x7f07012b;
        public static final int genre_christianrock=0x7f07012c;
        public static final int genre_christianrock_7=0x7f07012d;
        public static final int genre_classical=0x7f07012e;
        public static final int genre_classical_7=0x7f07012f;
        public static final int genre_country=0x7f070130;
        public static final int genre_country_7=0x7f070131;
        public static final int genre_drumbass=0x7f070132;
        public static final int genre_drumbass_7=0x7f070133;
        public static final int genre_dubstep=0x7f070134;
        public static final int genre_dubstep_7=0x7f070135;
        public static final int genre_hiphop=0x7f070136;
        public static final int genre_hiphop_7=0x7f070137;
        public static final int genre_house=0x7f070138;
        public static final int genre_house_7=0x7f070139;
        public static final int genre_latinhouse=0x7f07013a;
        public static final int genre_latinhouse_7=0x7f07013b;
        public static final int genre_oldies=0x7f07013c;
        public static final int genre_oldies_7=0x7f07013d;
        public static final int genre_pop=0x7f07013e;
        public static final int genre_pop_7=0x7f07013f;
        public static final int genre_rb=0x7f070140;
        public static final int genre_rb_7=0x7f070141;
        public static final int genre_reggae=0x7f070142;
        public static final int genre_reggae_7=0x7f070143;
        public static final int genre_rock=0x7f070144;
        public static final int genre_rock_7=0x7f070145;
        public static final int genre_seasonal=0x7f070146;
        public static final int genre_seasonal_7=0x7f070147;
        public static final int green_btn=0x7f070148;
        public static final int green_dot=0x7f070149;
        public static final int grey_btn=0x7f07014a;
        public static final int grey_toggle=0x7f07014b;
        public static final int gripper_black=0x7f07014c;
        public static final int gripper_white=0x7f07014d;
        public static final int header_bg=0x7f07014e;
        public static final int header_red_bg=0x7f07014f;
        public static final int home_btn=0x7f070150;
        public static final int ic_action_accept=0x7f070151;
        public static final int ic_action_expand=0x7f070152;
        public static final int ic_arrow_left=0x7f070153;
        public static final int ic_calories=0x7f070154;
        public static final int ic_cc=0x7f070155;
        public static final int ic_distance=0x7f070156;
        public static final int ic_female=0x7f070157;
        public static final int ic_google=0x7f070158;
        public static final int ic_launcher=0x7f070159;
        public static final int ic_male=0x7f07015a;
        public static final int ic_pause=0x7f07015b;
        public static final int ic_pause_circle=0x7f07015c;
        public static final int ic_play_circle=0x7f07015d;
        public static final int ic_play_circle_small=0x7f07015e;
        public static final int ic_refresh=0x7f07015f;
        public static final int ic_running=0x7f070160;
        public static final int ic_safety_key=0x7f070161;
        public static final int ic_safety_key_socket=0x7f070162;
        public static final int ic_slide_left=0x7f070163;
        public static final int ic_slide_right=0x7f070164;
        public static final int ic_swipe=0x7f070165;
        public static final int ic_time=0x7f070166;
        public static final int ic_volume_small=0x7f070167;
        public static final int icn_arrow_blue=0x7f070168;
        public static final int icn_arrow_left=0x7f070169;
        public static final int icn_arrow_orange=0x7f07016a;
        public static final int icn_arrow_right=0x7f07016b;
        public static final int icn_body_cadence=0x7f07016c;
        public static final int icn_body_calorie_small=0x7f07016d;
        public static final int icn_body_distance=0x7f07016e;
        public static final int icn_body_elevation=0x7f07016f;
        public static final int icn_body_elevation_change_small=0x7f070170;
        public static final int icn_body_grade=0x7f070171;
        public static final int icn_body_hr=0x7f070172;
        public static final int icn_body_speed=0x7f070173;
        public static final int icn_body_watts=0x7f070174;
        public static final int icn_calories_med=0x7f070175;
        public static final int icn_calories_small=0x7f070176;
        public static final int icn_calorieshour_med=0x7f070177;
        public static final int icn_calorieshour_small=0x7f070178;
        public static final int icn_compete=0x7f070179;
        public static final int icn_distance_large_white=0x7f07017a;
        public static final int icn_distance_med=0x7f07017b;
        public static final int icn_distance_small=0x7f07017c;
        public static final int icn_draw_active=0x7f07017d;
        public static final int icn_draw_elevation=0x7f07017e;
        public static final int icn_draw_norm=0x7f07017f;
        public static final int icn_draw_street=0x7f070180;
        public static final int icn_elevation_large=0x7f070181;
        public static final int icn_elevation_med=0x7f070182;
        public static final int icn_elevation_small=0x7f070183;
        public static final int icn_ether=0x7f070184;
        public static final int icn_expert_boston_old=0x7f070185;
        public static final int icn_footer_bike=0x7f070186;
        public static final int icn_footer_fan=0x7f070187;
        public static final int icn_footer_fan_speeds_0=0x7f070188;
        public static final int icn_footer_fan_speeds_1=0x7f070189;
        public static final int icn_footer_fan_speeds_2=0x7f07018a;
        public static final int icn_footer_fan_speeds_3=0x7f07018b;
        public static final int icn_footer_fan_speeds_4=0x7f07018c;
        public static final int icn_footer_fan_speeds_5=0x7f07018d;
        public static final int icn_footer_ifitlive=0x7f07018e;
        public static final int icn_gauge_cadence=0x7f07018f;
        public static final int icn_gauge_grade=0x7f070190;
        public static final int icn_gauge_hr=0x7f070191;
        public static final int icn_gauge_speed=0x7f070192;
        public static final int icn_gauge_watts=0x7f070193;
        public static final int icn_goal=0x7f070194;
        public static final int icn_google=0x7f070195;
        public static final int icn_grade_2=0x7f070196;
        public static final int icn_header_cadence=0x7f070197;
        public static final int icn_header_calorie=0x7f070198;
        public static final int icn_header_caloriehour=0x7f070199;
        public static final int icn_header_distance=0x7f07019a;
        public static final int icn_header_elevation=0x7f07019b;
        public static final int icn_header_grade=0x7f07019c;
        public static final int icn_header_speed=0x7f07019d;
        public static final int icn_header_time=0x7f07019e;
        public static final int icn_header_watts=0x7f07019f;
        public static final int icn_heart_large=0x7f0701a0;
        public static final int icn_heart_large_white=0x7f0701a1;
        public static final int icn_heart_med=0x7f0701a2;
        public static final int icn_heart_small_=0x7f0701a3;
        public static final int icn_history_med=0x7f0701a4;
        public static final int icn_ifit_google=0x7f0701a5;
        public static final int icn_intermediate_boston_old=0x7f0701a6;
        public static final int icn_map=0x7f0701a7;
        public static final int icn_novice_boston_old=0x7f0701a8;
        public static final int icn_pace_large_white=0x7f0701a9;
        public static final int icn_pace_med=0x7f0701aa;
        public static final int icn_pace_med_white=0x7f0701ab;
        public static final int icn_pace_small=0x7f0701ac;
        public static final int icn_powered_by_small=0x7f0701ad;
        public static final int icn_redtile_calorie=0x7f0701ae;
        public static final int icn_redtile_entertainment=0x7f0701af;
        public static final int icn_redtile_fitness_test=0x7f0701b0;
        public static final int icn_redtile_goal=0x7f0701b1;
        public static final int icn_redtile_hr=0x7f0701b2;
        public static final int icn_redtile_incline=0x7f0701b3;
        public static final int icn_redtile_maintenance=0x7f0701b4;
        public static final int icn_redtile_mountain=0x7f0701b5;
        public static final int icn_redtile_performance=0x7f0701b6;
        public static final int icn_redtile_settings=0x7f0701b7;
        public static final int icn_redtile_wireless=0x7f0701b8;
        public static final int icn_resistance_large=0x7f0701b9;
        public static final int icn_resistance_med=0x7f0701ba;
        public static final int icn_return_active=0x7f0701bb;
        public static final int icn_return_norm=0x7f0701bc;
        public static final int icn_rmr=0x7f0701bd;
        public static final int icn_rpm_med=0x7f0701be;
        public static final int icn_rpm_small=0x7f0701bf;
        public static final int icn_share=0x7f0701c0;
        public static final int icn_share_fb=0x7f0701c1;
        public static final int icn_slideshow_counter_off=0x7f0701c2;
        public static final int icn_slideshow_counter_on=0x7f0701c3;
        public static final int icn_snap_active=0x7f0701c4;
        public static final int icn_snap_norm=0x7f0701c5;
        public static final int icn_speed=0x7f0701c6;
        public static final int icn_speed_lrg=0x7f0701c7;
        public static final int icn_speed_med=0x7f0701c8;
        public static final int icn_speed_small=0x7f0701c9;
        public static final int icn_time=0x7f0701ca;
        public static final int icn_time_large=0x7f0701cb;
        public static final int icn_time_large_white=0x7f0701cc;
        public static final int icn_time_med=0x7f0701cd;
        public static final int icn_time_small=0x7f0701ce;
        public static final int icn_toast_calorie=0x7f0701cf;
        public static final int icn_toast_distance=0x7f0701d0;
        public static final int icn_toast_time=0x7f0701d1;
        public static final int icn_track=0x7f0701d2;
        public static final int icn_track_btn=0x7f0701d3;
        public static final int icn_train=0x7f0701d4;
        public static final int icn_trophy_bronze=0x7f0701d5;
        public static final int icn_trophy_gold=0x7f0701d6;
        public static final int icn_trophy_silver=0x7f0701d7;
        public static final int icn_tv_cadence=0x7f0701d8;
        public static final int icn_tv_calories=0x7f0701d9;
        public static final int icn_tv_distance=0x7f0701da;
        public static final int icn_tv_elevation=0x7f0701db;
        public static final int icn_tv_grade=0x7f0701dc;
        public static final int icn_tv_speed=0x7f0701dd;
        public static final int icn_tv_time=0x7f0701de;
        public static final int icn_tv_watts=0x7f0701df;
        public static final int icn_video=0x7f0701e0;
        public static final int icn_watts_large=0x7f0701e1;
        public static final int icn_watts_large_white=0x7f0701e2;
        public static final int icn_watts_med=0x7f0701e3;
        public static final int icn_watts_small=0x7f0701e4;
        public static final int icn_weightloss=0x7f0701e5;
        public static final int icn_white_bracket=0x7f0701e6;
        public static final int icn_wifi_0bars=0x7f0701e7;
        public static final int icn_wifi_1bars=0x7f0701e8;
        public static final int icn_wifi_2bars=0x7f0701e9;
        public static final int icn_wifi_3bars=0x7f0701ea;
        public static final int icn_wifi_4bars=0x7f0701eb;
        public static final int icn_wifi_4bars_yellow=0x7f0701ec;
        public static final int icon=0x7f0701ed;
        public static final int icon_bike_warmup=0x7f0701ee;
        public static final int icon_challenge=0x7f0701ef;
        public static final int icon_close=0x7f0701f0;
        public static final int icon_goal=0x7f0701f1;
        public static final int icon_lose_weight=0x7f0701f2;
        public static final int icon_map=0x7f0701f3;
        public static final int icon_track=0x7f0701f4;
        public static final int icon_train=0x7f0701f5;
        public static final int icon_video=0x7f0701f6;
        public static final int ifit_intro_button_pressed=0x7f0701f7;
        public static final int ifit_intro_button_reverse_selector=0x7f0701f8;
        public static final int ifit_intro_button_reverse_text_selector=0x7f0701f9;
        public static final int ifit_intro_button_selector=0x7f0701fa;
        public static final int ifit_intro_button_text_selector=0x7f0701fb;
        public static final int ifit_intro_button_unpressed=0x7f0701fc;
        public static final int intro_back_button_selector=0x7f0701fd;
        public static final int intro_bg=0x7f0701fe;
        public static final int intro_check=0x7f0701ff;
        public static final int intro_checkbox=0x7f070200;
        public static final int intro_checkbox_checked=0x7f070201;
        public static final int intro_drop_down_arrow=0x7f070202;
        public static final int intro_error_outline=0x7f070203;
        public static final int intro_female=0x7f070204;
        public static final int intro_icon_content=0x7f070205;
        public static final int intro_icon_email=0x7f070206;
        public static final int intro_icon_fb=0x7f070207;
        public static final int intro_icon_gp=0x7f070208;
        public static final int intro_icon_maps=0x7f070209;
        public static final int intro_icon_tracking=0x7f07020a;
        public static final int intro_ifit_logo=0x7f07020b;
        public static final int intro_male=0x7f07020c;
        public static final int intro_purchase_button_text_selector=0x7f07020d;
        public static final int intro_skip_button_selector=0x7f07020e;
        public static final int intro_text_color_selector=0x7f07020f;
        public static final int intro_wifi_button_image_level=0x7f070210;
        public static final int intro_wifi_button_secure_image_level=0x7f070211;
        public static final int intro_wifi_lock_one=0x7f070212;
        public static final int intro_wifi_lock_three=0x7f070213;
        public static final int intro_wifi_lock_two=0x7f070214;
        public static final int intro_wifi_lock_zero=0x7f070215;
        public static final int intro_wifi_one=0x7f070216;
        public static final int intro_wifi_three=0x7f070217;
        public static final int intro_wifi_two=0x7f070218;
        public static final int intro_wifi_zero=0x7f070219;
        public static final int light_blue_progress_clip=0x7f07021a;
        public static final int list_item_selector=0x7f07021b;
        public static final int list_view_background=0x7f07021c;
        public static final int list_view_selector=0x7f07021d;
        public static final int lock=0x7f07021e;
        public static final int lock_blue=0x7f07021f;
        public static final int lock_btn=0x7f070220;
        public static final int lock_image_selector=0x7f070221;
        public static final int logo_ifit_intro=0x7f070222;
        public static final int logo_worldtour=0x7f070223;
        public static final int lose_weight_button=0x7f070224;
        public static final int lose_weight_button_7=0x7f070225;
        public static final int lose_weight_chicklet_selector=0x7f070226;
        public static final int male_btn_selected=0x7f070227;
        public static final int male_btn_selector=0x7f070228;
        public static final int male_btn_unselected=0x7f070229;
        public static final int map_button=0x7f07022a;
        public static final int map_button_7=0x7f07022b;
        public static final int map_chicklet_selector=0x7f07022c;
        public static final int map_toggle_button_label=0x7f07022d;
        public static final int map_walk_through_bg=0x7f07022e;
        public static final int map_walk_through_points_bg=0x7f07022f;
        public static final int measurement_type_selected=0x7f070230;
        public static final int measurement_type_selected_inner_circle=0x7f070231;
        public static final int measurement_type_selected_outer_ring=0x7f070232;
        public static final int measurement_type_unselected=0x7f070233;
        public static final int media_btn=0x7f070234;
        public static final int minus_btn=0x7f070235;
        public static final int minus_btn_down=0x7f070236;
        public static final int minus_btn_down_flip=0x7f070237;
        public static final int minus_btn_flip=0x7f070238;
        public static final int minus_btn_up=0x7f070239;
        public static final int minus_btn_up_flip=0x7f07023a;
        public static final int offer_bg=0x7f07023b;
        public static final int orange_dot=0x7f07023c;
        public static final int orange_progress_bar_fill=0x7f07023d;
        public static final int orange_progress_clip=0x7f07023e;
        public static final int overlay_body_gauge=0x7f07023f;
        public static final int overlay_body_gauge_grade=0x7f070240;
        public static final int overlay_body_guage_grade_icon=0x7f070241;
        public static final int overlay_elevation_noturn=0x7f070242;
        public static final int plus_btn=0x7f070243;
        public static final int plus_btn_down=0x7f070244;
        public static final int plus_btn_down_flip=0x7f070245;
        public static final int plus_btn_flip=0x7f070246;
        public static final int plus_btn_up=0x7f070247;
        public static final int plus_btn_up_flip=0x7f070248;
        public static final int portal_button_facebook_pressed=0x7f070249;
        public static final int portal_button_facebook_selector=0x7f07024a;
        public static final int portal_button_facebook_text_selector=0x7f07024b;
        public static final int portal_button_facebook_unpressed=0x7f07024c;
        public static final int portal_button_ifit_pressed=0x7f07024d;
        public static final int portal_button_ifit_selector=0x7f07024e;
        public static final int portal_button_ifit_text_selector=0x7f07024f;
        public static final int portal_button_ifit_unpressed=0x7f070250;
        public static final int portal_check_box_checked=0x7f070251;
        public static final int portal_check_box_unchecked=0x7f070252;
        public static final int portal_or_circle=0x7f070253;
        public static final int portal_spinner_dropdown_bg=0x7f070254;
        public static final int portal_spinner_selector=0x7f070255;
        public static final int progress_bar_fill_bg=0x7f070256;
        public static final int progress_medium=0x7f070257;
        public static final int progress_yellow=0x7f070258;
        public static final int purple_dot=0x7f070259;
        public static final int quick_start_click=0x7f07025a;
        public static final int quick_start_click_selector=0x7f07025b;
        public static final int quick_start_text_selector=0x7f07025c;
        public static final int red_btn=0x7f07025d;
        public static final int red_dot=0x7f07025e;
        public static final int red_progress_bar_fill=0x7f07025f;
        public static final int red_progress_clip=0x7f070260;
        public static final int reset_image_list=0x7f070261;
        public static final int return_image_list=0x7f070262;
        public static final int rmr_blue_dot=0x7f070263;
        public static final int rmr_dark_dot=0x7f070264;
        public static final int rmr_logo=0x7f070265;
        public static final int rmr_start_time=0x7f070266;
        public static final int rmr_time_up=0x7f070267;
        public static final int rock_my_run_background=0x7f070268;
        public static final int runner=0x7f070269;
        public static final int safezone_0=0x7f07026a;
        public static final int safezone_1=0x7f07026b;
        public static final int safezone_2=0x7f07026c;
        public static final int safezone_3=0x7f07026d;
        public static final int safezone_alert_shutdown=0x7f07026e;
		public static final int safezone_background = 0x7f07026f;
		public static final int screen_saver_bg_1 = 0x7f070270;
		public static final int screen_saver_bg_10 = 0x7f070271;
		public static final int screen_saver_bg_11 = 0x7f070272;
		public static final int screen_saver_bg_12 = 0x7f070273;
		public static final int screen_saver_bg_13 = 0x7f070274;
		public static final int screen_saver_bg_14 = 0x7f070275;
		public static final int screen_saver_bg_15 = 0x7f070276;
		public static final int screen_saver_bg_16 = 0x7f070277;
		public static final int screen_saver_bg_17 = 0x7f070278;
		public static final int screen_saver_bg_18 = 0x7f070279;
		public static final int screen_saver_bg_2 = 0x7f07027a;
		public static final int screen_saver_bg_3 = 0x7f07027b;
		public static final int screen_saver_bg_4 = 0x7f07027c;
		public static final int screen_saver_bg_5 = 0x7f07027d;
		public static final int screen_saver_bg_6 = 0x7f07027e;
		public static final int screen_saver_bg_7 = 0x7f07027f;
		public static final int screen_saver_bg_8 = 0x7f070280;
		public static final int screen_saver_bg_9 = 0x7f070281;
		public static final int screen_saver_btn_start = 0x7f070282;
		public static final int scroll_bar_background = 0x7f070283;
		public static final int set_goal_chicklet_selector = 0x7f070284;
		public static final int setagoal_button = 0x7f070285;
		public static final int setagoal_button_7 = 0x7f070286;
		public static final int setting_button_bg_down = 0x7f070287;
		public static final int setting_button_bg_up = 0x7f070288;
		public static final int settings_btn = 0x7f070289;
		public static final int settings_button_bg = 0x7f07028a;
		public static final int snap_image_list = 0x7f07028b;
		public static final int sound_slider_background = 0x7f07028c;
		public static final int sound_slider_progress = 0x7f07028d;
		public static final int spinner_black_48 = 0x7f07028e;
		public static final int spinner_white_48 = 0x7f07028f;
		public static final int start = 0x7f070290;
		public static final int start_button = 0x7f070291;
		public static final int start_button_7 = 0x7f070292;
		public static final int start_button_selector = 0x7f070293;
		public static final int street_view_unavailable = 0x7f070294;
		public static final int text_red_bg = 0x7f070295;
		public static final int text_white_bg = 0x7f070296;
		public static final int tool_grey_btn = 0x7f070297;
		public static final int tooltip_selected_circle = 0x7f070298;
		public static final int tooltip_unselected_circle = 0x7f070299;
		public static final int track001 = 0x7f07029a;
		public static final int track002 = 0x7f07029b;
		public static final int track004 = 0x7f07029c;
		public static final int track005 = 0x7f07029d;
		public static final int track007 = 0x7f07029e;
		public static final int track008 = 0x7f07029f;
		public static final int track010 = 0x7f0702a0;
		public static final int track011 = 0x7f0702a1;
		public static final int track013 = 0x7f0702a2;
		public static final int track014 = 0x7f0702a3;
		public static final int track016 = 0x7f0702a4;
		public static final int track017 = 0x7f0702a5;
		public static final int track019 = 0x7f0702a6;
		public static final int track020 = 0x7f0702a7;
		public static final int track022 = 0x7f0702a8;
		public static final int track023 = 0x7f0702a9;
		public static final int track025 = 0x7f0702aa;
		public static final int track026 = 0x7f0702ab;
		public static final int track028 = 0x7f0702ac;
		public static final int track029 = 0x7f0702ad;
		public static final int track031 = 0x7f0702ae;
		public static final int track032 = 0x7f0702af;
		public static final int track034 = 0x7f0702b0;
		public static final int track035 = 0x7f0702b1;
		public static final int track037 = 0x7f0702b2;
		public static final int track038 = 0x7f0702b3;
		public static final int track040 = 0x7f0702b4;
		public static final int track041 = 0x7f0702b5;
		public static final int track043 = 0x7f0702b6;
		public static final int track044 = 0x7f0702b7;
		public static final int track046 = 0x7f0702b8;
		public static final int track047 = 0x7f0702b9;
		public static final int track049 = 0x7f0702ba;
		public static final int track050 = 0x7f0702bb;
		public static final int track052 = 0x7f0702bc;
		public static final int track053 = 0x7f0702bd;
		public static final int track055 = 0x7f0702be;
		public static final int track056 = 0x7f0702bf;
		public static final int track058 = 0x7f0702c0;
		public static final int track059 = 0x7f0702c1;
		public static final int track061 = 0x7f0702c2;
		public static final int track062 = 0x7f0702c3;
		public static final int track064 = 0x7f0702c4;
		public static final int track065 = 0x7f0702c5;
		public static final int track067 = 0x7f0702c6;
		public static final int track068 = 0x7f0702c7;
		public static final int track070 = 0x7f0702c8;
		public static final int track071 = 0x7f0702c9;
		public static final int track073 = 0x7f0702ca;
		public static final int track074 = 0x7f0702cb;
		public static final int track076 = 0x7f0702cc;
		public static final int track077 = 0x7f0702cd;
		public static final int track079 = 0x7f0702ce;
		public static final int track080 = 0x7f0702cf;
		public static final int track082 = 0x7f0702d0;
		public static final int track083 = 0x7f0702d1;
		public static final int track085 = 0x7f0702d2;
		public static final int track086 = 0x7f0702d3;
		public static final int track088 = 0x7f0702d4;
		public static final int track089 = 0x7f0702d5;
		public static final int track091 = 0x7f0702d6;
		public static final int track092 = 0x7f0702d7;
		public static final int track094 = 0x7f0702d8;
		public static final int track095 = 0x7f0702d9;
		public static final int track097 = 0x7f0702da;
		public static final int track098 = 0x7f0702db;
		public static final int track100 = 0x7f0702dc;
		public static final int track_background = 0x7f0702dd;
		public static final int track_button = 0x7f0702de;
		public static final int track_button_7 = 0x7f0702df;
		public static final int track_chicklet_selector = 0x7f0702e0;
		public static final int track_image_list = 0x7f0702e1;
		public static final int track_runner = 0x7f0702e2;
		public static final int train_button = 0x7f0702e3;
		public static final int train_button_7 = 0x7f0702e4;
		public static final int train_chicklet_selector = 0x7f0702e5;
		public static final int transparent_background = 0x7f0702e6;
		public static final int triangle_bottom = 0x7f0702e7;
		public static final int triangle_left = 0x7f0702e8;
		public static final int triangle_right = 0x7f0702e9;
		public static final int triangle_top = 0x7f0702ea;
		public static final int video_button = 0x7f0702eb;
		public static final int video_button_7 = 0x7f0702ec;
		public static final int video_chicklet_selector = 0x7f0702ed;
		public static final int video_workout_disclaimer_bg_7_treadmill = 0x7f0702ee;
		public static final int video_workout_disclaimer_bg_treadmill = 0x7f0702ef;
		public static final int view_more = 0x7f0702f0;
		public static final int web_btn = 0x7f0702f1;
		public static final int web_divider = 0x7f0702f2;
		public static final int white_background = 0x7f0702f3;
		public static final int white_circle = 0x7f0702f4;
		public static final int white_highlight = 0x7f0702f5;
		public static final int white_start = 0x7f0702f6;
		public static final int white_start_clicked = 0x7f0702f7;
		public static final int widget_btn = 0x7f0702f8;
		public static final int wifi_button = 0x7f0702f9;
		public static final int workouts_btn = 0x7f0702fa;
		public static final int wotd_default_background = 0x7f0702fb;
		public static final int yellow_btn = 0x7f0702fc;
		public static final int yellow_dot = 0x7f0702fd;
		public static final int yellow_progress_clip = 0x7f0702fe;
		public static final int yellow_split_btn_divider = 0x7f0702ff;
		public static final int zoom_in_btn = 0x7f070300;
		public static final int zoom_out_btn = 0x7f070301;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int bike_hud_component_height = 0x7f060002;
		public static final int bike_hud_component_large_height = 0x7f060003;
		public static final int bike_hud_component_small_height = 0x7f060004;
		public static final int bike_hud_component_width = 0x7f060005;
		public static final int browse_note_margin_left = 0x7f060006;
		public static final int browse_note_margin_top = 0x7f060007;
		public static final int builtin_detail_image_bottom_margin = 0x7f060008;
		public static final int builtin_detail_image_top_margin = 0x7f060009;
		public static final int builtin_detail_layout_margin_bottom = 0x7f06000a;
		public static final int builtin_detail_layout_margin_side = 0x7f06000b;
		public static final int builtin_detail_layout_margin_top = 0x7f06000c;
		public static final int builtin_detail_speed_layout_size = 0x7f06000d;
		public static final int builtin_detail_speed_target_text_size = 0x7f06000e;
		public static final int builtin_detail_stat_box_width = 0x7f06000f;
		public static final int builtin_detail_sub_text_size = 0x7f060010;
		public static final int builtin_detail_subtitle_margin_btm = 0x7f060011;
		public static final int builtin_detail_text_size = 0x7f060012;
		public static final int builtin_detail_title_text_size = 0x7f060013;
		public static final int chicklet_button_height = 0x7f060014;
		public static final int chicklet_button_image_height = 0x7f060015;
		public static final int chicklet_button_image_margin_top = 0x7f060016;
		public static final int chicklet_button_image_width = 0x7f060017;
		public static final int chicklet_button_text_size = 0x7f060018;
		public static final int chicklet_button_width = 0x7f060019;
		public static final int coaching_categories_margin_bottom = 0x7f06001a;
		public static final int coaching_categories_margin_right = 0x7f06001b;
		public static final int coaching_quick_start_button_height = 0x7f06001c;
		public static final int coaching_quick_start_button_margin_right = 0x7f06001d;
		public static final int coaching_quick_start_button_margin_top = 0x7f06001e;
		public static final int coaching_quick_start_button_width = 0x7f06001f;
		public static final int coaching_width_content = 0x7f060020;
		public static final int coaching_width_title = 0x7f060021;
		public static final int default_gap = 0x7f060022;
		public static final int feature_workout_desc_font_size = 0x7f060023;
		public static final int feature_workout_detail_padding_top = 0x7f060024;
		public static final int feature_workout_title_font_size = 0x7f060025;
		public static final int featured_workout_detail_padding_sides = 0x7f060026;
		public static final int featured_workout_detail_width = 0x7f060027;
		public static final int featured_workout_dots_padding_bottom = 0x7f060028;
		public static final int featured_workout_fragment_height = 0x7f060029;
		public static final int featured_workout_title_margin_top = 0x7f06002a;
		public static final int go_note_margin_left = 0x7f06002b;
		public static final int go_note_margin_top = 0x7f06002c;
		public static final int hr_setup_button_height = 0x7f06002d;
		public static final int hr_setup_button_text_size = 0x7f06002e;
		public static final int hr_setup_button_width = 0x7f06002f;
		public static final int hr_setup_component_margin = 0x7f060030;
		public static final int hr_setup_configurator_label_size = 0x7f060031;
		public static final int hr_setup_configurator_padding_top = 0x7f060032;
		public static final int hr_setup_configurator_text_size = 0x7f060033;
		public static final int hr_setup_info_margin_top = 0x7f060034;
		public static final int hr_setup_padding_top = 0x7f060035;
		public static final int hr_setup_ten_minute_size = 0x7f060036;
		public static final int ifit_button_height = 0x7f060037;
		public static final int ifit_button_text_size = 0x7f060038;
		public static final int ifit_button_width = 0x7f060039;
		public static final int ifit_header_padding_right = 0x7f06003a;
		public static final int in_workout_ad_image_height = 0x7f06003b;
		public static final int in_workout_ad_margin_top = 0x7f06003c;
		public static final int in_workout_ad_width = 0x7f06003d;
		public static final int intro_about_btn_margin_top = 0x7f06003e;
		public static final int intro_about_ifit_button_margin_left = 0x7f06003f;
		public static final int intro_about_ifit_button_top_margin = 0x7f060040;
		public static final int intro_about_ifit_margin_left = 0x7f060041;
		public static final int intro_about_ifit_margin_top = 0x7f060042;
		public static final int intro_about_ifit_skip_margin_bottom = 0x7f060043;
		public static final int intro_about_ifit_skip_text_size = 0x7f060044;
		public static final int intro_about_ifit_subtitle_margin_right = 0x7f060045;
		public static final int intro_about_ifit_subtitle_margin_top = 0x7f060046;
		public static final int intro_about_ifit_subtitle_text_size = 0x7f060047;
		public static final int intro_about_ifit_title_text_size = 0x7f060048;
		public static final int intro_blue_button_height = 0x7f060049;
		public static final int intro_bottom_bar_vert_padding = 0x7f06004a;
		public static final int intro_categories_tool_tip_margin_bottom = 0x7f06004b;
		public static final int intro_categories_tool_tip_margin_top = 0x7f06004c;
		public static final int intro_center_item_top_margin = 0x7f06004d;
		public static final int intro_check_box_text_size = 0x7f06004e;
		public static final int intro_edit_text_height = 0x7f06004f;
		public static final int intro_edit_text_short_edit_text_width = 0x7f060050;
		public static final int intro_edit_text_wide_edit_text_width = 0x7f060051;
		public static final int intro_edit_text_with_image_text_size = 0x7f060052;
		public static final int intro_error_message_box_height = 0x7f060053;
		public static final int intro_footer_height = 0x7f060054;
		public static final int intro_grey_button_height = 0x7f060055;
		public static final int intro_header_bar_back_button_margin_left = 0x7f060056;
		public static final int intro_header_bar_back_button_margin_top = 0x7f060057;
		public static final int intro_header_bar_height = 0x7f060058;
		public static final int intro_header_bar_skip_button_margin_right = 0x7f060059;
		public static final int intro_ifit_features_border_margin_top = 0x7f06005a;
		public static final int intro_ifit_features_margin_top = 0x7f06005b;
		public static final int intro_ifit_features_text_text_size = 0x7f06005c;
		public static final int intro_ifit_features_title_text_size = 0x7f06005d;
		public static final int intro_internet_tool_tip_margin_bottom = 0x7f06005e;
		public static final int intro_internet_tool_tip_margin_left = 0x7f06005f;
		public static final int intro_label_margin_top = 0x7f060060;
		public static final int intro_label_text_size = 0x7f060061;
		public static final int intro_language_margin_top = 0x7f060062;
		public static final int intro_login_center_divder_bottom_length = 0x7f060063;
		public static final int intro_login_center_divder_top_length = 0x7f060064;
		public static final int intro_login_tool_tip_margin_right = 0x7f060065;
		public static final int intro_logo_subtitle_size = 0x7f060066;
		public static final int intro_male_female_checkbox_size = 0x7f060067;
		public static final int intro_metrics_tool_tip_margin_top = 0x7f060068;
		public static final int intro_new_user_sign_up_button_margin_top = 0x7f060069;
		public static final int intro_next_button_margin_above = 0x7f06006a;
		public static final int intro_offers_image_margin_top = 0x7f06006b;
		public static final int intro_offers_image_size = 0x7f06006c;
		public static final int intro_offers_text_size = 0x7f06006d;
		public static final int intro_payment_radio_button_margin_left = 0x7f06006e;
		public static final int intro_portal_button_image_view_height = 0x7f06006f;
		public static final int intro_portal_button_image_view_width = 0x7f060070;
		public static final int intro_portal_button_text_size = 0x7f060071;
		public static final int intro_portal_button_text_view_height = 0x7f060072;
		public static final int intro_portal_button_text_view_width = 0x7f060073;
		public static final int intro_quick_start_button_margin_right = 0x7f060074;
		public static final int intro_quick_start_button_margin_top = 0x7f060075;
		public static final int intro_quick_tool_tip_margin_right = 0x7f060076;
		public static final int intro_quick_tool_tip_margin_top = 0x7f060077;
		public static final int intro_registration_margin_left = 0x7f060078;
		public static final int intro_release_top_padding = 0x7f060079;
		public static final int intro_setup_btn_margin_top = 0x7f06007a;
		public static final int intro_sign_in_divider_margin_top = 0x7f06007b;
		public static final int intro_sign_in_social_media_margin_top = 0x7f06007c;
		public static final int intro_sign_in_text_size = 0x7f06007d;
		public static final int intro_sign_in_user_sign_in_margin_top = 0x7f06007e;
		public static final int intro_sign_up_sign_in_margin_left = 0x7f06007f;
		public static final int intro_start_button_bottom_margin = 0x7f060080;
		public static final int intro_start_subtitle_bottom_margin = 0x7f060081;
		public static final int intro_start_top_margin = 0x7f060082;
		public static final int intro_subtitle_bottom_margin = 0x7f060083;
		public static final int intro_subtitle_text_size = 0x7f060084;
		public static final int intro_title_margin_above = 0x7f060085;
		public static final int intro_title_text_size = 0x7f060086;
		public static final int intro_tool_tip_button_height = 0x7f060087;
		public static final int intro_tool_tip_button_text_size = 0x7f060088;
		public static final int intro_tool_tip_button_width = 0x7f060089;
		public static final int intro_tool_tip_grey_height = 0x7f06008a;
		public static final int intro_tool_tip_grey_padding = 0x7f06008b;
		public static final int intro_tool_tip_subtitle_text_size = 0x7f06008c;
		public static final int intro_tool_tip_text_padding = 0x7f06008d;
		public static final int intro_tool_tip_title_text_size = 0x7f06008e;
		public static final int intro_view_more_tool_tip_margin_top = 0x7f06008f;
		public static final int intro_welcome_container_width = 0x7f060090;
		public static final int intro_white_circle_size = 0x7f060091;
		public static final int learn_more_text_margin_left = 0x7f060092;
		public static final int login_note_margin_left = 0x7f060093;
		public static final int login_note_margin_top = 0x7f060094;
		public static final int map_note_margin_left = 0x7f060095;
		public static final int map_note_margin_top = 0x7f060096;
		public static final int map_points_margin_left = 0x7f060097;
		public static final int map_points_margin_top = 0x7f060098;
		public static final int map_save_button_height = 0x7f060099;
		public static final int map_save_button_margin_bottom = 0x7f06009a;
		public static final int map_save_button_margin_right = 0x7f06009b;
		public static final int map_save_button_width = 0x7f06009c;
		public static final int map_save_tip_margin_left = 0x7f06009d;
		public static final int map_save_tip_margin_top = 0x7f06009e;
		public static final int map_search_edit_text_height = 0x7f06009f;
		public static final int map_search_edit_text_margin_left = 0x7f0600a0;
		public static final int map_search_edit_text_margin_top = 0x7f0600a1;
		public static final int map_search_edit_text_width = 0x7f0600a2;
		public static final int map_search_tip_margin_left = 0x7f0600a3;
		public static final int map_search_tip_margin_top = 0x7f0600a4;
		public static final int map_tap_note_margin_left = 0x7f0600a5;
		public static final int map_tap_note_margin_top = 0x7f0600a6;
		public static final int margin_bottom_landing_btns = 0x7f0600a7;
		public static final int membership_required_text_width = 0x7f0600a8;
		public static final int modal_width = 0x7f0600a9;
		public static final int padding_bottom = 0x7f0600aa;
		public static final int padding_bottom_7 = 0x7f0600ab;
		public static final int padding_side = 0x7f0600ac;
		public static final int padding_side_7 = 0x7f0600ad;
		public static final int registration_padding = 0x7f0600ae;
		public static final int release_notes_subtitle_text_size = 0x7f0600af;
		public static final int release_notes_text_size = 0x7f0600b0;
		public static final int rmr_arrow_margin_top = 0x7f0600b1;
		public static final int rmr_button_text_size = 0x7f0600b2;
		public static final int rmr_current_mix_margin_top_controls = 0x7f0600b3;
		public static final int rmr_current_mix_margin_top_title = 0x7f0600b4;
		public static final int rmr_current_mix_title = 0x7f0600b5;
		public static final int rmr_forward_margin_right = 0x7f0600b6;
		public static final int rmr_forward_size = 0x7f0600b7;
		public static final int rmr_genre_item_height = 0x7f0600b8;
		public static final int rmr_genre_item_margin = 0x7f0600b9;
		public static final int rmr_genre_item_text_size = 0x7f0600ba;
		public static final int rmr_genre_item_width = 0x7f0600bb;
		public static final int rmr_header_height = 0x7f0600bc;
		public static final int rmr_large_fragment_border_height = 0x7f0600bd;
		public static final int rmr_large_fragment_border_width = 0x7f0600be;
		public static final int rmr_large_fragment_height = 0x7f0600bf;
		public static final int rmr_large_fragment_margin_left = 0x7f0600c0;
		public static final int rmr_large_fragment_margin_top = 0x7f0600c1;
		public static final int rmr_large_fragment_width = 0x7f0600c2;
		public static final int rmr_more_info_margin_left = 0x7f0600c3;
		public static final int rmr_non_premium_button_height = 0x7f0600c4;
		public static final int rmr_non_premium_button_width = 0x7f0600c5;
		public static final int rmr_non_premium_content_text_size = 0x7f0600c6;
		public static final int rmr_non_premium_content_text_spacing = 0x7f0600c7;
		public static final int rmr_non_premium_content_text_width = 0x7f0600c8;
		public static final int rmr_non_premium_margin_left = 0x7f0600c9;
		public static final int rmr_non_premium_margin_top_button = 0x7f0600ca;
		public static final int rmr_non_premium_margin_top_content = 0x7f0600cb;
		public static final int rmr_non_premium_margin_top_title = 0x7f0600cc;
		public static final int rmr_non_premium_subtitle_text_size = 0x7f0600cd;
		public static final int rmr_non_premium_title_text_size = 0x7f0600ce;
		public static final int rmr_progress_margin_right = 0x7f0600cf;
		public static final int rmr_progress_width = 0x7f0600d0;
		public static final int rmr_refresh_margin_right = 0x7f0600d1;
		public static final int rmr_replay_size = 0x7f0600d2;
		public static final int rmr_scroll_view_height = 0x7f0600d3;
		public static final int rmr_scroll_view_width = 0x7f0600d4;
		public static final int rock_my_run_list_view_height = 0x7f0600d5;
		public static final int rock_my_run_list_view_width = 0x7f0600d6;
		public static final int save_note_margin_left = 0x7f0600d7;
		public static final int save_note_margin_top = 0x7f0600d8;
		public static final int select_draw_note_margin_left = 0x7f0600d9;
		public static final int select_draw_note_margin_top = 0x7f0600da;
		public static final int select_map_note_margin_left = 0x7f0600db;
		public static final int select_map_note_margin_top = 0x7f0600dc;
		public static final int start_note_margin_left = 0x7f0600dd;
		public static final int start_note_margin_top = 0x7f0600de;
		public static final int summary_max_hr_data_text_size = 0x7f0600df;
		public static final int summary_max_hr_margin_top = 0x7f0600e0;
		public static final int summary_max_hr_top_text_size = 0x7f0600e1;
		public static final int summary_max_hr_unit_margin_left = 0x7f0600e2;
		public static final int summary_max_hr_unit_text_size = 0x7f0600e3;
		public static final int swipe_note_margin_left = 0x7f0600e4;
		public static final int swipe_note_margin_top = 0x7f0600e5;
		public static final int tap_note_margin_left = 0x7f0600e6;
		public static final int tap_note_margin_top = 0x7f0600e7;
		public static final int title_body = 0x7f0600e8;
		public static final int title_padding_top = 0x7f0600e9;
		public static final int title_padding_top_7 = 0x7f0600ea;
		public static final int video_player_height = 0x7f0600eb;
		public static final int video_player_video_height = 0x7f0600ec;
		public static final int video_player_video_margin_top = 0x7f0600ed;
		public static final int video_player_video_width = 0x7f0600ee;
		public static final int video_player_width = 0x7f0600ef;
		public static final int walk_through_divide_height = 0x7f0600f0;
		public static final int walk_through_divide_margin_left = 0x7f0600f1;
		public static final int walk_through_divide_margin_top = 0x7f0600f2;
		public static final int walk_through_fine_text_size = 0x7f0600f3;
		public static final int walk_through_note_text_size = 0x7f0600f4;
		public static final int walk_through_search_img_size = 0x7f0600f5;
		public static final int walk_through_select_draw_map_img_size = 0x7f0600f6;
		public static final int walk_through_tap_img_size = 0x7f0600f7;
		public static final int warmup_margin_bottom_time = 0x7f0600f8;
		public static final int warmup_margin_top = 0x7f0600f9;
		public static final int warmup_skip_button_height = 0x7f0600fa;
		public static final int warmup_skip_button_text_size = 0x7f0600fb;
		public static final int warmup_skip_button_width = 0x7f0600fc;
		public static final int warmup_swipe_text_size = 0x7f0600fd;
		public static final int warmup_time_text_size = 0x7f0600fe;
		public static final int warmup_title_text_size = 0x7f0600ff;
		public static final int workout_summary_box_height = 0x7f060100;
		public static final int workout_summary_button_padding = 0x7f060101;
		public static final int workout_summary_layout_margins = 0x7f060102;
		public static final int workout_summary_text_size = 0x7f060103;
	}

	public static final class color {
		public static final int aqua=0x7f050000;
		public static final int black=0x7f050001;
		public static final int black_30_percent_opaque=0x7f050002;
		public static final int blue=0x7f050003;
		public static final int check_green=0x7f050004;
		public static final int chicklet_non_pressed_state_white=0x7f050005;
		public static final int chicklet_pressed_state_white=0x7f050006;
		public static final int coaching_background=0x7f050007;
		public static final int coaching_bottom_bar=0x7f050008;
		public static final int compete_accent_red=0x7f050009;
		public static final int dark_grey_background=0x7f05000a;
		public static final int dark_text=0x7f05000b;
		public static final int divider_color=0x7f05000c;
		public static final int facebook_blue=0x7f05000d;
		public static final int facebook_secondary_blue=0x7f05000e;
		public static final int fb_blue=0x7f05000f;
		public static final int gender_bg_color=0x7f050010;
		public static final int google_red=0x7f050011;
		public static final int google_secondary_red=0x7f050012;
		public static final int grey=0x7f050013;
		public static final int header_sub_text=0x7f050014;
		public static final int holo_blue_light=0x7f050015;
		public static final int hot_pink=0x7f050016;
		public static final int intro_button_blue=0x7f050017;
		public static final int intro_dark_grey=0x7f050018;
		public static final int intro_divider_color=0x7f050019;
		public static final int intro_edittext_sub_color=0x7f05001a;
		public static final int intro_error_red=0x7f05001b;
		public static final int intro_subtitle_text_color=0x7f05001c;
		public static final int intro_text_grey=0x7f05001d;
		public static final int language_list_item_color=0x7f05001e;
		public static final int light_grey=0x7f05001f;
		public static final int light_grey_divider=0x7f050020;
		public static final int light_grey_font=0x7f050021;
		public static final int light_red=0x7f050022;
		public static final int link=0x7f050023;
		public static final int list_item_black_translucent=0x7f050024;
		public static final int list_view_background_color=0x7f050025;
		public static final int lose_weight_accent_orange=0x7f050026;
		public static final int map_accent_green=0x7f050027;
		public static final int menubg=0x7f050028;
		public static final int menuheaderbg=0x7f050029;
		public static final int offers_black_text=0x7f05002a;
		public static final int offers_placeholder_bottom_bar=0x7f05002b;
		public static final int offers_subtitle_text=0x7f05002c;
		public static final int orange=0x7f05002d;
		public static final int portal_edit_texttext=0x7f05002e;
		public static final int portal_edittext_hint=0x7f05002f;
		public static final int portal_text=0x7f050030;
		public static final int purple=0x7f050031;
		public static final int red=0x7f050032;
		public static final int rmr_free_button_text_color=0x7f050033;
		public static final int set_goal_accent_light_blue=0x7f050034;
		public static final int skip_back_btn_color=0x7f050035;
		public static final int text_shadow=0x7f050036;
		public static final int tooltip_unselected_circle=0x7f050037;
		public static final int track_accent_yellow=0x7f050038;
		public static final int train_accent_purple=0x7f050039;
		public static final int translucent_black=0x7f05003a;
		public static final int translucent_white_30=0x7f05003b;
		public static final int translucent_white_60=0x7f05003c;
		public static final int transparent=0x7f05003d;
		public static final int user_id_button_blue=0x7f05003e;
		public static final int user_id_secondary_blue=0x7f05003f;
		public static final int video_accent_pink=0x7f050040;
		public static final int walk_through_pink=0x7f050041;
		public static final int walkthrough_placeholder_bottom_bar=0x7f050042;
		public static final int white=0x7f050043;
		public static final int white_30_percent_opaque=0x7f050044;
		public static final int white_4_percent_opaque=0x7f050045;
		public static final int white_50_percent_opaque=0x7f050046;
		public static final int white_65_percent_transparency=0x7f050047;
		public static final int white_80_percent_opaque=0x7f050048;
		public static final int white_90_percent_opaque=0x7f050049;
		public static final int workout_summary_blue=0x7f05004a;
		public static final int yellow=0x7f05004b;
	}

	public static final class bool {
		public static final int ga_reportUncaughtExceptions=0x7f040000;
	}

	public static final class attr {
		public static final int alignmentMode=0x7f030000;
		public static final int autoFit=0x7f030001;
		public static final int autoFitButton=0x7f030002;
		public static final int background=0x7f030003;
		public static final int bg_drawable=0x7f030004;
		public static final int bottomBorderColor=0x7f030005;
		public static final int bottomBorderWidth=0x7f030006;
		public static final int breakLine=0x7f030007;
		public static final int buttonStyle=0x7f030008;
		public static final int buttonText=0x7f030009;
		public static final int button_icon=0x7f03000a;
		public static final int button_text=0x7f03000b;
		public static final int button_type=0x7f03000c;
		public static final int checkboxVisibility=0x7f03000d;
		public static final int chicklet_accent_color=0x7f03000e;
		public static final int chicklet_icon=0x7f03000f;
		public static final int chicklet_label=0x7f030010;
		public static final int color=0x7f030011;
		public static final int colorType=0x7f030012;
		public static final int columnCount=0x7f030013;
		public static final int columnOrderPreserved=0x7f030014;
		public static final int competitor_name=0x7f030015;
		public static final int dataLabel=0x7f030016;
		public static final int dataText=0x7f030017;
		public static final int dataTextSize=0x7f030018;
		public static final int extraText=0x7f030019;
		public static final int footerTextSize=0x7f03001a;
		public static final int gaugeIcon=0x7f03001b;
		public static final int gaugeLabelColor=0x7f03001c;
		public static final int gaugeMaxColor=0x7f03001d;
		public static final int gaugeMinColor=0x7f03001e;
		public static final int gaugeTitle=0x7f03001f;
		public static final int header_buttonLabel=0x7f030020;
		public static final int header_icon=0x7f030021;
		public static final int header_subtitle=0x7f030022;
		public static final int header_title=0x7f030023;
		public static final int hint=0x7f030024;
		public static final int horizontalSpacing=0x7f030025;
		public static final int hudAuxIcon=0x7f030026;
		public static final int hudAuxLabel=0x7f030027;
		public static final int hudIcon=0x7f030028;
		public static final int hudMainIcon=0x7f030029;
		public static final int hudMainPrimaryLabel=0x7f03002a;
		public static final int hudMainSecondaryLabel=0x7f03002b;
		public static final int hudMainShowAverage=0x7f03002c;
		public static final int hudMainTitle=0x7f03002d;
		public static final int hudPrimaryLabel=0x7f03002e;
		public static final int hudSecondaryLabel=0x7f03002f;
		public static final int hudShowAverage=0x7f030030;
		public static final int hudTitle=0x7f030031;
		public static final int icon=0x7f030032;
		public static final int iconHeight=0x7f030033;
		public static final int icon_drawable=0x7f030034;
		public static final int ifitRadioButtonLabel=0x7f030035;
		public static final int imageVisibility=0x7f030036;
		public static final int introTextViewImage=0x7f030037;
		public static final int introTextViewlabel=0x7f030038;
		public static final int label=0x7f030039;
		public static final int labelText=0x7f03003a;
		public static final int labelTextSize=0x7f03003b;
		public static final int landing_button_background=0x7f03003c;
		public static final int landing_title=0x7f03003d;
		public static final int layoutSpacing=0x7f03003e;
		public static final int layout_column=0x7f03003f;
		public static final int layout_columnSpan=0x7f030040;
		public static final int layout_columnWeight=0x7f030041;
		public static final int layout_gravity=0x7f030042;
		public static final int layout_row=0x7f030043;
		public static final int layout_rowSpan=0x7f030044;
		public static final int layout_rowWeight=0x7f030045;
		public static final int leftBorderColor=0x7f030046;
		public static final int leftBorderWidth=0x7f030047;
		public static final int leftIcon=0x7f030048;
		public static final int max=0x7f030049;
		public static final int nextFocusId=0x7f03004a;
		public static final int noImageDrawable=0x7f03004b;
		public static final int numTicks=0x7f03004c;
		public static final int orientation=0x7f03004d;
		public static final int parent_color=0x7f03004e;
		public static final int pin_color=0x7f03004f;
		public static final int popup_is_cancelable=0x7f030050;
		public static final int portalCheckBoxText=0x7f030051;
		public static final int portalCheckBoxTextSize=0x7f030052;
		public static final int portalEditTextErrorMessage=0x7f030053;
		public static final int progress=0x7f030054;
		public static final int progressDrawable=0x7f030055;
		public static final int rightBorderColor=0x7f030056;
		public static final int rightBorderWidth=0x7f030057;
		public static final int rmrGenreImageSrc=0x7f030058;
		public static final int rmrGenreTitle=0x7f030059;
		public static final int rowCount=0x7f03005a;
		public static final int rowOrderPreserved=0x7f03005b;
		public static final int scaleType=0x7f03005c;
		public static final int secondary_color=0x7f03005d;
		public static final int selectedDotIndicator=0x7f03005e;
		public static final int selectedIndex=0x7f03005f;
		public static final int set_state_color_text=0x7f030060;
		public static final int showBackButton=0x7f030061;
		public static final int showHomeButton=0x7f030062;
		public static final int showNavButtons=0x7f030063;
		public static final int showSettingsButton=0x7f030064;
		public static final int showWebsitesButton=0x7f030065;
		public static final int showWorkoutsButton=0x7f030066;
		public static final int square_numTicks=0x7f030067;
		public static final int square_progress=0x7f030068;
		public static final int square_progressDrawable=0x7f030069;
		public static final int square_progressMax=0x7f03006a;
		public static final int square_progressTrack=0x7f03006b;
		public static final int src=0x7f03006c;
		public static final int subTitleText=0x7f03006d;
		public static final int subtitle=0x7f03006e;
		public static final int textColorHint=0x7f03006f;
		public static final int textSize=0x7f030070;
		public static final int text_color=0x7f030071;
		public static final int title=0x7f030072;
		public static final int titleText=0x7f030073;
		public static final int topBorderColor=0x7f030074;
		public static final int topBorderWidth=0x7f030075;
		public static final int track=0x7f030076;
		public static final int track_data_icon=0x7f030077;
		public static final int track_data_secondary_value=0x7f030078;
		public static final int track_data_title=0x7f030079;
		public static final int track_data_title_text_size=0x7f03007a;
		public static final int track_data_value=0x7f03007b;
		public static final int track_data_value_text_size=0x7f03007c;
		public static final int typeface=0x7f03007d;
		public static final int underlined=0x7f03007e;
		public static final int unitText=0x7f03007f;
		public static final int upsideDown=0x7f030080;
		public static final int useDefaultMargins=0x7f030081;
		public static final int verticalSpacing=0x7f030082;
		public static final int viewToInflate=0x7f030083;
		public static final int visiblePointer=0x7f030084;
		public static final int wifiStrength=0x7f030085;
	}

	public static final class array {
		public static final int currencies=0x7f020000;
		public static final int current_activity_level_array=0x7f020001;
		public static final int gender_options=0x7f020002;
		public static final int measurement_unit_options=0x7f020003;
		public static final int months=0x7f020004;
		public static final int preferred_activity_level=0x7f020005;
		public static final int tv_type_array=0x7f020006;
		public static final int wall_of_screens_channel_array=0x7f020007;
		public static final int wall_of_screens_transmitter_type_array=0x7f020008;
	}

	public static final class anim {
		public static final int browser_in=0x7f010000;
		public static final int browser_out=0x7f010001;
		public static final int cycle_7=0x7f010002;
		public static final int fade=0x7f010003;
		public static final int fadein=0x7f010004;
		public static final int fadeout=0x7f010005;
		public static final int hyperspace_in=0x7f010006;
		public static final int hyperspace_out=0x7f010007;
		public static final int layout_animation_row_left_slide=0x7f010008;
		public static final int layout_animation_row_right_slide=0x7f010009;
		public static final int layout_animation_table=0x7f01000a;
		public static final int layout_bottom_to_top_slide=0x7f01000b;
		public static final int layout_grid_fade=0x7f01000c;
		public static final int layout_grid_inverse_fade=0x7f01000d;
		public static final int layout_random_fade=0x7f01000e;
		public static final int layout_slide_up=0x7f01000f;
		public static final int layout_wave_scale=0x7f010010;
		public static final int none=0x7f010011;
		public static final int push_down_in=0x7f010012;
		public static final int push_down_out=0x7f010013;
		public static final int push_left_in=0x7f010014;
		public static final int push_left_out=0x7f010015;
		public static final int push_right_in=0x7f010016;
		public static final int push_right_out=0x7f010017;
		public static final int push_up_in=0x7f010018;
		public static final int push_up_out=0x7f010019;
		public static final int shake=0x7f01001a;
		public static final int slide_down=0x7f01001b;
		public static final int slide_down_in=0x7f01001c;
		public static final int slide_down_out=0x7f01001d;
		public static final int slide_in_top=0x7f01001e;
		public static final int slide_left=0x7f01001f;
		public static final int slide_left_in=0x7f010020;
		public static final int slide_left_out=0x7f010021;
		public static final int slide_out_top=0x7f010022;
		public static final int slide_right=0x7f010023;
		public static final int slide_right_in=0x7f010024;
		public static final int slide_right_out=0x7f010025;
		public static final int slide_top_to_bottom=0x7f010026;
		public static final int slide_up=0x7f010027;
		public static final int slide_up_in=0x7f010028;
		public static final int slide_up_out=0x7f010029;
		public static final int slow_zoom=0x7f01002a;
		public static final int wave_scale=0x7f01002b;
	}
}
