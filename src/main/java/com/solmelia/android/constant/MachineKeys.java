package com.solmelia.android.constant;

/**
 * Key code and category identifiers for machine controls.
 */
public class MachineKeys {
	// NAV BAR
	public static final int COOLDOWN = 5001;
	/**
	 * These two codes, 5000 and 5001, sit in the 5000s band used by the category blocks but below
	 * the lowest base, CALORIE_CATEGORY at 5100.
	 */
	public static final int MANUAL_MODE = 5000;

	/**
	 * -1 lies outside every range used here, since all other codes are positive.
	 */
	public static final int INVALID = -1;

	/**
	 * Every value in this class is distinct across all groups. A new constant that reuses a value
	 * could not be told apart from the existing key.
	 */
	public static final int NAV_BACK = 100;
	public static final int NAV_MENU = 101;
	public static final int NAV_HOME = 102;
	public static final int NAV_KEYPAD = 103;


	public static final int FAN_UP = 50;
	public static final int FAN_DOWN = 51;
	public static final int FAN_OFF = 52;
	public static final int FAN_MANUAL = 53;
	public static final int FAN_AUTO = 54;

	//Fan Pulsing
	public static final int FAN_1 = 55;
	/**
	 * FAN_n is 54 + n, counting up from FAN_AUTO at 54, so FAN_1 to FAN_5 cover 55 to 59.
	 */
	public static final int FAN_2 = 56;
	public static final int FAN_3 = 57;
	public static final int FAN_4 = 58;
	public static final int FAN_5 = 59;

	// INCLINE
	public static final int INCLINE_UP = 5;
	public static final int INCLINE_DOWN = 6;

	/**
	 * INCLINE_n is 1230 + n for n from -30 to 50, so the block covers 1200 to 1280 with no gaps.
	 * For example, INCLINE_7 is 1237 and INCLINE_NEG_12 is 1218. Keep this offset when adding a
	 * step so the codes stay ordered by level.
	 */
	public static final int INCLINE_1 = 1231;
	public static final int INCLINE_2 = 1232;
	public static final int INCLINE_3 = 1233;
	public static final int INCLINE_4 = 1234;
	public static final int INCLINE_5 = 1235;
	public static final int INCLINE_6 = 1236;
	public static final int INCLINE_7 = 1237;
	public static final int INCLINE_8 = 1238;
	public static final int INCLINE_9 = 1239;
	public static final int INCLINE_10 = 1240;
	public static final int INCLINE_11 = 1241;
	public static final int INCLINE_12 = 1242;
	public static final int INCLINE_13 = 1243;
	public static final int INCLINE_14 = 1244;
	public static final int INCLINE_15 = 1245;
	public static final int INCLINE_16 = 1246;
	public static final int INCLINE_17 = 1247;
	public static final int INCLINE_18 = 1248;
	public static final int INCLINE_19 = 1249;
	public static final int INCLINE_20 = 1250;
	public static final int INCLINE_21 = 1251;
	public static final int INCLINE_22 = 1252;
	public static final int INCLINE_23 = 1253;
	public static final int INCLINE_24 = 1254;
	public static final int INCLINE_25 = 1255;
	public static final int INCLINE_26 = 1256;
	public static final int INCLINE_27 = 1257;
	public static final int INCLINE_28 = 1258;
	public static final int INCLINE_29 = 1259;
	public static final int INCLINE_30 = 1260;
	public static final int INCLINE_31 = 1261;
	public static final int INCLINE_32 = 1262;
	public static final int INCLINE_33 = 1263;
	public static final int INCLINE_34 = 1264;
	public static final int INCLINE_35 = 1265;
	public static final int INCLINE_36 = 1266;
	public static final int INCLINE_37 = 1267;
	public static final int INCLINE_38 = 1268;
	public static final int INCLINE_39 = 1269;
	public static final int INCLINE_40 = 1270;
	public static final int INCLINE_41 = 1271;
	public static final int INCLINE_42 = 1272;
	public static final int INCLINE_43 = 1273;
	public static final int INCLINE_44 = 1274;
	public static final int INCLINE_45 = 1275;
	public static final int INCLINE_46 = 1276;
	public static final int INCLINE_47 = 1277;
	public static final int INCLINE_48 = 1278;
	public static final int INCLINE_49 = 1279;
	public static final int INCLINE_50 = 1280;
	/**
	 * INCLINE_0 is 1230, the midpoint of the range, even though it is declared after the positive
	 * steps. Subtracting it from any step code gives the signed step, e.g. 1218 - 1230 = -12.
	 */
	public static final int INCLINE_0 = 1230;
	/**
	 * Negative steps count down from INCLINE_0, so INCLINE_NEG_30 at 1200 is the lowest incline
	 * step code.
	 */
	public static final int INCLINE_NEG_1 = 1229;
	public static final int INCLINE_NEG_2 = 1228;
	public static final int INCLINE_NEG_3 = 1227;
	public static final int INCLINE_NEG_4 = 1226;
	public static final int INCLINE_NEG_5 = 1225;
	public static final int INCLINE_NEG_6 = 1224;
	public static final int INCLINE_NEG_7 = 1223;
	public static final int INCLINE_NEG_8 = 1222;
	public static final int INCLINE_NEG_9 = 1221;
	public static final int INCLINE_NEG_10 = 1220;
	public static final int INCLINE_NEG_11 = 1219;
	public static final int INCLINE_NEG_12 = 1218;
	public static final int INCLINE_NEG_13 = 1217;
	public static final int INCLINE_NEG_14 = 1216;
	public static final int INCLINE_NEG_15 = 1215;
	public static final int INCLINE_NEG_16 = 1214;
	public static final int INCLINE_NEG_17 = 1213;
	public static final int INCLINE_NEG_18 = 1212;
	public static final int INCLINE_NEG_19 = 1211;
	public static final int INCLINE_NEG_20 = 1210;
	public static final int INCLINE_NEG_21 = 1209;
	public static final int INCLINE_NEG_22 = 1208;
	public static final int INCLINE_NEG_23 = 1207;
	public static final int INCLINE_NEG_24 = 1206;
	public static final int INCLINE_NEG_25 = 1205;
	public static final int INCLINE_NEG_26 = 1204;
	public static final int INCLINE_NEG_27 = 1203;
	public static final int INCLINE_NEG_28 = 1202;
	public static final int INCLINE_NEG_29 = 1201;
	public static final int INCLINE_NEG_30 = 1200;


