/*
 * Reads one XML file with a pull parser as soon as it is constructed. It stores the text that
 * follows a fileDate element in tempWorkoutFileDownload.
 */
package com.solmelia.android.vo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WorkoutXmlParser {
	
	String url, TAG = "WorkoutXmlParser", tmpValue;
	File xmlFileName;
	WorkoutFileDownload tempWorkoutFileDownload;
	List<WorkoutFileDownload> workoutFileDownload;
	SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");		
	
	public WorkoutXmlParser(File xml) {
		xmlFileName = xml;
		workoutFileDownload = new ArrayList<WorkoutFileDownload>();
		parseXMLFile();
	}
	
	public void parseXMLFile() {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			
			try {
				xmlPullParser.setInput(new FileReader(xmlFileName));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			xmlPullParser.getEventType();
			try {
				// Three tokens are passed over before the loop starts reading element names.
				xmlPullParser.nextToken();
				xmlPullParser.nextToken();
				xmlPullParser.nextToken();
				tempWorkoutFileDownload = new WorkoutFileDownload(); 
				// Each pass reads the current tag's name and steps one token. If the name was
				// fileDate, it takes that token's text, so a later fileDate overwrites an earlier
				// one.
				while (xmlPullParser.nextToken() != XmlPullParser.END_DOCUMENT) {	
					String tag = xmlPullParser.getName();
					xmlPullParser.nextToken();
					if (tag.equals("fileDate")) {
						tempWorkoutFileDownload.fileDate = xmlPullParser.getText();
					}
				}
				
				} catch (IOException e) {
					e.printStackTrace();
				}	
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

	}
	

}
