// Stand-in replacing the merchant API server, which can't be had here.
// The wholesale catalogue (categories, brands, vehicles, goods, marketing material), the purchase
// cart, wholesale orders and the customers' online orders.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Registers the catalogue, cart, wholesale-order and online-order routes on the shared store, and
 * reads and changes the goods, cart, wholesaleOrders and stocks tables in place. Orders go through
 * build, which turns cart ids or "specCode:number" strings into one order per requested supplier
 * entry. It prices each line at the VIP or plain wholesale price, chosen by the account's isVip
 * flag. create then deducts wholesaleStock and removes the cart rows it used, and cancel adds the
 * stock back. afterSeed reads the seeded wholesaleOrders table, so it must run after the store is
 * seeded; it rebuilds each compact seed order through build, with the stock check skipped, and
 * marks its lines according to the order's state. Receiving an order calls Stock.newUnit with
 * "onTheWay" once for each unit of a line that is not yet counted among the stocks linked to that
 * order and spec.
 */
final class Shop extends Base {
    private Shop() {}

    static void routes() {
        // ---- categories, brands, vehicles ----
        route("GET", "client/category/category-tree", r -> children(needQ(r, "parentId", "上级分类")));
        route("GET", "client/category/{categoryId}/category-tree", r ->
                children(blank(r.q("parentId")) ? r.v("categoryId") : r.q("parentId")));
        route("GET", "client/wholesales/brand/list", r -> brands(null));
        route("GET", "client/wholesales-center/{categoryId}/brand/list", r -> brands(get("categories", r.v("categoryId"), "分类")));
        route("GET", "client/goods/vehicle-list", r -> where("vehicles", v ->
                (blank(r.q("brandCode")) || r.q("brandCode").equals(s(v, "brandCode"))) && has(s(v, "name"), r.q("name")))
                .stream().map(v -> pick(v, "id", "name")).collect(Collectors.toList()));
        route("GET", "client/wholesales-center/vehicel/displacement/drop-down", r -> t("displacements"));

        // ---- goods ----
        route("GET", "client/home-page/index", r -> o("brands", brands(null),
                "discountGoods", t("goods").stream().filter(g -> b(g, "discount")).map(Shop::goodsView).collect(Collectors.toList()),
                "vipGoods", t("goods").stream().filter(g -> b(g, "vip")).map(Shop::goodsView).collect(Collectors.toList())));
        route("GET", "client/wholesales/goods/list", Shop::goodsPage);
        route("GET", "client/wholesales-center/goods/list", Shop::goodsPage);
        route("GET", "client/wholesales-center/goods/{goodsId}", r -> {
            JsonObject g = goods(r.v("goodsId"));
            if (g == null) throw fail("商品不存在: " + r.v("goodsId"));
            JsonObject v = goodsView(g);
            v.addProperty("id", s(g, "goodsId"));
            for (String k : new String[]{"goodsTitle", "description", "goodsAttributes", "files", "vrUrl", "vrs", "videos", "videoCover", "attachList", "banners"})
                v.add(k, g.has(k) ? g.get(k).deepCopy() : com.google.gson.JsonNull.INSTANCE);
            List<JsonObject> specs = new ArrayList<>();
            for (JsonObject sp : objs(g, "specs")) {
                JsonObject x = pick(sp, "specCode", "spec", "specPic", "guidePrice", "wholesalePrice", "vipWholesalePrice", "wholesaleStock");
                x.addProperty("goodsCode", s(g, "goodsCode"));
                specs.add(x);
            }
            put(v, "specs", specs);
            put(v, "authBuy", 1);
            return v;
        });
        // Goods to pick for a quote or a bill: one row per spec with the shop's available stock.
        route("GET", "client/order/goods/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goodsQuery(r))
                for (JsonObject sp : objs(g, "specs")) out.add(Stock.intentionGoods(g, sp));
            return page(sort(out, r.q("orderBy"), r.qi("orderType")), r);
        });

