// Stand-in replacing the merchant API server, which can't be had here.
// Selling: online quotes, retail / sale / after-sales orders and their follow-up (confirm, bind
// stock, stock out, reject, cancel, business steps), performance figures and warranty claims.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Sales extends Base {
    private Sales() {}

    static final List<String> TYPES = List.of("retailOrder", "saleOrder", "afterSalesOrder");
    static final List<String> RANK = List.of("waitWriteOff", "waitDelivery", "waitStockOut", "complete");
    static final String[] FEES = {"drivingTestFee", "taxesFee", "insuranceExpensesFee", "insuranceAgencyFee",
            "temporaryLicensingAgencyFee", "licensingAgencyFee", "otherFee"};
    static final Map<String, String> SANBAO_STATES = Map.of("retailer_withdrawal", "零售商撤销", "pending_verification", "待核查",
            "pending_submit", "待提交", "agent_review", "代理商审核中", "agent_rejection", "代理商驳回", "factory_review", "主机厂审核中",
            "factory_rejection", "主机厂驳回", "approval", "审核通过");
    static final Map<String, String> SOURCES = Map.of("arrival", "自然到店", "tiktok", "抖音", "redbook", "小红书", "motofine", "摩托范",
            "wechat", "微信", "cloudmoto", "蓝途");
    static final Map<String, String> LABELS = Map.ofEntries(Map.entry("flat_road", "平路"), Map.entry("bad_road", "恶劣路面"),
            Map.entry("mountain_road", "泥泞路面"), Map.entry("sunny", "晴天"), Map.entry("overcast_rainy", "阴雨天"),
            Map.entry("idling", "怠速"), Map.entry("low_speed", "中低速"), Map.entry("medium_speed", "中高速"),
            Map.entry("high_speed", "高速"), Map.entry("load", "载货"), Map.entry("commuting", "通勤"));

    static void routes() {
        // ---- online quotes ----
        route("POST", "api/online-quote/create", r -> {
            JsonObject q = newQuote(r.body(), principal(r));
            t("quotes").add(0, q);
            return s(q, "id");
        });
        route("GET", "api/online-quote/page-list", r -> {
            Integer view = r.qi("viewStatus");
            Double from = r.qd("priceFrom"), to = r.qd("priceTo");
            List<JsonObject> l = where("quotes", q -> (view == null || view == i(q, "viewStatus"))
                    && (from == null || d(q, "receivableAmount") >= from) && (to == null || d(q, "receivableAmount") <= to)
                    && inTime(s(q, "orderTime"), r.q("createTimeFrom"), r.q("createTimeTo"))).stream().map(q -> {
                JsonObject v = pick(q, "id", "customerName", "phone", "goodsCategory", "orderNo", "amount", "discountAmount",
                        "receivableAmount", "totalNum", "orderTime", "distributorName", "viewStatus", "state");
                put(v, "orderItems", orderGoods(q));
                return v;
            }).collect(Collectors.toList());
            return page(sort(l, r.q("orderBy"), r.qi("orderType")), r);
        });
        route("GET", "api/online-quote/{id}", r -> get("quotes", r.v("id"), "报价单"));

        // ---- retail / sale / after-sales orders ----
        route("POST", "client/order/retailOrder/create", r -> {
            JsonObject b = r.body();
            JsonObject quote = blank(s(b, "onlineQuoteId")) ? null : get("quotes", s(b, "onlineQuoteId"), "报价单");
            if (quote != null && "complete".equals(s(quote, "state"))) throw fail("该报价单已开单");
            JsonObject ord = newOrder(b, principal(r));
            t("retailOrders").add(0, ord);
            if (quote != null) { put(quote, "state", "complete"); put(quote, "orderId", s(ord, "id")); put(ord, "onlineQuoteId", s(quote, "id")); }
            return s(ord, "id");
        });
        route("PUT", "client/order/retailOrder/{orderId}/update", r -> {
            JsonObject ord = get("retailOrders", r.v("orderId"), "订单");
            if (!"waitWriteOff".equals(s(ord, "state"))) throw fail("订单当前状态不能修改");
            JsonObject fresh = newOrder(r.body(), principal(r));
            for (String k : new String[]{"type", "merchantId", "merchantName", "phone", "nickName", "sex", "goodsCategory", "source",
                    "sourceName", "amount", "discountAmount", "receivableAmount", "payAmount", "totalNum", "orders"})
                ord.add(k, fresh.get(k));
            for (JsonObject c : objs(ord, "orders")) { put(c, "orderId", s(ord, "id")); put(c, "orderNo", s(ord, "orderNo")); }
            return null;
        });
        route("GET", "client/order/retailOrder/detail/{id}", r -> get("retailOrders", r.v("id"), "订单"));
        route("GET", "client/order/{type}/orderDetail/{orderId}", r -> main(order(r.v("orderId"))));
        route("POST", "client/order/create/retail-order/direct", r -> direct(r));
        route("GET", "client/order/retailOrder/page", r -> {
            String pageType = r.q("pageType"), wt = r.q("wholesaleOrderType"), state = r.q("state");
            Double from = r.qd("priceFrom"), to = r.qd("priceTo");
            List<JsonObject> l = where("retailOrders", x -> (blank(wt) ? !"afterSalesOrder".equals(s(x, "type")) : wt.equals(s(x, "type")))
                    && (!"warehouse".equals(pageType) || !List.of("waitWriteOff", "cancel").contains(s(x, "state")))
                    && (blank(state) || state.equals(s(x, "state")))
                    && (from == null || d(x, "receivableAmount") >= from) && (to == null || d(x, "receivableAmount") <= to)
                    && inTime(s(x, "orderTime"), r.q("createTimeFrom"), r.q("createTimeTo"))).stream().map(x -> {
                JsonObject v = pick(x, "id", "type", "state", "orderNo", "merchantId", "merchantName", "orderTime", "distributorName",
                        "discountAmount", "totalNum", "amount", "payAmount", "receivableAmount", "goodsCategory");
                put(v, "orderId", s(x, "id"));
                put(v, "merchantContactNumber", s(x, "phone"));
                put(v, "items", orderGoods(x));
                return v;
            }).collect(Collectors.toList());
            return page(sort(l, r.q("orderBy"), r.qi("orderType")), r);
        });
        route("POST", "client/order/{type}/{itemId}/confirm", r -> {
            String id = r.v("itemId");
            JsonObject it = item(id), target = it != null ? it : order(id);
            JsonObject ord = main(it != null ? childOfItem(id) : target);
            if (!"waitWriteOff".equals(s(ord, "state")) && it == null) throw fail("订单已确认");
            List<JsonObject> items = it != null ? List.of(it) : allItems(target);
            if (items.stream().noneMatch(x -> "waitWriteOff".equals(s(x, "state")))) throw fail("已确认，无需重复操作");
            for (JsonObject x : items) if ("waitWriteOff".equals(s(x, "state"))) put(x, "state", "waitDelivery");
            refresh(s(ord, "id"));
            return null;
        });
        route("PUT", "client/order/{type}/business/{id}", r -> {
            JsonObject b = r.body();
            String handled = need(b, "handled", "处理状态");
            for (JsonObject ord : t("retailOrders"))
                for (JsonObject c : objs(ord, "orders"))
                    for (JsonObject bz : objs(c, "businesses"))
                        if (r.v("id").equals(s(bz, "id"))) {
                            put(bz, "handled", i(b, "handled"));
                            put(bz, "handleData", s(b, "handleData"));
                            return handled;
                        }
            throw fail("业务进度不存在: " + r.v("id"));
        });
        route("POST", "client/order/{type}/cancel", r -> {
            JsonObject b = r.body();
            JsonObject ord = main(order(need(b, "orderId", "订单ID")));
            close(ord, "cancel", s(b, "cancelReason"));
            put(ord, "cancelType", s(b, "cancelType"));
            put(ord, "cancelReason", s(b, "cancelReason"));
            return null;
        });
        route("GET", "client/order/{type}/{id}/deal", r -> {
            JsonObject target = order(r.v("id"));
            if (target.has("orders")) {
                String cat = needQ(r, "goodsCategory", "商品类别");
                return objs(target, "orders").stream().filter(c -> cat.equals(s(c, "goodsCategory"))).findFirst()
                        .orElseThrow(() -> fail("订单中没有该类别的商品: " + cat));
            }
            return target;
        });
        route("GET", "client/order/stock/order", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ord : t("retailOrders")) {
                if (!blank(r.q("merchantId")) && !r.q("merchantId").equals(s(ord, "merchantId"))) continue;
                if (!blank(r.q("orderType")) && !r.q("orderType").equals(s(ord, "type"))) continue;
                for (JsonObject c : objs(ord, "orders"))
                    if (List.of("waitWriteOff", "waitDelivery", "waitStockOut").contains(s(c, "state"))
                            && (blank(r.q("type")) || r.q("type").equals(s(c, "goodsCategory"))))
                        out.add(o("id", s(c, "id"), "type", s(c, "goodsCategory"), "orderId", s(ord, "id"), "orderType", s(ord, "type"),
                                "merchantId", s(ord, "merchantId"), "merchantName", sv(ord, "merchantName"), "merchantContactNumber", sv(ord, "phone"),
                                "distributorId", s(ord, "distributorId"), "distributorName", sv(ord, "distributorName"), "state", s(c, "state"),
                                "orderNo", s(ord, "orderNo"), "totalNum", i(c, "totalNum"), "orderTime", s(ord, "orderTime"),
                                "amount", (int) Math.round(d(c, "amount")), "payAmount", d(c, "payAmount"), "discountAmount", d(c, "discountAmount"),
                                "workingHoursAmount", d(c, "workingHoursAmount")));
            }
            return out;
        });

        // ---- follow-up: bind stock, stock out, unbind, reject ----
        route("POST", "client/order/retailOrder/{id}/bind", r -> {
            JsonObject b = r.body();
            JsonObject u = Stock.unitByCode(blank(s(b, "goodsStockCode")) ? need(b, "vin", "库存码") : s(b, "goodsStockCode"));
            bind(order(r.v("id")), u, s(b, "vin"));
            return null;
        });
        route("PATCH", "client/order/retailOrder/{orderId}/confirm-out", r -> {
            JsonObject target = order(r.v("orderId"));
            Set<String> itemIds = allItems(target).stream().map(x -> s(x, "id")).collect(Collectors.toSet());
            List<JsonObject> bound = Stock.units(u -> "occupy".equals(s(u, "state")) && itemIds.contains(s(u, "orderItemId")));
            if (bound.isEmpty()) throw fail("没有待出库的商品，请先扫码添加");
            for (JsonObject u : bound) { Stock.out(u, s(principal(r), "fullName")); unpend(u); }
            return null;
        });
        route("PATCH", "client/order/retailOrder/{orderId}/{itemId}/un-bind/{detailId}", r -> {
            JsonObject it = item(r.v("itemId"));
            if (it == null) throw fail("订单商品不存在: " + r.v("itemId"));
            JsonObject det = objs(it, "itemDetails").stream().filter(x -> r.v("detailId").equals(s(x, "id"))).findFirst()
                    .orElseThrow(() -> fail("绑定记录不存在: " + r.v("detailId")));
            JsonObject u = find("stocks", "goodsStockCode", s(det, "goodsStockCode"));
            if (u != null && "out".equals(s(u, "state"))) throw fail("该商品已出库，不能解绑");
            if (u != null) release(u);
            else removeDetail(it, s(det, "goodsStockCode"));
            refresh(s(main(childOfItem(s(it, "id"))), "id"));
            return null;
        });
        route("POST", "client/order/retailOrder/{id}/reject", r -> {
            JsonObject ord = main(order(r.v("id")));
            close(ord, "reject", s(r.body(), "remark"));
            return null;
        });

        route("GET", "client/statistics/achievement", r -> {
            List<JsonObject> q = t("quotes"), done = where("quotes", x -> "complete".equals(s(x, "state")));
            List<JsonObject> ords = where("retailOrders", x -> !List.of("cancel", "reject").contains(s(x, "state")));
            return o("onlineQuoteNumber", q.size(), "onlineQuoteAmount", sum(q), "onlineQuoteTransferNumber", done.size(),
                    "onlineQuoteTransferAmount", sum(done), "totalOrderNumber", ords.size(), "totalOrderAmount", sum(ords),
                    "completeOrderNumber", count(ords, "complete"), "completeOrderAmount", sum(only(ords, "complete")),
                    "dealingOrderNumber", count(ords, "waitDelivery", "waitStockOut", "waitReceive"),
                    "dealingOrderAmount", sum(only(ords, "waitDelivery", "waitStockOut", "waitReceive")),
                    "waitDealOrderNumber", count(ords, "waitWriteOff"), "waitDealOrderAmount", sum(only(ords, "waitWriteOff")));
        });

        // ---- warranty claims ----
        route("GET", "client/sanbao/page-list", r -> page(sort(where("sanbao", x -> blank(r.q("state")) || r.q("state").equals(s(x, "state")))
                .stream().map(x -> {
                    JsonObject v = pickS(x, "id", "motorModel", "state", "applyUser", "applyDistributorName", "applyTime");
                    put(v, "customerName", s(x, "customerName"));
                    put(v, "stateShow", SANBAO_STATES.getOrDefault(s(x, "state"), ""));
                    put(v, "faults", faults(x));
                    put(v, "createTime", s(x, "createTime"));
                    return v;
                }).collect(Collectors.toList()), r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "client/sanbao/{id}", r -> claimView(get("sanbao", r.v("id"), "三包单")));
        route("POST", "client/sanbao", r -> {
            JsonObject me = principal(r);
            JsonObject x = o("id", nextId(), "createTime", now(), "applyUser", s(me, "fullName"), "applyUserId", s(me, "id"),
                    "applyDistributorId", myDist(), "applyDistributorName", s(account(), "distributorName"));
            fillClaim(x, r.body());
            t("sanbao").add(0, x);
            return s(x, "id");
        });
        route("PUT", "client/sanbao/{id}", r -> {
            JsonObject x = get("sanbao", r.v("id"), "三包单");
            if (!List.of("pending_submit", "pending_verification", "agent_rejection", "factory_rejection").contains(s(x, "state")))
                throw fail("三包单当前状态不能修改");
            fillClaim(x, r.body());
            return null;
        });
        route("PATCH", "client/sanbao/{id}/apply", r -> {
            JsonObject x = get("sanbao", r.v("id"), "三包单");
            if (!List.of("pending_submit", "pending_verification", "agent_rejection", "factory_rejection").contains(s(x, "state")))
                throw fail("三包单当前状态不能提交");
            put(x, "state", "agent_review");
            put(x, "applyTime", now());
            return null;
        });
        route("PATCH", "client/sanbao/{id}/approve", r -> {
            JsonObject x = get("sanbao", r.v("id"), "三包单");
            Integer result = r.qi("result");
            if (result == null || (result != 0 && result != 1)) throw fail("审核结果不能为空");
            String st = s(x, "state");
            if ("agent_review".equals(st)) { put(x, "state", result == 1 ? "factory_review" : "agent_rejection"); put(x, "agentId", myDist()); }
            else if ("factory_review".equals(st)) put(x, "state", result == 1 ? "approval" : "factory_rejection");
            else throw fail("三包单当前状态不能审核");
            return null;
        });
        route("PATCH", "client/sanbao/{id}/cancel", r -> {
            JsonObject x = get("sanbao", r.v("id"), "三包单");
            if (List.of("approval", "retailer_withdrawal").contains(s(x, "state"))) throw fail("三包单当前状态不能撤销");
            put(x, "state", "retailer_withdrawal");
            return null;
        });
        route("GET", "client/sanbao/drop-down/{type}", r -> {
            if ("accessory".equals(r.v("type"))) {
                String brand = r.q("brandId");
                JsonObject br = blank(brand) ? null : t("brands").stream().filter(x -> brand.equals(s(x, "id")) || brand.equals(s(x, "brandId"))
                        || brand.equals(s(x, "brandCode"))).findFirst().orElseThrow(() -> fail("品牌不存在: " + brand));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : where("goods", g -> "3".equals(s(g, "goodsCategoryId")) && (br == null || s(br, "brandCode").equals(s(g, "brandCode")))))
                    for (JsonObject sp : objs(g, "specs")) out.add(Stock.intentionGoods(g, sp));
                return out;
            }
            JsonObject lists = conf.getAsJsonObject("sanbaoDropDowns");
            if (lists == null || !lists.has(r.v("type"))) throw fail("未知的下拉类型: " + r.v("type"));
            return lists.get(r.v("type"));
        });
        route("POST", "client/sanbao/customer/send-code", r -> {
            String phone = needQ(r, "phone", "手机号");
            if (find("customers", "phone", phone) == null) throw fail("该手机号不是本店客户");
            String code = code6();
            codes.put(phone, code);
            // The six-digit code is only printed to standard output here and kept in the codes
            // map, not sent to the phone as a text message, so whoever tests must read it from the
            // console; it stays valid until the customer-detail route matches it and removes it.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        route("POST", "client/sanbao/customer/detail", r -> {
            JsonObject b = r.body();
            String phone = need(b, "phone", "手机号"), code = need(b, "code", "验证码");
            if (!code.equals(codes.get(phone))) throw fail("验证码错误或已失效");
            codes.remove(phone);
            JsonObject c = find("customers", "phone", phone);
            if (c == null) throw fail("该手机号不是本店客户");
            return o("id", s(c, "id"), "customerName", s(c, "customerName"), "avatar", s(c, "avatar"), "phone", phone,
                    "address", blank(s(c, "idCardAddress")) ? s(c, "driverLicenseAddress") : s(c, "idCardAddress"));
        });
        route("GET", "client/sanbao/customer/{customerId}/motor-models", r -> {
            JsonObject c = get("customers", r.v("customerId"), "客户");
            List<JsonObject> out = new ArrayList<>(objs(c, "motorModels"));
            Set<String> vins = out.stream().map(m -> s(m, "vin")).collect(Collectors.toSet());
            for (JsonObject u : Stock.units(u -> s(c, "id").equals(s(u, "customerId")) && "out".equals(s(u, "state")) && !blank(s(u, "vin"))))
                if (vins.add(s(u, "vin"))) {
                    JsonObject g = needSpec(s(u, "specCode"))[0];
                    JsonObject br = find("brands", "brandCode", s(g, "brandCode"));
                    out.add(o("brandId", sv(br, "id"), "vehicleName", s(g, "goodsName"), "vehicleModel", sv(g, "goodsModel"),
                            "vin", s(u, "vin"), "engineNo", sv(u, "engineNo"), "purchaseTime", sv(u, "outTime")));
                }
            return out;
        });
    }

    /** Builds the seed's quotes and orders from their request form, then binds and ships the listed stock codes. */
    static void afterSeed() {
        List<JsonObject> quotes = new ArrayList<>();
        for (JsonObject seed : t("quotes")) {
            JsonObject q = newQuote(seed, account());
            reId(q, s(seed, "id"));
            merge(q, seed, "orderTime", "viewStatus", "viewDate", "state");
            quotes.add(q);
        }
        tables.put("quotes", quotes);
        List<JsonObject> seeds = new ArrayList<>(t("retailOrders"));
        t("retailOrders").clear();
        for (JsonObject seed : seeds) {
            JsonObject ord = newOrder(seed, account());
            reId(ord, s(seed, "id"));
            merge(ord, seed, "orderTime");
            t("retailOrders").add(ord);
            if (b(seed, "confirm")) for (JsonObject it : allItems(ord)) put(it, "state", "waitDelivery");
            for (String code : strs(seed, "bind")) bind(ord, Stock.unitByCode(code), null);
            for (String code : strs(seed, "out")) Stock.out(Stock.unitByCode(code), s(account(), "fullName"));
            refresh(s(ord, "id"));
        }
    }

    private static void reId(JsonObject x, String id) {
        put(x, "id", id);
        for (JsonObject c : objs(x, "orders")) {
            put(c, "orderId", id);
            if (!blank(s(c, "quoteId"))) put(c, "quoteId", id);
            for (JsonObject bz : objs(c, "businesses")) put(bz, "wholesaleOrderId", id);
        }
    }

    // ---- building orders and quotes ----
    private static JsonObject newQuote(JsonObject b, JsonObject me) {
        String name = need(b, "customerName", "客户姓名"), phone = need(b, "phone", "手机号");
        JsonObject c = blank(s(b, "customerId")) ? null : get("customers", s(b, "customerId"), "客户");
        String id = nextId(), no = orderNo("QT");
        List<JsonObject> children = children(objs(b, "orders"), id, no, "TorreRia", "TorreRia", false);
        JsonObject q = o("id", id, "userId", s(me, "id"), "distributorId", myDist(), "distributorName", s(account(), "distributorName"),
                "customerId", s(c, "id"), "customerName", name, "phone", phone, "nickName", name, "sex", s(c, "sex"),
                "source", s(b, "source"), "sourceName", sourceName(s(b, "source")), "goodsCategory", categories(children),
                "orderNo", no, "state", "waitWriteOff", "orderTime", now(), "viewStatus", 0, "viewDate", null, "orders", children);
        totals(q, children);
        return q;
    }

    private static JsonObject newOrder(JsonObject b, JsonObject me) {
        String type = need(b, "orderType", "订单类型");
        if (!TYPES.contains(type)) throw fail("未知的订单类型: " + type);
        JsonObject p = party(need(b, "merchantId", "客户"));
        if (p == null) throw fail("客户不存在: " + s(b, "merchantId"));
        String id = nextId(), no = orderNo("SO");
        List<JsonObject> children = children(objs(b, "retailOrders"), id, no, type, type, true);
        JsonObject ord = o("id", id, "type", type, "userId", s(me, "id"), "salesUserName", s(me, "fullName"), "distributorId", myDist(),
                "distributorName", s(account(), "distributorName"), "merchantId", s(p, "id"), "merchantName", s(p, "name"),
                "phone", blank(s(b, "phone")) ? s(p, "phone") : s(b, "phone"), "nickName", s(p, "name"), "sex", s(p, "sex"),
                "goodsCategory", categories(children), "source", blank(s(b, "source")) ? "arrival" : s(b, "source"),
                "sourceName", sourceName(blank(s(b, "source")) ? "arrival" : s(b, "source")), "orderNo", no, "orderTime", now(),
                "state", "waitWriteOff", "permissionForUpdate", true, "permissionForDeal", false, "orders", children);
        totals(ord, children);
        return ord;
    }

    private static List<JsonObject> children(List<JsonObject> reqs, String parentId, String orderNo, String type, String orderType, boolean steps) {
        if (reqs.isEmpty()) throw fail("请选择商品");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject req : reqs) {
            String cat = need(req, "goodsCategory", "商品类别"), cid = nextId();
            List<JsonObject> items = new ArrayList<>();
            double goodsAmount = 0;
            for (String line : strs(req, "items")) {
                String[] p = line.split(":");
                int n;
                try { n = p.length > 1 ? Integer.parseInt(p[1].trim()) : 1; } catch (NumberFormatException e) { throw fail("数量格式错误: " + line); }
                if (n < 1) throw fail("数量必须大于0");
                JsonObject[] gs = needSpec(p[0].trim());
                if (!cat.equals(s(gs[0], "goodsCategoryId"))) throw fail("商品与类别不符: " + p[0]);
                double price = d(gs[1], "guidePrice");
                goodsAmount += price * n;
                items.add(o("id", nextId(), "type", type, "orderType", orderType, "goodsCode", s(gs[0], "goodsCode"),
                        "goodsId", s(gs[0], "goodsId"), "goodsName", s(gs[0], "goodsName"), "spec", s(gs[1], "spec"),
                        "specPic", s(gs[1], "specPic"), "specCode", s(gs[1], "specCode"), "number", n, "unitPrice", price,
                        "deliverNum", 0, "waitDeliverNum", n, "state", "waitWriteOff", "itemDetails", new ArrayList<>(),
                        "goodsCategory", cat, "orderId", cid, "permissionForUpdate", true, "permissionForDeal", false));
            }
            if (items.isEmpty()) throw fail("请选择商品");
            double fees = 0;
            for (String f : FEES) fees += d(req, f);
            double bare = d(req, "bareCarPrice"), base = "2".equals(cat) && bare > 0 ? bare : goodsAmount;
            double hours = d(req, "workingHours") * d(req, "workingHoursPrice");
            String dt = sv(req, "discountType");
            double discount = d(req, "discount");
            double discountAmount = "2".equals(dt) ? (discount > 0 && discount <= 10 ? base * (1 - discount * 0.1) : 0) : d(req, "discountAmount");
            if (discountAmount < 0) throw fail("优惠金额不能为负数");
            double amount = base + fees + hours;
            JsonObject c = o("id", cid, "type", type, "orderId", parentId, "orderNo", orderNo, "orderType", orderType, "quoteId",
                    "TorreRia".equals(type) ? parentId : "", "distributorId", myDist(), "goodsCategory", cat, "discountType", dt,
                    "discountAmount", money(discountAmount), "discount", discount, "amount", money(amount),
                    "receivableAmount", money(amount - discountAmount), "payAmount", money(amount - discountAmount),
                    "totalNum", items.stream().mapToInt(x -> i(x, "number")).sum(), "state", "waitWriteOff",
                    "drivingTestFee", d(req, "drivingTestFee"), "bareCarPrice", bare, "workingHours", d(req, "workingHours"),
                    "workingHoursPrice", d(req, "workingHoursPrice"), "workingHoursAmount", d(req, "workingHoursPrice"), "items", items,
                    "businesses", new ArrayList<>(), "rejectReason", null);
            for (String f : FEES) put(c, f, d(req, f));
            if (steps && "2".equals(cat))
                for (JsonObject st : t("businessSteps"))
                    c.getAsJsonArray("businesses").add(o("id", nextId(), "wholesaleOrderId", parentId, "wholesaleOrderItemId", s(items.get(0), "id"),
                            "businessCode", s(st, "businessCode"), "businessName", s(st, "businessName"), "handled", 0,
                            "handleType", s(st, "handleType"), "handleData", null));
            out.add(c);
        }
        return out;
    }

    private static void totals(JsonObject o, List<JsonObject> children) {
        put(o, "amount", money(children.stream().mapToDouble(c -> d(c, "amount")).sum()));
        put(o, "discountAmount", money(children.stream().mapToDouble(c -> d(c, "discountAmount")).sum()));
        put(o, "receivableAmount", money(children.stream().mapToDouble(c -> d(c, "receivableAmount")).sum()));
        put(o, "payAmount", d(o, "receivableAmount"));
        put(o, "totalNum", children.stream().mapToInt(c -> i(c, "totalNum")).sum());
    }

    private static String categories(List<JsonObject> children) {
        Set<String> cats = new LinkedHashSet<>();
        for (JsonObject c : children) cats.add(s(c, "goodsCategory"));
        return String.join(",", cats);
    }

    private static String sourceName(String source) { return SOURCES.getOrDefault(source, source); }

    /** Sale with stock scanned at the counter: the order is made and every listed stock code leaves stock at once. */
    private static Object direct(Req r) {
        JsonObject b = r.body();
        List<JsonObject> reqs = new ArrayList<>();
        List<List<JsonObject>> unitsPer = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject ro : objs(b, "retailOrders")) {
            JsonObject req = pick(ro, "goodsCategory", "discountType", "discountAmount", "discount");
            JsonArray lines = new JsonArray();
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject it : objs(ro, "items")) {
                String spec = need(it, "specCode", "商品规格");
                List<String> codes = strs(it, "goodsStockCode");
                int n = i(it, "number");
                if (codes.size() != n) throw fail("库存码数量与商品数量不符: " + spec);
                for (String code : codes) {
                    JsonObject u = Stock.unitByCode(code);
                    if (!spec.equals(s(u, "specCode"))) throw fail("库存码与商品不符: " + code);
                    if (!"available".equals(s(u, "state"))) throw fail("该商品不是可用库存: " + code);
                    if (!seen.add(s(u, "id"))) throw fail("库存码重复: " + code);
                    units.add(u);
                }
                lines.add(spec + ":" + n);
            }
            req.add("items", lines);
            reqs.add(req);
            unitsPer.add(units);
        }
        JsonObject nb = pick(b, "orderType", "merchantId", "phone");
        put(nb, "retailOrders", reqs);
        JsonObject ord = newOrder(nb, principal(r));
        t("retailOrders").add(0, ord);
        List<JsonObject> children = objs(ord, "orders"), ros = objs(b, "retailOrders");
        for (int k = 0; k < children.size(); k++) {
            merge(children.get(k), ros.get(k), "invoices", "invoiceDetails");
            for (JsonObject u : unitsPer.get(k)) {
                bind(children.get(k), u, null);
                Stock.out(u, s(principal(r), "fullName"));
            }
        }
        refresh(s(ord, "id"));
        return s(ord, "id");
    }

    // ---- follow-up ----
    /** A retail order or one of its per-category sub-orders, by id. */
    static JsonObject order(String id) {
        JsonObject ord = byId("retailOrders", id);
        if (ord != null) return ord;
        for (JsonObject o : t("retailOrders")) for (JsonObject c : objs(o, "orders")) if (id.equals(s(c, "id"))) return c;
        throw fail("订单不存在: " + id);
    }

    static JsonObject main(JsonObject target) { return target.has("orders") ? target : byId("retailOrders", s(target, "orderId")); }

    static JsonObject item(String itemId) {
        for (JsonObject o : t("retailOrders")) for (JsonObject it : allItems(o)) if (itemId.equals(s(it, "id"))) return it;
        return null;
    }

    static JsonObject childOfItem(String itemId) {
        for (JsonObject o : t("retailOrders"))
            for (JsonObject c : objs(o, "orders")) for (JsonObject it : objs(c, "items")) if (itemId.equals(s(it, "id"))) return c;
        return null;
    }

    private static List<JsonObject> allItems(JsonObject target) {
        if (!target.has("orders")) return objs(target, "items");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(target, "orders")) out.addAll(objs(c, "items"));
        return out;
    }

    /** Binds an available unit to the first item of the order (or sub-order) that still lacks that spec. */
    static void bind(JsonObject target, JsonObject u, String vin) {
        JsonObject ord = main(target);
        if (!List.of("waitWriteOff", "waitDelivery", "waitStockOut").contains(s(ord, "state"))) throw fail("订单当前状态不能出库");
        if (!"available".equals(s(u, "state"))) throw fail("该商品不是可用库存: " + s(u, "goodsStockCode"));
        JsonObject it = allItems(target).stream().filter(x -> s(u, "specCode").equals(s(x, "specCode"))
                && a(x, "itemDetails").size() < i(x, "number")).findFirst()
                .orElseThrow(() -> fail("订单中没有待出库的该商品: " + s(u, "goodsStockCode")));
        if (!blank(vin) && blank(s(u, "vin"))) put(u, "vin", vin);
        it.getAsJsonArray("itemDetails").add(o("id", nextId(), "vin", s(u, "vin"), "goodsStockCode", s(u, "goodsStockCode")));
        if ("waitWriteOff".equals(s(it, "state"))) put(it, "state", "waitDelivery");
        put(u, "state", "occupy");
        put(u, "orderId", s(ord, "id"));
        put(u, "orderItemId", s(it, "id"));
        put(u, "orderType", "retailOrder");
        put(u, "linkOrderNo", s(ord, "orderNo"));
        put(u, "customerId", s(ord, "merchantId"));
        put(u, "customerName", s(ord, "merchantName"));
        put(u, "customerPhone", s(ord, "phone"));
        put(u, "sales", s(ord, "salesUserName"));
        put(u, "streamType", "retailOrder");
        refresh(s(ord, "id"));
    }

    /** Frees a bound unit: back to available stock and off the order item. */
    private static void release(JsonObject u) {
        JsonObject it = blank(s(u, "orderItemId")) ? null : item(s(u, "orderItemId"));
        if (it != null) removeDetail(it, s(u, "goodsStockCode"));
        put(u, "state", "available");
        for (String k : new String[]{"orderId", "orderItemId", "orderType", "linkOrderNo", "customerId", "customerName", "customerPhone", "sales"})
            u.remove(k);
    }

    /** Takes a unit off the pending stock-out list once its order has shipped or closed. */
    private static void unpend(JsonObject u) { t("stockOut").removeIf(x -> s(u, "id").equals(s(x, "stockId"))); }

    private static void removeDetail(JsonObject it, String code) {
        JsonArray keep = new JsonArray();
        for (JsonObject d : objs(it, "itemDetails")) if (!code.equals(s(d, "goodsStockCode"))) keep.add(d);
        it.add("itemDetails", keep);
    }

    private static void close(JsonObject ord, String state, String reason) {
        if (!List.of("waitWriteOff", "waitDelivery", "waitStockOut").contains(s(ord, "state"))) throw fail("订单当前状态不能操作");
        Set<String> ids = allItems(ord).stream().map(x -> s(x, "id")).collect(Collectors.toSet());
        for (JsonObject u : Stock.units(u -> "occupy".equals(s(u, "state")) && ids.contains(s(u, "orderItemId")))) { release(u); unpend(u); }
        put(ord, "state", state);
        put(ord, "permissionForUpdate", false);
        put(ord, "permissionForDeal", false);
        for (JsonObject c : objs(ord, "orders")) {
            put(c, "state", state);
            if ("reject".equals(state)) put(c, "rejectReason", reason);
            for (JsonObject it : objs(c, "items")) { put(it, "state", state); put(it, "permissionForUpdate", false); put(it, "permissionForDeal", false); }
        }
    }

    /** Recomputes item, sub-order and order states from what is bound and what has left stock. */
    static void refresh(String orderId) {
        JsonObject ord = byId("retailOrders", orderId);
        if (ord == null || List.of("cancel", "reject").contains(s(ord, "state"))) return;
        int orderRank = RANK.size() - 1;
        boolean waiting = false, dealing = false;
        for (JsonObject c : objs(ord, "orders")) {
            int childRank = RANK.size() - 1;
            for (JsonObject it : objs(c, "items")) {
                if (!"waitWriteOff".equals(s(it, "state"))) {
                    int bound = 0, out = 0;
                    for (JsonObject det : objs(it, "itemDetails")) {
                        bound++;
                        JsonObject u = find("stocks", "goodsStockCode", s(det, "goodsStockCode"));
                        if (u != null && "out".equals(s(u, "state"))) out++;
                    }
                    int n = i(it, "number");
                    put(it, "deliverNum", out);
                    put(it, "waitDeliverNum", n - out);
                    put(it, "state", out >= n ? "complete" : bound >= n ? "waitStockOut" : "waitDelivery");
                }
                String st = s(it, "state");
                put(it, "permissionForUpdate", "waitWriteOff".equals(st));
                put(it, "permissionForDeal", List.of("waitDelivery", "waitStockOut").contains(st));
                waiting |= "waitWriteOff".equals(st);
                dealing |= List.of("waitDelivery", "waitStockOut").contains(st);
                childRank = Math.min(childRank, Math.max(0, RANK.indexOf(st)));
            }
            put(c, "state", RANK.get(childRank));
            orderRank = Math.min(orderRank, childRank);
        }
        String st = RANK.get(orderRank);
        put(ord, "state", st);
        put(ord, "permissionForUpdate", waiting);
        put(ord, "permissionForDeal", dealing);
    }

    /** Items of a quote or order in the list shape (OrderGoods). */
    private static List<JsonObject> orderGoods(JsonObject x) {
        return allItems(x).stream().map(it -> {
            JsonObject v = pick(it, "id", "goodsId", "goodsCode", "goodsName", "spec", "specPic", "specCode", "goodsCategory",
                    "number", "state", "deliverNum", "waitDeliverNum");
            put(v, "distributorId", s(x, "distributorId"));
            put(v, "deliverAll", i(it, "waitDeliverNum") == 0);
            return v;
        }).collect(Collectors.toList());
    }

    private static double sum(List<JsonObject> l) { return money(l.stream().mapToDouble(x -> d(x, "receivableAmount")).sum()); }

    private static List<JsonObject> only(List<JsonObject> l, String... states) {
        return l.stream().filter(x -> List.of(states).contains(s(x, "state"))).collect(Collectors.toList());
    }

    private static int count(List<JsonObject> l, String... states) { return only(l, states).size(); }

    // ---- warranty claims ----
    private static void fillClaim(JsonObject x, JsonObject b) {
        get("customers", need(b, "customerId", "客户"), "客户");
        need(b, "phone", "联系电话");
        need(b, "address", "地址");
        need(b, "engineNo", "发动机号");
        List<JsonObject> faults = objs(b, "faults");
        if (faults.isEmpty()) throw fail("请至少填写一条故障");
        merge(x, b, "customerId", "customerName", "phone", "postalCode", "provinceCode", "province", "cityCode", "city", "areaCode",
                "area", "address", "motorModel", "brandId", "vin", "engineNo", "purchaseTime", "mileage", "roadType", "weatherType",
                "speedType", "useType", "faults");
        put(x, "state", b(b, "isSubmit") ? "agent_review" : "pending_verification");
        if (b(b, "isSubmit")) put(x, "applyTime", now());
    }

    private static List<JsonObject> faults(JsonObject x) {
        JsonObject lists = conf.getAsJsonObject("sanbaoDropDowns");
        return objs(x, "faults").stream().map(f -> {
            JsonObject v = f.deepCopy();
            put(v, "dutyTypeShow", label(lists, "duty-type", s(f, "dutyType")));
            put(v, "solutionTypeShow", label(lists, "solution-type", s(f, "solutionType")));
            if (!v.has("images") || v.get("images").isJsonNull()) put(v, "images", new ArrayList<>());
            return v;
        }).collect(Collectors.toList());
    }

    private static String label(JsonObject lists, String list, String id) {
        for (JsonObject o : objs(lists, list)) if (s(o, "id").equals(id)) return s(o, "name");
        return null;
    }

    private static JsonObject claimView(JsonObject x) {
        JsonObject v = x.deepCopy();
        for (String k : new String[]{"roadType", "weatherType", "speedType", "useType"}) put(v, k + "Show", LABELS.get(sv(x, k)));
        put(v, "stateShow", SANBAO_STATES.get(sv(x, "state")));
        put(v, "faults", faults(x));
        return v;
    }
}
