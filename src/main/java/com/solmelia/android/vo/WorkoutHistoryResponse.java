/*
 * Receives the paged workout-history reply: Simple XML fills the history list, the paging counters
 * and the response status, and any element missing from the reply leaves its field null because
 * every element is optional.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "doGetUserWorkoutHistoryReturn")
public class WorkoutHistoryResponse
{
	@ElementList(required = false)
	public List<UserWorkoutHistory> userWorkoutHistory;
	
	@Element(required = false)
	public String responseText;
	
	@Element(required = false)
	public String displayPageNumber;
	
	@Element(required = false)
	public String displayRowsPerPage;
	
	@Element(required = false)
	public String displayTotalResultsPageCount;
	
	@Element(required = false)
	public String displayTotalResultsCount;
	
	@Element(required = false)
	public String responseMessage;
	
	@Element(required = false)
	public String responseCode;
}
