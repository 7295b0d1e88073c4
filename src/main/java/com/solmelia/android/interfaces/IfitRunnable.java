package com.solmelia.android.interfaces;

import com.solmelia.android.Ifit;

import java.util.List;

/**
 * Base class for all runnables.
 */
public abstract class IfitRunnable implements Runnable {
	
	/**
	 * -1 marks a flag or selector that has not been set yet.
	 */
	protected int mFlag = -1;
	protected int mWhich = -1;
	/**
	 * Stays null until setData is called.
	 */
	protected String mData = null;
	
	protected boolean hasFlag = false;
	
	/**
	 * Has the same effect as setmFlag, since both write mFlag.
	 */
	public void setFlag(int flag) {mFlag = flag;}
	abstract public void run();
		
	/**
	 * Gets a list of listeners from the machine object.
	 */
	protected List<MachineUpdateEventListener> getMachineListeners() {
		// Returns null when there is no machine, so callers must null-check before iterating.
		if (Ifit.machine() != null) {
			return Ifit.machine().getListeners();
		} else {
			return null;
		}
	}
	
	/**
	 * Gets a list of listeners from the playback object.
	 */
	protected List<PlaybackEventListener> getPlaybackListeners() {
		if (Ifit.playback() != null) {
			return Ifit.playback().getListeners();
		} else {
			return null;
		}
	}
	
	/**
	 * Gets a list of listeners from the model object.
	 */
	protected List<ModelEventListener> getModelListeners() {
        if (Ifit.model() != null) {
			return Ifit.model().getListeners();
		} else {
			return null;
		}
	}

	public int getmFlag() {
		return mFlag;
	}

	public void setmFlag(int flag) {
		this.mFlag = flag;
	}

	public int getmWhich() {
		return mWhich;
	}

	public void setmWhich(int which) {
		this.mWhich = which;
	}

	public void setData(String what){
	    mData = what;
	}
}
