/*
 * Builds a string by XOR-ing every character of the nth list entry with n, counting from 1, and
 * joining the results in list order; the two static lists hold the pieces and are filled on
 * demand.
 */
package com.solmelia.android.util;

import java.util.ArrayList;

public class StringUtils
{
	public static ArrayList<String> randomStrings = new ArrayList<String>(4);
	public static ArrayList<String> moreRandomStrings = new ArrayList<String>(3);

	public static void fillStaticStringArrays()
	{
		randomStrings.add("h");
		randomStrings.add("d");
		randomStrings.add("j");
		randomStrings.add("p");
		moreRandomStrings.add("`3t");
		moreRandomStrings.add("Pop");
		moreRandomStrings.add("BS\"");
	}
	
	private static String transformString(String str, int key)
	{
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] ^= key;
		}
		return new String(chars);
	}

	public static String transformString(ArrayList<String> strings)
	{
		// The fill appends to both static lists, so it only gives this loop content when the list
		// passed in is one of them.
		if (strings.size() <= 0)
			fillStaticStringArrays();
		StringBuilder newString = new StringBuilder();
		int count = 0;
		for (String string : strings)
		{
			count++;
			// The key rises with position: the first entry is XORed with 1, the second with 2.
			newString.append(transformString(string, count));
		}
		return newString.toString();
	}
}
