/*
 * Keeps an ordered list of screen entries, each holding a type id plus loaded and not-ready flags,
 * and builds the View for an entry on demand. Callers add or remove entries by type, look up
 * indices and types, and call getViewForScreenAtIndex to construct a panel, which marks that entry
 * loaded. The int constants are the type ids, and nameOfScreen maps them to labels. Lookups by
 * type return the first matching entry.
 */
package com.solmelia.android.activity.console;

import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.VideoPlayer;
import com.solmelia.android.enhancedrenderer.EnhancedStreetView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for managing the screens for the console class
 */
public class ConsoleScreens 
{
	/**
	 * Type ids for the screens; WARMUP_COOLDOWN and VIDEO_PLAYER take 11 and 12, below the rest.
	 * ROCK_MY_RUN_LOGGED_OUT (30) has no label in nameOfScreen and no case of its own when views
	 * are built.
	 */
	public  static final int CONSOLE_MAP             = 13;
	public  static final int GOAL_DISTANCE           = 14;
	public  static final int GOAL_TIME               = 15;
	public  static final int GOAL_CALORIE            = 16;
	public  static final int GOAL_PACE               = 17;
	public  static final int LAP_BOX                 = 18;
	public  static final int CHARTS                  = 19;
	public  static final int HUD                     = 20;
	public  static final int HEART_CHART             = 21;
	public  static final int GOAL_RPM                = 22;
	public  static final int ENHANCED_TRACK          = 23;
	public  static final int COMPETITION_GRAPHS      = 24;
	public  static final int RESUME_CHARTS           = 25;
	public  static final int INTERVAL                = 26;
	public  static final int CONSTANT_WATTS          = 27;
	public  static final int CADENCE_EFFICIENCY      = 28;
	public  static final int COCKPIT                 = 29;
	public  static final int ROCK_MY_RUN_LOGGED_OUT	 = 30;
	public  static final int ROCK_MY_RUN_SCREEN      = 31;
	public  static final int WARMUP_COOLDOWN         = 11;
	public  static final int VIDEO_PLAYER            = 12;
	
	/**
	 * Index of the most recently built CONSOLE_MAP screen; it stays 0 until such a view is built.
	 */
	public int mapIndex = 0;
	
	/**
	 * notReady defaults to false, so isReady reports true unless a caller sets the flag. isLoaded
	 * is set when the entry's view is built or when it is added through addScreenLoaded.
	 */
	public static class Screen 
	{
		public int type;
		public boolean notReady = false;
		public boolean isLoaded = false;
		public View view;
		
		public Screen(int type) 
		{
			this.type = type;	
		}	
	}
	
	/**
	 * Ids without a case fall through to a placeholder; for example, 30 returns "<no screen for id
	 * 30>".
	 */
	public static String nameOfScreen(int type) 
	{
		switch (type) 
		{
			case WARMUP_COOLDOWN: 		{ return "WARMUP_COOLDOWN"; }
			case CONSOLE_MAP:	  		{ return "CONSOLE_MAP"; }
			case VIDEO_PLAYER:			{ return "VIDEO_PLAYER" ; }
			case GOAL_DISTANCE:	  		{ return "GOAL_DISTANCE" ; }
			case GOAL_TIME:		  		{ return "GOAL_TIME" ; }
			case GOAL_CALORIE:	  		{ return "GOAL_CALORIE" ; }
			case GOAL_PACE:		  		{ return "GOAL_PACE" ; }
			case LAP_BOX:		  		{ return "LAP_BOX" ; }
			case CHARTS:		  		{ return "CHARTS" ; }
			case HUD:			  		{ return "HUD" ; }
			case HEART_CHART:	  		{ return "HEART_CHART" ; }
			case GOAL_RPM:		  		{ return "GOAL_RPM" ; }
			case ENHANCED_TRACK:  		{ return "ENHANCED_TRACK" ; }
			case COMPETITION_GRAPHS:	{ return "COMPETITION_GRAPHS" ; }
			case INTERVAL:				{ return "INTERVAL" ; }
			case CONSTANT_WATTS:		{ return "CONSTANT_WATTS" ; }
			case CADENCE_EFFICIENCY:	{ return "CADENCE_EFFICIENCY" ; }
			case COCKPIT:				{ return "COCKPIT" ; }
			case ROCK_MY_RUN_SCREEN:	{ return "ROCK_MY_RUN_SCREEN" ; }
			
		}
		
		return "<no screen for id " + type + ">"; 
	}
	
	private List<Screen> screens = new ArrayList<Screen>();
	
	public int size() 
	{ 
		return this.screens.size();	
	}
	
