// Stand-in replacing the merchant API server, which can't be had here.
// Sign-in and the account, VIP, addresses, devices, members, and the common calls
// (app version, properties, banners, uploads, OCR).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class Account extends Base {
    private Account() {}

    static void routes() {
        // ---- sign-in ----
        route("POST", "api/account/send-code", r -> {
            String phone = needQ(r, "phone", "手机号");
            String code = code6();
            codes.put(phone, code);
            // No SMS goes out. The code is only printed and kept in codes, where api/account/phone
            // checks it and removes it after a successful sign-in.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        route("POST", "api/account/phone", r -> {
            JsonObject b = r.body();
            String phone = need(b, "phone", "手机号"), code = need(b, "code", "验证码");
            if (!code.equals(codes.get(phone))) throw fail("验证码错误或已失效");
            JsonObject who = phone.equals(s(account(), "account")) ? account() : find("staff", "account", phone);
            if (who == null) throw fail("该手机号未注册");
            if (who == account() && b(who, "cancelled")) throw fail("该账号已注销");
            if (who != account() && !"on".equals(s(who, "state"))) throw fail("该账号已被冻结");
            codes.remove(phone);
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, s(who, "id"));
            return merchantInfo(who, token);
        });
        route("GET", "api/userInfo", r -> {
            String id = r.token() == null ? null : sessions.get(r.token());
            if (id == null) throw new Fail("401", "未登录或登录已失效");
            return merchantInfo(principal(r), r.token());
        });
        route("PATCH", "api/cancellation", r -> {
            JsonObject who = principal(r);
            if (who == account()) put(who, "cancelled", true);
            else t("staff").remove(who);
            sessions.values().removeIf(v -> v.equals(s(who, "id")));
            return null;
        });

        // ---- distributor (the signed-in shop) ----
        route("GET", "client/personal/distributor/info", r -> {
            JsonObject acc = account();
            return o("avatar", s(acc, "avatar"), "contacts", s(acc, "contacts"), "contactNumber", s(acc, "contactNumber"),
                    "fullName", s(principal(r), "fullName"), "distributorType", s(acc, "distributorType"),
                    "vip", acc.get("vip"));
        });
        route("GET", "client/personal/distributor/distributor-type", r -> a(account(), "distributorTypes"));
        route("PATCH", "client/personal/distributor/distributor-type/{t}", r -> {
            if (!strs(account(), "distributorTypes").contains(r.v("t"))) throw fail("不支持切换到该身份: " + r.v("t"));
            put(account(), "distributorType", r.v("t"));
            return merchantInfo(principal(r), r.token());
        });
        route("PATCH", "client/personal/distributor/avatar", r -> {
            put(account(), "avatar", needQ(r, "avatar", "头像"));
            return null;
        });

        // ---- VIP ----
        route("GET", "client/personal/vip/price/list", r ->
                t("vipPrices").stream().map(p -> pick(p, "id", "name", "showName", "price")).collect(Collectors.toList()));
        route("POST", "client/personal/vip/prepay/{priceId}", r -> {
            JsonObject price = get("vipPrices", r.v("priceId"), "会员价格");
            Integer payType = r.qi("payType");
            if (payType == null || (payType != 1 && payType != 2)) throw fail("不支持的支付方式");
            String id = nextId(), nonce = Long.toHexString(RANDOM.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
            t("vipOrders").add(o("id", id, "priceId", s(price, "id"), "payType", payType, "amount", d(price, "price"),
                    "state", "unpaid", "createTime", now()));
            // No payment provider is contacted: partnerId is empty, and sign is only a Java
            // hashCode, in hex, of the id, nonce and timestamp rather than a signature with a
            // merchant key. The order stays unpaid until pay marks it paid.
            return o("orderId", id, "prepayId", "prepay_" + id, "partnerId", "", "packageValue", "Sign=Pay",
                    "nonceStr", nonce, "timeStamp", ts, "sign", Integer.toHexString((id + nonce + ts).hashCode()),
                    "body", payType == 2 ? "out_trade_no=" + id + "&total_amount=" + d(price, "price") + "&subject=" + s(price, "name") : null);
        });

        // ---- common ----
        route("GET", "client/app-version/{type}", r -> {
            JsonObject v = conf.getAsJsonObject("appVersions").getAsJsonObject(r.v("type"));
            if (v == null) throw fail("没有该渠道的版本: " + r.v("type"));
            return v;
        });
        route("GET", "client/base-property/{key}", r -> {
            String v = s(conf.getAsJsonObject("properties"), r.v("key"));
            if (v == null) throw fail("配置项不存在: " + r.v("key"));
            return o("propertyKey", r.v("key"), "propertyValue", v);
        });
        route("GET", "client/banner/list", r -> {
            String loc = needQ(r, "locationPage", "位置");
            return where("banners", x -> loc.equals(s(x, "locationPage"))).stream()
                    .map(x -> pick(x, "url", "linkData", "linkDataDesc", "form")).collect(Collectors.toList());
        });
        route("POST", "api/storage/upload", r -> {
            Object[] f = needFile(r);
            String id = nextId() + ext((String) f[1]);
            files.put(id, new Object[]{f[3], f[2]});
            return o("id", id, "url", MerchantBackend.fileUrl(r, id));
        });
        // OCR stand-ins: they read no image; a picture given as plain text, one "field: value" a line, is read as written.
        ocr("api/ocr/car_invoice/stream", "invoiceNumber", "purchaserName", "invoiceAmount", "preTaxAmount", "invoiceDate", "vinCode", "engineNumber");
        ocr("api/orc/id_card_face/stream", "name", "sex", "ethnicity", "birthDate", "idNumber", "address");
        ocr("api/orc/id_card_back/stream", "issueAuthority", "validPeriod");
        ocr("api/ocr/driver_license/stream", "id", "licenseNumber", "name", "sex", "nationality", "address", "birthDate",
                "initialIssueDate", "approvedType", "issueAuthority", "validFromDate", "validPeriod");
        ocr("api/orc/business_license/stream", "creditCode", "companyName", "companyType", "businessAddress", "legalPerson",
                "businessScope", "registeredCapital", "registrationDate", "validPeriod", "validFromDate", "validToDate", "companyForm");
        ocr("api/orc/bank_account_license/stream", "bankAccount", "legalRepresentative", "depositaryBank", "approvalNumber",
                "customerName", "permitNumber", "title");
        ocr("api/orc/vehicle_certification/stream", "vehicleBrand", "vinCode", "engineNumber", "vehicleColor");

        // ---- addresses ----
        route("GET", "client/personal/address/page-list", r -> page(t("addresses"), r));
        route("GET", "client/personal/address/default", r ->
                t("addresses").stream().filter(x -> b(x, "isDefault")).findFirst().orElse(null));
        route("GET", "client/personal/address/{id}", r -> get("addresses", r.v("id"), "地址"));
        route("POST", "client/personal/address", r -> {
            JsonObject x = o("id", nextId());
            fillAddress(x, r.body());
            t("addresses").add(x);
            if (b(x, "isDefault") || t("addresses").size() == 1) makeDefault(x);
            return s(x, "id");
        });
        route("PUT", "client/personal/address/{id}", r -> {
            JsonObject x = get("addresses", r.v("id"), "地址");
            boolean was = b(x, "isDefault");
            fillAddress(x, r.body());
            if (b(x, "isDefault")) makeDefault(x);
            else if (was) { put(x, "isDefault", false); if (!t("addresses").isEmpty()) makeDefault(t("addresses").get(0)); }
            return null;
        });
        route("DELETE", "client/personal/address/{id}", r -> {
            JsonObject x = get("addresses", r.v("id"), "地址");
            t("addresses").remove(x);
            if (b(x, "isDefault") && !t("addresses").isEmpty()) makeDefault(t("addresses").get(0));
            return null;
        });

        // ---- devices ----
        route("GET", "client/personal/equipment/page-list", r -> page(t("equipment").stream()
                .map(e -> pick(e, "id", "status", "equipmentCode", "equipmentName", "address")).collect(Collectors.toList()), r));
        route("GET", "client/personal/equipment/{code}", r -> pick(device(r), "id", "status", "equipmentCode",
                "equipmentName", "address", "contacts", "contactNumber", "logData"));
        route("POST", "client/personal/equipment/add", r -> {
            JsonObject b = r.body();
            String code = need(b, "equipmentCode", "设备编号");
            if (find("equipment", "equipmentCode", code) != null) throw fail("该设备已绑定");
            JsonObject acc = account();
            JsonObject e = o("id", nextId(), "status", "offline", "equipmentCode", code,
                    "equipmentName", blank(s(b, "equipmentName")) ? code : s(b, "equipmentName"),
                    "address", s(acc, "address"), "contacts", s(acc, "contacts"), "contactNumber", s(acc, "contactNumber"),
                    "logData", new ArrayList<>(), "volume", 50, "banners", new ArrayList<>());
            t("equipment").add(e);
            return s(e, "id");
        });
        route("GET", "client/personal/equipment/{code}/getVolume", r -> i(device(r), "volume"));
        route("POST", "client/personal/equipment/{code}/adjustVolume", r -> {
            JsonObject e = device(r), b = r.body();
            if (!b.has("volume")) throw fail("音量不能为空");
            int v = i(b, "volume");
            if (v < 0 || v > 100) throw fail("音量应在0到100之间");
            put(e, "volume", v);
            return null;
        });
        route("GET", "client/personal/equipment/{code}/banner", r -> a(device(r), "banners"));
        route("POST", "client/personal/equipment/{code}/banner", r -> {
            JsonObject e = device(r), b = r.body();
            JsonObject ad = o("id", nextId(), "url", need(b, "url", "广告图片"), "startTime", need(b, "startTime", "开始时间"),
                    "endTime", need(b, "endTime", "结束时间"), "form", blank(s(b, "form")) ? "p" : s(b, "form"));
            if (s(ad, "endTime").compareTo(s(ad, "startTime")) < 0) throw fail("结束时间不能早于开始时间");
            if (!e.has("banners") || !e.get("banners").isJsonArray()) e.add("banners", new com.google.gson.JsonArray());
            e.getAsJsonArray("banners").add(ad);
            return null;
        });

        // ---- members ----
        route("GET", "client/vip/page-list", r -> page(where("members", m -> has(s(m, "nickName"), r.q("name"))), r));
        route("PUT", "client/vip/{id}", r -> {
            JsonObject m = get("members", r.v("id"), "会员");
            merge(m, r.body(), "remark", "memberDescribe");
            return null;
        });
        route("GET", "client/vip/totalVipNum", r -> (int) t("members").stream().filter(m -> b(m, "isVip")).count());
    }

    /** Sign-in answer; a staff member gets only the menus of their role. */
    static JsonObject merchantInfo(JsonObject who, String token) {
        JsonObject acc = account();
        Set<String> allowed = null;
        if (who != acc) {
            JsonObject role = byId("roles", s(who, "roleId"));
            allowed = role == null || !"on".equals(s(role, "state")) ? new HashSet<>()
                    : new HashSet<>(Arrays.asList(sv(role, "menuIds").split(",")));
        }
        return o("id", s(who, "id"), "token", token, "distributorType", s(acc, "distributorType"),
                "currentDistributorId", s(acc, "distributorId"), "distributorName", s(acc, "distributorName"),
                "account", s(who, "account"), "isVip", b(acc, "isVip"), "userMenus", userMenus(t("menus"), allowed));
    }

    private static List<JsonObject> userMenus(List<JsonObject> menus, Set<String> allowed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : menus) {
            List<JsonObject> sub = userMenus(objs(m, "subMenu"), allowed);
            if (allowed == null || allowed.contains(s(m, "id")) || !sub.isEmpty())
                out.add(o("menuCode", s(m, "menuCode"), "title", s(m, "title"), "menuType", s(m, "menuType"),
                        "icon", s(m, "icon"), "subMenu", sub));
        }
        return out;
    }

    /** Pays a VIP order: the account becomes VIP for the bought number of days (added to an active period). */
    static void pay(String orderId) {
        JsonObject ord = byId("vipOrders", orderId);
        if (ord == null) throw new IllegalArgumentException("no VIP order " + orderId);
        if ("paid".equals(s(ord, "state"))) return;
        put(ord, "state", "paid");
        put(ord, "payTime", now());
        JsonObject price = byId("vipPrices", s(ord, "priceId"));
        JsonObject acc = account(), vip = acc.has("vip") && acc.get("vip").isJsonObject() ? acc.getAsJsonObject("vip") : new JsonObject();
        LocalDateTime today = LocalDateTime.now(), base = today;
        boolean active = b(vip, "isVip") && s(vip, "endTime") != null && s(vip, "endTime").compareTo(now()) > 0;
        if (active) base = LocalDateTime.parse(s(vip, "endTime"), TIME);
        put(vip, "vipNo", blank(s(vip, "vipNo")) ? "VIP" + nextId() : s(vip, "vipNo"));
        put(vip, "isVip", true);
        put(vip, "isAvailable", true);
        put(vip, "state", 1);
        put(vip, "startTime", active ? s(vip, "startTime") : today.format(TIME));
        put(vip, "endTime", base.plusDays(price == null ? 30 : i(price, "days")).format(TIME));
        acc.add("vip", vip);
        put(acc, "isVip", true);
    }

    private static void ocr(String path, String... fields) {
        route("POST", path, r -> {
            String text = new String((byte[]) needFile(r)[3], java.nio.charset.StandardCharsets.UTF_8);
            JsonObject out = new JsonObject();
            for (String f : fields) out.addProperty(f, "");
            for (String line : text.split("\n")) {
                String[] kv = line.split(":", 2);
                if (kv.length == 2 && out.has(kv[0].trim())) out.addProperty(kv[0].trim(), kv[1].trim());
            }
            return out;
        });
    }

    static Object[] needFile(Req r) {
        Object[] f = r.file();
        if (f == null || ((byte[]) f[3]).length == 0) throw fail("请选择要上传的文件");
        return f;
    }

    private static String ext(String filename) {
        if (filename == null || !filename.contains(".")) return "";
        String e = filename.substring(filename.lastIndexOf('.')).toLowerCase();
        return e.matches("\\.[a-z0-9]{1,5}") ? e : "";
    }

    private static void fillAddress(JsonObject x, JsonObject b) {
        put(x, "province", need(b, "province", "省份"));
        put(x, "city", s(b, "city"));
        put(x, "region", s(b, "region"));
        put(x, "address", need(b, "address", "详细地址"));
        put(x, "phone", need(b, "phone", "联系电话"));
        put(x, "receiver", need(b, "receiver", "收货人"));
        put(x, "isDefault", b(b, "isDefault"));
    }

    private static void makeDefault(JsonObject x) {
        for (JsonObject y : t("addresses")) put(y, "isDefault", y == x);
    }

    private static JsonObject device(Req r) {
        JsonObject e = find("equipment", "equipmentCode", r.v("code"));
        if (e == null) throw fail("设备不存在: " + r.v("code"));
        return e;
    }
}
