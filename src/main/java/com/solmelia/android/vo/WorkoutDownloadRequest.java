/*
 * Builds the request that downloads one workout by its id. The element names carry their web:,
 * dom: and wor: prefixes literally. setup(id) must run before serialization, because until then
 * every field holds its empty default.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="web:request")
public class WorkoutDownloadRequest {
	@Element(name="dom:hashedKey")
	public String hashedKey = "";
	
	@Element(name="dom:publicKey")
	public String publicKey = "";
	
	@Element(name="wor:machineSoftwareNumber")
	public String machineSoftwareNumber = "";
	
	@Element(name="wor:workoutId")
	public String workoutId = "";
	
	
    /**
     * Takes the keys from Global, the part number from the machine, and the given id unchanged.
     */
    public void setup(String id) {
		this.publicKey = Global.getPublicKey();
		this.hashedKey = Global.getHashKey();
		this.machineSoftwareNumber = Ifit.machine().getPartNumber();
		this.workoutId = id;
    }
}
