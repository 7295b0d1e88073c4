package com.solmelia.android.interfaces;

/**
 * StreamingVideo event listener
 *
 */
public interface StreamingVideoDownloadProgressListener
{
    /**
     * Reports the streaming download progress
     *
     * @param   progress    long    download progress
     */
    public void streamingDownloadProgress(long progress);
}
