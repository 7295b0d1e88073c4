/*
 * A table row for a wall-of-screens setup, mapping a numbered source channel to a transmitter type
 * and a channel. Views are looked up once in onFinishInflate. The row is then set up as the
 * header, as the last editable row through setupNewBox (using transmitterTypeSpinner and
 * channelSpinner), or as an added row through setupAddedBox (using transmitterTypeText and
 * channelText, with move buttons). setupSpinners must run before setTransmitterType or setChannel
 * because it installs the adapters those methods search. Choosing a transmitter type switches
 * between a typed FM channel field and a channel spinner sized to that type's channel count.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.util.WallOfScreensFrequencies;
import com.solmelia.android.view.IfitTextView;

import java.util.ArrayList;
import java.util.List;

public class WallOfScreensRow extends TableRow {
	
	public WallOfScreensRow(Context context, AttributeSet attributeSet){
	    super(context, attributeSet);
	}
	 
	public IfitTextView sourceChannelText;
	public Spinner transmitterTypeText;
	public Spinner channelText;
	public IfitTextView moveUpDownText;
	public Spinner transmitterTypeSpinner;
	public Spinner channelSpinner;
	public ImageButton moveButtonUp;
	public ImageButton moveButtonDown;
	public ImageButton moveButtonDelete;
	public EditText channelEdit;
	
	public int sourceChannel;
	public String transmitterType;
	public String channel;
	
	/**
	 * True for the new-entry row built by setupNewBox, false for rows built by setupAddedBox; it
	 * decides which spinner pair the shared selection listener responds to.
	 */
	public boolean isLastRow;
	    
	@Override    
	protected void onFinishInflate() {
	    super.onFinishInflate();

	    sourceChannelText = (IfitTextView) findViewById(R.id.sourceChannelText);
	    transmitterTypeText = (Spinner) findViewById(R.id.transmitterTypeText);
	    channelText = (Spinner) findViewById(R.id.channelText);
	    moveUpDownText = (IfitTextView) findViewById(R.id.moveUpDownText);
	    transmitterTypeSpinner = (Spinner) findViewById(R.id.transmitterTypeSpinner);
	    channelSpinner = (Spinner) findViewById(R.id.channelSpinner);
	    moveButtonUp = (ImageButton) findViewById(R.id.moveButtonUp);
	    moveButtonDown = (ImageButton) findViewById(R.id.moveButtonDown);
	    moveButtonDelete = (ImageButton) findViewById(R.id.moveButtonDelete);
	    channelEdit = (EditText) findViewById(R.id.editChannelFmRadio);
	}
	
	/**
	 * Header mode hides the two value spinners and shows the column header labels in their place.
	 */
	public void setupHeader(){
		transmitterTypeText.setVisibility(View.GONE);
		channelText.setVisibility(View.GONE);
		IfitTextView transmitterTypeHeader = (IfitTextView) findViewById(R.id.transmitterTypeHeader);
		transmitterTypeHeader.setVisibility(View.VISIBLE);
		IfitTextView channelHeader = (IfitTextView) findViewById(R.id.channelHeader);
		channelHeader.setVisibility(View.VISIBLE);
	}
	
	public void setupNewBox(int channel){
		isLastRow = true;
		setSourceChannel(channel);
		transmitterTypeText.setVisibility(View.GONE);
		channelText.setVisibility(View.GONE);
		moveUpDownText.setVisibility(View.GONE);
	
		setupSpinners();
	}
	
	public void setupSpinners(){
		transmitterTypeSpinner = (Spinner) findViewById(R.id.transmitterTypeSpinner);
		// Both type spinners share one adapter, so positions mean the same entry in each.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
					Ifit.currentActivity, R.array.wall_of_screens_transmitter_type_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		transmitterTypeSpinner.setAdapter(adapter);
		transmitterTypeText.setAdapter(adapter);
		transmitterTypeSpinner.setVisibility(View.VISIBLE);
		AdapterView.OnItemSelectedListener transmitterTypeListener = new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parentSpinner, View parentSpinner2, int pos, long id) {
				// One listener serves both type spinners; it ignores the editable spinner on added
				// rows and the display spinner on the last row, so only the pair in use drives the
				// channel views.
				if(parentSpinner == transmitterTypeSpinner && !isLastRow){
					return;
				} else if(parentSpinner == transmitterTypeText && isLastRow){
					return;
				} else{
					switch(WallOfScreensFrequencies.getTypeTransmitter(parentSpinner.getItemAtPosition(pos).toString())){
					// Transmitter type 0 takes a typed-in FM radio channel
					case 0:
						channelSpinner.setVisibility(View.GONE);
						channelText.setVisibility(View.GONE);
						channelEdit.setVisibility(View.VISIBLE);
						break;
					default:
						channelEdit.setVisibility(View.GONE);
						// For other types, the channel spinner of the row's own pair is shown and
						// both channel adapters are resized to the selected type.
						if(isLastRow){
							channelSpinner.setVisibility(View.VISIBLE);
						} else{
							channelText.setVisibility(View.VISIBLE);
						}
						updateChannelSpinners();
						break;
					}
				}
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		};
		transmitterTypeSpinner.setOnItemSelectedListener(transmitterTypeListener);
		transmitterTypeText.setOnItemSelectedListener(transmitterTypeListener);
	
		channelSpinner = (Spinner) findViewById(R.id.channelSpinner);
		adapter = ArrayAdapter.createFromResource(
				Ifit.currentActivity, R.array.wall_of_screens_channel_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		channelSpinner.setAdapter(adapter);
		channelText.setAdapter(adapter);
		channelSpinner.setVisibility(View.VISIBLE);
	
		EditText mEditText = (EditText) findViewById(R.id.editChannelFmRadio);
		final EditText editChannel = mEditText;
		// TYPE_NULL keeps the soft keyboard from opening; a touch instead points the footer's
		// media numpad at this EditText and shows it, and returning false lets the touch still
		// reach the EditText.
		mEditText.setInputType(InputType.TYPE_NULL);
		mEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Footer incFooter = (Footer) Ifit.currentActivity.findViewById(R.id.footer);
				incFooter.getMediaNumpad().setCopyText(editChannel);
				incFooter.showMediaNumpad(true, "FM radio Channel");
				return false;
			}
		});
	}
	
	public void setSourceChannel(int source){
		sourceChannel = source;
		String sourceString = String.valueOf(source);
		// Pads single digits: 7 becomes "07", while 12 stays "12".
		if(source < 10){
			sourceString = "0"+source;
		}
		sourceChannelText.setText(sourceString);
	}
	
	public void setTransmitterType(String type){
		transmitterType = type;
		ArrayAdapter<CharSequence> tempAdapter = (ArrayAdapter<CharSequence>) transmitterTypeText.getAdapter();
		// Selects the type by matching its text against the adapter's entries, then resizes the
		// channel lists for it.
		int index = tempAdapter.getPosition(type);
		transmitterTypeText.setSelection(index);
		updateChannelSpinners();
	}
	
	public void setChannel(String chan){
		channel = chan;
		// Type 0 rows keep their channel as free text in the edit field; other types select the
		// matching entry in the channel spinner.
		if(WallOfScreensFrequencies.getTypeTransmitter(transmitterType)==0){
			channelText.setVisibility(View.GONE);
			channelEdit.setText(chan);
			channelEdit.setVisibility(View.VISIBLE);
		} else{
			ArrayAdapter<CharSequence> tempAdapter = (ArrayAdapter<CharSequence>) channelText.getAdapter();
			int index = tempAdapter.getPosition(chan);
			channelText.setSelection(index);
		}
	}
	
	public void setupAddedBox(int sourceChannel, String type, String channel){
		isLastRow = false;
		// setupSpinners must come before the setters, which read the adapters it installs.
		setupSpinners();
		setSourceChannel(sourceChannel);
		setTransmitterType(type);
		setChannel(channel);
		moveUpDownText.setVisibility(View.GONE);
		LinearLayout moveButtons = (LinearLayout) findViewById(R.id.moveUpDownButtons);
		moveButtons.setVisibility(View.VISIBLE);
	}
	
	public void updateChannelSpinners(){
		updateChannelSpinner(transmitterTypeSpinner, channelSpinner);
		updateChannelSpinner(transmitterTypeText, channelText);
	}
	
	public void updateChannelSpinner(Spinner typeSpinner, Spinner chanSpinner){
		// 32 channels are used unless a non-empty transmitter name is selected.
		int numChans = 32;
		List<String> channels = new ArrayList<String>();
		String tempTransmitter = typeSpinner.getSelectedItem().toString();
		if(tempTransmitter != null && !tempTransmitter.equals("")){
			numChans = WallOfScreensFrequencies.getNumChannels(WallOfScreensFrequencies.getTypeTransmitter(tempTransmitter));
		}
		
		ArrayAdapter<CharSequence> tempAdapter = (ArrayAdapter<CharSequence>) chanSpinner.getAdapter();
		
		// An adapter that already holds numChans entries is kept, so the spinner's adapter and
		// selection are left alone.
		if (tempAdapter.getCount() == numChans) {
			return;
		}
		
		for(int i = 1; i<=numChans;i++){
			// Labels are zero-padded: for numChans 12 the list runs "CH 01" through "CH 12".
			channels.add("CH "+(i < 10 ? "0":"")+i);
		}
		tempAdapter = new ArrayAdapter<CharSequence>(Ifit.currentActivity, android.R.layout.simple_spinner_item, (List)channels);
		tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chanSpinner.setAdapter(tempAdapter);
	}

}
