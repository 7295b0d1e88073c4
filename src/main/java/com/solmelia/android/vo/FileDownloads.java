/*
 * One entry of the fileDownloads list in a firmware update reply; each field is an optional
 * element kept as raw text, null when its tag is absent.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;

@Element(name = "fileDownloads")
public class FileDownloads {

	@Element(required = false)
	public String fileName;

	@Element(required = false)
	public String fileUrl;

	@Element(required = false)
	public String fileDate;

	@Element(required = false)
	public String fileTime;

	@Element(required = false)
	public String fileSize;

	@Element(required = false)
	public String fileDirectory;

	@Element(required = false)
	public String fileVersion;

}
