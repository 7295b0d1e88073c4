package com.solmelia.android.vo;

parcelable Segment;
