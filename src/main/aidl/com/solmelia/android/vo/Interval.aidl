package com.solmelia.android.vo;

parcelable Interval;
