package com.solmelia.android.constant;

/**
 * Integer key codes, grouped into numeric blocks: 1000s for speed, 1300s for resistance, 3000s for
 * incline, and 5700s and 5800s for categories. Each value within a block follows a fixed
 * arithmetic rule, given above each group. Renumbering a single constant breaks any lookup that
 * derives the setting by subtracting the block base. Every value here is distinct, and a new key
 * should keep it that way.
 */
public class MachineKeys
{
    /**
     * The up and down pairs are adjacent codes, with up always one less than down. The same holds
     * for the gear pair at 150 and 151.
     */
    public final static int RESISTANCE_UP = 7;
    public final static int RESISTANCE_DOWN = 8;

    /**
     * A step pair kept apart from the resistance step keys at 7 and 8, so the two pairs never
     * collide.
     */
    public static final int RIGHT_EXTERNAL_GEAR_UP = 150;
    public static final int RIGHT_EXTERNAL_GEAR_DOWN = 151;

    /**
     * Incline keys encode tenths by doubling: code = 3060 + 2 × incline. For example, -2.5 gives
     * 3060 - 5 = 3055, and 12.5 gives 3060 + 25 = 3085. The zero point 3060 sits in the middle, so
     * negative inclines take codes below it. Going back from a code, (code - 3060) / 2.0 gives the
     * incline.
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
    public static final int SLIDER_INC_50_0 = 3160;

    /**
     * Whole miles-per-hour keys are offset by one: code = 999 + speed. For example, 1 gives 1000
     * and 15 gives 1014. Code 1000 is speed 1, not speed 0.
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
    public final static int QUICKSPEED_MPH_15 = 1014;

    /**
     * Half-step speeds use their own block rather than sitting between the whole-number codes.
     * Code = 1025 + the whole part of the speed, so 0.5 gives 1025 and 14.5 gives 1025 + 14 =
     * 1039. A value ending in .5 therefore cannot be found by adding to the whole-speed block that
     * starts at 1000.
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
     * Kilometres-per-hour keys follow the same offset-by-one rule on the 1100 block: code = 1099 +
     * speed. For example, 2 gives 1101 and 24 gives 1123. The two speed units never share a code,
     * so the unit can be read from the hundreds digit.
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
    public final static int QUICKSPEED_KPH_24 = 1123;

    /**
     * Direct resistance keys map one-to-one: code = 1300 + level, for levels 0 through 40. This
     * block starts at level 0, unlike the category block that starts at 5801.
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
    public final static int RESISTANCE_40 = 1340;

    /**
     * Levels start at 1. Code 5800 is RESISTANCE_CATEGORY, not a zero level.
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
     * The category code is the base of its level keys: RESISTANCE_CAT_n = RESISTANCE_CATEGORY + n.
     * For example, level 7 is 5800 + 7 = 5807. The base itself is a separate code and is not level
     * 0.
     */
    public final static int RESISTANCE_CATEGORY = 5800;



    /**
     * The same base-plus-level rule holds here: RPM_n = RPM_CATEGORY + n. For example, RPM_20 is
     * 5700 + 20 = 5720. The base 5700 is not itself an RPM level.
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
}
