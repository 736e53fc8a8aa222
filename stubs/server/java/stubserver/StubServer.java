package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had: a small working replacement on this machine.
 * It serves the paths under the app's base URLs (/mobile_app/, /index.php/mobile_app/,
 * /mahotsav_app/, /mobile_app_reports_asset/, /mobile_files/) from a fresh in-memory H2 database
 * filled from stubserver/schema.sql and seed.sql. Every endpoint is an {@link Endpoint} registered
 * under its name (the last path segment), or under "base/name" where two bases share a name; the
 * endpoint classes (Session, Dashboards) each register theirs in {@code register}, e.g.
 * {@code s.on("getBranches", r -> ok(r.db.rows("SELECT * FROM branch WHERE fld_branch_id = ?", r.f("branchId"))))}.
 * A path whose last segment names a row of table uploaded_file (an upload, seeded art, a report PDF) gets that file.
 * Run alone: {@code java -cp <classes>:stubs/server/resources:<h2 jar> stubserver.StubServer 8080}.
 */
public final class StubServer {

    /** Answers one endpoint. The returned Map, List, String, number or null is sent as JSON (a String as a JSON string). */
    public interface Endpoint {
        Object answer(Req r) throws Exception;
    }

    /** One request: its form fields (query, url-encoded or multipart body), uploaded files and the database. */
    public static final class Req {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Db db;

        Req(Db db) {
            this.db = db;
        }

        /** The value of the first of these fields that was sent, else "". */
        public String f(String... names) {
            for (String n : names) {
                String v = fields.get(n);
                if (v != null) return v;
            }
            return "";
        }
    }

    /** The parts of the app, each with its endpoints in a class of that name and its data in stubserver/<part>.sql. */
    static final String[] PARTS = {"common", "customer", "ordering", "company", "admin", "salesman", "festival", "asset"};

    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Db db;

    private StubServer(int port) throws Exception {
        db = new Db();
        Session.register(this);
        Dashboards.register(this);
        Common.register(this);
        Customer.register(this);
        Ordering.register(this);
        Company.register(this);
        Admin.register(this);
        Salesman.register(this);
        Festival.register(this);
        Asset.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh database on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        db.close();
    }

    /** Registers an endpoint under its name, or under "base/name" for one base URL only. */
    public StubServer on(String name, Endpoint e) {
        routes.put(name, e);
        return this;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    // ---- answers in the shape of the app's BaseRetroResponse ----

    public static Map<String, Object> ok(Object result) {
        return ok(result, "");
    }

    public static Map<String, Object> ok(Object result, String message) {
        return map("status", true, "response", true, "message", message, "result", result);
    }

    public static Map<String, Object> fail(String message) {
        return map("status", false, "response", false, "message", message, "result", null);
    }

    /** An ordered map from key, value, key, value... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        int code = 200;
        Object answer;
        try {
            String[] path = Arrays.stream(x.getRequestURI().getPath().split("/")).filter(p -> !p.isEmpty()).toArray(String[]::new);
            String name = path.length == 0 ? "" : path[path.length - 1];
            String base = String.join("/", Arrays.copyOf(path, Math.max(0, path.length - 1)));
            Endpoint e = routes.getOrDefault(base + "/" + name, routes.get(name));
            // A name with no endpoint may be a kept file (an upload, seeded art, a report PDF), served under any folder.
            Object file = e == null ? db.value("SELECT bytes FROM uploaded_file WHERE file_name = ?", name) : null;
            if (file != null) {
                answer = file;
            } else if (e == null) {
                System.err.println("stubserver: no endpoint for " + x.getRequestMethod() + " " + x.getRequestURI());
                code = 404;
                answer = fail("No such endpoint: " + name);
            } else {
                Req r = new Req(db);
                readFields(x, r);
                answer = e.answer(r);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            code = 500;
            answer = fail(String.valueOf(ex));
        }
        // A byte[] answer is sent as it is (a page or a file), anything else as JSON.
        byte[] out = answer instanceof byte[] ? (byte[]) answer : json(new StringBuilder(), answer).toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        x.sendResponseHeaders(code, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CHARSET = Pattern.compile("charset=\"?([\\w.:-]+)");

    /** Reads the query string and a url-encoded or multipart/form-data body into r.fields (file parts: name to file name, bytes in r.files). */
    static void readFields(HttpExchange x, Req r) throws IOException {
        decode(x.getRequestURI().getRawQuery(), r.fields, StandardCharsets.UTF_8);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            Matcher m = CHARSET.matcher(type); // Apache HttpClient form posts say ISO-8859-1
            Charset cs = m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
            decode(new String(body, cs), r.fields, cs);
            return;
        }
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(part.substring(0, split));
            if (file.find()) {
                r.fields.put(name.group(1), file.group(1));
                r.files.put(name.group(1), bytes);
            } else {
                r.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void decode(String s, Map<String, String> into, Charset cs) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, cs), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), cs));
        }
    }

    static StringBuilder json(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                json(b.append(sep), String.valueOf(e.getKey())).append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append(m.isEmpty() ? "{}" : "}");
        } else if (v instanceof Collection<?> c) {
            String sep = "[";
            for (Object o : c) {
                json(b.append(sep), o);
                sep = ",";
            }
            b.append(c.isEmpty() ? "[]" : "]");
        } else if (v instanceof BigDecimal d) {
            b.append(d.toPlainString());
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char ch : v.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            b.append('"');
        }
        return b;
    }
}
