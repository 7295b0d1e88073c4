/*
 * Declares Home as an IfitActivity that adds no members of its own.
 */
package com.solmelia.android.activity;

public class Home extends IfitActivity {}
