/*
 * Fetches the mix ids for one genre with a GET and drops any id found in the stored excluded-mix
 * list. It then reverses what is left and caps it at 20 entries.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class GetExistingMixesIdsByGenreTask extends BaseVolleyTask<List<String>> {
	private String genreString;
	private Context context;
	
	public GetExistingMixesIdsByGenreTask(Context context, TaskListener<List<String>> listener, 
			String genreString) {
		super(Method.GET, context, listener);
		this.context = context;
		this.genreString = genreString;
	}

	@Override
	protected List<String> parseResponse(String jsonResponse) {
		List<String> mixIdsList = new ArrayList<String>();
		List<String> tempIdsList;
        try {
			mixIdsList = XmlParser.parseIds(jsonResponse, "mix_id");
			// Filtering and reversing work on this copy; List.remove(Object) drops only the first
			// equal string, so an id repeated in the response loses one copy per exclusion.
			tempIdsList = new ArrayList<String>(mixIdsList);
			
			//Remove excluded mixes
			for (String id : RMRPreferences.getExcludedMixes(context)) {
				tempIdsList.remove(id);
			}
			
			//Reverse the order of the ids
			Collections.reverse(tempIdsList);
			
			//Only return the first 20 mixes
			if(tempIdsList.size() > 20)
				mixIdsList = tempIdsList.subList(0, 20);
			else
				mixIdsList = tempIdsList; 
			
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Example: ids 1 through 25 with 3 excluded leave 24, reversed to 25 down to 1, and the 20
		// returned are 25 down to 6; on a parse error the initial empty list comes back.
		return mixIdsList;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/mix_id_list_bygenre?genre="+genreString;
	}
	
}
