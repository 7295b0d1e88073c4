package com.solmelia.android.vo;

parcelable MetronomePlaybackMemory;
