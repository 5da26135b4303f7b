// Stands in for the clinic backend the app calls (net/HttpRequest.BASE_PAHT, model/UpDataModel, the file URLs):
// HTTP on loopback, the JSON envelope {errorCode, msg, body}, a cookie session, uploads and file downloads.
package clinicserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClinicServer {
    static final String BASE = "/api/java-zhongyi/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Clinic clinic;
    private final Path files;

    /** Request as the handlers see it: merged query/form/multipart parameters, path arguments, session. */
    static final class Req {
        String method, path, token, setCookie, fileName;
        byte[] file;
        String[] args;
        Integer uid;
        String host;
        JsonObject extra;
        final Map<String, String> p = new HashMap<>();

        /** The value, or null when absent, blank or the text "null" (Retrofit's null concatenations). */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || "null".equals(v.trim()) ? null : v;
        }
        int i(String k, int def) { String v = s(k); return v == null ? def : (int) Double.parseDouble(v.trim()); }
        double d(String k, double def) { String v = s(k); return v == null ? def : Double.parseDouble(v.trim()); }
        long l(String k, long def) { String v = s(k); return v == null ? def : Long.parseLong(v.trim()); }
        Boolean b(String k) { String v = s(k); return v == null ? null : Boolean.valueOf(v.trim()); }
        int arg() { return Integer.parseInt(args[0]); }
    }

    private ClinicServer(int port, Path seed) throws IOException {
        files = Files.createTempDirectory("clinic-files");
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("/files/([A-Za-z0-9._-]+)").matcher(text);
        while (m.find()) makeSeedFile(files.resolve(m.group(1)));
        clinic = new Clinic(JsonParser.parseString(text).getAsJsonObject(), files);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "clinic-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ClinicServer start(int port, Path seed) throws IOException { return new ClinicServer(port, seed); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> s = Files.list(files)) {
            for (Path f : (Iterable<Path>) s::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(files);
        } catch (IOException ignored) {
        }
    }

    /** The last SMS code made for this phone and purpose (register, login_password, bank_card, set_cash_password). */
    public String smsCode(String phone, String purpose) { return clinic.smsCode(phone, purpose); }

    /** A text message from the patient of this conversation (the patient app's side of the chat). */
    public void patientSays(int conversationId, String text) { clinic.patientSays(conversationId, text); }

    public static void main(String[] a) throws IOException {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8090;
        Path seed = Paths.get(a.length > 1 ? a[1] : "stubs/server/seed.json");
        ClinicServer s = start(port, seed);
        System.out.println("clinic server listening on http://127.0.0.1:" + s.port() + BASE + " (seed " + seed + ", files " + s.files + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            if (!path.startsWith(BASE)) { send(ex, 404, "application/json;charset=UTF-8", bytes("{\"errorCode\":404,\"msg\":\"接口不存在\"}")); return; }
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = URLDecoder.decode(path.substring(BASE.length()), StandardCharsets.UTF_8);
            r.host = host;
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher cm = Pattern.compile("JSESSIONID=([A-Za-z0-9.]+)").matcher(cookie == null ? "" : cookie);
            if (cm.find()) r.token = cm.group(1);
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/form-data")) multipart(body, type, r);
            else if (type.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
            // file URLs come back as the answers gave them out; keep them in the stored /files/ form
            r.p.replaceAll((k, v) -> v.replace("http://" + r.host + "/files/", "/files/"));
            int[] status = {200};
            JsonObject env = clinic.dispatch(r, status);
            if (r.setCookie != null)
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.setCookie + "; Path=/; HttpOnly" + (r.setCookie.isEmpty() ? "; Max-Age=0" : ""));
            String json = GSON.toJson(env)
                    .replace("\"/files/", "\"http://" + host + "/files/").replace(",/files/", ",http://" + host + "/files/");
            send(ex, status[0], "application/json;charset=UTF-8", bytes(json));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", bytes("{\"errorCode\":500,\"msg\":\"服务器内部错误\"}"));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name).normalize();
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", bytes("not found"));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "wav", "audio/wav",
                "amr", "audio/amr", "mp3", "audio/mpeg", "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream");
        send(ex, 200, type, Files.readAllBytes(f));
    }

    /** Seeded pictures and voices: a plain one-colour image or a short tone, made at start. */
    private static void makeSeedFile(Path f) throws IOException {
        if (Files.exists(f)) return;
        String name = f.getFileName().toString();
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
            ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", f.toFile());
        } else if (name.endsWith(".wav")) {
            int n = 16000;  // 2 s of 8 kHz 8-bit mono
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(bytes("RIFF")); le(o, 36 + n, 4); o.write(bytes("WAVEfmt ")); le(o, 16, 4); le(o, 1, 2); le(o, 1, 2);
            le(o, 8000, 4); le(o, 8000, 4); le(o, 1, 2); le(o, 8, 2); o.write(bytes("data")); le(o, n, 4);
            for (int i = 0; i < n; i++) o.write((int) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
            Files.write(f, o.toByteArray());
        } else {
            Files.write(f, bytes("placeholder " + name));
        }
    }

    private static void le(ByteArrayOutputStream o, int v, int n) { for (int i = 0; i < n; i++) o.write(v >>> (8 * i)); }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, bytes("\r\n\r\n"), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher nm = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head), fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String name = nm.find() ? nm.group(1) : "";
            if (fm.find()) {
                if ("upfile".equals(name)) { r.file = data; r.fileName = fm.group(1); }
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException { try (InputStream i = in) { return i.readAllBytes(); } }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }
}
