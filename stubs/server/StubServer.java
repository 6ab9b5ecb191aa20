// Stand-in for the maker's update server and suit-pack server, written for this app: serves the files in stubs/data.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's two servers (update check and suit packs), on 127.0.0.1 only.
 *
 * <pre>
 *   java stubs/server/StubServer.java [port]        (or -Dstub.port=N; default 8089)
 * </pre>
 * Data comes from stubs/data (or -Dstub.data=DIR): update.properties (package = newest version)
 * and packs/&lt;pack&gt;/{pack.properties, icon.png, suits/*.png}.
 *
 * <ul>
 * <li>POST or GET /api/ApkVersion, package_name and version_code (form or query): ForceUpdateModel
 *     {message, is_need_to_update}.</li>
 * <li>GET /api/moreapps: MoreAppsResponse {success, message, data: [MoreApp]}.</li>
 * <li>GET /api/suits/{app_id}: PhotoSuitResponse {status, message, data: [Suit {id, image}]}.</li>
 * <li>GET /packs/{pack}.zip: zip made on the fly, entries "{pack name}/suit_N.png".</li>
 * <li>GET /packs/{pack}/icon.png, /packs/{pack}/suits/suit_N.png: the images themselves.</li>
 * </ul>
 * URLs in answers are built from the request's Host header, so they point back at this server.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8089;

    private final Path data;

    private StubServer(Path data) {
        this.data = data;
    }

    /** The port setting: system property stub.port, else 8089. */
    public static int portSetting() {
        return Integer.getInteger("stub.port", DEFAULT_PORT);
    }

    /** The data folder: system property stub.data, else stubs/data in or above the working dir. */
    public static Path dataDir() {
        String set = System.getProperty("stub.data");
        if (set != null) return Paths.get(set);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.isDirectory(p.resolve("stubs/data/packs"))) return p.resolve("stubs/data");
        }
        return Paths.get("stubs/data");
    }

    /** Starts serving on 127.0.0.1:port; stop it with {@code stop(0)}. */
    public static HttpServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portSetting();
        HttpServer server = start(port);
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ serving " + dataDir().toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api/ApkVersion")) {
                apkVersion(ex);
            } else if (path.equals("/api/moreapps")) {
                moreApps(ex);
            } else if (path.startsWith("/api/suits/")) {
                suits(ex, path.substring("/api/suits/".length()));
            } else if (path.startsWith("/packs/") && path.endsWith(".zip")) {
                zip(ex, path.substring("/packs/".length(), path.length() - 4));
            } else if (path.startsWith("/packs/") && path.endsWith(".png")) {
                file(ex, path.substring(1));
            } else {
                send(ex, 404, "application/json", json(Map.of("message", "not found: " + path)));
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", json(Map.of("message", String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    // ---- update check ----

    private void apkVersion(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String pkg = p.get("package_name");
        String version = p.get("version_code");
        if (pkg == null || version == null || !version.matches("\\d+(\\.\\d+)*")) {
            send(ex, 400, "application/json",
                    json(Map.of("message", "package_name and a numeric version_code are required",
                            "is_need_to_update", false)));
            return;
        }
        String newest = load(data.resolve("update.properties")).getProperty(pkg);
        Map<String, Object> out = new HashMap<>();
        if (newest == null) {
            out.put("message", "No version is held for " + pkg);
            out.put("is_need_to_update", false);
        } else {
            boolean older = compareVersions(version, newest) < 0;
            out.put("message", older ? "Version " + newest + " of " + pkg + " is out. Please update from " + version + "."
                    : pkg + " " + version + " is up to date.");
            out.put("is_need_to_update", older);
        }
        send(ex, 200, "application/json", json(out));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length ? Long.parseLong(x[i]) : 0, v = i < y.length ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    // ---- suit packs ----

    private List<Path> packDirs() throws IOException {
        try (Stream<Path> s = Files.list(data.resolve("packs"))) {
            return s.filter(d -> Files.isRegularFile(d.resolve("pack.properties")))
                    .sorted(Comparator.comparingInt(d -> Integer.parseInt(pack(d).getProperty("position", "0").trim())))
                    .collect(Collectors.toList());
        }
    }

    private static Properties pack(Path dir) {
        try {
            return load(dir.resolve("pack.properties"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void moreApps(HttpExchange ex) throws IOException {
        String base = base(ex);
        List<Object> list = new ArrayList<>();
        for (Path dir : packDirs()) {
            Properties p = pack(dir);
            String id = dir.getFileName().toString();
            Map<String, Object> app = new HashMap<>();
            for (String k : new String[]{"position", "name", "title", "short_description", "package_name"}) {
                app.put(k, p.getProperty(k, ""));
            }
            app.put("link", p.getProperty("link", "https://play.google.com/store/apps/details?id=" + p.getProperty("package_name")));
            app.put("icon", base + "packs/" + id + "/icon.png");
            app.put("zip", base + "packs/" + id + ".zip");
            app.put("api", base + "api/suits/" + p.getProperty("app_id", ""));
            list.add(app);
        }
        send(ex, 200, "application/json",
                json(Map.of("success", true, "message", list.size() + " suit packs", "data", list)));
    }

    private void suits(HttpExchange ex, String appId) throws IOException {
        String base = base(ex);
        List<Object> list = new ArrayList<>();
        for (Path dir : packDirs()) {
            if (!appId.equals(pack(dir).getProperty("app_id"))) continue;
            for (Path png : suitFiles(dir)) {
                String file = png.getFileName().toString();
                list.add(Map.of("id", String.valueOf(list.size() + 1),
                        "image", base + "packs/" + dir.getFileName() + "/suits/" + file));
            }
        }
        send(ex, 200, "application/json", json(Map.of("status", list.isEmpty() ? 0 : 1,
                "message", list.isEmpty() ? "No suits for app id " + appId : list.size() + " suits", "data", list)));
    }

    private static List<Path> suitFiles(Path packDir) throws IOException {
        Path suits = packDir.resolve("suits");
        if (!Files.isDirectory(suits)) return List.of();
        try (Stream<Path> s = Files.list(suits)) {
            return s.filter(f -> f.toString().endsWith(".png"))
                    .sorted(Comparator.comparingInt((Path f) -> number(f.getFileName().toString()))
                            .thenComparing(f -> f.getFileName().toString()))
                    .collect(Collectors.toList());
        }
    }

    private static int number(String name) {
        String digits = name.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    private void zip(HttpExchange ex, String id) throws IOException {
        Path dir = data.resolve("packs").resolve(id).normalize();
        if (id.contains("/") || !dir.startsWith(data.resolve("packs").normalize())
                || !Files.isRegularFile(dir.resolve("pack.properties"))) {
            send(ex, 404, "application/json", json(Map.of("message", "no pack " + id)));
            return;
        }
        String name = pack(dir).getProperty("name", id);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            for (Path png : suitFiles(dir)) {
                zip.putNextEntry(new ZipEntry(name + "/" + png.getFileName()));
                zip.write(Files.readAllBytes(png));
                zip.closeEntry();
            }
        }
        send(ex, 200, "application/zip", bytes.toByteArray());
    }

    private void file(HttpExchange ex, String relative) throws IOException {
        Path f = data.resolve(relative).normalize();
        if (!f.startsWith(data.normalize()) || !Files.isRegularFile(f)) {
            send(ex, 404, "application/json", json(Map.of("message", "not found: /" + relative)));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(f));
    }

    // ---- helpers ----

    private static Properties load(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), out);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void parse(String form, Map<String, String> out) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Minimal JSON writer for maps, lists, strings, numbers and booleans. */
    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Boolean || v instanceof Number) return v.toString();
        if (v instanceof Map) {
            return ((Map<?, ?>) v).entrySet().stream()
                    .sorted(Comparator.comparing(e -> e.getKey().toString()))
                    .map(e -> json(e.getKey().toString()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        }
        if (v instanceof List) {
            return ((List<?>) v).stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]"));
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : v.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
