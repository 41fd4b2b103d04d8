// Stand-in replacing the merchant API server, which can't be had here.
// Customers, merchants (with brand authorisations), staff, roles and coupon write-off.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Registers the customer, merchant, staff, role and coupon routes on the shared route table. Each
 * handler reads and changes the in-memory tables through Base helpers, and rejects a request by
 * throwing fail(...), whose message becomes the reply's msg. Request bodies are merged against the
 * CUSTOMER and MERCHANT field lists. Customer and merchant views add consumption figures that
 * stats() derives from retail orders, leaving out cancelled and rejected ones, and from quotes.
 * Transfers check every id before changing any record, so one unknown id leaves all of them
 * untouched. Freezing a staff member drops that member's sessions, and coupon write-off moves a
 * coupon from state "0" to "1" only if it has not expired.
 */
final class People extends Base {
    private People() {}

    static final String[] CUSTOMER = {"avatar", "customerName", "phone", "sex", "birthday", "type", "origin", "tag",
            "idCardFront", "idCardBack", "idCardNo", "nation", "idCardAddress", "idCardBirthday", "signOrg", "validDateBegin",
            "validDateEnd", "driverLicense", "driverLicenseOriginal", "driverLicenseCopy", "driverLicenseNo", "nationality",
            "driverLicenseAddress", "driverLicenseBirthday", "issueUnit", "firstIssueDate", "approveCarType",
            "driverLicenseValidBegin", "driverLicenseValidEnd"};
    static final String[] MERCHANT = {"merchantName", "account", "contactNumber", "provinceCode", "province", "cityCode", "city",
            "areaCode", "area", "address", "tags", "businessLicense", "accountOpeningLicense", "businessName", "businessType",
            "unifiedCreditSocialCode", "legalPerson", "residence", "registeredCapital", "incorporationDate", "businessTerm",
            "businessScope", "lbBusinessName", "lbLegalPerson", "licenseAccount", "licenseBank", "approvalNo", "licenseNo"};

