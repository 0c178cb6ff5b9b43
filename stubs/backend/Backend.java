// Stand-in for the app's backend, which no run can reach: the six API hosts
// (https://api.{cupid,app,service,lovegift,shop,lovetree}.example) with the h5 and OSS token hosts, the image hosts and
// the OSS bucket. It serves HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80. The app's URLs stay as written: surefire's
// argLine gives the JVM src/test/resources/backend/hosts (-Djdk.net.hosts.file: every host the code names ->
// 127.0.0.1) and backend.p12 (-Djavax.net.ssl.trustStore), whose key is also this server's. In that folder,
// backend.p12 was made from the hosts file with
//   keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -startdate 2000/01/01 -validity 36500
//     -dname CN=backend -ext "SAN=$(sed -n 's/^127.0.0.1 //p' hosts | sed 's/ /,dns:/g; s/^/dns:/')"
//     -storetype PKCS12 -keystore backend.p12 -storepass changeit
// Plain sockets rather than com.sun.net.httpserver, which refuses the doubled slash some of the app's paths have.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every API request is answered in the app's envelope {"retCode":"0","errorMsg":"","data":...}. A run sets what a
 * path answers ({@link #answer}, {@link #fail}) and reads back what the app sent ({@link #requests}); a path nobody
 * set answers success with no data, and /mall/order/payOrder (billing) answers unpaid unless a test's own call sets
 * it. A PUT is an OSS upload: its bytes are kept ({@link #uploads}) and it is answered with an ETag
 * as a store does; any other request gets a small PNG.
 */
public final class Backend {

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String host;
        /** The path as sent, e.g. "/user/login". */
        public final String path;
        /** The raw query string, or null. */
        public final String query;
        /** The body as text (a JSON object for postJson), or null; an upload's bytes are in {@link #uploads}. */
        public final String body;
        /** The token header, else the token parameter of the query or the JSON body. */
        public final String token;

        Request(String method, String host, String path, String query, String body, String tokenHeader) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = tokenHeader != null ? tokenHeader : param("token");
        }

        /** A parameter of the query, else a field of the JSON body; null when absent. */
        public String param(String name) {
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                        return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                    }
                }
            }
            if (body != null && body.startsWith("{")) {
                JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(name);
                return value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query != null ? "?" + query : "") + (body != null ? " " + body : "");
        }
    }

    private static final String PAY_ORDER = "/mall/order/payOrder";
    private static final String UNPAID = envelope("1", "未支付", "null");
    private static final String NO_DATA = envelope("0", "", "null");

    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final byte[] PNG = png();

    private Backend() {
    }

    /**
     * Opens both ports, once per JVM. Each Robolectric sandbox loads its own copy of this class: the ports' handler
     * lives in the system properties, and each start() points it at the calling copy's state (a test in another
     * sandbox, e.g. another graphics mode, may have taken it since).
     */
    public static synchronized void start() {
        if (!System.getProperties().containsKey(Backend.class.getName())) {
            try {
                char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                    keyStore.load(in, password);
                }
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, password);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(keys.getKeyManagers(), null, null);
                InetAddress local = InetAddress.getByName("127.0.0.1");
                listen(ssl.getServerSocketFactory().createServerSocket(443, 50, local), true);
                listen(new ServerSocket(80, 50, local), false);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
        System.getProperties().put(Backend.class.getName(), (BiConsumer<Socket, Boolean>) Backend::exchange);
    }

    /** Forgets every answer set, request received and upload kept. */
    public static void reset() {
        answers.clear();
        requests.clear();
        uploads.clear();
    }

    /** The path answers success with this data (JSON text: an object, array, string or number). */
    public static void answer(String path, String data) {
        answers.put(key(path), envelope("0", "", data));
    }

    /** The path answers this failure, e.g. fail("/user/login", "10002", "请重新登录"). */
    public static void fail(String path, String retCode, String errorMsg) {
        answers.put(key(path), envelope(retCode, errorMsg, "null"));
    }

    /** Whether a run set what the path answers. */
    public static boolean isSet(String path) {
        return answers.containsKey(key(path));
    }

    /** The requests the app sent to this path, oldest first. */
    public static List<Request> requests(String path) {
        List<Request> sent = new ArrayList<>();
        for (Request request : requests) {
            if (key(request.path).equals(key(path))) {
                sent.add(request);
            }
        }
        return sent;
    }

    /** Every request received, oldest first. */
    public static List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The bytes of each OSS upload, by object path (e.g. "/cbitimage/2024/01/02/x.jpg"). */
    public static Map<String, byte[]> uploads() {
        return uploads;
    }

    @SuppressWarnings("unchecked")
    private static void listen(ServerSocket server, boolean api) {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    BiConsumer<Socket, Boolean> handler =
                            (BiConsumer<Socket, Boolean>) System.getProperties().get(Backend.class.getName());
                    new Thread(() -> handler.accept(socket, api)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** Serves one HTTP/1.1 request with a Content-Length body (as OkHttp and HttpURLConnection send), then closes. */
    private static void exchange(Socket socket, boolean api) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            in.readFully(body);
            String method = line[0];
            String[] target = line[1].split("\\?", 2);
            String path = target[0];
            boolean upload = "PUT".equals(method);
            String text = body.length == 0 || upload ? null : new String(body, StandardCharsets.UTF_8);
            requests.add(new Request(method, headers.get("host"), path, target.length > 1 ? target[1] : null, text,
                    headers.get("token")));
            byte[] out;
            String head;
            if (upload) {
                uploads.put(path, body);
                out = new byte[0];
                byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
                head = "ETag: \"" + String.format("%032X", new BigInteger(1, md5)) + "\"";
            } else if (api) {
                String answer = answers.get(key(path));
                out = (answer != null ? answer : key(path).equals(PAY_ORDER) ? UNPAID : NO_DATA)
                        .getBytes(StandardCharsets.UTF_8);
                head = "Content-Type: application/json;charset=UTF-8";
            } else {
                out = PNG;
                head = "Content-Type: image/png";
            }
            OutputStream response = s.getOutputStream();
            response.write(("HTTP/1.1 200 OK\r\n" + head + "\r\nContent-Length: " + out.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            response.write(out);
            response.flush();
        } catch (Exception e) {
            // Nothing to answer (the client gave up, or its TLS handshake failed): say so for whoever reads the run.
            System.err.println("backend stand-in: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            line.write(b);
        }
        return line.toString("UTF-8").trim();
    }

    private static String envelope(String retCode, String errorMsg, String data) {
        return "{\"retCode\":" + new JsonPrimitive(retCode) + ",\"errorMsg\":" + new JsonPrimitive(errorMsg)
                + ",\"data\":" + data + "}";
    }

    // The app writes some paths with a doubled slash ("//v4/..."): a path matches however many slashes it has.
    private static String key(String path) {
        return path.replaceAll("/+", "/");
    }

    // An 8x8 solid pink PNG, so image loaders get a real image.
    private static byte[] png() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64];
        Arrays.fill(pixels, 0xF4C2CC);
        image.setRGB(0, 0, 8, 8, pixels, 0, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