        // ---- marketing material ----
        route("GET", "client/marketing-material/page-list", r -> page(sort(where("marketing", m ->
                has(s(m, "name"), r.q("name")) && (blank(r.q("goodsType")) || r.q("goodsType").equals(s(m, "goodsType")))
                        && (blank(r.q("materialType")) || r.q("materialType").equals(s(m, "materialType")))),
                r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "client/marketing-material/{id}", r -> {
            JsonObject m = get("marketing", r.v("id"), "素材");
            put(m, "pageViews", i(m, "pageViews") + 1);
            return m;
        });
        route("PATCH", "client/marketing-material/{id}/share-cnt", r -> {
            JsonObject m = get("marketing", r.v("id"), "素材");
            put(m, "shareCnt", i(m, "shareCnt") + 1);
            return null;
        });

        // ---- purchase cart ----
        route("GET", "client/dsPurchaseCart/page-list", r ->
                page(sort(t("cart").stream().map(Shop::cartView).collect(Collectors.toList()), r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "client/dsPurchaseCart/nums", r -> t("cart").stream().mapToInt(c -> i(c, "number")).sum());
        route("POST", "client/dsPurchaseCart/add-cart", r -> {
            JsonObject b = r.body();
            JsonObject[] gs = needSpec(need(b, "specCode", "商品规格"));
            int n = i(b, "number");
            if (n < 1) throw fail("数量必须大于0");
            String merchant = blank(s(b, "merchantId")) ? s(gs[0], "distributorId") : s(b, "merchantId");
            JsonObject c = t("cart").stream().filter(x -> s(gs[1], "specCode").equals(s(x, "specCode"))
                    && merchant.equals(s(x, "merchantId"))).findFirst().orElse(null);
            int total = n + (c == null ? 0 : i(c, "number"));
            if (total > i(gs[1], "wholesaleStock")) throw fail("库存不足");
            if (c == null) {
                c = o("id", nextId(), "merchantId", merchant, "specCode", s(gs[1], "specCode"), "number", 0, "createTime", now());
                t("cart").add(c);
            }
            put(c, "number", total);
            return cartView(c);
        });
        route("PUT", "client/dsPurchaseCart/update-cart/{cartId}", r -> {
            JsonObject c = get("cart", r.v("cartId"), "购物车商品"), b = r.body();
            int n = i(b, "number");
            if (n < 1) throw fail("数量必须大于0");
            JsonObject[] gs = needSpec(blank(s(b, "specCode")) ? s(c, "specCode") : s(b, "specCode"));
            if (n > i(gs[1], "wholesaleStock")) throw fail("库存不足");
            put(c, "specCode", s(gs[1], "specCode"));
            put(c, "number", n);
            return cartView(c);
        });
        route("DELETE", "client/dsPurchaseCart/{cartId}", r -> { t("cart").remove(get("cart", r.v("cartId"), "购物车商品")); return null; });
        route("DELETE", "client/dsPurchaseCart/batch", r -> {
            List<String> ids = strs(r.body(), "cartIds");
            if (ids.isEmpty()) throw fail("请选择要删除的商品");
            for (String id : ids) get("cart", id, "购物车商品");
            t("cart").removeIf(c -> ids.contains(s(c, "id")));
            return null;
        });

        // ---- wholesale orders ----
        route("POST", "client/order/wholesaleOrder/preview", r -> {
            List<JsonObject> orders = build(r.body(), null);
            double sales = 0, whole = 0, vip = 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject ord : orders) {
                for (JsonObject it : objs(ord, "items")) {
                    JsonObject sp = needSpec(s(it, "specCode"))[1];
                    int n = i(it, "number");
                    sales += d(sp, "guidePrice") * n; whole += d(sp, "wholesalePrice") * n; vip += d(sp, "vipWholesalePrice") * n;
                    items.add(it);
                }
            }
            boolean isVip = b(account(), "isVip");
            return o("totalSalesPrice", money(sales), "totalWholesPrice", money(whole), "totalVipWholesPrice", money(vip),
                    "discountAmount", isVip ? money(whole - vip) : 0.0, "payAmount", money(isVip ? vip : whole), "items", items);
        });
        route("POST", "client/order/wholesaleOrder/create", r -> {
            JsonObject b = r.body();
            JsonObject addr = get("addresses", need(b, "addressId", "收货地址"), "收货地址");
            List<JsonObject> orders = build(b, addr);
            List<String> ids = new ArrayList<>();
            for (JsonObject ord : orders) {
                for (JsonObject it : objs(ord, "items")) {
                    JsonObject sp = needSpec(s(it, "specCode"))[1];
                    put(sp, "wholesaleStock", i(sp, "wholesaleStock") - i(it, "number"));
                    if (it.has("cartId")) t("cart").remove(byId("cart", s(it, "cartId")));
                    it.remove("cartId");
                }
                t("wholesaleOrders").add(0, ord);
                ids.add(s(ord, "id"));
            }
            return ids.size() == 1 ? ids.get(0) : ids;
        });
        route("GET", "client/order/wholesale/page-list", r -> page(where("wholesaleOrders", x ->
                blank(r.q("state")) || r.q("state").equals(s(x, "state"))), r));
        route("GET", "client/order/wholesale/{id}", r -> get("wholesaleOrders", r.v("id"), "订单"));
        route("PATCH", "client/order/wholesale/{id}/cancel", r -> {
            JsonObject ord = get("wholesaleOrders", r.v("id"), "订单");
            if (!List.of("waitPay", "waitWriteOff", "waitDelivery").contains(s(ord, "state"))) throw fail("当前订单状态不能取消");
            put(ord, "state", "closed");
            for (JsonObject it : objs(ord, "items")) {
                JsonObject[] gs = spec(s(it, "specCode"));
                if (gs != null) put(gs[1], "wholesaleStock", i(gs[1], "wholesaleStock") + i(it, "number"));
                put(it, "state", "closed");
            }
            return ord;
        });
        route("POST", "client/order/wholesale/receive", r -> {
            JsonObject b = r.body();
            JsonObject ord = get("wholesaleOrders", need(b, "orderId", "订单ID"), "订单");
            if (!"waitReceive".equals(s(ord, "state"))) throw fail("订单不是待收货状态");
            List<String> ids = strs(b, "itemIds");
            for (String id : ids)
                if (objs(ord, "items").stream().noneMatch(it -> id.equals(s(it, "id")))) throw fail("订单商品不存在: " + id);
            for (JsonObject it : objs(ord, "items")) {
                if (!ids.isEmpty() && !ids.contains(s(it, "id")) || "received".equals(s(it, "state"))) continue;
                receiveItem(ord, it, true);
            }
            if (objs(ord, "items").stream().allMatch(it -> "received".equals(s(it, "state"))))
                put(ord, "state", "complete");
            return ord;
        });

        // ---- customers' online orders (commission) ----
        route("GET", "client/onlineOrder/page-list", r -> page(onlineOrders(r), r));
        route("GET", "client/onlineOrder/commissionAmount", r ->
                money(onlineOrders(r).stream().mapToDouble(x -> d(x, "commissionAmount")).sum()));
    }

    /** Builds the wholesale orders from the seed's compact form. */
    static void afterSeed() {
        List<JsonObject> built = new ArrayList<>();
        for (JsonObject seed : t("wholesaleOrders")) {
            JsonObject addr = byId("addresses", s(seed, "addressId"));
            JsonObject wo = o("distributorId", s(seed, "distributorId"), "ids", a(seed, "lines"));
            JsonObject ord = build(o("type", "direct", "seed", true, "wholesaleOrders", List.of(wo)), addr).get(0);
            put(ord, "id", s(seed, "id"));
            merge(ord, seed, "state", "orderTime", "orderNo", "logisticsInfo");
            for (JsonObject it : objs(ord, "items")) {
                put(it, "state", s(ord, "state"));
                if ("complete".equals(s(ord, "state"))) receiveItem(ord, it, false);
                // deliverAll: every unit of the line has shipped (so the app offers confirm receipt).
                if ("waitReceive".equals(s(ord, "state"))) {
                    put(it, "deliverNum", i(it, "number"));
                    put(it, "waitDeliverNum", 0);
                    put(it, "deliverAll", true);
                }
            }
            if (!"waitWriteOff".equals(s(ord, "state")) && !"waitDelivery".equals(s(ord, "state"))) put(ord, "deliverAll", true);
            built.add(ord);
        }
        tables.put("wholesaleOrders", built);
    }

    /** Marks an item received; with makeUnits, the goods arrive as units awaiting stock-in ("onTheWay"). */
    private static void receiveItem(JsonObject ord, JsonObject it, boolean makeUnits) {
        put(it, "state", "received");
        put(it, "deliverNum", i(it, "number"));
        put(it, "waitDeliverNum", 0);
        put(it, "deliverAll", true);
        if (!makeUnits) return;
        long linked = t("stocks").stream().filter(u -> s(ord, "id").equals(s(u, "linkOrderId"))
                && s(it, "specCode").equals(s(u, "specCode"))).count();
        for (long k = linked; k < i(it, "number"); k++)
            Stock.newUnit(s(it, "specCode"), "onTheWay", o("linkOrderId", s(ord, "id"), "linkOrderNo", s(ord, "orderNo"),
                    "supplier", distName(s(ord, "distributorId")), "supplierId", s(ord, "distributorId"),
                    "inPrice", d(it, "unitPrice"), "streamType", "wholesaleOrder"));
    }

    /** Wholesale orders (one per supplier) from {type: cart|direct, wholesaleOrders: [{distributorId, ids}]}. */
    private static List<JsonObject> build(JsonObject b, JsonObject addr) {
        String type = need(b, "type", "下单方式");
        if (!type.equals("cart") && !type.equals("direct")) throw fail("未知的下单方式: " + type);
        List<JsonObject> wos = objs(b, "wholesaleOrders");
        if (wos.isEmpty()) throw fail("请选择商品");
        boolean isVip = b(account(), "isVip");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject wo : wos) {
            List<JsonObject> items = new ArrayList<>();
            String dist = s(wo, "distributorId");
            for (String id : strs(wo, "ids")) {
                String specCode; int n; String cartId = null;
                if (type.equals("cart")) {
                    JsonObject c = get("cart", id, "购物车商品");
                    specCode = s(c, "specCode"); n = i(c, "number"); cartId = id;
                } else {
                    String[] p = id.split(":");
                    specCode = p[0];
                    try { n = p.length > 1 ? Integer.parseInt(p[1].trim()) : 1; } catch (NumberFormatException e) { throw fail("数量格式错误: " + id); }
                }
                if (n < 1) throw fail("数量必须大于0");
                JsonObject[] gs = needSpec(specCode);
                if (!b.has("seed") && n > i(gs[1], "wholesaleStock")) throw fail("库存不足: " + specCode);
                if (blank(dist)) dist = s(gs[0], "distributorId");
                double price = d(gs[1], isVip ? "vipWholesalePrice" : "wholesalePrice");
                JsonObject it = o("id", nextId(), "goodsId", s(gs[0], "goodsId"), "goodsCode", s(gs[0], "goodsCode"),
                        "distributorId", s(gs[0], "distributorId"), "goodsName", s(gs[0], "goodsName"), "spec", s(gs[1], "spec"),
                        "specPic", s(gs[1], "specPic"), "specCode", specCode, "goodsCategory", s(gs[0], "goodsCategoryId"),
                        "number", n, "state", "waitWriteOff", "deliverNum", 0, "waitDeliverNum", n, "deliverAll", false,
                        "unitPrice", price, "guidePrice", d(gs[1], "guidePrice"), "wholesalePrice", d(gs[1], "wholesalePrice"));
                if (cartId != null) put(it, "cartId", cartId);
                items.add(it);
            }
            if (items.isEmpty()) throw fail("请选择商品");
            int num = items.stream().mapToInt(x -> i(x, "number")).sum();
            double whole = items.stream().mapToDouble(x -> d(x, "wholesalePrice") * i(x, "number")).sum();
            double pay = items.stream().mapToDouble(x -> d(x, "unitPrice") * i(x, "number")).sum();
            double guide = items.stream().mapToDouble(x -> d(x, "guidePrice") * i(x, "number")).sum();
            orders.add(o("id", nextId(), "state", "waitWriteOff", "distributorId", dist, "orderNo", orderNo("PO"),
                    "totalNum", num, "orderTime", now(), "totalGuidePrice", money(guide), "amount", money(whole),
                    "discountAmount", money(whole - pay), "payAmount", money(pay), "items", items,
                    "receiver", s(addr, "receiver"), "receiverPhone", s(addr, "phone"), "province", sv(addr, "province"),
                    "city", sv(addr, "city"), "region", sv(addr, "region"), "receiverAddress", sv(addr, "address"),
                    "deliverAll", false, "logisticsInfo", new ArrayList<>(), "isParentOrder", false,
                    "type", "wholesaleOrder", "orderType", "wholesaleOrder"));
        }
        return orders;
    }

    private static List<JsonObject> onlineOrders(Req r) {
        return where("onlineOrders", x -> (blank(r.q("customerId")) || r.q("customerId").equals(s(x, "customerId")))
                && inTime(s(x, "orderTime"), r.q("startTime"), r.q("endTime")));
    }

    // ---- categories ----
    private static List<JsonObject> children(String parentId) {
        if (!"0".equals(parentId)) get("categories", parentId, "分类");
        return where("categories", c -> parentId.equals(s(c, "parentId"))).stream().map(Shop::categoryView).collect(Collectors.toList());
    }

    private static JsonObject categoryView(JsonObject c) {
        String id = s(c, "id");
        Set<String> sub = subtree(id);
        return o("id", id, "name", s(c, "name"), "icon", s(c, "icon"),
                "childList", where("categories", x -> id.equals(s(x, "parentId"))).stream().map(Shop::categoryView).collect(Collectors.toList()),
                "banners", c.has("banners") ? c.get("banners") : null,
                "number", (int) t("goods").stream().filter(g -> inCategory(g, sub)).count());
    }

    static Set<String> subtree(String id) {
        Set<String> out = new HashSet<>();
        out.add(id);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : t("categories")) if (out.contains(s(c, "parentId")) && out.add(s(c, "id"))) grew = true;
        }
        return out;
    }

    static boolean inCategory(JsonObject g, Set<String> sub) {
        return sub.contains(s(g, "goodsCategoryId")) || sub.contains(s(g, "macroCategoryId")) || sub.contains(s(g, "microCategoryId"));
    }

    private static List<JsonObject> brands(JsonObject category) {
        Set<String> codes = null;
        if (category != null) {
            Set<String> sub = subtree(s(category, "id"));
            codes = t("goods").stream().filter(g -> inCategory(g, sub)).map(g -> s(g, "brandCode")).collect(Collectors.toSet());
        }
        final Set<String> in = codes;
        return t("brands").stream().filter(x -> in == null || in.contains(s(x, "brandCode")))
                .map(x -> pick(x, "id", "brandId", "brandCode", "logo", "platIcon", "brandName", "brandShortName", "distributorId"))
                .collect(Collectors.toList());
    }

    // ---- goods ----
    /** Goods filtered by the list queries' parameters (all optional). */
    static List<JsonObject> goodsQuery(Req r) {
        String type = r.q("type"), cat = r.q("categoryId"), name = r.q("goodsName");
        Set<String> sub = blank(cat) ? null : subtree(cat);
        Double from = r.qd("priceFrom"), to = r.qd("priceTo");
        return where("goods", g -> {
            double price = objs(g, "specs").stream().mapToDouble(sp -> d(sp, "wholesalePrice")).min().orElse(0);
            return (blank(type) || ("discount_goods".equals(type) ? b(g, "discount") : "vip_goods".equals(type) ? b(g, "vip")
                    : strs(g, "tags").contains(type) || type.equals(s(g, "goodsCategoryId")))) && (sub == null || inCategory(g, sub))
                    && eqOrBlank(r.q("macroCategoryId"), s(g, "macroCategoryId")) && eqOrBlank(r.q("microCategoryId"), s(g, "microCategoryId"))
                    && (has(s(g, "goodsName"), name) || has(s(g, "goodsCode"), name)) && has(s(g, "goodsCode"), r.q("goodsCode"))
                    && eqOrBlank(r.q("brandCode"), s(g, "brandCode")) && eqOrBlank(r.q("vehicleId"), s(g, "vehicleId"))
                    && eqOrBlank(r.q("displacement"), s(g, "displacement"))
                    && (from == null || price >= from) && (to == null || price <= to);
        });
    }

    private static boolean eqOrBlank(String want, String actual) { return blank(want) || want.equals(actual); }

    private static Object goodsPage(Req r) {
        List<JsonObject> views = goodsQuery(r).stream().map(Shop::goodsView).collect(Collectors.toList());
        return page(sort(views, r.q("orderBy"), r.qi("orderType")), r);
    }

    static JsonObject goodsView(JsonObject g) {
        List<JsonObject> specs = objs(g, "specs");
        JsonObject v = pick(g, "goodsId", "goodsCode", "goodsName", "cover", "distributorId", "goodsCategoryId", "brandCode", "createTime");
        for (String k : new String[]{"guidePrice", "wholesalePrice", "vipWholesalePrice"}) {
            put(v, k + "Min", specs.stream().mapToDouble(sp -> d(sp, k)).min().orElse(0));
            put(v, k + "Max", specs.stream().mapToDouble(sp -> d(sp, k)).max().orElse(0));
        }
        Set<String> codes = specs.stream().map(sp -> s(sp, "specCode")).collect(Collectors.toSet());
        List<JsonObject> carts = new ArrayList<>();
        for (JsonObject c : t("cart"))
            if (codes.contains(s(c, "specCode"))) {
                JsonObject sp = needSpec(s(c, "specCode"))[1];
                carts.add(o("id", s(c, "id"), "distributorId", s(g, "distributorId"), "merchantId", s(c, "merchantId"),
                        "goodsCode", s(g, "goodsCode"), "specCode", s(c, "specCode"), "spec", s(sp, "spec"),
                        "specPic", s(sp, "specPic"), "number", i(c, "number")));
            }
        put(v, "goodsCartNumber", carts.stream().mapToInt(c -> i(c, "number")).sum());
        put(v, "carts", carts);
        return v;
    }

    private static JsonObject cartView(JsonObject c) {
        JsonObject[] gs = needSpec(s(c, "specCode"));
        return o("id", s(c, "id"), "goodsDistributorId", s(c, "merchantId"), "goodsId", s(gs[0], "goodsId"),
                "goodsCode", s(gs[0], "goodsCode"), "specCode", s(gs[1], "specCode"), "spec", s(gs[1], "spec"),
                "specPic", s(gs[1], "specPic"), "cover", s(gs[0], "cover"), "goodsName", s(gs[0], "goodsName"),
                "number", i(c, "number"), "stock", i(gs[1], "wholesaleStock"), "unit", sv(gs[0], "unit"),
                "wholesalesPrice", d(gs[1], "wholesalePrice"), "vipWholesalesPrice", d(gs[1], "vipWholesalePrice"),
                "createTime", s(c, "createTime"));
    }
}
