/*
 * Holds a genre name, the mixes fetched for it, and a flag recording whether a full mix list has
 * arrived. The list stays null until the first add, so getMixes can return null.
 */
package com.solmelia.android.objects;

import android.util.Log;

import com.quamevio.access.models.RMRMix;

import java.util.ArrayList;
import java.util.List;

public class QuameVioGenreMixes {
	
	private String genre;
	private List<RMRMix> mixes;
	private boolean receivedMixes = false;
	
	public QuameVioGenreMixes(String genre) {
		this.genre = genre;
	}
	
	public void addMixToGenre(RMRMix mix) {
		if (mixes==null) {
			mixes = new ArrayList<>();
		}
		mixes.add(mix);
		Log.d("RMR:GENRE_RESULT", "current genre mix size is "+mixes.size());
	}
	
	/**
	 * Replaces the current contents with a copy of the given list and sets the received flag; a
	 * null argument changes nothing. addMixToGenre appends one mix without setting the flag.
	 */
	public void addMixesToGenre(List<RMRMix> mixes) {
		if(mixes == null)
			return;
		
		if (this.mixes == null) {
			this.mixes = new ArrayList<>(mixes);
		} else {
			this.mixes.clear();
			this.mixes.addAll(mixes);
		}
		
		receivedMixes(true);
	}
	
	public void receivedMixes(boolean received) {
		this.receivedMixes = received;
	}
	
	public boolean receivedMixes() {
		return this.receivedMixes;
	}
	
	public List<RMRMix> getMixes() {
		return this.mixes;
	}
	
	public String getGenre() {
		return genre;
	}

}
