/*
 * Fetches a plain text file with a GET, sets report to whether its body mentions true, then fires
 * VIP_LOADED.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.util.RestClient;

public class VipWebservice extends WebServiceBase {

    public boolean report = false;

    private static VipWebservice _instance;

    public static VipWebservice getInstance() {
        if (_instance == null) {
            _instance = new VipWebservice();
        }
        return _instance;
    }

    @Override
    public void onResult(Boolean success) {
        super.onResult(success);
        XmlLoadedEvent event = new XmlLoadedEvent(this,
                XmlLoadedEvent.VIP_LOADED, report, success);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.VIP_LOADED, event);
    }

    @Override
    protected boolean parseData(String result) {

        if (result != null) {
            // A plain substring test: a body of "vip=true", or even "untrue", gives true, while
            // "false" gives false.
            report = result.contains("true");
        }
        // Returns true even for a null body, which leaves report unchanged, false unless an
        // earlier load set it.
        return true;
    }

    @Override
    protected void addParams() {
        // None, vip is just a get on a text file.
    }

    @Override
    protected String getWebServiceUrl() {
        return "http://s3.amazonaws.com/ifit-test/vip.txt";
    }

    @Override
    protected String getMethod()
    {
        return RestClient.GET;
    }
}