	// quick speed keys
	public static final int QUICKSPEED_KPH_1 = 1100;

	// MYFIT KEYS
	public static final int MYFIT_TILT_FORWARD_KEYCODE = 400;
	public static final int MYFIT_TILT_BACK_KEYCODE = 401;
	public static final int MYFIT_UPRIGHTS_UP_KEYCODE = 402;
	public static final int MYFIT_UPRIGHTS_DOWN_KEYCODE = 403;
	public static final int MYFIT_MEMORY_KEYCODE = 404;
	/**
	 * USER_n is 404 + n, so the four user keys are 405 to 408, directly after
	 * MYFIT_MEMORY_KEYCODE.
	 */
	public static final int MYFIT_USER_1_KEYCODE = 405;
	public static final int MYFIT_USER_2_KEYCODE = 406;
	public static final int MYFIT_USER_3_KEYCODE = 407;
	public static final int MYFIT_USER_4_KEYCODE = 408;

	// INTERVAL WORKOUT KEYS
	public static final int INTERVAL_WORKOUT_KEYCODE = 6100;
	/**
	 * INTERVAL_n is INTERVAL_WORKOUT_KEYCODE + n, e.g. INTERVAL_20 is 6100 + 20 = 6120.
	 */
	public static final int INTERVAL_1 = 6101;
	public static final int INTERVAL_2 = 6102;
	public static final int INTERVAL_3 = 6103;
	public static final int INTERVAL_4 = 6104;
	public static final int INTERVAL_5 = 6105;
	public static final int INTERVAL_6 = 6106;
	public static final int INTERVAL_7 = 6107;
	public static final int INTERVAL_8 = 6108;
	public static final int INTERVAL_9 = 6109;
	public static final int INTERVAL_10 = 6110;
	public static final int INTERVAL_11 = 6111;
	public static final int INTERVAL_12 = 6112;
	public static final int INTERVAL_13 = 6113;
	public static final int INTERVAL_14 = 6114;
	public static final int INTERVAL_15 = 6115;
	public static final int INTERVAL_16 = 6116;
	public static final int INTERVAL_17 = 6117;
	public static final int INTERVAL_18 = 6118;
	public static final int INTERVAL_19 = 6119;
	public static final int INTERVAL_20 = 6120;

