/*
 * Empty QuameVioService subtype that HeartPlaybackService's setQuameVioService requires by cast.
 */
package com.solmelia.android.service;

public class HeartQuameVioService extends QuameVioService {
}
