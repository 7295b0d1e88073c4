/*
 * Hosts the entertainment settings screens for the wall of screens and the personal TV, showing
 * one fragment at a time in the fragmentHolder container. onCreate picks the first fragment from
 * an int extra. The fragments then move between each other through the static openFragment and
 * retitle the screen through setHeader; both act on Ifit.currentActivity rather than on a
 * passed-in activity. Settings are read from and written to Ifit.model().getUserSettings(), while
 * TV keys and the audio source go to Ifit.machine(). The custom wall fragment keeps its screen
 * list as alternating rows and divider lines in a TableLayout and, on Finish, writes it to a
 * settings text file and to saved presets.
 */
package com.solmelia.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.adapters.TVControlsAdapter;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;
import com.solmelia.android.component.WallOfScreensRow;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.WallOfScreensFrequencies;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.WallOfScreensPreset;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EntertainmentSettings extends IfitActivity
{
  public final static int WALL_HOME_FRAGMENT = 0;
  public final static int PERSONAL_HOME_FRAGMENT = 1;
  public final static int PERSONAL_CUSTOM_FRAGMENT = 2;

  /**
   * Intent extra key whose int value must be one of the three fragment constants above; onCreate
   * rejects any other value.
   */
  public static String FRAGMENT_KEY = "fragment";
  private Footer footer;


  @Override public void onCreate( final Bundle savedInstanceState )
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.entertainment_settings);
    footer = (Footer) findViewById(R.id.footer);

    // The logout button is shown only while Ifit.hasOrder66BeenExecuted() returns false.
    footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

    Bundle extras = getIntent().getExtras();
    // Bundle.getInt returns 0 when the key is absent, so an intent without this extra opens
    // WallHomeFragment.
    int fragType = extras.getInt( FRAGMENT_KEY );
    Fragment fragment = null;
    switch ( fragType )
    {
      case WALL_HOME_FRAGMENT:
        fragment = new WallHomeFragment();
      break;

      case PERSONAL_HOME_FRAGMENT:
        fragment = new PersonalHomeFragment();
      break;

      case PERSONAL_CUSTOM_FRAGMENT:
        fragment = new PersonalCustomFragment();
      break;

      default:
        throw new IllegalArgumentException("Unknown fragment id " + fragType);
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction trans = fragmentManager.beginTransaction();
    trans.add(R.id.fragmentHolder, fragment);
    // The first fragment is recorded on the back stack like every later one that openFragment
    // swaps in.
    trans.addToBackStack(null);
    trans.commit();
  }


  @Override protected void onResume()
  {
    super.onResume();
    // Refreshes the footer on every return to the activity, not just on creation, so its buttons
    // reflect state changed while the activity was paused.
    footer.updateButtonsStatuses();
  }

  /**
   * Entry screen for the wall of screens: an on/off checkbox stored in user settings, and two
   * buttons leading to the default and custom wall setups, shown only while the checkbox is on.
   */
  public static class WallHomeFragment extends Fragment
  {
    CheckBox enableCheckBox;
    View onCheckBoxTitle;
    View defaultSettingsBtn;
    HeaderAndSubtitleButton customSettingsBtn;

    @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader(Ifit.currentActivity.getString(R.string.wall_of_screens_setup));

      View v = inflater.inflate(R.layout.entertainment_settings_home, container, false);

      defaultSettingsBtn = v.findViewById(R.id.defaultSettingsBtn);
      defaultSettingsBtn.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick( View view )
        {
          // Nudge the user to select the Wall TV as source if we're not already on it.
          String audioSource = Ifit.machine().getAudioSource();
          // A null source, Personal TV or iPod is switched to Wall TV with a toast; any other
          // current source is left unchanged before the defaults screen opens.
          if ( audioSource == null || audioSource.equals("Personal TV") || audioSource.equals("iPod") )
          {
            Ifit.machine().setAudioSource("Wall TV");
            Toast.makeText(getActivity(), getString(R.string.audio_switch_wall), Toast.LENGTH_SHORT).show();
          }

          // Open Global Settings for Wall of Screens.
          openFragment(new WallDefaultFragment());
        }
      });

      customSettingsBtn = (HeaderAndSubtitleButton) v.findViewById(R.id.customSettingsBtn);
      customSettingsBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          openFragment(new WallCustomFragment());
        }
      });

      enableCheckBox = (CheckBox) v.findViewById(R.id.onCheckBox);
      enableCheckBox.setVisibility(View.VISIBLE);
      enableCheckBox.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick( View view )
        {
          // The checkbox has already toggled when the click arrives, so its new state is what gets
          // stored and then used to show or hide the two buttons.
          final boolean isChecked = enableCheckBox.isChecked();
          Ifit.model().getUserSettings().setWallOfTvsEnabled(isChecked);
          updateUI(isChecked);
        }
      });

      onCheckBoxTitle = v.findViewById(R.id.onCheckBoxTitle);
      onCheckBoxTitle.setVisibility(View.VISIBLE);

      return v;
    }


    /**
     * INVISIBLE rather than GONE keeps the hidden buttons' space in the layout, so the checkbox
     * does not shift when they toggle.
     */
    private void updateUI( boolean isChecked )
    {
      enableCheckBox.setChecked(isChecked);
      defaultSettingsBtn.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
      customSettingsBtn.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }


    @Override public void onResume()
    {
      super.onResume();
      // Re-reads the stored flag on each resume so the checkbox and button visibility match user
      // settings even after another screen changed them.
      updateUI(Ifit.model().getUserSettings().getWallOfTvsEnabled());
    }
  }


  /**
   * Does nothing when the current activity has no entertainmentFragmentHeader view, so fragments
   * can call this without checking which activity is in front.
   */
  public static void setHeader( final String text )
  {
    IfitTextView header = (IfitTextView) Ifit.currentActivity.findViewById(R.id.entertainmentFragmentHeader);
    if ( header != null )
    {
      header.setText(text);
    }
  }


  /**
   * Replaces whatever fragment is in fragmentHolder and adds the change to the back stack, so Back
   * returns to the previous settings screen. It relies on Ifit.currentActivity being the activity
   * that owns fragmentHolder.
   */
  public static void openFragment( final Fragment newFrag )
  {
    FragmentManager fragmentManager = Ifit.currentActivity.getSupportFragmentManager();
    FragmentTransaction trans = fragmentManager.beginTransaction();
    trans.replace(R.id.fragmentHolder, newFrag);
    trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    trans.addToBackStack(null);
    trans.commit();
  }


  /**
   * Default wall settings: plus and minus buttons send volume keys to the machine, and a read-only
   * field shows the volume the machine reports back.
   */
  public static class WallDefaultFragment extends Fragment
  {
    private EditText editVolume;


    @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader(Ifit.currentActivity.getString(R.string.default_settings));
      View v = inflater.inflate(R.layout.entertainment_settings_default_wall, container, false);

      Button finishBtn = (Button) v.findViewById(R.id.entertainmentSettingsFinishBtn);
      finishBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          Ifit.currentActivity.finish();
        }
      });

      ImageButton plusButtonLeft = (ImageButton) v.findViewById(R.id.volumePlusBtn);
      ImageButton minusButton = (ImageButton) v.findViewById(R.id.volumeMinusBtn);
      minusButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          // Buttons only send key presses; the displayed number changes later, when the machine
          // listener below reports the new value.
          Ifit.machine().setTvKey("Volume Down");
        }
      });
      plusButtonLeft.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          Ifit.machine().setTvKey("Volume Up");
        }
      });

      editVolume = (EditText) v.findViewById(R.id.editVolumeDefault);
      // Fills the field once with the current volume before the listener is registered, so it is
      // not blank until the first machine event.
      updateVolume();
      // TYPE_NULL keeps the soft keyboard from opening, so the field acts as a display only.
      editVolume.setInputType(InputType.TYPE_NULL);

      Ifit.machine().addListener(machineListener);

      return v;
    }
    
    /**
     * Any exception from reading the machine volume is printed and swallowed, leaving the field's
     * previous text in place.
     */
    private void updateVolume()
    {
      try
      {
        editVolume.setText(Integer.toString(Ifit.machine().getBroadcastVisionVolume()));
      }
      catch( Exception e )
      {
        e.printStackTrace();
      }
    }


    @Override
    public void onDestroyView()
    {
      // Removal is done in both onPause and onDestroyView so the machine stops calling into this
      // fragment once it leaves the screen; a second removal goes through the same null guard.
      removeListener();
      super.onDestroyView();
    }


    @Override
    public void onPause()
    {
      removeListener();
      super.onPause();
    }


    private void removeListener()
    {
      if ( Ifit.machine() != null )
      {
        Ifit.machine().removeListener(machineListener);
      }
    }


    /**
     * Only onBroadcastVisionValueChanged does anything; every other machine event is ignored here.
     */
    MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
    {
      @Override public void onSpeedChange() {}

      @Override public void onRpmChange() {}

      @Override public void onRearGearChanged( int newRear ) {}

      @Override public void onInclineResistanceChanged( int newIncline ) {}

      @Override public void onFrontGearChanged( int newFront ) {}

      @Override public void onConsoleTiltChange( int newDegrees ) {}

      @Override public void onConsoleLiftChange( int newInches ) {}

      @Override public void onCalWattsRpmChanged( int calValue ) {}

      @Override public void onCalibrateWattsChanged( int calValue ) {}

      @Override public void onCalibrate( int passFail ) {}

      @Override public void onWattsChange() {}

      @Override public void onVerticalMetersChanged() {}

      @Override public void onTorqueOffsetChanged( int torqueOffset ) {}

      @Override public void onTorqueChange() {}

      @Override public void onSafetyKeyChanged( int status ) {}

      @Override public void onProximityFenceChanged( int status ) {}

      @Override public void onMachineLifeCycleEvent( int newLifeCycleState ) {}

      @Override public void onMessage( int messageCode, String message ) {}

      @Override public void onManifestSettingChanged( int value ) {}

      @Override public void onKeyPress( int keycode ) {}

      @Override public void onDistanceChanged() {}

      @Override public void onBiometricEventChange( int eventType ) {}

      @Override
      public void onBroadcastVisionValueChanged( int value )
      {
        // Only a reported value of 46 triggers a re-read of the volume into the field; other
        // values are ignored.
        if ( value == 46 )
          updateVolume();
      }
    };
  }

  /**
   * Entry screen for the personal TV, reusing the wall home layout but without its on/off
   * checkbox.
   */
  public static class PersonalHomeFragment extends Fragment
  {

    @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader(Ifit.currentActivity.getString(R.string.personal_screen_setup));

      View v = inflater.inflate(R.layout.entertainment_settings_home, container, false);

      View defaultSettingsBtn = v.findViewById(R.id.defaultSettingsBtn);
      // The default settings button is removed from the layout unless the machine supports at
      // least one of default channel or default volume.
      if ( !Ifit.machine().getMachineFeatures().hasPersonalTvDefaultChannel() && !Ifit.machine().getMachineFeatures().hasPersonalTvDefaultVolume() )
      {
        defaultSettingsBtn.setVisibility(View.GONE);
      }
      else
      {
        defaultSettingsBtn.setOnClickListener(new View.OnClickListener()
        {

          @Override
          public void onClick( View v )
          {
            // Nudge the user to select the Personal TV as source if we're not already on it.
            String audioSource = Ifit.machine().getAudioSource();
            // Null, Wall TV, Radio or iPod are switched to Personal TV with a toast; other sources
            // are kept as they are.
            if ( audioSource == null || audioSource.equals("Wall TV") || audioSource.equals("Radio") || audioSource.equals("iPod") )
            {
              Ifit.machine().setAudioSource("Personal TV");
              Toast.makeText(getActivity(), getString(R.string.audio_switch_personal), Toast.LENGTH_SHORT).show();
            }

            // Open Global Settings for Personal TV.
            openFragment(new PersonalDefaultFragment());
          }
        });
      }

      HeaderAndSubtitleButton customSettingsBtn = (HeaderAndSubtitleButton) v.findViewById(R.id.customSettingsBtn);
      customSettingsBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          openFragment(new PersonalCustomFragment());
        }
      });

      // Resize title text
      TextResizer resizer = new TextResizer();
      // Registers the custom settings button title with a TextResizer so its text size can be
      // adjusted to fit.
      resizer.addTextView(customSettingsBtn.title);

      return v;
    }
  }

  /**
   * Default personal TV settings; the channel and volume sections each appear only if the machine
   * reports support for them.
   */
  public static class PersonalDefaultFragment extends Fragment
  {

    @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader(Ifit.currentActivity.getString(R.string.default_settings));
      View v = inflater.inflate(R.layout.entertainment_settings_default, container, false);

      if ( !Ifit.machine().getMachineFeatures().hasPersonalTvDefaultChannel() )
      {
        v.findViewById(R.id.default_channel_container).setVisibility(View.GONE);
      }
      if ( !Ifit.machine().getMachineFeatures().hasPersonalTvDefaultVolume() )
      {
        v.findViewById(R.id.default_volume_container).setVisibility(View.GONE);
      }

      Button finishBtn = (Button) v.findViewById(R.id.entertainmentSettingsFinishBtn);
      finishBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          Ifit.currentActivity.finish();
        }
      });

      ImageButton plusButtonLeft = (ImageButton) v.findViewById(R.id.volumePlusBtn);
      ImageButton minusButton = (ImageButton) v.findViewById(R.id.volumeMinusBtn);
      minusButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          Ifit.machine().setTvKey("Volume Down");
        }
      });
      plusButtonLeft.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          Ifit.machine().setTvKey("Volume Up");
        }
      });

      final EditText editChannel = (EditText) v.findViewById(R.id.editChannelDefault);
      // TYPE_NULL suppresses the soft keyboard so the footer's media numpad is the only way to
      // enter a channel.
      editChannel.setInputType(InputType.TYPE_NULL);

      editChannel.setOnTouchListener(new View.OnTouchListener()
      {
        @Override
        public boolean onTouch( View view, MotionEvent motionEvent )
        {
          Footer f = (Footer) Ifit.currentActivity.findViewById(R.id.footer);
          // The numpad is pointed at this EditText before it is shown, so digits typed on it land
          // in the channel field.
          f.getMediaNumpad().setCopyText(editChannel);
          f.showMediaNumpad(true, PersonalDefaultFragment.this.getString(R.string.channel));
          // Returning false leaves the touch unconsumed, so the EditText still gets its normal
          // touch handling.
          return false;
        }
      });

      return v;
    }
  }

  /**
   * Personal TV setup: a TV type spinner in which position 1 turns the TV off and hides the setup
   * area, plus a grid of TV controls.
   */
  public static class PersonalCustomFragment extends Fragment
  {

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader(Ifit.currentActivity.getString(R.string.personal_screen_setup));
      final View v = inflater.inflate(R.layout.entertainment_settings_personal, container, false);

      final Spinner tvType = (Spinner) v.findViewById(R.id.spinnerTvType);
      ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(Ifit.currentActivity, R.array.tv_type_array, android.R.layout.simple_spinner_item);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      tvType.setAdapter(adapter);
      tvType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        @Override
        public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l )
        {
          View tvSetupArea = v.findViewById(R.id.tvSetupArea);
          // notify that the TV options changed
          Intent tvOptionsChanged = new Intent("com.solmelia.android.TV_OPTIONS_CHANGED");

          // Position 1 means no TV; every other position enables it. Either way a
          // TV_OPTIONS_CHANGED broadcast is sent after the setting is stored.
          if ( i == 1 )
          {
            tvSetupArea.setVisibility(View.INVISIBLE);
            Ifit.model().getUserSettings().setTvEnabled(false);
          }
          else
          {
            tvSetupArea.setVisibility(View.VISIBLE);
            Ifit.model().getUserSettings().setTvEnabled(true);
          }
          Ifit.getAppContext().sendBroadcast(tvOptionsChanged);
        }

        @Override
        public void onNothingSelected( AdapterView<?> adapterView )
        {
        }
      });

      // Restores the stored off state by selecting position 1 and hiding the setup area; otherwise
      // the spinner keeps its default first item.
      if ( !Ifit.model().getUserSettings().getTvEnabled() )
      {
        v.findViewById(R.id.tvSetupArea).setVisibility(View.INVISIBLE);
        tvType.setSelection(1);
      }

      GridView gridView = (GridView) v.findViewById(R.id.tvControlsGridview);
      gridView.setAdapter(new TVControlsAdapter(Ifit.currentActivity));

      Button finishBtn = (Button) v.findViewById(R.id.entertainmentSettingsFinishBtn);
      finishBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          // Stores the flag again from the spinner's final position when leaving, using the same
          // position-1 rule as the selection listener.
          Ifit.model().getUserSettings().setTvEnabled(tvType.getSelectedItemPosition() != 1);
          Ifit.currentActivity.finish();
        }
      });

      return v;
    }
  }

  /**
   * Custom wall of screens editor. The table's children alternate: a screen row at each even
   * index, a one-pixel divider at each odd index, and the last child is always the "new box" row
   * used as a template. With two screens, for example, the children are [row1, line, row2, line,
   * newBox].
   */
  public static class WallCustomFragment extends Fragment
  {
    private ScrollView tableScroller;
    public TableLayout table;
    final public static int NOT_LOADED_FROM_PREVIOUS_STATE = -1;
    /**
     * Caps the number of screen rows; addRow compares it, doubled, against the child count, which
     * includes dividers and the new box row.
     */
    final public static int MAX_SCREENS = 32;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
      setHeader("Wall of Screens Setup");
      View v = inflater.inflate(R.layout.entertainment_settings_custom_wall, container, false);

      tableScroller = (ScrollView) v.findViewById(R.id.wallOfScreensScroller);

      Button finishBtn = (Button) v.findViewById(R.id.entertainmentSettingsFinishBtn);
      finishBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          // Writes the file and presets before finishing; Back, in contrast, leaves the activity
          // without saving the table.
          createTextFileFromTable();
          Ifit.currentActivity.finish();
        }
      });


      // HEADER
      final TableLayout tableHeader = (TableLayout) v.findViewById(R.id.wallOfScreensTableHeader);
      LayoutInflater inflaterRows = (LayoutInflater) Ifit.currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final WallOfScreensRow rowHeader = (WallOfScreensRow) inflaterRows.inflate(R.layout.wall_of_screens_row, table, false);
      rowHeader.setupHeader();
      tableHeader.addView(rowHeader);

      // FIRST NEW SCREEN
      table = (TableLayout) v.findViewById(R.id.wallOfScreensTable);
      final WallOfScreensRow rowNewAdded = (WallOfScreensRow) inflaterRows.inflate(R.layout.wall_of_screens_row, table, false);
      // The new box row starts as source 1; each addRow hands its source to the added row and
      // increments it, so it always holds the next free source number.
      rowNewAdded.setupNewBox(1);
      table.addView(rowNewAdded);

      // SET UP THE TABLE
      loadTextIntoTable();

      Button addBtn = (Button) v.findViewById(R.id.wallOfScreensAddBtn);
      addBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          addRow();
          // The scroll is posted so it runs after the table has laid out the new row; scrolling
          // immediately would stop short of it.
          tableScroller.post(new Runnable() {
            @Override
            public void run()
            {
              tableScroller.fullScroll(ScrollView.FOCUS_DOWN);
            }
          });
        }
      });

      return v;
    }

    public void addRow()
    {
      addRow(NOT_LOADED_FROM_PREVIOUS_STATE);
    }

    /**
     * Inserts a screen row and its divider just before the new box row. With presetIndex at
     * NOT_LOADED_FROM_PREVIOUS_STATE the values are copied from the new box row's spinners;
     * otherwise they come from the saved preset at that index.
     */
    public void addRow( final int presetIndex )
    {
      // With n screens the table holds 2n + 1 children, so adding stops once n reaches 32 (65
      // children is not below 64).
      if ( table.getChildCount() >= MAX_SCREENS * 2 ) return;

      final WallOfScreensRow rowPrevious = (WallOfScreensRow) table.getChildAt(table.getChildCount() - 1);
      final int source = rowPrevious.sourceChannel;
      String transmitType;
      String channelType;
      String channel;

      if ( presetIndex == NOT_LOADED_FROM_PREVIOUS_STATE )
      {
        transmitType = rowPrevious.transmitterTypeSpinner.getSelectedItem().toString();
        channelType = rowPrevious.channelSpinner.getSelectedItem().toString();
      }
      else
      {
        List<WallOfScreensPreset> wallPresets = Ifit.model().getUserSettings().getWallOfScreensPresets();
        transmitType = wallPresets.get(presetIndex).transmitterType;
        channelType = wallPresets.get(presetIndex).channel;
      }

      // Only a user-added FM Radio row copies the typed frequency from channelEdit; for a loaded
      // preset the stored channel string is used as is, FM or not.
      if ( transmitType.equalsIgnoreCase("FM Radio") && presetIndex == NOT_LOADED_FROM_PREVIOUS_STATE )
      {
        channel = rowPrevious.channelEdit.getText().toString();
      }
      else
      {
        channel = channelType;
      }


      // ADDED SCREEN
      LayoutInflater inflaterRow = (LayoutInflater) Ifit.currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final WallOfScreensRow rowAdded = (WallOfScreensRow) inflaterRow.inflate(R.layout.wall_of_screens_row, table, false);
      rowAdded.setupAddedBox(source, transmitType, channel);

      // Each handler reads rowAdded.sourceChannel at click time rather than capturing the number
      // now, because updateSourceChannels renumbers rows after moves and deletes.
      rowAdded.moveButtonDelete.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          deleteRow(rowAdded.sourceChannel);
        }
      });
      rowAdded.moveButtonUp.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          moveRowUp(rowAdded.sourceChannel);
        }
      });
      rowAdded.moveButtonDown.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          moveRowDown(rowAdded.sourceChannel);
        }
      });

      // Inserting at childCount - 1 keeps the new box row last; the divider added next goes in the
      // same way, right after this row.
      table.addView(rowAdded, table.getChildCount() - 1);
      addHorizontalLine();

      // Example: adding to a table with two screens gives the new row source 3 and moves the new
      // box row to source 4.
      rowPrevious.setSourceChannel(source + 1);
    }

    public void addHorizontalLine()
    {
      LinearLayout line = new LinearLayout(Ifit.currentActivity);
      LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                                                        1);
      line.setLayoutParams(lparams);
      line.setBackgroundColor(0xff666666);
      table.addView(line, table.getChildCount() - 1);
    }

    public int rowToSrc( final int row )
    {
      // Inverse of srcToRow for even indices: row 4 gives source 3, and divider index 5 also maps
      // to 3.
      return row / 2 + 1;
    }

    public int srcToRow( final int src )
    {
      // Source 1 is index 0, source 3 is index 4; odd indices are the dividers.
      return (src - 1) * 2;
    }

    /**
     * Renumbers every even-index child from 1 upward, the trailing new box row included, so after
     * a delete or move it again holds the next free source.
     */
    public void updateSourceChannels()
    {
      int src = 1;
      for ( int i = 0; i <= table.getChildCount() - 1; i++ )
      {
        if ( i % 2 == 0 )
        {
          WallOfScreensRow child = (WallOfScreensRow) table.getChildAt(i);
          child.setSourceChannel(src);
          src++;
        }
      }
    }

    public void deleteRow( final int source )
    {
      final int numTimes = 2;
      for ( int i = 0; i < numTimes; i++ )
      {
        // Removing at the same index twice takes out the row and then the divider that slid into
        // its place; for source 2 both removals hit index 2.
        table.removeViewAt(srcToRow(source));
      }
      updateSourceChannels();
    }

    public void moveRowUp( final int source )
    {
      // Source 1 sits at index 0 and cannot move up.
      if ( srcToRow(source) <= 0 ) return;

      View v1, v2;
      v1 = table.getChildAt(srcToRow(source));
      table.removeViewAt(srcToRow(source));
      v2 = table.getChildAt(srcToRow(source));
      table.removeViewAt(srcToRow(source));
      // The divider is inserted first and the row then at the same index, so the row ends up ahead
      // of its divider. Example: moving source 3 in [r1,l,r2,l,r3,l,nb] gives [r1,l,r3,l,r2,l,nb].
      table.addView(v2, srcToRow(source - 1));
      table.addView(v1, srcToRow(source - 1));

      updateSourceChannels();
    }

    public void moveRowDown( final int source )
    {
      // With n screens childCount - 3 equals srcToRow(n), so the last screen row cannot move below
      // the new box row.
      if ( srcToRow(source) >= table.getChildCount() - 3 ) return;

      View v1, v2;
      v1 = table.getChildAt(srcToRow(source));
      table.removeViewAt(((source - 1) * 2));
      v2 = table.getChildAt(srcToRow(source));
      table.removeViewAt(srcToRow(source));
      // After the pair is removed, index srcToRow(source + 1) falls just after the next row's
      // divider. Example: moving source 1 in [r1,l,r2,l,r3,l,nb] gives [r2,l,r1,l,r3,l,nb].
      table.addView(v2, srcToRow(source + 1));
      table.addView(v1, srcToRow(source + 1));


      updateSourceChannels();
    }

    /**
     * Writes every screen row, excluding the trailing new box row, between PI and PE lines into
     * BV_temp.txt, then renames it to BV_setup.txt. The same rows are also saved as presets.
     */
    public void createTextFileFromTable()
    {
      String basePathForSettingsFile = Ifit.model().getBasePath();
      basePathForSettingsFile = basePathForSettingsFile + "settings/";

      File b_temp = new File(basePathForSettingsFile + "BV_temp.txt");
      FileWriter b_temp_f = null;
      try
      {
        // If the writer cannot be opened it stays null, and every later write, the close and the
        // rename are skipped. The presets are still saved at the end.
        b_temp_f = new FileWriter(b_temp);
        b_temp_f.write("PI\r\n");
      }
      catch( IOException e )
      {
        e.printStackTrace();
      }


//    keep track of wall of screens presets
      List<WallOfScreensPreset> wallOsScreensPresets = new ArrayList<WallOfScreensPreset>();

      // Steps over the dividers and stops before the last child, so only real screen rows are
      // read.
      for ( int i = 0; i < table.getChildCount() - 1; i += 2 )
      {
        WallOfScreensRow row = (WallOfScreensRow) table.getChildAt(i);
        String transmitType = row.transmitterTypeText.getSelectedItem().toString();
        // An empty transmitter label falls back to type 1; otherwise WallOfScreensFrequencies maps
        // the label to a type number.
        int type = 1;
        if ( transmitType != null && !transmitType.equals("") )
        {
          type = WallOfScreensFrequencies.getTypeTransmitter(transmitType);
        }
        String channelType = row.channelText.getSelectedItem().toString();
        String fm = row.channelEdit.getText().toString();

        // Type 0 rows store the typed frequency text as the preset's channel; all other types
        // store the selected channel label.
        if ( type != 0 )
        {
          wallOsScreensPresets.add(new WallOfScreensPreset(transmitType, channelType));
        }
        else
        {
          wallOsScreensPresets.add(new WallOfScreensPreset(transmitType, fm));
        }

        // Labels longer than three characters lose their first three characters before parsing.
        // For example, a label "abc12.6" becomes "12.6" and rounds to channel 13.
        if ( channelType.length() > 3 )
          channelType = channelType.substring(3);
        // Channel defaults to 1 and frequency to 100.0 when their text is empty; type 0 rows use
        // the frequency and all others use the channel.
        int channel = 1;
        if ( channelType != null && !channelType.equals("") )
        {
          channel = (int) Math.round(Double.parseDouble(channelType));
        }
        double fmData = 100.0;
        if ( fm != null && !fm.equals("") )
        {
          fmData = Double.parseDouble(fm);
        }
        String line = null;
        if ( type != 0 )
        {
          line = WallOfScreensFrequencies.getFullLine(type, channel);
        }
        else
        {
          line = WallOfScreensFrequencies.getFullLine(type, fmData);
        }

        LogManager.d("Frag", line);

        try
        {
          if ( b_temp_f != null )
          {
            b_temp_f.write(line + "\r\n");
          }
        }
        catch( IOException e )
        {
          e.printStackTrace();
        }
      }

      try
      {
        if ( b_temp_f != null )
        {
          b_temp_f.write("PE\r\n");
          b_temp_f.close();
          // The rename happens only after PE is written and the writer is closed, so BV_setup.txt
          // is replaced by a completed file.
          b_temp.renameTo(new File(basePathForSettingsFile + "BV_setup.txt"));
        }
      }
      catch( IOException e )
      {
        e.printStackTrace();
      }

      //    save the presets...
      Ifit.model().getUserSettings().setWallOfScreensPresets(wallOsScreensPresets);
    }

    /**
     * Rebuilds the rows from saved presets in order; each addRow(i) takes its source from the new
     * box row, so presets are numbered 1, 2, 3 and so on.
     */
    public void loadTextIntoTable()
    {
      List<WallOfScreensPreset> wallPresets = Ifit.model().getUserSettings().getWallOfScreensPresets();

      if ( wallPresets.size() == 0 ) return;

      for ( int i = 0; i < wallPresets.size(); i++ )
      {
        addRow(i);
      }
    }
  }
}
