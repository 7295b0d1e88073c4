/*
 * Lists the tracks of a mix with an index, title and artist, reusing rows through a holder stored
 * in the view tag. The views are found once when a row is inflated, and every bind writes all
 * three fields from the track at that position.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;
import com.quamevio.access.models.RMRMixTrack;

import java.util.List;

public class QuameVioTrackListAdapter extends ArrayAdapter<RMRMixTrack> {

    private Context mContext;
    private List<RMRMixTrack> mRmrMixTracks;
    /**
     * This shared holder field is reassigned on every getView and carries no state between calls.
     */
    TrackListItem holder;

    public QuameVioTrackListAdapter(Context context, int resource, List<RMRMixTrack> rmrMixTracks) {
        super(context, resource, rmrMixTracks);
        this.mRmrMixTracks = rmrMixTracks;
        this.mContext = context;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final RMRMixTrack mTrack = mRmrMixTracks.get(position);
        holder = null;

        if (convertView == null) {

            LayoutInflater vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(R.layout.rmr_track_item, parent, false);

            holder = new TrackListItem();
            holder.trackNumber = (IfitTextView) convertView.findViewById(R.id.index);
            holder.title = (IfitTextView) convertView.findViewById(R.id.title);
            holder.author = (IfitTextView) convertView.findViewById(R.id.dj);


            convertView.setTag(holder);

        } else {
            holder = (TrackListItem) convertView.getTag();
        }

        holder.title.setText(mTrack.getTrackTitle());
        String sTrackIndex;
        // Indexes up to 9 get a leading zero so that single digits line up with the others: 7
        // becomes "07." and 12 stays "12.".
        if(mTrack.getTrackIndex() > 9)
            sTrackIndex = mTrack.getTrackIndex() + ".";
        else
            sTrackIndex = "0" + mTrack.getTrackIndex() + ".";

        holder.trackNumber.setText(sTrackIndex);
        holder.author.setText(mTrack.getTrackArtist());


        return convertView;

    }

    @Override
    public int getCount() {

        // Counts from the list kept here, which is the same object passed to the superclass.
        return mRmrMixTracks.size();
    }

    public class TrackListItem {
        IfitTextView author;
        IfitTextView title;
        IfitTextView trackNumber;
    }



}
