package com.solmelia.android.vo;

parcelable WorkoutStatus;
