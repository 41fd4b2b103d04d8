// Stand-in replacing the merchant API server, which can't be had here.
// Shared parts: the in-memory store, the router, the request wrapper and small JSON helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds the shared in-memory state in static fields. resetStore deep-copies a seed object: each
 * array that is empty or starts with an object becomes a table under its key, every other value
 * goes into conf, and the code, session and file maps are cleared with the id counter reset to
 * 100000. Handlers register with route. For each request, match keeps only routes with the same
 * method and segment count, prefers the one with more literal segments, and copies the decoded
 * {var} segments into the request's vars. Req parses the raw query and reads the whole body up
 * front, then parses JSON lazily or scans multipart data for an uploaded file. The JSON helpers
 * read fields leniently as strings, numbers or booleans and throw Fail with code "500" on bad
 * input, and page and sort shape list results from the pageNum, pageSize, orderBy and orderType
 * parameters.
 */
abstract class Base {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- the store: one table (list of JSON objects) per kind of record, plus single objects ----
    static Map<String, List<JsonObject>> tables = new HashMap<>();
    static JsonObject conf = new JsonObject();
    static final Map<String, String> codes = new HashMap<>();      // phone -> last SMS code
    static final Map<String, String> sessions = new HashMap<>();   // token -> principal id
    static final Map<String, Object[]> files = new HashMap<>();    // id -> {bytes, content type}
    static long seq;