	// ENDURANCE WORKOUT KEYS
	public static final int ENDURANCE_WORKOUT_KEYCODE = 6200;
	/**
	 * ENDURANCE_CAT_n is ENDURANCE_WORKOUT_KEYCODE + n, so the block runs 6201 to 6220.
	 */
	public static final int ENDURANCE_CAT_1 = 6201;
	public static final int ENDURANCE_CAT_2 = 6202;
	public static final int ENDURANCE_CAT_3 = 6203;
	public static final int ENDURANCE_CAT_4 = 6204;
	public static final int ENDURANCE_CAT_5 = 6205;
	public static final int ENDURANCE_CAT_6 = 6206;
	public static final int ENDURANCE_CAT_7 = 6207;
	public static final int ENDURANCE_CAT_8 = 6208;
	public static final int ENDURANCE_CAT_9 = 6209;
	public static final int ENDURANCE_CAT_10 = 6210;
	public static final int ENDURANCE_CAT_11 = 6211;
	public static final int ENDURANCE_CAT_12 = 6212;
	public static final int ENDURANCE_CAT_13 = 6213;
	public static final int ENDURANCE_CAT_14 = 6214;
	public static final int ENDURANCE_CAT_15 = 6215;
	public static final int ENDURANCE_CAT_16 = 6216;
	public static final int ENDURANCE_CAT_17 = 6217;
	public static final int ENDURANCE_CAT_18 = 6218;
	public static final int ENDURANCE_CAT_19 = 6219;
	public static final int ENDURANCE_CAT_20 = 6220;


	// PERFORMANCE WORKOUT KEYS
	public static final int PERFORMANCE_CATEGORY = 6300;
	/**
	 * PERFORMANCE_CAT_n is PERFORMANCE_CATEGORY + n, e.g. PERFORMANCE_CAT_9 is 6309.
	 */
	public static final int PERFORMANCE_CAT_1 = 6301;
	public static final int PERFORMANCE_CAT_2 = 6302;
	public static final int PERFORMANCE_CAT_3 = 6303;
	public static final int PERFORMANCE_CAT_4 = 6304;
	public static final int PERFORMANCE_CAT_5 = 6305;
	public static final int PERFORMANCE_CAT_6 = 6306;
	public static final int PERFORMANCE_CAT_7 = 6307;
	public static final int PERFORMANCE_CAT_8 = 6308;
	public static final int PERFORMANCE_CAT_9 = 6309;
	public static final int PERFORMANCE_CAT_10 = 6310;
	public static final int PERFORMANCE_CAT_11 = 6311;
	public static final int PERFORMANCE_CAT_12 = 6312;
	public static final int PERFORMANCE_CAT_13 = 6313;
	public static final int PERFORMANCE_CAT_14 = 6314;
	public static final int PERFORMANCE_CAT_15 = 6315;
	public static final int PERFORMANCE_CAT_16 = 6316;
	public static final int PERFORMANCE_CAT_17 = 6317;
	public static final int PERFORMANCE_CAT_18 = 6318;
	public static final int PERFORMANCE_CAT_19 = 6319;
	public static final int PERFORMANCE_CAT_20 = 6320;

	// RANDOM KEYS
	public static final int NAV_RANDOM = 6400;


	// PULSE CATEGORY
	public static final int PULSE_CATEGORY = 5600;
	/**
	 * Every category block has the same shape: a base ending in 00, then twenty items at base + 1
	 * through base + 20. So PULSE_13 is 5600 + 13 = 5613. The distance, intensity, incline,
	 * calorie, all-terrain, interval, endurance and performance blocks follow it too.
	 */
	public static final int PULSE_1 = 5601;
	public static final int PULSE_2 = 5602;
	public static final int PULSE_3 = 5603;
	public static final int PULSE_4 = 5604;
	public static final int PULSE_5 = 5605;
	public static final int PULSE_6 = 5606;
	public static final int PULSE_7 = 5607;
	public static final int PULSE_8 = 5608;
	public static final int PULSE_9 = 5609;
	public static final int PULSE_10 = 5610;
	public static final int PULSE_11 = 5611;
	public static final int PULSE_12 = 5612;
	public static final int PULSE_13 = 5613;
	public static final int PULSE_14 = 5614;
	public static final int PULSE_15 = 5615;
	public static final int PULSE_16 = 5616;
	public static final int PULSE_17 = 5617;
	public static final int PULSE_18 = 5618;
	public static final int PULSE_19 = 5619;
	public static final int PULSE_20 = 5620;

