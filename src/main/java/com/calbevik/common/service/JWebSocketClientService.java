package com.calbevik.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.net.URI;

/**
 * Keeps the AI chat connection: every frame received is broadcast with the action
 * com.dhy.health.healthhut and the extra "message"; a closed connection is reopened by the heartbeat.
 * With the system property api.origin set, it connects to that origin instead of the server.
 */
public class JWebSocketClientService extends Service {
    private static final String SERVER = "wss://api.service.example";
    private static final String PATH = "/ws/chat";
    private static final long HEART_BEAT_RATE = 10 * 1000;

    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String origin = System.getProperty("api.origin");
        URI uri = URI.create((origin == null ? SERVER : origin.replaceFirst("^http", "ws")) + PATH);
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                sendBroadcast(new Intent("com.dhy.health.healthhut").setPackage(getPackageName())
                        .putExtra("message", message));
            }
        };
        client.connect();
        handler.postDelayed(heartBeat, HEART_BEAT_RATE);
    }

    private final Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            if (client.isClosed()) {
                new Thread(() -> {
                    try {
                        client.reconnectBlocking();
                    } catch (InterruptedException ignored) {
                    }
                }).start();
            }
            handler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /** Sends the user's text to the chat server. */
    public void sendMsg(String msg) {
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(heartBeat);
        client.close();
        super.onDestroy();
    }
}
