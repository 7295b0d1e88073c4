/*
 * Callback contract for a task's outcome: a typed result on success, a notice on cancellation, or
 * the exception on failure.
 */
package com.quamevio.access.tasks.wsaccess;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface TaskListener<T> {

    public void onTaskSuccess (T result) throws IOException, XmlPullParserException;
    public void onTaskCancelled ();
    public void onTaskFailure(Exception ex);

}
