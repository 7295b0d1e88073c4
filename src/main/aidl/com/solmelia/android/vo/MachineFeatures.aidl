package com.solmelia.android.vo;

parcelable MachineFeatures;
