/*
 * A workout list view that fills itself with a header, a list and an empty-queue panel from its
 * layout, and leaves the header setup, the list type key and the adapter to subclasses. Rows come
 * from one of two sources. One is the user workout queue web service: load sends the request, and
 * loadedAlert receives the response. The other is local data read by getUserOrDemoWorkouts, either
 * the current user's stored items or the matching demo section of the machine manifest. A User
 * listener is registered in the constructor so that a finished queue load refreshes the list, and
 * unregisterSelf must be called to remove it.
 */
package com.solmelia.android.activity.ifit;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitWorkoutList;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserWorkoutQueueRequest;
import com.solmelia.android.vo.UserWorkoutQueueResponse;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutItem;
import com.solmelia.android.vo.WorkoutQueueItem;
import com.solmelia.android.webservice.UserWorkoutQueueService;

import java.util.ArrayList;
import java.util.List;

public abstract class IfitWorkoutListComponent extends LinearLayout implements IEventListener {

	private static final String TAG = "IfitWorkoutListComponent";

	private IfitHeader mHeader;

	private ListView mList;

	private ProgressDialog mDialog;

	private IfitWorkoutListAdapter mListAdapter;

	/**
	 * Holds the list last given to setWorkouts, which is also the list the adapter shows.
	 */
	private List<? extends WorkoutItem> mWorkouts;

	public static RelativeLayout.LayoutParams getDefaultLayoutParams() {

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Margins are in pixels, so the 72 pixels kept below the list do not scale with screen
		// density.
		params.setMargins(0, 0, 0, 72);
		return params;

	}

	/**
	 * Resolves each manifest item to a model Workout by name and asks the model to load it if the
	 * first lookup fails. Items that still cannot be found are skipped, so the result may be
	 * shorter than the input. A null input gives an empty list.
	 */
	protected static List<? extends WorkoutItem> convertToDemoWorkouts(List<MachineManifestWorkoutItem> items,
			boolean boolCompetition) {

		if (items == null) return new ArrayList<WorkoutItem>();

		List<WorkoutItem> demoItems = new ArrayList<WorkoutItem>(items.size());

		for (MachineManifestWorkoutItem item : items) {
			Workout workout = Ifit.model().findWorkoutByName(item.name);
			if (workout == null) {
				Ifit.model().loadWorkoutByName(item.name);
				workout = Ifit.model().findWorkoutByName(item.name);
			}

			if (workout != null) {
				// The flags and workoutId are set on the Workout object that the model returns,
				// before it is wrapped as a queue item.
				if (boolCompetition) workout.isMockCompetition = true;
				else workout.isMockCompetition = false;

				workout.workoutId = item.workoutId;
				workout.setBuiltInWorkout(true);
				demoItems.add(WorkoutQueueItem.workoutToWorkoutQueueItem(workout));
			}
		}

		return demoItems;
	}

