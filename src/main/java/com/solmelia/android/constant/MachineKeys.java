/*
 * Collects the integer key codes for the machine's buttons, sliders, workout categories and media
 * remotes as public constants. Each family sits in its own numeric band, and within a band a code
 * is a base plus an offset, so a level, slider position or category entry can be read back from
 * its code by simple arithmetic. A static block fills quickspeedKeys with the 1000–1014 and
 * 1100–1123 codes when the class is initialised. isQuickspeedKey tests a code against that list,
 * and getQuickspeedValue turns such a code back into its 1-based position within its range.
 * getKeyValue maps a code to a readable name through a switch on literal numbers and returns an
 * empty string when no case matches. The list and the switch repeat the numbers as literals
 * instead of naming the constants, so a value changed in one place has to be changed by hand in
 * the others to keep them in step.
 */
package com.solmelia.android.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Key code and category identifiers for machine controls.
 */
public class MachineKeys {
	// NAV BAR
	public static final int COOLDOWN = 5001;
	/**
	 * MANUAL_MODE and COOLDOWN take 5000 and 5001. That places them just below the 5100 calorie
	 * block, inside the thousands band used by the workout categories, without colliding with any
	 * category base. getKeyValue returns "MANUAL_MODE" and "COOLDOWN" for them.
	 */
	public static final int MANUAL_MODE = 5000;

	/**
	 * No other constant here uses -1. getKeyValue has no case for it and returns the empty string,
	 * and isQuickspeedKey returns false. getQuickspeedValue(-1) takes the lower branch and yields
	 * (-1 % 1000) + 1 = 0, because Java's remainder keeps the sign of the dividend.
	 */
	public static final int INVALID = -1;

	/**
	 * The four navigation keys run from 100 to 103 in a row and sit below the TV remote codes,
	 * which start at 120. getKeyValue names each of them, and the numbers 104 to 119 are not used
	 * by any constant in this class.
	 */
	public static final int NAV_BACK = 100;
	public static final int NAV_MENU = 101;
	public static final int NAV_HOME = 102;
	public static final int NAV_KEYPAD = 103;


	/**
	 * The fan commands take 50 to 54, and the pulsing levels below continue the same run up to 59,
	 * so the whole fan family fits in 50–59. getKeyValue has a case for each of these ten codes.
	 */
	public static final int FAN_UP = 50;
	public static final int FAN_DOWN = 51;
	public static final int FAN_OFF = 52;
	public static final int FAN_MANUAL = 53;
	public static final int FAN_AUTO = 54;

	//Fan Pulsing
	public static final int FAN_1 = 55;
	/**
	 * The pulsing levels follow FAN_n = 54 + n, so FAN_1 is 55 and FAN_5 is 59. A code can be
	 * turned back into its level by subtracting 54; for example, 57 - 54 = 3.
	 */
	public static final int FAN_2 = 56;
	public static final int FAN_3 = 57;
	public static final int FAN_4 = 58;
	public static final int FAN_5 = 59;

	// INCLINE
	public static final int INCLINE_UP = 5;
	/**
	 * INCLINE_UP (5) and INCLINE_DOWN (6) sit between the speed step keys (3, 4) and the
	 * resistance step keys (7, 8). Codes 1 through 8 therefore form one unbroken run of start,
	 * stop and step buttons, which getKeyValue handles in its first eight cases.
	 */
	public static final int INCLINE_DOWN = 6;

	/**
	 * Absolute incline levels follow INCLINE_n = 1230 + n, so INCLINE_1 is 1231 and INCLINE_12 is
	 * 1242. A code is turned back into a level by subtracting 1230.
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
	/**
	 * Each tenth level lands on a round number, for example INCLINE_10 at 1240, INCLINE_20 at 1250
	 * and INCLINE_40 at 1270. This gives a quick check that the rule 1230 + n still holds after an
	 * edit.
	 */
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
	/**
	 * INCLINE_50 at 1280 is the top of the incline band, and getKeyValue's last incline case is
	 * 1280. The band ends well below the resistance levels, which start at 1300.
	 */
	public static final int INCLINE_50 = 1280;
	/**
	 * INCLINE_0 at 1230 is the zero point of the incline range. It is declared after the positive
	 * levels, but declaration order has no effect on the values, since each one is a literal.
	 */
	public static final int INCLINE_0 = 1230;
	/**
	 * Negative levels count down from the zero point as 1230 - n, so INCLINE_NEG_1 is 1229.
	 * Together with the positive block, the codes 1200 to 1280 hold 81 levels with no unused
	 * number. Subtracting 1230 from any of them gives the signed level; for example, 1215 - 1230 =
	 * -15.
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
	/**
	 * INCLINE_NEG_10 is 1230 - 10 = 1220. Like the positive levels, each tenth negative level
	 * falls on a round number, so INCLINE_NEG_20 is 1210.
	 */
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
	/**
	 * INCLINE_NEG_30 at 1200 is the floor of the incline band and the first incline case in
	 * getKeyValue. The KPH quickspeed codes end at 1123, so 1124 to 1199 are not used by any
	 * constant in this class.
	 */
	public static final int INCLINE_NEG_30 = 1200;


	// quick speed keys
	public static final int QUICKSPEED_KPH_1 = 1100;

	// MYFIT KEYS
	public static final int MYFIT_TILT_FORWARD_KEYCODE = 400;
	/**
	 * The MYFIT keys fill 400 to 408 with no unused number. The tilt, uprights and memory keys
	 * take 400 to 404, and the user slots take the last four codes.
	 */
	public static final int MYFIT_TILT_BACK_KEYCODE = 401;
	public static final int MYFIT_UPRIGHTS_UP_KEYCODE = 402;
	public static final int MYFIT_UPRIGHTS_DOWN_KEYCODE = 403;
	public static final int MYFIT_MEMORY_KEYCODE = 404;
	/**
	 * User slots follow MYFIT_USER_n_KEYCODE = 404 + n, so slot 1 is 405 and slot 4 is 408.
	 * Subtracting 404 gives the slot number.
	 */
	public static final int MYFIT_USER_1_KEYCODE = 405;
	public static final int MYFIT_USER_2_KEYCODE = 406;
	public static final int MYFIT_USER_3_KEYCODE = 407;
	public static final int MYFIT_USER_4_KEYCODE = 408;

	// INTERVAL WORKOUT KEYS
	public static final int INTERVAL_WORKOUT_KEYCODE = 6100;
	/**
	 * Interval entries follow INTERVAL_n = 6100 + n, with INTERVAL_WORKOUT_KEYCODE itself at the
	 * base 6100, so INTERVAL_7 is 6107. The same base-plus-index layout, with twenty entries after
	 * the base, repeats in each workout and summary category block below.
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
	/**
	 * INTERVAL_20 at 6120 is the last interval entry. 6121 to 6199 are not used by any constant
	 * here before the endurance base at 6200.
	 */
	public static final int INTERVAL_20 = 6120;

	// ENDURANCE WORKOUT KEYS
	public static final int ENDURANCE_WORKOUT_KEYCODE = 6200;
	/**
	 * Endurance entries are 6200 + n, from ENDURANCE_CAT_1 at 6201 to ENDURANCE_CAT_20 at 6220.
	 * The base 6200 is ENDURANCE_WORKOUT_KEYCODE.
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
	 * Performance entries are 6300 + n, so PERFORMANCE_CAT_20 is 6320. That leaves 6321 to 6399
	 * free below NAV_RANDOM at 6400.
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
	 * Pulse entries are 5600 + n, so PULSE_1 is 5601 and PULSE_20 is 5620. PULSE_CATEGORY holds
	 * the base 5600, and subtracting it from an entry code gives the entry number.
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
	/**
	 * Distance entries are 5500 + n. They sit between the incline category at 5400 and the pulse
	 * category at 5600, so DISTANCE_CAT_12 is 5512.
	 */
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
	/**
	 * Intensity entries are 5200 + n and are declared before their base INTENSITY_CATEGORY. The
	 * order of declaration changes nothing, since each value is a literal.
	 */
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
	 * INTENSITY_CATEGORY is 5200, the base that the twenty entries above add their index to. For
	 * example, 5200 + 13 = 5213 is INTENSITY_13.
	 */
	public static final int INTENSITY_CATEGORY = 5200;

	// INCLINE CATEGORY
	public static final int INCLINE_CAT_1 = 5401;
	/**
	 * Incline category entries are 5400 + n and are separate from the absolute incline levels at
	 * 1230 + n. INCLINE_CAT_5 is 5405 while INCLINE_5 is 1235, and getKeyValue gives them
	 * different names.
	 */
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
	 * INCLINE_CATEGORY is the 5400 base of the entries just above it, declared after them.
	 */
	public static final int INCLINE_CATEGORY = 5400;

	// CALORIE CATEGORY
	public static final int CALORIE_CATEGORY = 5100;
	/**
	 * Calorie entries are 5100 + n. This is the lowest of the hundred-wide category blocks, which
	 * run through 5200, 5300 and onward up to 5900, and it sits just above MANUAL_MODE and
	 * COOLDOWN at 5000 and 5001.
	 */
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
	 * MUTE_ALT at 130 belongs with VOLUME_UP_ALT (128), VOLUME_DOWN_ALT (129) and TV_CH_RECALL
	 * (131). MUTE at 202 belongs with VOLUME_UP (200) and VOLUME_DOWN (201). getKeyValue returns a
	 * different name for each of the two mute codes.
	 */
	public static final int MUTE_ALT = 130;

	// EQ
	public static final int EQ = 203;

	// NUMBER PAD KEYS
	public static final int NUMBER_PAD_0 = 300;
	/**
	 * Digit keys follow NUMBER_PAD_n = 300 + n, so NUMBER_PAD_7 is 307 and subtracting 300 gives
	 * the digit. The symbol and confirm keys continue from 310 to 314.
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
	/**
	 * STAR, PERIOD, POUND, OK and ENTER take 310 to 314, right after the ten digits. A test that
	 * treats 300 to 309 as digits must stop at 309, or it would count these five keys as digits
	 * too.
	 */
	public static final int NUMBER_PAD_STAR = 310;
	public static final int NUMBER_PAD_PERIOD = 311;
	public static final int NUMBER_PAD_POUND = 312;
	public static final int NUMBER_PAD_OK = 313;
	public static final int NUMBER_PAD_ENTER = 314;


	// IFIT KEYS
	public static final int IFIT_CATEGORY = 9000;
	/**
	 * The IFIT entries build on IFIT_CATEGORY at 9000. The first group takes 9001 to 9007 and a
	 * second group takes 9020 to 9026, leaving 9008 to 9019 unused by any constant here.
	 */
	public static final int IFIT_MY_TRAINER = 9001;
	public static final int IFIT_MY_MAPS = 9002;
	public static final int IFIT_WORLD_TOUR = 9003;
	public static final int IFIT_EVENT_TRAINING = 9004;
	public static final int IFIT_COMPETE = 9005;
	/**
	 * IFIT_COMPETE_NEW is 9022, although it is declared between 9005 and 9006. By value it belongs
	 * to the second group, between IFIT_TRAIN (9021) and IFIT_TRACK (9023).
	 */
	public static final int IFIT_COMPETE_NEW = 9022;
	public static final int IFIT_SET_GOAL = 9006;
	public static final int IFIT_LOSE_WEIGHT = 9007;
	public static final int IFIT_MAP = 9020;
	public static final int IFIT_TRAIN = 9021;
	public static final int IFIT_TRACK = 9023;
	public static final int IFIT_GOAL = 9024;
	public static final int IFIT_VIDEO = 9025;
	/**
	 * IFIT_WEIGHT_LOSS at 9026 is the highest code declared in this class. getKeyValue's last case
	 * is also 9026.
	 */
	public static final int IFIT_WEIGHT_LOSS = 9026;

	// All Terrain Settings
	public static final int ALL_TERRAIN_CATEGORY = 5900;
	/**
	 * All-terrain entries are 5900 + n, with ALL_TERRAIN_CATEGORY at 5900. This is the highest of
	 * the hundred-wide category blocks in the 5000s.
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
	/**
	 * LEFT_EXTERNAL_GEAR_DOWN is 153, one above LEFT_EXTERNAL_GEAR_UP. With the right-hand gear
	 * keys at 150 and 151, the four gear keys fill 150 to 153, and getKeyValue names each of them.
	 */
	public static final int LEFT_EXTERNAL_GEAR_DOWN = 153;

    /**
     * RESISTANCE_UP and RESISTANCE_DOWN are the step keys 7 and 8. Their values have no arithmetic
     * link to the absolute RESISTANCE_n levels at 1300 + n or to the RESISTANCE_CAT entries at
     * 5800 + n further down.
     */
    public final static int RESISTANCE_UP = 7;
    public final static int RESISTANCE_DOWN = 8;

    /**
     * The right-hand gear keys take 150 and 151, below the left-hand pair at 152 and 153, even
     * though they are declared after them.
     */
    public static final int RIGHT_EXTERNAL_GEAR_UP = 150;
    public static final int RIGHT_EXTERNAL_GEAR_DOWN = 151;

    /**
     * Incline slider positions move in half steps, with code = 3060 + 2 × value. So
     * SLIDER_INC_NEG_30_0 is 3060 - 60 = 3000 and SLIDER_INC_12_5 is 3060 + 25 = 3085. The reverse
     * is value = (code - 3060) / 2.0, which gives 3085 → 12.5.
     */
    public static final int SLIDER_INC_NEG_30_0 = 3000;
    public static final int SLIDER_INC_NEG_29_5 = 3001;
    public static final int SLIDER_INC_NEG_29_0 = 3002;
    public static final int SLIDER_INC_NEG_28_5 = 3003;
    public static final int SLIDER_INC_NEG_28_0 = 3004;
    public static final int SLIDER_INC_NEG_27_5 = 3005;
    public static final int SLIDER_INC_NEG_27_0 = 3006;
    public static final int SLIDER_INC_NEG_26_5 = 3007;
    public static final int SLIDER_INC_NEG_26_0 = 3008;
    public static final int SLIDER_INC_NEG_25_5 = 3009;
    public static final int SLIDER_INC_NEG_25_0 = 3010;
    public static final int SLIDER_INC_NEG_24_5 = 3011;
    public static final int SLIDER_INC_NEG_24_0 = 3012;
    public static final int SLIDER_INC_NEG_23_5 = 3013;
    public static final int SLIDER_INC_NEG_23_0 = 3014;
    public static final int SLIDER_INC_NEG_22_5 = 3015;
    public static final int SLIDER_INC_NEG_22_0 = 3016;
    public static final int SLIDER_INC_NEG_21_5 = 3017;
    public static final int SLIDER_INC_NEG_21_0 = 3018;
    public static final int SLIDER_INC_NEG_20_5 = 3019;
    public static final int SLIDER_INC_NEG_20_0 = 3020;
    public static final int SLIDER_INC_NEG_19_5 = 3021;
    public static final int SLIDER_INC_NEG_19_0 = 3022;
    public static final int SLIDER_INC_NEG_18_5 = 3023;
    public static final int SLIDER_INC_NEG_18_0 = 3024;
    public static final int SLIDER_INC_NEG_17_5 = 3025;
    public static final int SLIDER_INC_NEG_17_0 = 3026;
    public static final int SLIDER_INC_NEG_16_5 = 3027;
    public static final int SLIDER_INC_NEG_16_0 = 3028;
    public static final int SLIDER_INC_NEG_15_5 = 3029;
    public static final int SLIDER_INC_NEG_15_0 = 3030;
    public static final int SLIDER_INC_NEG_14_5 = 3031;
    public static final int SLIDER_INC_NEG_14_0 = 3032;
    public static final int SLIDER_INC_NEG_13_5 = 3033;
    public static final int SLIDER_INC_NEG_13_0 = 3034;
    public static final int SLIDER_INC_NEG_12_5 = 3035;
    public static final int SLIDER_INC_NEG_12_0 = 3036;
    public static final int SLIDER_INC_NEG_11_5 = 3037;
    public static final int SLIDER_INC_NEG_11_0 = 3038;
    public static final int SLIDER_INC_NEG_10_5 = 3039;
    public static final int SLIDER_INC_NEG_10_0 = 3040;
    /**
     * This list jumps from SLIDER_INC_NEG_10_0 at 3040 to SLIDER_INC_NEG_8_5 at 3043. The two
     * positions in between, -9.5 and -9.0, are 3041 and 3042 and are declared later in the class,
     * so the codes still run without a break.
     */
    public static final int SLIDER_INC_NEG_8_5 = 3043;
    public static final int SLIDER_INC_NEG_8_0 = 3044;
    public static final int SLIDER_INC_NEG_7_5 = 3045;
    public static final int SLIDER_INC_NEG_7_0 = 3046;
    public static final int SLIDER_INC_NEG_6_5 = 3047;
    public static final int SLIDER_INC_NEG_6_0 = 3048;
    public static final int SLIDER_INC_NEG_5_5 = 3049;
    public static final int SLIDER_INC_NEG_5_0 = 3050;
    public static final int SLIDER_INC_NEG_4_5 = 3051;
    public static final int SLIDER_INC_NEG_4_0 = 3052;
    public static final int SLIDER_INC_NEG_3_5 = 3053;
    public static final int SLIDER_INC_NEG_3_0 = 3054;
    public static final int SLIDER_INC_NEG_2_5 = 3055;
    public static final int SLIDER_INC_NEG_2_0 = 3056;
    public static final int SLIDER_INC_NEG_1_5 = 3057;
    public static final int SLIDER_INC_NEG_1_0 = 3058;
    public static final int SLIDER_INC_NEG_0_5 = 3059;
    /**
     * SLIDER_INC_0_0 is the zero point at 3060. Each half step up or down moves the code by one,
     * so -0.5 is 3059 and 0.5 is 3061.
     */
    public static final int SLIDER_INC_0_0 = 3060;
    public static final int SLIDER_INC_0_5 = 3061;
    public static final int SLIDER_INC_1_0 = 3062;
    public static final int SLIDER_INC_1_5 = 3063;
    public static final int SLIDER_INC_2_0 = 3064;
    public static final int SLIDER_INC_2_5 = 3065;
    public static final int SLIDER_INC_3_0 = 3066;
    public static final int SLIDER_INC_3_5 = 3067;
    public static final int SLIDER_INC_4_0 = 3068;
    public static final int SLIDER_INC_4_5 = 3069;
    public static final int SLIDER_INC_5_0 = 3070;
    public static final int SLIDER_INC_5_5 = 3071;
    public static final int SLIDER_INC_6_0 = 3072;
    public static final int SLIDER_INC_6_5 = 3073;
    public static final int SLIDER_INC_7_0 = 3074;
    public static final int SLIDER_INC_7_5 = 3075;
    public static final int SLIDER_INC_8_0 = 3076;
    public static final int SLIDER_INC_8_5 = 3077;
    public static final int SLIDER_INC_9_0 = 3078;
    public static final int SLIDER_INC_9_5 = 3079;
    /**
     * SLIDER_INC_10_0 is 3080, which checks the rule: 3060 + 2 × 10 = 3080.
     */
    public static final int SLIDER_INC_10_0 = 3080;
    public static final int SLIDER_INC_10_5 = 3081;
    public static final int SLIDER_INC_11_0 = 3082;
    public static final int SLIDER_INC_11_5 = 3083;
    public static final int SLIDER_INC_12_0 = 3084;
    public static final int SLIDER_INC_12_5 = 3085;
    public static final int SLIDER_INC_13_0 = 3086;
    public static final int SLIDER_INC_13_5 = 3087;
    public static final int SLIDER_INC_14_0 = 3088;
    public static final int SLIDER_INC_14_5 = 3089;
    public static final int SLIDER_INC_15_0 = 3090;
    public static final int SLIDER_INC_15_5 = 3091;
    public static final int SLIDER_INC_16_0 = 3092;
    public static final int SLIDER_INC_16_5 = 3093;
    public static final int SLIDER_INC_17_0 = 3094;
    public static final int SLIDER_INC_17_5 = 3095;
    public static final int SLIDER_INC_18_0 = 3096;
    public static final int SLIDER_INC_18_5 = 3097;
    public static final int SLIDER_INC_19_0 = 3098;
    public static final int SLIDER_INC_19_5 = 3099;
    /**
     * SLIDER_INC_20_0 is 3100, so whole-number positions land on even codes and .5 positions on
     * odd codes throughout the band. For example, 20.5 is 3101.
     */
    public static final int SLIDER_INC_20_0 = 3100;
    public static final int SLIDER_INC_20_5 = 3101;
    public static final int SLIDER_INC_21_0 = 3102;
    public static final int SLIDER_INC_21_5 = 3103;
    public static final int SLIDER_INC_22_0 = 3104;
    public static final int SLIDER_INC_22_5 = 3105;
    public static final int SLIDER_INC_23_0 = 3106;
    public static final int SLIDER_INC_23_5 = 3107;
    public static final int SLIDER_INC_24_0 = 3108;
    public static final int SLIDER_INC_24_5 = 3109;
    public static final int SLIDER_INC_25_0 = 3110;
    public static final int SLIDER_INC_25_5 = 3111;
    public static final int SLIDER_INC_26_0 = 3112;
    public static final int SLIDER_INC_26_5 = 3113;
    public static final int SLIDER_INC_27_0 = 3114;
    public static final int SLIDER_INC_27_5 = 3115;
    public static final int SLIDER_INC_28_0 = 3116;
    public static final int SLIDER_INC_28_5 = 3117;
    public static final int SLIDER_INC_29_0 = 3118;
    public static final int SLIDER_INC_29_5 = 3119;
    public static final int SLIDER_INC_30_0 = 3120;
    public static final int SLIDER_INC_30_5 = 3121;
    public static final int SLIDER_INC_31_0 = 3122;
    public static final int SLIDER_INC_31_5 = 3123;
    public static final int SLIDER_INC_32_0 = 3124;
    public static final int SLIDER_INC_32_5 = 3125;
    public static final int SLIDER_INC_33_0 = 3126;
    public static final int SLIDER_INC_33_5 = 3127;
    public static final int SLIDER_INC_34_0 = 3128;
    public static final int SLIDER_INC_34_5 = 3129;
    public static final int SLIDER_INC_35_0 = 3130;
    public static final int SLIDER_INC_35_5 = 3131;
    public static final int SLIDER_INC_36_0 = 3132;
    public static final int SLIDER_INC_36_5 = 3133;
    public static final int SLIDER_INC_37_0 = 3134;
    public static final int SLIDER_INC_37_5 = 3135;
    public static final int SLIDER_INC_38_0 = 3136;
    public static final int SLIDER_INC_38_5 = 3137;
    public static final int SLIDER_INC_39_0 = 3138;
    public static final int SLIDER_INC_39_5 = 3139;
    public static final int SLIDER_INC_40_0 = 3140;
    public static final int SLIDER_INC_40_5 = 3141;
    public static final int SLIDER_INC_41_0 = 3142;
    public static final int SLIDER_INC_41_5 = 3143;
    public static final int SLIDER_INC_42_0 = 3144;
    public static final int SLIDER_INC_42_5 = 3145;
    public static final int SLIDER_INC_43_0 = 3146;
    public static final int SLIDER_INC_43_5 = 3147;
    public static final int SLIDER_INC_44_0 = 3148;
    public static final int SLIDER_INC_44_5 = 3149;
    public static final int SLIDER_INC_45_0 = 3150;
    public static final int SLIDER_INC_45_5 = 3151;
    public static final int SLIDER_INC_46_0 = 3152;
    public static final int SLIDER_INC_46_5 = 3153;
    public static final int SLIDER_INC_47_0 = 3154;
    public static final int SLIDER_INC_47_5 = 3155;
    public static final int SLIDER_INC_48_0 = 3156;
    public static final int SLIDER_INC_48_5 = 3157;
    public static final int SLIDER_INC_49_0 = 3158;
    public static final int SLIDER_INC_49_5 = 3159;
    /**
     * SLIDER_INC_50_0 at 3160 is the top of the incline slider range. The band 3000 to 3160
     * therefore holds 161 half-step positions from -30.0 to 50.0.
     */
    public static final int SLIDER_INC_50_0 = 3160;

