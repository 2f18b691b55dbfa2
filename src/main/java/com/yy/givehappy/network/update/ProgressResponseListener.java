/*
 * Reports download progress: bytes read so far, the total length, and whether reading has
 * finished.
 */
package com.yy.givehappy.network.update;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
