/*
 * Abstract description of a workout category tile. Each subclass sets its activity class and its
 * title, subtitle and icon resource ids in its constructor. The background drawable is private and
 * never reassigned, so every subclass shares it.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;

public abstract class WorkoutTileObject {
	protected Class aClass;
	private int imageButtonId = R.drawable.bg_redtile;
	protected int iconId;
	protected int titleId;
	protected int subTitleId;

	public Class getAClass() {
		return aClass;
	}
	public int getImageButtonId() {
		return imageButtonId;
	}

	public int getIconId() {
		return iconId;
	}

	public int getTitleId() {
		return titleId;
	}


	public int getSubTitleId() {
		return subTitleId;
	}
}
