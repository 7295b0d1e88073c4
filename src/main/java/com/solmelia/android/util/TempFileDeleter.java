/*
 * Recursively walks the model's base path, collecting every file whose last dot-separated name
 * part is "tmp", and deletes them only after the whole walk is done. Each folder level has its own
 * try, so a folder that cannot be listed is skipped while its siblings are still scanned.
 */
package com.solmelia.android.util;

import com.solmelia.android.Ifit;

import java.io.File;
import java.util.ArrayList;

public class TempFileDeleter
{
	public static void deleteTempFiles()
	{
		String basePath = Ifit.model().getBasePath();
		File basePathDirectry = new File(basePath);
		ArrayList<File> files = new ArrayList<File>();
		checkFolder(files, basePathDirectry);
		for(File file : files)
			file.delete();
	}
	
	public static void checkFolder(ArrayList<File> files, File folder)
	{
		try
		{
			String[] fileListing = folder.list();
			for(String fileName: fileListing)
			{
				File file = new File(folder.getAbsolutePath() + "/" + fileName);
				if(file.isDirectory())
				{
					checkFolder(files, file);
				}
				else
				{
					// Example: "a.tmp" splits to ["a","tmp"] and matches; "tmp" with no dot also
					// matches, since split returns ["tmp"]; "a.TMP" does not, the comparison being
					// case-sensitive.
					String[] splitFileName = fileName.split("\\.");
					if(splitFileName[splitFileName.length - 1].equals("tmp"))
					{
						files.add(file);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