    /**
     * Whole-number MPH quickspeed keys follow QUICKSPEED_MPH_n = 999 + n, so QUICKSPEED_MPH_1 is
     * 1000 and QUICKSPEED_MPH_15 is 1014. These fifteen codes are the ones the static block adds
     * to quickspeedKeys from the 1000 range.
     */
    public final static int QUICKSPEED_MPH_1 = 1000;
    public final static int QUICKSPEED_MPH_2 = 1001;
    public final static int QUICKSPEED_MPH_3 = 1002;
    public final static int QUICKSPEED_MPH_4 = 1003;
    public final static int QUICKSPEED_MPH_5 = 1004;
    public final static int QUICKSPEED_MPH_6 = 1005;
    public final static int QUICKSPEED_MPH_7 = 1006;
    public final static int QUICKSPEED_MPH_8 = 1007;
    public final static int QUICKSPEED_MPH_9 = 1008;
    public final static int QUICKSPEED_MPH_10 = 1009;
    public final static int QUICKSPEED_MPH_11 = 1010;
    public final static int QUICKSPEED_MPH_12 = 1011;
    public final static int QUICKSPEED_MPH_13 = 1012;
    public final static int QUICKSPEED_MPH_14 = 1013;
    /**
     * QUICKSPEED_MPH_15 at 1014 is the highest whole-number MPH code. getQuickspeedValue gives
     * (1014 % 1000) + 1 = 15 for it.
     */
    public final static int QUICKSPEED_MPH_15 = 1014;

    /**
     * Half-step MPH quickspeed keys take 1025 to 1039, with QUICKSPEED_MPH_x_5 = 1025 + x, so
     * QUICKSPEED_MPH_7_5 is 1032. None of these codes is in quickspeedKeys, so isQuickspeedKey
     * returns false for them, while getKeyValue still names them.
     */
    public final static int QUICKSPEED_MPH_0_5 = 1025;
    public final static int QUICKSPEED_MPH_1_5 = 1026;
    public final static int QUICKSPEED_MPH_2_5 = 1027;
    public final static int QUICKSPEED_MPH_3_5 = 1028;
    public final static int QUICKSPEED_MPH_4_5 = 1029;
    public final static int QUICKSPEED_MPH_5_5 = 1030;
    public final static int QUICKSPEED_MPH_6_5 = 1031;
    public final static int QUICKSPEED_MPH_7_5 = 1032;
    public final static int QUICKSPEED_MPH_8_5 = 1033;
    public final static int QUICKSPEED_MPH_9_5 = 1034;
    public final static int QUICKSPEED_MPH_10_5 = 1035;
    public final static int QUICKSPEED_MPH_11_5 = 1036;
    public final static int QUICKSPEED_MPH_12_5 = 1037;
    public final static int QUICKSPEED_MPH_13_5 = 1038;
    public final static int QUICKSPEED_MPH_14_5 = 1039;

    /**
     * KPH quickspeed keys follow QUICKSPEED_KPH_n = 1099 + n. They continue from QUICKSPEED_KPH_1
     * at 1100, declared near the top of the class, up to QUICKSPEED_KPH_24 at 1123. All
     * twenty-four are in quickspeedKeys and take the upper branch of getQuickspeedValue.
     */
    public final static int QUICKSPEED_KPH_2 = 1101;
    public final static int QUICKSPEED_KPH_3 = 1102;
    public final static int QUICKSPEED_KPH_4 = 1103;
    public final static int QUICKSPEED_KPH_5 = 1104;
    public final static int QUICKSPEED_KPH_6 = 1105;
    public final static int QUICKSPEED_KPH_7 = 1106;
    public final static int QUICKSPEED_KPH_8 = 1107;
    public final static int QUICKSPEED_KPH_9 = 1108;
    public final static int QUICKSPEED_KPH_10 = 1109;
    public final static int QUICKSPEED_KPH_11 = 1110;
    public final static int QUICKSPEED_KPH_12 = 1111;
    public final static int QUICKSPEED_KPH_13 = 1112;
    public final static int QUICKSPEED_KPH_14 = 1113;
    public final static int QUICKSPEED_KPH_15 = 1114;
    public final static int QUICKSPEED_KPH_16 = 1115;
    public final static int QUICKSPEED_KPH_17 = 1116;
    public final static int QUICKSPEED_KPH_18 = 1117;
    public final static int QUICKSPEED_KPH_19 = 1118;
    public final static int QUICKSPEED_KPH_20 = 1119;
    public final static int QUICKSPEED_KPH_21 = 1120;
    public final static int QUICKSPEED_KPH_22 = 1121;
    public final static int QUICKSPEED_KPH_23 = 1122;
    /**
     * QUICKSPEED_KPH_24 at 1123 is the last KPH quickspeed code. getQuickspeedValue returns (1123
     * % 1100) + 1 = 24 for it.
     */
    public final static int QUICKSPEED_KPH_24 = 1123;

    /**
     * Absolute resistance levels follow RESISTANCE_n = 1300 + n, starting from level 0. That gives
     * 41 codes from 1300 to 1340, and RESISTANCE_25 is 1325.
     */
    public final static int RESISTANCE_0 = 1300;
    public final static int RESISTANCE_1 = 1301;
    public final static int RESISTANCE_2 = 1302;
    public final static int RESISTANCE_3 = 1303;
    public final static int RESISTANCE_4 = 1304;
    public final static int RESISTANCE_5 = 1305;
    public final static int RESISTANCE_6 = 1306;
    public final static int RESISTANCE_7 = 1307;
    public final static int RESISTANCE_8 = 1308;
    public final static int RESISTANCE_9 = 1309;
    public final static int RESISTANCE_10 = 1310;
    public final static int RESISTANCE_11 = 1311;
    public final static int RESISTANCE_12 = 1312;
    public final static int RESISTANCE_13 = 1313;
    public final static int RESISTANCE_14 = 1314;
    public final static int RESISTANCE_15 = 1315;
    public final static int RESISTANCE_16 = 1316;
    public final static int RESISTANCE_17 = 1317;
    public final static int RESISTANCE_18 = 1318;
    public final static int RESISTANCE_19 = 1319;
    public final static int RESISTANCE_20 = 1320;
    public final static int RESISTANCE_21 = 1321;
    public final static int RESISTANCE_22 = 1322;
    public final static int RESISTANCE_23 = 1323;
    public final static int RESISTANCE_24 = 1324;
    public final static int RESISTANCE_25 = 1325;
    public final static int RESISTANCE_26 = 1326;
    public final static int RESISTANCE_27 = 1327;
    public final static int RESISTANCE_28 = 1328;
    public final static int RESISTANCE_29 = 1329;
    public final static int RESISTANCE_30 = 1330;
    public final static int RESISTANCE_31 = 1331;
    public final static int RESISTANCE_32 = 1332;
    public final static int RESISTANCE_33 = 1333;
    public final static int RESISTANCE_34 = 1334;
    public final static int RESISTANCE_35 = 1335;
    public final static int RESISTANCE_36 = 1336;
    public final static int RESISTANCE_37 = 1337;
    public final static int RESISTANCE_38 = 1338;
    public final static int RESISTANCE_39 = 1339;
    /**
     * RESISTANCE_40 at 1340 is the top resistance level. getKeyValue's resistance cases stop at
     * 1340, and the next case is 2000.
     */
    public final static int RESISTANCE_40 = 1340;

    /**
     * Resistance category entries are 5800 + n, so RESISTANCE_CAT_20 is 5820. Their base,
     * RESISTANCE_CATEGORY, is declared after them.
     */
    public final static int RESISTANCE_CAT_1 = 5801;
    public final static int RESISTANCE_CAT_2 = 5802;
    public final static int RESISTANCE_CAT_3 = 5803;
    public final static int RESISTANCE_CAT_4 = 5804;
    public final static int RESISTANCE_CAT_5 = 5805;
    public final static int RESISTANCE_CAT_6 = 5806;
    public final static int RESISTANCE_CAT_7 = 5807;
    public final static int RESISTANCE_CAT_8 = 5808;
    public final static int RESISTANCE_CAT_9 = 5809;
    public final static int RESISTANCE_CAT_10 = 5810;
    public final static int RESISTANCE_CAT_11 = 5811;
    public final static int RESISTANCE_CAT_12 = 5812;
    public final static int RESISTANCE_CAT_13 = 5813;
    public final static int RESISTANCE_CAT_14 = 5814;
    public final static int RESISTANCE_CAT_15 = 5815;
    public final static int RESISTANCE_CAT_16 = 5816;
    public final static int RESISTANCE_CAT_17 = 5817;
    public final static int RESISTANCE_CAT_18 = 5818;
    public final static int RESISTANCE_CAT_19 = 5819;
    public final static int RESISTANCE_CAT_20 = 5820;

    /**
     * RESISTANCE_CATEGORY is the 5800 base. It sits between RPM_CATEGORY at 5700 and
     * ALL_TERRAIN_CATEGORY at 5900.
     */
    public final static int RESISTANCE_CATEGORY = 5800;



    /**
     * RPM entries are 5700 + n, with the base RPM_CATEGORY at 5700, so RPM_10 is 5710.
     */
    public final static int RPM_CATEGORY = 5700;
    public final static int RPM_1 = 5701;
    public final static int RPM_2 = 5702;
    public final static int RPM_3 = 5703;
    public final static int RPM_4 = 5704;
    public final static int RPM_5 = 5705;
    public final static int RPM_6 = 5706;
    public final static int RPM_7 = 5707;
    public final static int RPM_8 = 5708;
    public final static int RPM_9 = 5709;
    public final static int RPM_10 = 5710;
    public final static int RPM_11 = 5711;
    public final static int RPM_12 = 5712;
    public final static int RPM_13 = 5713;
    public final static int RPM_14 = 5714;
    public final static int RPM_15 = 5715;
    public final static int RPM_16 = 5716;
    public final static int RPM_17 = 5717;
    public final static int RPM_18 = 5718;
    public final static int RPM_19 = 5719;
    public final static int RPM_20 = 5720;

	/**
	 * KPH slider codes start at 2500 for 0.0 and then jump straight to 1.0 at 2501. No codes exist
	 * for 0.1 to 0.9, so a value in that range has no slider constant.
	 */
	public static final int SLIDER_KPH_0_0 = 2500;
	/**
	 * From 1.0 upward, each tenth adds one: code = 2501 + (value - 1.0) × 10, so SLIDER_KPH_5_3 is
	 * 2501 + 43 = 2544. The reverse for codes from 2501 upward is 1.0 + (code - 2501) / 10.0,
	 * which gives 2544 → 5.3.
	 */
	public static final int SLIDER_KPH_1_0 = 2501;
	public static final int SLIDER_KPH_1_1 = 2502;
	public static final int SLIDER_KPH_1_2 = 2503;
	public static final int SLIDER_KPH_1_3 = 2504;
	public static final int SLIDER_KPH_1_4 = 2505;
	public static final int SLIDER_KPH_1_5 = 2506;
	public static final int SLIDER_KPH_1_6 = 2507;
	public static final int SLIDER_KPH_1_7 = 2508;
	public static final int SLIDER_KPH_1_8 = 2509;
	public static final int SLIDER_KPH_1_9 = 2510;
	/**
	 * SLIDER_KPH_2_0 is 2511, ten steps after 1.0, which checks the rule: 2501 + (2.0 - 1.0) × 10
	 * = 2511.
	 */
	public static final int SLIDER_KPH_2_0 = 2511;
	public static final int SLIDER_KPH_2_1 = 2512;
	public static final int SLIDER_KPH_2_2 = 2513;
	public static final int SLIDER_KPH_2_3 = 2514;
	public static final int SLIDER_KPH_2_4 = 2515;
	public static final int SLIDER_KPH_2_5 = 2516;
	public static final int SLIDER_KPH_2_6 = 2517;
	public static final int SLIDER_KPH_2_7 = 2518;
	public static final int SLIDER_KPH_2_8 = 2519;
	public static final int SLIDER_KPH_2_9 = 2520;
	public static final int SLIDER_KPH_3_0 = 2521;
	public static final int SLIDER_KPH_3_1 = 2522;
	public static final int SLIDER_KPH_3_2 = 2523;
	public static final int SLIDER_KPH_3_3 = 2524;
	public static final int SLIDER_KPH_3_4 = 2525;
	public static final int SLIDER_KPH_3_5 = 2526;
	public static final int SLIDER_KPH_3_6 = 2527;
	public static final int SLIDER_KPH_3_7 = 2528;
	public static final int SLIDER_KPH_3_8 = 2529;
	public static final int SLIDER_KPH_3_9 = 2530;
	public static final int SLIDER_KPH_4_0 = 2531;
	public static final int SLIDER_KPH_4_1 = 2532;
	public static final int SLIDER_KPH_4_2 = 2533;
	public static final int SLIDER_KPH_4_3 = 2534;
	public static final int SLIDER_KPH_4_4 = 2535;
	public static final int SLIDER_KPH_4_5 = 2536;
	public static final int SLIDER_KPH_4_6 = 2537;
	public static final int SLIDER_KPH_4_7 = 2538;
	public static final int SLIDER_KPH_4_8 = 2539;
	public static final int SLIDER_KPH_4_9 = 2540;
	public static final int SLIDER_KPH_5_0 = 2541;
	public static final int SLIDER_KPH_5_1 = 2542;
	public static final int SLIDER_KPH_5_2 = 2543;
	public static final int SLIDER_KPH_5_3 = 2544;
	public static final int SLIDER_KPH_5_4 = 2545;
	public static final int SLIDER_KPH_5_5 = 2546;
	public static final int SLIDER_KPH_5_6 = 2547;
	public static final int SLIDER_KPH_5_7 = 2548;
	public static final int SLIDER_KPH_5_8 = 2549;
	public static final int SLIDER_KPH_5_9 = 2550;
	public static final int SLIDER_KPH_6_0 = 2551;
	public static final int SLIDER_KPH_6_1 = 2552;
	public static final int SLIDER_KPH_6_2 = 2553;
	public static final int SLIDER_KPH_6_3 = 2554;
	public static final int SLIDER_KPH_6_4 = 2555;
	public static final int SLIDER_KPH_6_5 = 2556;
	public static final int SLIDER_KPH_6_6 = 2557;
	public static final int SLIDER_KPH_6_7 = 2558;
	public static final int SLIDER_KPH_6_8 = 2559;
	public static final int SLIDER_KPH_6_9 = 2560;
	public static final int SLIDER_KPH_7_0 = 2561;
	public static final int SLIDER_KPH_7_1 = 2562;
	public static final int SLIDER_KPH_7_2 = 2563;
	public static final int SLIDER_KPH_7_3 = 2564;
	public static final int SLIDER_KPH_7_4 = 2565;
	public static final int SLIDER_KPH_7_5 = 2566;
	public static final int SLIDER_KPH_7_6 = 2567;
	public static final int SLIDER_KPH_7_7 = 2568;
	/**
	 * This list continues at SLIDER_KPH_10_0 = 2591, right after SLIDER_KPH_7_7 at 2568. The
	 * values 7.8 to 9.9 (2569 to 2590) are declared much further down from the base 0x0a09, so the
	 * codes are still contiguous.
	 */
	public static final int SLIDER_KPH_10_0 = 2591;
	public static final int SLIDER_KPH_10_1 = 2592;
	public static final int SLIDER_KPH_10_2 = 2593;
	public static final int SLIDER_KPH_10_3 = 2594;
	public static final int SLIDER_KPH_10_4 = 2595;
	public static final int SLIDER_KPH_10_5 = 2596;
	public static final int SLIDER_KPH_10_6 = 2597;
	public static final int SLIDER_KPH_10_7 = 2598;
	public static final int SLIDER_KPH_10_8 = 2599;
	public static final int SLIDER_KPH_10_9 = 2600;
	public static final int SLIDER_KPH_11_0 = 2601;
	public static final int SLIDER_KPH_11_1 = 2602;
	public static final int SLIDER_KPH_11_2 = 2603;
	public static final int SLIDER_KPH_11_3 = 2604;
	public static final int SLIDER_KPH_11_4 = 2605;
	public static final int SLIDER_KPH_11_5 = 2606;
	public static final int SLIDER_KPH_11_6 = 2607;
	public static final int SLIDER_KPH_11_7 = 2608;
	public static final int SLIDER_KPH_11_8 = 2609;
	public static final int SLIDER_KPH_11_9 = 2610;
	public static final int SLIDER_KPH_12_0 = 2611;
	public static final int SLIDER_KPH_12_1 = 2612;
	public static final int SLIDER_KPH_12_2 = 2613;
	public static final int SLIDER_KPH_12_3 = 2614;
	public static final int SLIDER_KPH_12_4 = 2615;
	public static final int SLIDER_KPH_12_5 = 2616;
	public static final int SLIDER_KPH_12_6 = 2617;
	public static final int SLIDER_KPH_12_7 = 2618;
	public static final int SLIDER_KPH_12_8 = 2619;
	public static final int SLIDER_KPH_12_9 = 2620;
	public static final int SLIDER_KPH_13_0 = 2621;
	public static final int SLIDER_KPH_13_1 = 2622;
	public static final int SLIDER_KPH_13_2 = 2623;
	public static final int SLIDER_KPH_13_3 = 2624;
	public static final int SLIDER_KPH_13_4 = 2625;
	public static final int SLIDER_KPH_13_5 = 2626;
	public static final int SLIDER_KPH_13_6 = 2627;
	public static final int SLIDER_KPH_13_7 = 2628;
	public static final int SLIDER_KPH_13_8 = 2629;
	public static final int SLIDER_KPH_13_9 = 2630;
	public static final int SLIDER_KPH_14_0 = 2631;
	public static final int SLIDER_KPH_14_1 = 2632;
	public static final int SLIDER_KPH_14_2 = 2633;
	public static final int SLIDER_KPH_14_3 = 2634;
	public static final int SLIDER_KPH_14_4 = 2635;
	public static final int SLIDER_KPH_14_5 = 2636;
	public static final int SLIDER_KPH_14_6 = 2637;
	public static final int SLIDER_KPH_14_7 = 2638;
	public static final int SLIDER_KPH_14_8 = 2639;
	public static final int SLIDER_KPH_14_9 = 2640;
	public static final int SLIDER_KPH_15_0 = 2641;
	public static final int SLIDER_KPH_15_1 = 2642;
	public static final int SLIDER_KPH_15_2 = 2643;
	public static final int SLIDER_KPH_15_3 = 2644;
	public static final int SLIDER_KPH_15_4 = 2645;
	public static final int SLIDER_KPH_15_5 = 2646;
	public static final int SLIDER_KPH_15_6 = 2647;
	public static final int SLIDER_KPH_15_7 = 2648;
	public static final int SLIDER_KPH_15_8 = 2649;
	public static final int SLIDER_KPH_15_9 = 2650;
	public static final int SLIDER_KPH_16_0 = 2651;
	public static final int SLIDER_KPH_16_1 = 2652;
	public static final int SLIDER_KPH_16_2 = 2653;
	public static final int SLIDER_KPH_16_3 = 2654;
	public static final int SLIDER_KPH_16_4 = 2655;
	public static final int SLIDER_KPH_16_5 = 2656;
	public static final int SLIDER_KPH_16_6 = 2657;
	public static final int SLIDER_KPH_16_7 = 2658;
	public static final int SLIDER_KPH_16_8 = 2659;
	public static final int SLIDER_KPH_16_9 = 2660;
	public static final int SLIDER_KPH_17_0 = 2661;
	public static final int SLIDER_KPH_17_1 = 2662;
	public static final int SLIDER_KPH_17_2 = 2663;
	public static final int SLIDER_KPH_17_3 = 2664;
	public static final int SLIDER_KPH_17_4 = 2665;
	public static final int SLIDER_KPH_17_5 = 2666;
	public static final int SLIDER_KPH_17_6 = 2667;
	public static final int SLIDER_KPH_17_7 = 2668;
	public static final int SLIDER_KPH_17_8 = 2669;
	public static final int SLIDER_KPH_17_9 = 2670;
	public static final int SLIDER_KPH_18_0 = 2671;
	public static final int SLIDER_KPH_18_1 = 2672;
	public static final int SLIDER_KPH_18_2 = 2673;
	public static final int SLIDER_KPH_18_3 = 2674;
	public static final int SLIDER_KPH_18_4 = 2675;
	public static final int SLIDER_KPH_18_5 = 2676;
	public static final int SLIDER_KPH_18_6 = 2677;
	public static final int SLIDER_KPH_18_7 = 2678;
	public static final int SLIDER_KPH_18_8 = 2679;
	public static final int SLIDER_KPH_18_9 = 2680;
	public static final int SLIDER_KPH_19_0 = 2681;
	public static final int SLIDER_KPH_19_1 = 2682;
	public static final int SLIDER_KPH_19_2 = 2683;
	public static final int SLIDER_KPH_19_3 = 2684;
	public static final int SLIDER_KPH_19_4 = 2685;
	public static final int SLIDER_KPH_19_5 = 2686;
	public static final int SLIDER_KPH_19_6 = 2687;
	public static final int SLIDER_KPH_19_7 = 2688;
	public static final int SLIDER_KPH_19_8 = 2689;
	public static final int SLIDER_KPH_19_9 = 2690;
	/**
	 * SLIDER_KPH_20_0 is 2691, matching the rule: 2501 + (20.0 - 1.0) × 10 = 2691.
	 */
	public static final int SLIDER_KPH_20_0 = 2691;
	public static final int SLIDER_KPH_20_1 = 2692;
	public static final int SLIDER_KPH_20_2 = 2693;
	public static final int SLIDER_KPH_20_3 = 2694;
	public static final int SLIDER_KPH_20_4 = 2695;
	public static final int SLIDER_KPH_20_5 = 2696;
	public static final int SLIDER_KPH_20_6 = 2697;
	public static final int SLIDER_KPH_20_7 = 2698;
	public static final int SLIDER_KPH_20_8 = 2699;
	public static final int SLIDER_KPH_20_9 = 2700;
	public static final int SLIDER_KPH_21_0 = 2701;
	public static final int SLIDER_KPH_21_1 = 2702;
	public static final int SLIDER_KPH_21_2 = 2703;
	public static final int SLIDER_KPH_21_3 = 2704;
	public static final int SLIDER_KPH_21_4 = 2705;
	public static final int SLIDER_KPH_21_5 = 2706;
	public static final int SLIDER_KPH_21_6 = 2707;
	public static final int SLIDER_KPH_21_7 = 2708;
	public static final int SLIDER_KPH_21_8 = 2709;
	public static final int SLIDER_KPH_21_9 = 2710;
	public static final int SLIDER_KPH_22_0 = 2711;
	public static final int SLIDER_KPH_22_1 = 2712;
	public static final int SLIDER_KPH_22_2 = 2713;
	public static final int SLIDER_KPH_22_3 = 2714;
	public static final int SLIDER_KPH_22_4 = 2715;
	public static final int SLIDER_KPH_22_5 = 2716;
	public static final int SLIDER_KPH_22_6 = 2717;
	public static final int SLIDER_KPH_22_7 = 2718;
	public static final int SLIDER_KPH_22_8 = 2719;
	public static final int SLIDER_KPH_22_9 = 2720;
	public static final int SLIDER_KPH_23_0 = 2721;
	public static final int SLIDER_KPH_23_1 = 2722;
	public static final int SLIDER_KPH_23_2 = 2723;
	public static final int SLIDER_KPH_23_3 = 2724;
	public static final int SLIDER_KPH_23_4 = 2725;
	public static final int SLIDER_KPH_23_5 = 2726;
	public static final int SLIDER_KPH_23_6 = 2727;
	public static final int SLIDER_KPH_23_7 = 2728;
	public static final int SLIDER_KPH_23_8 = 2729;
	public static final int SLIDER_KPH_23_9 = 2730;
	public static final int SLIDER_KPH_24_0 = 2731;
	public static final int SLIDER_KPH_24_1 = 2732;
	public static final int SLIDER_KPH_24_2 = 2733;
	public static final int SLIDER_KPH_24_3 = 2734;
	public static final int SLIDER_KPH_24_4 = 2735;
	public static final int SLIDER_KPH_24_5 = 2736;
	public static final int SLIDER_KPH_24_6 = 2737;
	public static final int SLIDER_KPH_24_7 = 2738;
	public static final int SLIDER_KPH_24_8 = 2739;
	public static final int SLIDER_KPH_24_9 = 2740;
	public static final int SLIDER_KPH_25_0 = 2741;
	public static final int SLIDER_KPH_25_1 = 2742;
	public static final int SLIDER_KPH_25_2 = 2743;
	public static final int SLIDER_KPH_25_3 = 2744;
	public static final int SLIDER_KPH_25_4 = 2745;
	public static final int SLIDER_KPH_25_5 = 2746;
	public static final int SLIDER_KPH_25_6 = 2747;
	public static final int SLIDER_KPH_25_7 = 2748;
	public static final int SLIDER_KPH_25_8 = 2749;
	public static final int SLIDER_KPH_25_9 = 2750;
	public static final int SLIDER_KPH_26_0 = 2751;
	public static final int SLIDER_KPH_26_1 = 2752;
	public static final int SLIDER_KPH_26_2 = 2753;
	public static final int SLIDER_KPH_26_3 = 2754;
	public static final int SLIDER_KPH_26_4 = 2755;
	public static final int SLIDER_KPH_26_5 = 2756;
	public static final int SLIDER_KPH_26_6 = 2757;
	public static final int SLIDER_KPH_26_7 = 2758;
	public static final int SLIDER_KPH_26_8 = 2759;
	public static final int SLIDER_KPH_26_9 = 2760;
	public static final int SLIDER_KPH_27_0 = 2761;
	public static final int SLIDER_KPH_27_1 = 2762;
	public static final int SLIDER_KPH_27_2 = 2763;
	public static final int SLIDER_KPH_27_3 = 2764;
	public static final int SLIDER_KPH_27_4 = 2765;
	public static final int SLIDER_KPH_27_5 = 2766;
	public static final int SLIDER_KPH_27_6 = 2767;
	public static final int SLIDER_KPH_27_7 = 2768;
	public static final int SLIDER_KPH_27_8 = 2769;
	public static final int SLIDER_KPH_27_9 = 2770;
	public static final int SLIDER_KPH_28_0 = 2771;
	public static final int SLIDER_KPH_28_1 = 2772;
	public static final int SLIDER_KPH_28_2 = 2773;
	public static final int SLIDER_KPH_28_3 = 2774;
	public static final int SLIDER_KPH_28_4 = 2775;
	public static final int SLIDER_KPH_28_5 = 2776;
	public static final int SLIDER_KPH_28_6 = 2777;
	public static final int SLIDER_KPH_28_7 = 2778;
	public static final int SLIDER_KPH_28_8 = 2779;
	public static final int SLIDER_KPH_28_9 = 2780;
	public static final int SLIDER_KPH_29_0 = 2781;
	public static final int SLIDER_KPH_29_1 = 2782;
	public static final int SLIDER_KPH_29_2 = 2783;
	public static final int SLIDER_KPH_29_3 = 2784;
	public static final int SLIDER_KPH_29_4 = 2785;
	public static final int SLIDER_KPH_29_5 = 2786;
	public static final int SLIDER_KPH_29_6 = 2787;
	public static final int SLIDER_KPH_29_7 = 2788;
	public static final int SLIDER_KPH_29_8 = 2789;
	public static final int SLIDER_KPH_29_9 = 2790;
	public static final int SLIDER_KPH_30_0 = 2791;
	public static final int SLIDER_KPH_30_1 = 2792;
	public static final int SLIDER_KPH_30_2 = 2793;
	public static final int SLIDER_KPH_30_3 = 2794;
	public static final int SLIDER_KPH_30_4 = 2795;
	public static final int SLIDER_KPH_30_5 = 2796;
	public static final int SLIDER_KPH_30_6 = 2797;
	public static final int SLIDER_KPH_30_7 = 2798;
	public static final int SLIDER_KPH_30_8 = 2799;
	public static final int SLIDER_KPH_30_9 = 2800;
	public static final int SLIDER_KPH_31_0 = 2801;
	public static final int SLIDER_KPH_31_1 = 2802;
	public static final int SLIDER_KPH_31_2 = 2803;
	public static final int SLIDER_KPH_31_3 = 2804;
	public static final int SLIDER_KPH_31_4 = 2805;
	public static final int SLIDER_KPH_31_5 = 2806;
	public static final int SLIDER_KPH_31_6 = 2807;
	public static final int SLIDER_KPH_31_7 = 2808;
	public static final int SLIDER_KPH_31_8 = 2809;
	public static final int SLIDER_KPH_31_9 = 2810;
	/**
	 * SLIDER_KPH_32_0 at 2811 is the highest KPH slider code, 2501 + 310. The band 2500 to 2811
	 * holds 312 positions in all.
	 */
	public static final int SLIDER_KPH_32_0 = 2811;
	/**
	 * SLIDER_INC_NEG_9_5 and SLIDER_INC_NEG_9_0 belong to the incline slider band at 3060 + 2 ×
	 * value. -9.5 gives 3060 - 19 = 3041 and -9.0 gives 3042, filling the place between -10.0 and
	 * -8.5 in the incline slider list.
	 */
	public static final int SLIDER_INC_NEG_9_5 = 3041;
	public static final int SLIDER_INC_NEG_9_0 = 3042;


