/*
 * Footer popup that shows the current broadcast channel and sends "Channel Up" or "Channel Down"
 * TV keys to the machine from its arrows. Display events choose the media type (FM radio or wall
 * of TVs) and show or hide the popup, and two broadcast-vision machine events refresh the shown
 * value. Views are created lazily in inflate(), which is guarded by hasInflated, so setMediaType
 * and updateValue call it first. Both listeners are added and removed together through the base
 * popup hooks.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

public class MediaChannelChanger extends FooterPopupBase
{
	private String type = "";
	private String value = "";

	private TextView textType;
	private TextView textValue;

	private ImageButton btnDown, btnUp;
	private RelativeLayout btnDownArea, btnUpArea;

	public MediaChannelChanger(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.addListeners();
	}

	protected void inflate()
	{
		// Makes inflate idempotent, so calling it from several entry points inflates the layout
		// only once.
		if(hasInflated)
		{
			return;
		}

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.media_channel_changer, this);

		textType = (TextView)findViewById(R.id.textType);
		textValue = (TextView)findViewById(R.id.textValue);

		btnDown = (ImageButton)findViewById(R.id.btnDown);
		// Each arrow is wired twice, on the button and on its surrounding area, and both run the
		// same handler.
		btnDown.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				onDownArrowClick(v);
			}
		});
		btnUp = (ImageButton)findViewById(R.id.btnUp);
		btnUp.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				onUpArrowClick(v);
			}
		});
		btnDownArea = (RelativeLayout)findViewById(R.id.btnDownArea);
		btnDownArea.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				onDownArrowClick(v);
			}
		});
		btnUpArea = (RelativeLayout)findViewById(R.id.btnUpArea);
		btnUpArea.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				onUpArrowClick(v);
			}
		});

		finishedInflatingSelf();
		hasInflated = true;
	}

	private void onUpArrowClick(View view)
	{
		// Only the key name is sent; the shown value changes later when the machine reports a
		// broadcast-vision event.
		Ifit.machine().setTvKey("Channel Up");
	}

	private void onDownArrowClick(View view)
	{
		Ifit.machine().setTvKey("Channel Down");
	}

	/**
	 * The type must be stored before updateValue, because updateValue compares it with the FM
	 * radio string to choose a format.
	 */
	public void setMediaType(String mediaType)
	{
		inflate();
		this.type = mediaType;
		textType.setText(mediaType);
		updateValue();
	}

	private void setMediaValue(String mediaValue)
	{
		this.value = mediaValue;
		textValue.setText(mediaValue);
	}

	private void updateValue()
	{
		inflate();
		String value;
		// For an integer FM channel above 100, a decimal point goes before the last digit, e.g.
		// 1015 becomes "101.5"; 100 and below, and every wall-of-TVs value, are shown unchanged.
		if(type.equals(Ifit.getAppContext().getString(R.string.fm_radio_channel)))
		{
			value = String.valueOf(Ifit.machine().getBroadcastVisionChannel());
			if(Double.parseDouble(value) > 100)
			{
				value = value.substring(0, value.length() - 1) + "." + value.substring(value.length() - 1);
			}
		}
		else
		{
			value = String.valueOf(Ifit.machine().getBroadcastVisionChannel());
		}
		setMediaValue(value);
	}

	private DisplayEventListener displayEventListener = new DisplayEventListener()
	{
		@Override
		public void onPopupDisplayEvent(int event)
		{
			// 13 and 15 show the radio and wall-of-TVs popups, 3 and 12 hide it
			switch(event)
			{
			case DisplayEventListener.SHOW_RADIO_POPUP:
				setMediaType(getContext().getString(R.string.fm_radio_channel));
				show();
				break;
			case DisplayEventListener.SHOW_WALL_POPUP:
				setMediaType(getContext().getString(R.string.wall_of_tvs));
				show();
				break;
			case DisplayEventListener.HIDE_MEDIA_TOOLBAR:
			case DisplayEventListener.RESET_FOOTER_POPUPS:
				hide();
				break;
			}
		}
	};

	MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
	{
		// Only onBroadcastVisionValueChanged does anything; every other callback is an empty
		// implementation that the interface requires.
		public void onBiometricEventChange(int channel)
		{
		}

		public void onBroadcastVisionValueChanged(int value)
		{
			// Only these two event values trigger a refresh; every other broadcast-vision value is
			// ignored.
			if(value == 45 || value == 47)
			{
				updateValue();
			}
		}

		public void onCalibrate(int watts)
		{
		}

		public void onCalibrateWattsChanged(int watts)
		{
		}

		public void onConsoleLiftChange(int liftState)
		{
		}

		public void onConsoleTiltChange(int tiltState)
		{
		}

		public void onDistanceChanged()
		{
		}

		public void onFrontGearChanged(int oldFrontGear)
		{
		}

		public void onInclineResistanceChanged(int resistance)
		{
		}

		public void onKeyPress(int keyPressed)
		{
		}

		public void onRearGearChanged(int oldRearGear)
		{
		}

		public void onRpmChange()
		{
		}

		public void onSpeedChange()
		{
		}

		public void onVerticalMetersChanged()
		{
		}

		public void onWattsChange()
		{
		}

		@Override
		public void onMessage(int channel, String message)
		{
		}

		@Override
		public void onSafetyKeyChanged(int oldStatus)
		{
		}

		@Override
		public void onMachineLifeCycleEvent(int phase)
		{
		}

		@Override
		public void onCalWattsRpmChanged(int watts)
		{
		}

		public void onTorqueOffsetChanged(int offset)
		{
		}

		public void onTorqueChange()
		{
		}

		public void onManifestSettingChanged(int key)
		{
		}

		public void onProximityFenceChanged(int side)
		{
		}
	};

	@Override
	protected void addPopupListeners()
	{
		// removePopupListeners must unregister this same pair so neither dispatcher keeps a
		// reference to the popup.
		Ifit.displayEventDispatcher.addListener(displayEventListener);
		Ifit.machine().addListener(machineListener);
	}

	@Override
	protected void removePopupListeners()
	{
		Ifit.displayEventDispatcher.removeListener(displayEventListener);
		Ifit.machine().removeListener(machineListener);
	}
}
