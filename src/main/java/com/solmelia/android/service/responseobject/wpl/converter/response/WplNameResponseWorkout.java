/*
 * Workout part of the converter reply: a name, a url and an integer size.
 */
package com.solmelia.android.service.responseobject.wpl.converter.response;

public class WplNameResponseWorkout {
	public String name;
	public int size;
	public String url;
}
