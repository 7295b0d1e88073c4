/*
 * Plain holder for an error reply: a success flag and its error text.
 */
package com.solmelia.android.vo;

public class ApiErrorResponse {
	public boolean success;
	public String error;
}