	// DISTANCE CATEGORY
	public static final int DISTANCE_CATEGORY = 5500;
	public static final int DISTANCE_CAT_1 = 5501;
	public static final int DISTANCE_CAT_2 = 5502;
	public static final int DISTANCE_CAT_3 = 5503;
	public static final int DISTANCE_CAT_4 = 5504;
	public static final int DISTANCE_CAT_5 = 5505;
	public static final int DISTANCE_CAT_6 = 5506;
	public static final int DISTANCE_CAT_7 = 5507;
	public static final int DISTANCE_CAT_8 = 5508;
	public static final int DISTANCE_CAT_9 = 5509;
	public static final int DISTANCE_CAT_10 = 5510;
	public static final int DISTANCE_CAT_11 = 5511;
	public static final int DISTANCE_CAT_12 = 5512;
	public static final int DISTANCE_CAT_13 = 5513;
	public static final int DISTANCE_CAT_14 = 5514;
	public static final int DISTANCE_CAT_15 = 5515;
	public static final int DISTANCE_CAT_16 = 5516;
	public static final int DISTANCE_CAT_17 = 5517;
	public static final int DISTANCE_CAT_18 = 5518;
	public static final int DISTANCE_CAT_19 = 5519;
	public static final int DISTANCE_CAT_20 = 5520;
	
	// INTENSITY CATEGORY
	public static final int INTENSITY_1 = 5201;
	public static final int INTENSITY_2 = 5202;
	public static final int INTENSITY_3 = 5203;
	public static final int INTENSITY_4 = 5204;
	public static final int INTENSITY_5 = 5205;
	public static final int INTENSITY_6 = 5206;
	public static final int INTENSITY_7 = 5207;
	public static final int INTENSITY_8 = 5208;
	public static final int INTENSITY_9 = 5209;
	public static final int INTENSITY_10 = 5210;
	public static final int INTENSITY_11 = 5211;
	public static final int INTENSITY_12 = 5212;
	public static final int INTENSITY_13 = 5213;
	public static final int INTENSITY_14 = 5214;
	public static final int INTENSITY_15 = 5215;
	public static final int INTENSITY_16 = 5216;
	public static final int INTENSITY_17 = 5217;
	public static final int INTENSITY_18 = 5218;
	public static final int INTENSITY_19 = 5219;
	public static final int INTENSITY_20 = 5220;

	/**
	 * The intensity base is declared after its items but still sits at 5200, one below
	 * INTENSITY_1.
	 */
	public static final int INTENSITY_CATEGORY = 5200;

	// INCLINE CATEGORY
	public static final int INCLINE_CAT_1 = 5401;
	public static final int INCLINE_CAT_2 = 5402;
	public static final int INCLINE_CAT_3 = 5403;
	public static final int INCLINE_CAT_4 = 5404;
	public static final int INCLINE_CAT_5 = 5405;
	public static final int INCLINE_CAT_6 = 5406;
	public static final int INCLINE_CAT_7 = 5407;
	public static final int INCLINE_CAT_8 = 5408;
	public static final int INCLINE_CAT_9 = 5409;
	public static final int INCLINE_CAT_10 = 5410;
	public static final int INCLINE_CAT_11 = 5411;
	public static final int INCLINE_CAT_12 = 5412;
	public static final int INCLINE_CAT_13 = 5413;
	public static final int INCLINE_CAT_14 = 5414;
	public static final int INCLINE_CAT_15 = 5415;
	public static final int INCLINE_CAT_16 = 5416;
	public static final int INCLINE_CAT_17 = 5417;
	public static final int INCLINE_CAT_18 = 5418;
	public static final int INCLINE_CAT_19 = 5419;
	public static final int INCLINE_CAT_20 = 5420;

	/**
	 * This base is also declared last; INCLINE_CAT_n is 5400 + n. These category codes are
	 * separate from the INCLINE_n step codes in the 1200 range.
	 */
	public static final int INCLINE_CATEGORY = 5400;

	// CALORIE CATEGORY
	public static final int CALORIE_CATEGORY = 5100;
	public static final int CALORIE_1 = 5101;
	public static final int CALORIE_2 = 5102;
	public static final int CALORIE_3 = 5103;
	public static final int CALORIE_4 = 5104;
	public static final int CALORIE_5 = 5105;
	public static final int CALORIE_6 = 5106;
	public static final int CALORIE_7 = 5107;
	public static final int CALORIE_8 = 5108;
	public static final int CALORIE_9 = 5109;
	public static final int CALORIE_10 = 5110;
	public static final int CALORIE_11 = 5111;
	public static final int CALORIE_12 = 5112;
	public static final int CALORIE_13 = 5113;
	public static final int CALORIE_14 = 5114;
	public static final int CALORIE_15 = 5115;
	public static final int CALORIE_16 = 5116;
	public static final int CALORIE_17 = 5117;
	public static final int CALORIE_18 = 5118;
	public static final int CALORIE_19 = 5119;
	public static final int CALORIE_20 = 5120;

