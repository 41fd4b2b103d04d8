// Stand-in replacing the merchant API server, which can't be had here.
// A small working replacement: the JDK's HTTP server on 127.0.0.1, Gson, one in-memory store
// seeded from seed.json, and every endpoint of app/network/api served under /cm-client/v2/.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an HTTP server on 127.0.0.1. start() binds the port and rebuilds the shared store from
 * seed.json, with "{server}" replaced by the server's own address. Shop, Stock and Sales then
 * adjust the seeded data, and four daemon threads serve requests. handle() serves stored uploads
 * under /files/, generated solid-colour PNGs under /art/, and every path under PREFIX through the
 * route table, running each handler while holding the Base class lock. The handler's result or
 * Fail is wrapped in a JSON envelope of code, msg and data, sent with HTTP status 200 unless no
 * path or route matches. A second raw-socket server answers every /releases/ path with 256 KiB of
 * zero bytes and honours one byte range. lastCode, markPaid and publishVersion work on the same
 * store under the same lock.
 */
public final class MerchantBackend extends Base {
    static final String PREFIX = "/cm-client/v2/";
    private static HttpServer server;
    private static ExecutorService executor;
    private static int port;
    private static ServerSocket releases;

    static {
        Account.routes();
        Shop.routes();
        People.routes();
        Stock.routes();
        Sales.routes();
    }

    private MerchantBackend() {}

    /** Starts on 127.0.0.1 (port 0 = a free one) with a fresh store from the seed; returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MerchantBackend.port = server.getAddress().getPort();
        synchronized (Base.class) {
            resetStore(loadSeed("http://127.0.0.1:" + MerchantBackend.port));
            Shop.afterSeed();
            Stock.afterSeed();
            Sales.afterSeed();
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "merchant-backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", MerchantBackend::handle);
        server.setExecutor(executor);
        server.start();
        startReleases();
        return MerchantBackend.port;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        try { if (releases != null) releases.close(); } catch (IOException ignored) { }
        releases = null;
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static void main(String[] args) throws InterruptedException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] merchant API stand-in on http://127.0.0.1:" + p + PREFIX);
        Runtime.getRuntime().addShutdownHook(new Thread(MerchantBackend::stop));
        new CountDownLatch(1).await();
    }

    /** The last SMS code made for that phone (sign-in or warranty customer check), or null. */
    public static String lastCode(String phone) {
        synchronized (Base.class) { return codes.get(phone); }
    }

    /** Marks a VIP prepay order paid, which makes the account VIP; nothing else pays an order. */
    public static void markPaid(String orderId) {
        synchronized (Base.class) { Account.pay(orderId); }
    }

    /** Publishes a release for a channel ("android"), as the server's admin does; the app-version endpoint then answers it. */
    public static void publishVersion(String type, String latestVersion, int isForceUpdate, String url) {
        synchronized (Base.class) {
            conf.getAsJsonObject("appVersions").add(type, o("id", nextId(), "type", type, "latestVersion", latestVersion, "isForceUpdate", isForceUpdate, "url", url));
        }
    }

    /** The seed, its pictures' "{server}" put as this server's own address. */
    private static JsonObject loadSeed(String server) {
        try (InputStream in = MerchantBackend.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found beside backend.MerchantBackend");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", server);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
                Object[] f;
                synchronized (Base.class) { f = files.get(path.substring(7)); }
                if (f == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, (String) f[1], (byte[]) f[0]);
                return;
            }
            if (path.startsWith("/art/") && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 200, "image/png", placeholder(path));
                return;
            }
            if (!path.startsWith(PREFIX)) { reply(ex, 404, o("code", "404", "msg", "未知路径: " + path, "data", null)); return; }
            Req r = new Req(ex, path.substring(PREFIX.length()));
            JsonObject out;
            try {
                Route rt = match(r.method, r.path, r.vars);
                if (rt == null) { reply(ex, 404, o("code", "404", "msg", "接口不存在: " + r.method + " " + r.path, "data", null)); return; }
                Object data;
                synchronized (Base.class) { data = rt.h.handle(r); }
                out = o("code", "200", "msg", "操作成功", "data", data);
            } catch (Fail f) {
                out = o("code", f.code, "msg", f.getMessage(), "data", null);
            } catch (Exception e) {
                e.printStackTrace();
                out = o("code", "500", "msg", "服务器内部错误: " + e, "data", null);
            }
            reply(ex, 200, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Where the release file of that name is served, for a published version's url. */
    public static String releaseUrl(String name) {
        return "http://127.0.0.1:" + releases.getLocalPort() + "/releases/" + name;
    }

    /**
     * Release files (app packages, 256 KiB each) from a plain socket: the JDK server spells its
     * length header "Content-length", and a downloader that reads the header map by
     * "Content-Length" would take the length as unknown.
     */
    private static void startReleases() {
        try {
            releases = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerSocket socket = releases;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    String[] request = String.valueOf(in.readLine()).split(" ");
                    String range = null;
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13).trim();
                    }
                    boolean found = request.length > 1 && request[1].startsWith("/releases/");
                    int size = found ? 256 * 1024 : 0;
                    int from = 0, to = size - 1;
                    if (found && range != null) {
                        String[] ends = range.split("-", -1);
                        from = Integer.parseInt(ends[0]);
                        if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
                    }
                    byte[] body = new byte[Math.max(0, to - from + 1)];
                    String status = !found ? "404 Not Found" : range != null ? "206 Partial Content" : "200 OK";
                    OutputStream out = client.getOutputStream();
                    out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/vnd.android.package-archive"
                        + (range != null && found ? "\r\nContent-Range: bytes " + from + "-" + to + "/" + size : "")
                        + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    if (!"HEAD".equals(request[0])) out.write(body);
                    out.flush();
                } catch (IOException ignored) {
                    // the socket was closed by stop(), or the client went away
                }
            }
        }, "merchant-releases");
        thread.setDaemon(true);
        thread.start();
    }

    /** The seed's missing art: a small picture of one solid colour, told apart by its path. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Base for URLs of uploaded files: the host the client used to reach this server. */
    static String fileUrl(Req r, String id) {
        String host = r.ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port : host) + "/files/" + id;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
