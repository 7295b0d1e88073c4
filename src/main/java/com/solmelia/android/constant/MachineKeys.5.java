package com.solmelia.android.constant;

/**
 * The class holds no state, only a static lookup. Every call with the same code returns the same
 * name, from any thread.
 */
public class MachineKeys {

    // Maps a numeric key code to its key name; unknown codes give an empty string.
    public static String getKeyValue(int key) {
        // The result starts as the empty string, so every code no case lists comes back as "" and
        // never as null. This covers 0, negatives, and every gap between blocks.
        String keyValue = "";
        // Every case ends in break. Without one, control would fall into the next case and return
        // that case's name instead. Case values must stay unique, because Java rejects a duplicate
        // label at compile time.
        switch (key) {
            // Codes 1 to 8 are the basic machine keys. Code 0 and all negative codes match no
            // case.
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
                
            // Fan codes start at 50. 50 to 54 are control keys and 55 to 59 are fixed levels.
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
                
            // Fixed fan levels use code = 54 + level for levels 1 to 5, so FAN_3 is 57.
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
                

        	// Navigation keys occupy 100 to 103. NAV_RANDOM is the one exception, at 6400.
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
                
            // Codes 128 to 130 return names ending in _ALT. These are separate codes from
            // VOLUME_UP, VOLUME_DOWN and MUTE at 200 to 202, and each set keeps its own name.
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
                
            // External gear codes come in pairs, right side first, with UP before DOWN in each
            // pair.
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
                
            // Digit keys use code = 300 + digit, so NUMBER_PAD_7 is 307.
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
            // Codes 310 to 314 are the non-digit number pad keys. They follow directly after the
            // digit 9 at 309.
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
            // MYFIT codes run from 400 to 408 with no gaps.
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
            // User slots use code = 404 + user for users 1 to 4, so MYFIT_USER_3_KEYCODE is 407.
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
            // Whole-mile quickspeed codes use code = 999 + mph for 1 through 15, so 1000 is 1 mph
            // and 1014 is 15 mph.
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
	        // Half-mile quickspeed codes begin at 1025, not directly after 1014: code = 1025 +
	        // (mph - 0.5). For example, 7.5 mph gives 1032. Codes 1015 to 1024 fall between the
	        // two runs and return the empty string.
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
	        // This is the top of the half-mile run, 14.5 mph. Codes 1040 to 1099 return the empty
	        // string.
	        case 1039:
	            keyValue = "QUICKSPEED_MPH_14_5";
	            break;
	        // Quickspeed KPH has whole values only: code = 1099 + kph for 1 through 24. For
	        // example, 10 kph gives 1109. There are no half steps, unlike the MPH set.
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
	            
	        // Whole-number incline codes use code = 1230 + incline, covering -30 through 50. For
	        // example, -5 gives 1225 and 12 gives 1242. The names use INCLINE_NEG_ below zero.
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
	        // INCLINE_0 at 1230 is the pivot of the formula above. Codes 1281 to 1299 return the
	        // empty string.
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
	        // Resistance levels use code = 1300 + level, from level 0 at 1300 to level 40 at 1340.
	        // These names have no CAT part, which keeps them apart from the RESISTANCE_CAT_ names
	        // at 5801 to 5820. Codes 1341 to 1999 return the empty string.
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
	        // Slider MPH codes are not evenly spaced from zero. 2000 is 0.0 and 2001 is already
	        // 0.5; from 2001 on, each code adds 0.1 mph, so code = 2001 + (mph - 0.5) * 10. For
	        // example, 3.0 mph gives 2001 + 25 = 2026. No code names a value between 0.0 and 0.5.
	        case 2000:
	            keyValue = "SLIDER_MPH_0_0";
	            break;
	        // This entry anchors the 0.1 mph run that follows. Inserting an entry here would shift
	        // every later name away from the formula above.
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
	        // This is the top of the slider MPH run: 2001 + (20.0 - 0.5) * 10 = 2196. Codes 2197
	        // to 2499 match no case and return the empty string.
	        case 2196:
	            keyValue = "SLIDER_MPH_20_0";
	            break;
            // Slider KPH codes follow the same shape with a different gap. 2500 is 0.0 and 2501
            // jumps to 1.0; each later code adds 0.1 kph, so code = 2501 + (kph - 1.0) * 10. For
            // example, 5.0 kph gives 2501 + 40 = 2541. No code names a value between 0.0 and 1.0.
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
            // This is the top of the slider KPH run: 2501 + (32.0 - 1.0) * 10 = 2811. Codes 2812
            // to 2999 return the empty string.
            case 2811:
                keyValue = "SLIDER_KPH_32_0";
                break;

	        // Slider incline codes step by 0.5 starting at -30.0, so code = 3060 + incline * 2.
	        // For example, -2.5 gives 3055 and 12.5 gives 3085. Negative values carry NEG_ in the
	        // name and zero does not.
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
	        // Zero sits at 3060, 60 half-steps above -30.0. The upper end, 50.0, is 3060 + 100 =
	        // 3160.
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
	        
	        // 5000 and 5001 are single entries. They do not follow the category layout of the
	        // blocks after them.
	        case 5000:
	        	keyValue = "MANUAL_MODE";
	        	break;
	        case 5001:
	        	keyValue = "COOLDOWN";
	        	break;
	        // From here through 6300, each category code is a multiple of 100, and its items 1 to
	        // 20 sit at category + n. For example, CALORIE_7 is 5107 and PULSE_7 is 5607. Codes
	        // from category + 21 up to the next hundred return the empty string.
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
	        // SPEED_n here are category items at 5300 + n. They are unrelated to SPEED_UP and
	        // SPEED_DOWN at 3 and 4.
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
	        // These items are named INCLINE_CAT_n, not INCLINE_n, because INCLINE_n already names
	        // the whole-degree codes at 1230 + n. Reusing that spelling would give two codes the
	        // same returned name.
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
	        // Distance items are DISTANCE_CAT_n at 5500 + n. Within the category layout, only the
	        // distance, incline, resistance, endurance and performance blocks use the CAT_
	        // spelling; the others use a bare number.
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
	        // RESISTANCE_CAT_n keeps the CAT part so these names never match RESISTANCE_n from the
	        // 1300 block.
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
	        // ALL_TERRAIN_n sits at 5900 + n. This is the last 5xxx block; codes 5921 to 5999
	        // return the empty string.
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

	        // USER_DEFINED_WORKOUT_KEYCODE is the 6000 entry itself, and workout n for 1 to 20 is
	        // 6000 + n. These names end in _KEYCODE, unlike the other category items.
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
	            
	        // The interval block follows the category layout: 6100 is the category and INTERVAL_n
	        // is 6100 + n.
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
	        // The endurance block uses the CAT_ spelling: ENDURANCE_CAT_n at 6200 + n.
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
	        // The performance block also uses CAT_: PERFORMANCE_CAT_n at 6300 + n.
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
	        // NAV_RANDOM sits at 6400, inside the workout range and far from the other NAV_ names
	        // at 100 to 103. A search by code range for navigation keys would miss it.
	        case 6400:
	        	keyValue = "NAV_RANDOM";
	        	break;

	        // iFit codes come in two runs, 9000 to 9007 and 9020 to 9026. Codes 9008 to 9019 and
	        // anything above 9026 return the empty string.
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
	        // The second iFit run restarts at 9020 rather than continuing at 9008.
	        case 9020:
	        	keyValue = "IFIT_MAP";
	        	break;
	        case 9021:
	        	keyValue = "IFIT_TRAIN";
	        	break;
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

	         
            // The empty default leaves the result at its starting empty string for every unlisted
            // code.
            default:
                break;
                
        }
        // This is the only return. Matched and unmatched codes both reach it with a non-null
        // string.
        return keyValue;
    }
    

}
