/*
 * A base adapter for workout lists. Subclasses choose the row view class through createNewView.
 * This class binds each row with its item, a shared ImageLoader and the show-start flag, and it
 * reuses convertView while recycling is on. The data list may be null, which reads as an empty
 * list.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.component.IfitListItemBase;
import com.solmelia.android.vo.WorkoutItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IfitWorkoutListAdapter extends BaseAdapter {

	protected abstract IfitListItemBase createNewView(Context context, WorkoutItem entry);

	private boolean mRecycleViews;

	private Context mContext;
	private List<? extends WorkoutItem> mData;
	private ImageLoader mImageLoader;
	private boolean mShowStart;

	public IfitWorkoutListAdapter(Context context) {
		this(context, null, true, true);
	}

	public IfitWorkoutListAdapter(Context context, List<? extends WorkoutItem> data) {
		this(context, data, true, true);
	}

	public IfitWorkoutListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews, boolean showStart) {
		// Recycling always starts enabled, whatever recycleViews is. That argument goes only to
		// the ImageLoader, and setRecycleViews is the way to change recycling.
		mRecycleViews = true;
		mContext = context;
		mData = data;
		mImageLoader = new ImageLoader(context, recycleViews);
		mShowStart = showStart;
	}

	public IfitWorkoutListAdapter(Context context, boolean recycleViews) {
		this(context, null, recycleViews, true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		WorkoutItem entry = getItem(position);
		View view;

		// A new view is made when recycling is off or nothing is offered for reuse. Any reused
		// view must be an IfitListItemBase, because of the cast below.
		if (!mRecycleViews || convertView == null) {
			view = createNewView(mContext, entry);
		} else {
			view = convertView;
		}

		bindView((IfitListItemBase) view, entry);
		return view;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<? extends WorkoutItem> getItems() {
		return mData;
	}

	public void setItems(List<? extends WorkoutItem> items) {
		mData = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list never asks getItem for a position while
		// there is no data.
		return (mData == null) ? 0 : mData.size();
	}

	@Override
	public WorkoutItem getItem(int position) {
		return mData.get(position);
	}

	public void setRecycleViews(boolean recycle) {
		mRecycleViews = recycle;
	}

	@SuppressWarnings("unchecked")
	public void sort(Comparator comparator) {
		Collections.sort(mData, comparator);
	}

	public void destroy() {
		// Stops the ImageLoader's thread. Call this when the adapter is no longer used.
		mImageLoader.stopThread();
	}

	private void bindView(IfitListItemBase view, WorkoutItem item) {
		view.setValues(item, mImageLoader, mShowStart);
	}

}
