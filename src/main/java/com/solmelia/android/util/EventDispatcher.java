package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;

import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;

import java.util.HashMap;
import java.util.Vector;

/**
 * Keeps listeners per event type. Delivery is asynchronous, on the thread that created the
 * dispatcher.
 */
public class EventDispatcher {

	
	protected HashMap<String, Vector<IEventListener>> listenersByType = null;

	public EventDispatcher() {
		listenersByType = new HashMap<String, Vector<IEventListener>>();
	}
	/**
	 * Adds a new listener for a specific event type 
	 * @param eventType the event type
	 * @param listener a reference to the listener object
	 */
	public void addListener(String eventType, IEventListener listener) {
		if(listenersByType.get(eventType) == null) {
			Vector<IEventListener> listenersForThisType = new Vector<IEventListener>();
			listenersByType.put(eventType, listenersForThisType);
			listenersForThisType.add(listener);
			
		} else {
			Vector<IEventListener> listenersForThisType = listenersByType.get(eventType);
			// Duplicates are ignored, so a listener gets each event once.
			if(!listenersForThisType.contains(listener)) {
				listenersForThisType.add(listener);
			}
		}
	}
	
	/**
	 * Removes all listeners of a specific event type
	 * @param eventType the event type
	 */
	public void removeAllListeners(String eventType) {
		Vector<IEventListener> temp = listenersByType.get(eventType);
		if(temp != null) {
			// The list is emptied, but the type key stays in the map.
			temp.removeAllElements();
		}
	}
	
	/**
	 * Removes a single listener for a specific event type
	 * @param eventType the event type
	 * @param listener the listener to remove
	 */
	public void removeListener(String eventType, IEventListener listener) {
		if (listener == null)
			return;
		Vector<IEventListener> listeners = listenersByType.get(eventType);
		if(listeners != null) {
			if(listeners.contains(listener)) {
				listeners.remove(listener);
			} 
		}
	}
	
	/**
	 * A Handler built without a Looper binds to the constructing thread, which must have one.
	 */
	Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg){
        	HandlerObj handlerobj = (HandlerObj) msg.obj;
        	Vector<IEventListener> listeners = listenersByType.get(handlerobj.type);
        	if(listeners == null) return;
        	// Iterating a copy lets listeners add or remove listeners during delivery without
        	// disturbing the loop.
        	Vector<IEventListener> tempClone = (Vector<IEventListener>) listeners.clone();
        	
       		for(int i = 0; i < tempClone.size(); i++) {
       			IEventListener listener = tempClone.elementAt(i);
       			if(listener != null) {
       				// One listener's exception is swallowed so the rest still get the event.
       				try{
       					listener.loadedAlert(handlerobj.event);
       				} catch(Exception ignored) {}
       			}
        	}
        }
	};
	
	/**
	 * Dispatches a specific Event of a specifed type
	 * @param eventType the type of event object to dispatch
	 * @param event the actual event you want to dispatch
	 */
	public void dispatchEvent(String eventType, BaseEvent event) {
		// The event is only queued here; listeners run later, never inside this call.
		Message msg = Message.obtain(handler);
		HandlerObj obj = new HandlerObj(event, eventType);
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
	private class HandlerObj {
		protected BaseEvent event;
		protected String type;
		
		public HandlerObj(BaseEvent e, String t) {
			this.event = e;
			this.type = t;
		}
	}
}
