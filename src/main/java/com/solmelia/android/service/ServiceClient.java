/*
 * Keeps one process-wide instance that creates Retrofit service proxies from a RestAdapter and
 * caches them by the interface's canonical name. configureRestAdapter must run before getClient,
 * which returns null until then. Calling configureRestAdapter again does not clear the cache, so
 * interfaces already requested keep proxies made by the earlier adapter.
 */
package com.solmelia.android.service;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

public class ServiceClient  {

    public static interface ServiceClientDelegate {
        Client getClient();
    }

    private static ServiceClient instance;

    private Map<String, Object> mClients = new HashMap<String, Object>();
    private RestAdapter mRestAdapter;

    public static ServiceClient getInstance() {
        if (instance == null) {
            instance =  new ServiceClient();
        }
        return instance;
    }

    public void configureRestAdapter(String endPoint, OkClient client, Converter converter){
    	mRestAdapter = new RestAdapter.Builder()
        .setEndpoint(endPoint)
        .setClient(client)
        .setConverter(converter)
        .setLogLevel(RestAdapter.LogLevel.BASIC)
        .setLog(new AndroidLog("retrofit"))
        .build();
    }

    @SuppressWarnings("unchecked")
	public <T> T getClient(Class<T> cls) {
    	if (mRestAdapter == null){
    		return null;
    	}
    	
        // A second request for the same interface returns the cached proxy rather than creating
        // another.
        Object client = mClients.get(cls.getCanonicalName());
        if (client != null) {
            return (T)client;
        }
        client = mRestAdapter.create(cls);
        mClients.put(cls.getCanonicalName(), client);

        return (T)client;
    }
    
}
