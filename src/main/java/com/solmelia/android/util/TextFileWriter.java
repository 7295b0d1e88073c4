/*
 * Runnable that replaces a file's contents with the given string, deleting any existing file and
 * then writing data through a buffered writer; write failures are only printed.
 */
package com.solmelia.android.util;

import android.os.Handler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TextFileWriter implements Runnable
{
	
	public final File file;
	public final String data;
	public final Handler handler;
	
	public TextFileWriter(File file, String data, Handler handler)
	{
		this.file = file;
		this.data = data;
		this.handler = handler;
	}
	
	@Override
	public void run()
	{
		if (file.exists())
			file.delete();
		try
		{
			FileWriter fw = new FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(data);
			bw.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
}
