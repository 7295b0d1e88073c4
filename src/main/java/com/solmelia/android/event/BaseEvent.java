/*
 * An EventObject subclass that tags its source with a type string and a success flag, and exposes
 * a public service field that the event's producer can set.
 */
package com.solmelia.android.event;

import com.solmelia.android.webservice.WebServiceBase;

import java.util.EventObject;

public class BaseEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	protected Boolean success = true;
	protected String type;
	public WebServiceBase service;
	
	public BaseEvent(Object source, String eventType, Boolean success)
	{
		super(source);
		this.type = eventType;
		this.success = success;
	}
	
	public String getType()
	{
		return this.type;
	}
	
	public Boolean getSuccess()
	{
		return this.success;
	}
	
}
