/*
 * A small stand-in for the outside web socket library's factory, written from its one caller in
 * this project (service/MachineController). getInstance starts connecting at once and returns
 * without waiting; the listener hears the outcome.
 */
package com.strumsoft.phonegap.websocket;

public class WebSocketFactory {

    public WebSocketFactory() {
    }

    /** Creates a socket for url (ws://host:port/path) and starts connecting it in the background. */
    public WebSocket getInstance(IWebSocketListener listener, String url) {
        WebSocket socket = new WebSocket(listener, url);
        socket.connect();
        return socket;
    }
}
