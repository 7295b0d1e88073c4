/*
 * Exposes a private boolean through getOrder66. It starts false, and Gson can set it from the JSON
 * key order66.
 */
package com.solmelia.android.service.responseobject;

public class Order66Response {

	private boolean order66;
	public final String Order66;

	public Order66Response() 
	{
		order66 = false;
		Order66 = "Order66";
	}

	public boolean getOrder66() 
	{
		return order66;
	}
}
