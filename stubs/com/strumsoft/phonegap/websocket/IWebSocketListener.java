/*
 * A small stand-in for the outside web socket library's listener interface, written from its one
 * caller in this project (service/MachineController, which implements it). The callbacks come on
 * the socket's own background thread, never on the main thread.
 */
package com.strumsoft.phonegap.websocket;

public interface IWebSocketListener {

    /** The connection is open. */
    void onOpen();

    /** A text message arrived. */
    void onReceive(String data);

    /**
     * The connection ended without the app asking for it: the peer closed it, it dropped, or it
     * could not be opened. Not called after WebSocket.close().
     */
    void onClose();
}
