package com.solmelia.android.constant;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.solmelia.android.Ifit;

/**
 * The app's fonts, by the style numbers of the typeface attribute (IfitTextView's constants):
 * 0 normal, 1 bold, 2 title, 3 italic, 4 proxima regular, 5 proxima bold, 6 proxima extra bold,
 * 7 proxima light italic, 8 proxima light, 9 proxima semi bold, 10 georgia regular. Each is loaded
 * once per process from the assets and kept.
 */
public class IfitTypeface {

	private static final String TAG = "IfitTypeface";

	private static final String NORMAL_PATH = "fonts/HandmadeTypewriter.ttf";
	private static final String BOLD_PATH = "fonts/HelveticaNeuelTStd-Bd.ttf";
	private static final String TITLE_PATH = "fonts/DINEngschrift_Alternate.ttf";
	private static final String PROXIMA_PATH = "fonts/proxima_regular.ttf";
	private static final String GEORGIA_PATH = "fonts/georgia_regular.ttf";

	/** Asset per style; the light and bold weights share the regular and bold files. */
	private static final String[] PATHS = new String[] {
		NORMAL_PATH, // 0 normal
		BOLD_PATH, // 1 bold
		TITLE_PATH, // 2 title
		PROXIMA_PATH, // 3 italic
		PROXIMA_PATH, // 4 proxima regular
		BOLD_PATH, // 5 proxima bold
		BOLD_PATH, // 6 proxima extra bold
		PROXIMA_PATH, // 7 proxima light italic
		PROXIMA_PATH, // 8 proxima light
		BOLD_PATH, // 9 proxima semi bold
		GEORGIA_PATH // 10 georgia regular
	};

	/** Styles slanted from their file. */
	private static final int ITALIC = 3;
	private static final int PROXIMA_LIGHT_ITALIC = 7;

	private static final Typeface[] typefaces = new Typeface[PATHS.length];

	/** Loads every font of this process now, so that screens do not wait for them. */
	public static synchronized void setCustomTypeface() {
		for (int style = 0; style < PATHS.length; style++) {
			getCustomTypeface(style);
		}
	}

	/** The font of a style; an unknown style gets the normal font. Never null. */
	public static synchronized Typeface getCustomTypeface(int style) {
		if (style < 0 || style >= PATHS.length) {
			style = 0;
		}
		if (typefaces[style] == null) {
			typefaces[style] = load(style);
		}
		return typefaces[style] != null ? typefaces[style] : fallback(style);
	}

	private static Typeface load(int style) {
		Context context = Ifit.getAppContext();
		if (context == null) {
			context = Ifit.appRoot;
		}
		if (context == null) {
			return null;
		}
		try {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), PATHS[style]);
			if (style == ITALIC || style == PROXIMA_LIGHT_ITALIC) {
				typeface = Typeface.create(typeface, Typeface.ITALIC);
			}
			return typeface;
		} catch (RuntimeException e) {
			Log.w(TAG, "Font " + PATHS[style] + " could not be loaded: " + e.getMessage());
			return null;
		}
	}

	private static Typeface fallback(int style) {
		switch (style) {
			case ITALIC:
			case PROXIMA_LIGHT_ITALIC:
				return Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
			case 10:
				return Typeface.SERIF;
			default:
				return BOLD_PATH.equals(PATHS[style]) || TITLE_PATH.equals(PATHS[style]) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
		}
	}
}
