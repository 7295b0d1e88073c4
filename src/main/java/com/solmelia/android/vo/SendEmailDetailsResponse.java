/*
 * An empty class with no fields or methods, so an instance holds no data.
 */
package com.solmelia.android.vo;

public class SendEmailDetailsResponse {
	
}
