package com.solmelia.android.service.responseobject;

parcelable ChallengeStatusResponseObject;