    // --- Normal Buttons ---

    public static final int STOP_KEY = 0x0001;
    /**
     * The start, stop and speed step keys are written as hex literals from 0x0001 to 0x0004, which
     * are simply 1 to 4. These match the first four cases in getKeyValue.
     */
    public static final int START = 0x0002;
    public static final int SPEED_UP = 0x0003;
    public static final int SPEED_DOWN = 0x0004;
    /**
     * SOURCE_SELECT is 0xCC, which is 204. It is the last code of the 200 to 204 block formed with
     * VOLUME_UP (0xC8 = 200), VOLUME_DOWN (201), MUTE (202) and EQ (203).
     */
    public static final int SOURCE_SELECT = 0xCC;   // TV Key

    // --- Media Controller ---
    public static final int TV_POWER_ON = 0x78;
    /**
     * The TV remote keys run from 0x78 to 0x7F, which is 120 to 127 in decimal. These are the
     * values getKeyValue matches in its TV remote cases.
     */
    public static final int TV_CHANNEL_UP = 0x79;
    public static final int TV_CHANNEL_DOWN = 0x7A;
    public static final int TV_PREVIOUS = 0x7B;
    public static final int TV_MENU = 0x7C;
    public static final int TV_SOURCE = 0x7D;
    public static final int TV_SEEK = 0x7E;
    public static final int TV_CLOSED_CAPTIONS = 0x7F;

    /**
     * VOLUME_UP and VOLUME_DOWN are 0xC8 and 0xC9, which is 200 and 201. They sit just below MUTE
     * at 202.
     */
    public static final int VOLUME_UP = 0xC8;
    public static final int VOLUME_DOWN = 0xC9;
    /**
     * The alternate volume keys are 0x80 and 0x81, which is 128 and 129. With MUTE_ALT (130) and
     * TV_CH_RECALL (0x83 = 131), they carry on directly from the TV block that ends at 127.
     */
    public static final int VOLUME_UP_ALT = 0x80;
    public static final int VOLUME_DOWN_ALT = 0x81;

    /**
     * TV_CH_RECALL is 0x83, which is 131, the highest of the remote codes below the gear keys at
     * 150.
     */
    public static final int TV_CH_RECALL = 0x83;

    //---Speed Summary Bar---
    public static final int SPEED_1 = 0x14B5;
    /**
     * Speed summary entries are written in hex but follow the decimal rule SPEED_n = 5300 + n,
     * since 0x14B5 is 5301 and 0x14C8 is 5320. getKeyValue matches them as 5301 to 5320.
     */
    public static final int SPEED_2 = 0x14B6;
    public static final int SPEED_3 = 0x14B7;
    public static final int SPEED_4 = 0x14B8;
    public static final int SPEED_5 = 0x14B9;
    public static final int SPEED_6 = 0x14BA;
    public static final int SPEED_7 = 0x14BB;
    public static final int SPEED_8 = 0x14BC;
    public static final int SPEED_9 = 0x14BD;
    public static final int SPEED_10 = 0x14BE;
    public static final int SPEED_11 = 0x14BF;
    public static final int SPEED_12 = 0x14C0;
    public static final int SPEED_13 = 0x14C1;
    public static final int SPEED_14 = 0x14C2;
    public static final int SPEED_15 = 0x14C3;
    public static final int SPEED_16 = 0x14C4;
    public static final int SPEED_17 = 0x14C5;
    public static final int SPEED_18 = 0x14C6;
    public static final int SPEED_19 = 0x14C7;
    public static final int SPEED_20 = 0x14C8;

    /**
     * SPEED_CATEGORY is 0x14B4, which is 5300. That places it between INTENSITY_CATEGORY at 5200
     * and INCLINE_CATEGORY at 5400, in the same hundred-wide layout as the other categories.
     */
    public static final int SPEED_CATEGORY = 0x14B4;

    // --- Speed Sliders ---
    public static final int SLIDER_MPH_0_0 = 0x07d0;
    /**
     * MPH slider codes are SLIDER_MPH_0_0 (0x07d0, which is 2000) plus an offset. The first step
     * jumps from 0.0 to 0.5, and after that each tenth adds one, so for values from 0.5 upward,
     * code = 2001 + (value - 0.5) × 10. Because the base is itself a constant, each sum is still a
     * compile-time constant and could serve as a case label.
     */
    public static final int SLIDER_MPH_0_5 = SLIDER_MPH_0_0 + 1;
    /**
     * 0.6 sits at offset 2, which is 2002. No codes exist for 0.1 to 0.4, so the band has 197
     * positions rather than 201.
     */
    public static final int SLIDER_MPH_0_6 = SLIDER_MPH_0_0 + 2;
    public static final int SLIDER_MPH_0_7 = SLIDER_MPH_0_0 + 3;
    public static final int SLIDER_MPH_0_8 = SLIDER_MPH_0_0 + 4;
    public static final int SLIDER_MPH_0_9 = SLIDER_MPH_0_0 + 5;

    /**
     * 1.0 sits at offset 6, which is 2006, by the rule 2001 + (1.0 - 0.5) × 10.
     */
    public static final int SLIDER_MPH_1_0 = SLIDER_MPH_0_0 + 6;
    public static final int SLIDER_MPH_1_1 = SLIDER_MPH_0_0 + 7;
    public static final int SLIDER_MPH_1_2 = SLIDER_MPH_0_0 + 8;
    public static final int SLIDER_MPH_1_3 = SLIDER_MPH_0_0 + 9;
    public static final int SLIDER_MPH_1_4 = SLIDER_MPH_0_0 + 10;
    public static final int SLIDER_MPH_1_5 = SLIDER_MPH_0_0 + 11;
    public static final int SLIDER_MPH_1_6 = SLIDER_MPH_0_0 + 12;
    public static final int SLIDER_MPH_1_7 = SLIDER_MPH_0_0 + 13;
    public static final int SLIDER_MPH_1_8 = SLIDER_MPH_0_0 + 14;
    public static final int SLIDER_MPH_1_9 = SLIDER_MPH_0_0 + 15;

    public static final int SLIDER_MPH_2_0 = SLIDER_MPH_0_0 + 16;
    public static final int SLIDER_MPH_2_1 = SLIDER_MPH_0_0 + 17;
    public static final int SLIDER_MPH_2_2 = SLIDER_MPH_0_0 + 18;
    public static final int SLIDER_MPH_2_3 = SLIDER_MPH_0_0 + 19;
    public static final int SLIDER_MPH_2_4 = SLIDER_MPH_0_0 + 20;
    public static final int SLIDER_MPH_2_5 = SLIDER_MPH_0_0 + 21;
    public static final int SLIDER_MPH_2_6 = SLIDER_MPH_0_0 + 22;
    public static final int SLIDER_MPH_2_7 = SLIDER_MPH_0_0 + 23;
    public static final int SLIDER_MPH_2_8 = SLIDER_MPH_0_0 + 24;
    public static final int SLIDER_MPH_2_9 = SLIDER_MPH_0_0 + 25;

    public static final int SLIDER_MPH_3_0 = SLIDER_MPH_0_0 + 26;
    public static final int SLIDER_MPH_3_1 = SLIDER_MPH_0_0 + 27;
    public static final int SLIDER_MPH_3_2 = SLIDER_MPH_0_0 + 28;
    public static final int SLIDER_MPH_3_3 = SLIDER_MPH_0_0 + 29;
    public static final int SLIDER_MPH_3_4 = SLIDER_MPH_0_0 + 30;
    public static final int SLIDER_MPH_3_5 = SLIDER_MPH_0_0 + 31;
    public static final int SLIDER_MPH_3_6 = SLIDER_MPH_0_0 + 32;
    public static final int SLIDER_MPH_3_7 = SLIDER_MPH_0_0 + 33;
    public static final int SLIDER_MPH_3_8 = SLIDER_MPH_0_0 + 34;
    public static final int SLIDER_MPH_3_9 = SLIDER_MPH_0_0 + 35;

    public static final int SLIDER_MPH_4_0 = SLIDER_MPH_0_0 + 36;
    public static final int SLIDER_MPH_4_1 = SLIDER_MPH_0_0 + 37;
    public static final int SLIDER_MPH_4_2 = SLIDER_MPH_0_0 + 38;
    public static final int SLIDER_MPH_4_3 = SLIDER_MPH_0_0 + 39;
    public static final int SLIDER_MPH_4_4 = SLIDER_MPH_0_0 + 40;
    public static final int SLIDER_MPH_4_5 = SLIDER_MPH_0_0 + 41;
    public static final int SLIDER_MPH_4_6 = SLIDER_MPH_0_0 + 42;
    public static final int SLIDER_MPH_4_7 = SLIDER_MPH_0_0 + 43;
    public static final int SLIDER_MPH_4_8 = SLIDER_MPH_0_0 + 44;
    public static final int SLIDER_MPH_4_9 = SLIDER_MPH_0_0 + 45;

    public static final int SLIDER_MPH_5_0 = SLIDER_MPH_0_0 + 46;
    public static final int SLIDER_MPH_5_1 = SLIDER_MPH_0_0 + 47;
    public static final int SLIDER_MPH_5_2 = SLIDER_MPH_0_0 + 48;
    public static final int SLIDER_MPH_5_3 = SLIDER_MPH_0_0 + 49;
    public static final int SLIDER_MPH_5_4 = SLIDER_MPH_0_0 + 50;
    public static final int SLIDER_MPH_5_5 = SLIDER_MPH_0_0 + 51;
    public static final int SLIDER_MPH_5_6 = SLIDER_MPH_0_0 + 52;
    public static final int SLIDER_MPH_5_7 = SLIDER_MPH_0_0 + 53;
    public static final int SLIDER_MPH_5_8 = SLIDER_MPH_0_0 + 54;
    public static final int SLIDER_MPH_5_9 = SLIDER_MPH_0_0 + 55;

    public static final int SLIDER_MPH_6_0 = SLIDER_MPH_0_0 + 56;
    public static final int SLIDER_MPH_6_1 = SLIDER_MPH_0_0 + 57;
    public static final int SLIDER_MPH_6_2 = SLIDER_MPH_0_0 + 58;
    public static final int SLIDER_MPH_6_3 = SLIDER_MPH_0_0 + 59;
    public static final int SLIDER_MPH_6_4 = SLIDER_MPH_0_0 + 60;
    public static final int SLIDER_MPH_6_5 = SLIDER_MPH_0_0 + 61;
    public static final int SLIDER_MPH_6_6 = SLIDER_MPH_0_0 + 62;
    public static final int SLIDER_MPH_6_7 = SLIDER_MPH_0_0 + 63;
    public static final int SLIDER_MPH_6_8 = SLIDER_MPH_0_0 + 64;
    public static final int SLIDER_MPH_6_9 = SLIDER_MPH_0_0 + 65;

    public static final int SLIDER_MPH_7_0 = SLIDER_MPH_0_0 + 66;
    public static final int SLIDER_MPH_7_1 = SLIDER_MPH_0_0 + 67;
    public static final int SLIDER_MPH_7_2 = SLIDER_MPH_0_0 + 68;
    public static final int SLIDER_MPH_7_3 = SLIDER_MPH_0_0 + 69;
    public static final int SLIDER_MPH_7_4 = SLIDER_MPH_0_0 + 70;
    public static final int SLIDER_MPH_7_5 = SLIDER_MPH_0_0 + 71;
    public static final int SLIDER_MPH_7_6 = SLIDER_MPH_0_0 + 72;
    public static final int SLIDER_MPH_7_7 = SLIDER_MPH_0_0 + 73;
    public static final int SLIDER_MPH_7_8 = SLIDER_MPH_0_0 + 74;
    public static final int SLIDER_MPH_7_9 = SLIDER_MPH_0_0 + 75;

    public static final int SLIDER_MPH_8_0 = SLIDER_MPH_0_0 + 76;
    public static final int SLIDER_MPH_8_1 = SLIDER_MPH_0_0 + 77;
    public static final int SLIDER_MPH_8_2 = SLIDER_MPH_0_0 + 78;
    public static final int SLIDER_MPH_8_3 = SLIDER_MPH_0_0 + 79;
    public static final int SLIDER_MPH_8_4 = SLIDER_MPH_0_0 + 80;
    public static final int SLIDER_MPH_8_5 = SLIDER_MPH_0_0 + 81;
    public static final int SLIDER_MPH_8_6 = SLIDER_MPH_0_0 + 82;
    public static final int SLIDER_MPH_8_7 = SLIDER_MPH_0_0 + 83;
    public static final int SLIDER_MPH_8_8 = SLIDER_MPH_0_0 + 84;
    public static final int SLIDER_MPH_8_9 = SLIDER_MPH_0_0 + 85;

    public static final int SLIDER_MPH_9_0 = SLIDER_MPH_0_0 + 86;
    public static final int SLIDER_MPH_9_1 = SLIDER_MPH_0_0 + 87;
    public static final int SLIDER_MPH_9_2 = SLIDER_MPH_0_0 + 88;
    public static final int SLIDER_MPH_9_3 = SLIDER_MPH_0_0 + 89;
    public static final int SLIDER_MPH_9_4 = SLIDER_MPH_0_0 + 90;
    public static final int SLIDER_MPH_9_5 = SLIDER_MPH_0_0 + 91;
    public static final int SLIDER_MPH_9_6 = SLIDER_MPH_0_0 + 92;
    public static final int SLIDER_MPH_9_7 = SLIDER_MPH_0_0 + 93;
    public static final int SLIDER_MPH_9_8 = SLIDER_MPH_0_0 + 94;
    public static final int SLIDER_MPH_9_9 = SLIDER_MPH_0_0 + 95;

    /**
     * 10.0 sits at offset 96, so SLIDER_MPH_10_0 is 2096. The reverse, 0.5 + (2096 - 2001) / 10.0,
     * gives 10.0.
     */
    public static final int SLIDER_MPH_10_0 = SLIDER_MPH_0_0 + 96;
    public static final int SLIDER_MPH_10_1 = SLIDER_MPH_0_0 + 97;
    public static final int SLIDER_MPH_10_2 = SLIDER_MPH_0_0 + 98;
    public static final int SLIDER_MPH_10_3 = SLIDER_MPH_0_0 + 99;
    public static final int SLIDER_MPH_10_4 = SLIDER_MPH_0_0 + 100;
    public static final int SLIDER_MPH_10_5 = SLIDER_MPH_0_0 + 101;
    public static final int SLIDER_MPH_10_6 = SLIDER_MPH_0_0 + 102;
    public static final int SLIDER_MPH_10_7 = SLIDER_MPH_0_0 + 103;
    public static final int SLIDER_MPH_10_8 = SLIDER_MPH_0_0 + 104;
    public static final int SLIDER_MPH_10_9 = SLIDER_MPH_0_0 + 105;

    public static final int SLIDER_MPH_11_0 = SLIDER_MPH_0_0 + 106;
    public static final int SLIDER_MPH_11_1 = SLIDER_MPH_0_0 + 107;
    public static final int SLIDER_MPH_11_2 = SLIDER_MPH_0_0 + 108;
    public static final int SLIDER_MPH_11_3 = SLIDER_MPH_0_0 + 109;
    public static final int SLIDER_MPH_11_4 = SLIDER_MPH_0_0 + 110;
    public static final int SLIDER_MPH_11_5 = SLIDER_MPH_0_0 + 111;
    public static final int SLIDER_MPH_11_6 = SLIDER_MPH_0_0 + 112;
    public static final int SLIDER_MPH_11_7 = SLIDER_MPH_0_0 + 113;
    public static final int SLIDER_MPH_11_8 = SLIDER_MPH_0_0 + 114;
    public static final int SLIDER_MPH_11_9 = SLIDER_MPH_0_0 + 115;

    public static final int SLIDER_MPH_12_0 = SLIDER_MPH_0_0 + 116;
    public static final int SLIDER_MPH_12_1 = SLIDER_MPH_0_0 + 117;
    public static final int SLIDER_MPH_12_2 = SLIDER_MPH_0_0 + 118;
    public static final int SLIDER_MPH_12_3 = SLIDER_MPH_0_0 + 119;
    public static final int SLIDER_MPH_12_4 = SLIDER_MPH_0_0 + 120;
    public static final int SLIDER_MPH_12_5 = SLIDER_MPH_0_0 + 121;
    public static final int SLIDER_MPH_12_6 = SLIDER_MPH_0_0 + 122;
    public static final int SLIDER_MPH_12_7 = SLIDER_MPH_0_0 + 123;
    public static final int SLIDER_MPH_12_8 = SLIDER_MPH_0_0 + 124;
    public static final int SLIDER_MPH_12_9 = SLIDER_MPH_0_0 + 125;

    public static final int SLIDER_MPH_13_0 = SLIDER_MPH_0_0 + 126;
    public static final int SLIDER_MPH_13_1 = SLIDER_MPH_0_0 + 127;
    public static final int SLIDER_MPH_13_2 = SLIDER_MPH_0_0 + 128;
    public static final int SLIDER_MPH_13_3 = SLIDER_MPH_0_0 + 129;
    public static final int SLIDER_MPH_13_4 = SLIDER_MPH_0_0 + 130;
    public static final int SLIDER_MPH_13_5 = SLIDER_MPH_0_0 + 131;
    public static final int SLIDER_MPH_13_6 = SLIDER_MPH_0_0 + 132;
    public static final int SLIDER_MPH_13_7 = SLIDER_MPH_0_0 + 133;
    public static final int SLIDER_MPH_13_8 = SLIDER_MPH_0_0 + 134;
    public static final int SLIDER_MPH_13_9 = SLIDER_MPH_0_0 + 135;

    public static final int SLIDER_MPH_14_0 = SLIDER_MPH_0_0 + 136;
    public static final int SLIDER_MPH_14_1 = SLIDER_MPH_0_0 + 137;
    public static final int SLIDER_MPH_14_2 = SLIDER_MPH_0_0 + 138;
    public static final int SLIDER_MPH_14_3 = SLIDER_MPH_0_0 + 139;
    public static final int SLIDER_MPH_14_4 = SLIDER_MPH_0_0 + 140;
    public static final int SLIDER_MPH_14_5 = SLIDER_MPH_0_0 + 141;
    public static final int SLIDER_MPH_14_6 = SLIDER_MPH_0_0 + 142;
    public static final int SLIDER_MPH_14_7 = SLIDER_MPH_0_0 + 143;
    public static final int SLIDER_MPH_14_8 = SLIDER_MPH_0_0 + 144;
    public static final int SLIDER_MPH_14_9 = SLIDER_MPH_0_0 + 145;

