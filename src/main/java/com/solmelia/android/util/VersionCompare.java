/*
 * Compares dotted version strings by right-aligning each part in a 4-wide field and comparing the
 * joined text, and builds an .apk path in the same folder as a given path.
 */
package com.solmelia.android.util;

import java.util.regex.Pattern;

public class VersionCompare {
    
    
    public static int compare(String versionA, String versionB) {
        String pa = normalisedVersion(versionA);
        String pb = normalisedVersion(versionB);
        
        return pa.compareTo(pb);
        
    }
    
    public static String normalisedVersion(String version) {
        return normalisedVersion(version, ".", 4);
    }
    
    public static String normalisedVersion(String version, String sep, int maxWidth) {
        String[] split = Pattern.compile(sep, Pattern.LITERAL).split(version);
        StringBuilder sb = new StringBuilder();
        for(String s : split) {
            // The padding makes "1.10" sort above "1.9": "   1  10" and "   1   9" first differ
            // where a digit meets a space. Parts wider than the field are not cut.
            sb.append(String.format("%"+maxWidth+"s", s));
        }
        return sb.toString();
    }
    
    public static String setCustomApk(String original, String filename){
    	String path = original.substring(0, original.lastIndexOf('/')+1);
    	String target =path + filename;
    	if(!target.endsWith(".apk")) {
    		target += ".apk";
    	}
    	return target;
    }
}
