// Stand-in replacing the merchant API server, which can't be had here.
// Stock: units with stock codes (states onTheWay, available, occupy, out), warehouse locations,
// stock codes for labels, pending stock-in/stock-out scans, stock queries and in/out streams.
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves the stock screens from in-memory tables, with each unit moving through the states
 * onTheWay, available or occupy, and out. Generating stock codes creates onTheWay units, and
 * stock-in scans queue them with a location. Confirming sets them available and writes a
 * wareHousing stream. Stock-out scans queue in-stock units, which can be tied to an order or a
 * customer. Confirming calls out, which prices the unit, writes an outBound stream and refreshes
 * any bound retail order. Queries count units by distributor, spec, state and location, and
 * afterSeed must run after seeding to fill in missing distributors and streams.
 */
final class Stock extends Base {
    private Stock() {}

    static void routes() {
        // ---- pending stock-in (scan, pick a location, confirm) ----
        route("GET", "client/stock-in-car/page-list", r -> page(pending("stockIn", r.q("goodsCategoryId"), null), r));
        route("GET", "client/stock-in-car/count-by-category", r -> countByCategory("stockIn", null));
        route("GET", "client/stock-in-car/scan-unique-code", r -> scanView(unitByCode(needQ(r, "uniqueCode", "库存码")), null));
        route("POST", "client/stock-in-car", r -> {
            JsonObject b = r.body();
            JsonObject u = unitByCode(need(b, "goodsStockCode", "库存码"));
            JsonObject loc = get("locations", need(b, "locationId", "库位"), "库位");
            if (!"onTheWay".equals(s(u, "state"))) throw fail("该商品已入库");
            if (find("stockIn", "stockId", s(u, "id")) != null) throw fail("该商品已在待入库列表中");
            t("stockIn").add(0, o("id", nextId(), "stockId", s(u, "id"), "locationId", s(loc, "id"), "createTime", now()));
            return null;
        });
        route("POST", "client/stock-in-car/confirm-in", r -> {
            List<JsonObject> recs = records("stockIn", r.body());
            for (JsonObject rec : recs) {
                JsonObject u = byId("stocks", s(rec, "stockId"));
                put(u, "state", "available");
                put(u, "locationId", s(rec, "locationId"));
                put(u, "inTime", now());
                stream(u, "wareHousing", s(principal(r), "fullName"));
                t("stockIn").remove(rec);
            }
            return null;
        });
        route("DELETE", "client/stock-in-car/batch-delete", r -> { t("stockIn").removeAll(records("stockIn", r.body())); return null; });

        // ---- pending stock-out ----
        route("GET", "client/stock-out-car/page-list", r -> page(pending("stockOut", r.q("goodsCategoryId"), r.qi("isSold")), r));
        route("GET", "client/stock-out-car/count-by-category", r -> countByCategory("stockOut", r.qi("isSold")));
        route("GET", "client/stock-out-car/scan-unique-code", r -> scanView(unitByCode(needQ(r, "uniqueCode", "库存码")), null));
        route("POST", "client/stock-out-car", r -> {
            JsonObject u = unitByCode(need(r.body(), "goodsStockCode", "库存码"));
            if (!inStock(u)) throw fail("该商品不在库中");
            if (find("stockOut", "stockId", s(u, "id")) != null) throw fail("该商品已在待出库列表中");
            JsonObject rec = o("id", nextId(), "stockId", s(u, "id"), "soldType", blank(s(u, "orderId")) ? 0 : 1, "createTime", now());
            t("stockOut").add(0, rec);
            return s(rec, "id");
        });
        route("POST", "client/stock-out-car/relation-order", r -> {
            JsonObject b = r.body();
            List<JsonObject> recs = records("stockOut", b);
            JsonObject order = blank(s(b, "orderId")) ? null : Sales.order(s(b, "orderId"));
            if (order == null && blank(s(b, "customerId")) && blank(s(b, "customerName"))) throw fail("请选择客户或订单");
            for (JsonObject rec : recs) if (i(rec, "soldType") == 1) throw fail("该商品已关联订单");
            for (JsonObject rec : recs) {
                JsonObject u = byId("stocks", s(rec, "stockId"));
                if (order != null) Sales.bind(order, u, null);
                else merge(u, b, "customerId", "customerName", "customerPhone", "linkOrderNo");
                put(rec, "soldType", 1);
            }
            return null;
        });
        route("POST", "client/stock-out-car/confirm-out", r -> {
            for (JsonObject rec : records("stockOut", r.body())) {
                out(byId("stocks", s(rec, "stockId")), s(principal(r), "fullName"));
                t("stockOut").remove(rec);
            }
            return null;
        });
        route("POST", "client/stock-out-car/direct-confirm-out", r -> {
            JsonObject b = r.body();
            JsonObject order = Sales.order(need(b, "orderId", "订单"));
            JsonObject u = unitByCode(need(b, "goodsStockCode", "库存码"));
            if (!s(Sales.main(order), "id").equals(s(u, "orderId"))) Sales.bind(order, u, null);
            out(u, s(principal(r), "fullName"));
            t("stockOut").removeIf(x -> s(u, "id").equals(s(x, "stockId")));
            return s(order, "id");
        });
        route("DELETE", "client/stock-out-car/batch-delete", r -> { t("stockOut").removeAll(records("stockOut", r.body())); return null; });

        // ---- stock queries ----
        route("GET", "client/stock/count-by-state", r -> {
            Map<String, Integer> m = countBy(units(u -> "onTheWay".equals(s(u, "state"))).stream()
                    .map(u -> o("c", category(u))).collect(Collectors.toList()), "c");
            return o("equipmentCnt", m.getOrDefault("1", 0), "vehicleCnt", m.getOrDefault("2", 0), "accessoryCnt", m.getOrDefault("3", 0));
        });
        route("GET", "client/stock/merchants", r -> where("distributors", x -> myDist().equals(s(x, "id")) || myDist().equals(s(x, "parentId")))
                .stream().map(x -> pick(x, "id", "name")).collect(Collectors.toList()));
        route("GET", "client/stock/{distributorId}/page-list", r -> page(specRows(r.v("distributorId"), r.q("categoryId"), r.q("key"))
                .stream().map(sp -> goodsStock(r.v("distributorId"), sp)).collect(Collectors.toList()), r));
        route("GET", "client/stock/{distributorId}/count", r -> stockCount(r.v("distributorId"), specRows(r.v("distributorId"), r.q("categoryId"), r.q("key"))));
        route("GET", "client/stock/{specCode}", r -> goodsStock(myDist(), needSpec(r.v("specCode"))[1]));
        route("GET", "client/stock/stock-page-list", r -> {
            String dist = blank(r.q("distributorId")) ? myDist() : r.q("distributorId"), state = r.q("state");
            Set<String> cats = blank(r.q("categoryId")) ? null : Shop.subtree(r.q("categoryId"));
            List<JsonObject> l = units(u -> dist.equals(s(u, "distributorId"))
                    && (blank(r.q("specCode")) || r.q("specCode").equals(s(u, "specCode")))
                    && (cats == null || cats.contains(category(u))) && (blank(r.q("locationId")) || r.q("locationId").equals(s(u, "locationId")))
                    && (blank(state) ? inStock(u) : "warning".equals(state) ? inStock(u) && warning(dist, s(u, "specCode")) : state.equals(s(u, "state"))));
            return page(l.stream().map(Stock::stockList).collect(Collectors.toList()), r);
        });
        route("GET", "client/stock/warehouse-location-list", r -> {
            String dist = blank(r.q("distributorId")) ? myDist() : r.q("distributorId");
            Set<String> cats = blank(r.q("categoryId")) ? null : Shop.subtree(r.q("categoryId"));
            Predicate<JsonObject> f = u -> (blank(r.q("specCode")) || r.q("specCode").equals(s(u, "specCode"))) && (cats == null || cats.contains(category(u)));
            Integer hasStock = r.qi("hasStock");
            return where("locations", l -> dist.equals(s(l, "distributorId"))).stream().map(l -> locationView(l, f))
                    .filter(v -> hasStock == null || hasStock != 1 || i(v, "totalStock") > 0).collect(Collectors.toList());
        });
        route("GET", "client/stock/in-transit-stock", r -> {
            Set<String> cats = blank(r.q("categoryId")) ? null : Shop.subtree(r.q("categoryId"));
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject u : units(u -> "onTheWay".equals(s(u, "state")) && myDist().equals(s(u, "distributorId")) && (cats == null || cats.contains(category(u))))) {
                String key = sv(u, "linkOrderId") + "|" + s(u, "specCode");
                JsonObject row = rows.get(key);
                if (row == null) rows.put(key, row = transitRow(u));
                put(row, "number", i(row, "number") + 1);
            }
            return page(new ArrayList<>(rows.values()), r);
        });
        route("GET", "client/stock/create-stock-code/page-list", r -> {
            Set<String> cats = blank(r.q("categoryId")) ? null : Shop.subtree(r.q("categoryId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : t("goods"))
                if ((cats == null || Shop.inCategory(g, cats)) && (has(s(g, "goodsName"), r.q("goodsName")) || has(s(g, "goodsCode"), r.q("goodsName"))))
                    for (JsonObject sp : objs(g, "specs")) out.add(intentionGoods(g, sp));
            return page(sort(out, r.q("orderBy"), r.qi("orderType")), r);
        });
        route("POST", "client/stock/create-stock-code", r -> {
            List<JsonObject> items = objs(r.body(), "items");
            if (items.isEmpty()) throw fail("请选择商品");
            for (JsonObject it : items) {
                needSpec(need(it, "specCode", "商品规格"));
                if (i(it, "number") < 1 || i(it, "number") > 200) throw fail("数量应在1到200之间");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : items)
                for (int k = 0; k < i(it, "number"); k++) {
                    JsonObject u = newUnit(s(it, "specCode"), "onTheWay", o("supplier", s(account(), "distributorName"), "streamType", "stockCode"));
                    JsonObject[] gs = needSpec(s(u, "specCode"));
                    out.add(o("name", s(gs[0], "goodsName"), "spec", s(gs[1], "spec"), "locationName", null, "goodsStockCode", s(u, "goodsStockCode")));
                }
            return out;
        });
        route("PUT", "client/stock/transfer", r -> {
            JsonObject b = r.body();
            JsonObject u = get("stocks", need(b, "stockId", "库存"), "库存");
            JsonObject loc = get("locations", need(b, "toLocationId", "目标库位"), "库位");
            if (!inStock(u)) throw fail("该商品不在库中");
            if (s(loc, "id").equals(s(u, "locationId"))) throw fail("目标库位与当前库位相同");
            put(u, "locationId", s(loc, "id"));
            return null;
        });
        route("GET", "client/stock-in-stream/page-list", r -> page(streams("wareHousing", r.q("goodsSpecId")), r));
        route("GET", "client/stock-out-stream/page-list", r -> page(streams("outBound", r.q("goodsSpecId")), r));

        // ---- warehouse locations ----
        route("GET", "client/warehouse-location/page-list", r -> page(sort(where("locations", l -> myDist().equals(s(l, "distributorId")))
                .stream().map(l -> locationView(l, u -> true)).collect(Collectors.toList()), r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "client/warehouse-location/count", r -> {
            List<JsonObject> in = units(u -> myDist().equals(s(u, "distributorId")) && inStock(u));
            List<JsonObject> warn = in.stream().filter(u -> warning(myDist(), s(u, "specCode"))).collect(Collectors.toList());
            return o("totalStock", in.size(), "warningStock", warn.size(),
                    "occupyStock", (int) in.stream().filter(u -> "occupy".equals(s(u, "state"))).count(),
                    "availableStock", (int) in.stream().filter(u -> "available".equals(s(u, "state"))).count(),
                    "onTheWayStock", units(u -> myDist().equals(s(u, "distributorId")) && "onTheWay".equals(s(u, "state"))).size(),
                    "stockCost", (int) Math.round(in.stream().mapToDouble(u -> d(u, "inPrice")).sum()),
                    "locationWarning", (int) warn.stream().map(u -> s(u, "locationId")).distinct().count());
        });
        route("POST", "client/warehouse-location", r -> {
            JsonObject l = o("id", nextId(), "distributorId", myDist(), "createTime", now());
            nameLocation(l, r.body());
            t("locations").add(l);
            return s(l, "id");
        });
        route("PUT", "client/warehouse-location/transfer", r -> {
            JsonObject b = r.body();
            JsonObject from = get("locations", need(b, "originId", "原库位"), "库位"), to = get("locations", need(b, "newId", "目标库位"), "库位");
            if (from == to) throw fail("目标库位与原库位相同");
            for (JsonObject u : units(u -> s(from, "id").equals(s(u, "locationId")) && inStock(u))) put(u, "locationId", s(to, "id"));
            return null;
        });
        route("PUT", "client/warehouse-location/{id}", r -> { nameLocation(get("locations", r.v("id"), "库位"), r.body()); return null; });
        route("DELETE", "client/warehouse-location/{id}", r -> {
            JsonObject l = get("locations", r.v("id"), "库位");
            if (!units(u -> s(l, "id").equals(s(u, "locationId")) && inStock(u)).isEmpty()) throw fail("库位中还有库存，不能删除");
            t("locations").remove(l);
            return null;
        });
    }

    /** Streams for the seed's units that are or were in stock. */
    static void afterSeed() {
        for (JsonObject u : t("stocks")) {
            if (!u.has("distributorId")) put(u, "distributorId", myDist());
            if (!"onTheWay".equals(s(u, "state")) && !blank(s(u, "inTime"))) stream(u, "wareHousing", s(account(), "fullName"));
            if ("out".equals(s(u, "state"))) stream(u, "outBound", s(account(), "fullName"));
        }
    }

    // ---- units ----
    static JsonObject newUnit(String specCode, String state, JsonObject extra) {
        needSpec(specCode);
        String id = nextId();
        JsonObject u = o("id", id, "goodsStockCode", "SC" + id, "specCode", specCode, "distributorId", myDist(),
                "state", state, "createTime", now());
        for (Map.Entry<String, com.google.gson.JsonElement> e : extra.entrySet()) u.add(e.getKey(), e.getValue());
        t("stocks").add(u);
        return u;
    }

    static List<JsonObject> units(Predicate<JsonObject> p) { return where("stocks", p); }

    static boolean inStock(JsonObject u) { return "available".equals(s(u, "state")) || "occupy".equals(s(u, "state")); }

    /** A unit by its stock code, VIN or engine number. */
    static JsonObject unitByCode(String code) {
        for (JsonObject u : t("stocks"))
            if (code.equals(s(u, "goodsStockCode")) || code.equalsIgnoreCase(sv(u, "vin")) || code.equalsIgnoreCase(sv(u, "engineNo"))) return u;
        throw fail("未找到该库存码: " + code);
    }

    static String category(JsonObject u) { return s(needSpec(s(u, "specCode"))[0], "goodsCategoryId"); }

    /** Takes a unit out of stock; a unit bound to a retail order counts as delivered for it. */
    static void out(JsonObject u, String operator) {
        if (!inStock(u)) throw fail("该商品不在库中: " + s(u, "goodsStockCode"));
        JsonObject it = blank(s(u, "orderItemId")) ? null : Sales.item(s(u, "orderItemId"));
        put(u, "state", "out");
        put(u, "outTime", now());
        put(u, "outPrice", it != null ? d(it, "unitPrice") : d(needSpec(s(u, "specCode"))[1], "guidePrice"));
        stream(u, "outBound", operator);
        if (it != null) Sales.refresh(s(u, "orderId"));
    }

    private static void stream(JsonObject u, String type, String operator) {
        JsonObject[] gs = needSpec(s(u, "specCode"));
        boolean in = type.equals("wareHousing");
        t("streams").add(0, o("id", nextId(), "stockId", s(u, "id"), "specCode", s(u, "specCode"), "specId", s(gs[1], "specId"),
                "stockType", type, "streamType", blank(s(u, "streamType")) ? (in ? "wholesaleOrder" : "retailOrder") : s(u, "streamType"),
                "stockNoShow", s(u, "goodsStockCode"), "inTime", s(u, "inTime"), "outTime", in ? null : s(u, "outTime"),
                "inPrice", d(u, "inPrice"), "outPrice", in ? 0.0 : d(u, "outPrice"), "supplier", s(u, "supplier"),
                "customerName", s(u, "customerName"), "operationName", operator, "state", in ? "available" : "out",
                "categoryId", s(gs[0], "goodsCategoryId"), "goodsName", s(gs[0], "goodsName")));
    }

    private static List<JsonObject> streams(String type, String specIdOrCode) {
        return where("streams", x -> type.equals(s(x, "stockType"))
                && (blank(specIdOrCode) || specIdOrCode.equals(s(x, "specId")) || specIdOrCode.equals(s(x, "specCode"))))
                .stream().map(x -> put(x.deepCopy(), "stockAge", age(s(x, "inTime"), s(x, "outTime")))).collect(Collectors.toList());
    }

    /** Whole days from stock-in to stock-out (or to now). */
    private static int age(String in, String out) {
        if (blank(in)) return 0;
        return (int) Duration.between(LocalDateTime.parse(in, TIME), blank(out) ? LocalDateTime.now() : LocalDateTime.parse(out, TIME)).toDays();
    }

    // ---- pending scans ----
    private static List<JsonObject> records(String table, JsonObject b) {
        List<String> ids = strs(b, "ids");
        if (ids.isEmpty()) throw fail("请选择商品");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.add(get(table, id, "记录"));
        return out;
    }

    private static List<JsonObject> pending(String table, String categoryId, Integer isSold) {
        return t(table).stream().filter(rec -> (blank(categoryId) || categoryId.equals(category(byId("stocks", s(rec, "stockId")))))
                && (isSold == null || isSold == i(rec, "soldType"))).map(rec -> scanView(byId("stocks", s(rec, "stockId")), rec))
                .collect(Collectors.toList());
    }

    private static Map<String, Integer> countByCategory(String table, Integer isSold) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (String c : new String[]{"1", "2", "3"}) m.put(c, pending(table, c, isSold).size());
        return m;
    }

    /** A unit as the scanning screens see it (StockScanQuery); rec is the pending record if any. */
    static JsonObject scanView(JsonObject u, JsonObject rec) {
        JsonObject[] gs = needSpec(s(u, "specCode"));
        JsonObject g = gs[0], sp = gs[1];
        String locId = rec != null && rec.has("locationId") ? s(rec, "locationId") : s(u, "locationId");
        JsonObject loc = byId("locations", locId), order = blank(s(u, "orderId")) ? null : byId("retailOrders", s(u, "orderId"));
        JsonObject child = blank(s(u, "orderItemId")) ? null : Sales.childOfItem(s(u, "orderItemId"));
        return o("id", rec != null ? s(rec, "id") : s(u, "id"), "goodsCategoryId", s(g, "goodsCategoryId"), "goodsId", s(g, "goodsId"),
                "goodsCode", s(g, "goodsCode"), "goodsName", s(g, "goodsName"), "goodsSpecId", sv(sp, "specId"),
                "goodsSpecCode", s(sp, "specCode"), "skuCode", s(sp, "skuCode"), "skuBarCode", s(sp, "skuBarCode"), "spec", s(sp, "spec"),
                "specPic", s(sp, "specPic"), "goodsStockCode", s(u, "goodsStockCode"), "linkOrderNo", s(u, "linkOrderNo"),
                "supplierId", s(u, "supplierId"), "supplier", s(u, "supplier"), "orderItemId", s(u, "orderItemId"),
                "orderType", s(u, "orderType"), "inPrice", d(u, "inPrice"), "distributorId", s(u, "distributorId"),
                "state", s(u, "state"), "vin", s(u, "vin"), "engineNo", s(u, "engineNo"), "inNum", 1,
                "orderTime", order == null ? null : s(order, "orderTime"), "customerId", s(u, "customerId"),
                "customerName", s(u, "customerName"), "customerPhone", s(u, "customerPhone"), "mainOrderId", s(u, "orderId"),
                "businesses", child == null ? null : child.get("businesses"), "outNum", "out".equals(s(u, "state")) ? 1 : 0,
                "remainderNum", inStock(u) ? 1 : 0, "outPrice", d(u, "outPrice"),
                "num", units(x -> inStock(x) && s(u, "specCode").equals(s(x, "specCode")) && locId != null && locId.equals(s(x, "locationId"))).size(),
                "orderId", s(u, "orderId"), "locationId", locId, "locationName", s(loc, "locationName"), "guidePrice", d(sp, "guidePrice"),
                "shipperCode", null, "shipperCompany", null, "logisticCode", null,
                "soldType", rec != null && rec.has("soldType") ? i(rec, "soldType") : blank(s(u, "orderId")) ? 0 : 1);
    }

    // ---- per-spec figures ----
    static int count(String dist, String specCode, String state) {
        return units(u -> dist.equals(s(u, "distributorId")) && specCode.equals(s(u, "specCode")) && state.equals(s(u, "state"))).size();
    }

    /** A spec is short when fewer units than its warning level (default 2) are available. */
    static boolean warning(String dist, String specCode) {
        JsonObject sp = needSpec(specCode)[1];
        return count(dist, specCode, "available") < (sp.has("warnStock") ? i(sp, "warnStock") : 2);
    }

    static JsonObject intentionGoods(JsonObject g, JsonObject sp) {
        return o("goodsId", s(g, "goodsId"), "goodsCode", s(g, "goodsCode"), "goodsName", s(g, "goodsName"), "specId", s(sp, "specId"),
                "specCode", s(sp, "specCode"), "spec", s(sp, "spec"), "skuCode", s(sp, "skuCode"), "skuBarCode", s(sp, "skuBarCode"),
                "specPic", s(sp, "specPic"), "salesPrice", d(sp, "guidePrice"), "number", 0,
                "availableStock", count(myDist(), s(sp, "specCode"), "available"), "goodsCategoryId", s(g, "goodsCategoryId"));
    }

    /** Specs the distributor holds or awaits, filtered by category and a key (name, code or spec code). */
    private static List<JsonObject> specRows(String dist, String categoryId, String key) {
        Set<String> cats = blank(categoryId) ? null : Shop.subtree(categoryId);
        Set<String> held = units(u -> dist.equals(s(u, "distributorId")) && !"out".equals(s(u, "state")))
                .stream().map(u -> s(u, "specCode")).collect(Collectors.toSet());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : t("goods"))
            for (JsonObject sp : objs(g, "specs"))
                if (held.contains(s(sp, "specCode")) && (cats == null || Shop.inCategory(g, cats))
                        && (has(s(g, "goodsName"), key) || has(s(g, "goodsCode"), key) || has(s(sp, "specCode"), key))) out.add(sp);
        return out;
    }

    private static JsonObject stockCount(String dist, List<JsonObject> specs) {
        int total = 0, avail = 0, occ = 0, warn = 0, goodsNum = 0;
        for (JsonObject sp : specs) {
            String c = s(sp, "specCode");
            int a = count(dist, c, "available"), o = count(dist, c, "occupy");
            avail += a; occ += o; total += a + o;
            if (a + o > 0) goodsNum++;
            if (warning(dist, c)) warn++;
        }
        return o("goodsNum", goodsNum, "totalStock", total, "warningStock", warn, "occupyStock", occ, "availableStock", avail);
    }

    private static JsonObject goodsStock(String dist, JsonObject sp) {
        JsonObject g = needSpec(s(sp, "specCode"))[0];
        String c = s(sp, "specCode");
        List<JsonObject> in = units(u -> dist.equals(s(u, "distributorId")) && c.equals(s(u, "specCode")) && inStock(u));
        double cost = in.stream().mapToDouble(u -> d(u, "inPrice")).sum();
        int a = count(dist, c, "available"), oc = count(dist, c, "occupy");
        return o("goodsId", s(g, "goodsId"), "goodsCode", s(g, "goodsCode"), "goodsName", s(g, "goodsName"), "specId", sv(sp, "specId"),
                "specCode", c, "spec", sv(sp, "spec"), "skuCode", sv(sp, "skuCode"), "skuBarCode", sv(sp, "skuBarCode"),
                "specPic", sv(sp, "specPic"), "totalStock", a + oc, "availableStock", a, "occupyStock", oc,
                "onTheWayStock", count(dist, c, "onTheWay"), "salesPrice", d(sp, "guidePrice"),
                "inPrice", in.isEmpty() ? 0.0 : money(cost / in.size()), "costAvg", in.isEmpty() ? 0.0 : money(cost / in.size()),
                "stockCost", money(cost), "goodsModel", sv(g, "goodsModel"), "stockCount", stockCount(dist, List.of(sp)));
    }

    private static JsonObject stockList(JsonObject u) {
        JsonObject[] gs = needSpec(s(u, "specCode"));
        JsonObject loc = byId("locations", s(u, "locationId"));
        return o("id", s(u, "id"), "state", s(u, "state"), "categoryId", s(gs[0], "goodsCategoryId"), "goodsName", s(gs[0], "goodsName"),
                "specCode", s(u, "specCode"), "stockNoShow", s(u, "goodsStockCode"), "inTime", s(u, "inTime"), "outTime", s(u, "outTime"),
                "stockAge", age(s(u, "inTime"), s(u, "outTime")), "sales", s(u, "sales"), "operationName", s(u, "operationName"), "streamType", s(u, "streamType"),
                "supplier", s(u, "supplier"), "customerName", s(u, "customerName"), "inPrice", d(u, "inPrice"), "outPrice", d(u, "outPrice"),
                "stockType", "out".equals(s(u, "state")) ? "outBound" : "wareHousing", "locationId", s(u, "locationId"),
                "locationName", s(loc, "locationName"), "vin", s(u, "vin"));
    }

    private static JsonObject locationView(JsonObject l, Predicate<JsonObject> f) {
        String id = s(l, "id"), dist = s(l, "distributorId");
        List<JsonObject> here = units(u -> id.equals(s(u, "locationId")) && f.test(u));
        List<JsonObject> in = here.stream().filter(Stock::inStock).collect(Collectors.toList());
        int occ = (int) in.stream().filter(u -> "occupy".equals(s(u, "state"))).count();
        return o("id", id, "distributorId", dist, "locationName", s(l, "locationName"), "createTime", s(l, "createTime"),
                "totalStock", in.size(), "warningStock", (int) in.stream().filter(u -> warning(dist, s(u, "specCode"))).count(),
                "occupyStock", occ, "availableStock", in.size() - occ, "lockedStock", occ,
                "outStock", (int) here.stream().filter(u -> "out".equals(s(u, "state"))).count());
    }

    private static void nameLocation(JsonObject l, JsonObject b) {
        String name = need(b, "locationName", "库位名称");
        JsonObject same = t("locations").stream().filter(x -> name.equals(s(x, "locationName")) && myDist().equals(s(x, "distributorId")))
                .findFirst().orElse(null);
        if (same != null && same != l) throw fail("库位名称已存在");
        put(l, "locationName", name);
    }

    private static JsonObject transitRow(JsonObject u) {
        JsonObject[] gs = needSpec(s(u, "specCode"));
        JsonObject ord = byId("wholesaleOrders", s(u, "linkOrderId"));
        JsonObject log = ord == null || objs(ord, "logisticsInfo").isEmpty() ? null : objs(ord, "logisticsInfo").get(0);
        List<JsonObject> traces = objs(log, "traces");
        JsonObject item = ord == null ? null : objs(ord, "items").stream().filter(it -> s(u, "specCode").equals(s(it, "specCode"))).findFirst().orElse(null);
        return o("waybillId", log == null ? s(u, "id") : sv(log, "logisticCode"), "shipperCode", sv(log, "shipperCode"),
                "logisticCode", s(log, "logisticCode"), "shipperCompany", s(log, "shipperCompany"), "state", log == null ? 0 : i(log, "state"),
                "acceptStation", traces.isEmpty() ? "" : sv(traces.get(traces.size() - 1), "acceptStation"),
                "createTime", ord == null ? sv(u, "createTime") : sv(ord, "orderTime"), "linkOrderId", sv(u, "linkOrderId"),
                "orderItemId", item == null ? "" : s(item, "id"), "goodsCode", sv(gs[0], "goodsCode"), "goodsName", sv(gs[0], "goodsName"),
                "specCode", s(u, "specCode"), "spec", sv(gs[1], "spec"), "specPic", sv(gs[1], "specPic"), "skuCode", sv(gs[1], "skuCode"),
                "skuBarCode", sv(gs[1], "skuBarCode"), "number", 0);
    }
}
