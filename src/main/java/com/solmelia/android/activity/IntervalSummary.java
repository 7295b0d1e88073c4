/*
 * Summary screen for the intervals of the finished workout held by the model. Each resume rebuilds
 * the list from the model in reversed order, wires the views and shows the first entry. Clicking a
 * row shows that interval's averages, distances and vertical values in the detail labels.
 * setupRequest turns the same reversed list into interval segments and stores them on the
 * IntervalService singleton.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitIntervalAdapter;
import com.solmelia.android.component.Footer;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.Interval;
import com.solmelia.android.vo.IntervalRequest;
import com.solmelia.android.vo.IntervalSegment;
import com.solmelia.android.webservice.IntervalService;

import java.util.ArrayList;
import java.util.Collections;

public class IntervalSummary extends IfitActivity {

	/**
	 * Figure count passed to every Values.roundToSignificantFiguresString call here, both for the
	 * labels and for the request.
	 */
	private final int SIG = 2;

	private ListView intervalList;
	/**
	 * Reversed copy of the model's intervals; the adapter, the click handler and setupRequest all
	 * index into this one list.
	 */
	private ArrayList<Interval> intervals;
	private IfitButton sendButton;
	private IfitIntervalAdapter intervalAdapter;

	private Footer footer;
	
	private IfitTextView intervalName;
	private IfitTextView intervalTime;
	private IfitTextView dataWatts;
	private IfitTextView dataHeart;
	private IfitTextView dataSpeed;
	private IfitTextView dataRPM;
	private IfitTextView distanceStart;
	private IfitTextView distanceEnd;
	private IfitTextView distanceTravelled;
	private IfitTextView verticalStart;
	private IfitTextView verticalEnd;
	private IfitTextView verticalTravelled;

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.interval_summary);

	}

	@Override
	protected void onResume() {

		LogManager.d("IfitActivity", "Resuming Interval Summary");
		super.onResume();

		// init runs on every resume, not in onCreate, so the summary is rebuilt from whatever
		// finished workout the model holds at that moment. It also sets footer, so the footer
		// calls must stay after it.
		init();

		footer.showHomeButton(false);
		footer.showWebsitesButton(false);
		footer.showWorkoutsButton(false);
		footer.showSettingsButton(false);
	}

	private void init() {
		// This copies the model's list, and the reverse below reorders the copy, not the shared list.
		// The adapter and the click handler therefore see the same order.
		intervals = new ArrayList<Interval>(Ifit.model().getFinishedWorkout().actualSummary.intervals);
		// For example, the model order A, B, C becomes C, B, A here, so row 0 and the default
		// detail show C.
		Collections.reverse(intervals);

		// Interval (to be sent) list
		intervalList = (ListView) findViewById(R.id.intervalList);
		intervalAdapter = new IfitIntervalAdapter(this, R.layout.interval_row_advanced, intervals);
		intervalList.setAdapter(intervalAdapter);
		// A cache colour hint of 0 is transparent, so the list's background shows through while it
		// scrolls.
		intervalList.setCacheColorHint(0);

		// Interval data item
		intervalName = (IfitTextView) findViewById(R.id.intervalName);
		intervalTime = (IfitTextView) findViewById(R.id.intervalTime);
		dataWatts = (IfitTextView) findViewById(R.id.dataWatts);
		dataHeart = (IfitTextView) findViewById(R.id.dataHeart);
		dataSpeed = (IfitTextView) findViewById(R.id.dataSpeed);
		dataRPM = (IfitTextView) findViewById(R.id.dataRPM);
		distanceStart = (IfitTextView) findViewById(R.id.intervalDistanceStart);
		distanceEnd = (IfitTextView) findViewById(R.id.intervalDistanceEnd);
		distanceTravelled = (IfitTextView) findViewById(R.id.intervalDistanceTravelled);
		verticalStart = (IfitTextView) findViewById(R.id.intervalVerticalStart);
		verticalEnd = (IfitTextView) findViewById(R.id.intervalVerticalEnd);
		verticalTravelled = (IfitTextView) findViewById(R.id.intervalVerticalTravelled);

		// Footer
		footer = (Footer) findViewById(R.id.footer);

		intervalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the adapter's list, which is this same reversed list, so it
				// picks the interval of the clicked row.
				Interval myInterval = intervals.get(position);
				intervalSelected(myInterval);
			}
		});

		// display first interval info by default
		intervalSelected(intervals.get(0));
	}

	private void setupRequest() {
		Toast.makeText(getApplicationContext(), "Send Interval Touched", Toast.LENGTH_SHORT).show();

		IntervalRequest request = new IntervalRequest();
		request.setupDefault();
		request.intervalSegments = new IntervalSegment[intervals.size()];

		// Segments keep the order of the reversed list, so segment 0 is the interval shown first
		// on screen.
		for (int i = 0; i < intervals.size(); i++) {

			Interval interval = intervals.get(i);

			IntervalSegment segment = new IntervalSegment();
			// Averages are rounded to SIG figures, while the seconds, distances and verticals
			// below are sent as String.valueOf of the raw values.
			segment.avgWatts = Values.roundToSignificantFiguresString(interval.getAvgWatts(), SIG);
			segment.avgSpeed = Values.roundToSignificantFiguresString(interval.getAvgSpeed(), SIG);
			segment.avgRpm = Values.roundToSignificantFiguresString(interval.getAvgRpm(), SIG);
			segment.avgHeart = Values.roundToSignificantFiguresString(interval.getAvgHeart(), SIG);
			segment.startSeconds = String.valueOf(interval.getStartSeconds());
			segment.endSeconds = String.valueOf(interval.getEndSeconds());
			segment.startDistance = String.valueOf(interval.getStartDistance());
			segment.endDistance = String.valueOf(interval.getEndDistance());
			segment.startVertical = String.valueOf(interval.getStartVertical());
			segment.endVertical = String.valueOf(interval.getEndVertical());
			segment.intervalName = interval.getIntervalName();

			request.intervalSegments[i] = segment;
		}

		// Only stores the request on the shared service instance.
		IntervalService.getInstance().setRequest(request);

	}

	private void intervalSelected(Interval interval) {

		// Every label is overwritten on each selection, so no value from the interval shown before
		// remains.
		intervalName.setText(interval.getIntervalName());
		intervalTime.setText(interval.getIntervalDurationFormat());

		dataWatts.setText(Values.roundToSignificantFiguresString(interval.getAvgWatts(), SIG));
		dataHeart.setText(Values.roundToSignificantFiguresString(interval.getAvgHeart(), SIG));
		dataRPM.setText(Values.roundToSignificantFiguresString(interval.getAvgRpm(), SIG));
		dataSpeed.setText(Values.roundToSignificantFiguresString(interval.getAvgSpeed(), SIG));

		distanceStart.setText(Values.roundToSignificantFiguresString(interval.getStartDistance(), SIG));
		distanceEnd.setText(Values.roundToSignificantFiguresString(interval.getEndDistance(), SIG));
		// The travelled values come from their own getters, not from the end minus start shown
		// beside them.
		distanceTravelled.setText(Values.roundToSignificantFiguresString(interval.getDistanceTraveled(), SIG));

		verticalStart.setText(Values.roundToSignificantFiguresString(interval.getStartVertical(), SIG));
		verticalEnd.setText(Values.roundToSignificantFiguresString(interval.getEndVertical(), SIG));
		verticalTravelled.setText(Values.roundToSignificantFiguresString(interval.getVerticalFeetDifference(), SIG));
	}


}