    static void routes() {
        // ---- customers ----
        route("GET", "client/customer/drop-down", r -> where("customers", c -> has(s(c, "customerName"), r.q("name")))
                .stream().map(c -> idName(s(c, "id"), s(c, "customerName"))).collect(Collectors.toList()));
        route("GET", "client/customer/page-list", r -> page(where("customers", c -> has(s(c, "customerName"), r.q("customerName"))
                || has(s(c, "phone"), r.q("customerName"))).stream().map(c -> {
            JsonObject v = pickS(c, "id", "salesUserName", "avatar", "customerName", "phone", "sex", "type", "origin", "tag");
            JsonObject st = stats(s(c, "id"));
            put(v, "totalConsume", d(st, "consumptionAmount"));
            put(v, "buyNumber", i(st, "consumptionNumber"));
            return v;
        }).collect(Collectors.toList()), r));
        route("GET", "client/customer/{id}", r -> customerView(get("customers", r.v("id"), "客户")));
        route("POST", "client/customer", r -> addCustomer(r));
        route("POST", "client/customer/add-real", r -> addCustomer(r));
        route("PUT", "client/customer/{id}", r -> {
            JsonObject c = get("customers", r.v("id"), "客户"), b = r.body();
            fillCustomer(c, b);
            return null;
        });
        route("PUT", "client/customer/turn-over", r -> {
            JsonObject b = r.body();
            List<String> ids = strs(b, "ids");
            if (ids.isEmpty()) throw fail("请选择要移交的客户");
            JsonObject to = owner(need(b, "salesUserId", "接收人"));
            for (String id : ids) get("customers", id, "客户");
            for (String id : ids) { put(byId("customers", id), "salesUserId", s(to, "id")); put(byId("customers", id), "salesUserName", s(to, "fullName")); }
            return null;
        });
        route("GET", "client/distributor-merchant/query-owner", r -> pick(principal(r), "id", "avatar", "fullName"));

        // ---- merchants ----
        route("GET", "client/distributor-merchant/page-list", r -> page(where("merchants", m -> has(s(m, "merchantName"), r.q("merchantName")))
                .stream().map(m -> {
                    JsonObject v = pick(m, "id", "distributorId", "parentDistributorId", "salesUserId", "salesUserName", "merchantName", "sex", "contactNumber");
                    JsonObject st = stats(s(m, "id"));
                    put(v, "consumptionNumber", i(st, "consumptionNumber"));
                    put(v, "consumptionAmount", d(st, "consumptionAmount"));
                    return v;
                }).collect(Collectors.toList()), r));
        route("GET", "client/distributor-merchant/drop-down", r -> where("merchants", m -> has(s(m, "merchantName"), r.q("name")))
                .stream().map(m -> idName(s(m, "id"), s(m, "merchantName"))).collect(Collectors.toList()));
        route("GET", "client/distributor-merchant/brand-list", r -> t("brands").stream()
                .map(x -> pick(x, "id", "brandId", "brandCode", "logo", "platIcon", "brandName", "brandShortName", "distributorId")).collect(Collectors.toList()));
        route("GET", "client/distributor-merchant/city-list", r -> {
            String pid = r.q("pid");
            if (!blank(pid)) get("areas", pid, "地区");
            return where("areas", x -> blank(pid) ? blank(s(x, "pid")) : pid.equals(s(x, "pid"))).stream().map(People::area).collect(Collectors.toList());
        });
        route("GET", "client/distributor-merchant/{id}", r -> {
            JsonObject m = get("merchants", r.v("id"), "商户");
            JsonObject v = pick(m, "id", "distributorId", "parentDistributorId", "salesUserId", "salesUserName", "sex");
            for (String k : MERCHANT) v.add(k, m.has(k) ? m.get(k).deepCopy() : com.google.gson.JsonNull.INSTANCE);
            put(v, "isSelf", s(principal(r), "id").equals(s(m, "salesUserId")));
            put(v, "authBrands", objs(m, "authBrands").stream().filter(x -> "1".equals(s(x, "status"))).collect(Collectors.toList()));
            for (Map.Entry<String, com.google.gson.JsonElement> e : stats(s(m, "id")).entrySet()) v.add(e.getKey(), e.getValue());
            return v;
        });
        route("POST", "client/distributor-merchant", r -> {
            JsonObject b = r.body(), me = principal(r);
            JsonObject m = o("id", nextId(), "parentDistributorId", myDist(), "salesUserId", s(me, "id"),
                    "salesUserName", s(me, "fullName"), "createTime", now(), "authBrands", new ArrayList<>());
            put(m, "distributorId", "D" + s(m, "id"));
            fillMerchant(m, b);
            for (JsonObject ab : objs(b, "authBrands")) if (!blank(s(ab, "brandId"))) addAuthBrand(m, ab); // the form's "+" row has none
            t("merchants").add(0, m);
            return s(m, "id");
        });
        route("PUT", "client/distributor-merchant/transfer", r -> {
            JsonObject b = r.body();
            List<String> ids = strs(b, "merchantIds");
            if (ids.isEmpty()) throw fail("请选择要移交的商户");
            JsonObject to = owner(need(b, "salesUserId", "接收人"));
            for (String id : ids) get("merchants", id, "商户");
            for (String id : ids) { put(byId("merchants", id), "salesUserId", s(to, "id")); put(byId("merchants", id), "salesUserName", s(to, "fullName")); }
            return null;
        });
        route("PUT", "client/distributor-merchant/{id}", r -> { fillMerchant(get("merchants", r.v("id"), "商户"), r.body()); return null; });
        route("POST", "client/distributor-merchant/auth-brand/{id}", r -> s(addAuthBrand(get("merchants", r.v("id"), "商户"), r.body()), "id"));
        route("PUT", "client/distributor-merchant/cancel-auth-brand/{authBrandId}", r -> {
            for (JsonObject m : t("merchants"))
                for (JsonObject ab : objs(m, "authBrands"))
                    if (r.v("authBrandId").equals(s(ab, "id"))) {
                        if (!"1".equals(s(ab, "status"))) throw fail("该授权已取消");
                        put(ab, "status", "0");
                        put(ab, "cancelTime", now());
                        return null;
                    }
            throw fail("授权记录不存在: " + r.v("authBrandId"));
        });

        // ---- staff ----
        route("GET", "api/staff/page-list", r -> page(sort(t("staff").stream().map(People::staffView).collect(Collectors.toList()),
                r.q("orderBy"), r.qi("orderType")), r));
        route("POST", "api/staff", r -> {
            JsonObject st = o("id", nextId(), "state", "on", "createTime", now());
            fillStaff(st, r.body());
            t("staff").add(st);
            return s(st, "id");
        });
        route("PUT", "api/staff/{id}", r -> { fillStaff(get("staff", r.v("id"), "员工"), r.body()); return null; });
        route("PATCH", "api/staff/{id}/frozen-on-off", r -> {
            JsonObject st = get("staff", r.v("id"), "员工");
            put(st, "state", "on".equals(s(st, "state")) ? "off" : "on");
            if ("off".equals(s(st, "state"))) sessions.values().removeIf(v -> v.equals(s(st, "id")));
            return null;
        });
        route("GET", "api/role/dropdown", r -> where("roles", x -> "on".equals(s(x, "state"))).stream()
                .map(x -> o("id", s(x, "id"), "roleId", s(x, "id"), "roleName", s(x, "roleName"), "fullName", s(x, "roleName"),
                        "account", null, "state", s(x, "state"))).collect(Collectors.toList()));

        // ---- roles ----
        route("GET", "api/role/page-list", r -> page(sort(t("roles").stream().map(People::roleView).collect(Collectors.toList()),
                r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "api/role/entire-menu-tree", r -> t("menus"));
        route("GET", "api/role/{id}", r -> roleView(get("roles", r.v("id"), "角色")));
        route("POST", "api/role", r -> {
            JsonObject x = o("id", nextId(), "state", "on", "createTime", now());
            fillRole(x, r.body());
            t("roles").add(x);
            return s(x, "id");
        });
        route("PUT", "api/role/{id}", r -> { fillRole(get("roles", r.v("id"), "角色"), r.body()); return null; });
        route("PATCH", "api/role/{id}/frozen-on-off", r -> {
            JsonObject x = get("roles", r.v("id"), "角色");
            put(x, "state", "on".equals(s(x, "state")) ? "off" : "on");
            return null;
        });

        // ---- coupon write-off ----
        route("POST", "client/user-coupon/write-off", r -> {
            String qr = needQ(r, "qrCodeStr", "券码");
            JsonObject c = t("coupons").stream().filter(x -> qr.equals(s(x, "qrCode")) || qr.equals(s(x, "couponNo"))).findFirst().orElse(null);
            if (c == null) throw fail("无效的券码");
            if ("1".equals(s(c, "state"))) throw fail("该券已核销");
            if (!"0".equals(s(c, "state")) || (s(c, "expirationTime") != null && s(c, "expirationTime").compareTo(now()) < 0))
                throw fail("该券已失效");
            put(c, "state", "1");
            put(c, "useTime", now());
            put(c, "distributorId", myDist());
            put(c, "merchantName", s(account(), "distributorName"));
            return o("name", s(c, "name"), "number", 1);
        });
        route("GET", "client/user-coupon/distributor/page-list", r -> page(sort(coupons(r).stream()
                .filter(c -> blank(r.q("state")) || r.q("state").equals(s(c, "state")))
                .filter(c -> has(s(c, "couponNo"), r.q("couponNo")) && has(s(c, "vinNo"), r.q("vinNo")) && has(s(c, "phone"), r.q("phone")))
                .map(c -> pick(c, "couponNo", "expirationTime", "id", "merchantName", "name", "nickName", "phone", "receivedTime",
                        "state", "type", "useTime", "vinNo")).collect(Collectors.toList()), r.q("orderBy"), r.qi("orderType")), r));
        route("GET", "client/user-coupon/drop-down/copupon", r -> {
            Map<String, JsonObject> m = new LinkedHashMap<>();
            for (JsonObject c : t("coupons")) m.putIfAbsent(s(c, "couponId"), idName(s(c, "couponId"), s(c, "name")));
            return new ArrayList<>(m.values());
        });
        route("GET", "client/user-coupon/drop-down/distributor", r ->
                t("distributors").stream().map(x -> idName(s(x, "id"), s(x, "name"))).collect(Collectors.toList()));
        route("GET", "client/user-coupon/distributor/write-off/total", r -> {
            List<JsonObject> used = coupons(r).stream().filter(c -> "1".equals(s(c, "state"))).collect(Collectors.toList());
            Map<String, Integer> byName = countBy(used, "name");
            return o("totalAmount", money(used.stream().mapToDouble(c -> d(c, "amount")).sum()),
                    "counponList", byName.entrySet().stream().map(e -> o("name", e.getKey(), "number", e.getValue())).collect(Collectors.toList()));
        });
    }

    private static List<JsonObject> coupons(Req r) {
        // The app sends the picked coupon's id (drop-down/copupon's id) under couponName.
        return where("coupons", c -> (blank(r.q("couponName")) || r.q("couponName").equals(s(c, "couponId")))
                && (blank(r.q("distributorId")) || r.q("distributorId").equals(s(c, "distributorId")))
                && (blank(r.q("useTimeBegin")) && blank(r.q("useTimeEnd")) || inTime(s(c, "useTime"), r.q("useTimeBegin"), r.q("useTimeEnd"))));
    }

    static JsonObject idName(String id, String name) {
        return o("id", id, "name", name, "initials", blank(name) ? "#" : name.substring(0, 1).toUpperCase());
    }

    /** Consumption figures of a customer or merchant, computed from its retail orders and quotes. */
    static JsonObject stats(String partyId) {
        List<JsonObject> orders = where("retailOrders", x -> partyId.equals(s(x, "merchantId"))
                && !List.of("cancel", "reject").contains(s(x, "state")));
        String recent = LocalDateTime.now().minusDays(30).format(TIME);
        double total = orders.stream().mapToDouble(x -> d(x, "receivableAmount")).sum();
        return o("consumptionNumber", orders.size(), "consumptionAmount", money(total),
                "recentConsumptionAmount", money(orders.stream().filter(x -> sv(x, "orderTime").compareTo(recent) >= 0)
                        .mapToDouble(x -> d(x, "receivableAmount")).sum()),
                "averageConsumptionAmount", orders.isEmpty() ? 0.0 : money(total / orders.size()),
                "quotationNumber", (int) t("quotes").stream().filter(q -> partyId.equals(s(q, "customerId"))).count());
    }

    private static JsonObject customerView(JsonObject c) {
        JsonObject v = pick(c, "id", "salesUserId", "salesUserName", "distributorName", "createTime", "nickName", "province",
                "city", "area", "lastActiveDate", "unionId");
        for (String k : CUSTOMER) v.add(k, c.has(k) ? c.get(k).deepCopy() : com.google.gson.JsonNull.INSTANCE);
        put(v, "driverLicense", b(c, "driverLicense"));
        for (Map.Entry<String, com.google.gson.JsonElement> e : stats(s(c, "id")).entrySet()) v.add(e.getKey(), e.getValue());
        return v;
    }

    private static Object addCustomer(Req r) {
        JsonObject b = r.body(), me = principal(r);
        JsonObject c = o("id", nextId(), "salesUserId", s(me, "id"), "salesUserName", s(me, "fullName"),
                "distributorName", s(account(), "distributorName"), "createTime", now(), "motorModels", new ArrayList<>());
        fillCustomer(c, b);
        t("customers").add(0, c);
        return s(c, "id");
    }

    private static void fillCustomer(JsonObject c, JsonObject b) {
        String name = need(b, "customerName", "客户姓名"), phone = need(b, "phone", "手机号");
        JsonObject same = find("customers", "phone", phone);
        if (same != null && same != c) throw fail("该手机号的客户已存在");
        merge(c, b, CUSTOMER);
        put(c, "customerName", name);
        put(c, "phone", phone);
        if (b.has("invoice") && b.get("invoice").isJsonObject()) {
            JsonObject inv = b.getAsJsonObject("invoice");
            if (!c.has("invoices")) c.add("invoices", new com.google.gson.JsonArray());
            c.getAsJsonArray("invoices").add(inv);
        }
    }

    private static void fillMerchant(JsonObject m, JsonObject b) {
        need(b, "merchantName", "商户名称");
        need(b, "contactNumber", "联系电话");
        merge(m, b, MERCHANT);
    }

    private static JsonObject addAuthBrand(JsonObject m, JsonObject b) {
        String bid = need(b, "brandId", "品牌");
        JsonObject brand = t("brands").stream().filter(x -> bid.equals(s(x, "id")) || bid.equals(s(x, "brandId"))).findFirst().orElse(null);
        if (brand == null) throw fail("品牌不存在: " + bid);
        JsonObject ab = pick(b, "provinceCode", "province", "cityCode", "city", "areaCode", "area", "authTimeBegin", "authTimeEnd");
        put(ab, "id", nextId());
        put(ab, "distributorId", s(m, "distributorId"));
        put(ab, "parentDistributorId", s(m, "parentDistributorId"));
        put(ab, "merchantId", s(m, "id"));
        put(ab, "brandId", bid);
        put(ab, "brandName", s(brand, "brandName"));
        put(ab, "logo", s(brand, "logo"));
        put(ab, "status", "1");
        put(ab, "authTime", now());
        put(ab, "cancelTime", null);
        if (!m.has("authBrands") || !m.get("authBrands").isJsonArray()) m.add("authBrands", new com.google.gson.JsonArray());
        m.getAsJsonArray("authBrands").add(ab);
        return ab;
    }

    private static JsonObject area(JsonObject x) {
        return o("id", s(x, "id"), "name", s(x, "name"), "pid", s(x, "pid"),
                "children", where("areas", y -> s(x, "id").equals(s(y, "pid"))).stream().map(People::area).collect(Collectors.toList()));
    }

    /** The staff member or the shop owner a customer or merchant can be handed to. */
    private static JsonObject owner(String id) {
        if (id.equals(s(account(), "id"))) return account();
        JsonObject st = get("staff", id, "员工");
        if (!"on".equals(s(st, "state"))) throw fail("该员工已被冻结");
        return st;
    }

    private static JsonObject staffView(JsonObject st) {
        JsonObject v = pick(st, "id", "account", "fullName", "roleId", "state", "createTime");
        put(v, "roleName", s(byId("roles", s(st, "roleId")), "roleName"));
        return v;
    }

    private static void fillStaff(JsonObject st, JsonObject b) {
        String acc = need(b, "account", "手机号"), role = need(b, "roleId", "角色");
        get("roles", role, "角色");
        JsonObject same = find("staff", "account", acc);
        if ((same != null && same != st) || acc.equals(s(account(), "account"))) throw fail("该手机号已是员工账号");
        put(st, "account", acc);
        put(st, "roleId", role);
        put(st, "fullName", need(b, "fullName", "员工姓名"));
    }

    private static JsonObject roleView(JsonObject x) { return pick(x, "id", "roleName", "state", "menuIds", "remark", "createTime"); }

    private static void fillRole(JsonObject x, JsonObject b) {
        String name = need(b, "roleName", "角色名称");
        JsonObject same = find("roles", "roleName", name);
        if (same != null && same != x) throw fail("角色名称已存在");
        Set<String> known = new HashSet<>();
        collectMenuIds(t("menus"), known);
        List<String> ids = Arrays.stream(sv(b, "menuIds").split(",")).map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList());
        for (String id : ids) if (!known.contains(id)) throw fail("菜单不存在: " + id);
        put(x, "roleName", name);
        put(x, "remark", s(b, "remark"));
        put(x, "menuIds", String.join(",", ids));
    }

    private static void collectMenuIds(List<JsonObject> menus, Set<String> out) {
        for (JsonObject m : menus) { out.add(s(m, "id")); collectMenuIds(objs(m, "subMenu"), out); }
    }
}
