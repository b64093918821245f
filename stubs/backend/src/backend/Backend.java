// Stand-in for the app's own server (App.php?do=…, addUserAvatar.php), which can't be had: a small in-memory HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's own server, which can't be had: a small in-memory server on the JDK's HttpServer. It also
 * stands in for the SMS gateway (codes are printed to the log and kept in {@code state.sms}), the payment gateway
 * ({@code /pay} answers unpaid; only tests mark paid, through {@link #markOrderPaid} / {@link #markTopupPaid}) and
 * the map's address search ({@code /search?q=}, Nominatim's reply shape). Images are solid-colour PNGs it makes
 * itself ({@code /img/<name>}), or the bytes uploaded to it. State is seeded from stubs/backend/seed.json (or the
 * file named by -Dbackend.seed) with day offsets such as "+3" taken from today; every reply is computed from it.
 *
 * Serves App.php?do= GetMainPage, Login, LoginOtp, CheckValidationCode, GetActivationCode, GetUserData,
 * SetUserData, GetPost, GetUserOrders, GetOrderPaymentLink, get_order_details, GetPaymentDetails,
 * get_wallet_settings, recharge_wallet, GetWalletBalance, get_seller_transactions, get_residence_info,
 * get_all_comments, send_comment, get_category_products, SearchProduct, IsCouponValid, ProductCheckout,
 * get_host_dashboard, GetHostOrders, get_host_inquiries, submit_inquiry_status, get_host_user_residences,
 * add_new_residence, get_residence_host_info, add_update_residence, upload_image, get_host_about,
 * get_host_residences, get_host_comments; and addUserAvatar.php.
 *
 * For tests (one server for the whole test JVM):
 *   Backend b = Backend.start(0);  // 0 = a free port; b.baseUrl() is "http://127.0.0.1:<port>/"
 *   b.reset();                     // reseed before each test
 *   b.state.users / residences (with their days) / orders / inquiries / comments / uploads / topups / sms ...
 *   b.user(id), b.userByPhone(phone), b.residence(id), b.order(id), b.lastCode(phone)
 *   b.markOrderPaid(id), b.markTopupPaid(id), b.stop()
 *   b.broken = "<action>"        // that App.php action fails as a broken server does: HTTP 500, only a message
 * Alone: java -cp target/test-classes:<gson jar> backend.Backend [port]   (default 8080)
 */
public final class Backend {

    public static final class User {
        public int id;
        public String phone = "", username = "", password = "", role = "guest", avatar = "", bio = "", code = "";
        public long wallet, codeTime;
        public boolean verified;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    public static final class Image { public int id; public String url; }

    public static final class Day {
        public String id = "", dayNum, status = "available";
        public int price, adult_number = 1, child_number;
        public boolean is_instant = true;
    }

    public static final class Residence {
        public int id, host, views;
        public String status = "publish", title = "", excerpt = "", desc = "", province = "", category = "", location = "",
                address = "", lat = "", lng = "", price = "0", sale_price = "", discount_type = "percent", discount_rate = "",
                cancel = "off", size = "", bed = "", capacity = "", adult = "", child = "", bath = "", enter_hour = "14:00",
                exit_hour = "12:00", featured_photo = "";
        public boolean is_instant, featured;
        public List<String> amenities = new ArrayList<>(), rules = new ArrayList<>();
        public List<Image> gallery = new ArrayList<>();
        public List<Day> days = new ArrayList<>();
    }

    public static final class Comment {
        public int id, resid, user, parent;
        public String title = "", message = "", date;
        public double location, sleep, cleanness, services, rooms;
    }

    public static final class Order {
        public int id, user, resid, count = 1, inquiry;
        public String from, to, created, paid = "", payment = "", coupon = "", status = "pending";
        public long total, discount;
    }

    public static final class Inquiry {
        public int id, user, resid, count = 1, status, order;
        public String from, to, created;
        public long price;
    }

    public static final class Coupon { public String code, type, amount, resid = "", expires = ""; public int limit, used; }
    public static final class Topup { public int id, user; public long amount; public boolean paid; }
    public static final class Upload { public int id, user; public String resid, name, url; public byte[] bytes; }
    public static final class Sms { public String phone, code; }
    public static final class Transaction { public int host; public String desc, status, date, pic; public long price; }
    public static final class Term { public String id, name, icon; }
    public static final class Place { public String name, lat, lon; }
    public static final class Field { public String id, title, type = "text"; public int limit; }
    public static final class Group { public String title, icon; public List<Field> items = new ArrayList<>(); }

    public static final class Row {
        public String name = "", type = "product", slug = "", sort = "date", image, image2;
        public Map<String, String> link1, link2;
        public int count = 10;
    }

    public static final class State {
        public int version;
        public String update_link = "";
        public List<String> banners = new ArrayList<>();
        public List<Row> home = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public Map<String, List<Group>> profile_fields = new HashMap<>();
        public List<Term> amenities = new ArrayList<>(), suitability = new ArrayList<>();
        public List<Residence> residences = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Inquiry> inquiries = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public Map<String, String> wallet_settings = new HashMap<>();
        public Map<String, Map<String, String>> payment_types = new LinkedHashMap<>();
        public List<Transaction> transactions = new ArrayList<>();
        public Map<String, String> pages = new HashMap<>();
        public List<Place> places = new ArrayList<>();
        public List<Topup> topups = new ArrayList<>();
        public List<Upload> uploads = new ArrayList<>();
        public List<Sms> sms = new ArrayList<>();
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> LABELS = Map.of(
            "pending", "در انتظار پرداخت", "completed", "پرداخت شده", "cancelled", "لغو شده");
    private static final long CODE_MILLIS = 5 * 60 * 1000;

    public volatile State state;
    /** Tests only: the App.php action that answers HTTP 500 with only a message (no status, no data); reset clears it. */
    public volatile String broken = "";
    private final HttpServer server;
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Random random = new Random();
    private int nextId;

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving " + b.baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Reloads the seed; dates given as "+N"/"-N" become today plus N days. */
    public synchronized void reset() {
        broken = "";
        String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try {
            state = GSON.fromJson(new String(Files.readAllBytes(Paths.get(path)), UTF_8), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int max = 0;
        for (User u : state.users) max = Math.max(max, u.id);
        for (Residence r : state.residences) {
            max = Math.max(max, r.id);
            for (Image i : r.gallery) max = Math.max(max, i.id);
        }
        for (Comment c : state.comments) { max = Math.max(max, c.id); c.date = day(c.date); }
        for (Order o : state.orders) max = Math.max(max, o.id);
        for (Inquiry i : state.inquiries) max = Math.max(max, i.id);
        nextId = max + 1;
        for (Residence r : state.residences)
            for (Day d : r.days) {
                d.id = "" + next();
                d.dayNum = day(d.dayNum);
                if (d.price == 0) d.price = (int) money(r.price);
            }
        for (Order o : state.orders) {
            o.from = day(o.from); o.to = day(o.to); o.created = day(o.created); o.paid = day(o.paid);
            if (o.total == 0) o.total = quote(residence(o.resid), LocalDate.parse(o.from), LocalDate.parse(o.to));
        }
        for (Inquiry i : state.inquiries) {
            i.from = day(i.from); i.to = day(i.to); i.created = day(i.created);
            if (i.price == 0) i.price = quote(residence(i.resid), LocalDate.parse(i.from), LocalDate.parse(i.to));
        }
        for (Coupon c : state.coupons) c.expires = day(c.expires);
        for (Transaction t : state.transactions) t.date = day(t.date);
    }

    // ---- read access and the payment gateway's test-only side ----

    public User user(int id) { return state.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    public User userByPhone(String phone) {
        return state.users.stream().filter(u -> u.phone.equals(ascii(phone))).findFirst().orElse(null);
    }

    public Residence residence(int id) { return state.residences.stream().filter(r -> r.id == id).findFirst().orElse(null); }

    public Order order(int id) { return state.orders.stream().filter(o -> o.id == id).findFirst().orElse(null); }

    /** The last one-time code the SMS stand-in sent to this phone, or null. */
    public String lastCode(String phone) {
        for (int i = state.sms.size() - 1; i >= 0; i--) if (state.sms.get(i).phone.equals(phone)) return state.sms.get(i).code;
        return null;
    }

    /** Tests only: the gateway confirms an order's payment. An inquiry's order moves its inquiry to 3 (booked). */
    public synchronized void markOrderPaid(int id) {
        Order o = order(id);
        o.status = "completed";
        o.paid = LocalDate.now().toString();
        for (Inquiry i : state.inquiries) if (i.id == o.inquiry) i.status = 3;
    }

    /** Tests only: the gateway confirms a wallet top-up, which credits the wallet. */
    public synchronized void markTopupPaid(int id) {
        for (Topup t : state.topups)
            if (t.id == id && !t.paid) { t.paid = true; user(t.user).wallet += t.amount; }
    }

    // ---- HTTP ----

    private static final class Out {
        final int code; final String type; final byte[] data;
        Out(int code, String type, byte[] data) { this.code = code; this.type = type; this.data = data; }
    }

    private static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Req(String path) { this.path = path; }
        String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
    }

    private void serve(HttpExchange ex) throws IOException {
        Out out;
        try {
            Req q = new Req(ex.getRequestURI().getPath());
            form(ex.getRequestURI().getRawQuery(), q.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type, q);
            else form(new String(body, UTF_8), q.params);
            synchronized (this) { out = route(q); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = json(fail("خطای سرور"));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.data.length == 0 ? -1 : out.data.length);
        ex.getResponseBody().write(out.data);
        ex.close();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Req q) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Pattern name = Pattern.compile(" name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (!n.find()) continue;
            if (f.find()) {
                q.files.put(n.group(1), content.getBytes(ISO_8859_1));
                q.fileNames.put(n.group(1), f.group(1));
            } else q.params.put(n.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private Out route(Req q) {
        if (q.path.endsWith("/App.php")) return q.p("do").equals(broken)
                ? new Out(500, "application/json; charset=utf-8", GSON.toJson(m("message", "خطای سرور")).getBytes(UTF_8))
                : json(action(q.p("do"), q));
        if (q.path.endsWith("/addUserAvatar.php")) return json(avatar(q));
        if (q.path.endsWith("/search")) return json(places(q.p("q")));
        if (q.path.startsWith("/img/")) return image(q.path.substring(5));
        if (q.path.equals("/pay")) return gateway(q);
        return html(404, "<p>یافت نشد</p>");
    }

    private static Out json(Object o) {
        return o instanceof Out ? (Out) o : new Out(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
    }

    private static Out html(int code, String html) { return new Out(code, "text/html; charset=utf-8", html.getBytes(UTF_8)); }

    private Object action(String act, Req q) {
        State s = state;
        switch (act) {
            case "GetMainPage": return mainPage(q.p("userId"));
            case "Login": {
                String name = ascii(q.p("username"));
                for (User u : s.users)
                    if ((u.phone.equals(name) || u.username.equalsIgnoreCase(name)) && !u.password.isEmpty() && u.password.equals(q.p("password")))
                        return userReply(u, "خوش آمدید " + name(u));
                return fail("نام کاربری یا کلمه عبور اشتباه است");
            }
            case "LoginOtp": {
                String phone = ascii(q.p("username"));
                if (!phone.matches("09\\d{9}")) return fail("شماره موبایل معتبر نیست");
                User u = userByPhone(phone);
                boolean created = u == null;
                if (created) {
                    u = new User();
                    u.id = next(); u.phone = phone; u.username = phone;
                    s.users.add(u);
                }
                sendCode(u);
                Map<String, Object> r = userReply(u, "کد تایید به شماره " + phone + " ارسال شد");
                if (created) r.put("exist", false); // the app reads only the key's presence, as "new user"
                return r;
            }
            case "CheckValidationCode": {
                User u = user(q.p("user_id"));
                if (u == null || u.code.isEmpty() || !u.code.equals(ascii(q.p("code")))
                        || Instant.now().toEpochMilli() - u.codeTime > CODE_MILLIS) return fail("کد وارد شده صحیح نیست");
                u.code = "";
                u.verified = true;
                return m("status", true, "message", "خوش آمدید", "role", u.role);
            }
            case "GetActivationCode": { // the app sends the stored phone under user_id
                User u = userByPhone(q.p("user_id"));
                if (u == null) u = user(q.p("user_id"));
                if (u == null) return fail("کاربر یافت نشد");
                sendCode(u);
                return m("status", true, "message", "کد فعالسازی ارسال شد");
            }
            case "GetUserData": return userData(user(q.p("userId")), "true".equals(q.p("is_host")));
            case "SetUserData": return setUserData(user(q.p("userId")), q.p("json"));
            case "GetPost": {
                String page = s.pages.get(q.p("postId"));
                return page == null ? html(404, "<p>صفحه یافت نشد.</p>") : html(200, page);
            }
            case "GetUserOrders": {
                User u = user(q.p("userId"));
                List<Object> l = new ArrayList<>();
                for (Order o : newestOrders()) if (u != null && o.user == u.id) l.add(orderItem(o));
                return m("status", u != null, "data", l);
            }
            case "GetOrderPaymentLink": {
                Order o = order(q.p("orderId"));
                if (o == null) return fail("سفارش یافت نشد");
                if (!o.status.equals("pending")) return fail("این سفارش در انتظار پرداخت نیست");
                return m("status", true, "link", baseUrl() + "pay?order=" + o.id);
            }
            case "get_order_details": {
                Order o = order(q.p("order_id"));
                if (o == null) return fail("سفارش یافت نشد");
                long nights = ChronoUnit.DAYS.between(LocalDate.parse(o.from), LocalDate.parse(o.to));
                return m("status", true, "products", List.of(card(residence(o.resid), "" + nights, "" + o.total)), "attrs", List.of(
                        attr("check_in", "تاریخ ورود", o.from), attr("check_out", "تاریخ خروج", o.to),
                        attr("nights", "تعداد شب", "" + nights), attr("count", "تعداد نفرات", "" + o.count),
                        attr("payment", "روش پرداخت", o.payment.isEmpty() ? "-" : o.payment), attr("discount", "تخفیف", "" + o.discount)));
            }
            case "GetPaymentDetails": {
                User u = user(q.p("user_id"));
                return m("types", s.payment_types, "wallet_balance", "" + (u == null ? 0 : u.wallet), "wallet_settings", s.wallet_settings);
            }
            case "get_wallet_settings": {
                User u = user(q.p("user_id"));
                if (u == null) return fail("کاربر یافت نشد");
                return m("status", true, "balance", "" + u.wallet, "min_topup_amount", s.wallet_settings.get("min_topup_amount"),
                        "max_topup_amount", s.wallet_settings.get("max_topup_amount"));
            }
            case "GetWalletBalance": {
                User u = user(q.p("user_id"));
                return u == null ? fail("کاربر یافت نشد") : m("status", true, "balance", u.wallet);
            }
            case "recharge_wallet": {
                User u = user(q.p("user_id"));
                // The amount is read as a plain number; text such as "75،000" counts as none.
                long amount = ascii(q.p("amount")).matches("\\d+") ? money(q.p("amount")) : 0,
                        min = money(s.wallet_settings.get("min_topup_amount")), max = money(s.wallet_settings.get("max_topup_amount"));
                if (u == null) return fail("کاربر یافت نشد");
                if (amount <= 0 || amount < min || (max > 0 && amount > max))
                    return fail("مبلغ شارژ باید بین " + toman(min) + " و " + toman(max) + " باشد");
                Topup t = new Topup();
                t.id = next(); t.user = u.id; t.amount = amount;
                s.topups.add(t);
                return m("status", true, "message", "انتقال به درگاه پرداخت", "link", baseUrl() + "pay?topup=" + t.id);
            }
            case "get_seller_transactions": {
                User u = user(q.p("user_id"));
                if (u == null) return fail("کاربر یافت نشد");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Transaction t : s.transactions)
                    if (t.host == u.id) l.add(m("desc", t.desc, "status", t.status, "priceStr", toman(t.price), "date", t.date, "pic", t.pic));
                for (Order o : s.orders) {
                    Residence r = residence(o.resid);
                    if (r.host == u.id && o.status.equals("completed"))
                        l.add(m("desc", "رزرو #" + o.id + " - " + r.title, "status", LABELS.get(o.status), "priceStr", toman(o.total), "date", o.paid));
                }
                l.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("date")).reversed());
                return m("status", true, "data", l);
            }
            case "get_residence_info": return residenceInfo(residence(q.p("Idp")));
            case "get_all_comments": return thread(List.of(num(q.p("post_id"))), user(q.p("user_id")), 0);
            case "send_comment": {
                User u = user(q.p("userId"));
                Residence r = residence(q.p("Idp"));
                if (u == null || r == null) return fail("برای ثبت دیدگاه وارد حساب کاربری شوید");
                if (q.p("message").isEmpty()) return fail("متن دیدگاه را بنویسید");
                Comment c = new Comment();
                c.id = next(); c.resid = r.id; c.user = u.id; c.title = q.p("title"); c.message = q.p("message");
                c.parent = Math.max(0, num(q.p("parent"))); // a reply names its comment
                c.date = LocalDate.now().toString();
                c.location = rate(q.p("location")); c.sleep = rate(q.p("sleep")); c.cleanness = rate(q.p("cleanness"));
                c.services = rate(q.p("services")); c.rooms = rate(q.p("rooms"));
                s.comments.add(c);
                return m("status", true, "message", "دیدگاه شما ثبت شد");
            }
            case "get_category_products": {
                long[] price = priceFilter(q.p("filter"));
                String cat = q.params.containsKey("cat_id") ? q.p("cat_id") : q.p("catId");
                List<Residence> found = find(cat, "", price, "true".equals(q.p("available")), q.p("sort"));
                found.removeIf(r -> !freeIn(r, q.p("filter")));
                return page(cards(found), q.p("page"), q.p("count"));
            }
            case "SearchProduct":
                return page(cards(find("", q.p("token"), priceFilter(q.p("filter")), false, "date")), q.p("page"), q.p("ppp"));
            case "IsCouponValid": {
                Coupon c = coupon(q.p("code"));
                String why = couponProblem(c, q.p("id")); // the app sends the residence id under "id"
                return why != null ? m("is_valid", false, "reason", why) : m("is_valid", true, "type", c.type, "amount", c.amount);
            }
            case "ProductCheckout": return checkout(q);
            case "get_host_dashboard": return dashboard(user(q.p("user_id")), num(q.p("resid_id")));
            case "GetHostOrders": {
                User u = user(q.p("user_id"));
                List<Object> l = new ArrayList<>();
                for (Order o : newestOrders())
                    if (u != null && residence(o.resid).host == u.id && (q.p("type").isEmpty() || q.p("type").equals(o.status))) l.add(orderItem(o));
                return l;
            }
            case "get_host_inquiries": {
                User u = user(q.p("user_id"));
                List<Object> l = new ArrayList<>();
                for (int k = s.inquiries.size() - 1; k >= 0; k--) {
                    Inquiry i = s.inquiries.get(k);
                    Residence r = residence(i.resid);
                    if (u != null && r.host == u.id)
                        l.add(m("id", "" + i.id, "username", name(user(i.user)), "name", r.title, "price", "" + i.price,
                                "date", i.created, "status", i.status, "check_in", i.from, "check_out", i.to));
                }
                return m("status", u != null, "data", l);
            }
            case "submit_inquiry_status": return answer(user(q.p("user_id")), q.p("resident_id"), num(q.p("status")));
            case "get_host_user_residences": {
                User u = user(q.p("user_id"));
                return m("status", u != null, "data", u == null ? List.of() : cards(hostResidences(u.id, true)));
            }
            case "add_new_residence": {
                User u = user(q.p("user_id"));
                if (u == null) return fail("کاربر یافت نشد");
                return m("status", true, "data", hostInfo(newDraft(u)));
            }
            case "get_residence_host_info": { // the residence id comes under red_id
                User u = user(q.p("user_id"));
                Residence r = residence(q.p("red_id"));
                if (u == null || r == null || r.host != u.id) return fail("اقامتگاه یافت نشد");
                return m("status", true, "data", hostInfo(r));
            }
            case "add_update_residence": return save(q);
            case "upload_image": {
                User u = user(q.p("user_id"));
                byte[] f = q.files.get("image");
                if (u == null || f == null) return fail("تصویر دریافت نشد");
                Upload up = upload(u, q.p("resid_id"), q.fileNames.get("image"), f);
                Map<String, Object> out = m("status", true, "message", "تصویر بارگذاری شد", "url", url(up.url));
                Residence r = residence(q.p("resid_id"));
                if (r != null && r.host == u.id) out.put("id", addImage(r, up.url).id);
                return out;
            }
            // The three host-profile actions get a residence id (under user_id / id) and answer for its host.
            case "get_host_about": {
                User h = hostOf(q.p("user_id"));
                return h == null ? fail("میزبان یافت نشد") : m("status", true, "data", m("bio", h.bio, "name", name(h), "avatar", url(h.avatar)));
            }
            case "get_host_residences": {
                User h = hostOf(q.p("id"));
                return h == null ? fail("میزبان یافت نشد") : m("status", true, "data", cards(hostResidences(h.id, false)));
            }
            case "get_host_comments": {
                User h = hostOf(q.p("user_id"));
                if (h == null) return fail("میزبان یافت نشد");
                return m("status", true, "data", thread(hostResidences(h.id, true).stream().map(r -> r.id).collect(Collectors.toList()), null, 0));
            }
            default: return new Out(404, "application/json; charset=utf-8", GSON.toJson(fail("unknown action " + act)).getBytes(UTF_8));
        }
    }

    // ---- guest side ----

    private Object mainPage(String userId) {
        Map<String, Object> r = m();
        if (num(userId) > 0) {
            User u = user(userId);
            r.put("user", u == null ? m("exists", false) : m("exists", true, "wallet_ballance", "" + u.wallet));
        }
        r.put("options", m("version", state.version, "update_link", url(state.update_link)));
        r.put("banners", state.banners.stream().map(this::url).collect(Collectors.toList()));
        List<Object> rows = new ArrayList<>();
        for (Row row : state.home) {
            boolean promo = row.type.equals("banner") || row.type.equals("grid");
            rows.add(m("order", rows.size(), "name", row.name, "type", row.type, "slug", row.slug, "sort", row.sort,
                    "data", promo ? List.of() : page(cards(find(row.slug, "", new long[2], false, row.sort)), "1", "" + row.count),
                    "image", row.image == null ? null : url(row.image), "image2", row.image2 == null ? null : url(row.image2),
                    "link1", row.link1 == null ? null : GSON.toJson(row.link1), "link2", row.link2 == null ? null : GSON.toJson(row.link2)));
        }
        r.put("products", rows);
        return r;
    }

    private Map<String, Object> userReply(User u, String message) {
        return m("status", true, "message", message, "phone", u.phone, "username", u.username, "user_id", "" + u.id, "avatar", url(u.avatar));
    }

    private void sendCode(User u) {
        u.code = "" + (10000 + random.nextInt(90000));
        u.codeTime = Instant.now().toEpochMilli();
        Sms sms = new Sms();
        sms.phone = u.phone; sms.code = u.code;
        state.sms.add(sms);
        System.out.println("[backend] SMS to " + u.phone + ": code " + u.code);
    }

    private Object userData(User u, boolean host) {
        if (u == null) return fail("کاربر یافت نشد");
        List<Object> info = new ArrayList<>();
        for (Group g : state.profile_fields.get(host ? "host" : "guest")) {
            List<Object> items = new ArrayList<>();
            for (Field f : g.items) {
                String v = u.fields.getOrDefault(f.id, "");
                items.add(m("id", f.id, "title", f.title, "value", v, "type", f.type, "limit", f.limit,
                        "color", v.isEmpty() ? 0xFF9E9E9E : 0xFF212121));
            }
            info.add(m("title", g.title, "icon", g.icon, "items", items));
        }
        return m("status", true, "username", u.username, "role", u.role.equals("host") ? "میزبان" : "مهمان",
                "profile", url(u.avatar), "info", info);
    }

    /** Stores each {id, value}; the id "" (the app's username row) sets the username. */
    private Object setUserData(User u, String json) {
        if (u == null) return fail("کاربر یافت نشد");
        Map<String, Field> known = new HashMap<>();
        for (List<Group> gs : state.profile_fields.values()) for (Group g : gs) for (Field f : g.items) known.put(f.id, f);
        Map<String, String> set = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "id"), v = str(e.getAsJsonObject(), "value").trim();
                Field f = known.get(id);
                if (id.isEmpty()) {
                    for (User o : state.users) if (o != u && o.username.equalsIgnoreCase(v)) return fail("این نام کاربری قبلا ثبت شده است");
                    if (v.isEmpty()) return fail("نام کاربری را وارد کنید");
                    set.put("username", v);
                } else if (f == null) return fail("فیلد ناشناخته: " + id);
                else if (f.type.equals("number") && !ascii(v).matches("\\d*")) return fail(f.title + " باید عدد باشد");
                else if (f.limit > 0 && v.length() > f.limit) return fail(f.title + " حداکثر " + f.limit + " نویسه است");
                else set.put(id, f.type.equals("number") ? ascii(v) : v);
            }
        } catch (RuntimeException e) {
            return fail("داده نامعتبر است");
        }
        List<Object> data = new ArrayList<>();
        set.forEach((id, v) -> {
            if (id.equals("username")) u.username = v; else u.fields.put(id, v);
            data.add(m("id", id, "value", v));
        });
        return m("status", true, "message", "اطلاعات ذخیره شد", "data", data);
    }

    private Object avatar(Req q) {
        User u = user(q.p("userId"));
        byte[] f = q.files.get("image");
        if (u == null || f == null) return fail("تصویر دریافت نشد");
        u.avatar = upload(u, "", q.fileNames.get("image"), f).url;
        return m("status", true, "file_path", url(u.avatar));
    }

    private Upload upload(User u, String resid, String name, byte[] bytes) {
        Upload up = new Upload();
        up.id = next(); up.user = u.id; up.resid = resid; up.name = name; up.bytes = bytes;
        up.url = "img/up" + up.id + ".jpg";
        state.uploads.add(up);
        return up;
    }

    private Map<String, Object> orderItem(Order o) {
        Residence r = residence(o.resid);
        return m("id", "" + o.id, "name", r.title, "price", "" + o.total, "date", o.created, "status", LABELS.get(o.status),
                "statusEn", "wc-" + o.status, "checkIn", o.from, "img", url(r.featured_photo), "isPassed", LocalDate.parse(o.to).isBefore(LocalDate.now()));
    }

    private List<Order> newestOrders() {
        List<Order> l = new ArrayList<>(state.orders);
        l.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        return l;
    }

    private Object residenceInfo(Residence r) {
        if (r == null) return fail("اقامتگاه یافت نشد");
        r.views++;
        User h = user(r.host);
        List<Comment> top = rated(List.of(r.id));
        List<Residence> related = find(r.province, "", new long[2], false, "featured");
        related.remove(r);
        Map<String, Object> d = m("size", r.size, "bed", r.bed, "capacity", r.capacity, "bath", r.bath, "is_instant", r.is_instant,
                "desc", r.desc, "amenities", terms(state.amenities, r.amenities, true),
                "gallery", r.gallery.stream().map(i -> url(i.url)).collect(Collectors.toList()),
                "comments", thread(List.of(r.id), null, 3), "related", cards(related),
                "rating", avg(top, this::rating), "commentCount", top.size(), "enter_hour", r.enter_hour, "exit_hour", r.exit_hour,
                "lat", r.lat, "lng", r.lng, "rules", state.suitability.stream().filter(t -> r.rules.contains(t.id)).map(t -> t.name)
                        .collect(Collectors.joining("\n")),
                "link", baseUrl() + "residence/" + r.id, "cat_id", r.province, "host_name", name(h), "host_desc", h.bio,
                "host_profile", url(h.avatar), "price", r.price, "address", r.address, "title", r.title, "days", days(r));
        if (!top.isEmpty()) {
            d.put("stat_sleep", avg(top, c -> c.sleep)); d.put("stat_location", avg(top, c -> c.location));
            d.put("stat_cleanliness", avg(top, c -> c.cleanness)); d.put("stat_service", avg(top, c -> c.services));
            d.put("stat_rooms", avg(top, c -> c.rooms));
        }
        return m("status", true, "data", d);
    }

    /** The per-day calendar from today on: stored days, and nights held by orders as unavailable. */
    private List<Object> days(Residence r) {
        String today = LocalDate.now().toString();
        TreeMap<String, Map<String, Object>> out = new TreeMap<>();
        for (Day d : r.days)
            if (d.dayNum.compareTo(today) >= 0)
                out.put(d.dayNum, m("id", d.id, "dayNum", d.dayNum, "status", d.status, "price", d.price, "adult_number", d.adult_number,
                        "child_number", d.child_number, "is_instant", d.is_instant, "isChanged", false));
        for (Order o : state.orders)
            if (o.resid == r.id && !o.status.equals("cancelled"))
                for (LocalDate d = LocalDate.parse(o.from); d.isBefore(LocalDate.parse(o.to)); d = d.plusDays(1))
                    if (d.toString().compareTo(today) >= 0)
                        out.computeIfAbsent(d.toString(), k -> m("id", "", "dayNum", k, "price", (int) money(r.price), "adult_number", 1,
                                "child_number", 0, "is_instant", r.is_instant, "isChanged", false)).put("status", "unavailable");
        return new ArrayList<>(out.values());
    }

    private Day day(Residence r, String dayNum) { return r.days.stream().filter(d -> d.dayNum.equals(dayNum)).findFirst().orElse(null); }

    private boolean free(Residence r, LocalDate d) {
        Day day = day(r, d.toString());
        if (day != null && day.status.equals("unavailable")) return false;
        for (Order o : state.orders)
            if (o.resid == r.id && !o.status.equals("cancelled") && !d.isBefore(LocalDate.parse(o.from)) && d.isBefore(LocalDate.parse(o.to)))
                return false;
        return true;
    }

    /** The stay's price: each night at its day price, or the base price. */
    private long quote(Residence r, LocalDate from, LocalDate to) {
        long total = 0;
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
            Day day = day(r, d.toString());
            total += day != null ? day.price : money(r.price);
        }
        return total;
    }

    private Object checkout(Req q) {
        User u = user(q.p("userId"));
        Residence r = residence(q.p("resId"));
        if (u == null) return fail("ابتدا وارد حساب کاربری شوید");
        if (r == null || !r.status.equals("publish")) return fail("اقامتگاه یافت نشد");
        LocalDate from, to;
        try { // sent as yyyy-MM-dd hh:mm:ss
            from = LocalDate.parse(q.p("from").substring(0, 10));
            to = LocalDate.parse(q.p("to").substring(0, 10));
        } catch (RuntimeException e) {
            return fail("تاریخ نامعتبر است");
        }
        if (from.isBefore(LocalDate.now()) || !to.isAfter(from)) return fail("بازه تاریخ نامعتبر است");
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1))
            if (!free(r, d)) return fail("اقامتگاه در تاریخ " + d + " قابل رزرو نیست");
        boolean instant = "true".equals(q.p("is_instance"));
        if (instant && !r.is_instant) return fail("این اقامتگاه رزرو آنی ندارد");
        long total = quote(r, from, to), discount = 0;
        String code = q.p("coupon");
        if (!code.isEmpty()) {
            Coupon c = coupon(code);
            String why = couponProblem(c, "" + r.id);
            if (why != null) return fail(why);
            discount = c.type.contains("fixed") ? Math.min(total, money(c.amount)) : c.type.equals("percent") ? total * money(c.amount) / 100 : 0;
            c.used++;
        }
        int count = Math.max(1, num(q.p("count")));
        if (!instant) {
            Inquiry i = new Inquiry();
            i.id = next(); i.user = u.id; i.resid = r.id; i.from = from.toString(); i.to = to.toString(); i.count = count;
            i.price = total - discount; i.created = LocalDate.now().toString();
            state.inquiries.add(i);
            return m("status", true, "message", "درخواست استعلام ثبت شد و پاسخ میزبان برای شما فرستاده می شود");
        }
        Order o = newOrder(u.id, r, from, to, count, total - discount, q.p("payment"));
        o.discount = discount; o.coupon = code;
        return m("status", true, "message", "رزرو ثبت شد؛ برای قطعی شدن مبلغ را پرداخت کنید", "order_id", "" + o.id,
                "link", baseUrl() + "pay?order=" + o.id);
    }

    private Order newOrder(int user, Residence r, LocalDate from, LocalDate to, int count, long total, String payment) {
        Order o = new Order();
        o.id = next(); o.user = user; o.resid = r.id; o.from = from.toString(); o.to = to.toString(); o.count = count;
        o.total = total; o.payment = payment; o.created = LocalDate.now().toString();
        state.orders.add(o);
        return o;
    }

    private Coupon coupon(String code) {
        return state.coupons.stream().filter(c -> c.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    private String couponProblem(Coupon c, String resid) {
        if (c == null) return "کد تخفیف معتبر نیست";
        if (!c.expires.isEmpty() && c.expires.compareTo(LocalDate.now().toString()) < 0) return "مهلت این کد تخفیف تمام شده است";
        if (c.limit > 0 && c.used >= c.limit) return "ظرفیت این کد تخفیف پر شده است";
        if (!c.resid.isEmpty() && !c.resid.equals(resid)) return "این کد تخفیف برای این اقامتگاه نیست";
        return null;
    }

    /** Published residences of a category or province ("", "0" = all), matching every word of text, within a price range. */
    private List<Residence> find(String cat, String text, long[] price, boolean availableToday, String sort) {
        List<Residence> out = new ArrayList<>();
        for (Residence r : state.residences) {
            String hay = (r.title + " " + r.location + " " + r.address + " " + r.desc).toLowerCase();
            boolean ok = r.status.equals("publish") && (cat.isEmpty() || cat.equals("0") || cat.equals(r.province) || cat.equals(r.category))
                    && money(r.price) >= price[0] && (price[1] <= 0 || money(r.price) <= price[1])
                    && (!availableToday || free(r, LocalDate.now()));
            for (String w : text.toLowerCase().split("\\s+")) ok &= hay.contains(w);
            if (ok) out.add(r);
        }
        Comparator<Residence> newest = Comparator.comparingInt((Residence r) -> r.id).reversed();
        Comparator<Residence> c = "price_asc".equals(sort) ? Comparator.comparingLong(r -> money(r.price))
                : "price_desc".equals(sort) ? Comparator.comparingLong((Residence r) -> money(r.price)).reversed()
                : "featured".equals(sort) ? Comparator.comparing((Residence r) -> !r.featured) : newest;
        out.sort(c.thenComparing(newest));
        return out;
    }

    private static long[] priceFilter(String filter) {
        try {
            JsonObject o = JsonParser.parseString(filter).getAsJsonObject();
            return new long[]{money(str(o, "price_from")), money(str(o, "price_to"))};
        } catch (RuntimeException e) { // "" or "null": no filter
            return new long[2];
        }
    }

    /** Free on each night of the filter's "from" … "to" (yyyy-MM-dd), or on "from" alone; true without dates. */
    private boolean freeIn(Residence r, String filter) {
        LocalDate from, to;
        try {
            JsonObject o = JsonParser.parseString(filter).getAsJsonObject();
            from = LocalDate.parse(str(o, "from"));
            to = LocalDate.parse(str(o, "to"));
        } catch (RuntimeException e) { // no filter, or no dates in it
            return true;
        }
        for (LocalDate d = from; d.isBefore(to) || d.equals(from); d = d.plusDays(1)) if (!free(r, d)) return false;
        return true;
    }

    private static <T> List<T> page(List<T> l, String page, String count) {
        int p = Math.max(1, num(page)), c = num(count) > 0 ? num(count) : 15;
        return l.subList(Math.min(l.size(), (p - 1) * c), Math.min(l.size(), p * c));
    }

    private List<Object> cards(List<Residence> l) { return l.stream().map(r -> card(r, "", null)).collect(Collectors.toList()); }

    /** A residence as the app's ResidenceModel reads it. */
    private Map<String, Object> card(Residence r, String quantity, String price) {
        List<Comment> top = rated(List.of(r.id));
        return m("id", r.id, "title", r.title, "location", r.location, "price", price == null ? r.price : price,
                "img", url(r.featured_photo), "review_count", top.size(), "rates", top.isEmpty() ? "0" : "" + avg(top, this::rating),
                "featured_photo", url(r.featured_photo), "quantity", quantity, "is_instant", r.is_instant);
    }

    private List<Map<String, Object>> terms(List<Term> all, List<String> selected, boolean onlySelected) {
        return all.stream().filter(t -> !onlySelected || selected.contains(t.id))
                .map(t -> m("id", t.id, "name", t.name, "icon", t.icon.equals("none") ? "none" : url(t.icon), "selected", selected.contains(t.id)))
                .collect(Collectors.toList());
    }

    private List<Comment> rated(Collection<Integer> resids) {
        return state.comments.stream().filter(c -> c.parent == 0 && resids.contains(c.resid)).collect(Collectors.toList());
    }

    private double rating(Comment c) { return (c.location + c.sleep + c.cleanness + c.services + c.rooms) / 5; }

    private static double avg(List<Comment> l, ToDoubleFunction<Comment> f) {
        return l.isEmpty() ? 0 : Math.round(l.stream().mapToDouble(f).average().orElse(0) * 10) / 10.0;
    }

    /** Newest top-level comments first (at most limit, 0 = all), each followed by its replies. */
    private List<Object> thread(Collection<Integer> resids, User viewer, int limit) {
        List<Comment> top = rated(resids);
        top.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
        if (limit > 0 && top.size() > limit) top = top.subList(0, limit);
        List<Object> out = new ArrayList<>();
        for (Comment t : top) {
            out.add(comment(t, viewer));
            for (Comment c : state.comments) if (c.parent == t.id) out.add(comment(c, viewer));
        }
        return out;
    }

    private Map<String, Object> comment(Comment c, User viewer) {
        return m("id", c.id, "parent", c.parent, "username", name(user(c.user)), "date", c.date, "message", c.message,
                "rating", c.parent == 0 ? Math.round(rating(c) * 10) / 10.0 : 0, "isCanReply", viewer != null && c.parent == 0 && viewer.id != c.user);
    }

    private static double rate(String v) {
        try {
            return Math.max(0, Math.min(5, Double.parseDouble(v)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- host side ----

    private List<Residence> hostResidences(int host, boolean drafts) {
        return state.residences.stream().filter(r -> r.host == host && (drafts || r.status.equals("publish"))).collect(Collectors.toList());
    }

    private User hostOf(String residOrUser) {
        Residence r = residence(residOrUser);
        return r != null ? user(r.host) : user(residOrUser);
    }

    private Object dashboard(User u, int resid) {
        if (u == null) return fail("کاربر یافت نشد");
        List<Residence> mine = hostResidences(u.id, true);
        List<Integer> sel = mine.stream().filter(r -> resid <= 0 || r.id == resid).map(r -> r.id).collect(Collectors.toList());
        long views = mine.stream().filter(r -> sel.contains(r.id)).mapToLong(r -> r.views).sum(), total = 0;
        int orders = 0, cancelled = 0;
        Map<String, Long> perDay = new LinkedHashMap<>();
        for (int i = 6; i >= 0; i--) perDay.put(LocalDate.now().minusDays(i).toString(), 0L);
        for (Order o : state.orders) {
            if (!sel.contains(o.resid)) continue;
            orders++;
            if (o.status.equals("cancelled")) cancelled++;
            if (o.status.equals("completed")) {
                total += o.total;
                perDay.computeIfPresent(o.paid, (k, v) -> v + o.total);
            }
        }
        for (Inquiry i : state.inquiries) if (sel.contains(i.resid) && i.order == 0) orders++;
        Map<String, Object> last = new LinkedHashMap<>();
        perDay.forEach((k, v) -> last.put(k, m("price", v)));
        return m("views", "" + views, "orders", "" + orders, "total", "" + total, "cancelled", "" + cancelled,
                "prods", mine.stream().map(r -> m("id", r.id, "title", r.title)).collect(Collectors.toList()),
                "last", perDay.values().stream().allMatch(v -> v == 0) ? List.of() : last); // [] when nothing came in lately
    }

    /** 1 = send a payment link (an order for the guest), 2 = residence full, 4 = declined. */
    private Object answer(User host, String inquiryId, int status) {
        Inquiry i = state.inquiries.stream().filter(x -> ("" + x.id).equals(inquiryId)).findFirst().orElse(null);
        if (host == null || i == null || residence(i.resid).host != host.id) return fail("استعلام یافت نشد");
        if (i.status != 0) return fail("به این استعلام قبلا پاسخ داده شده است");
        if (status == 1) {
            Residence r = residence(i.resid);
            for (LocalDate d = LocalDate.parse(i.from); d.isBefore(LocalDate.parse(i.to)); d = d.plusDays(1))
                if (!free(r, d)) return fail("اقامتگاه در این تاریخ ها پر است");
            Order o = newOrder(i.user, r, LocalDate.parse(i.from), LocalDate.parse(i.to), i.count, i.price, "");
            o.inquiry = i.id;
            i.order = o.id;
        } else if (status != 2 && status != 4) return fail("پاسخ نامعتبر است");
        i.status = status;
        return m("status", true, "message", status == 1 ? "لینک پرداخت برای مهمان فرستاده شد" : "پاسخ شما ثبت شد");
    }

    private Residence newDraft(User u) {
        Residence r = new Residence();
        r.id = next(); r.host = u.id; r.status = "draft";
        state.residences.add(r);
        return r;
    }

    private Map<String, Object> hostInfo(Residence r) {
        return m("general", m("title", r.title, "desc", r.desc, "excerpt", r.excerpt, "capacity", r.capacity, "adult", r.adult,
                        "child", r.child, "bed", r.bed, "bath", r.bath, "size", r.size, "status", r.status, "id", r.id),
                "prices", m("price", r.price, "sale_price", r.sale_price, "discount_type", r.discount_type,
                        "discount_rate", r.discount_rate, "cancel", r.cancel),
                "amenities", terms(state.amenities, r.amenities, false), "suitability", terms(state.suitability, r.rules, false),
                "calendar", m("days", days(r)), "location", m("lat", r.lat, "lng", r.lng, "address", r.address),
                "gallery", m("featured", url(r.featured_photo),
                        "gallery", r.gallery.stream().map(i -> m("url", url(i.url), "id", i.id)).collect(Collectors.toList())));
    }

    /** add_update_residence: residence_id names the residence (in add mode, the draft that add_new_residence made). */
    private Object save(Req q) {
        User u = user(q.p("user_id"));
        JsonObject d;
        try {
            d = JsonParser.parseString(q.p("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("داده نامعتبر است");
        }
        if (u == null) return fail("کاربر یافت نشد");
        JsonObject g = obj(d, "general"), loc = obj(d, "location"), pr = obj(d, "prices");
        if (g != null && str(g, "title").trim().isEmpty()) return fail("عنوان اقامتگاه را بنویسید");
        if (pr != null && !ascii(str(pr, "price")).matches("\\d+")) return fail("قیمت باید عدد باشد");
        Residence r = d.has("residence_id") ? residence(str(d, "residence_id")) : null;
        if (r == null || r.host != u.id) return fail("اقامتگاه یافت نشد");
        if (g != null) {
            r.title = str(g, "title").trim(); r.desc = str(g, "desc"); r.excerpt = str(g, "excerpt"); r.capacity = str(g, "capacity");
            r.adult = str(g, "adult"); r.child = str(g, "child"); r.bed = str(g, "bed"); r.bath = str(g, "bath"); r.size = str(g, "size");
            if (str(g, "status").matches("publish|draft")) r.status = str(g, "status");
        }
        if (loc != null) {
            r.address = str(loc, "address");
            if (loc.has("lat") && loc.has("lng")) { r.lat = str(loc, "lat"); r.lng = str(loc, "lng"); }
        }
        if (pr != null) {
            r.price = ascii(str(pr, "price")); r.sale_price = ascii(str(pr, "sale_price")); r.discount_type = str(pr, "discount_type");
            r.discount_rate = ascii(str(pr, "discount_rate")); r.cancel = str(pr, "cancel");
        }
        if (d.has("amenities")) r.amenities = strings(d.getAsJsonArray("amenities"));
        if (d.has("rules")) r.rules = strings(d.getAsJsonArray("rules"));
        if (d.has("gallery")) { // in the given order; kept by id or by url, new server urls added, local paths left out
            List<Image> gallery = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("gallery")) {
                int id = num(str(e.getAsJsonObject(), "id"));
                String url = str(e.getAsJsonObject(), "url").replace(baseUrl(), "");
                Image old = r.gallery.stream().filter(i -> i.id == id || i.url.equals(url)).findFirst().orElse(null);
                if (old != null) gallery.add(old);
                else if (url.startsWith("img/")) gallery.add(addImage(r, url));
            }
            r.gallery = gallery;
        }
        if (d.has("calendar"))
            for (JsonElement e : d.getAsJsonArray("calendar")) {
                JsonObject o = e.getAsJsonObject();
                String dayNum = str(o, "dayNum");
                if (!dayNum.matches("\\d{4}-\\d{2}-\\d{2}")) continue;
                Day day = day(r, dayNum);
                if (day == null) {
                    day = new Day();
                    day.id = "" + next(); day.dayNum = dayNum;
                    r.days.add(day);
                }
                day.status = str(o, "status").equals("unavailable") ? "unavailable" : "available";
                day.price = (int) money(str(o, "price"));
                day.adult_number = num(str(o, "adult_number")); day.child_number = num(str(o, "child_number"));
                day.is_instant = !str(o, "is_instant").equals("false");
            }
        byte[] image = q.files.get("image");
        if (image != null) r.featured_photo = upload(u, "" + r.id, q.fileNames.get("image"), image).url;
        return m("status", true, "message", "اطلاعات اقامتگاه ذخیره شد", "residence_id", r.id);
    }

    private Image addImage(Residence r, String url) {
        Image i = new Image();
        i.id = next(); i.url = url;
        r.gallery.add(i);
        return i;
    }

    // ---- outside services: address search, payment gateway page, images ----

    private List<Object> places(String query) {
        // Nominatim's search geocodes the query against OpenStreetMap data and returns more fields
        // for each hit, such as osm_type, osm_id, boundingbox, class, type and importance. This
        // stub returns only the four keys below, and only for seeded places whose name contains
        // every word of the query. An empty query gives an empty list here, and its place_id is
        // just the place's position in the seed list plus one, not Nominatim's own id.
        List<Object> out = new ArrayList<>();
        for (Place p : state.places) {
            boolean ok = !query.isEmpty();
            for (String w : query.toLowerCase().split("\\s+")) ok &= p.name.toLowerCase().contains(w);
            if (ok) out.add(m("place_id", state.places.indexOf(p) + 1, "display_name", p.name, "lat", p.lat, "lon", p.lon));
        }
        return out;
    }

    private Out gateway(Req q) {
        Order o = order(q.p("order"));
        Topup t = state.topups.stream().filter(x -> ("" + x.id).equals(q.p("topup"))).findFirst().orElse(null);
        if (o == null && t == null) return html(404, "<p>تراکنش یافت نشد</p>");
        boolean paid = o != null ? o.status.equals("completed") : t.paid;
        return html(200, "<html><body dir=\"rtl\"><h3>درگاه پرداخت (نمونه آزمایشی)</h3><p>مبلغ: " + toman(o != null ? o.total : t.amount)
                + "</p><p>وضعیت: " + (paid ? "پرداخت شده" : "پرداخت نشده") + "</p></body></html>");
    }

    private Out image(String name) {
        for (Upload u : state.uploads) if (u.url.equals("img/" + name)) return new Out(200, "image/jpeg", u.bytes);
        return new Out(200, "image/png", pngs.computeIfAbsent(name, Backend::png));
    }

    /** A solid-colour placeholder; the colour follows the name, so pictures are told apart. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- small helpers ----

    private int next() { return nextId++; }

    private User user(String id) { return user(num(id)); }

    private Residence residence(String id) { return residence(num(id)); }

    private Order order(String id) { return order(num(id)); }

    private String url(String rel) { return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : baseUrl() + rel; }

    private static String name(User u) {
        if (u == null) return "کاربر";
        String full = (u.fields.getOrDefault("first_name", "") + " " + u.fields.getOrDefault("last_name", "")).trim();
        return full.isEmpty() ? u.username : full;
    }

    private static Map<String, Object> attr(String id, String title, String value) { return m("id", id, "title", title, "value", value); }

    static Map<String, Object> fail(String message) { return m("status", false, "message", message); }

    /** An ordered JSON object from key, value pairs; null values are left out of the reply. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject obj(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** Persian and Arabic digits to ASCII. */
    private static String ascii(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.trim().toCharArray())
            b.append(c >= '۰' && c <= '۹' ? (char) (c - '۰' + '0') : c >= '٠' && c <= '٩' ? (char) (c - '٠' + '0') : c);
        return b.toString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(ascii(s == null ? "" : s));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An amount from text such as "50،000" or "1500000.0"; 0 when there are no digits. */
    private static long money(String s) {
        String digits = ascii(s == null ? "" : s.replaceAll("\\.\\d*$", "")).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String toman(long n) { return String.format(Locale.US, "%,d", n).replace(',', '،') + " تومان"; }

    private static String day(String s) {
        return s != null && s.matches("[+-]\\d+") ? LocalDate.now().plusDays(Integer.parseInt(s.replace("+", ""))).toString() : s == null ? "" : s;
    }
}
