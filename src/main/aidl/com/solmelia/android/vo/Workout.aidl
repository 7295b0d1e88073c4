package com.solmelia.android.vo;

parcelable Workout;
