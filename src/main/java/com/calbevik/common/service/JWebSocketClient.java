/*
 * WebSocket client whose callbacks only log. JWebSocketClientService subclasses it to broadcast
 * incoming text.
 */
package com.calbevik.common.service;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/** WebSocket client of the AI chat; JWebSocketClientService handles the incoming frames. */
public class JWebSocketClient extends WebSocketClient {
    /**
     * Constructing does not open the socket; connect or connectBlocking must be called.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.i("JWebSocketClient", "onOpen");
    }

    @Override
    public void onMessage(String message) {
        // Runs on the library's reading thread, not the main thread, so UI work must be posted
        // elsewhere.
        Log.i("JWebSocketClient", "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i("JWebSocketClient", "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        // Errors are only logged here. Reconnecting after a close is left to the service's
        // heartbeat.
        Log.e("JWebSocketClient", "onError", ex);
    }
}
