/*
 * Receives the reply to a workout download request, which includes the workout's hash, its title
 * and the list of files to fetch. Every element is optional, so anything missing stays null. The
 * count and size are kept as strings.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="doWorkoutDownloadByIdReturn")
public class WorkoutDownloadResponse {	
	@Element(required=false)
	public String responseCode;
	
	@Element(required=false)
	public String responseMessage;
	
	@Element(required=false)
	public String responseText;
	
	@Element(required=false)
	public String fileDownloadsCount;
	
	@Element(required=false)
	public String fileDownloadsSize;
	
	@Element(required=false)
	public String workoutHash;
	
	@Element(required=false)
	public String workoutTitle;
	
	@ElementList(required=false)
	public List<FileDownloads> fileDownloads;
}
