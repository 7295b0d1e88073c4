/*
 * One asset entry of a converter reply: type, name, url and an integer size.
 */
package com.solmelia.android.service.responseobject.wpl.converter.response;

public class Assets {
	public String type;
	public String name;
	public String url;
	public int size;
}
