// Stand-in for the AI chat websocket (api.service.example/ws/chat), which can't be reached here: a websocket
// server on 127.0.0.1 answering each text with {"sendMessage": …} frames made from it. It shares the origin of
// the API stand-in: a front on one port hands websocket upgrades to the chat and all other requests to ApiServer.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.CountDownLatch;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public class ChatServer {
    /** Questions answered free on one connection; after them each question gets QUOTA until a watch_video. */
    public static final int FREE_TIMES = 3;
    public static final String QUOTA = "您的免费次数已用完，请观看激励视频或升级为会员。";
    private static Chat chat;
    private static ServerSocket front;
    private static volatile int apiPort;

    /** Starts the API stand-in and the chat (once), points api.origin at their common front and returns it. */
    public static synchronized String start() throws IOException {
        apiPort = URI.create(ApiServer.start()).getPort();
        if (front == null) {
            chat = new Chat();
            chat.start();
            try {
                chat.started.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    Socket s = front.accept();
                    daemon(() -> splice(s));
                }
            });
        }
        String origin = "http://127.0.0.1:" + front.getLocalPort();
        System.setProperty("api.origin", origin);
        return origin;
    }

    interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Reads the request head, then joins the connection to the chat (websocket upgrade) or to the API. */
    private static void splice(Socket client) throws IOException {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, last = 0;
            while (last != 0x0D0A0D0A && (b = in.read()) != -1) {
                head.write(b);
                last = last << 8 | b;
            }
            boolean ws = head.toString(ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), ws ? chat.getPort() : apiPort)) {
                server.getOutputStream().write(head.toByteArray());
                daemon(() -> {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                });
                server.getInputStream().transferTo(c.getOutputStream());
            }
        }
    }

    private static class Chat extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);

        Chat() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(0);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonElement json = null;
            try {
                json = JsonParser.parseString(message);
            } catch (RuntimeException plainText) {
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has("type")) {
                if ("watch_video".equals(json.getAsJsonObject().get("type").getAsString())) {
                    conn.setAttachment(0);
                    send(conn, "奖励已到账，");
                    send(conn, "可以继续提问了。");
                }
                return;
            }
            int used = conn.<Integer>getAttachment();
            if (used >= FREE_TIMES) {
                send(conn, QUOTA);
                return;
            }
            conn.setAttachment(used + 1);
            send(conn, "关于“" + message + "”：");
            send(conn, "请以现行道路交通安全法规为准，");
            send(conn, "安全驾驶，文明出行。");
        }

        private static void send(WebSocket conn, String text) {
            JsonObject frame = new JsonObject();
            frame.addProperty("sendMessage", text);
            conn.send(frame.toString());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }
}
