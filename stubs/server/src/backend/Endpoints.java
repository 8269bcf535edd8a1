// Stand-in for the app's backend, which can't be had: the endpoints of Constants.java that the app calls, each answer computed from the request and the store.
package backend;

import backend.Backend.Params;
import backend.Store.Account;
import backend.Store.CareRecord;
import backend.Store.CatalogueItem;
import backend.Store.CheckItem;
import backend.Store.CheckRecord;
import backend.Store.Customer;
import backend.Store.HandItem;
import backend.Store.HandRecord;
import backend.Store.News;
import backend.Store.Notice;
import backend.Store.Order;
import backend.Store.Project;
import backend.Store.Scan;
import backend.Store.Session;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One method per endpoint (api/virtual/NAME). Each gets the request's Auth and Data, returns the
 * envelope's Result (maps and lists that Gson writes with exactly the keys the app's beans read)
 * or throws {@link ApiError}. Callers hold the store's lock.
 */
final class Endpoints {

    /** A failed call: Error.Code and Error.Message. Code 20 sends the app back to its login page. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The request as an endpoint sees it; session is null for the calls made without a token. */
    private static final class Req {
        final Params auth;
        final Params data;
        final Session session;

        Req(Params auth, Params data, Session session) {
            this.auth = auth;
            this.data = data;
            this.session = session;
        }
    }

    private interface Handler { Object handle(Req q) throws IOException; }

