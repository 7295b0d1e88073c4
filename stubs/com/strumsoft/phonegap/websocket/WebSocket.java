/*
 * A small stand-in for the outside web socket library's socket, written from its one caller in
 * this project (service/MachineController): an adapter over the client of Java-WebSocket
 * (org.java_websocket). Callbacks go to the listener on the client's own background thread.
 */
package com.strumsoft.phonegap.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebSocket {

    private static final String TAG = "WebSocket";

    private final IWebSocketListener listener;
    private final Client client;
    /** Messages sent before the connection opened; they go out once it opens. */
    private final List<String> pending = new ArrayList<String>();
    private boolean opened;
    /** Set by close(): from then on nothing more is sent or reported. */
    private volatile boolean closedByApp;

    WebSocket(IWebSocketListener listener, String url) {
        this.listener = listener;
        this.client = new Client(URI.create(url));
        this.client.setDaemon(true);
    }

    void connect() {
        client.connect();
    }

    /**
     * Sends a text message. Before the connection is open it is kept and sent on opening; after
     * the connection has ended it is dropped. Never throws for a socket that is not open.
     */
    public void send(String data) {
        synchronized (pending) {
            if (closedByApp) {
                return;
            }
            if (!opened) {
                if (!client.isClosed() && !client.isClosing()) {
                    pending.add(data);
                }
                return;
            }
        }
        try {
            client.send(data);
        } catch (RuntimeException e) {
            Log.w(TAG, "dropped a message, socket not open: " + e);
        }
    }

    /** Closes the connection (or stops the attempt). The listener hears nothing more from it. */
    public void close() {
        synchronized (pending) {
            closedByApp = true;
            pending.clear();
        }
        client.close();
    }

    private final class Client extends WebSocketClient {

        Client(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            List<String> queued;
            synchronized (pending) {
                if (closedByApp) {
                    return;
                }
                opened = true;
                queued = new ArrayList<String>(pending);
                pending.clear();
            }
            listener.onOpen();
            for (String data : queued) {
                try {
                    client.send(data);
                } catch (RuntimeException e) {
                    Log.w(TAG, "dropped a message, socket not open: " + e);
                }
            }
        }

        @Override
        public void onMessage(String message) {
            if (!closedByApp) {
                listener.onReceive(message);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            synchronized (pending) {
                pending.clear();
            }
            if (!closedByApp) {
                listener.onClose();
            }
        }

        @Override
        public void onError(Exception e) {
            // The client closes the connection after an error, so onClose follows.
            Log.w(TAG, "web socket error: " + e);
        }
    }
}
