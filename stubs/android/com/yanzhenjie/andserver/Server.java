// Stand-in for AndServer's Server: a plain ServerSocket HTTP/1.1 server, written from the app's calls.
// Routes come from the register class com.yanzhenjie.andserver.register.AdapterRegister (host
// "default"); any other GET path is served from the app's assets folder "web/".
package com.yanzhenjie.andserver;

import android.util.Log;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.register.OnRegister;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves each connection on its own thread: the request is parsed and matched against the
 * registered adapters, then answered with Connection: close and the socket closed. AndServer,
 * which is built on HttpCore, can keep a connection alive for further requests; this stub never
 * does.
 */
public class Server {
    private static final String TAG = "AndServer";

    private final int mPort;
    private final List<HandlerAdapter> mAdapters = new ArrayList<>();
    private volatile boolean mRunning;

    private Server(int port) {
        mPort = port;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Binds the port, registers the adapters and accepts connections on a background thread, one
     * worker thread per connection. A failure (such as the port being in use) is only logged.
     */
    public void startup() {
        final ServerSocket serverSocket;
        try {
            serverSocket = new ServerSocket(mPort);
            OnRegister onRegister = (OnRegister) Class.forName(
                    "com.yanzhenjie.andserver.register.AdapterRegister").newInstance();
            onRegister.onRegister("default", mAdapters::add);
        } catch (Exception e) {
            Log.e(TAG, "Server startup failed on port " + mPort, e);
            return;
        }
        mRunning = true;
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        });
                        worker.setDaemon(true);
                        worker.start();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Server stopped", e);
                    mRunning = false;
                }
            }
        }, TAG);
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** Answers one request and closes the connection. */
    private void handle(Socket socket) {
        try {
            // ISO-8859-1 maps bytes to chars one to one, so the body can be re-decoded as UTF-8.
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String line = in.readLine();
            if (line == null) {
                return;
            }
            String[] parts = line.split(" ");
            HttpMethod method = HttpMethod.valueOf(parts[0]);
            String path = parts[1];
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            int length = 0;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("content-length:")) {
                    // Only a Content-Length body is read, so a chunked request body arrives here
                    // empty. AndServer's HttpCore layer decodes chunked bodies.
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            char[] body = new char[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            HttpRequest request = new HttpRequest(method, path,
                    new String(new String(body, 0, read).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));

            RequestHandler handler = null;
            for (HandlerAdapter adapter : mAdapters) {
                handler = adapter.getHandler(request);
                if (handler != null) {
                    break;
                }
            }
            OutputStream out = socket.getOutputStream();
            if (handler != null) {
                View view = handler.handle(request, new HttpResponse());
                Object output = view.getOutput();
                String text = output == null ? "" : output.toString();
                // Every handler result goes out as 200 text/plain, and the HttpResponse passed to
                // the handler is thrown away. AndServer takes the status and headers from that
                // response and the content type from the view.
                write(out, "200 OK", "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] data = null;
            if (method == HttpMethod.GET) {
                try {
                    // An unmatched GET falls back to the app's assets under web/. AndServer serves
                    // files only from a website the app registers in its web configuration.
                    InputStream asset = AndServer.getContext().getAssets().open("web" + path);
                    data = readAll(asset);
                    asset.close();
                } catch (IOException e) {
                    // Not in assets/web: answered with 404 below.
                }
            }
            if (data != null) {
                write(out, "200 OK", contentType(path), data);
            } else {
                write(out, "404 Not Found", "text/plain; charset=utf-8", "404".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.w(TAG, "Request failed", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void write(OutputStream out, String status, String type, byte[] body)
            throws IOException {
        String head = "HTTP/1.1 " + status + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static String contentType(String path) {
        String name = path.toLowerCase(Locale.US);
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (name.endsWith(".js")) {
            return "application/javascript; charset=utf-8";
        } else if (name.endsWith(".css")) {
            return "text/css; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        return "application/octet-stream";
    }

    public static class Builder {
        private int mPort;

        Builder() {
        }

        public Builder port(int port) {
            mPort = port;
            return this;
        }

        public Server build() {
            return new Server(mPort);
        }
    }
}
