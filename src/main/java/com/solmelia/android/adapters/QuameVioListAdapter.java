/*
 * Shows a list of mixes, with one genre component per row, and records which rows have their
 * description open. When a row is first inflated, its component gets the interaction listener and
 * this adapter as its description listener. On every bind the component gets its position, is
 * collapsed and is given its mix. The component reports back through showingDescription, which
 * finds the row by mix title, and through hideDescription, which uses the row position; both set
 * the flag on the stored mix.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solmelia.android.R;
import com.solmelia.android.component.QuameVioGenreComponent;
import com.solmelia.android.component.QuameVioMix;
import com.solmelia.android.interfaces.RMRListInteractionListener;
import com.quamevio.access.models.RMRMix;

import java.util.ArrayList;
import java.util.List;

public class QuameVioListAdapter extends ArrayAdapter<QuameVioMix> implements QuameVioGenreComponent.ShowDescriptionListener {




    RMRListInteractionListener mRMRlistInteractionListener;
    ArrayList<QuameVioMix> quameVioListItems;
    QuameVioHolder holder;

    public QuameVioListAdapter(Context context, int resource, List<QuameVioMix> quameVioMixList) {
        super(context, resource, quameVioMixList);
        // The cast requires the caller to pass an ArrayList, and any other List type throws
        // ClassCastException here. The superclass holds the same list object, so both see the same
        // items.
        quameVioListItems = (ArrayList<QuameVioMix>) quameVioMixList;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        final QuameVioMix rmrItem = quameVioListItems.get(position);
        holder = null;

        if (convertView == null) {

            LayoutInflater vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(R.layout.rmr_list_item, parent, false);
            holder = new QuameVioHolder();
            holder.quameVioGenreComponent = (QuameVioGenreComponent) convertView.findViewById(R.id.genre_component);
            // The listener is handed to the component only when the row is inflated.
            // setRMRInteractionListener must therefore be called before rows are created, or those
            // rows keep the earlier value.
            holder.quameVioGenreComponent.setRMRInteractionListener(mRMRlistInteractionListener);
            holder.quameVioGenreComponent.setShowDescriptionListener(this);
            convertView.setTag(holder);

        } else {
            holder = (QuameVioHolder) convertView.getTag();
        }
        holder.quameVioGenreComponent.setPosition(position);
        // The description is collapsed on every bind so that a recycled row does not show the
        // previous mix's open state.
        holder.quameVioGenreComponent.hideDescription();
        holder.quameVioGenreComponent.setRMRMix(rmrItem);

        return convertView;

    }

    static class QuameVioHolder {
        QuameVioGenreComponent quameVioGenreComponent;
    }

    public void setRMRInteractionListener(RMRListInteractionListener listener) {
        this.mRMRlistInteractionListener = listener;
    }

    @Override
    public QuameVioMix getItem(int position) {
        return quameVioListItems.get(position);
    }

    @Override
    public void showingDescription(RMRMix mix) {
        quameVioListItems.get(findMixPosition(mix)).setShowDescription(true);
    }

    @Override
    public void hideDescription(int position) {
        quameVioListItems.get(position).setShowDescription(false);
    }

    /**
     * Searches linearly by mix title and takes the first match. When no title matches it returns
     * 0, so the flag of the first item is set.
     */
    private int findMixPosition(RMRMix rmrmix)
    {
        int pos = 0;
        for(int i = 0; i < quameVioListItems.size(); i++)
        {
            if(rmrmix.getMixTitle().equals(quameVioListItems.get(i).getRmrMix().getMixTitle())){
                pos = i;
                break;
            }
        }
        return pos;
    }
}
