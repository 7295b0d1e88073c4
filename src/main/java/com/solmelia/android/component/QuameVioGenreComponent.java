/*
 * Shows one mix as a list item with art, title, DJ, genres, length and a description that can be
 * expanded. setRMRMix fills the views from a QuameVioMix. Clicks are forwarded to two listeners
 * set from outside: the RMR list listener for art and view-tracks taps, and the description
 * listener when the info panel opens or closes. Both listeners and the mix must be set before the
 * user can tap. Otherwise the click handlers dereference null.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.RMRListInteractionListener;
import com.solmelia.android.view.IfitTextView;
import com.quamevio.access.models.RMRMix;

public class QuameVioGenreComponent extends RelativeLayout {
	
	RelativeLayout moreInfoContainer;
	IfitTextView title, dj, genre, moreInfo, length, description, viewTracks;
	Context mContext;
	AsyncImageView imageView;
	ImageLoader imageLoader;
	private int positionInList;
	private ShowDescriptionListener showDescriptionListener;
	private RMRListInteractionListener mRMRlistInteractionListener;
	/**
	 * Tracks whether the more-info panel is open. The more-info click handler uses it to decide
	 * between showing and hiding.
	 */
	boolean infoIsShowing;
	/**
	 * The mix currently bound. Click handlers build a new wrapper from it on every tap.
	 */
	QuameVioMix mQuameVioMix;
	
	public QuameVioGenreComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	private void init(){
		this.inflate(mContext,R.layout.rmr_genre_component,this);
		imageLoader = new ImageLoader(mContext, true);
		length = (IfitTextView)findViewById(R.id.length);
		genre = (IfitTextView)findViewById(R.id.genre);
		dj = (IfitTextView)findViewById(R.id.dj);
		title = (IfitTextView)findViewById(R.id.title);
		imageView = (AsyncImageView)findViewById(R.id.art);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Tapping the art reports the mix as a selected song, with false as the second
				// argument.
				mRMRlistInteractionListener.onGenreListSongSelected(mQuameVioMix.mixToWrapper(), false);
			}
		});
		moreInfoContainer = (RelativeLayout)findViewById(R.id.more_info_container);
		
		moreInfo = (IfitTextView)findViewById(R.id.more_info);
		moreInfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only hiding from a click notifies the listener, passing this row's position. The
				// public hideDescription does not notify, so the list can collapse a row without a
				// callback loop.
				if(infoIsShowing){
					hideDescription();
					showDescriptionListener.hideDescription(getPosition());
				}
				else{
					showDescription();	
				}
			}
		});
		description =  (IfitTextView)findViewById(R.id.description);
		viewTracks = (IfitTextView) findViewById(R.id.view_tracks);
		viewTracks.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mRMRlistInteractionListener.onShowTrackList(mQuameVioMix.mixToWrapper());
			}
		});
	}
	
	public void setShowDescriptionListener(ShowDescriptionListener listener){
		showDescriptionListener = listener;
	}
	
	/**
	 * Closes the panel and resets the label without notifying any listener.
	 */
	public void hideDescription(){
		infoIsShowing = false;
		moreInfoContainer.setVisibility(View.GONE);
		moreInfo.setText("More Info");
	}
	/**
	 * Opens the panel and tells the description listener which mix is showing.
	 * showDescriptionListener must already be set.
	 */
	public void showDescription(){
		infoIsShowing = true;
		moreInfoContainer.setVisibility(View.VISIBLE);
		moreInfo.setText("Hide Info");
		showDescriptionListener.showingDescription(getRMRMix());
	}
	
	/**
	 * Index of this row in its list, set by the owner. It is passed back through
	 * ShowDescriptionListener.hideDescription.
	 */
	public void setPosition(int position){
		positionInList = position;
	}
	
	public int getPosition(){
		return positionInList;
	}
	
	/**
	 * The mix and its RMRMix must be non-null. The art is loaded through the shared ImageLoader.
	 * The length is formatted into a string resource, and the description is rendered from HTML.
	 */
	public void setRMRMix(QuameVioMix mix){
		mQuameVioMix = mix;
		imageView.loadImage(imageLoader, mQuameVioMix.getRmrMix().getMixArt(), true, true);
		length.setText(getContext().getString(R.string.rock_my_run_running_length, mQuameVioMix.getRmrMix().getMixLength()));
		genre.setText(mQuameVioMix.getRmrMix().getMixGenres());
		dj.setText(mQuameVioMix.getRmrMix().getMixDjName());
		title.setText(mQuameVioMix.getRmrMix().getMixTitle());
		description.setText(Html.fromHtml(mQuameVioMix.getRmrMix().getMixDescription()));
	
		// When there is no track list, the view-tracks link is hidden. Otherwise it is made
		// visible.
		if(mQuameVioMix.getRmrMix().getMixTrackList() == null){
			viewTracks.setVisibility(GONE);
		}
		else{
			viewTracks.setVisibility(VISIBLE);
		}
	}
	
	public RMRMix getRMRMix(){
		return mQuameVioMix.getRmrMix();
	}
	
	public void setRMRInteractionListener(RMRListInteractionListener rmrListInteractionListener) {
		this.mRMRlistInteractionListener = rmrListInteractionListener;
	}
	
	private void setArtImage(Bitmap result){
		imageView.setImageBitmap(result);
	}
	/**
	 * Callbacks for the description panel. showingDescription receives the opened mix, and
	 * hideDescription receives the row position.
	 */
	public interface ShowDescriptionListener{
		public void showingDescription(RMRMix mix);
		public void hideDescription(int i);
	}
	

}
