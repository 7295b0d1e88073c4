package com.solmelia.android.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * These are static final int constants with constant initializers, so Java inlines them into the
 * classes that use them. Changing a value means recompiling those classes too. The groups occupy
 * separate numeric ranges (1 to 4, 0x78 to 0xCC, 1000 to 1123, 2000 to 2196, 2569 to 2590, 5300 to
 * 5320, and 6000 to 6020). A new code should stay clear of all of them.
 */
public class MachineKeys {

    // --- Normal Buttons ---

    public static final int STOP_KEY = 0x0001;
    public static final int START = 0x0002;
    public static final int SPEED_UP = 0x0003;
    public static final int SPEED_DOWN = 0x0004;
    /**
     * This is distinct from TV_SOURCE (0x7D), so a match on one does not catch the other.
     */
    public static final int SOURCE_SELECT = 0xCC;   // TV Key

    // --- Media Controller ---
    public static final int TV_POWER_ON = 0x78;
    public static final int TV_CHANNEL_UP = 0x79;
    public static final int TV_CHANNEL_DOWN = 0x7A;
    public static final int TV_PREVIOUS = 0x7B;
    public static final int TV_MENU = 0x7C;
    public static final int TV_SOURCE = 0x7D;
    public static final int TV_SEEK = 0x7E;
    public static final int TV_CLOSED_CAPTIONS = 0x7F;

    public static final int VOLUME_UP = 0xC8;
    public static final int VOLUME_DOWN = 0xC9;
    /**
     * Volume has two codes per direction. 0xC8 and 0xC9 sit beside 0xCC, while 0x80 and 0x81
     * follow directly after the TV block. A check for one direction must test both values to catch
     * either.
     */
    public static final int VOLUME_UP_ALT = 0x80;
    public static final int VOLUME_DOWN_ALT = 0x81;

    /**
     * 0x82 is not assigned in this class, which is why 0x83 does not continue the run that ends at
     * 0x81.
     */
    public static final int TV_CH_RECALL = 0x83;

    //---Speed Summary Bar---
    public static final int SPEED_1 = 0x14B5;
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
     * This is one below SPEED_1, so SPEED_n equals SPEED_CATEGORY + n for n from 1 to 20. For
     * example SPEED_20 is 0x14B4 + 20, which is 0x14C8 (5300 to 5320 in decimal). A code in that
     * gap must not be inserted without moving the rest.
     */
    public static final int SPEED_CATEGORY = 0x14B4;

    // --- Speed Sliders ---
    public static final int SLIDER_MPH_0_0 = 0x07d0;
    /**
     * Every slider code is an offset from SLIDER_MPH_0_0 (2000), so changing that base moves the
     * whole block. After 0.0 the steps jump to 0.5 and then rise by 1 per 0.1 mph. For speeds from
     * 0.5 up the offset is mph times 10 minus 4, for example 1.0 gives 6 and 20.0 gives 196, which
     * is 2196. There are no codes for 0.1 to 0.4.
     */
    public static final int SLIDER_MPH_0_5 = SLIDER_MPH_0_0 + 1;
    public static final int SLIDER_MPH_0_6 = SLIDER_MPH_0_0 + 2;
    public static final int SLIDER_MPH_0_7 = SLIDER_MPH_0_0 + 3;
    public static final int SLIDER_MPH_0_8 = SLIDER_MPH_0_0 + 4;
    public static final int SLIDER_MPH_0_9 = SLIDER_MPH_0_0 + 5;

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

    public static final int SLIDER_MPH_20_0 = SLIDER_MPH_0_0 + 196;

    public static final int SLIDER_KPH_7_8 = 0x0a09;
    /**
     * The KPH block is based on SLIDER_KPH_7_8 (2569) and rises by 1 per 0.1 kph, so the offset is
     * kph times 10 minus 78. For example 9.9 gives 21, which is 2590. It starts well above the MPH
     * block's 2196, so the two never overlap.
     */
    public static final int SLIDER_KPH_7_9 = SLIDER_KPH_7_8 + 1;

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
     * The base is 6000. Workout n has code base + n for n from 1 to 20, so workout 20 is 0x1784
     * (6020).
     */
    public static final int USER_DEFINED_WORKOUT_KEYCODE = 0x1770;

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
    public static final int USER_DEFINED_WORKOUT_20_KEYCODE = 0x1784;

    /**
     * This is a public mutable list read by isQuickspeedKey. Anything added or removed here
     * changes which codes count as quickspeed keys, without changing getQuickspeedValue.
     */
    public static List<Integer> quickspeedKeys = new ArrayList<>();

    // Quickspeed keycodes, from the 1100 range and the 1000 range
    static {
        // There are 24 codes from 1100 to 1123 and 15 from 1000 to 1014. The order does not matter
        // for lookups, but each range must stay contiguous from its base for getQuickspeedValue to
        // give 1, 2, 3 and so on. Adding 1124 here would map it to speed 25.
        int[] keyCodes = {1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107, 1108, 1109, 1110, 1111, 1112, 1113, 1114, 1115,
                1116, 1117, 1118, 1119, 1120, 1121, 1122, 1123, 1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008,
                1009, 1010, 1011, 1012, 1013, 1014};
        // Each int is boxed into an Integer so it can be stored in the list. This runs once, when
        // the class is first initialised, before any call to isQuickspeedKey.
        for (int i = 0; i < keyCodes.length; i++) {
            quickspeedKeys.add(Integer.valueOf(keyCodes[i]));
        }
    }

    /**
     * Returns whether or not the given keycode is one of the quickspeed keys
     */
    public static boolean isQuickspeedKey(int keyCode) {
        // keyCode is autoboxed and List.contains compares with Integer.equals, so values match by
        // number, not by identity. This is a linear scan over the list.
        return quickspeedKeys.contains(keyCode);
    }

    /**
     * Returns the speed value assigned to any given quickspeed key.
     * There are multiple quickspeed keycode ranges in use in different places.
     */
    public static int getQuickspeedValue(int keyCode) {
        // The test must stay >= 1100 and come before the 1000 branch. Otherwise 1100 would take
        // the second branch and give 101 instead of 1.
        if (keyCode >= 1100) {
            // The +1 makes the first key of the range speed 1 rather than 0, for example 1105
            // gives 6.
            return (keyCode % 1100) + 1;
        } else {
            // Also reached for codes below 1000. Java's % keeps the sign of the dividend, so -5
            // gives -4, and 999 gives 1000.
            return (keyCode % 1000) + 1;
        }
    }
}
