/*
 * Groups one downloaded file's URL, date, size, name and directory as package-private fields.
 */
package com.solmelia.android.vo;

public class WorkoutFileDownload {
	String fileUrl;
	String fileDate;
	int fileSize;
	String fileName;
	String fileDirectory;
}
