/*
 * Receives the doLogEquipmentUsageReturn reply; each element is optional, named after its field
 * and left null when absent.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doLogEquipmentUsageReturn")
public class LogEquipmentUsageResponse {

    @Element(required = false)
    public String responseCode;

    @Element(required = false)
    public String responseText;

    @Element(required = false)
    public String responseMessage;
}
