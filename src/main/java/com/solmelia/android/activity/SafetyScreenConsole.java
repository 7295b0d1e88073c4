/*
 * Inherits all of SafetyScreen's behaviour unchanged, only reporting its own class name.
 */
package com.solmelia.android.activity;

public class SafetyScreenConsole extends SafetyScreen {}
