/*
 * Builds a JSON "set" message from an origin, a target and a map of register names to string
 * values. The id is taken from the milliseconds since boot at construction time. jsonString copies
 * each map entry into a nested "values" object. cleanup nulls every field, so jsonString must be
 * called before it.
 */
package com.solmelia.android.vo;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.simple.JSONObject;

/**
 * Value Object used for setting register values, serialized as a JSON "set" message.
 */
public class MachineValueSetter {
	
    public String origin;
    public String target;
    public String id;
    
    public HashMap<String,String> values;
    
	public MachineValueSetter(String origin, String target, HashMap<String,String> vals){
		// Two setters built in the same millisecond get the same id.
		this.id = Long.toString(SystemClock.elapsedRealtime());
		this.origin = origin;
		this.target = target;
		this.values = vals;
	}
	
	public String jsonString(){
		JSONObject jobj = new JSONObject();
		
		jobj.put("id", this.id);
		jobj.put("origin", this.origin);
		jobj.put("target", this.target);
		jobj.put("type", "set");
		jobj.put("id", this.id);
		
		JSONObject vals = new JSONObject();
		Iterator<Entry<String, String>> iter = this.values.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<String, String> entry = iter.next();
			vals.put(entry.getKey(), entry.getValue());
		}
		jobj.put("values", vals);
		
		return jobj.toJSONString();
	}
	
	public void cleanup(){
		this.id = null;
		this.origin = null;
		this.target = null;
		this.values = null;
	}
}