    /** Check types and their names (TypeText). */
    private static final Map<Integer, String> TYPE_TEXT = new LinkedHashMap<>();
    /** Single-item check types and the project each one checks. */
    private static final Map<Integer, String> SINGLE_TYPE_PROJECT = new HashMap<>();
    static {
        TYPE_TEXT.put(1, "完整检测");
        TYPE_TEXT.put(2, "自定义检测");
        TYPE_TEXT.put(10, "皮脂检测");
        TYPE_TEXT.put(20, "皮屑检测");
        TYPE_TEXT.put(30, "敏感检测");
        TYPE_TEXT.put(40, "发量检测");
        TYPE_TEXT.put(50, "毛孔检测");
        TYPE_TEXT.put(60, "发径检测");
        SINGLE_TYPE_PROJECT.put(10, "皮脂");
        SINGLE_TYPE_PROJECT.put(20, "皮屑");
        SINGLE_TYPE_PROJECT.put(30, "敏感");
        SINGLE_TYPE_PROJECT.put(40, "发量");
        SINGLE_TYPE_PROJECT.put(50, "毛孔");
        SINGLE_TYPE_PROJECT.put(60, "发径");
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_NUMBER = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;
    private final Path files;
    private final String baseUrl;
    private final Map<String, Handler> withToken = new HashMap<>();
    private final Map<String, Handler> withoutToken = new HashMap<>();

    Endpoints(Store store, Path files, String baseUrl) {
        this.store = store;
        this.files = files;
        this.baseUrl = baseUrl;
        // calls the app makes with Token ""
        withoutToken.put("loginwithpassword", this::loginWithPassword);
        withoutToken.put("newloginscan", this::newLoginScan);
        withoutToken.put("checkloginscan", this::checkLoginScan);
        withoutToken.put("checkdeviceversion", this::checkDeviceVersion);
        // calls made with the access token
        withToken.put("logout", this::logout);
        withToken.put("newbindweixinscan", this::newBindWeixinScan);
        withToken.put("checkbindweixinscan", this::checkBindWeixinScan);
        withToken.put("unbindweixin", this::unbindWeixin);
        withToken.put("getnewnoticecount", this::getNewNoticeCount);
        withToken.put("getbannerlist", this::getBannerList);
        withToken.put("searchnoticelist", this::searchNoticeList);
        withToken.put("getcustomerbgimage", this::getCustomerBgImage);
        withToken.put("searchcustomerlist", this::searchCustomerList);
        withToken.put("newcustomeraddscan", this::newCustomerAddScan);
        withToken.put("checkcustomeraddscan", this::checkCustomerAddScan);
        withToken.put("getyuangonglist", this::getYuangongList);
        withToken.put("addcustomer", this::addCustomer);
        withToken.put("editcustomer", this::editCustomer);
        withToken.put("deletecustomer", this::deleteCustomer);
        withToken.put("getcustomerhome", this::getCustomerHome);
        withToken.put("customerenter", this::customerEnter);
        withToken.put("newjc", this::newJc);
        withToken.put("getjcdetail", q -> jcDetail(checkRecord(q.data.str("Id"))));
        withToken.put("searchjclist", this::searchJcList);
        withToken.put("deletejcinfo", this::deleteJcInfo);
        withToken.put("newjchandv2", this::newJcHandV2);
        withToken.put("searchjchandlistv2", this::searchJcHandListV2);
        withToken.put("deletejchand", this::deleteJcHand);
        withToken.put("gethistorydemoimagelist", q -> urls(store.seed.historyDemoImages));
        withToken.put("getsinglecompareprojectlist", this::getSingleCompareProjectList);
        withToken.put("getcontenttags", this::getContentTags);
        withToken.put("searchliaocheng", q -> searchCatalogue(store.courses(), q.data));
        withToken.put("searchproduct", q -> searchCatalogue(store.products(), q.data));
        withToken.put("buyliaocheng", q -> buy(q, List.of(prepareOrder(q.data, 1, q.session))));
        withToken.put("buyproduct", q -> buy(q, List.of(prepareOrder(q.data, 2, q.session))));
        withToken.put("batchbuy", this::batchBuy);
        withToken.put("getcustomerliaocheng", q -> orderList(q.data, 1, false));
        withToken.put("getcustomernoncompleteliaocheng", q -> orderList(q.data, 1, true));
        withToken.put("getcustomerproduct", q -> orderList(q.data, 2, false));
        withToken.put("addliaochengrecord", this::addLiaochengRecord);
        withToken.put("getcustomerliaochengrecord", this::getCustomerLiaochengRecord);
        withToken.put("searchnews", this::searchNews);
    }

    /** Runs endpoint NAME (matched case-insensitively); token calls need a token issued to the Auth's device. */
    Object call(String name, Params auth, Params data) {
        String key = name.toLowerCase();
        try {
            Handler open = withoutToken.get(key);
            if (open != null) return open.handle(new Req(auth, data, null));
            Handler h = withToken.get(key);
            if (h == null) throw new ApiError(1, "没有这个接口：" + name);
            return h.handle(new Req(auth, data, session(auth)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Session session(Params auth) {
        String token = auth.str("Token");
        Session s = token == null ? null : store.sessions.get(token);
        String device = auth.str("DeviceId");
        if (s == null || device == null || !device.equalsIgnoreCase(s.deviceId))
            throw new ApiError(20, "登录已失效，请重新登录");
        return s;
    }

    // ---- session, device, version ------------------------------------------------------------

    private Object loginWithPassword(Req q) {
        String userName = q.data.str("UserName");
        String password = q.data.str("Password");
        if (blank(userName) || blank(password)) throw new ApiError(1, "请输入账号和密码");
        Account a = store.accountByUserName(userName.trim());
        if (a == null || !a.password.equals(password)) throw new ApiError(1, "账号或密码错误");
        String device = first(q.data.str("DeviceId"), q.auth.str("DeviceId"));
        if (blank(device)) throw new ApiError(1, "无法识别设备");
        Session s = issueToken(a, device, q.data.str("DeviceModel"));
        return userInfo(a, s.token, null);
    }

    /** A new token for the account on this device (an older one of that account and device is revoked). */
    private Session issueToken(Account a, String deviceId, String deviceModel) {
        store.sessions.values().removeIf(s -> s.userId.equals(a.id) && s.deviceId.equalsIgnoreCase(deviceId));
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.userId = a.id;
        s.deviceId = deviceId;
        s.deviceModel = deviceModel;
        s.creationTime = Store.now();
        store.sessions.put(s.token, s);
        return s;
    }

    /** UserInfoBeanNew.Result. */
    private Map<String, Object> userInfo(Account a, String token, Integer state) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (state != null) m.put("State", state);
        m.put("MendianName", store.shop().name);
        m.put("UserName", a.name);
        m.put("UserId", a.id);
        m.put("BindMini", a.bindMini);
        m.put("Token", token);
        return m;
    }

    private Object newLoginScan(Req q) throws IOException {
        String device = first(q.data.str("DeviceId"), q.auth.str("DeviceId"));
        if (blank(device)) throw new ApiError(1, "无法识别设备");
        Scan s = newScan("login");
        s.deviceId = device;
        s.deviceModel = q.data.str("DeviceModel");
        return scanCode(s);
    }

    private Object checkLoginScan(Req q) {
        Scan s = scanOf(q.data.str("ScanId"), "login");
        String device = q.auth.str("DeviceId");
        if (device != null && !device.equalsIgnoreCase(s.deviceId)) throw new ApiError(1, "二维码不属于本设备");
        if (s.state != 3) return map("State", s.state);
        Session session = store.sessions.get(s.token);
        if (session == null) throw new ApiError(1, "二维码已失效，请刷新");
        return userInfo(store.account(s.userId), s.token, 3);
    }

    private Object logout(Req q) {
        store.sessions.remove(q.session.token);
        return null;
    }

    private Object checkDeviceVersion(Req q) {
        Store.Version v = store.version();
        String current = q.auth.str("AppVersion");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("No", v.no);
        m.put("Time", v.time);
        m.put("ApkFile", url(v.apkFile));
        m.put("Content", v.content);
        m.put("HasNewVersion", blank(current) || compareVersions(v.no, current) > 0);
        return m;
    }

    /** Compares dotted version names number by number ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0, r = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        int n = 0;
        for (char c : s.toCharArray()) {
            if (!Character.isDigit(c)) break;
            n = n * 10 + (c - '0');
        }
        return n;
    }

    private Object newBindWeixinScan(Req q) throws IOException {
        Scan s = newScan("bind");
        s.userId = q.session.userId;
        return scanCode(s);
    }

    private Object checkBindWeixinScan(Req q) {
        Scan s = scanOf(q.data.str("ScanId"), "bind");
        if (!s.userId.equals(q.session.userId)) throw new ApiError(1, "二维码已失效");
        return map("State", s.state);
    }

    private Object unbindWeixin(Req q) {
        store.account(q.session.userId).bindMini = false;
        return null;
    }

    // ---- QR scans ----------------------------------------------------------------------------

    /** A new scan session whose QR code (a PNG in the files folder) holds the URL baseUrl/scan/SCANID. */
    private Scan newScan(String kind) throws IOException {
        Scan s = new Scan();
        s.scanId = UUID.randomUUID().toString().replace("-", "");
        s.kind = kind;
        s.url = baseUrl + "scan/" + s.scanId;
        s.qrImage = "qr_" + s.scanId + ".png";
        s.creationTime = Store.now();
        Images.writeQr(s.url, files.resolve(s.qrImage));
        store.scans.put(s.scanId, s);
        return s;
    }

    /** ScanCodeBean.Result. */
    private Map<String, Object> scanCode(Scan s) {
        return map("ScanId", s.scanId, "QRImage", url(s.qrImage));
    }

    private Scan scanOf(String scanId, String kind) {
        Scan s = scanId == null ? null : store.scans.get(scanId);
        if (s == null || !s.kind.equals(kind)) throw new ApiError(1, "二维码已失效，请刷新");
        return s;
    }

    /**
     * A phone requested the URL a QR code holds. GET = scanned: State 1 → 2. POST = confirmed:
     * State → 3 (from 1 or 2). Parameters (query string or form body):
     * <ul>
     * <li>login: POST needs UserName, the account the phone is signed in as; the token is issued
     *     to that account and the device that showed the code;</li>
     * <li>customer (add customer): NickName, Sex (1 male, 2 female), Mobile and optional Avatar,
     *     kept from either request and handed to the app's poll;</li>
     * <li>bind: POST sets BindMini of the account that asked for the code.</li>
     * </ul>
     */
    Object scan(String scanId, boolean confirm, Map<String, String> params) {
        Scan s = store.scans.get(scanId);
        if (s == null) throw new ApiError(1, "二维码不存在");
        if (s.state == 3) throw new ApiError(1, "二维码已使用");
        if (s.kind.equals("customer")) {
            String nick = Backend.lookup(params, "NickName"), sex = Backend.lookup(params, "Sex");
            String mobile = Backend.lookup(params, "Mobile"), avatar = Backend.lookup(params, "Avatar");
            if (nick != null) s.nickName = nick;
            if (sex != null) s.sex = sex.trim().equals("1") ? 1 : 2;
            if (mobile != null) s.mobile = mobile;
            if (avatar != null) s.avatar = avatar;
        }
        if (!confirm) {
            s.state = 2;
        } else {
            if (s.kind.equals("login")) {
                String userName = Backend.lookup(params, "UserName");
                Account a = userName == null ? null : store.accountByUserName(userName.trim());
                if (a == null) throw new ApiError(1, "没有这个账号");
                s.userId = a.id;
                s.token = issueToken(a, s.deviceId, s.deviceModel).token;
            } else if (s.kind.equals("bind")) {
                store.account(s.userId).bindMini = true;
            }
            s.state = 3;
        }
        return map("Kind", s.kind, "State", s.state);
    }

    // ---- home screen, notices ----------------------------------------------------------------

    private Object getNewNoticeCount(Req q) {
        Set<String> read = store.readNoticesOf(q.session.userId);
        int count = 0;
        for (Notice n : store.notices()) if (n.isNew && !read.contains(n.id)) count++;
        return count;
    }

    private Object getBannerList(Req q) {
        Store.Banner b = store.banner();
        if (b == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PlayVideo", b.playVideo);
        m.put("VideoUrl", blank(b.video) ? null : url(b.video));
        m.put("ImageList", urls(b.images));
        return m;
    }

    /** Notices newest first; those returned count as read afterwards. */
    private Object searchNoticeList(Req q) {
        String search = trimmed(q.data.str("Search"));
        List<Notice> all = new ArrayList<>();
        for (Notice n : store.notices())
            if (search == null || n.title.contains(search) || n.content.contains(search)) all.add(n);
        all.sort(Comparator.comparing((Notice n) -> n.creationTime).reversed());
        Set<String> read = store.readNoticesOf(q.session.userId);
        List<Notice> shown = page(all, q.data);
        List<Object> out = new ArrayList<>();
        for (Notice n : shown) {
            out.add(map("Title", n.title, "Content", n.content, "CreationTime", n.creationTime,
                    "IsNew", n.isNew && !read.contains(n.id)));
        }
        for (Notice n : shown) read.add(n.id);
        return out;
    }

    // ---- customers ---------------------------------------------------------------------------

    private Object getCustomerBgImage(Req q) {
        return map("ImageUrl", url(store.shop().bgImage), "ShopName", store.shop().name);
    }

    /** Customers newest first; Search matches name or mobile. */
    private Object searchCustomerList(Req q) {
        String search = trimmed(q.data.str("Search"));
        List<Customer> found = new ArrayList<>();
        for (Customer c : store.customers())
            if (search == null || c.name.contains(search) || (c.mobile != null && c.mobile.contains(search))) found.add(c);
        found.sort(Comparator.comparing((Customer c) -> c.creationTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Customer c : page(found, q.data)) out.add(customerJson(c));
        return out;
    }

    /** CustomerBean.ResultBean; the check figures come from the customer's check records. */
    private Map<String, Object> customerJson(Customer c) {
        List<CheckRecord> checks = store.checkRecordsOf(c.id);
        CheckRecord last = checks.isEmpty() ? null : checks.get(0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", c.id);
        m.put("Name", c.name);
        m.put("Mobile", c.mobile);
        m.put("Sex", c.sex);
        m.put("SexDisplay", sexText(c.sex));
        m.put("Birthday", c.birthday);
        m.put("Age", age(c.birthday));
        m.put("Avatar", c.avatar == null ? "" : url(c.avatar));
        m.put("LastUseTime", c.lastUseTime);
        m.put("LastDetectScore", last == null ? 0 : last.score());
        m.put("LastDetectTime", last == null ? null : last.creationTime);
        m.put("DetectCount", checks.size());
        return m;
    }

    private static String sexText(int sex) { return sex == 1 ? "男" : "女"; }

    private static int age(String birthday) {
        if (blank(birthday)) return 0;
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10), DAY), LocalDate.now()).getYears();
        } catch (DateTimeParseException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    private Object newCustomerAddScan(Req q) throws IOException {
        Scan s = newScan("customer");
        s.userId = q.session.userId;
        return scanCode(s);
    }

    private Object checkCustomerAddScan(Req q) {
        Scan s = scanOf(q.data.str("ScanId"), "customer");
        if (s.state != 3) return map("State", s.state);
        return map("State", s.state, "NickName", s.nickName, "Sex", s.sex, "Mobile", s.mobile);
    }

    private Object getYuangongList(Req q) {
        List<Object> out = new ArrayList<>();
        for (Store.Technician t : store.technicians()) out.add(map("Name", t.name, "Value", t.value));
        return out;
    }

    private Object addCustomer(Req q) {
        String name = trimmed(q.data.str("Name")), mobile = trimmed(q.data.str("Mobile"));
        if (name == null) throw new ApiError(1, "请输入客户姓名");
        if (mobile == null) throw new ApiError(1, "请输入手机号");
        checkMobileFree(mobile, null);
        String userId = q.data.str("UserId");
        if (userId == null || store.technician(userId) == null) throw new ApiError(1, "请选择服务老师");
        Customer c = new Customer();
        String scanId = q.data.str("ScanId");
        if (scanId != null) {
            Scan s = scanOf(scanId, "customer");
            if (s.state != 3) throw new ApiError(1, "扫码尚未确认");
            c.scanId = scanId;
            c.avatar = s.avatar;
        }
        c.id = store.newId("cus");
        c.name = name;
        c.mobile = mobile;
        c.sex = sexOf(q.data.str("Sex"));
        c.inviteName = q.data.str("InviteName");
        c.userId = userId;
        c.creationTime = Store.now();
        store.allCustomers().add(c);
        return c.id;
    }

    private Object editCustomer(Req q) {
        Customer c = customer(q.data.str("Id"));
        String name = trimmed(q.data.str("Name")), mobile = trimmed(q.data.str("Mobile"));
        if (name == null) throw new ApiError(1, "请输入客户姓名");
        if (mobile == null) throw new ApiError(1, "请输入手机号");
        checkMobileFree(mobile, c.id);
        String birthday = trimmed(q.data.str("Birthday"));
        if (birthday != null) {
            try {
                LocalDate.parse(birthday.length() > 10 ? birthday.substring(0, 10) : birthday, DAY);
            } catch (DateTimeParseException e) {
                throw new ApiError(1, "生日格式应为 yyyy-MM-dd");
            }
        }
        c.name = name;
        c.mobile = mobile;
        if (q.data.has("Sex")) c.sex = sexOf(q.data.str("Sex"));
        c.birthday = birthday;
        return null;
    }

    private void checkMobileFree(String mobile, String exceptId) {
        for (Customer other : store.customers())
            if (mobile.equals(other.mobile) && !other.id.equals(exceptId)) throw new ApiError(1, "该手机号已存在");
    }

    private static int sexOf(String s) { return s != null && s.trim().equals("2") ? 2 : 1; }

    private Object deleteCustomer(Req q) {
        customer(q.data.str("Id")).deleted = true;
        return null;
    }

    private Object getCustomerHome(Req q) {
        Customer c = customer(q.data.str("Id"));
        List<CheckRecord> checks = store.checkRecordsOf(c.id);
        Collections.reverse(checks); // oldest first: the last one is the current score
        List<Object> jcList = new ArrayList<>();
        for (CheckRecord r : checks) jcList.add(map("Score", r.score(), "CreationTime", r.creationTime));
        List<Object> courses = new ArrayList<>();
        for (Order o : ordersOf(c.id, 1, true)) {
            CatalogueItem item = store.course(o.goodsId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("No", o.no);
            m.put("LeftHuliCount", o.leftHuliCount);
            m.put("CreationTime", o.creationTime);
            m.put("LastHuliTime", o.lastHuliTime);
            m.put("NextHuliTime", o.nextHuliTime);
            m.put("GoodsInfo", map("Name", item.name, "CoverImage", url(item.coverImage), "Days", item.days));
            courses.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", c.name);
        m.put("SexText", sexText(c.sex));
        m.put("Mobile", c.mobile);
        m.put("Birthday", c.birthday);
        m.put("JcList", jcList);
        m.put("LiaochengList", courses);
        return m;
    }

    /** The customer's newest check; the visit is recorded as the customer's LastUseTime. */
    private Object customerEnter(Req q) {
        Customer c = customer(q.data.str("CustomerId"));
        c.lastUseTime = Store.now();
        List<CheckRecord> checks = store.checkRecordsOf(c.id);
        return map("LastJcInfo", checks.isEmpty() ? null : jcInfo(checks.get(0)));
    }

    // ---- checks ------------------------------------------------------------------------------

    /**
     * Stores an intelligent check: each item's photo is decoded, kept as a file, and analysed
     * ({@link Images#analyse}) into its score, result text and result image; the report's QR code
     * points at baseUrl/report/ID.
     */
    private Object newJc(Req q) throws IOException {
        Customer c = customer(q.data.str("CustomerId"));
        int type = q.data.integer("Type", 0);
        if (!TYPE_TEXT.containsKey(type)) throw new ApiError(1, "未知的检测类型：" + type);
        List<Params> items = q.data.list("Items");
        if (items.isEmpty()) throw new ApiError(1, "没有检测图片");
        List<Project> projects = new ArrayList<>();
        List<byte[]> photos = new ArrayList<>();
        List<BufferedImage> images = new ArrayList<>();
        for (Params item : items) {
            String name = item.str("Project");
            Project p = store.project(name);
            if (p == null) throw new ApiError(1, "未知的检测项目：" + name);
            String single = SINGLE_TYPE_PROJECT.get(type);
            if (single != null && !single.equals(p.key)) throw new ApiError(1, TYPE_TEXT.get(type) + "不能包含" + name);
            byte[] bytes = Images.decodeImageData(item.str("ImageData"));
            BufferedImage img = Images.read(bytes);
            if (img == null) throw new ApiError(1, name + "的图片无法识别");
            projects.add(p);
            photos.add(bytes);
            images.add(img);
        }
        CheckRecord r = new CheckRecord();
        r.id = store.newId("jc");
        r.customerId = c.id;
        r.type = type;
        r.creationTime = Store.now();
        r.faliangCircleCount = q.data.integer("FaliangCircleCount", 0);
        for (int i = 0; i < items.size(); i++) {
            Project p = projects.get(i);
            Images.Analysis a = Images.analyse(p.key, images.get(i));
            CheckItem it = new CheckItem();
            it.project = items.get(i).str("Project");
            it.score = a.score;
            it.resultText = resultText(p, a);
            it.jishiTapCount = items.get(i).integer("JishiTapCount", 0);
            it.circleCount = p.key.equals("发量") ? r.faliangCircleCount : 0;
            it.pixelPercent = a.percent;
            it.pizhiCM = p.key.equals("皮脂") ? a.percent / 100 : 0; // oil area in cm² of the 1 cm² field of view
            it.sourceImage = r.id + "_" + (i + 1) + ".jpg";
            it.resultImage = r.id + "_" + (i + 1) + "_result.png";
            Files.write(files.resolve(it.sourceImage), photos.get(i));
            ImageIO.write(a.result, "png", files.resolve(it.resultImage).toFile());
            r.items.add(it);
        }
        r.reportImage = r.id + "_report.png";
        Images.writeQr(baseUrl + "report/" + r.id, files.resolve(r.reportImage));
        store.checkRecords().add(r);
        return r.id;
    }

    /** Makes the report QR code of each seeded check record that names none. */
    void seedReportImages() throws IOException {
        for (CheckRecord r : store.checkRecords()) {
            if (!blank(r.reportImage)) continue;
            r.reportImage = r.id + "_report.png";
            Images.writeQr(baseUrl + "report/" + r.id, files.resolve(r.reportImage));
        }
    }

    /** The project's text for the score's level (good, fair, poor), its "{value}" the measurement. */
    private static String resultText(Project p, Images.Analysis a) {
        int level = a.score >= p.standardScore ? 0 : a.score >= p.standardScore - 15 ? 1 : 2;
        return p.texts.get(Math.min(level, p.texts.size() - 1)).replace("{value}", a.measurement);
    }

    private static boolean abnormal(Project p, CheckItem it) { return p != null && it.score < p.standardScore; }

    private CheckRecord checkRecord(String id) {
        CheckRecord r = id == null ? null : store.checkRecord(id);
        if (r == null) throw new ApiError(1, "检测记录不存在");
        return r;
    }

    /** The report at baseUrl/report/ID (the GetJcDetail Result), or null. */
    Object report(String id) {
        CheckRecord r = store.checkRecord(id);
        return r == null ? null : jcDetail(r);
    }

    /** CheckReportDetailBean.Result: recommendations from the catalogue tags of the low-scoring items. */
    private Object jcDetail(CheckRecord r) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("CreationTime", r.creationTime);
        info.put("Type", r.type);
        info.put("TypeText", TYPE_TEXT.get(r.type));
        info.put("Score", r.score());
        info.put("ReportImage", url(r.reportImage));
        List<Object> items = new ArrayList<>();
        Set<String> tags = new LinkedHashSet<>();
        List<Object> baoyang = new ArrayList<>();
        for (CheckItem it : r.items) {
            Project p = store.project(it.project);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Project", it.project);
            m.put("Score", it.score);
            m.put("StandardScore", p.standardScore);
            m.put("ResultText", it.resultText);
            m.put("ResultImage", url(it.resultImage));
            m.put("SourceImage", url(it.sourceImage));
            m.put("DemoImage", url(p.demoImage));
            items.add(m);
            if (abnormal(p, it)) {
                tags.addAll(p.tags);
                baoyang.add(map("ContentType", 1, "Content", p.advice));
                baoyang.add(map("ContentType", 2, "Content", url(p.demoImage)));
                if (!blank(p.adviceVideo)) baoyang.add(map("ContentType", 3, "Content", url(p.adviceVideo)));
            }
        }
        if (baoyang.isEmpty()) baoyang.add(map("ContentType", 1, "Content", store.seed.generalAdvice));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Info", info);
        m.put("Items", items);
        m.put("LiaochengList", recommend(store.courses(), tags, true));
        m.put("ProductList", recommend(store.products(), tags, false));
        m.put("Baoyang", baoyang);
        return m;
    }

    /**
     * Catalogue items with any of the function tags, price as text (as the report's beans read it);
     * the report's product bean has no HuliCount.
     */
    private List<Object> recommend(List<CatalogueItem> catalogue, Set<String> tags, boolean courses) {
        List<Object> out = new ArrayList<>();
        for (CatalogueItem item : catalogue) {
            if (Collections.disjoint(item.tagGongnengList, tags)) continue;
            Map<String, Object> m = catalogueJson(item, true);
            if (!courses) m.remove("HuliCount");
            out.add(m);
        }
        return out;
    }

    /** A customer's checks, newest first; Type 0 or absent = every type. */
    private Object searchJcList(Req q) {
        Customer c = customer(q.data.str("CustomerId"));
        int type = q.data.integer("Type", 0);
        List<CheckRecord> found = new ArrayList<>();
        for (CheckRecord r : store.checkRecordsOf(c.id)) if (type == 0 || r.type == type) found.add(r);
        List<Object> out = new ArrayList<>();
        for (CheckRecord r : page(found, q.data)) {
            List<Object> items = new ArrayList<>();
            int abnormal = 0;
            for (int i = 0; i < r.items.size(); i++) {
                CheckItem it = r.items.get(i);
                Project p = store.project(it.project);
                if (abnormal(p, it)) abnormal++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("_RowId", i + 1);
                m.put("Project", it.project);
                m.put("Score", it.score);
                m.put("StandardScore", p.standardScore);
                m.put("IsYichang", abnormal(p, it));
                m.put("ResultText", it.resultText);
                m.put("ResultImage", url(it.resultImage));
                m.put("SourceImage", url(it.sourceImage));
                m.put("DemoImage", url(p.demoImage));
                m.put("JishiTapCount", it.jishiTapCount);
                m.put("CircleCount", it.circleCount);
                m.put("PixelPercent", it.pixelPercent);
                m.put("PizhiCM", it.pizhiCM);
                items.add(m);
            }
            out.add(map("Info", jcInfo(r), "Items", items, "YichangItemCount", abnormal));
        }
        return out;
    }

    /** The record's Info as SearchJcList and CustomerEnter read it. */
    private Map<String, Object> jcInfo(CheckRecord r) {
        List<String> names = new ArrayList<>();
        for (CheckItem it : r.items) names.add(it.project);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", r.id);
        m.put("CreationTime", r.creationTime);
        m.put("Type", r.type);
        m.put("TypeText", TYPE_TEXT.get(r.type));
        m.put("Score", r.score());
        m.put("ReportImage", url(r.reportImage));
        m.put("ProjectList", String.join(",", names));
        return m;
    }

    private Object deleteJcInfo(Req q) {
        store.checkRecords().remove(checkRecord(q.data.str("Id")));
        return null;
    }

    /** Stores a manual check (护理前 or 护理后): its photos, kept as files. */
    private Object newJcHandV2(Req q) throws IOException {
        Customer c = customer(q.data.str("CustomerId"));
        String project = trimmed(q.data.str("Project"));
        if (!"护理前".equals(project) && !"护理后".equals(project)) throw new ApiError(1, "Project 应为护理前或护理后");
        List<Params> items = q.data.list("Items");
        if (items.isEmpty()) throw new ApiError(1, "没有检测图片");
        List<byte[]> photos = new ArrayList<>();
        for (Params item : items) {
            String name = item.str("Project");
            if (name == null || name.length() < 2) throw new ApiError(1, "检测项目名称有误");
            byte[] bytes = Images.decodeImageData(item.str("ImageData"));
            if (Images.read(bytes) == null) throw new ApiError(1, name + "的图片无法识别");
            photos.add(bytes);
        }
        HandRecord r = new HandRecord();
        r.id = store.newId("hand");
        r.customerId = c.id;
        r.project = project;
        r.creationTime = Store.now();
        for (int i = 0; i < items.size(); i++) {
            HandItem it = new HandItem();
            it.project = items.get(i).str("Project");
            it.jishiTapCount = items.get(i).integer("JishiTapCount", 0);
            it.resultImage = r.id + "_" + (i + 1) + ".jpg";
            Files.write(files.resolve(it.resultImage), photos.get(i));
            r.items.add(it);
        }
        store.handRecords().add(r);
        return r.id;
    }

    private Object searchJcHandListV2(Req q) {
        Customer c = customer(q.data.str("CustomerId"));
        List<HandRecord> found = new ArrayList<>();
        for (HandRecord r : store.handRecords()) if (r.customerId.equals(c.id)) found.add(r);
        found.sort(Comparator.comparing((HandRecord r) -> r.creationTime).reversed());
        List<Object> out = new ArrayList<>();
        for (HandRecord r : page(found, q.data)) {
            List<Object> items = new ArrayList<>();
            for (HandItem it : r.items) items.add(map("Project", it.project, "ResultImage", url(it.resultImage)));
            out.add(map("CreationTime", r.creationTime, "Id", r.id, "Items", items, "Project", r.project));
        }
        return out;
    }

    private Object deleteJcHand(Req q) {
        String id = q.data.str("Id");
        HandRecord r = id == null ? null : store.handRecord(id);
        if (r == null) throw new ApiError(1, "记录不存在");
        store.handRecords().remove(r);
        return null;
    }

    private Object getSingleCompareProjectList(Req q) {
        List<String> keys = new ArrayList<>();
        for (Project p : store.projects()) keys.add(p.key);
        return keys;
    }

    // ---- catalogue, purchases, care sessions --------------------------------------------------

    private Object getContentTags(Req q) {
        Store.Tags t = store.seed.tags;
        return map("GongnengTags", t.gongneng, "ShiyongTags", t.shiyong, "ZhidiTags", t.zhidi);
    }

    /**
     * Search matches name or description; each tag filter (names joined with ",") keeps the items
     * having any of its tags; the filters given must all hold.
     */
    private Object searchCatalogue(List<CatalogueItem> catalogue, Params d) {
        String search = trimmed(d.str("Search"));
        List<String> gongneng = tagList(d.str("TagGongnengList")), shiyong = tagList(d.str("TagShiyongList"));
        List<String> zhidi = tagList(d.str("TagZhidiList"));
        List<Object> out = new ArrayList<>();
        for (CatalogueItem item : catalogue) {
            if (search != null && !item.name.contains(search) && (item.description == null || !item.description.contains(search))) continue;
            if (!gongneng.isEmpty() && Collections.disjoint(item.tagGongnengList, gongneng)) continue;
            if (!shiyong.isEmpty() && Collections.disjoint(item.tagShiyongList, shiyong)) continue;
            if (!zhidi.isEmpty() && Collections.disjoint(item.tagZhidiList, zhidi)) continue;
            out.add(catalogueJson(item, false));
        }
        return out;
    }

    private static List<String> tagList(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String t : joined.split(",")) if (!t.isBlank()) out.add(t.trim());
        return out;
    }

    /** A catalogue item with the keys the catalogue, order and report beans read. */
    private Map<String, Object> catalogueJson(CatalogueItem i, boolean priceAsText) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", i.id);
        m.put("Name", i.name);
        m.put("CoverImage", url(i.coverImage));
        m.put("Price", priceAsText ? String.valueOf(i.price) : i.price);
        m.put("Description", i.description);
        m.put("Chengfen", i.chengfen);
        m.put("Brand", i.brand);
        m.put("Spec", i.spec);
        m.put("Unit", i.unit);
        m.put("Days", i.days);
        m.put("HuliCount", i.huliCount);
        m.put("ContentImageList", urls(i.contentImageList));
        m.put("TagGongnengList", i.tagGongnengList);
        m.put("TagShiyongList", i.tagShiyongList);
        m.put("TagZhidiList", i.tagZhidiList);
        return m;
    }

    /**
     * An order from a buy request (BuyLiaocheng / BuyProduct / a BatchBuy item), checked but not
     * stored yet. Unit price = InputPrice when UseInputPrice, else the catalogue price; a course's
     * sessions = LiangchengHuliCount when UseTotalHuliCount, else HuliCount × Quantity.
     */
    private Order prepareOrder(Params d, int type, Session session) {
        Customer c = customer(d.str("CustomerId"));
        String id = d.str("Id");
        CatalogueItem item = id == null ? null : type == 1 ? store.course(id) : store.product(id);
        if (item == null) throw new ApiError(1, (type == 1 ? "疗程" : "商品") + "不存在：" + id);
        int quantity = d.integer("Quantity", 0);
        if (quantity < 1) throw new ApiError(1, "购买数量至少为 1");
        double price = item.price;
        if (d.bool("UseInputPrice")) {
            price = d.number("InputPrice", -1);
            if (price < 0) throw new ApiError(1, "价格有误");
        }
        Order o = new Order();
        o.type = type;
        o.customerId = c.id;
        o.goodsId = item.id;
        o.quantity = quantity;
        o.price = price;
        o.totalAmount = Math.round(price * quantity * 100) / 100.0;
        o.creationTime = Store.now();
        o.userId = session.userId;
        if (type == 1) {
            int total = d.integer("LiangchengHuliCount", 0);
            o.leftHuliCount = d.bool("UseTotalHuliCount") && total > 0 ? total : item.huliCount * quantity;
            if (o.leftHuliCount < 1) throw new ApiError(1, "护理次数至少为 1");
            o.nextHuliTime = o.creationTime.substring(0, 10) + " 00:00:00";
        }
        return o;
    }

    /** Stores the orders, numbering them. */
    private Object buy(Req q, List<Order> orders) {
        for (Order o : orders) {
            o.id = store.newId("ord");
            o.no = (o.type == 1 ? "LC" : "CP") + LocalDate.now().format(DAY_NUMBER) + o.id.substring(3);
            store.orders().add(o);
        }
        return null;
    }

    /** Items [{Type 1 course | 2 product, BuyItem}]: all are checked before any is stored. */
    private Object batchBuy(Req q) {
        List<Params> items = q.data.list("Items");
        if (items.isEmpty()) throw new ApiError(1, "购物车为空");
        List<Order> orders = new ArrayList<>();
        for (Params item : items) {
            int type = item.integer("Type", 0);
            if (type != 1 && type != 2) throw new ApiError(1, "未知的购买类型：" + type);
            orders.add(prepareOrder(item.object("BuyItem"), type, q.session));
        }
        return buy(q, orders);
    }

    /** A customer's orders of a type, newest first (only those with sessions left if ongoing). */
    private List<Order> ordersOf(String customerId, int type, boolean ongoing) {
        List<Order> out = new ArrayList<>();
        for (Order o : store.orders())
            if (o.customerId.equals(customerId) && o.type == type && (!ongoing || o.leftHuliCount > 0)) out.add(o);
        out.sort(Comparator.comparing((Order o) -> o.creationTime).reversed());
        return out;
    }

    private Object orderList(Params d, int type, boolean ongoing) {
        Customer c = customer(d.str("CustomerId"));
        List<Object> out = new ArrayList<>();
        for (Order o : page(ordersOf(c.id, type, ongoing), d)) out.add(orderJson(o, c));
        return out;
    }

    /** SelectTreatBean.ResultBean. */
    private Map<String, Object> orderJson(Order o, Customer c) {
        CatalogueItem item = o.type == 1 ? store.course(o.goodsId) : store.product(o.goodsId);
        Account seller = o.userId == null ? null : store.account(o.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", o.id);
        m.put("CreationTime", o.creationTime);
        m.put("Type", o.type);
        m.put("TypeDisplay", o.type == 1 ? "疗程" : "产品");
        m.put("No", o.no);
        m.put("CustomerName", c.name);
        m.put("GoodsId", o.goodsId);
        m.put("GoodsInfo", catalogueJson(item, false));
        m.put("LastHuliTime", o.lastHuliTime);
        m.put("LeftHuliCount", o.leftHuliCount);
        m.put("NextHuliTime", o.nextHuliTime);
        m.put("TotalAmount", o.totalAmount);
        m.put("Quantity", o.quantity);
        m.put("Price", o.price);
        m.put("LiaochengState", o.type != 1 ? 0 : o.leftHuliCount > 0 ? 1 : 2);
        m.put("LiaochengStateDisplay", o.type != 1 ? "已购买" : o.leftHuliCount > 0 ? "进行中" : "已完成");
        m.put("UserName", seller == null ? null : seller.name);
        return m;
    }

    /**
     * Takes one session of a course order on HuliDate: one fewer left, the next one due
     * Days / HuliCount days later (none once the course is used up).
     */
    private Object addLiaochengRecord(Req q) {
        String orderId = q.data.str("OrderId");
        Order o = orderId == null ? null : store.order(orderId);
        if (o == null || o.type != 1) throw new ApiError(1, "疗程订单不存在");
        customer(o.customerId);
        if (o.leftHuliCount <= 0) throw new ApiError(1, "该疗程已全部完成");
        String dateText = trimmed(q.data.str("HuliDate"));
        LocalDate date;
        try {
            date = dateText == null ? LocalDate.now() : LocalDate.parse(dateText.substring(0, Math.min(10, dateText.length())), DAY);
        } catch (DateTimeParseException e) {
            throw new ApiError(1, "护理日期格式应为 yyyy-MM-dd");
        }
        CatalogueItem course = store.course(o.goodsId);
        int interval = Math.max(1, course.days / Math.max(1, course.huliCount));
        o.leftHuliCount--;
        o.lastHuliTime = date.format(DAY) + " 00:00:00";
        o.nextHuliTime = o.leftHuliCount > 0 ? date.plusDays(interval).format(DAY) + " 00:00:00" : null;
        CareRecord r = new CareRecord();
        r.id = store.newId("care");
        r.orderId = o.id;
        r.customerId = o.customerId;
        r.huliTime = o.lastHuliTime;
        r.creationTime = Store.now();
        store.careRecords().add(r);
        return null;
    }

    /** Care sessions, newest first. */
    private Object getCustomerLiaochengRecord(Req q) {
        Customer c = customer(q.data.str("CustomerId"));
        List<CareRecord> found = new ArrayList<>();
        for (CareRecord r : store.careRecords()) if (r.customerId.equals(c.id)) found.add(r);
        found.sort(Comparator.comparing((CareRecord r) -> r.huliTime).thenComparing(r -> r.creationTime).reversed());
        List<Object> out = new ArrayList<>();
        for (CareRecord r : page(found, q.data)) {
            CatalogueItem course = store.course(store.order(r.orderId).goodsId);
            out.add(map("CreationTime", r.creationTime, "HuliTime", r.huliTime, "LiaochengInfo", catalogueJson(course, false)));
        }
        return out;
    }

    // ---- content -----------------------------------------------------------------------------

    private Object searchNews(Req q) {
        List<Object> news = new ArrayList<>();
        for (News n : store.news()) {
            news.add(map("Name", n.name, "CoverImage", url(n.coverImage), "CategoryName", n.categoryName,
                    "ContentImageList", urls(n.contentImageList)));
        }
        return map("CategoryList", store.seed.newsCategories, "NewsList", news);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Customer customer(String id) {
        Customer c = id == null ? null : store.customer(id);
        if (c == null) throw new ApiError(1, "客户不存在");
        return c;
    }

    /** SkipCount / TakeCount paging; TakeCount below 0 (or absent) = everything from SkipCount on. */
    private static <T> List<T> page(List<T> all, Params d) {
        int skip = Math.max(0, d.integer("SkipCount", 0)), take = d.integer("TakeCount", -1);
        if (skip >= all.size()) return new ArrayList<>();
        int end = take < 0 ? all.size() : Math.min(all.size(), skip + take);
        return new ArrayList<>(all.subList(skip, end));
    }

    /** The URL of a file in the files folder ("" for none; a full URL stays as it is). */
    private String url(String file) {
        if (blank(file)) return "";
        if (file.startsWith("http://") || file.startsWith("https://")) return file;
        return baseUrl + "files/" + file;
    }

    private List<String> urls(List<String> files) {
        List<String> out = new ArrayList<>();
        if (files != null) for (String f : files) out.add(url(f));
        return out;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String trimmed(String s) { return blank(s) ? null : s.trim(); }

    private static String first(String a, String b) { return blank(a) ? b : a; }
}
