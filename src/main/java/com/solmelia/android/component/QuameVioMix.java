/*
 * Holds one RMRMix together with a flag recording whether its description is expanded.
 * mixToWrapper builds a new QuameVioWrapper from the held mix on each call.
 */
package com.solmelia.android.component;

import com.solmelia.android.vo.QuameVioWrapper;
import com.quamevio.access.models.RMRMix;

public class QuameVioMix {	
	private boolean showDescription;
	private RMRMix rmrMix;
	

	public QuameVioMix() {
	}
	
	public boolean isShowingDescription(){
		return showDescription;
	}
	
	public void setShowDescription(boolean show){
		showDescription = show;
	}
	
	public RMRMix getRmrMix() {
		return rmrMix;
	}

	public void setRmrMix(RMRMix rmrMix) {
		this.rmrMix = rmrMix;
	}
	
	public QuameVioWrapper mixToWrapper(){
		return new QuameVioWrapper(rmrMix);
	}
}
