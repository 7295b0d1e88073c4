package com.solmelia.android.vo;

parcelable QuameVioWrapper;