	/**
	 * For a logged-in user, returns their stored items of this type when there are any and hides
	 * the empty panel. Otherwise it falls back to the demo section of the machine manifest. Any
	 * exception, including a missing current user, ends in an empty list.
	 */
	private List<? extends WorkoutItem> getUserOrDemoWorkouts(final String listType) {
		
		try {
			LogManager.d(TAG, "list type is: " + listType);

			final User u = Ifit.model().getCurrentUser();

			if (u.isLoggedIn) {

				List<WorkoutItem> items = new ArrayList<WorkoutItem>();
				if(listType.equals("videos")){

					// An item is added before the size is checked, so each loop stops after 21
					// items. With "videos", the manifest loop below adds one more before its own
					// check, so that list can reach 22.
					for (WorkoutItem item : u.getItemsByType("7")){ items.add(item); if(items.size() > 20){break;} }

					MachineManifestWorkoutSection videoSection = Ifit.model().getMachineManifest().findSectionByName(convertToDemoType(listType));
					for (WorkoutItem item : convertToDemoWorkouts(videoSection == null ? null : videoSection.items, false)) {
						items.add(item);
						if(items.size() > 20){break;}
					}
					
				}else{
					for (WorkoutItem item : u.getItemsByType(listType)){ items.add(item); if(items.size() > 20){break;} }
				}

				if (items.size() > 0) {
					noQueue.setVisibility(View.GONE);
					return items;
				}else if(ifitWorkoutList != null && !ifitWorkoutList.getIsBoston()){
					noQueue.setVisibility(View.VISIBLE);
				}
			}

			String tempListType = listType;
			// Only logged-in users get the key mapped to a demo section name. For everyone else,
			// the list type itself is used as the section name.
			if (u.isLoggedIn) tempListType = convertToDemoType(listType);

			// The "demo_comp" section is the only one whose workouts are marked as mock
			// competitions.
			if (tempListType.equals("demo_comp")) { // Mock competition is a special case

				MachineManifestWorkoutSection section = Ifit.model().getMachineManifest()
						.findSectionByName("demo_comp");

				if (section != null) {
					return convertToDemoWorkouts(section.items, true);
				}
			} else {
				MachineManifestWorkoutSection section = Ifit.model().getMachineManifest().findSectionByName(tempListType);
				if (section != null) {
					return convertToDemoWorkouts(section.items, false);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return new ArrayList<WorkoutItem>();
	}

	/**
	 * Maps "2" to "demo_map" and "5" to "demo_comp". Every other key, such as "videos", is
	 * returned unchanged.
	 */
	protected String convertToDemoType(String listType) {

		if (listType.equals("2")) return "demo_map";
		else if (listType.equals("5"))
			return "demo_comp";
		return listType;
	}

	protected abstract void configureHeader(IfitHeader header);

	protected abstract String getListType();

	protected abstract IfitWorkoutListAdapter createAdapter();

	/**
	 * The panel shown when there are no workouts to list. It is taken from the inflated layout.
	 */
	private RelativeLayout noQueue;
	/**
	 * Set only when the context is an IfitWorkoutList. It is read to decide whether the empty
	 * panel is shown.
	 */
	private IfitWorkoutList ifitWorkoutList;

	public IfitWorkoutListComponent(Context aContext, AttributeSet attrs, boolean loadFromWeb)
	{
		super(aContext, attrs);

		// The layout must be inflated into this view before any findViewById call below can find
		// the header, list or panel.
		inflate(aContext, R.layout.ifit_workout_list_fragment, this);

		this.setOrientation(VERTICAL);

		mHeader = (IfitHeader) findViewById(R.id.header);
			// The constructor calls abstract methods here and in getThumbnailListAdapter and init.
			// Java runs them before the subclass's own field initializers, so subclass fields are
			// still unset while they run.
			configureHeader(mHeader);

		mList = (ListView) findViewById(R.id.list);
			noQueue = (RelativeLayout) findViewById(R.id.no_queue);

		mList.setDivider(null);
		mList.setSelector(R.drawable.list_view_selector);

		mList.setAdapter(getThumbnailListAdapter());

		// init runs before ifitWorkoutList is assigned below, so the first fill sees it as null
		// and may show the empty panel even under a Boston activity.
		init(loadFromWeb);

		User.addListener(userListener);

		if(getContext() instanceof IfitWorkoutList){
			ifitWorkoutList = (IfitWorkoutList) getContext();
		}

	}

	public IfitWorkoutListComponent(Context _context)
	{
		this(_context, null, false);
	}

	public IfitWorkoutListComponent(Context _context, boolean loadFromWeb) {
		this(_context, null, loadFromWeb);
	}

	public String getString(int id) {
		return getContext().getString(id);
	}

	/**
	 * Creates the adapter through createAdapter the first time it is asked for, then returns the
	 * same instance each time after that.
	 */
	public IfitWorkoutListAdapter getThumbnailListAdapter() {
		if (mListAdapter == null) {
			mListAdapter = createAdapter();
		}
		return mListAdapter;
	}

	public void setWorkouts(List<? extends WorkoutItem> list) {
		mWorkouts = list;
		getThumbnailListAdapter().setItems(list);

		// An empty list shows the no-queue panel unless the host activity reports Boston. This
		// method never hides the panel.
		if (mWorkouts.size() == 0) {
			if(ifitWorkoutList != null && ifitWorkoutList.getIsBoston()){

			}else{
				noQueue.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * With loadFromWeb, the list is filled later from the web response. Otherwise it is filled at
	 * once from local user or manifest data.
	 */
	public void init(boolean loadFromWeb) {
		if (loadFromWeb) {
			load();
		} else {
			setWorkouts(getUserOrDemoWorkouts(getListType()));
		}
	}

	private User.UserListener userListener = new User.UserListener() {

		@Override
		public void onUserWorkoutQueueLoaded(User.ResponseStatus status) {

			if (status == User.ResponseStatus.SUCCESS) {
				// On a successful queue load, the list is refilled from local data, except when
				// this is an IfitTrackListComponent.
				if(!(IfitWorkoutListComponent.this instanceof IfitTrackListComponent)) setWorkouts(getUserOrDemoWorkouts(getListType()));
			} else {
				noQueue.setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void onUserListLoaded(User.ResponseStatus status) {

		}

		@Override
		public void onUserLogout() {

		}

		@Override
		public void onUserLogin(User.ResponseStatus status) {}

		@Override
		public void onUserChanged() {

		}

	};

	/**
	 * Does nothing for a logged-out user, which leaves the current list unchanged. Otherwise it
	 * shows a modal progress dialog and starts a queue request for this list's type on the shared
	 * service instance.
	 */
	public void load() {

		if (!Ifit.model().getCurrentUser().isLoggedIn) return;

		mDialog = ProgressDialog.show(getContext(), "", getString(R.string.loading_queue), true);

		UserWorkoutQueueRequest userWorkoutQueueRequest = new UserWorkoutQueueRequest();
		userWorkoutQueueRequest.setupUser(Ifit.model().getCurrentUser());
		// The list type key is sent as the request's buttonId, so the server returns the queue for
		// that key.
		userWorkoutQueueRequest.buttonId = getListType();
		UserWorkoutQueueService service = UserWorkoutQueueService.getInstance();
		service.setRequest(userWorkoutQueueRequest);
		service.addListener(XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED, this);
		// A load that cannot start sends no loaded event, so the dialog is closed here.
		if (!service.startLoad()) mDialog.dismiss();

	}

	@Override
	public void loadedAlert(BaseEvent event) {
		// The dialog is dismissed before the success check, so it closes on failure too.
		if (mDialog != null) mDialog.dismiss();

		if (event.getSuccess()) {

			UserWorkoutQueueResponse response = (UserWorkoutQueueResponse) ((XmlLoadedEvent) event).getData();
			// Only a successful response removes every listener for this event from the service.
			// After a failure, this component stays registered.
			event.service.removeAllListeners(XmlLoadedEvent.USER_WORKOUT_QUEUE_LOADED);

			setWorkouts(response.workoutQueueItems);

			if (response.workoutQueueItems.size() == 0) Toast.makeText(getContext(),
					getString(R.string.no_workouts), 2000).show();
		} else {
			Toast.makeText(getContext(), R.string.error_loading, 1000).show();
		}
	}

	@Override
	public void unregisterSelf() {
		// Removes only the User listener. The service listener added in load is removed only after
		// a successful response.
		User.removeListener(userListener);
	}

}
