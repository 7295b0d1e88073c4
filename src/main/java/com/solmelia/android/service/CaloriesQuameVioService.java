package com.solmelia.android.service;

/**
 * Subtype that CaloriesPlaybackService requires; PlaybackService binds it for calorie workouts
 * and casts the bound service to this class.
 */
public class CaloriesQuameVioService extends QuameVioService {

}
