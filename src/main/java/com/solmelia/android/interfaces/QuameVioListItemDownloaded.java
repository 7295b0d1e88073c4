/*
 * Notified when a list item's image has downloaded and when downloading as a whole has finished.
 */
package com.solmelia.android.interfaces;

import com.solmelia.android.view.QuameVioListItem;

public interface QuameVioListItemDownloaded {

    abstract public void onImageDownloaded(QuameVioListItem listItem);

    abstract public void onDownloadingFinished();
}