    public static final int SLIDER_MPH_15_0 = SLIDER_MPH_0_0 + 146;
    public static final int SLIDER_MPH_15_1 = SLIDER_MPH_0_0 + 147;
    public static final int SLIDER_MPH_15_2 = SLIDER_MPH_0_0 + 148;
    public static final int SLIDER_MPH_15_3 = SLIDER_MPH_0_0 + 149;
    public static final int SLIDER_MPH_15_4 = SLIDER_MPH_0_0 + 150;
    public static final int SLIDER_MPH_15_5 = SLIDER_MPH_0_0 + 151;
    public static final int SLIDER_MPH_15_6 = SLIDER_MPH_0_0 + 152;
    public static final int SLIDER_MPH_15_7 = SLIDER_MPH_0_0 + 153;
    public static final int SLIDER_MPH_15_8 = SLIDER_MPH_0_0 + 154;
    public static final int SLIDER_MPH_15_9 = SLIDER_MPH_0_0 + 155;

    public static final int SLIDER_MPH_16_0 = SLIDER_MPH_0_0 + 156;
    public static final int SLIDER_MPH_16_1 = SLIDER_MPH_0_0 + 157;
    public static final int SLIDER_MPH_16_2 = SLIDER_MPH_0_0 + 158;
    public static final int SLIDER_MPH_16_3 = SLIDER_MPH_0_0 + 159;
    public static final int SLIDER_MPH_16_4 = SLIDER_MPH_0_0 + 160;
    public static final int SLIDER_MPH_16_5 = SLIDER_MPH_0_0 + 161;
    public static final int SLIDER_MPH_16_6 = SLIDER_MPH_0_0 + 162;
    public static final int SLIDER_MPH_16_7 = SLIDER_MPH_0_0 + 163;
    public static final int SLIDER_MPH_16_8 = SLIDER_MPH_0_0 + 164;
    public static final int SLIDER_MPH_16_9 = SLIDER_MPH_0_0 + 165;

    public static final int SLIDER_MPH_17_0 = SLIDER_MPH_0_0 + 166;
    public static final int SLIDER_MPH_17_1 = SLIDER_MPH_0_0 + 167;
    public static final int SLIDER_MPH_17_2 = SLIDER_MPH_0_0 + 168;
    public static final int SLIDER_MPH_17_3 = SLIDER_MPH_0_0 + 169;
    public static final int SLIDER_MPH_17_4 = SLIDER_MPH_0_0 + 170;
    public static final int SLIDER_MPH_17_5 = SLIDER_MPH_0_0 + 171;
    public static final int SLIDER_MPH_17_6 = SLIDER_MPH_0_0 + 172;
    public static final int SLIDER_MPH_17_7 = SLIDER_MPH_0_0 + 173;
    public static final int SLIDER_MPH_17_8 = SLIDER_MPH_0_0 + 174;
    public static final int SLIDER_MPH_17_9 = SLIDER_MPH_0_0 + 175;

    public static final int SLIDER_MPH_18_0 = SLIDER_MPH_0_0 + 176;
    public static final int SLIDER_MPH_18_1 = SLIDER_MPH_0_0 + 177;
    public static final int SLIDER_MPH_18_2 = SLIDER_MPH_0_0 + 178;
    public static final int SLIDER_MPH_18_3 = SLIDER_MPH_0_0 + 179;
    public static final int SLIDER_MPH_18_4 = SLIDER_MPH_0_0 + 180;
    public static final int SLIDER_MPH_18_5 = SLIDER_MPH_0_0 + 181;
    public static final int SLIDER_MPH_18_6 = SLIDER_MPH_0_0 + 182;
    public static final int SLIDER_MPH_18_7 = SLIDER_MPH_0_0 + 183;
    public static final int SLIDER_MPH_18_8 = SLIDER_MPH_0_0 + 184;
    public static final int SLIDER_MPH_18_9 = SLIDER_MPH_0_0 + 185;

    public static final int SLIDER_MPH_19_0 = SLIDER_MPH_0_0 + 186;
    public static final int SLIDER_MPH_19_1 = SLIDER_MPH_0_0 + 187;
    public static final int SLIDER_MPH_19_2 = SLIDER_MPH_0_0 + 188;
    public static final int SLIDER_MPH_19_3 = SLIDER_MPH_0_0 + 189;
    public static final int SLIDER_MPH_19_4 = SLIDER_MPH_0_0 + 190;
    public static final int SLIDER_MPH_19_5 = SLIDER_MPH_0_0 + 191;
    public static final int SLIDER_MPH_19_6 = SLIDER_MPH_0_0 + 192;
    public static final int SLIDER_MPH_19_7 = SLIDER_MPH_0_0 + 193;
    public static final int SLIDER_MPH_19_8 = SLIDER_MPH_0_0 + 194;
    public static final int SLIDER_MPH_19_9 = SLIDER_MPH_0_0 + 195;

    /**
     * SLIDER_MPH_20_0 at offset 196 (2196) is the top of the MPH slider band, which runs from 2000
     * to 2196. The KPH band starts well above it, at 2500.
     */
    public static final int SLIDER_MPH_20_0 = SLIDER_MPH_0_0 + 196;

    /**
     * SLIDER_KPH_7_8 is 0x0a09, which is 2569. This places the 7.8 to 9.9 entries exactly between
     * SLIDER_KPH_7_7 (2568) and SLIDER_KPH_10_0 (2591), and it agrees with the rule 2501 + (7.8 -
     * 1.0) × 10 = 2569.
     */
    public static final int SLIDER_KPH_7_8 = 0x0a09;
    public static final int SLIDER_KPH_7_9 = SLIDER_KPH_7_8 + 1;

    /**
     * 8.0 is two tenths above 7.8, so SLIDER_KPH_8_0 is 2569 + 2 = 2571.
     */
    public static final int SLIDER_KPH_8_0 = SLIDER_KPH_7_8 + 2;
    public static final int SLIDER_KPH_8_1 = SLIDER_KPH_7_8 + 3;
    public static final int SLIDER_KPH_8_2 = SLIDER_KPH_7_8 + 4;
    public static final int SLIDER_KPH_8_3 = SLIDER_KPH_7_8 + 5;
    public static final int SLIDER_KPH_8_4 = SLIDER_KPH_7_8 + 6;
    public static final int SLIDER_KPH_8_5 = SLIDER_KPH_7_8 + 7;
    public static final int SLIDER_KPH_8_6 = SLIDER_KPH_7_8 + 8;
    public static final int SLIDER_KPH_8_7 = SLIDER_KPH_7_8 + 9;
    public static final int SLIDER_KPH_8_8 = SLIDER_KPH_7_8 + 10;
    public static final int SLIDER_KPH_8_9 = SLIDER_KPH_7_8 + 11;

    /**
     * 9.0 sits at offset 12, which is 2581. 9.9 sits at offset 21, which is 2590, one below
     * SLIDER_KPH_10_0 at 2591.
     */
    public static final int SLIDER_KPH_9_0 = SLIDER_KPH_7_8 + 12;
    public static final int SLIDER_KPH_9_1 = SLIDER_KPH_7_8 + 13;
    public static final int SLIDER_KPH_9_2 = SLIDER_KPH_7_8 + 14;
    public static final int SLIDER_KPH_9_3 = SLIDER_KPH_7_8 + 15;
    public static final int SLIDER_KPH_9_4 = SLIDER_KPH_7_8 + 16;
    public static final int SLIDER_KPH_9_5 = SLIDER_KPH_7_8 + 17;
    public static final int SLIDER_KPH_9_6 = SLIDER_KPH_7_8 + 18;
    public static final int SLIDER_KPH_9_7 = SLIDER_KPH_7_8 + 19;
    public static final int SLIDER_KPH_9_8 = SLIDER_KPH_7_8 + 20;
    public static final int SLIDER_KPH_9_9 = SLIDER_KPH_7_8 + 21;

    /**
     * USER_DEFINED_WORKOUT_KEYCODE is 0x1770, which is 6000. It is the base of the user-defined
     * workout block, just below INTERVAL_WORKOUT_KEYCODE at 6100.
     */
    public static final int USER_DEFINED_WORKOUT_KEYCODE = 0x1770;

    /**
     * User workout slots follow 6000 + n, written in hex: 0x1771 is 6001 and 0x177A is 6010, so
     * slot 10 is USER_DEFINED_WORKOUT_10_KEYCODE.
     */
    public static final int USER_DEFINED_WORKOUT_1_KEYCODE = 0x1771;
    public static final int USER_DEFINED_WORKOUT_2_KEYCODE = 0x1772;
    public static final int USER_DEFINED_WORKOUT_3_KEYCODE = 0x1773;
    public static final int USER_DEFINED_WORKOUT_4_KEYCODE = 0x1774;
    public static final int USER_DEFINED_WORKOUT_5_KEYCODE = 0x1775;
    public static final int USER_DEFINED_WORKOUT_6_KEYCODE = 0x1776;
    public static final int USER_DEFINED_WORKOUT_7_KEYCODE = 0x1777;
    public static final int USER_DEFINED_WORKOUT_8_KEYCODE = 0x1778;
    public static final int USER_DEFINED_WORKOUT_9_KEYCODE = 0x1779;
    public static final int USER_DEFINED_WORKOUT_10_KEYCODE = 0x177A;
    public static final int USER_DEFINED_WORKOUT_11_KEYCODE = 0x177B;
    public static final int USER_DEFINED_WORKOUT_12_KEYCODE = 0x177C;
    public static final int USER_DEFINED_WORKOUT_13_KEYCODE = 0x177D;
    public static final int USER_DEFINED_WORKOUT_14_KEYCODE = 0x177E;
    public static final int USER_DEFINED_WORKOUT_15_KEYCODE = 0x177F;
    public static final int USER_DEFINED_WORKOUT_16_KEYCODE = 0x1780;
    public static final int USER_DEFINED_WORKOUT_17_KEYCODE = 0x1781;
    public static final int USER_DEFINED_WORKOUT_18_KEYCODE = 0x1782;
    public static final int USER_DEFINED_WORKOUT_19_KEYCODE = 0x1783;
    /**
     * Slot 20 is 0x1784, which is 6020, the last user workout code. getKeyValue matches it as
     * 6020.
     */
    public static final int USER_DEFINED_WORKOUT_20_KEYCODE = 0x1784;

    /**
     * Holds the boxed codes that count as quickspeed keys. The list is created here, and the
     * static block below fills it, because Java runs static initialisers in textual order.
     * isQuickspeedKey answers from whatever this list holds at the time of the call.
     */
    public static List<Integer> quickspeedKeys = new ArrayList<>();

    // Quickspeed keycodes, from the 1100 range and the 1000 range
    static {
        // The literals repeat the quickspeed constants. 1100 to 1123 are QUICKSPEED_KPH_1 to
        // QUICKSPEED_KPH_24, and 1000 to 1014 are QUICKSPEED_MPH_1 to QUICKSPEED_MPH_15, 39 codes
        // in all. The half-step MPH codes 1025 to 1039 are not listed, and changing a quickspeed
        // constant does not change this array.
        int[] keyCodes = {1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107, 1108, 1109, 1110, 1111, 1112, 1113, 1114, 1115,
                1116, 1117, 1118, 1119, 1120, 1121, 1122, 1123, 1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008,
                1009, 1010, 1011, 1012, 1013, 1014};
        // The loop copies the array in order, so the list holds the KPH codes first and then the
        // MPH codes. The order matters only to code that iterates the list, not to contains.
        for (int i = 0; i < keyCodes.length; i++) {
            // Integer.valueOf boxes each int before it is stored, since a List<Integer> holds
            // objects, not primitives.
            quickspeedKeys.add(Integer.valueOf(keyCodes[i]));
        }
    }

    /**
     * Returns whether or not the given keycode is one of the quickspeed keys
     */
    public static boolean isQuickspeedKey(int keyCode) {
        // The int is boxed to an Integer, and contains compares with equals, so a match is by
        // numeric value. The list is scanned from the start, with at most 39 comparisons while it
        // holds the static contents. For example, 1105 gives true and 1030 gives false.
        return quickspeedKeys.contains(keyCode);
    }

    /**
     * Returns the speed value assigned to any given quickspeed key.
     * There are multiple quickspeed keycode ranges in use in different places.
     */
    public static int getQuickspeedValue(int keyCode) {
        // The test at 1100 decides which range the code is read in. Codes from 1100 upward are
        // read as KPH quickspeed keys, and anything lower as an MPH key from the 1000 range. The
        // method does not call isQuickspeedKey itself, so a caller is expected to pass only codes
        // that pass that test.
        if (keyCode >= 1100) {
            // KPH codes give their 1-based position: 1100 gives 0 + 1 = 1, 1105 gives 6 and 1123
            // gives 24. The result equals the n in QUICKSPEED_KPH_n.
            return (keyCode % 1100) + 1;
        } else {
            // MPH codes from the 1000 range give their position the same way: 1000 gives 1, 1004
            // gives 5 and 1014 gives 15. The result equals the n in QUICKSPEED_MPH_n.
            return (keyCode % 1000) + 1;
        }
    }


