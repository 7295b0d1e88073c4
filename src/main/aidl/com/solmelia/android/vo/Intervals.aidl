package com.solmelia.android.vo;

parcelable Intervals;
