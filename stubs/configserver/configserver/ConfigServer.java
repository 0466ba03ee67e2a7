/*
 * Stand-in for the remote config server (https://config.example/apk-update/app-config.html),
 * which can't be had here. It is a loopback HTTPS proxy: the run names it with the JVM's
 * https.proxyHost / https.proxyPort, it accepts CONNECT for config.example only, terminates TLS
 * itself with the key in the keystore named by javax.net.ssl.trustStore (the run trusts that same
 * certificate), and answers the GET with the JSON in the file named by configserver.json, or with
 * the body given to serve(). Every other request is refused.
 * Each Robolectric sandbox loads its own copy of this class, so the server's state is kept where
 * all copies see it: in the JVM's system properties.
 */
package configserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class ConfigServer {

    private static final String HOST = "config.example";
    private static final String PATH = "/apk-update/app-config.html";

    /** System property holding the listening ServerSocket while the server runs. */
    private static final String SOCKET = "configserver.socket";
    /** System property holding the body served instead of the configserver.json file. */
    private static final String BODY = "configserver.body";

    private static SSLSocketFactory sslFactory;

    private ConfigServer() {
    }

    /** Starts listening on 127.0.0.1 at https.proxyPort; does nothing when already running. */
    public static void start() throws IOException, GeneralSecurityException {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SOCKET) == null) {
                listen();
            }
        }
    }

    private static void listen() throws IOException, GeneralSecurityException {
        if (sslFactory == null) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore keyStore = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            sslFactory = context.getSocketFactory();
        }
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(System.getProperty("https.proxyPort"))));
        System.getProperties().put(SOCKET, socket);
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    if (socket.isClosed()) {
                        // accepted while stop() was closing the socket: down means no answer
                        client.close();
                    } else {
                        daemon(() -> handle(client));
                    }
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Closes the listening socket: the config server is down until the next start(). */
    public static void stop() throws IOException {
        ServerSocket socket = (ServerSocket) System.getProperties().remove(SOCKET);
        if (socket != null) {
            socket.close();
        }
    }

    /** Serves json from now on instead of the configserver.json file. */
    public static void serve(String json) {
        System.setProperty(BODY, json);
    }

    /** Serves the configserver.json file again. */
    public static void reset() {
        System.clearProperty(BODY);
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "config-server");
        thread.setDaemon(true);
        thread.start();
    }

    private static void handle(Socket client) {
        try (Socket socket = client) {
            String request = readHead(socket.getInputStream());
            if (!request.startsWith("CONNECT " + HOST + ":443 ")) {
                answer(socket.getOutputStream(), "403 Forbidden", "text/plain", "");
                return;
            }
            socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            try (SSLSocket tls = (SSLSocket) sslFactory.createSocket(socket, HOST, 443, true)) {
                tls.setUseClientMode(false);
                String get = readHead(tls.getInputStream());
                if (get.startsWith("GET " + PATH + " ")) {
                    String json = System.getProperty(BODY) != null ? System.getProperty(BODY)
                            : new String(Files.readAllBytes(Paths.get(System.getProperty("configserver.json"))), StandardCharsets.UTF_8);
                    answer(tls.getOutputStream(), "200 OK", "application/json", json);
                } else {
                    answer(tls.getOutputStream(), "404 Not Found", "text/plain", "");
                }
            }
        } catch (IOException e) {
            // the client went away; nothing to answer
        }
    }

    /** Reads the request line and headers up to the blank line; returns them as text. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while (head.indexOf("\r\n\r\n") < 0 && (c = in.read()) != -1) {
            head.append((char) c);
        }
        return head.toString();
    }

    private static void answer(OutputStream out, String status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }
}
