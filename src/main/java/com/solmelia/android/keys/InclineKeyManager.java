package com.solmelia.android.keys;

import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls incline key presses
 */
public class InclineKeyManager extends KeyManagerBase {
	
    protected List<QuickValue> quickInclineHistory = new ArrayList<QuickValue>();
	
	/**
	 * @param machineController the machine controller
	 */
	public InclineKeyManager(MachineController machineController) {
        super(machineController);
    }

	/**
	 * Changes the incline level
	 * @param type the type of changing keys (hold down or instant_change)
	 * @param machineKey the key object received from the machine
	 * @param value the new incline level
	 */
	public void changeIncline(final int type, final MachineKey machineKey, double value) {
	    Log.d("FAKE", "Incline value is: " + value);
	    if (Ifit.playback().getWorkout() != null && Ifit.playback().getWorkout().isFitnessTest()) {
	        KeySounds.getInstance().playBeepSound(false);
	        return;
	    }
        changeValue(type, machineKey, value, quickInclineHistory);
        playBeepSound();
    }

    /* (non-Javadoc)
	 * @see com.solmelia.android.keys.KeyManagerBase#checkForKey(com.solmelia.android.keys.MachineKey)
	 */
	@Override
	public MachineKey checkForKey(MachineKey machineKey) {
		
		if(!isFirst(machineKey))
		{
			return machineKey;
		}
		
		switch (machineKey.keyCode) {
	    	case 1200:             changeIncline(INCLINE_TYPE, machineKey, -30.00);       break;
	    	case 1201:             changeIncline(INCLINE_TYPE, machineKey, -29.00);       break;
	    	case 1202:             changeIncline(INCLINE_TYPE, machineKey, -28.00);       break;
	    	case 1203:             changeIncline(INCLINE_TYPE, machineKey, -27.00);       break;
	    	case 1204:             changeIncline(INCLINE_TYPE, machineKey, -26.00);       break;
	    	case 1205:             changeIncline(INCLINE_TYPE, machineKey, -25.00);       break;
	    	case 1206:             changeIncline(INCLINE_TYPE, machineKey, -24.00);       break;
	    	case 1207:             changeIncline(INCLINE_TYPE, machineKey, -23.00);       break;
	    	case 1208:             changeIncline(INCLINE_TYPE, machineKey, -22.00);       break;
	    	case 1209:             changeIncline(INCLINE_TYPE, machineKey, -21.00);       break;
	    	case 1210:             changeIncline(INCLINE_TYPE, machineKey, -20.00);       break;
	    	case 1211:             changeIncline(INCLINE_TYPE, machineKey, -19.00);       break;
	    	case 1212:             changeIncline(INCLINE_TYPE, machineKey, -18.00);       break;
	    	case 1213:             changeIncline(INCLINE_TYPE, machineKey, -17.00);       break;
	    	case 1214:             changeIncline(INCLINE_TYPE, machineKey, -16.00);       break;
	    	case 1215:             changeIncline(INCLINE_TYPE, machineKey, -15.00);       break;
	    	case 1216:             changeIncline(INCLINE_TYPE, machineKey, -14.00);       break;
	    	case 1217:             changeIncline(INCLINE_TYPE, machineKey, -13.00);       break;
	    	case 1218:             changeIncline(INCLINE_TYPE, machineKey, -12.00);       break;
	    	case 1219:             changeIncline(INCLINE_TYPE, machineKey, -11.00);       break;
	    	case 1220:             changeIncline(INCLINE_TYPE, machineKey, -10.00);       break;
	    	case 1221:             changeIncline(INCLINE_TYPE, machineKey, -9.00);       break;
	    	case 1222:             changeIncline(INCLINE_TYPE, machineKey, -8.00);       break;
	    	case 1223:             changeIncline(INCLINE_TYPE, machineKey, -7.00);       break;
	    	case 1224:             changeIncline(INCLINE_TYPE, machineKey, -6.00);       break;
	    	case 1225:             changeIncline(INCLINE_TYPE, machineKey, -5.00);       break;
	    	case 1226:             changeIncline(INCLINE_TYPE, machineKey, -4.00);       break;
	    	case 1227:             changeIncline(INCLINE_TYPE, machineKey, -3.00);       break;
	    	case 1228:             changeIncline(INCLINE_TYPE, machineKey, -2.00);       break;
	    	case 1229:             changeIncline(INCLINE_TYPE, machineKey,  -1.00);       break;
	    	case 1230:             changeIncline(INCLINE_TYPE, machineKey, 0.00);       break;
	    	case 1231:             changeIncline(INCLINE_TYPE, machineKey, 1.00);       break;
	    	case 1232:             changeIncline(INCLINE_TYPE, machineKey, 2.00);       break;
	    	case 1233:             changeIncline(INCLINE_TYPE, machineKey, 3.00);       break;
	    	case 1234:             changeIncline(INCLINE_TYPE, machineKey, 4.00);       break;
	    	case 1235:             changeIncline(INCLINE_TYPE, machineKey, 5.00);       break;
	    	case 1236:             changeIncline(INCLINE_TYPE, machineKey, 6.00);       break;
	    	case 1237:             changeIncline(INCLINE_TYPE, machineKey, 7.00);       break;
	    	case 1238:             changeIncline(INCLINE_TYPE, machineKey, 8.00);       break;
	    	case 1239:             changeIncline(INCLINE_TYPE, machineKey, 9.00);       break;
	    	case 1240:             changeIncline(INCLINE_TYPE, machineKey, 10.00);       break;
	    	case 1241:             changeIncline(INCLINE_TYPE, machineKey, 11.00);       break;
	    	case 1242:             changeIncline(INCLINE_TYPE, machineKey, 12.00);       break;
	    	case 1243:             changeIncline(INCLINE_TYPE, machineKey, 13.00);       break;
	    	case 1244:             changeIncline(INCLINE_TYPE, machineKey, 14.00);       break;
	    	case 1245:             changeIncline(INCLINE_TYPE, machineKey, 15.00);       break;
	    	case 1246:             changeIncline(INCLINE_TYPE, machineKey, 16.00);       break;
	    	case 1247:             changeIncline(INCLINE_TYPE, machineKey, 17.00);       break;
	    	case 1248:             changeIncline(INCLINE_TYPE, machineKey, 18.00);       break;
	    	case 1249:             changeIncline(INCLINE_TYPE, machineKey, 19.00);       break;
	    	case 1250:             changeIncline(INCLINE_TYPE, machineKey, 20.00);       break;
	    	case 1251:             changeIncline(INCLINE_TYPE, machineKey, 21.00);       break;
	    	case 1252:             changeIncline(INCLINE_TYPE, machineKey, 22.00);       break;
	    	case 1253:             changeIncline(INCLINE_TYPE, machineKey, 23.00);       break;
	    	case 1254:             changeIncline(INCLINE_TYPE, machineKey, 24.00);       break;
	    	case 1255:             changeIncline(INCLINE_TYPE, machineKey, 25.00);       break;
	    	case 1256:             changeIncline(INCLINE_TYPE, machineKey, 26.00);       break;
	    	case 1257:             changeIncline(INCLINE_TYPE, machineKey, 27.00);       break;
	    	case 1258:             changeIncline(INCLINE_TYPE, machineKey, 28.00);       break;
	    	case 1259:             changeIncline(INCLINE_TYPE, machineKey, 29.00);       break;
	    	case 1260:             changeIncline(INCLINE_TYPE, machineKey, 30.00);       break;
	    	case 1261:             changeIncline(INCLINE_TYPE, machineKey, 31.00);       break;
	    	case 1262:             changeIncline(INCLINE_TYPE, machineKey, 32.00);       break;
	    	case 1263:             changeIncline(INCLINE_TYPE, machineKey, 33.00);       break;
	    	case 1264:             changeIncline(INCLINE_TYPE, machineKey, 34.00);       break;
	    	case 1265:             changeIncline(INCLINE_TYPE, machineKey, 35.00);       break;
	    	case 1266:             changeIncline(INCLINE_TYPE, machineKey, 36.00);       break;
	    	case 1267:             changeIncline(INCLINE_TYPE, machineKey, 37.00);       break;
	    	case 1268:             changeIncline(INCLINE_TYPE, machineKey, 38.00);       break;
	    	case 1269:             changeIncline(INCLINE_TYPE, machineKey, 39.00);       break;
	    	case 1270:             changeIncline(INCLINE_TYPE, machineKey, 40.00);       break;
	    	case 1271:             changeIncline(INCLINE_TYPE, machineKey, 41.00);       break;
	    	case 1272:             changeIncline(INCLINE_TYPE, machineKey, 42.00);       break;
	    	case 1273:             changeIncline(INCLINE_TYPE, machineKey, 43.00);       break;
	    	case 1274:             changeIncline(INCLINE_TYPE, machineKey, 44.00);       break;
	    	case 1275:             changeIncline(INCLINE_TYPE, machineKey, 45.00);       break;
	    	case 1276:             changeIncline(INCLINE_TYPE, machineKey, 46.00);       break;
	    	case 1277:             changeIncline(INCLINE_TYPE, machineKey, 47.00);       break;
	    	case 1278:             changeIncline(INCLINE_TYPE, machineKey, 48.00);       break;
	    	case 1279:             changeIncline(INCLINE_TYPE, machineKey, 49.00);       break;
	    	case 1280:             changeIncline(INCLINE_TYPE, machineKey, 50.00);       break;

	    	case 3000:             changeIncline(INCLINE_TYPE, machineKey, -30.00);       break;
	    	case 3001:             changeIncline(INCLINE_TYPE, machineKey,  -29.5);       break;
	    	case 3002:             changeIncline(INCLINE_TYPE, machineKey, -29.00);       break;
	    	case 3003:             changeIncline(INCLINE_TYPE, machineKey, -28.5);       break;
	    	case 3004:             changeIncline(INCLINE_TYPE, machineKey, -28.00);       break;
	    	case 3005:             changeIncline(INCLINE_TYPE, machineKey, -27.5);       break;
	    	case 3006:             changeIncline(INCLINE_TYPE, machineKey, -27.00);       break;
	    	case 3007:             changeIncline(INCLINE_TYPE, machineKey, -26.5);       break;
	    	case 3008:             changeIncline(INCLINE_TYPE, machineKey, -26.00);       break;
	    	case 3009:             changeIncline(INCLINE_TYPE, machineKey, -25.5);       break;
	    	case 3010:             changeIncline(INCLINE_TYPE, machineKey, -25.00);       break;
	    	case 3011:             changeIncline(INCLINE_TYPE, machineKey, -24.5);       break;
	    	case 3012:             changeIncline(INCLINE_TYPE, machineKey, -24.00);       break;
	    	case 3013:             changeIncline(INCLINE_TYPE, machineKey, -23.5);       break;
	    	case 3014:             changeIncline(INCLINE_TYPE, machineKey, -23.00);       break;
	    	case 3015:             changeIncline(INCLINE_TYPE, machineKey, -22.5);       break;
	    	case 3016:             changeIncline(INCLINE_TYPE, machineKey, -22.00);       break;
	    	case 3017:             changeIncline(INCLINE_TYPE, machineKey, -21.5);       break;
	    	case 3018:             changeIncline(INCLINE_TYPE, machineKey, -21.00);       break;
	    	case 3019:             changeIncline(INCLINE_TYPE, machineKey, -20.5);       break;
	    	case 3020:             changeIncline(INCLINE_TYPE, machineKey, -20.00);       break;
	    	case 3021:             changeIncline(INCLINE_TYPE, machineKey, -19.5);       break;
	    	case 3022:             changeIncline(INCLINE_TYPE, machineKey, -19.00);       break;
	    	case 3023:             changeIncline(INCLINE_TYPE, machineKey, -18.5);       break;
	    	case 3024:             changeIncline(INCLINE_TYPE, machineKey, -18.00);       break;
	    	case 3025:             changeIncline(INCLINE_TYPE, machineKey, -17.5);       break;
	    	case 3026:             changeIncline(INCLINE_TYPE, machineKey, -17.00);       break;
	    	case 3027:             changeIncline(INCLINE_TYPE, machineKey, -16.5);       break;
	    	case 3028:             changeIncline(INCLINE_TYPE, machineKey, -16.00);       break;
	    	case 3029:             changeIncline(INCLINE_TYPE, machineKey,  -15.5);       break;
	    	case 3030:             changeIncline(INCLINE_TYPE, machineKey, -15.00);       break;
	    	case 3031:             changeIncline(INCLINE_TYPE, machineKey, -14.5);       break;
	    	case 3032:             changeIncline(INCLINE_TYPE, machineKey, -14.00);       break;
	    	case 3033:             changeIncline(INCLINE_TYPE, machineKey,  -13.5);       break;
	    	case 3034:             changeIncline(INCLINE_TYPE, machineKey, -13.00);       break;
	    	case 3035:             changeIncline(INCLINE_TYPE, machineKey, -12.5);       break;
	    	case 3036:             changeIncline(INCLINE_TYPE, machineKey, -12.00);       break;
	    	case 3037:             changeIncline(INCLINE_TYPE, machineKey, -11.5);       break;
	    	case 3038:             changeIncline(INCLINE_TYPE, machineKey, -11.00);       break;
	    	case 3039:             changeIncline(INCLINE_TYPE, machineKey, -10.5);       break;
	    	case 3040:             changeIncline(INCLINE_TYPE, machineKey, -10.00);       break;
	    	case 3041:             changeIncline(INCLINE_TYPE, machineKey, -9.5);       break;
	    	case 3042:             changeIncline(INCLINE_TYPE, machineKey, -9.00);       break;
	    	case 3043:             changeIncline(INCLINE_TYPE, machineKey, -8.5);       break;
	    	case 3044:             changeIncline(INCLINE_TYPE, machineKey, -8.00);       break;
	    	case 3045:             changeIncline(INCLINE_TYPE, machineKey, -7.5);       break;
	    	case 3046:             changeIncline(INCLINE_TYPE, machineKey, -7.00);       break;
	    	case 3047:             changeIncline(INCLINE_TYPE, machineKey, -6.5);       break;
	    	case 3048:             changeIncline(INCLINE_TYPE, machineKey, -6.00);       break;
	    	case 3049:             changeIncline(INCLINE_TYPE, machineKey, -5.5);       break;
	    	case 3050:             changeIncline(INCLINE_TYPE, machineKey, -5.00);       break;
	    	case 3051:             changeIncline(INCLINE_TYPE, machineKey, -4.5);       break;
	    	case 3052:             changeIncline(INCLINE_TYPE, machineKey, -4.00);       break;
	    	case 3053:             changeIncline(INCLINE_TYPE, machineKey, -3.5);       break;
	    	case 3054:             changeIncline(INCLINE_TYPE, machineKey, -3.00);       break;
	    	case 3055:             changeIncline(INCLINE_TYPE, machineKey, -2.5);       break;
	    	case 3056:             changeIncline(INCLINE_TYPE, machineKey, -2.00);       break;
	    	case 3057:             changeIncline(INCLINE_TYPE, machineKey, -1.5);       break;
	    	case 3058:             changeIncline(INCLINE_TYPE, machineKey, -1.00);       break;
	    	case 3059:             changeIncline(INCLINE_TYPE, machineKey, -.5);         break;
	    	case 3060:             changeIncline(INCLINE_TYPE, machineKey, 0.00);       break;
	    	case 3061:             										            break; // Don't have 0.5		
	    	case 3062:             changeIncline(INCLINE_TYPE, machineKey, 1.00);       break;
	    	case 3063:             changeIncline(INCLINE_TYPE, machineKey, 1.5);       break;
	    	case 3064:             changeIncline(INCLINE_TYPE, machineKey, 2.00);       break;
	    	case 3065:             changeIncline(INCLINE_TYPE, machineKey, 2.5);       break;
	    	case 3066:             changeIncline(INCLINE_TYPE, machineKey, 3.00);       break;
	    	case 3067:             changeIncline(INCLINE_TYPE, machineKey, 3.5);       break;
	    	case 3068:             changeIncline(INCLINE_TYPE, machineKey, 4.00);       break;
	    	case 3069:             changeIncline(INCLINE_TYPE, machineKey,  4.5);       break;
	    	case 3070:             changeIncline(INCLINE_TYPE, machineKey, 5.00);       break;
	    	case 3071:             changeIncline(INCLINE_TYPE, machineKey, 5.5);       break;
	    	case 3072:             changeIncline(INCLINE_TYPE, machineKey, 6.00);       break;
	    	case 3073:             changeIncline(INCLINE_TYPE, machineKey, 6.5);       break;
	    	case 3074:             changeIncline(INCLINE_TYPE, machineKey, 7.00);       break;
	    	case 3075:             changeIncline(INCLINE_TYPE, machineKey,  7.5);       break;
	    	case 3076:             changeIncline(INCLINE_TYPE, machineKey, 8.00);       break;
	    	case 3077:             changeIncline(INCLINE_TYPE, machineKey, 8.5);       break;
	    	case 3078:             changeIncline(INCLINE_TYPE, machineKey, 9.00);       break;
	    	case 3079:             changeIncline(INCLINE_TYPE, machineKey, 9.5);       break;
	    	case 3080:             changeIncline(INCLINE_TYPE, machineKey, 10.00);       break;
	    	case 3081:             changeIncline(INCLINE_TYPE, machineKey, 10.5);       break;
	    	case 3082:             changeIncline(INCLINE_TYPE, machineKey, 11.00);       break;
	    	case 3083:             changeIncline(INCLINE_TYPE, machineKey, 11.5);       break;
	    	case 3084:             changeIncline(INCLINE_TYPE, machineKey, 12.00);       break;
	    	case 3085:             changeIncline(INCLINE_TYPE, machineKey, 12.5);       break;
	    	case 3086:             changeIncline(INCLINE_TYPE, machineKey, 13.00);       break;
	    	case 3087:             changeIncline(INCLINE_TYPE, machineKey, 13.5);       break;
	    	case 3088:             changeIncline(INCLINE_TYPE, machineKey, 14.00);       break;
	    	case 3089:             changeIncline(INCLINE_TYPE, machineKey, 14.5);       break;
	    	case 3090:             changeIncline(INCLINE_TYPE, machineKey, 15.00);       break;
	    	case 3091:             changeIncline(INCLINE_TYPE, machineKey, 15.5);       break;
	    	case 3092:             changeIncline(INCLINE_TYPE, machineKey, 16.00);       break;
	    	case 3093:             changeIncline(INCLINE_TYPE, machineKey, 16.5);       break;
	    	case 3094:             changeIncline(INCLINE_TYPE, machineKey, 17.00);       break;
	    	case 3095:             changeIncline(INCLINE_TYPE, machineKey, 17.5);       break;
	    	case 3096:             changeIncline(INCLINE_TYPE, machineKey, 18.00);       break;
	    	case 3097:             changeIncline(INCLINE_TYPE, machineKey, 18.5);       break;
	    	case 3098:             changeIncline(INCLINE_TYPE, machineKey, 19.00);       break;
	    	case 3099:             changeIncline(INCLINE_TYPE, machineKey, 19.5);       break;
	    	case 3100:             changeIncline(INCLINE_TYPE, machineKey, 20.00);       break;
	    	case 3101:             changeIncline(INCLINE_TYPE, machineKey, 20.5);       break;
	    	case 3102:             changeIncline(INCLINE_TYPE, machineKey, 21.00);       break;
	    	case 3103:             changeIncline(INCLINE_TYPE, machineKey, 21.5);       break;
	    	case 3104:             changeIncline(INCLINE_TYPE, machineKey, 22.00);       break;
	    	case 3105:             changeIncline(INCLINE_TYPE, machineKey, 22.5);       break;
	    	case 3106:             changeIncline(INCLINE_TYPE, machineKey, 23.00);       break;
	    	case 3107:             changeIncline(INCLINE_TYPE, machineKey, 23.5);       break;
	    	case 3108:             changeIncline(INCLINE_TYPE, machineKey, 24.00);       break;
	    	case 3109:             changeIncline(INCLINE_TYPE, machineKey, 24.5);       break;
	    	case 3110:             changeIncline(INCLINE_TYPE, machineKey, 25.00);       break;
	    	case 3111:             changeIncline(INCLINE_TYPE, machineKey, 25.5);       break;
	    	case 3112:             changeIncline(INCLINE_TYPE, machineKey, 26.00);       break;
	    	case 3113:             changeIncline(INCLINE_TYPE, machineKey, 26.5);       break;
	    	case 3114:             changeIncline(INCLINE_TYPE, machineKey, 27.00);       break;
	    	case 3115:             changeIncline(INCLINE_TYPE, machineKey, 27.5);       break;
	    	case 3116:             changeIncline(INCLINE_TYPE, machineKey, 28.00);       break;
	    	case 3117:             changeIncline(INCLINE_TYPE, machineKey, 28.5);       break;
	    	case 3118:             changeIncline(INCLINE_TYPE, machineKey, 29.00);       break;
	    	case 3119:             changeIncline(INCLINE_TYPE, machineKey, 29.5);       break;
	    	case 3120:             changeIncline(INCLINE_TYPE, machineKey, 30.00);       break;
	    	case 3121:		       changeIncline(INCLINE_TYPE, machineKey, 30.5);		 break;
	    	case 3122:             changeIncline(INCLINE_TYPE, machineKey, 31.00);       break;
	    	case 3123:             changeIncline(INCLINE_TYPE, machineKey, 31.5);       break;
	    	case 3124:             changeIncline(INCLINE_TYPE, machineKey, 32.00);       break;
	    	case 3125:             changeIncline(INCLINE_TYPE, machineKey, 32.5);       break;
	    	case 3126:             changeIncline(INCLINE_TYPE, machineKey, 33.00);       break;
	    	case 3127:             changeIncline(INCLINE_TYPE, machineKey, 33.5);       break;
	    	case 3128:             changeIncline(INCLINE_TYPE, machineKey, 34.00);       break;
	    	case 3129:             changeIncline(INCLINE_TYPE, machineKey, 34.5);       break;
	    	case 3130:             changeIncline(INCLINE_TYPE, machineKey, 35.00);       break;
	    	case 3131:             changeIncline(INCLINE_TYPE, machineKey, 35.5);       break;
	    	case 3132:             changeIncline(INCLINE_TYPE, machineKey, 36.00);       break;
	    	case 3133:             changeIncline(INCLINE_TYPE, machineKey, 36.5);       break;
	    	case 3134:             changeIncline(INCLINE_TYPE, machineKey, 37.00);       break;
	    	case 3135:             changeIncline(INCLINE_TYPE, machineKey, 37.5);       break;
	    	case 3136:             changeIncline(INCLINE_TYPE, machineKey, 38.00);       break;
	    	case 3137:             changeIncline(INCLINE_TYPE, machineKey, 38.5);       break;
	    	case 3138:             changeIncline(INCLINE_TYPE, machineKey, 39.00);       break;
	    	case 3139:             changeIncline(INCLINE_TYPE, machineKey, 39.5);       break;
	    	case 3140:             changeIncline(INCLINE_TYPE, machineKey, 40.00);       break;
	    	case 3141:             changeIncline(INCLINE_TYPE, machineKey, 40.5);       break;
	    	case 3142:             changeIncline(INCLINE_TYPE, machineKey, 41.00);       break;
	    	case 3143:             changeIncline(INCLINE_TYPE, machineKey, 41.5);       break;
	    	case 3144:             changeIncline(INCLINE_TYPE, machineKey, 42.00);       break;
	    	case 3145:             changeIncline(INCLINE_TYPE, machineKey, 42.5);       break;
	    	case 3146:             changeIncline(INCLINE_TYPE, machineKey, 43.00);       break;
	    	case 3147:             changeIncline(INCLINE_TYPE, machineKey, 43.5);       break;
	    	case 3148:             changeIncline(INCLINE_TYPE, machineKey, 44.00);       break;
	    	case 3149:             changeIncline(INCLINE_TYPE, machineKey, 44.5);       break;
	    	case 3150:             changeIncline(INCLINE_TYPE, machineKey, 45.00);       break;
	    	case 3151:             changeIncline(INCLINE_TYPE, machineKey, 45.5);       break;
	    	case 3152:             changeIncline(INCLINE_TYPE, machineKey, 46.00);       break;
	    	case 3153:             changeIncline(INCLINE_TYPE, machineKey, 46.5);       break;
	    	case 3154:             changeIncline(INCLINE_TYPE, machineKey, 47.00);       break;
	    	case 3155:             changeIncline(INCLINE_TYPE, machineKey, 47.5);       break;
	    	case 3156:             changeIncline(INCLINE_TYPE, machineKey, 48.00);       break;
	    	case 3157:             changeIncline(INCLINE_TYPE, machineKey, 48.5);       break;
	    	case 3158:             changeIncline(INCLINE_TYPE, machineKey, 49.00);       break;
	    	case 3159:             changeIncline(INCLINE_TYPE, machineKey, 49.5);       break;
	    	case 3160:             changeIncline(INCLINE_TYPE, machineKey, 50.00);       break;

			default: break;

		}
		return super.checkForKey(machineKey);
	}

}
