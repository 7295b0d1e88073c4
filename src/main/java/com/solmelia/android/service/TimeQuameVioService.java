package com.solmelia.android.service;

/**
 * There's nothing here, this is just used to differentiate between the types of
 * QuameVioService
 * 
 * 
 */
public class TimeQuameVioService extends QuameVioService {

}
