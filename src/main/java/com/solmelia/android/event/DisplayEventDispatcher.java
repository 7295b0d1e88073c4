/*
 * Keeps a list of DisplayEventListener objects for the IfitEventDispatcher contract: adding
 * appends, removing drops one matching entry, and getListeners returns the backing list itself, so
 * changes made through it alter the registered set.
 */
package com.solmelia.android.event;

import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.service.IfitEventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class DisplayEventDispatcher implements IfitEventDispatcher<DisplayEventListener>
{
	private List<DisplayEventListener> listeners;

	public DisplayEventDispatcher()
	{
		listeners = new ArrayList<DisplayEventListener>();
	}

	/**
	 * Duplicates are not checked, so a listener added twice stays registered twice.
	 */
	public void addListener(DisplayEventListener listener)
	{
		this.listeners.add(listener);
	}

	public void removeListener(DisplayEventListener listener)
	{
		this.listeners.remove(listener);
	}

	public List<DisplayEventListener> getListeners()
	{
		return this.listeners;
	}

}
