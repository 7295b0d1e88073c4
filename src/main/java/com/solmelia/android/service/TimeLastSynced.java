/*
 * Stores a sync time in whole seconds, dividing the given milliseconds by 1000 and truncating, so
 * 1999 gives 1.
 */
package com.solmelia.android.service;

class TimeLastSynced {
	
	private long lastSyncSeconds;

	public long getLastSyncSeconds() {
		return lastSyncSeconds;
	}

	public void setLastSyncSeconds(long lastSyncMillis) {
		this.lastSyncSeconds = lastSyncMillis/1000;
	}

	TimeLastSynced(long lastSyncMillis){
		this.setLastSyncSeconds(lastSyncMillis);
	}
	
	TimeLastSynced(){
		
	}
	

}
