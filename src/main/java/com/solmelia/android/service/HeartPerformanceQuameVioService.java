/*
 * Empty QuameVioService subtype that HeartPerformancePlaybackService requires by cast.
 */
package com.solmelia.android.service;

public class HeartPerformanceQuameVioService extends QuameVioService {
}