	// BEEP
	public static final int MUTE = 202;
	/**
	 * This is a second, distinct code in the beep group and is not adjacent to MUTE at 202.
	 */
	public static final int MUTE_ALT = 130;

	// EQ
	public static final int EQ = 203;

	// NUMBER PAD KEYS
	public static final int NUMBER_PAD_0 = 300;
	/**
	 * Digit keys are 300 + digit, e.g. NUMBER_PAD_7 is 307. The symbol and confirm keys follow at
	 * 310 to 314.
	 */
	public static final int NUMBER_PAD_1 = 301;
	public static final int NUMBER_PAD_2 = 302;
	public static final int NUMBER_PAD_3 = 303;
	public static final int NUMBER_PAD_4 = 304;
	public static final int NUMBER_PAD_5 = 305;
	public static final int NUMBER_PAD_6 = 306;
	public static final int NUMBER_PAD_7 = 307;
	public static final int NUMBER_PAD_8 = 308;
	public static final int NUMBER_PAD_9 = 309;
	public static final int NUMBER_PAD_STAR = 310;
	public static final int NUMBER_PAD_PERIOD = 311;
	public static final int NUMBER_PAD_POUND = 312;
	public static final int NUMBER_PAD_OK = 313;
	public static final int NUMBER_PAD_ENTER = 314;


	// IFIT KEYS
	public static final int IFIT_CATEGORY = 9000;
	public static final int IFIT_MY_TRAINER = 9001;
	public static final int IFIT_MY_MAPS = 9002;
	public static final int IFIT_WORLD_TOUR = 9003;
	public static final int IFIT_EVENT_TRAINING = 9004;
	public static final int IFIT_COMPETE = 9005;
	/**
	 * The iFit codes are not contiguous. They run 9001 to 9007 and 9020 to 9026, and 9022 is
	 * declared here, out of numeric order. An iFit key cannot be found by adding an offset to
	 * IFIT_CATEGORY.
	 */
	public static final int IFIT_COMPETE_NEW = 9022;
	public static final int IFIT_SET_GOAL = 9006;
	public static final int IFIT_LOSE_WEIGHT = 9007;
	public static final int IFIT_MAP = 9020;
	public static final int IFIT_TRAIN = 9021;
	public static final int IFIT_TRACK = 9023;
	public static final int IFIT_GOAL = 9024;
	public static final int IFIT_VIDEO = 9025;
	public static final int IFIT_WEIGHT_LOSS = 9026;

	// All Terrain Settings
	public static final int ALL_TERRAIN_CATEGORY = 5900;
	/**
	 * ALL_TERRAIN_n is 5900 + n, so ALL_TERRAIN_20 is 5920.
	 */
	public static final int ALL_TERRAIN_1 = 5901;
	public static final int ALL_TERRAIN_2 = 5902;
	public static final int ALL_TERRAIN_3 = 5903;
	public static final int ALL_TERRAIN_4 = 5904;
	public static final int ALL_TERRAIN_5 = 5905;
	public static final int ALL_TERRAIN_6 = 5906;
	public static final int ALL_TERRAIN_7 = 5907;
	public static final int ALL_TERRAIN_8 = 5908;
	public static final int ALL_TERRAIN_9 = 5909;
	public static final int ALL_TERRAIN_10 = 5910;
	public static final int ALL_TERRAIN_11 = 5911;
	public static final int ALL_TERRAIN_12 = 5912;
	public static final int ALL_TERRAIN_13 = 5913;
	public static final int ALL_TERRAIN_14 = 5914;
	public static final int ALL_TERRAIN_15 = 5915;
	public static final int ALL_TERRAIN_16 = 5916;
	public static final int ALL_TERRAIN_17 = 5917;
	public static final int ALL_TERRAIN_18 = 5918;
	public static final int ALL_TERRAIN_19 = 5919;
	public static final int ALL_TERRAIN_20 = 5920;

	//EXTERNAL GEAR KEYCODES
	public static final int LEFT_EXTERNAL_GEAR_UP = 152;
	public static final int LEFT_EXTERNAL_GEAR_DOWN = 153;
}
