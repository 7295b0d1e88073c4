package com.solmelia.android.service;

import com.solmelia.android.interfaces.IfitEventListener;

import java.util.List;

/**
 * Something that listeners of type T register with to hear its events.
 */
public interface IfitEventDispatcher<T extends IfitEventListener> {

	void addListener(T listener);

	void removeListener(T listener);

	List<T> getListeners();
}