    // Maps a numeric key code to its key name; unknown codes give an empty string.
    public static String getKeyValue(int key) {
        // keyValue starts as the empty string, which is what the method returns when no case below
        // matches.
        String keyValue = "";
        // The switch compares against literal numbers rather than the named constants. If a
        // constant is renumbered, its old case stays in place until the matching label here is
        // edited too. Java rejects two case labels with the same value, so each code maps to
        // exactly one name.
        switch (key) {
            // Codes 1 to 8 are the start, stop and step keys. Their constants are written in hex
            // for 1 to 4 and in decimal for 5 to 8.
            case 1:
                keyValue = "STOP_KEY";
                break;
            case 2:
                keyValue = "START";
                break;
            case 3:
                keyValue = "SPEED_UP";
                break;
            case 4:
                keyValue = "SPEED_DOWN";
                break;
            case 5:
                keyValue = "INCLINE_UP";
                break;
            case 6:
                keyValue = "INCLINE_DOWN";
                break;
            case 7:
                keyValue = "RESISTANCE_UP";
                break;
            case 8:
                keyValue = "RESISTANCE_DOWN";
                break;
                
            // Cases 50 to 59 cover the five fan commands and the five pulsing levels, which
            // together fill the fan band with no unused number.
            case 50:
                keyValue = "FAN_UP";
                break;
                
            case 51:
                keyValue = "FAN_DOWN";
                break;
                
            case 52:
                keyValue = "FAN_OFF";
                break;
                
            case 53:
                keyValue = "FAN_MANUAL";
                break;
                
            case 54:
                keyValue = "FAN_AUTO";
                break;
                
            case 55:
                keyValue = "FAN_1";
                break;
                
            case 56:
                keyValue = "FAN_2";
                break;
                
            case 57:
                keyValue = "FAN_3";
                break;
                
            case 58:
                keyValue = "FAN_4";
                break;
                
            case 59:
                keyValue = "FAN_5";
                break;
                

        	// Cases 100 to 103 are the four navigation keys.
        	case 100:
                keyValue = "NAV_BACK";
                break;
            case 101:
                keyValue = "NAV_MENU";
                break;
            case 102:
                keyValue = "NAV_HOME";
                break;
            case 103:
                keyValue = "NAV_KEYPAD";
                break;
            

        	//TV Remote Key Code meanings
        	case 120:
                // Cases 120 to 127 match the TV constants declared in hex as 0x78 to 0x7F.
                keyValue = "TV_POWER_ON";
                break;
            case 121:
                keyValue = "TV_CHANNEL_UP";
                break;
            case 122:
                keyValue = "TV_CHANNEL_DOWN";
                break;
            case 123:
                keyValue = "TV_PREVIOUS";
                break;
            case 124:
                keyValue = "TV_MENU";
                break;
            case 125:
                keyValue = "TV_SOURCE";
                break;
            case 126:
                keyValue = "TV_SEEK";
                break;
            
            case 127:
                keyValue = "TV_CLOSED_CAPTIONS";
                break;
                
            // Cases 128 to 131 are the alternate volume, alternate mute and channel-recall keys,
            // declared as 0x80, 0x81, 130 and 0x83.
            case 128:
                keyValue = "VOLUME_UP_ALT";
                break;
            case 129:
                keyValue = "VOLUME_DOWN_ALT";
                break;
            case 130:
                keyValue = "MUTE_ALT";
                break;
            case 131:
                keyValue = "TV_CH_RECALL";
                break;
                
            // Cases 150 to 153 are the right and left external gear keys, with the right pair
            // first by value.
            case 150:
                keyValue = "RIGHT_EXTERNAL_GEAR_UP";
                break;
                
            case 151:
                keyValue = "RIGHT_EXTERNAL_GEAR_DOWN";
               break;
               
            case 152:
                keyValue = "LEFT_EXTERNAL_GEAR_UP";
                break;
                
            case 153:
                keyValue = "LEFT_EXTERNAL_GEAR_DOWN";
                break;
                
               //Audio Remote Key Code meanings
            case 200:
                // Cases 200 to 204 match the audio constants declared as 0xC8 to 0xCC. MUTE here
                // is 202, distinct from MUTE_ALT at 130.
                keyValue = "VOLUME_UP";
                break;
            case 201:
                keyValue = "VOLUME_DOWN";
                break;
            case 202:
                keyValue = "MUTE";
                break;
            case 203:
                keyValue = "EQ";
                break;
            case 204:
                keyValue = "SOURCE_SELECT";
                break;
                
            // Cases 300 to 314 are the number pad: the digits 0 to 9 first, then the five symbol
            // and confirm keys.
            case 300:
            	keyValue = "NUMBER_PAD_0";
            	break;
            case 301:
            	keyValue = "NUMBER_PAD_1";
            	break;
            case 302:
            	keyValue = "NUMBER_PAD_2";
            	break;
            case 303:
            	keyValue = "NUMBER_PAD_3";
            	break;
            case 304:
            	keyValue = "NUMBER_PAD_4";
            	break;
            case 305:
            	keyValue = "NUMBER_PAD_5";
            	break;
            case 306:
            	keyValue = "NUMBER_PAD_6";
            	break;
            case 307:
            	keyValue = "NUMBER_PAD_7";
            	break;
            case 308:
            	keyValue = "NUMBER_PAD_8";
            	break;
            case 309:
            	keyValue = "NUMBER_PAD_9";
            	break;
            case 310:
            	keyValue = "NUMBER_PAD_STAR";
            	break;
            case 311:
            	keyValue = "NUMBER_PAD_PERIOD";
            	break;
            case 312:
            	keyValue = "NUMBER_PAD_POUND";
            	break;
            case 313:
            	keyValue = "NUMBER_PAD_OK";
            	break;
            case 314:
            	keyValue = "NUMBER_PAD_ENTER";
            	break;
            // Cases 400 to 408 are the MYFIT tilt, uprights, memory and user-slot keys.
            case 400:
            	keyValue = "MYFIT_TILT_FORWARD_KEYCODE";
            	break;
            case 401:
            	keyValue = "MYFIT_TILT_BACK_KEYCODE";
            	break;
            case 402:
            	keyValue = "MYFIT_UPRIGHTS_UP_KEYCODE";
            	break;
            case 403:
            	keyValue = "MYFIT_UPRIGHTS_DOWN_KEYCODE";
            	break;
            case 404:
            	keyValue = "MYFIT_MEMORY_KEYCODE";
            	break;
            case 405:
            	keyValue = "MYFIT_USER_1_KEYCODE";
            	break;
            case 406:
            	keyValue = "MYFIT_USER_2_KEYCODE";
            	break;
            case 407:
            	keyValue = "MYFIT_USER_3_KEYCODE";
            	break;
            case 408:
            	keyValue = "MYFIT_USER_4_KEYCODE";
            	break;
            // Cases 1000 to 1014 name the whole-number MPH quickspeed keys, the same codes the
            // static block adds to quickspeedKeys.
            case 1000:
	            keyValue = "QUICKSPEED_MPH_1";
	            break;
	        case 1001:
	            keyValue = "QUICKSPEED_MPH_2";
	            break;
	        case 1002:
	            keyValue = "QUICKSPEED_MPH_3";
	            break;
	        case 1003:
	            keyValue = "QUICKSPEED_MPH_4";
	            break;
	        case 1004:
	            keyValue = "QUICKSPEED_MPH_5";
	            break;
	        case 1005:
	            keyValue = "QUICKSPEED_MPH_6";
	            break;
	        case 1006:
	            keyValue = "QUICKSPEED_MPH_7";
	            break;
	        case 1007:
	            keyValue = "QUICKSPEED_MPH_8";
	            break;
	        case 1008:
	            keyValue = "QUICKSPEED_MPH_9";
	            break;
	        case 1009:
	            keyValue = "QUICKSPEED_MPH_10";
	            break;
	        case 1010:
	            keyValue = "QUICKSPEED_MPH_11";
	            break;
	        case 1011:
	            keyValue = "QUICKSPEED_MPH_12";
	            break;
	        case 1012:
	            keyValue = "QUICKSPEED_MPH_13";
	            break;
	        case 1013:
	            keyValue = "QUICKSPEED_MPH_14";
	            break;
	        case 1014:
	            keyValue = "QUICKSPEED_MPH_15";
	            break;
	        // Cases 1025 to 1039 name the half-step MPH quickspeed keys, which getKeyValue
	        // recognises even though isQuickspeedKey does not.
	        case 1025:
	            keyValue = "QUICKSPEED_MPH_0_5";
	            break;
	        case 1026:
	            keyValue = "QUICKSPEED_MPH_1_5";
	            break;
	        case 1027:
	            keyValue = "QUICKSPEED_MPH_2_5";
	            break;
	        case 1028:
	            keyValue = "QUICKSPEED_MPH_3_5";
	            break;
	        case 1029:
	            keyValue = "QUICKSPEED_MPH_4_5";
	            break;
	        case 1030:
	            keyValue = "QUICKSPEED_MPH_5_5";
	            break;
	        case 1031:
	            keyValue = "QUICKSPEED_MPH_6_5";
	            break;
	        case 1032:
	            keyValue = "QUICKSPEED_MPH_7_5";
	            break;
	        case 1033:
	            keyValue = "QUICKSPEED_MPH_8_5";
	            break;
	        case 1034:
	            keyValue = "QUICKSPEED_MPH_9_5";
	            break;
	        case 1035:
	            keyValue = "QUICKSPEED_MPH_10_5";
	            break;
	        case 1036:
	            keyValue = "QUICKSPEED_MPH_11_5";
	            break;
	        case 1037:
	            keyValue = "QUICKSPEED_MPH_12_5";
	            break;
	        case 1038:
	            keyValue = "QUICKSPEED_MPH_13_5";
	            break;
	        case 1039:
	            keyValue = "QUICKSPEED_MPH_14_5";
	            break;
	        // Cases 1100 to 1123 name the KPH quickspeed keys, which are the first 24 entries of
	        // quickspeedKeys.
	        case 1100:
	            keyValue = "QUICKSPEED_KPH_1";
	            break;
	        case 1101:
	            keyValue = "QUICKSPEED_KPH_2";
	            break;
	        case 1102:
	            keyValue = "QUICKSPEED_KPH_3";
	            break;
	        case 1103:
	            keyValue = "QUICKSPEED_KPH_4";
	            break;
	        case 1104:
	            keyValue = "QUICKSPEED_KPH_5";
	            break;
	        case 1105:
	            keyValue = "QUICKSPEED_KPH_6";
	            break;
	        case 1106:
	            keyValue = "QUICKSPEED_KPH_7";
	            break;
	        case 1107:
	            keyValue = "QUICKSPEED_KPH_8";
	            break;
	        case 1108:
	            keyValue = "QUICKSPEED_KPH_9";
	            break;
	        case 1109:
	            keyValue = "QUICKSPEED_KPH_10";
	            break;
	        case 1110:
	            keyValue = "QUICKSPEED_KPH_11";
	            break;
	        case 1111:
	            keyValue = "QUICKSPEED_KPH_12";
	            break;
	        case 1112:
	            keyValue = "QUICKSPEED_KPH_13";
	            break;
	        case 1113:
	            keyValue = "QUICKSPEED_KPH_14";
	            break;
	        case 1114:
	            keyValue = "QUICKSPEED_KPH_15";
	            break;
	        case 1115:
	            keyValue = "QUICKSPEED_KPH_16";
	            break;
	        case 1116:
	            keyValue = "QUICKSPEED_KPH_17";
	            break;
	        case 1117:
	            keyValue = "QUICKSPEED_KPH_18";
	            break;
	        case 1118:
	            keyValue = "QUICKSPEED_KPH_19";
	            break;
	        case 1119:
	            keyValue = "QUICKSPEED_KPH_20";
	            break;
	        case 1120:
	            keyValue = "QUICKSPEED_KPH_21";
	            break;
	        case 1121:
	            keyValue = "QUICKSPEED_KPH_22";
	            break;
	        case 1122:
	            keyValue = "QUICKSPEED_KPH_23";
	            break;
	        case 1123:
	            keyValue = "QUICKSPEED_KPH_24";
	            break;
	            
	        // Cases 1200 to 1280 name the incline levels, from -30 at 1200, through 0 at 1230, up
	        // to 50 at 1280.
	        case 1200:
	        	keyValue = "INCLINE_NEG_30";
	        	break;
	        case 1201:
	        	keyValue = "INCLINE_NEG_29";
	        	break;
	        case 1202:
	        	keyValue = "INCLINE_NEG_28";
	        	break;
	        case 1203:
	        	keyValue = "INCLINE_NEG_27";
	        	break;
	        case 1204:
	        	keyValue = "INCLINE_NEG_26";
	        	break;
	        case 1205:
	        	keyValue = "INCLINE_NEG_25";
	        	break;
	        case 1206:
	        	keyValue = "INCLINE_NEG_24";
	        	break;
	        case 1207:
	        	keyValue = "INCLINE_NEG_23";
	        	break;
	        case 1208:
	        	keyValue = "INCLINE_NEG_22";
	        	break;
	        case 1209:
	        	keyValue = "INCLINE_NEG_21";
	        	break;
	        case 1210:
	        	keyValue = "INCLINE_NEG_20";
	        	break;
	        case 1211:
	        	keyValue = "INCLINE_NEG_19";
	        	break;
	        case 1212:
	        	keyValue = "INCLINE_NEG_18";
	        	break;
	        case 1213:
	        	keyValue = "INCLINE_NEG_17";
	        	break;
	        case 1214:
	        	keyValue = "INCLINE_NEG_16";
	        	break;
	        case 1215:
	        	keyValue = "INCLINE_NEG_15";
	        	break;
	        case 1216:
	        	keyValue = "INCLINE_NEG_14";
	        	break;
	        case 1217:
	        	keyValue = "INCLINE_NEG_13";
	        	break;
	        case 1218:
	        	keyValue = "INCLINE_NEG_12";
	        	break;
	        case 1219:
	        	keyValue = "INCLINE_NEG_11";
	        	break;
	        case 1220:
	        	keyValue = "INCLINE_NEG_10";
	        	break;
	        case 1221:
	        	keyValue = "INCLINE_NEG_9";
	        	break;
	        case 1222:
	        	keyValue = "INCLINE_NEG_8";
	        	break;
	        case 1223:
	        	keyValue = "INCLINE_NEG_7";
	        	break;
	        case 1224:
	        	keyValue = "INCLINE_NEG_6";
	        	break;
	        case 1225:
	        	keyValue = "INCLINE_NEG_5";
	        	break;
	        case 1226:
	        	keyValue = "INCLINE_NEG_4";
	        	break;
	        case 1227:
	        	keyValue = "INCLINE_NEG_3";
	        	break;
	        case 1228:
	        	keyValue = "INCLINE_NEG_2";
	        	break;
	        case 1229:
	        	keyValue = "INCLINE_NEG_1";
	        	break;
	        // 1230 is the zero incline, the point from which the negative and positive names count
	        // away.
	        case 1230:
	        	keyValue = "INCLINE_0";
	        	break;
	        case 1231:
	        	keyValue = "INCLINE_1";
	        	break;
	        case 1232:
	        	keyValue = "INCLINE_2";
	        	break;
	        case 1233:
	        	keyValue = "INCLINE_3";
	        	break;
	        case 1234:
	        	keyValue = "INCLINE_4";
	        	break;
	        case 1235:
	        	keyValue = "INCLINE_5";
	        	break;
	        case 1236:
	        	keyValue = "INCLINE_6";
	        	break;
	        case 1237:
	        	keyValue = "INCLINE_7";
	        	break;
	        case 1238:
	        	keyValue = "INCLINE_8";
	        	break;
	        case 1239:
	        	keyValue = "INCLINE_9";
	        	break;
	        case 1240:
	        	keyValue = "INCLINE_10";
	        	break;
	        case 1241:
	        	keyValue = "INCLINE_11";
	        	break;
	        case 1242:
	        	keyValue = "INCLINE_12";
	        	break;
	        case 1243:
	        	keyValue = "INCLINE_13";
	        	break;
	        case 1244:
	        	keyValue = "INCLINE_14";
	        	break;
	        case 1245:
	        	keyValue = "INCLINE_15";
	        	break;
	        case 1246:
	        	keyValue = "INCLINE_16";
	        	break;
	        case 1247:
	        	keyValue = "INCLINE_17";
	        	break;
	        case 1248:
	        	keyValue = "INCLINE_18";
	        	break;
	        case 1249:
	        	keyValue = "INCLINE_19";
	        	break;
	        case 1250:
	        	keyValue = "INCLINE_20";
	        	break;
	        case 1251:
	        	keyValue = "INCLINE_21";
	        	break;
	        case 1252:
	        	keyValue = "INCLINE_22";
	        	break;
	        case 1253:
	        	keyValue = "INCLINE_23";
	        	break;
	        case 1254:
	        	keyValue = "INCLINE_24";
	        	break;
	        case 1255:
	        	keyValue = "INCLINE_25";
	        	break;
	        case 1256:
	        	keyValue = "INCLINE_26";
	        	break;
	        case 1257:
	        	keyValue = "INCLINE_27";
	        	break;
	        case 1258:
	        	keyValue = "INCLINE_28";
	        	break;
	        case 1259:
	        	keyValue = "INCLINE_29";
	        	break;
	        case 1260:
	        	keyValue = "INCLINE_30";
	        	break;
	        case 1261:
	        	keyValue = "INCLINE_31";
	        	break;
	        case 1262:
	        	keyValue = "INCLINE_32";
	        	break;
	        case 1263:
	        	keyValue = "INCLINE_33";
	        	break;
	        case 1264:
	        	keyValue = "INCLINE_34";
	        	break;
	        case 1265:
	        	keyValue = "INCLINE_35";
	        	break;
	        case 1266:
	        	keyValue = "INCLINE_36";
	        	break;
	        case 1267:
	        	keyValue = "INCLINE_37";
	        	break;
	        case 1268:
	        	keyValue = "INCLINE_38";
	        	break;
	        case 1269:
	        	keyValue = "INCLINE_39";
	        	break;
	        case 1270:
	        	keyValue = "INCLINE_40";
	        	break;
	        case 1271:
	        	keyValue = "INCLINE_41";
	        	break;
	        case 1272:
	        	keyValue = "INCLINE_42";
	        	break;
	        case 1273:
	        	keyValue = "INCLINE_43";
	        	break;
	        case 1274:
	        	keyValue = "INCLINE_44";
	        	break;
	        case 1275:
	        	keyValue = "INCLINE_45";
	        	break;
	        case 1276:
	        	keyValue = "INCLINE_46";
	        	break;
	        case 1277:
	        	keyValue = "INCLINE_47";
	        	break;
	        case 1278:
	        	keyValue = "INCLINE_48";
	        	break;
	        case 1279:
	        	keyValue = "INCLINE_49";
	        	break;
	        case 1280:
	        	keyValue = "INCLINE_50";
	        	break;
	        // Cases 1300 to 1340 name the 41 resistance levels, 0 to 40.
	        case 1300:
	        	keyValue = "RESISTANCE_0";
	        	break;
	        case 1301:
	        	keyValue = "RESISTANCE_1";
	        	break;
	        case 1302:
	        	keyValue = "RESISTANCE_2";
	        	break;
	        case 1303:
	        	keyValue = "RESISTANCE_3";
	        	break;
	        case 1304:
	        	keyValue = "RESISTANCE_4";
	        	break;
	        case 1305:
	        	keyValue = "RESISTANCE_5";
	        	break;
	        case 1306:
	        	keyValue = "RESISTANCE_6";
	        	break;
	        case 1307:
	        	keyValue = "RESISTANCE_7";
	        	break;
	        case 1308:
	        	keyValue = "RESISTANCE_8";
	        	break;
	        case 1309:
	        	keyValue = "RESISTANCE_9";
	        	break;
	        case 1310:
	        	keyValue = "RESISTANCE_10";
	        	break;
	        case 1311:
	        	keyValue = "RESISTANCE_11";
	        	break;
	        case 1312:
	        	keyValue = "RESISTANCE_12";
	        	break;
	        case 1313:
	        	keyValue = "RESISTANCE_13";
	        	break;
	        case 1314:
	        	keyValue = "RESISTANCE_14";
	        	break;
	        case 1315:
	        	keyValue = "RESISTANCE_15";
	        	break;
	        case 1316:
	        	keyValue = "RESISTANCE_16";
	        	break;
	        case 1317:
	        	keyValue = "RESISTANCE_17";
	        	break;
	        case 1318:
	        	keyValue = "RESISTANCE_18";
	        	break;
	        case 1319:
	        	keyValue = "RESISTANCE_19";
	        	break;
	        case 1320:
	        	keyValue = "RESISTANCE_20";
	        	break;
	        case 1321:
	        	keyValue = "RESISTANCE_21";
	        	break;
	        case 1322:
	        	keyValue = "RESISTANCE_22";
	        	break;
	        case 1323:
	        	keyValue = "RESISTANCE_23";
	        	break;
	        case 1324:
	        	keyValue = "RESISTANCE_24";
	        	break;
	        case 1325:
	        	keyValue = "RESISTANCE_25";
	        	break;
	        case 1326:
	        	keyValue = "RESISTANCE_26";
	        	break;
	        case 1327:
	        	keyValue = "RESISTANCE_27";
	        	break;
	        case 1328:
	        	keyValue = "RESISTANCE_28";
	        	break;
	        case 1329:
	        	keyValue = "RESISTANCE_29";
	        	break;
	        case 1330:
	        	keyValue = "RESISTANCE_30";
	        	break;
	        case 1331:
	        	keyValue = "RESISTANCE_31";
	        	break;
	        case 1332:
	        	keyValue = "RESISTANCE_32";
	        	break;
	        case 1333:
	        	keyValue = "RESISTANCE_33";
	        	break;
	        case 1334:
	        	keyValue = "RESISTANCE_34";
	        	break;
	        case 1335:
	        	keyValue = "RESISTANCE_35";
	        	break;
	        case 1336:
	        	keyValue = "RESISTANCE_36";
	        	break;
	        case 1337:
	        	keyValue = "RESISTANCE_37";
	        	break;
	        case 1338:
	        	keyValue = "RESISTANCE_38";
	        	break;
	        case 1339:
	        	keyValue = "RESISTANCE_39";
	        	break;
	        case 1340:
	        	keyValue = "RESISTANCE_40";
	        	break;
	        // Cases 2000 to 2196 name the MPH slider positions. The constants behind them are
	        // written as SLIDER_MPH_0_0 plus an offset, and these labels are those sums worked
	        // out.
	        case 2000:
	            keyValue = "SLIDER_MPH_0_0";
	            break;
	        // 2001 is 0.5, the step that skips 0.1 to 0.4. From here on, each case adds one tenth.
	        case 2001:
	            keyValue = "SLIDER_MPH_0_5";
	            break;
	        case 2002:
	            keyValue = "SLIDER_MPH_0_6";
	            break;
	        case 2003:
	            keyValue = "SLIDER_MPH_0_7";
	            break;
	        case 2004:
	            keyValue = "SLIDER_MPH_0_8";
	            break;
	        case 2005:
	            keyValue = "SLIDER_MPH_0_9";
	            break;
	        // 2006 is 1.0, at offset 6 from the 2000 base.
	        case 2006:
	            keyValue = "SLIDER_MPH_1_0";
	            break;
	        case 2007:
	            keyValue = "SLIDER_MPH_1_1";
	            break;
	        case 2008:
	            keyValue = "SLIDER_MPH_1_2";
	            break;
	        case 2009:
	            keyValue = "SLIDER_MPH_1_3";
	            break;
	        case 2010:
	            keyValue = "SLIDER_MPH_1_4";
	            break;
	        case 2011:
	            keyValue = "SLIDER_MPH_1_5";
	            break;
	        case 2012:
	            keyValue = "SLIDER_MPH_1_6";
	            break;
	        case 2013:
	            keyValue = "SLIDER_MPH_1_7";
	            break;
	        case 2014:
	            keyValue = "SLIDER_MPH_1_8";
	            break;
	        case 2015:
	            keyValue = "SLIDER_MPH_1_9";
	            break;
	        case 2016:
	            keyValue = "SLIDER_MPH_2_0";
	            break;
	        case 2017:
	            keyValue = "SLIDER_MPH_2_1";
	            break;
	        case 2018:
	            keyValue = "SLIDER_MPH_2_2";
	            break;
	        case 2019:
	            keyValue = "SLIDER_MPH_2_3";
	            break;
	        case 2020:
	            keyValue = "SLIDER_MPH_2_4";
	            break;
	        case 2021:
	            keyValue = "SLIDER_MPH_2_5";
	            break;
	        case 2022:
	            keyValue = "SLIDER_MPH_2_6";
	            break;
	        case 2023:
	            keyValue = "SLIDER_MPH_2_7";
	            break;
	        case 2024:
	            keyValue = "SLIDER_MPH_2_8";
	            break;
	        case 2025:
	            keyValue = "SLIDER_MPH_2_9";
	            break;
	        case 2026:
	            keyValue = "SLIDER_MPH_3_0";
	            break;
	        case 2027:
	            keyValue = "SLIDER_MPH_3_1";
	            break;
	        case 2028:
	            keyValue = "SLIDER_MPH_3_2";
	            break;
	        case 2029:
	            keyValue = "SLIDER_MPH_3_3";
	            break;
	        case 2030:
	            keyValue = "SLIDER_MPH_3_4";
	            break;
	        case 2031:
	            keyValue = "SLIDER_MPH_3_5";
	            break;
	        case 2032:
	            keyValue = "SLIDER_MPH_3_6";
	            break;
	        case 2033:
	            keyValue = "SLIDER_MPH_3_7";
	            break;
	        case 2034:
	            keyValue = "SLIDER_MPH_3_8";
	            break;
	        case 2035:
	            keyValue = "SLIDER_MPH_3_9";
	            break;
	        case 2036:
	            keyValue = "SLIDER_MPH_4_0";
	            break;
	        case 2037:
	            keyValue = "SLIDER_MPH_4_1";
	            break;
	        case 2038:
	            keyValue = "SLIDER_MPH_4_2";
	            break;
	        case 2039:
	            keyValue = "SLIDER_MPH_4_3";
	            break;
	        case 2040:
	            keyValue = "SLIDER_MPH_4_4";
	            break;
	        case 2041:
	            keyValue = "SLIDER_MPH_4_5";
	            break;
	        case 2042:
	            keyValue = "SLIDER_MPH_4_6";
	            break;
	        case 2043:
	            keyValue = "SLIDER_MPH_4_7";
	            break;
	        case 2044:
	            keyValue = "SLIDER_MPH_4_8";
	            break;
	        case 2045:
	            keyValue = "SLIDER_MPH_4_9";
	            break;
	        case 2046:
	            keyValue = "SLIDER_MPH_5_0";
	            break;
	        case 2047:
	            keyValue = "SLIDER_MPH_5_1";
	            break;
	        case 2048:
	            keyValue = "SLIDER_MPH_5_2";
	            break;
	        case 2049:
	            keyValue = "SLIDER_MPH_5_3";
	            break;
	        case 2050:
	            keyValue = "SLIDER_MPH_5_4";
	            break;
	        case 2051:
	            keyValue = "SLIDER_MPH_5_5";
	            break;
	        case 2052:
	            keyValue = "SLIDER_MPH_5_6";
	            break;
	        case 2053:
	            keyValue = "SLIDER_MPH_5_7";
	            break;
	        case 2054:
	            keyValue = "SLIDER_MPH_5_8";
	            break;
	        case 2055:
	            keyValue = "SLIDER_MPH_5_9";
	            break;
	        case 2056:
	            keyValue = "SLIDER_MPH_6_0";
	            break;
	        case 2057:
	            keyValue = "SLIDER_MPH_6_1";
	            break;
	        case 2058:
	            keyValue = "SLIDER_MPH_6_2";
	            break;
	        case 2059:
	            keyValue = "SLIDER_MPH_6_3";
	            break;
	        case 2060:
	            keyValue = "SLIDER_MPH_6_4";
	            break;
	        case 2061:
	            keyValue = "SLIDER_MPH_6_5";
	            break;
	        case 2062:
	            keyValue = "SLIDER_MPH_6_6";
	            break;
	        case 2063:
	            keyValue = "SLIDER_MPH_6_7";
	            break;
	        case 2064:
	            keyValue = "SLIDER_MPH_6_8";
	            break;
	        case 2065:
	            keyValue = "SLIDER_MPH_6_9";
	            break;
	        case 2066:
	            keyValue = "SLIDER_MPH_7_0";
	            break;
	        case 2067:
	            keyValue = "SLIDER_MPH_7_1";
	            break;
	        case 2068:
	            keyValue = "SLIDER_MPH_7_2";
	            break;
	        case 2069:
	            keyValue = "SLIDER_MPH_7_3";
	            break;
	        case 2070:
	            keyValue = "SLIDER_MPH_7_4";
	            break;
	        case 2071:
	            keyValue = "SLIDER_MPH_7_5";
	            break;
	        case 2072:
	            keyValue = "SLIDER_MPH_7_6";
	            break;
	        case 2073:
	            keyValue = "SLIDER_MPH_7_7";
	            break;
	        case 2074:
	            keyValue = "SLIDER_MPH_7_8";
	            break;
	        case 2075:
	            keyValue = "SLIDER_MPH_7_9";
	            break;
	        case 2076:
	            keyValue = "SLIDER_MPH_8_0";
	            break;
	        case 2077:
	            keyValue = "SLIDER_MPH_8_1";
	            break;
	        case 2078:
	            keyValue = "SLIDER_MPH_8_2";
	            break;
	        case 2079:
	            keyValue = "SLIDER_MPH_8_3";
	            break;
	        case 2080:
	            keyValue = "SLIDER_MPH_8_4";
	            break;
	        case 2081:
	            keyValue = "SLIDER_MPH_8_5";
	            break;
	        case 2082:
	            keyValue = "SLIDER_MPH_8_6";
	            break;
	        case 2083:
	            keyValue = "SLIDER_MPH_8_7";
	            break;
	        case 2084:
	            keyValue = "SLIDER_MPH_8_8";
	            break;
	        case 2085:
	            keyValue = "SLIDER_MPH_8_9";
	            break;
	        case 2086:
	            keyValue = "SLIDER_MPH_9_0";
	            break;
	        case 2087:
	            keyValue = "SLIDER_MPH_9_1";
	            break;
	        case 2088:
	            keyValue = "SLIDER_MPH_9_2";
	            break;
	        case 2089:
	            keyValue = "SLIDER_MPH_9_3";
	            break;
	        case 2090:
	            keyValue = "SLIDER_MPH_9_4";
	            break;
	        case 2091:
	            keyValue = "SLIDER_MPH_9_5";
	            break;
	        case 2092:
	            keyValue = "SLIDER_MPH_9_6";
	            break;
	        case 2093:
	            keyValue = "SLIDER_MPH_9_7";
	            break;
	        case 2094:
	            keyValue = "SLIDER_MPH_9_8";
	            break;
	        case 2095:
	            keyValue = "SLIDER_MPH_9_9";
	            break;
	        case 2096:
	            keyValue = "SLIDER_MPH_10_0";
	            break;
	        case 2097:
	            keyValue = "SLIDER_MPH_10_1";
	            break;
	        case 2098:
	            keyValue = "SLIDER_MPH_10_2";
	            break;
	        case 2099:
	            keyValue = "SLIDER_MPH_10_3";
	            break;
	        case 2100:
	            keyValue = "SLIDER_MPH_10_4";
	            break;
	        case 2101:
	            keyValue = "SLIDER_MPH_10_5";
	            break;
	        case 2102:
	            keyValue = "SLIDER_MPH_10_6";
	            break;
	        case 2103:
	            keyValue = "SLIDER_MPH_10_7";
	            break;
	        case 2104:
	            keyValue = "SLIDER_MPH_10_8";
	            break;
	        case 2105:
	            keyValue = "SLIDER_MPH_10_9";
	            break;
	        case 2106:
	            keyValue = "SLIDER_MPH_11_0";
	            break;
	        case 2107:
	            keyValue = "SLIDER_MPH_11_1";
	            break;
	        case 2108:
	            keyValue = "SLIDER_MPH_11_2";
	            break;
	        case 2109:
	            keyValue = "SLIDER_MPH_11_3";
	            break;
	        case 2110:
	            keyValue = "SLIDER_MPH_11_4";
	            break;
	        case 2111:
	            keyValue = "SLIDER_MPH_11_5";
	            break;
	        case 2112:
	            keyValue = "SLIDER_MPH_11_6";
	            break;
	        case 2113:
	            keyValue = "SLIDER_MPH_11_7";
	            break;
	        case 2114:
	            keyValue = "SLIDER_MPH_11_8";
	            break;
	        case 2115:
	            keyValue = "SLIDER_MPH_11_9";
	            break;
	        case 2116:
	            keyValue = "SLIDER_MPH_12_0";
	            break;
	        case 2117:
	            keyValue = "SLIDER_MPH_12_1";
	            break;
	        case 2118:
	            keyValue = "SLIDER_MPH_12_2";
	            break;
	        case 2119:
	            keyValue = "SLIDER_MPH_12_3";
	            break;
	        case 2120:
	            keyValue = "SLIDER_MPH_12_4";
	            break;
	        case 2121:
	            keyValue = "SLIDER_MPH_12_5";
	            break;
	        case 2122:
	            keyValue = "SLIDER_MPH_12_6";
	            break;
	        case 2123:
	            keyValue = "SLIDER_MPH_12_7";
	            break;
	        case 2124:
	            keyValue = "SLIDER_MPH_12_8";
	            break;
	        case 2125:
	            keyValue = "SLIDER_MPH_12_9";
	            break;
	        case 2126:
	            keyValue = "SLIDER_MPH_13_0";
	            break;
	        case 2127:
	            keyValue = "SLIDER_MPH_13_1";
	            break;
	        case 2128:
	            keyValue = "SLIDER_MPH_13_2";
	            break;
	        case 2129:
	            keyValue = "SLIDER_MPH_13_3";
	            break;
	        case 2130:
	            keyValue = "SLIDER_MPH_13_4";
	            break;
	        case 2131:
	            keyValue = "SLIDER_MPH_13_5";
	            break;
	        case 2132:
	            keyValue = "SLIDER_MPH_13_6";
	            break;
	        case 2133:
	            keyValue = "SLIDER_MPH_13_7";
	            break;
	        case 2134:
	            keyValue = "SLIDER_MPH_13_8";
	            break;
	        case 2135:
	            keyValue = "SLIDER_MPH_13_9";
	            break;
	        case 2136:
	            keyValue = "SLIDER_MPH_14_0";
	            break;
	        case 2137:
	            keyValue = "SLIDER_MPH_14_1";
	            break;
	        case 2138:
	            keyValue = "SLIDER_MPH_14_2";
	            break;
	        case 2139:
	            keyValue = "SLIDER_MPH_14_3";
	            break;
	        case 2140:
	            keyValue = "SLIDER_MPH_14_4";
	            break;
	        case 2141:
	            keyValue = "SLIDER_MPH_14_5";
	            break;
	        case 2142:
	            keyValue = "SLIDER_MPH_14_6";
	            break;
	        case 2143:
	            keyValue = "SLIDER_MPH_14_7";
	            break;
	        case 2144:
	            keyValue = "SLIDER_MPH_14_8";
	            break;
	        case 2145:
	            keyValue = "SLIDER_MPH_14_9";
	            break;
	        case 2146:
	            keyValue = "SLIDER_MPH_15_0";
	            break;
	        case 2147:
	            keyValue = "SLIDER_MPH_15_1";
	            break;
	        case 2148:
	            keyValue = "SLIDER_MPH_15_2";
	            break;
	        case 2149:
	            keyValue = "SLIDER_MPH_15_3";
	            break;
	        case 2150:
	            keyValue = "SLIDER_MPH_15_4";
	            break;
	        case 2151:
	            keyValue = "SLIDER_MPH_15_5";
	            break;
	        case 2152:
	            keyValue = "SLIDER_MPH_15_6";
	            break;
	        case 2153:
	            keyValue = "SLIDER_MPH_15_7";
	            break;
	        case 2154:
	            keyValue = "SLIDER_MPH_15_8";
	            break;
	        case 2155:
	            keyValue = "SLIDER_MPH_15_9";
	            break;
	        case 2156:
	            keyValue = "SLIDER_MPH_16_0";
	            break;
	        case 2157:
	            keyValue = "SLIDER_MPH_16_1";
	            break;
	        case 2158:
	            keyValue = "SLIDER_MPH_16_2";
	            break;
	        case 2159:
	            keyValue = "SLIDER_MPH_16_3";
	            break;
	        case 2160:
	            keyValue = "SLIDER_MPH_16_4";
	            break;
	        case 2161:
	            keyValue = "SLIDER_MPH_16_5";
	            break;
	        case 2162:
	            keyValue = "SLIDER_MPH_16_6";
	            break;
	        case 2163:
	            keyValue = "SLIDER_MPH_16_7";
	            break;
	        case 2164:
	            keyValue = "SLIDER_MPH_16_8";
	            break;
	        case 2165:
	            keyValue = "SLIDER_MPH_16_9";
	            break;
	        case 2166:
	            keyValue = "SLIDER_MPH_17_0";
	            break;
	        case 2167:
	            keyValue = "SLIDER_MPH_17_1";
	            break;
	        case 2168:
	            keyValue = "SLIDER_MPH_17_2";
	            break;
	        case 2169:
	            keyValue = "SLIDER_MPH_17_3";
	            break;
	        case 2170:
	            keyValue = "SLIDER_MPH_17_4";
	            break;
	        case 2171:
	            keyValue = "SLIDER_MPH_17_5";
	            break;
	        case 2172:
	            keyValue = "SLIDER_MPH_17_6";
	            break;
	        case 2173:
	            keyValue = "SLIDER_MPH_17_7";
	            break;
	        case 2174:
	            keyValue = "SLIDER_MPH_17_8";
	            break;
	        case 2175:
	            keyValue = "SLIDER_MPH_17_9";
	            break;
	        case 2176:
	            keyValue = "SLIDER_MPH_18_0";
	            break;
	        case 2177:
	            keyValue = "SLIDER_MPH_18_1";
	            break;
	        case 2178:
	            keyValue = "SLIDER_MPH_18_2";
	            break;
	        case 2179:
	            keyValue = "SLIDER_MPH_18_3";
	            break;
	        case 2180:
	            keyValue = "SLIDER_MPH_18_4";
	            break;
	        case 2181:
	            keyValue = "SLIDER_MPH_18_5";
	            break;
	        case 2182:
	            keyValue = "SLIDER_MPH_18_6";
	            break;
	        case 2183:
	            keyValue = "SLIDER_MPH_18_7";
	            break;
	        case 2184:
	            keyValue = "SLIDER_MPH_18_8";
	            break;
	        case 2185:
	            keyValue = "SLIDER_MPH_18_9";
	            break;
	        case 2186:
	            keyValue = "SLIDER_MPH_19_0";
	            break;
	        case 2187:
	            keyValue = "SLIDER_MPH_19_1";
	            break;
	        case 2188:
	            keyValue = "SLIDER_MPH_19_2";
	            break;
	        case 2189:
	            keyValue = "SLIDER_MPH_19_3";
	            break;
	        case 2190:
	            keyValue = "SLIDER_MPH_19_4";
	            break;
	        case 2191:
	            keyValue = "SLIDER_MPH_19_5";
	            break;
	        case 2192:
	            keyValue = "SLIDER_MPH_19_6";
	            break;
	        case 2193:
	            keyValue = "SLIDER_MPH_19_7";
	            break;
	        case 2194:
	            keyValue = "SLIDER_MPH_19_8";
	            break;
	        case 2195:
	            keyValue = "SLIDER_MPH_19_9";
	            break;
	        case 2196:
	            keyValue = "SLIDER_MPH_20_0";
	            break;
            // Cases 2500 to 2811 name the KPH slider positions, with 2500 for 0.0 and 2501 for
            // 1.0.
            case 2500:
                keyValue = "SLIDER_KPH_0_0";
                break;
            case 2501:
                keyValue = "SLIDER_KPH_1_0";
                break;
            case 2502:
                keyValue = "SLIDER_KPH_1_1";
                break;
            case 2503:
                keyValue = "SLIDER_KPH_1_2";
                break;
            case 2504:
                keyValue = "SLIDER_KPH_1_3";
                break;
            case 2505:
                keyValue = "SLIDER_KPH_1_4";
                break;
            case 2506:
                keyValue = "SLIDER_KPH_1_5";
                break;
            case 2507:
                keyValue = "SLIDER_KPH_1_6";
                break;
            case 2508:
                keyValue = "SLIDER_KPH_1_7";
                break;
            case 2509:
                keyValue = "SLIDER_KPH_1_8";
                break;
            case 2510:
                keyValue = "SLIDER_KPH_1_9";
                break;
            case 2511:
                keyValue = "SLIDER_KPH_2_0";
                break;
            case 2512:
                keyValue = "SLIDER_KPH_2_1";
                break;
            case 2513:
                keyValue = "SLIDER_KPH_2_2";
                break;
            case 2514:
                keyValue = "SLIDER_KPH_2_3";
                break;
            case 2515:
                keyValue = "SLIDER_KPH_2_4";
                break;
            case 2516:
                keyValue = "SLIDER_KPH_2_5";
                break;
            case 2517:
                keyValue = "SLIDER_KPH_2_6";
                break;
            case 2518:
                keyValue = "SLIDER_KPH_2_7";
                break;
            case 2519:
                keyValue = "SLIDER_KPH_2_8";
                break;
            case 2520:
                keyValue = "SLIDER_KPH_2_9";
                break;
            case 2521:
                keyValue = "SLIDER_KPH_3_0";
                break;
            case 2522:
                keyValue = "SLIDER_KPH_3_1";
                break;
            case 2523:
                keyValue = "SLIDER_KPH_3_2";
                break;
            case 2524:
                keyValue = "SLIDER_KPH_3_3";
                break;
            case 2525:
                keyValue = "SLIDER_KPH_3_4";
                break;
            case 2526:
                keyValue = "SLIDER_KPH_3_5";
                break;
            case 2527:
                keyValue = "SLIDER_KPH_3_6";
                break;
            case 2528:
                keyValue = "SLIDER_KPH_3_7";
                break;
            case 2529:
                keyValue = "SLIDER_KPH_3_8";
                break;
            case 2530:
                keyValue = "SLIDER_KPH_3_9";
                break;
            case 2531:
                keyValue = "SLIDER_KPH_4_0";
                break;
            case 2532:
                keyValue = "SLIDER_KPH_4_1";
                break;
            case 2533:
                keyValue = "SLIDER_KPH_4_2";
                break;
            case 2534:
                keyValue = "SLIDER_KPH_4_3";
                break;
            case 2535:
                keyValue = "SLIDER_KPH_4_4";
                break;
            case 2536:
                keyValue = "SLIDER_KPH_4_5";
                break;
            case 2537:
                keyValue = "SLIDER_KPH_4_6";
                break;
            case 2538:
                keyValue = "SLIDER_KPH_4_7";
                break;
            case 2539:
                keyValue = "SLIDER_KPH_4_8";
                break;
            case 2540:
                keyValue = "SLIDER_KPH_4_9";
                break;
            case 2541:
                keyValue = "SLIDER_KPH_5_0";
                break;
            case 2542:
                keyValue = "SLIDER_KPH_5_1";
                break;
            case 2543:
                keyValue = "SLIDER_KPH_5_2";
                break;
            case 2544:
                keyValue = "SLIDER_KPH_5_3";
                break;
            case 2545:
                keyValue = "SLIDER_KPH_5_4";
                break;
            case 2546:
                keyValue = "SLIDER_KPH_5_5";
                break;
            case 2547:
                keyValue = "SLIDER_KPH_5_6";
                break;
            case 2548:
                keyValue = "SLIDER_KPH_5_7";
                break;
            case 2549:
                keyValue = "SLIDER_KPH_5_8";
                break;
            case 2550:
                keyValue = "SLIDER_KPH_5_9";
                break;
            case 2551:
                keyValue = "SLIDER_KPH_6_0";
                break;
            case 2552:
                keyValue = "SLIDER_KPH_6_1";
                break;
            case 2553:
                keyValue = "SLIDER_KPH_6_2";
                break;
            case 2554:
                keyValue = "SLIDER_KPH_6_3";
                break;
            case 2555:
                keyValue = "SLIDER_KPH_6_4";
                break;
            case 2556:
                keyValue = "SLIDER_KPH_6_5";
                break;
            case 2557:
                keyValue = "SLIDER_KPH_6_6";
                break;
            case 2558:
                keyValue = "SLIDER_KPH_6_7";
                break;
            case 2559:
                keyValue = "SLIDER_KPH_6_8";
                break;
            case 2560:
                keyValue = "SLIDER_KPH_6_9";
                break;
            case 2561:
                keyValue = "SLIDER_KPH_7_0";
                break;
            case 2562:
                keyValue = "SLIDER_KPH_7_1";
                break;
            case 2563:
                keyValue = "SLIDER_KPH_7_2";
                break;
            case 2564:
                keyValue = "SLIDER_KPH_7_3";
                break;
            case 2565:
                keyValue = "SLIDER_KPH_7_4";
                break;
            case 2566:
                keyValue = "SLIDER_KPH_7_5";
                break;
            case 2567:
                keyValue = "SLIDER_KPH_7_6";
                break;
            case 2568:
                keyValue = "SLIDER_KPH_7_7";
                break;
            // 2569 to 2590 are the 7.8 to 9.9 positions, whose constants are built from 0x0a09.
            // Here they appear as plain decimals in sequence with their neighbours.
            case 2569:
                keyValue = "SLIDER_KPH_7_8";
                break;
            case 2570:
                keyValue = "SLIDER_KPH_7_9";
                break;
            case 2571:
                keyValue = "SLIDER_KPH_8_0";
                break;
            case 2572:
                keyValue = "SLIDER_KPH_8_1";
                break;
            case 2573:
                keyValue = "SLIDER_KPH_8_2";
                break;
            case 2574:
                keyValue = "SLIDER_KPH_8_3";
                break;
            case 2575:
                keyValue = "SLIDER_KPH_8_4";
                break;
            case 2576:
                keyValue = "SLIDER_KPH_8_5";
                break;
            case 2577:
                keyValue = "SLIDER_KPH_8_6";
                break;
            case 2578:
                keyValue = "SLIDER_KPH_8_7";
                break;
            case 2579:
                keyValue = "SLIDER_KPH_8_8";
                break;
            case 2580:
                keyValue = "SLIDER_KPH_8_9";
                break;
            case 2581:
                keyValue = "SLIDER_KPH_9_0";
                break;
            case 2582:
                keyValue = "SLIDER_KPH_9_1";
                break;
            case 2583:
                keyValue = "SLIDER_KPH_9_2";
                break;
            case 2584:
                keyValue = "SLIDER_KPH_9_3";
                break;
            case 2585:
                keyValue = "SLIDER_KPH_9_4";
                break;
            case 2586:
                keyValue = "SLIDER_KPH_9_5";
                break;
            case 2587:
                keyValue = "SLIDER_KPH_9_6";
                break;
            case 2588:
                keyValue = "SLIDER_KPH_9_7";
                break;
            case 2589:
                keyValue = "SLIDER_KPH_9_8";
                break;
            case 2590:
                keyValue = "SLIDER_KPH_9_9";
                break;
            // 2591 is 10.0, the point where the decimal-declared KPH constants resume.
            case 2591:
                keyValue = "SLIDER_KPH_10_0";
                break;
            case 2592:
                keyValue = "SLIDER_KPH_10_1";
                break;
            case 2593:
                keyValue = "SLIDER_KPH_10_2";
                break;
            case 2594:
                keyValue = "SLIDER_KPH_10_3";
                break;
            case 2595:
                keyValue = "SLIDER_KPH_10_4";
                break;
            case 2596:
                keyValue = "SLIDER_KPH_10_5";
                break;
            case 2597:
                keyValue = "SLIDER_KPH_10_6";
                break;
            case 2598:
                keyValue = "SLIDER_KPH_10_7";
                break;
            case 2599:
                keyValue = "SLIDER_KPH_10_8";
                break;
            case 2600:
                keyValue = "SLIDER_KPH_10_9";
                break;
            case 2601:
                keyValue = "SLIDER_KPH_11_0";
                break;
            case 2602:
                keyValue = "SLIDER_KPH_11_1";
                break;
            case 2603:
                keyValue = "SLIDER_KPH_11_2";
                break;
            case 2604:
                keyValue = "SLIDER_KPH_11_3";
                break;
            case 2605:
                keyValue = "SLIDER_KPH_11_4";
                break;
            case 2606:
                keyValue = "SLIDER_KPH_11_5";
                break;
            case 2607:
                keyValue = "SLIDER_KPH_11_6";
                break;
            case 2608:
                keyValue = "SLIDER_KPH_11_7";
                break;
            case 2609:
                keyValue = "SLIDER_KPH_11_8";
                break;
            case 2610:
                keyValue = "SLIDER_KPH_11_9";
                break;
            case 2611:
                keyValue = "SLIDER_KPH_12_0";
                break;
            case 2612:
                keyValue = "SLIDER_KPH_12_1";
                break;
            case 2613:
                keyValue = "SLIDER_KPH_12_2";
                break;
            case 2614:
                keyValue = "SLIDER_KPH_12_3";
                break;
            case 2615:
                keyValue = "SLIDER_KPH_12_4";
                break;
            case 2616:
                keyValue = "SLIDER_KPH_12_5";
                break;
            case 2617:
                keyValue = "SLIDER_KPH_12_6";
                break;
            case 2618:
                keyValue = "SLIDER_KPH_12_7";
                break;
            case 2619:
                keyValue = "SLIDER_KPH_12_8";
                break;
            case 2620:
                keyValue = "SLIDER_KPH_12_9";
                break;
            case 2621:
                keyValue = "SLIDER_KPH_13_0";
                break;
            case 2622:
                keyValue = "SLIDER_KPH_13_1";
                break;
            case 2623:
                keyValue = "SLIDER_KPH_13_2";
                break;
            case 2624:
                keyValue = "SLIDER_KPH_13_3";
                break;
            case 2625:
                keyValue = "SLIDER_KPH_13_4";
                break;
            case 2626:
                keyValue = "SLIDER_KPH_13_5";
                break;
            case 2627:
                keyValue = "SLIDER_KPH_13_6";
                break;
            case 2628:
                keyValue = "SLIDER_KPH_13_7";
                break;
            case 2629:
                keyValue = "SLIDER_KPH_13_8";
                break;
            case 2630:
                keyValue = "SLIDER_KPH_13_9";
                break;
            case 2631:
                keyValue = "SLIDER_KPH_14_0";
                break;
            case 2632:
                keyValue = "SLIDER_KPH_14_1";
                break;
            case 2633:
                keyValue = "SLIDER_KPH_14_2";
                break;
            case 2634:
                keyValue = "SLIDER_KPH_14_3";
                break;
            case 2635:
                keyValue = "SLIDER_KPH_14_4";
                break;
            case 2636:
                keyValue = "SLIDER_KPH_14_5";
                break;
            case 2637:
                keyValue = "SLIDER_KPH_14_6";
                break;
            case 2638:
                keyValue = "SLIDER_KPH_14_7";
                break;
            case 2639:
                keyValue = "SLIDER_KPH_14_8";
                break;
            case 2640:
                keyValue = "SLIDER_KPH_14_9";
                break;
            case 2641:
                keyValue = "SLIDER_KPH_15_0";
                break;
            case 2642:
                keyValue = "SLIDER_KPH_15_1";
                break;
            case 2643:
                keyValue = "SLIDER_KPH_15_2";
                break;
            case 2644:
                keyValue = "SLIDER_KPH_15_3";
                break;
            case 2645:
                keyValue = "SLIDER_KPH_15_4";
                break;
            case 2646:
                keyValue = "SLIDER_KPH_15_5";
                break;
            case 2647:
                keyValue = "SLIDER_KPH_15_6";
                break;
            case 2648:
                keyValue = "SLIDER_KPH_15_7";
                break;
            case 2649:
                keyValue = "SLIDER_KPH_15_8";
                break;
            case 2650:
                keyValue = "SLIDER_KPH_15_9";
                break;
            case 2651:
                keyValue = "SLIDER_KPH_16_0";
                break;
            case 2652:
                keyValue = "SLIDER_KPH_16_1";
                break;
            case 2653:
                keyValue = "SLIDER_KPH_16_2";
                break;
            case 2654:
                keyValue = "SLIDER_KPH_16_3";
                break;
            case 2655:
                keyValue = "SLIDER_KPH_16_4";
                break;
            case 2656:
                keyValue = "SLIDER_KPH_16_5";
                break;
            case 2657:
                keyValue = "SLIDER_KPH_16_6";
                break;
            case 2658:
                keyValue = "SLIDER_KPH_16_7";
                break;
            case 2659:
                keyValue = "SLIDER_KPH_16_8";
                break;
            case 2660:
                keyValue = "SLIDER_KPH_16_9";
                break;
            case 2661:
                keyValue = "SLIDER_KPH_17_0";
                break;
            case 2662:
                keyValue = "SLIDER_KPH_17_1";
                break;
            case 2663:
                keyValue = "SLIDER_KPH_17_2";
                break;
            case 2664:
                keyValue = "SLIDER_KPH_17_3";
                break;
            case 2665:
                keyValue = "SLIDER_KPH_17_4";
                break;
            case 2666:
                keyValue = "SLIDER_KPH_17_5";
                break;
            case 2667:
                keyValue = "SLIDER_KPH_17_6";
                break;
            case 2668:
                keyValue = "SLIDER_KPH_17_7";
                break;
            case 2669:
                keyValue = "SLIDER_KPH_17_8";
                break;
            case 2670:
                keyValue = "SLIDER_KPH_17_9";
                break;
            case 2671:
                keyValue = "SLIDER_KPH_18_0";
                break;
            case 2672:
                keyValue = "SLIDER_KPH_18_1";
                break;
            case 2673:
                keyValue = "SLIDER_KPH_18_2";
                break;
            case 2674:
                keyValue = "SLIDER_KPH_18_3";
                break;
            case 2675:
                keyValue = "SLIDER_KPH_18_4";
                break;
            case 2676:
                keyValue = "SLIDER_KPH_18_5";
                break;
            case 2677:
                keyValue = "SLIDER_KPH_18_6";
                break;
            case 2678:
                keyValue = "SLIDER_KPH_18_7";
                break;
            case 2679:
                keyValue = "SLIDER_KPH_18_8";
                break;
            case 2680:
                keyValue = "SLIDER_KPH_18_9";
                break;
            case 2681:
                keyValue = "SLIDER_KPH_19_0";
                break;
            case 2682:
                keyValue = "SLIDER_KPH_19_1";
                break;
            case 2683:
                keyValue = "SLIDER_KPH_19_2";
                break;
            case 2684:
                keyValue = "SLIDER_KPH_19_3";
                break;
            case 2685:
                keyValue = "SLIDER_KPH_19_4";
                break;
            case 2686:
                keyValue = "SLIDER_KPH_19_5";
                break;
            case 2687:
                keyValue = "SLIDER_KPH_19_6";
                break;
            case 2688:
                keyValue = "SLIDER_KPH_19_7";
                break;
            case 2689:
                keyValue = "SLIDER_KPH_19_8";
                break;
            case 2690:
                keyValue = "SLIDER_KPH_19_9";
                break;
            case 2691:
                keyValue = "SLIDER_KPH_20_0";
                break;
            case 2692:
                keyValue = "SLIDER_KPH_20_1";
                break;
            case 2693:
                keyValue = "SLIDER_KPH_20_2";
                break;
            case 2694:
                keyValue = "SLIDER_KPH_20_3";
                break;
            case 2695:
                keyValue = "SLIDER_KPH_20_4";
                break;
            case 2696:
                keyValue = "SLIDER_KPH_20_5";
                break;
            case 2697:
                keyValue = "SLIDER_KPH_20_6";
                break;
            case 2698:
                keyValue = "SLIDER_KPH_20_7";
                break;
            case 2699:
                keyValue = "SLIDER_KPH_20_8";
                break;
            case 2700:
                keyValue = "SLIDER_KPH_20_9";
                break;
            case 2701:
                keyValue = "SLIDER_KPH_21_0";
                break;
            case 2702:
                keyValue = "SLIDER_KPH_21_1";
                break;
            case 2703:
                keyValue = "SLIDER_KPH_21_2";
                break;
            case 2704:
                keyValue = "SLIDER_KPH_21_3";
                break;
            case 2705:
                keyValue = "SLIDER_KPH_21_4";
                break;
            case 2706:
                keyValue = "SLIDER_KPH_21_5";
                break;
            case 2707:
                keyValue = "SLIDER_KPH_21_6";
                break;
            case 2708:
                keyValue = "SLIDER_KPH_21_7";
                break;
            case 2709:
                keyValue = "SLIDER_KPH_21_8";
                break;
            case 2710:
                keyValue = "SLIDER_KPH_21_9";
                break;
            case 2711:
                keyValue = "SLIDER_KPH_22_0";
                break;
            case 2712:
                keyValue = "SLIDER_KPH_22_1";
                break;
            case 2713:
                keyValue = "SLIDER_KPH_22_2";
                break;
            case 2714:
                keyValue = "SLIDER_KPH_22_3";
                break;
            case 2715:
                keyValue = "SLIDER_KPH_22_4";
                break;
            case 2716:
                keyValue = "SLIDER_KPH_22_5";
                break;
            case 2717:
                keyValue = "SLIDER_KPH_22_6";
                break;
            case 2718:
                keyValue = "SLIDER_KPH_22_7";
                break;
            case 2719:
                keyValue = "SLIDER_KPH_22_8";
                break;
            case 2720:
                keyValue = "SLIDER_KPH_22_9";
                break;
            case 2721:
                keyValue = "SLIDER_KPH_23_0";
                break;
            case 2722:
                keyValue = "SLIDER_KPH_23_1";
                break;
            case 2723:
                keyValue = "SLIDER_KPH_23_2";
                break;
            case 2724:
                keyValue = "SLIDER_KPH_23_3";
                break;
            case 2725:
                keyValue = "SLIDER_KPH_23_4";
                break;
            case 2726:
                keyValue = "SLIDER_KPH_23_5";
                break;
            case 2727:
                keyValue = "SLIDER_KPH_23_6";
                break;
            case 2728:
                keyValue = "SLIDER_KPH_23_7";
                break;
            case 2729:
                keyValue = "SLIDER_KPH_23_8";
                break;
            case 2730:
                keyValue = "SLIDER_KPH_23_9";
                break;
            case 2731:
                keyValue = "SLIDER_KPH_24_0";
                break;
            case 2732:
                keyValue = "SLIDER_KPH_24_1";
                break;
            case 2733:
                keyValue = "SLIDER_KPH_24_2";
                break;
            case 2734:
                keyValue = "SLIDER_KPH_24_3";
                break;
            case 2735:
                keyValue = "SLIDER_KPH_24_4";
                break;
            case 2736:
                keyValue = "SLIDER_KPH_24_5";
                break;
            case 2737:
                keyValue = "SLIDER_KPH_24_6";
                break;
            case 2738:
                keyValue = "SLIDER_KPH_24_7";
                break;
            case 2739:
                keyValue = "SLIDER_KPH_24_8";
                break;
            case 2740:
                keyValue = "SLIDER_KPH_24_9";
                break;
            case 2741:
                keyValue = "SLIDER_KPH_25_0";
                break;
            case 2742:
                keyValue = "SLIDER_KPH_25_1";
                break;
            case 2743:
                keyValue = "SLIDER_KPH_25_2";
                break;
            case 2744:
                keyValue = "SLIDER_KPH_25_3";
                break;
            case 2745:
                keyValue = "SLIDER_KPH_25_4";
                break;
            case 2746:
                keyValue = "SLIDER_KPH_25_5";
                break;
            case 2747:
                keyValue = "SLIDER_KPH_25_6";
                break;
            case 2748:
                keyValue = "SLIDER_KPH_25_7";
                break;
            case 2749:
                keyValue = "SLIDER_KPH_25_8";
                break;
            case 2750:
                keyValue = "SLIDER_KPH_25_9";
                break;
            case 2751:
                keyValue = "SLIDER_KPH_26_0";
                break;
            case 2752:
                keyValue = "SLIDER_KPH_26_1";
                break;
            case 2753:
                keyValue = "SLIDER_KPH_26_2";
                break;
            case 2754:
                keyValue = "SLIDER_KPH_26_3";
                break;
            case 2755:
                keyValue = "SLIDER_KPH_26_4";
                break;
            case 2756:
                keyValue = "SLIDER_KPH_26_5";
                break;
            case 2757:
                keyValue = "SLIDER_KPH_26_6";
                break;
            case 2758:
                keyValue = "SLIDER_KPH_26_7";
                break;
            case 2759:
                keyValue = "SLIDER_KPH_26_8";
                break;
            case 2760:
                keyValue = "SLIDER_KPH_26_9";
                break;
            case 2761:
                keyValue = "SLIDER_KPH_27_0";
                break;
            case 2762:
                keyValue = "SLIDER_KPH_27_1";
                break;
            case 2763:
                keyValue = "SLIDER_KPH_27_2";
                break;
            case 2764:
                keyValue = "SLIDER_KPH_27_3";
                break;
            case 2765:
                keyValue = "SLIDER_KPH_27_4";
                break;
            case 2766:
                keyValue = "SLIDER_KPH_27_5";
                break;
            case 2767:
                keyValue = "SLIDER_KPH_27_6";
                break;
            case 2768:
                keyValue = "SLIDER_KPH_27_7";
                break;
            case 2769:
                keyValue = "SLIDER_KPH_27_8";
                break;
            case 2770:
                keyValue = "SLIDER_KPH_27_9";
                break;
            case 2771:
                keyValue = "SLIDER_KPH_28_0";
                break;
            case 2772:
                keyValue = "SLIDER_KPH_28_1";
                break;
            case 2773:
                keyValue = "SLIDER_KPH_28_2";
                break;
            case 2774:
                keyValue = "SLIDER_KPH_28_3";
                break;
            case 2775:
                keyValue = "SLIDER_KPH_28_4";
                break;
            case 2776:
                keyValue = "SLIDER_KPH_28_5";
                break;
            case 2777:
                keyValue = "SLIDER_KPH_28_6";
                break;
            case 2778:
                keyValue = "SLIDER_KPH_28_7";
                break;
            case 2779:
                keyValue = "SLIDER_KPH_28_8";
                break;
            case 2780:
                keyValue = "SLIDER_KPH_28_9";
                break;
            case 2781:
                keyValue = "SLIDER_KPH_29_0";
                break;
            case 2782:
                keyValue = "SLIDER_KPH_29_1";
                break;
            case 2783:
                keyValue = "SLIDER_KPH_29_2";
                break;
            case 2784:
                keyValue = "SLIDER_KPH_29_3";
                break;
            case 2785:
                keyValue = "SLIDER_KPH_29_4";
                break;
            case 2786:
                keyValue = "SLIDER_KPH_29_5";
                break;
            case 2787:
                keyValue = "SLIDER_KPH_29_6";
                break;
            case 2788:
                keyValue = "SLIDER_KPH_29_7";
                break;
            case 2789:
                keyValue = "SLIDER_KPH_29_8";
                break;
            case 2790:
                keyValue = "SLIDER_KPH_29_9";
                break;
            case 2791:
                keyValue = "SLIDER_KPH_30_0";
                break;
            case 2792:
                keyValue = "SLIDER_KPH_30_1";
                break;
            case 2793:
                keyValue = "SLIDER_KPH_30_2";
                break;
            case 2794:
                keyValue = "SLIDER_KPH_30_3";
                break;
            case 2795:
                keyValue = "SLIDER_KPH_30_4";
                break;
            case 2796:
                keyValue = "SLIDER_KPH_30_5";
                break;
            case 2797:
                keyValue = "SLIDER_KPH_30_6";
                break;
            case 2798:
                keyValue = "SLIDER_KPH_30_7";
                break;
            case 2799:
                keyValue = "SLIDER_KPH_30_8";
                break;
            case 2800:
                keyValue = "SLIDER_KPH_30_9";
                break;
            case 2801:
                keyValue = "SLIDER_KPH_31_0";
                break;
            case 2802:
                keyValue = "SLIDER_KPH_31_1";
                break;
            case 2803:
                keyValue = "SLIDER_KPH_31_2";
                break;
            case 2804:
                keyValue = "SLIDER_KPH_31_3";
                break;
            case 2805:
                keyValue = "SLIDER_KPH_31_4";
                break;
            case 2806:
                keyValue = "SLIDER_KPH_31_5";
                break;
            case 2807:
                keyValue = "SLIDER_KPH_31_6";
                break;
            case 2808:
                keyValue = "SLIDER_KPH_31_7";
                break;
            case 2809:
                keyValue = "SLIDER_KPH_31_8";
                break;
            case 2810:
                keyValue = "SLIDER_KPH_31_9";
                break;
            case 2811:
                keyValue = "SLIDER_KPH_32_0";
                break;

	        // Cases 3000 to 3160 name the incline slider half steps, using code = 3060 + 2 ×
	        // value.
	        case 3000:
	        	keyValue = "SLIDER_INC_NEG_30_0";
	        	break;
	        case 3001:
	        	keyValue = "SLIDER_INC_NEG_29_5";
	        	break;
	        case 3002:
	        	keyValue = "SLIDER_INC_NEG_29_0";
	        	break;
	        case 3003:
	        	keyValue = "SLIDER_INC_NEG_28_5";
	        	break;
	        case 3004:
	        	keyValue = "SLIDER_INC_NEG_28_0";
	        	break;
	        case 3005:
	        	keyValue = "SLIDER_INC_NEG_27_5";
	        	break;
	        case 3006:
	        	keyValue = "SLIDER_INC_NEG_27_0";
	        	break;
	        case 3007:
	        	keyValue = "SLIDER_INC_NEG_26_5";
	        	break;
	        case 3008:
	        	keyValue = "SLIDER_INC_NEG_26_0";
	        	break;
	        case 3009:
	        	keyValue = "SLIDER_INC_NEG_25_5";
	        	break;
	        case 3010:
	        	keyValue = "SLIDER_INC_NEG_25_0";
	        	break;
	        case 3011:
	        	keyValue = "SLIDER_INC_NEG_24_5";
	        	break;
	        case 3012:
	        	keyValue = "SLIDER_INC_NEG_24_0";
	        	break;
	        case 3013:
	        	keyValue = "SLIDER_INC_NEG_23_5";
	        	break;
	        case 3014:
	        	keyValue = "SLIDER_INC_NEG_23_0";
	        	break;
	        case 3015:
	        	keyValue = "SLIDER_INC_NEG_22_5";
	        	break;
	        case 3016:
	        	keyValue = "SLIDER_INC_NEG_22_0";
	        	break;
	        case 3017:
	        	keyValue = "SLIDER_INC_NEG_21_5";
	        	break;
	        case 3018:
	        	keyValue = "SLIDER_INC_NEG_21_0";
	        	break;
	        case 3019:
	        	keyValue = "SLIDER_INC_NEG_20_5";
	        	break;
	        case 3020:
	        	keyValue = "SLIDER_INC_NEG_20_0";
	        	break;
	        case 3021:
	        	keyValue = "SLIDER_INC_NEG_19_5";
	        	break;
	        case 3022:
	        	keyValue = "SLIDER_INC_NEG_19_0";
	        	break;
	        case 3023:
	        	keyValue = "SLIDER_INC_NEG_18_5";
	        	break;
	        case 3024:
	        	keyValue = "SLIDER_INC_NEG_18_0";
	        	break;
	        case 3025:
	        	keyValue = "SLIDER_INC_NEG_17_5";
	        	break;
	        case 3026:
	        	keyValue = "SLIDER_INC_NEG_17_0";
	        	break;
	        case 3027:
	        	keyValue = "SLIDER_INC_NEG_16_5";
	        	break;
	        case 3028:
	        	keyValue = "SLIDER_INC_NEG_16_0";
	        	break;
	        case 3029:
	        	keyValue = "SLIDER_INC_NEG_15_5";
	        	break;
	        case 3030:
	        	keyValue = "SLIDER_INC_NEG_15_0";
	        	break;
	        case 3031:
	        	keyValue = "SLIDER_INC_NEG_14_5";
	        	break;
	        case 3032:
	        	keyValue = "SLIDER_INC_NEG_14_0";
	        	break;
	        case 3033:
	        	keyValue = "SLIDER_INC_NEG_13_5";
	        	break;
	        case 3034:
	        	keyValue = "SLIDER_INC_NEG_13_0";
	        	break;
	        case 3035:
	        	keyValue = "SLIDER_INC_NEG_12_5";
	        	break;
	        case 3036:
	        	keyValue = "SLIDER_INC_NEG_12_0";
	        	break;
	        case 3037:
	        	keyValue = "SLIDER_INC_NEG_11_5";
	        	break;
	        case 3038:
	        	keyValue = "SLIDER_INC_NEG_11_0";
	        	break;
	        case 3039:
	        	keyValue = "SLIDER_INC_NEG_10_5";
	        	break;
	        case 3040:
	        	keyValue = "SLIDER_INC_NEG_10_0";
	        	break;
	        // 3041 and 3042 are -9.5 and -9.0, whose constants are declared apart from the rest of
	        // the incline slider list.
	        case 3041:
	        	keyValue = "SLIDER_INC_NEG_9_5";
	        	break;
	        case 3042:
	        	keyValue = "SLIDER_INC_NEG_9_0";
	        	break;
	        case 3043:
	        	keyValue = "SLIDER_INC_NEG_8_5";
	        	break;
	        case 3044:
	        	keyValue = "SLIDER_INC_NEG_8_0";
	        	break;
	        case 3045:
	        	keyValue = "SLIDER_INC_NEG_7_5";
	        	break;
	        case 3046:
	        	keyValue = "SLIDER_INC_NEG_7_0";
	        	break;
	        case 3047:
	        	keyValue = "SLIDER_INC_NEG_6_5";
	        	break;
	        case 3048:
	        	keyValue = "SLIDER_INC_NEG_6_0";
	        	break;
	        case 3049:
	        	keyValue = "SLIDER_INC_NEG_5_5";
	        	break;
	        case 3050:
	        	keyValue = "SLIDER_INC_NEG_5_0";
	        	break;
	        case 3051:
	        	keyValue = "SLIDER_INC_NEG_4_5";
	        	break;
	        case 3052:
	        	keyValue = "SLIDER_INC_NEG_4_0";
	        	break;
	        case 3053:
	        	keyValue = "SLIDER_INC_NEG_3_5";
	        	break;
	        case 3054:
	        	keyValue = "SLIDER_INC_NEG_3_0";
	        	break;
	        case 3055:
	        	keyValue = "SLIDER_INC_NEG_2_5";
	        	break;
	        case 3056:
	        	keyValue = "SLIDER_INC_NEG_2_0";
	        	break;
	        case 3057:
	        	keyValue = "SLIDER_INC_NEG_1_5";
	        	break;
	        case 3058:
	        	keyValue = "SLIDER_INC_NEG_1_0";
	        	break;
	        case 3059:
	        	keyValue = "SLIDER_INC_NEG_0_5";
	        	break;
	        // 3060 is the zero position. Cases below it are negative half steps and cases above it
	        // are positive ones.
	        case 3060:
	        	keyValue = "SLIDER_INC_0_0";
	        	break;
	        case 3061:
	        	keyValue = "SLIDER_INC_0_5";
	        	break;
	        case 3062:
	        	keyValue = "SLIDER_INC_1_0";
	        	break;
	        case 3063:
	        	keyValue = "SLIDER_INC_1_5";
	        	break;
	        case 3064:
	        	keyValue = "SLIDER_INC_2_0";
	        	break;
	        case 3065:
	        	keyValue = "SLIDER_INC_2_5";
	        	break;
	        case 3066:
	        	keyValue = "SLIDER_INC_3_0";
	        	break;
	        case 3067:
	        	keyValue = "SLIDER_INC_3_5";
	        	break;
	        case 3068:
	        	keyValue = "SLIDER_INC_4_0";
	        	break;
	        case 3069:
	        	keyValue = "SLIDER_INC_4_5";
	        	break;
	        case 3070:
	        	keyValue = "SLIDER_INC_5_0";
	        	break;
	        case 3071:
	        	keyValue = "SLIDER_INC_5_5";
	        	break;
	        case 3072:
	        	keyValue = "SLIDER_INC_6_0";
	        	break;
	        case 3073:
	        	keyValue = "SLIDER_INC_6_5";
	        	break;
	        case 3074:
	        	keyValue = "SLIDER_INC_7_0";
	        	break;
	        case 3075:
	        	keyValue = "SLIDER_INC_7_5";
	        	break;
	        case 3076:
	        	keyValue = "SLIDER_INC_8_0";
	        	break;
	        case 3077:
	        	keyValue = "SLIDER_INC_8_5";
	        	break;
	        case 3078:
	        	keyValue = "SLIDER_INC_9_0";
	        	break;
	        case 3079:
	        	keyValue = "SLIDER_INC_9_5";
	        	break;
	        case 3080:
	        	keyValue = "SLIDER_INC_10_0";
	        	break;
	        case 3081:
	        	keyValue = "SLIDER_INC_10_5";
	        	break;
	        case 3082:
	        	keyValue = "SLIDER_INC_11_0";
	        	break;
	        case 3083:
	        	keyValue = "SLIDER_INC_11_5";
	        	break;
	        case 3084:
	        	keyValue = "SLIDER_INC_12_0";
	        	break;
	        case 3085:
	        	keyValue = "SLIDER_INC_12_5";
	        	break;
	        case 3086:
	        	keyValue = "SLIDER_INC_13_0";
	        	break;
	        case 3087:
	        	keyValue = "SLIDER_INC_13_5";
	        	break;
	        case 3088:
	        	keyValue = "SLIDER_INC_14_0";
	        	break;
	        case 3089:
	        	keyValue = "SLIDER_INC_14_5";
	        	break;
	        case 3090:
	        	keyValue = "SLIDER_INC_15_0";
	        	break;
	        case 3091:
	        	keyValue = "SLIDER_INC_15_5";
	        	break;
	        case 3092:
	        	keyValue = "SLIDER_INC_16_0";
	        	break;
	        case 3093:
	        	keyValue = "SLIDER_INC_16_5";
	        	break;
	        case 3094:
	        	keyValue = "SLIDER_INC_17_0";
	        	break;
	        case 3095:
	        	keyValue = "SLIDER_INC_17_5";
	        	break;
	        case 3096:
	        	keyValue = "SLIDER_INC_18_0";
	        	break;
	        case 3097:
	        	keyValue = "SLIDER_INC_18_5";
	        	break;
	        case 3098:
	        	keyValue = "SLIDER_INC_19_0";
	        	break;
	        case 3099:
	        	keyValue = "SLIDER_INC_19_5";
	        	break;
	        case 3100:
	        	keyValue = "SLIDER_INC_20_0";
	        	break;
	        case 3101:
	        	keyValue = "SLIDER_INC_20_5";
	        	break;
	        case 3102:
	        	keyValue = "SLIDER_INC_21_0";
	        	break;
	        case 3103:
	        	keyValue = "SLIDER_INC_21_5";
	        	break;
	        case 3104:
	        	keyValue = "SLIDER_INC_22_0";
	        	break;
	        case 3105:
	        	keyValue = "SLIDER_INC_22_5";
	        	break;
	        case 3106:
	        	keyValue = "SLIDER_INC_23_0";
	        	break;
	        case 3107:
	        	keyValue = "SLIDER_INC_23_5";
	        	break;
	        case 3108:
	        	keyValue = "SLIDER_INC_24_0";
	        	break;
	        case 3109:
	        	keyValue = "SLIDER_INC_24_5";
	        	break;
	        case 3110:
	        	keyValue = "SLIDER_INC_25_0";
	        	break;
	        case 3111:
	        	keyValue = "SLIDER_INC_25_5";
	        	break;
	        case 3112:
	        	keyValue = "SLIDER_INC_26_0";
	        	break;
	        case 3113:
	        	keyValue = "SLIDER_INC_26_5";
	        	break;
	        case 3114:
	        	keyValue = "SLIDER_INC_27_0";
	        	break;
	        case 3115:
	        	keyValue = "SLIDER_INC_27_5";
	        	break;
	        case 3116:
	        	keyValue = "SLIDER_INC_28_0";
	        	break;
	        case 3117:
	        	keyValue = "SLIDER_INC_28_5";
	        	break;
	        case 3118:
	        	keyValue = "SLIDER_INC_29_0";
	        	break;
	        case 3119:
	        	keyValue = "SLIDER_INC_29_5";
	        	break;
	        case 3120:
	        	keyValue = "SLIDER_INC_30_0";
	        	break;
	        case 3121:
	        	keyValue = "SLIDER_INC_30_5";
	        	break;
	        case 3122:
	        	keyValue = "SLIDER_INC_31_0";
	        	break;
	        case 3123:
	        	keyValue = "SLIDER_INC_31_5";
	        	break;
	        case 3124:
	        	keyValue = "SLIDER_INC_32_0";
	        	break;
	        case 3125:
	        	keyValue = "SLIDER_INC_32_5";
	        	break;
	        case 3126:
	        	keyValue = "SLIDER_INC_33_0";
	        	break;
	        case 3127:
	        	keyValue = "SLIDER_INC_33_5";
	        	break;
	        case 3128:
	        	keyValue = "SLIDER_INC_34_0";
	        	break;
	        case 3129:
	        	keyValue = "SLIDER_INC_34_5";
	        	break;
	        case 3130:
	        	keyValue = "SLIDER_INC_35_0";
	        	break;
	        case 3131:
	        	keyValue = "SLIDER_INC_35_5";
	        	break;
	        case 3132:
	        	keyValue = "SLIDER_INC_36_0";
	        	break;
	        case 3133:
	        	keyValue = "SLIDER_INC_36_5";
	        	break;
	        case 3134:
	        	keyValue = "SLIDER_INC_37_0";
	        	break;
	        case 3135:
	        	keyValue = "SLIDER_INC_37_5";
	        	break;
	        case 3136:
	        	keyValue = "SLIDER_INC_38_0";
	        	break;
	        case 3137:
	        	keyValue = "SLIDER_INC_38_5";
	        	break;
	        case 3138:
	        	keyValue = "SLIDER_INC_39_0";
	        	break;
	        case 3139:
	        	keyValue = "SLIDER_INC_39_5";
	        	break;
	        case 3140:
	        	keyValue = "SLIDER_INC_40_0";
	        	break;
	        case 3141:
	        	keyValue = "SLIDER_INC_40_5";
	        	break;
	        case 3142:
	        	keyValue = "SLIDER_INC_41_0";
	        	break;
	        case 3143:
	        	keyValue = "SLIDER_INC_41_5";
	        	break;
	        case 3144:
	        	keyValue = "SLIDER_INC_42_0";
	        	break;
	        case 3145:
	        	keyValue = "SLIDER_INC_42_5";
	        	break;
	        case 3146:
	        	keyValue = "SLIDER_INC_43_0";
	        	break;
	        case 3147:
	        	keyValue = "SLIDER_INC_43_5";
	        	break;
	        case 3148:
	        	keyValue = "SLIDER_INC_44_0";
	        	break;
	        case 3149:
	        	keyValue = "SLIDER_INC_44_5";
	        	break;
	        case 3150:
	        	keyValue = "SLIDER_INC_45_0";
	        	break;
	        case 3151:
	        	keyValue = "SLIDER_INC_45_5";
	        	break;
	        case 3152:
	        	keyValue = "SLIDER_INC_46_0";
	        	break;
	        case 3153:
	        	keyValue = "SLIDER_INC_46_5";
	        	break;
	        case 3154:
	        	keyValue = "SLIDER_INC_47_0";
	        	break;
	        case 3155:
	        	keyValue = "SLIDER_INC_47_5";
	        	break;
	        case 3156:
	        	keyValue = "SLIDER_INC_48_0";
	        	break;
	        case 3157:
	        	keyValue = "SLIDER_INC_48_5";
	        	break;
	        case 3158:
	        	keyValue = "SLIDER_INC_49_0";
	        	break;
	        case 3159:
	        	keyValue = "SLIDER_INC_49_5";
	        	break;
	        case 3160:
	        	keyValue = "SLIDER_INC_50_0";
	        	break;
	        
	        // 5000 and 5001 are MANUAL_MODE and COOLDOWN, just below the first category base.
	        case 5000:
	        	keyValue = "MANUAL_MODE";
	        	break;
	        case 5001:
	        	keyValue = "COOLDOWN";
	        	break;
	        // From 5100 onward, each hundred is one category: the base names the category, and
	        // base + 1 to base + 20 name its entries. Calories come first.
	        case 5100:
	        	keyValue = "CALORIE_CATEGORY";
	        	break;
	        case 5101:
	        	keyValue = "CALORIE_1";
	        	break;
	        case 5102:
	        	keyValue = "CALORIE_2";
	        	break;
	        case 5103:
	        	keyValue = "CALORIE_3";
	        	break;
	        case 5104:
	        	keyValue = "CALORIE_4";
	        	break;
	        case 5105:
	        	keyValue = "CALORIE_5";
	        	break;
	        case 5106:
	        	keyValue = "CALORIE_6";
	        	break;
	        case 5107:
	        	keyValue = "CALORIE_7";
	        	break;
	        case 5108:
	        	keyValue = "CALORIE_8";
	        	break;
	        case 5109:
	        	keyValue = "CALORIE_9";
	        	break;
	        case 5110:
	        	keyValue = "CALORIE_10";
	        	break;
	        case 5111:
	        	keyValue = "CALORIE_11";
	        	break;
	        case 5112:
	        	keyValue = "CALORIE_12";
	        	break;
	        case 5113:
	        	keyValue = "CALORIE_13";
	        	break;
	        case 5114:
	        	keyValue = "CALORIE_14";
	        	break;
	        case 5115:
	        	keyValue = "CALORIE_15";
	        	break;
	        case 5116:
	        	keyValue = "CALORIE_16";
	        	break;
	        case 5117:
	        	keyValue = "CALORIE_17";
	        	break;
	        case 5118:
	        	keyValue = "CALORIE_18";
	        	break;
	        case 5119:
	        	keyValue = "CALORIE_19";
	        	break;
	        case 5120:
	        	keyValue = "CALORIE_20";
	        	break;
	        // 5200 to 5220 are the intensity category and its twenty entries.
	        case 5200:
	        	keyValue = "INTENSITY_CATEGORY";
	        	break;
	        case 5201:
	        	keyValue = "INTENSITY_1";
	        	break;
	        case 5202:
	        	keyValue = "INTENSITY_2";
	        	break;
	        case 5203:
	        	keyValue = "INTENSITY_3";
	        	break;
	        case 5204:
	        	keyValue = "INTENSITY_4";
	        	break;
	        case 5205:
	        	keyValue = "INTENSITY_5";
	        	break;
	        case 5206:
	        	keyValue = "INTENSITY_6";
	        	break;
	        case 5207:
	        	keyValue = "INTENSITY_7";
	        	break;
	        case 5208:
	        	keyValue = "INTENSITY_8";
	        	break;
	        case 5209:
	        	keyValue = "INTENSITY_9";
	        	break;
	        case 5210:
	        	keyValue = "INTENSITY_10";
	        	break;
	        case 5211:
	        	keyValue = "INTENSITY_11";
	        	break;
	        case 5212:
	        	keyValue = "INTENSITY_12";
	        	break;
	        case 5213:
	        	keyValue = "INTENSITY_13";
	        	break;
	        case 5214:
	        	keyValue = "INTENSITY_14";
	        	break;
	        case 5215:
	        	keyValue = "INTENSITY_15";
	        	break;
	        case 5216:
	        	keyValue = "INTENSITY_16";
	        	break;
	        case 5217:
	        	keyValue = "INTENSITY_17";
	        	break;
	        case 5218:
	        	keyValue = "INTENSITY_18";
	        	break;
	        case 5219:
	        	keyValue = "INTENSITY_19";
	        	break;
	        case 5220:
	        	keyValue = "INTENSITY_20";
	        	break;
	        // 5300 to 5320 match the speed summary constants declared in hex from 0x14B4 to
	        // 0x14C8.
	        case 5300:
	        	keyValue = "SPEED_CATEGORY";
	        	break;
	        case 5301:
	        	keyValue = "SPEED_1";
	        	break;
	        case 5302:
	        	keyValue = "SPEED_2";
	        	break;
	        case 5303:
	        	keyValue = "SPEED_3";
	        	break;
	        case 5304:
	        	keyValue = "SPEED_4";
	        	break;
	        case 5305:
	        	keyValue = "SPEED_5";
	        	break;
	        case 5306:
	        	keyValue = "SPEED_6";
	        	break;
	        case 5307:
	        	keyValue = "SPEED_7";
	        	break;
	        case 5308:
	        	keyValue = "SPEED_8";
	        	break;
	        case 5309:
	        	keyValue = "SPEED_9";
	        	break;
	        case 5310:
	        	keyValue = "SPEED_10";
	        	break;
	        case 5311:
	        	keyValue = "SPEED_11";
	        	break;
	        case 5312:
	        	keyValue = "SPEED_12";
	        	break;
	        case 5313:
	        	keyValue = "SPEED_13";
	        	break;
	        case 5314:
	        	keyValue = "SPEED_14";
	        	break;
	        case 5315:
	        	keyValue = "SPEED_15";
	        	break;
	        case 5316:
	        	keyValue = "SPEED_16";
	        	break;
	        case 5317:
	        	keyValue = "SPEED_17";
	        	break;
	        case 5318:
	        	keyValue = "SPEED_18";
	        	break;
	        case 5319:
	        	keyValue = "SPEED_19";
	        	break;
	        case 5320:
	        	keyValue = "SPEED_20";
	        	break;
	        // 5400 to 5420 are the incline category entries, separate from the incline levels at
	        // 1200 to 1280.
	        case 5400:
	        	keyValue = "INCLINE_CATEGORY";
	        	break;
	        case 5401:
	        	keyValue = "INCLINE_CAT_1";
	        	break;
	        case 5402:
	        	keyValue = "INCLINE_CAT_2";
	        	break;
	        case 5403:
	        	keyValue = "INCLINE_CAT_3";
	        	break;
	        case 5404:
	        	keyValue = "INCLINE_CAT_4";
	        	break;
	        case 5405:
	        	keyValue = "INCLINE_CAT_5";
	        	break;
	        case 5406:
	        	keyValue = "INCLINE_CAT_6";
	        	break;
	        case 5407:
	        	keyValue = "INCLINE_CAT_7";
	        	break;
	        case 5408:
	        	keyValue = "INCLINE_CAT_8";
	        	break;
	        case 5409:
	        	keyValue = "INCLINE_CAT_9";
	        	break;
	        case 5410:
	        	keyValue = "INCLINE_CAT_10";
	        	break;
	        case 5411:
	        	keyValue = "INCLINE_CAT_11";
	        	break;
	        case 5412:
	        	keyValue = "INCLINE_CAT_12";
	        	break;
	        case 5413:
	        	keyValue = "INCLINE_CAT_13";
	        	break;
	        case 5414:
	        	keyValue = "INCLINE_CAT_14";
	        	break;
	        case 5415:
	        	keyValue = "INCLINE_CAT_15";
	        	break;
	        case 5416:
	        	keyValue = "INCLINE_CAT_16";
	        	break;
	        case 5417:
	        	keyValue = "INCLINE_CAT_17";
	        	break;
	        case 5418:
	        	keyValue = "INCLINE_CAT_18";
	        	break;
	        case 5419:
	        	keyValue = "INCLINE_CAT_19";
	        	break;
	        case 5420:
	        	keyValue = "INCLINE_CAT_20";
	        	break;
	        // 5500 to 5520 are the distance category and its entries.
	        case 5500:
	        	keyValue = "DISTANCE_CATEGORY";
	        	break;
	        case 5501:
	        	keyValue = "DISTANCE_CAT_1";
	        	break;
	        case 5502:
	        	keyValue = "DISTANCE_CAT_2";
	        	break;
	        case 5503:
	        	keyValue = "DISTANCE_CAT_3";
	        	break;
	        case 5504:
	        	keyValue = "DISTANCE_CAT_4";
	        	break;
	        case 5505:
	        	keyValue = "DISTANCE_CAT_5";
	        	break;
	        case 5506:
	        	keyValue = "DISTANCE_CAT_6";
	        	break;
	        case 5507:
	        	keyValue = "DISTANCE_CAT_7";
	        	break;
	        case 5508:
	        	keyValue = "DISTANCE_CAT_8";
	        	break;
	        case 5509:
	        	keyValue = "DISTANCE_CAT_9";
	        	break;
	        case 5510:
	        	keyValue = "DISTANCE_CAT_10";
	        	break;
	        case 5511:
	        	keyValue = "DISTANCE_CAT_11";
	        	break;
	        case 5512:
	        	keyValue = "DISTANCE_CAT_12";
	        	break;
	        case 5513:
	        	keyValue = "DISTANCE_CAT_13";
	        	break;
	        case 5514:
	        	keyValue = "DISTANCE_CAT_14";
	        	break;
	        case 5515:
	        	keyValue = "DISTANCE_CAT_15";
	        	break;
	        case 5516:
	        	keyValue = "DISTANCE_CAT_16";
	        	break;
	        case 5517:
	        	keyValue = "DISTANCE_CAT_17";
	        	break;
	        case 5518:
	        	keyValue = "DISTANCE_CAT_18";
	        	break;
	        case 5519:
	        	keyValue = "DISTANCE_CAT_19";
	        	break;
	        case 5520:
	        	keyValue = "DISTANCE_CAT_20";
	        	break;
	        // 5600 to 5620 are the pulse category and its entries.
	        case 5600:
	        	keyValue = "PULSE_CATEGORY";
	        	break;
	        case 5601:
	        	keyValue = "PULSE_1";
	        	break;
	        case 5602:
	        	keyValue = "PULSE_2";
	        	break;
	        case 5603:
	        	keyValue = "PULSE_3";
	        	break;
	        case 5604:
	        	keyValue = "PULSE_4";
	        	break;
	        case 5605:
	        	keyValue = "PULSE_5";
	        	break;
	        case 5606:
	        	keyValue = "PULSE_6";
	        	break;
	        case 5607:
	        	keyValue = "PULSE_7";
	        	break;
	        case 5608:
	        	keyValue = "PULSE_8";
	        	break;
	        case 5609:
	        	keyValue = "PULSE_9";
	        	break;
	        case 5610:
	        	keyValue = "PULSE_10";
	        	break;
	        case 5611:
	        	keyValue = "PULSE_11";
	        	break;
	        case 5612:
	        	keyValue = "PULSE_12";
	        	break;
	        case 5613:
	        	keyValue = "PULSE_13";
	        	break;
	        case 5614:
	        	keyValue = "PULSE_14";
	        	break;
	        case 5615:
	        	keyValue = "PULSE_15";
	        	break;
	        case 5616:
	        	keyValue = "PULSE_16";
	        	break;
	        case 5617:
	        	keyValue = "PULSE_17";
	        	break;
	        case 5618:
	        	keyValue = "PULSE_18";
	        	break;
	        case 5619:
	        	keyValue = "PULSE_19";
	        	break;
	        case 5620:
	        	keyValue = "PULSE_20";
	        	break;
	        // 5700 to 5720 are the RPM category and its entries.
	        case 5700:
	        	keyValue = "RPM_CATEGORY";
	        	break;
	        case 5701:
	        	keyValue = "RPM_1";
	        	break;
	        case 5702:
	        	keyValue = "RPM_2";
	        	break;
	        case 5703:
	        	keyValue = "RPM_3";
	        	break;
	        case 5704:
	        	keyValue = "RPM_4";
	        	break;
	        case 5705:
	        	keyValue = "RPM_5";
	        	break;
	        case 5706:
	        	keyValue = "RPM_6";
	        	break;
	        case 5707:
	        	keyValue = "RPM_7";
	        	break;
	        case 5708:
	        	keyValue = "RPM_8";
	        	break;
	        case 5709:
	        	keyValue = "RPM_9";
	        	break;
	        case 5710:
	        	keyValue = "RPM_10";
	        	break;
	        case 5711:
	        	keyValue = "RPM_11";
	        	break;
	        case 5712:
	        	keyValue = "RPM_12";
	        	break;
	        case 5713:
	        	keyValue = "RPM_13";
	        	break;
	        case 5714:
	        	keyValue = "RPM_14";
	        	break;
	        case 5715:
	        	keyValue = "RPM_15";
	        	break;
	        case 5716:
	        	keyValue = "RPM_16";
	        	break;
	        case 5717:
	        	keyValue = "RPM_17";
	        	break;
	        case 5718:
	        	keyValue = "RPM_18";
	        	break;
	        case 5719:
	        	keyValue = "RPM_19";
	        	break;
	        case 5720:
	        	keyValue = "RPM_20";
	        	break;
	        // 5800 to 5820 are the resistance category entries, separate from the resistance
	        // levels at 1300 to 1340.
	        case 5800:
	        	keyValue = "RESISTANCE_CATEGORY";
	        	break;
	        case 5801:
	        	keyValue = "RESISTANCE_CAT_1";
	        	break;
	        case 5802:
	        	keyValue = "RESISTANCE_CAT_2";
	        	break;
	        case 5803:
	        	keyValue = "RESISTANCE_CAT_3";
	        	break;
	        case 5804:
	        	keyValue = "RESISTANCE_CAT_4";
	        	break;
	        case 5805:
	        	keyValue = "RESISTANCE_CAT_5";
	        	break;
	        case 5806:
	        	keyValue = "RESISTANCE_CAT_6";
	        	break;
	        case 5807:
	        	keyValue = "RESISTANCE_CAT_7";
	        	break;
	        case 5808:
	        	keyValue = "RESISTANCE_CAT_8";
	        	break;
	        case 5809:
	        	keyValue = "RESISTANCE_CAT_9";
	        	break;
	        case 5810:
	        	keyValue = "RESISTANCE_CAT_10";
	        	break;
	        case 5811:
	        	keyValue = "RESISTANCE_CAT_11";
	        	break;
	        case 5812:
	        	keyValue = "RESISTANCE_CAT_12";
	        	break;
	        case 5813:
	        	keyValue = "RESISTANCE_CAT_13";
	        	break;
	        case 5814:
	        	keyValue = "RESISTANCE_CAT_14";
	        	break;
	        case 5815:
	        	keyValue = "RESISTANCE_CAT_15";
	        	break;
	        case 5816:
	        	keyValue = "RESISTANCE_CAT_16";
	        	break;
	        case 5817:
	        	keyValue = "RESISTANCE_CAT_17";
	        	break;
	        case 5818:
	        	keyValue = "RESISTANCE_CAT_18";
	        	break;
	        case 5819:
	        	keyValue = "RESISTANCE_CAT_19";
	        	break;
	        case 5820:
	        	keyValue = "RESISTANCE_CAT_20";
	        	break;
	        // 5900 to 5920 are the all-terrain category and its entries, the last block in the
	        // 5000s.
	        case 5900:
	        	keyValue = "ALL_TERRAIN_CATEGORY";
	        	break;
	        case 5901:
	        	keyValue = "ALL_TERRAIN_1";
	        	break;
	        case 5902:
	        	keyValue = "ALL_TERRAIN_2";
	        	break;
	        case 5903:
	        	keyValue = "ALL_TERRAIN_3";
	        	break;
	        case 5904:
	        	keyValue = "ALL_TERRAIN_4";
	        	break;
	        case 5905:
	        	keyValue = "ALL_TERRAIN_5";
	        	break;
	        case 5906:
	        	keyValue = "ALL_TERRAIN_6";
	        	break;
	        case 5907:
	        	keyValue = "ALL_TERRAIN_7";
	        	break;
	        case 5908:
	        	keyValue = "ALL_TERRAIN_8";
	        	break;
	        case 5909:
	        	keyValue = "ALL_TERRAIN_9";
	        	break;
	        case 5910:
	        	keyValue = "ALL_TERRAIN_10";
	        	break;
	        case 5911:
	        	keyValue = "ALL_TERRAIN_11";
	        	break;
	        case 5912:
	        	keyValue = "ALL_TERRAIN_12";
	        	break;
	        case 5913:
	        	keyValue = "ALL_TERRAIN_13";
	        	break;
	        case 5914:
	        	keyValue = "ALL_TERRAIN_14";
	        	break;
	        case 5915:
	        	keyValue = "ALL_TERRAIN_15";
	        	break;
	        case 5916:
	        	keyValue = "ALL_TERRAIN_16";
	        	break;
	        case 5917:
	        	keyValue = "ALL_TERRAIN_17";
	        	break;
	        case 5918:
	        	keyValue = "ALL_TERRAIN_18";
	        	break;
	        case 5919:
	        	keyValue = "ALL_TERRAIN_19";
	        	break;
	        case 5920:
	        	keyValue = "ALL_TERRAIN_20";
	        	break;

	        // 6000 to 6020 match the user-defined workout constants declared in hex as 0x1770 to
	        // 0x1784.
	        case 6000:
	            keyValue = "USER_DEFINED_WORKOUT_KEYCODE";
	            break;
	        case 6001:
	            keyValue = "USER_DEFINED_WORKOUT_1_KEYCODE";
	            break;
	        case 6002:
	            keyValue = "USER_DEFINED_WORKOUT_2_KEYCODE";
	            break;
	        case 6003:
	            keyValue = "USER_DEFINED_WORKOUT_3_KEYCODE";
	            break;
	        case 6004:
	            keyValue = "USER_DEFINED_WORKOUT_4_KEYCODE";
	            break;
	        case 6005:
	            keyValue = "USER_DEFINED_WORKOUT_5_KEYCODE";
	            break;
	        case 6006:
	            keyValue = "USER_DEFINED_WORKOUT_6_KEYCODE";
	            break;
	        case 6007:
	            keyValue = "USER_DEFINED_WORKOUT_7_KEYCODE";
	            break;
	        case 6008:
	            keyValue = "USER_DEFINED_WORKOUT_8_KEYCODE";
	            break;
	        case 6009:
	            keyValue = "USER_DEFINED_WORKOUT_9_KEYCODE";
	            break;
	        case 6010:
	            keyValue = "USER_DEFINED_WORKOUT_10_KEYCODE";
	            break;
	        case 6011:
	            keyValue = "USER_DEFINED_WORKOUT_11_KEYCODE";
	            break;
	        case 6012:
	            keyValue = "USER_DEFINED_WORKOUT_12_KEYCODE";
	            break;
	        case 6013:
	            keyValue = "USER_DEFINED_WORKOUT_13_KEYCODE";
	            break;
	        case 6014:
	            keyValue = "USER_DEFINED_WORKOUT_14_KEYCODE";
	            break;
	        case 6015:
	            keyValue = "USER_DEFINED_WORKOUT_15_KEYCODE";
	            break;
	        case 6016:
	            keyValue = "USER_DEFINED_WORKOUT_16_KEYCODE";
	            break;
	        case 6017:
	            keyValue = "USER_DEFINED_WORKOUT_17_KEYCODE";
	            break;
	        case 6018:
	            keyValue = "USER_DEFINED_WORKOUT_18_KEYCODE";
	            break;
	        case 6019:
	            keyValue = "USER_DEFINED_WORKOUT_19_KEYCODE";
	            break;
	        case 6020:
	            keyValue = "USER_DEFINED_WORKOUT_20_KEYCODE";
	            break;
	            
	        // 6100 to 6120 are the interval workout base and its twenty entries.
	        case 6100:
	        	keyValue = "INTERVAL_CATEGORY";
	        	break;
	        case 6101:
	        	keyValue = "INTERVAL_1";
	        	break;
	        case 6102:
	        	keyValue = "INTERVAL_2";
	        	break;
	        case 6103:
	        	keyValue = "INTERVAL_3";
	        	break;
	        case 6104:
	        	keyValue = "INTERVAL_4";
	        	break;
	        case 6105:
	        	keyValue = "INTERVAL_5";
	        	break;
	        case 6106:
	        	keyValue = "INTERVAL_6";
	        	break;
	        case 6107:
	        	keyValue = "INTERVAL_7";
	        	break;
	        case 6108:
	        	keyValue = "INTERVAL_8";
	        	break;
	        case 6109:
	        	keyValue = "INTERVAL_9";
	        	break;
	        case 6110:
	        	keyValue = "INTERVAL_10";
	        	break;
	        case 6111:
	        	keyValue = "INTERVAL_11";
	        	break;
	        case 6112:
	        	keyValue = "INTERVAL_12";
	        	break;
	        case 6113:
	        	keyValue = "INTERVAL_13";
	        	break;
	        case 6114:
	        	keyValue = "INTERVAL_14";
	        	break;
	        case 6115:
	        	keyValue = "INTERVAL_15";
	        	break;
	        case 6116:
	        	keyValue = "INTERVAL_16";
	        	break;
	        case 6117:
	        	keyValue = "INTERVAL_17";
	        	break;
	        case 6118:
	        	keyValue = "INTERVAL_18";
	        	break;
	        case 6119:
	        	keyValue = "INTERVAL_19";
	        	break;
	        case 6120:
	        	keyValue = "INTERVAL_20";
	        	break;
	        // 6200 to 6220 are the endurance workout base and its entries.
	        case 6200:
	        	keyValue = "ENDURANCE_CATEGORY";
	        	break;
	        case 6201:
	        	keyValue = "ENDURANCE_CAT_1";
	        	break;
	        case 6202:
	        	keyValue = "ENDURANCE_CAT_2";
	        	break;
	        case 6203:
	        	keyValue = "ENDURANCE_CAT_3";
	        	break;
	        case 6204:
	        	keyValue = "ENDURANCE_CAT_4";
	        	break;
	        case 6205:
	        	keyValue = "ENDURANCE_CAT_5";
	        	break;
	        case 6206:
	        	keyValue = "ENDURANCE_CAT_6";
	        	break;
	        case 6207:
	        	keyValue = "ENDURANCE_CAT_7";
	        	break;
	        case 6208:
	        	keyValue = "ENDURANCE_CAT_8";
	        	break;
	        case 6209:
	        	keyValue = "ENDURANCE_CAT_9";
	        	break;
	        case 6210:
	        	keyValue = "ENDURANCE_CAT_10";
	        	break;
	        case 6211:
	        	keyValue = "ENDURANCE_CAT_11";
	        	break;
	        case 6212:
	        	keyValue = "ENDURANCE_CAT_12";
	        	break;
	        case 6213:
	        	keyValue = "ENDURANCE_CAT_13";
	        	break;
	        case 6214:
	        	keyValue = "ENDURANCE_CAT_14";
	        	break;
	        case 6215:
	        	keyValue = "ENDURANCE_CAT_15";
	        	break;
	        case 6216:
	        	keyValue = "ENDURANCE_CAT_16";
	        	break;
	        case 6217:
	        	keyValue = "ENDURANCE_CAT_17";
	        	break;
	        case 6218:
	        	keyValue = "ENDURANCE_CAT_18";
	        	break;
	        case 6219:
	        	keyValue = "ENDURANCE_CAT_19";
	        	break;
	        case 6220:
	        	keyValue = "ENDURANCE_CAT_20";
	        	break;
	        // 6300 to 6320 are the performance workout base and its entries.
	        case 6300:
	        	keyValue = "PERFORMANCE_CATEGORY";
	        	break;
	        case 6301:
	        	keyValue = "PERFORMANCE_CAT_1";
	        	break;
	        case 6302:
	        	keyValue = "PERFORMANCE_CAT_2";
	        	break;
	        case 6303:
	        	keyValue = "PERFORMANCE_CAT_3";
	        	break;
	        case 6304:
	        	keyValue = "PERFORMANCE_CAT_4";
	        	break;
	        case 6305:
	        	keyValue = "PERFORMANCE_CAT_5";
	        	break;
	        case 6306:
	        	keyValue = "PERFORMANCE_CAT_6";
	        	break;
	        case 6307:
	        	keyValue = "PERFORMANCE_CAT_7";
	        	break;
	        case 6308:
	        	keyValue = "PERFORMANCE_CAT_8";
	        	break;
	        case 6309:
	        	keyValue = "PERFORMANCE_CAT_9";
	        	break;
	        case 6310:
	        	keyValue = "PERFORMANCE_CAT_10";
	        	break;
	        case 6311:
	        	keyValue = "PERFORMANCE_CAT_11";
	        	break;
	        case 6312:
	        	keyValue = "PERFORMANCE_CAT_12";
	        	break;
	        case 6313:
	        	keyValue = "PERFORMANCE_CAT_13";
	        	break;
	        case 6314:
	        	keyValue = "PERFORMANCE_CAT_14";
	        	break;
	        case 6315:
	        	keyValue = "PERFORMANCE_CAT_15";
	        	break;
	        case 6316:
	        	keyValue = "PERFORMANCE_CAT_16";
	        	break;
	        case 6317:
	        	keyValue = "PERFORMANCE_CAT_17";
	        	break;
	        case 6318:
	        	keyValue = "PERFORMANCE_CAT_18";
	        	break;
	        case 6319:
	        	keyValue = "PERFORMANCE_CAT_19";
	        	break;
	        case 6320:
	        	keyValue = "PERFORMANCE_CAT_20";
	        	break;
	        // 6400 is NAV_RANDOM, the only code in its hundred.
	        case 6400:
	        	keyValue = "NAV_RANDOM";
	        	break;

	        // 9000 to 9007 are the IFIT base and its first group of entries.
	        case 9000:
	        	keyValue = "IFIT_CATEGORY";
	        	break;
	        case 9001:
	        	keyValue = "IFIT_MY_TRAINER";
	        	break;
	        case 9002:
	        	keyValue = "IFIT_MY_MAPS";
	        	break;
	        case 9003:
	        	keyValue = "IFIT_WORLD_TOUR";
	        	break;
	        case 9004:
	        	keyValue = "IFIT_EVENT_TRAINING";
	        	break;
	        case 9005:
	        	keyValue = "IFIT_COMPLETE";
	        	break;
	        case 9006:
	        	keyValue = "IFIT_SET_GOAL";
	        	break;
	        case 9007:
	        	keyValue = "IFIT_LOSE_WEIGHT";
	        	break;
	        // 9020 to 9026 are the second IFIT group. No case handles 9008 to 9019.
	        case 9020:
	        	keyValue = "IFIT_MAP";
	        	break;
	        case 9021:
	        	keyValue = "IFIT_TRAIN";
	        	break;
            // 9022 is IFIT_COMPETE_NEW, which is declared among the first group but falls in this
            // one by value.
            case 9022:
                keyValue = "IFIT_COMPETE_NEW";
                break;
	        case 9023:
	        	keyValue = "IFIT_TRACK";
	        	break;
	        case 9024:
	        	keyValue = "IFIT_GOAL";
	        	break;
	        case 9025:
	        	keyValue = "IFIT_VIDEO";
	        	break;
	        case 9026:
	        	keyValue = "IFIT_WEIGHT_LOSS";
	        	break;

	         
            // Any code without a case, such as INVALID (-1) or a number between families, lands
            // here and keeps the empty string. Callers can test isEmpty() to tell an unknown code
            // from a named one.
            default:
                break;
                
        }
        // The result is never null: it is either a name set by a case or the empty string set at
        // the start.
        return keyValue;
    }
    

}