	public boolean isLoadedAt(int index) 
	{
		// An index at or past the end returns false instead of throwing, but a negative index
		// still throws from list.get.
		if (index >= screens.size()) 
		{
			return false;
		}
		
		return screens.get(index).isLoaded;
	}
	
	/**
	 * Builds a new View on each call, with no caching, from the static Ifit.currentActivity and
	 * Console.workout. An out-of-range index throws from screens.get.
	 */
	public View getViewForScreenAtIndex(int index) 
	{
		View view;
		Screen screen = screens.get(index);
		
		switch (screen.type) 
		{
			case WARMUP_COOLDOWN: 
			{ 
				view = new WarmUpCoolDownPanel(Ifit.currentActivity);
				break;
			}
			
			case CONSOLE_MAP: 
			{ 
				mapIndex = index;
				
				view = new ConsoleMap(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case VIDEO_PLAYER: 
			{ 
				view = new VideoPlayer(Ifit.currentActivity, Console.workout.videoName, Console.workout.videoOffset);
				break;
			}
			
			case GOAL_DISTANCE: 
			{ 
				view = new GoalDistance(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case GOAL_TIME: 
			{ 
				view = new GoalTime(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case GOAL_CALORIE: 
			{ 
				view = new GoalCalorie(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case GOAL_PACE: 
			{ 
				view = new GoalPace(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case LAP_BOX: 
			{ 
				view = new LapBox(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case CHARTS: 
			{ 
				view = new Charts(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case HUD: 
			{ 
				// HUD screens are built as a BikeHud when Ifit.machine().isTdf() is true, and as
				// an HUD bound to the workout otherwise.
				if ( Ifit.machine().isTdf() )
				{
					view = new BikeHud(Ifit.currentActivity);
				}
				else 
				{
					view = new HUD(Ifit.currentActivity, Console.workout); 
				}
				break;
			}
			
			case HEART_CHART: 
			{ 
				view = new HeartChart(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case GOAL_RPM: 
			{ 
				view = new GoalRpm(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case ENHANCED_TRACK: 
			{ 
				view = new EnhancedStreetView(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case COMPETITION_GRAPHS: 
			{ 
				view = new CompetitionGraphs(Ifit.currentActivity, Console.workout); 
				break;
			}
			
			case INTERVAL: 
			{ 
				view = new IntervalBox(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case CONSTANT_WATTS: 
			{ 
				view = new ConstantWattsBox(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case CADENCE_EFFICIENCY: 
			{ 
				view = new CadenceEfficiencyBox(Ifit.currentActivity, Console.workout);
				break;
			}
			
			case ROCK_MY_RUN_SCREEN:
			{
				view = new QuameVioScreen(Ifit.currentActivity, Ifit.currentActivity.getSupportFragmentManager());
				break;
			}
			
			case COCKPIT: 
			{ 
				view = new Cockpit(Ifit.currentActivity);
				break;
			}
			
			// Any id without its own case, such as ROCK_MY_RUN_LOGGED_OUT, still gets a LapBox, so
			// the method never returns null.
			default: 
			{
				view = new LapBox(Ifit.currentActivity, Console.workout); 
				break;
			}
		}
	
		// The flag is set only after the constructor returns; if construction throws, the entry
		// stays unloaded.
		screens.get(index).isLoaded = true;
		
		return view;
	}
	
	public int getScreenTypeAtIndex(int index) 
	{
		return this.screens.get(index).type;
	}
	
	/**
	 * Returns the first entry of that type, or null when none exists.
	 */
	public Screen getScreenByType(int screenType) 
	{
		for (Screen screen : screens) 
		{
			if (screen.type == screenType) 
			{
				return screen;
			}
		}

		return null;
	}
	
	/**
	 * Returns the position of the first entry of that type, or -1 when absent.
	 */
	public int getScreenIndex(int screenType) 
	{
		int size = screens.size();
		for (int i = 0; i < size; i++) 
		{
			if (screens.get(i).type == screenType) 
			{
				return i;
			}
		}

		return -1;
	}	
	
	public void addScreen(int screen) 
	{
		this.screens.add(new Screen(screen));
	}
	
	/**
	 * Inserts at position i and shifts later entries up by one; i must be between 0 and size(), or
	 * the list throws.
	 */
	public void addScreenLoaded(int screen, int i) 
	{
		this.screens.add(i, new Screen(screen));
		this.screens.get(i).isLoaded = true;
	}
	
	public void removeScreen(int screen) 
	{
		// Removes only the first entry of that type. When there is none, getScreenByType returns
		// null and remove(null) leaves the list unchanged.
		this.screens.remove( getScreenByType(screen) );
	}
	
	public boolean isReady(int index) 
	{
		return !this.screens.get(index).notReady;
	}
	
	
}
