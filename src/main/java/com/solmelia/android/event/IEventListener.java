package com.solmelia.android.event;

/**
 * Callback for loaded-data events; implementers detach themselves through unregisterSelf.
 */
public interface IEventListener 
{
	/**
	 * Send to unregister listener
	 */
	public void unregisterSelf();
	
	/**
	 * Notification for various loaded data
	 * @param event
	 */
	public void loadedAlert(BaseEvent event);
}
