package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Part of the replacements of the app's own servers (stubs/server): a small HTTP server on this
 * machine's loopback address, at a free port, that hands each POST body to a handler and sends
 * back what the handler answers, or that hands each whole request to an HttpHandler (serving).
 */
public class LocalHttpServer {

    /** Answers one request body. */
    public interface Handler {
        byte[] handle(byte[] body) throws Exception;
    }

    private final HttpServer server;

    public LocalHttpServer(String path, final Handler handler) throws IOException {
        this(path, (HttpHandler) exchange -> answer(exchange, handler));
    }

    private LocalHttpServer(String path, HttpHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, handler);
        server.start();
    }

    /** A server that hands each whole request under the path to the handler. */
    public static LocalHttpServer serving(String path, HttpHandler handler) throws IOException {
        return new LocalHttpServer(path, handler);
    }

    /** The server's address, http://127.0.0.1:port plus the path. */
    public String url(String path) {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            reply = handler.handle(read(exchange.getRequestBody()));
        } catch (Exception e) {
            reply = new byte[0];
            status = 500;
        }
        send(exchange, status, null, reply);
    }

    /** Sends the answer: its status, its content type (none when null) and its body (none when empty). */
    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
