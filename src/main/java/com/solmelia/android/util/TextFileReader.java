/*
 * Thread that reads a whole text file line by line and posts the collected StringBuilder as
 * msg.obj with the success code to the handler; open or read failures post the error code instead.
 * The four-argument constructor lets callers choose their own codes, otherwise
 * FINISHED_READING_FILE and ERROR_READING_FILE are used.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class TextFileReader extends Thread
{

	public final static int FINISHED_READING_FILE = 9991;
	public static final int ERROR_READING_FILE = 9992;

	public final String path;
	public final Handler handler;
	public final int event, errorEvent;

	public TextFileReader(String path, Handler handler)
	{
		this(path, handler, FINISHED_READING_FILE, ERROR_READING_FILE);
	}

	public TextFileReader(String path, Handler handler, int event, int errorEvent)
	{
		this.path = path;
		this.handler = handler;
		this.event = event;
		this.errorEvent = errorEvent;
	}

	@Override
	public void run()
	{
		BufferedReader reader;
		File schemaFile = new File(this.path);
		StringBuilder schemaText = new StringBuilder();

		try
		{
			reader = new BufferedReader(new FileReader(schemaFile), 8192);
			String line;
			try
			{
				while ((line = reader.readLine()) != null)
				{
					schemaText.append(line);
					// Each line, the last included, gets a '\n', so the result ends with a newline
					// even when the file does not, and CRLF line endings come out as '\n'.
					schemaText.append('\n');
				}
			}
			catch (Exception error)
			{
				// After a mid-read failure only the error event is posted.
				handler.obtainMessage(this.errorEvent).sendToTarget();
				return;
			}
			finally
			{
				// Runs on the error return as well; a failing close falls through to the outer
				// catch.
				reader.close();
			}
			if (this.handler != null)
			{
				// msg.obj is the StringBuilder itself, so receivers call toString on it.
				Message.obtain(this.handler, this.event, schemaText).sendToTarget();
			}
		}
		catch (Exception error)
		{
			handler.obtainMessage(this.errorEvent).sendToTarget();
		}
	}
}
