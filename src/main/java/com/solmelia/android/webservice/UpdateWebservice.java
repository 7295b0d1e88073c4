/*
 * Checks for an application update through a plain GET request to the URL that Global supplies,
 * with no request body. parseData maps the whole reply document, from its root element, into an
 * AppUpdate stored in report. onResult publishes an XmlLoadedEvent only when that parse succeeded.
 * One lazily created instance is shared by all callers.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.util.RestClient;
import com.solmelia.android.vo.AppUpdate;

import java.io.StringReader;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class UpdateWebservice extends WebServiceBase {
	private static UpdateWebservice _instance;
	public AppUpdate report;
	public String requestString;
	public static UpdateWebservice getInstance() {
		if (_instance == null) {
			// A constructor exception is swallowed, leaving _instance null, so this method then
			// returns null. The next call tries to create the instance again.
			try {
				_instance = new UpdateWebservice();
			} catch (Exception e) {

			}

		}

		return _instance;
	}

	@Override
	public void onResult(Boolean result) {
		super.onResult(result);
		// A failed check dispatches no event, so listeners hear only about updates that parsed.
		if (result) {
			XmlLoadedEvent event = new XmlLoadedEvent(this,
					XmlLoadedEvent.UPDATE_APP_CHECK_LOADED, report, result);
			event.service = this;
			dispatchEvent(XmlLoadedEvent.UPDATE_APP_CHECK_LOADED, event);
		}
	}

	@Override
	protected String getWebServiceUrl() {
		return Global.updateUrl();
	}

	@Override
	protected boolean parseData(String data) {
		if (data != null && data != "") {
			StringReader stringReader = new StringReader(data);
			try {
				// The reply is not a SOAP envelope, so its root element is mapped directly without
				// stepping into children.
				InputNode node = NodeBuilder.read(stringReader);

				Persister p = new Persister();
				report = p.read(AppUpdate.class, node, false);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void addParams() {
	}
	@Override
	protected String getMethod() {
		return RestClient.GET;
	}
}