    static void resetStore(JsonObject seed) {
        tables = new HashMap<>();
        conf = new JsonObject();
        codes.clear();
        sessions.clear();
        files.clear();
        seq = 100000;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = e.getValue().deepCopy();
            if (v.isJsonArray() && (v.getAsJsonArray().size() == 0 || v.getAsJsonArray().get(0).isJsonObject())) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement x : v.getAsJsonArray()) l.add(x.getAsJsonObject());
                tables.put(e.getKey(), l);
            } else conf.add(e.getKey(), v);
        }
    }

    static List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    static JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : t(table)) if (value.equals(s(o, key))) return o;
        return null;
    }

    static JsonObject byId(String table, String id) { return find(table, "id", id); }

    /** The record with that id, or a failure naming what is missing. */
    static JsonObject get(String table, String id, String what) {
        if (blank(id)) throw fail(what + "ID不能为空");
        JsonObject o = byId(table, id);
        if (o == null) throw fail(what + "不存在: " + id);
        return o;
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    static String nextId() { return String.valueOf(++seq); }

    static String orderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + (++seq);
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String code6() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    static JsonObject account() { return conf.getAsJsonObject("account"); }

    static String myDist() { return s(account(), "distributorId"); }

    /** Whoever the token belongs to: a staff member or the merchant account (also when there is no token). */
    static JsonObject principal(Req r) {
        String id = r.token() == null ? null : sessions.get(r.token());
        JsonObject staff = id == null ? null : byId("staff", id);
        return staff != null ? staff : account();
    }

    // ---- failures ----
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail("500", msg); }

    // ---- router ----
    interface H { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method; final String[] segs; final H h; final int literals;
        Route(String method, String path, H h) {
            this.method = method; this.segs = path.split("/"); this.h = h;
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            literals = n;
        }
    }

    static final List<Route> ROUTES = new ArrayList<>();

    static void route(String method, String path, H h) { ROUTES.add(new Route(method, path, h)); }

    /** The matching route with the most literal segments, so fixed paths win over {vars}. */
    static Route match(String method, String path, Map<String, String> vars) {
        String[] segs = path.split("/");
        Route best = null;
        for (Route rt : ROUTES) {
            if (!rt.method.equals(method) || rt.segs.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++)
                ok = rt.segs[i].startsWith("{") ? !segs[i].isEmpty() : rt.segs[i].equals(segs[i]);
            if (ok && (best == null || rt.literals > best.literals)) best = rt;
        }
        if (best != null)
            for (int i = 0; i < segs.length; i++)
                if (best.segs[i].startsWith("{"))
                    vars.put(best.segs[i].substring(1, best.segs[i].length() - 1), decode(segs[i]));
        return best;
    }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    // ---- request ----
    static final class Req {
        final String method, path;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        private JsonElement json;

        Req(HttpExchange ex, String path) throws java.io.IOException {
            this.ex = ex; this.method = ex.getRequestMethod().toUpperCase(); this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            body = readAll(ex.getRequestBody());
        }

        String v(String k) { return vars.get(k); }
        /** A query parameter, "" when absent. */
        String q(String k) { String v = query.get(k); return v == null ? "" : v.trim(); }
        Integer qi(String k) {
            String v = q(k);
            if (v.isEmpty()) return null;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw fail("参数格式错误: " + k); }
        }
        Double qd(String k) {
            String v = q(k);
            if (v.isEmpty()) return null;
            try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw fail("参数格式错误: " + k); }
        }
        String token() {
            String t = ex.getRequestHeaders().getFirst("Authorization");
            return t == null || t.isBlank() ? null : t.trim();
        }
        JsonElement jsonBody() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try { json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s); }
                catch (RuntimeException e) { throw fail("请求体不是有效的JSON"); }
            }
            return json;
        }
        JsonObject body() {
            JsonElement e = jsonBody();
            if (!e.isJsonObject()) throw fail("请求体应为JSON对象");
            return e.getAsJsonObject();
        }

        /** The multipart part named "file" (or the first file part): {name, filename, type, data}. */
        Object[] file() {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct == null || !ct.toLowerCase().startsWith("multipart/")) return null;
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return null;
            String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Object[] first = null;
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) { pos = next; continue; }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = Math.max(headEnd + 4, next - 2);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
                String name = attr(head, "name"), filename = attr(head, "filename"), type = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                Object[] part = {name, filename, type, data};
                if ("file".equals(name)) return part;
                if (first == null && filename != null) first = part;
                pos = next;
            }
            return first;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- JSON helpers ----
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String sv(JsonObject o, String k) { String v = s(o, k); return v == null ? "" : v; }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        if (blank(v)) return 0;
        try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw fail("字段格式错误: " + k); }
    }

    static int i(JsonObject o, String k) { return (int) Math.round(d(o, k)); }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static String need(JsonObject o, String k, String label) {
        String v = s(o, k);
        if (blank(v)) throw fail(label + "不能为空");
        return v.trim();
    }

    static String needQ(Req r, String k, String label) {
        String v = r.q(k);
        if (v.isEmpty()) throw fail(label + "不能为空");
        return v;
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(o, k)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a(o, k)) if (e.isJsonPrimitive()) l.add(e.getAsString());
        return l;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray arr = new JsonArray();
            for (Object x : (Collection<?>) v) arr.add(tree(x));
            return arr;
        }
        return GSON.toJsonTree(v);
    }

    /** A JSON object from key, value, key, value... */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) { o.add(k, tree(v)); return o; }

    /** Copies the listed keys (null where missing). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) { JsonElement e = src == null ? null : src.get(k); o.add(k, e == null ? JsonNull.INSTANCE : e.deepCopy()); }
        return o;
    }

    /** Copies the listed keys that the request actually sent. */
    static void merge(JsonObject dst, JsonObject src, String... keys) {
        for (String k : keys) if (src.has(k)) dst.add(k, src.get(k).deepCopy());
    }

    /** Copies the listed keys, with "" for missing ones (for fields the app declares non-null). */
    static JsonObject pickS(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, sv(src, k));
        return o;
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static boolean has(String haystack, String needle) {
        return blank(needle) || (haystack != null && haystack.toLowerCase().contains(needle.trim().toLowerCase()));
    }

    /** Time window filter; a bare end date covers the whole day. */
    static boolean inTime(String t, String from, String to) {
        if (!blank(from) && (t == null || t.compareTo(from.trim()) < 0)) return false;
        if (!blank(to)) {
            String end = to.trim().length() == 10 ? to.trim() + " 23:59:59" : to.trim();
            return t != null && t.compareTo(end) <= 0;
        }
        return true;
    }

    // ---- paging and sorting ----
    static JsonObject page(List<JsonObject> all, Req r) {
        Integer pn = r.qi("pageNum"), ps = r.qi("pageSize");
        int num = pn == null || pn < 1 ? 1 : pn, size = ps == null || ps < 1 ? 10 : ps;
        long from = Math.min((long) (num - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return o("records", new ArrayList<>(all.subList((int) from, (int) to)), "total", all.size(),
                "current", num, "size", size);
    }

    /** Sorts by a column like "pg.create_time desc" (alias and snake case allowed); orderType 1 asc, 2 desc. */
    static List<JsonObject> sort(List<JsonObject> list, String orderBy, Integer orderType) {
        if (blank(orderBy)) return list;
        String ob = orderBy.trim();
        boolean desc = orderType != null && orderType == 2;
        String low = ob.toLowerCase();
        if (low.endsWith(" desc")) { desc = true; ob = ob.substring(0, ob.length() - 5).trim(); }
        else if (low.endsWith(" asc")) { desc = false; ob = ob.substring(0, ob.length() - 4).trim(); }
        String col = ob.contains(".") ? ob.substring(ob.lastIndexOf('.') + 1) : ob;
        StringBuilder camel = new StringBuilder();
        boolean up = false;
        for (char c : col.toCharArray()) {
            if (c == '_') { up = true; continue; }
            camel.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        String key = camel.toString();
        if (list.stream().noneMatch(x -> x.has(key))) return list;
        Comparator<JsonObject> cmp = (x, y) -> {
            String a = s(x, key), b = s(y, key);
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            try { return Double.compare(Double.parseDouble(a), Double.parseDouble(b)); }
            catch (NumberFormatException e) { return a.compareTo(b); }
        };
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    // ---- lookups shared by several areas ----
    /** Goods and spec for a spec code: {goods, spec}, or null. */
    static JsonObject[] spec(String specCode) {
        if (blank(specCode)) return null;
        for (JsonObject g : t("goods"))
            for (JsonObject sp : objs(g, "specs"))
                if (specCode.equals(s(sp, "specCode")) || specCode.equals(s(sp, "specId"))) return new JsonObject[]{g, sp};
        return null;
    }

    static JsonObject[] needSpec(String specCode) {
        JsonObject[] gs = spec(specCode);
        if (gs == null) throw fail("商品规格不存在: " + specCode);
        return gs;
    }

    static JsonObject goods(String idOrCode) {
        JsonObject g = find("goods", "goodsId", idOrCode);
        return g != null ? g : find("goods", "goodsCode", idOrCode);
    }

    /** A customer or a merchant by id, as {id, name, phone, sex, type}. */
    static JsonObject party(String id) {
        JsonObject c = byId("customers", id);
        if (c != null) return o("id", id, "name", s(c, "customerName"), "phone", s(c, "phone"), "sex", s(c, "sex"), "kind", "customer");
        JsonObject m = byId("merchants", id);
        if (m == null) m = find("merchants", "distributorId", id); // the merchant pickers send a merchant's distributorId
        if (m != null) return o("id", s(m, "id"), "name", s(m, "merchantName"), "phone", s(m, "contactNumber"), "sex", s(m, "sex"), "kind", "merchant");
        return null;
    }

    static String distName(String id) {
        JsonObject d = byId("distributors", id);
        return d == null ? null : s(d, "name");
    }

    static Map<String, Integer> countBy(List<JsonObject> l, String key) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject o : l) m.merge(sv(o, key), 1, Integer::sum);
        return m;
    }
}
