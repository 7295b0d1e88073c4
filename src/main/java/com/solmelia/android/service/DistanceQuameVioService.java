/*
 * A QuameVioService subtype with no members, required by DistancePlaybackService.
 */
package com.solmelia.android.service;

public class DistanceQuameVioService extends QuameVioService {

    public DistanceQuameVioService() {
        super();
    }
    
}
