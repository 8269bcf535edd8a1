// Stand-in for the app's backend, which can't be had: the server's in-memory state, seeded from seed.json.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. The seed file's keys are the PascalCase forms of the field names
 * below (Gson UPPER_CAMEL_CASE). Image, video and APK fields hold file names in the files folder.
 * Callers lock on the store while they read or change it (Backend does so for every request).
 */
public class Store {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- the records kept --------------------------------------------------------------------

    public static class Shop { public String name; public String bgImage; }

    /** A staff account that logs in to the app. */
    public static class Account {
        public String id; public String userName; public String password; public String name;
        public boolean bindMini;
    }

    /** An issued access token, bound to an account and a device. */
    public static class Session {
        public String token; public String userId; public String deviceId; public String deviceModel;
        public String creationTime;
    }

    /** A QR scan session: kind "login", "customer" (add customer) or "bind" (bind WeChat). */
    public static class Scan {
        public String scanId; public String kind; public int state = 1; public String url;
        public String qrImage; public String creationTime;
        public String deviceId; public String deviceModel;   // login: the device asking
        public String userId;                              // login: who confirmed; bind: who asked
        public String token;                               // login: issued on confirmation
        public String nickName; public int sex; public String mobile; public String avatar; // customer
    }

    /** A technician ("Yuangong"); value is the id the app sends as a customer's UserId. */
    public static class Technician { public String value; public String name; }

    public static class Customer {
        public String id; public String name; public String mobile; public int sex; public String birthday;
        public String avatar; public String inviteName; public String userId; public String scanId;
        public String creationTime; public String lastUseTime; public boolean deleted;
    }

    public static class Notice {
        public String id; public String title; public String content; public String creationTime;
        public boolean isNew;
    }

    /** A course (Liaocheng) or a product of the catalogue. */
    public static class CatalogueItem {
        public String id; public String name; public String coverImage; public double price;
        public String description; public String chengfen; public String brand; public String spec;
        public String unit; public int days; public int huliCount;
        public List<String> contentImageList = new ArrayList<>();
        public List<String> tagGongnengList = new ArrayList<>();
        public List<String> tagShiyongList = new ArrayList<>();
        public List<String> tagZhidiList = new ArrayList<>();
    }

    /**
     * A check item kind: key (皮脂 ...), full name (皮脂检测 ...), standard score, demo image, the
     * function tags of the catalogue that help when it scores low, three result texts (good, fair,
     * poor; "{value}" is replaced by the measurement) and the care advice.
     */
    public static class Project {
        public String key; public String name; public int standardScore; public String demoImage;
        public List<String> tags = new ArrayList<>(); public List<String> texts = new ArrayList<>();
        public String advice; public String adviceVideo;
    }

    /** A purchase: type 1 course, 2 product. */
    public static class Order {
        public String id; public String no; public int type; public String customerId; public String goodsId;
        public int quantity; public double price; public double totalAmount; public int leftHuliCount;
        public String lastHuliTime; public String nextHuliTime; public String creationTime; public String userId;
    }

    /** One care session taken from a course order. */
    public static class CareRecord {
        public String id; public String orderId; public String customerId; public String huliTime;
        public String creationTime;
    }

    /** An intelligent check (NewJc) with its analysed items. */
    public static class CheckRecord {
        public String id; public String customerId; public int type; public String creationTime;
        public int faliangCircleCount; public String reportImage;
        public List<CheckItem> items = new ArrayList<>();

        public int score() {
            if (items.isEmpty()) return 0;
            int sum = 0;
            for (CheckItem i : items) sum += i.score;
            return Math.round((float) sum / items.size());
        }
    }

    public static class CheckItem {
        public String project; public int score; public String resultText; public String sourceImage;
        public String resultImage; public int jishiTapCount; public int circleCount;
        public double pixelPercent; public double pizhiCM;
    }

    /** A manual check (before or after care): photos only. */
    public static class HandRecord {
        public String id; public String customerId; public String project; public String creationTime;
        public List<HandItem> items = new ArrayList<>();
    }

    public static class HandItem { public String project; public String resultImage; public int jishiTapCount; }

    public static class News {
        public String id; public String name; public String coverImage; public String categoryName;
        public List<String> contentImageList = new ArrayList<>();
    }

    public static class Banner { public boolean playVideo; public String video; public List<String> images = new ArrayList<>(); }

    public static class Version {
        public String no; public int versionCode; public String time; public String content; public String apkFile;
    }

    public static class Tags {
        public List<String> gongneng = new ArrayList<>(); public List<String> shiyong = new ArrayList<>();
        public List<String> zhidi = new ArrayList<>();
    }

    /** The seed file as read. */
    static class Seed {
        Shop shop; Banner banner; Version version; Tags tags;
        List<Account> accounts = new ArrayList<>();
        List<Technician> technicians = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<CatalogueItem> courses = new ArrayList<>();
        List<CatalogueItem> products = new ArrayList<>();
        List<Project> projects = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<CareRecord> careRecords = new ArrayList<>();
        List<CheckRecord> checkRecords = new ArrayList<>();
        List<HandRecord> handRecords = new ArrayList<>();
        List<String> newsCategories = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<String> historyDemoImages = new ArrayList<>();
        String generalAdvice;
        /** Files made at startup: name → "#rrggbb" for a PNG of that colour, or any text for other files. */
        Map<String, String> placeholders = new LinkedHashMap<>();
    }

    // ---- the state ---------------------------------------------------------------------------

    final Seed seed;
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Scan> scans = new LinkedHashMap<>();
    /** Notice ids each account has been shown (SearchNoticeList marks them read). */
    final Map<String, Set<String>> readNotices = new HashMap<>();
    private int sequence = 10000;

    Store(Seed seed) { this.seed = seed; }

    static Store load(Path seedFile) throws IOException {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        Seed seed = gson.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        return new Store(seed);
    }

    /** A new id: prefix plus a running number (never holds a comma). */
    synchronized String newId(String prefix) { return prefix + (++sequence); }

    static String now() { return LocalDateTime.now().format(TIME); }

    // ---- read access (for tests and the endpoints) -------------------------------------------

    public Shop shop() { return seed.shop; }
    public List<Account> accounts() { return seed.accounts; }
    public List<Technician> technicians() { return seed.technicians; }
    /** Customers not deleted. */
    public List<Customer> customers() {
        List<Customer> out = new ArrayList<>();
        for (Customer c : seed.customers) if (!c.deleted) out.add(c);
        return out;
    }
    /** Every customer, deleted ones included (deleted = true). */
    public List<Customer> allCustomers() { return seed.customers; }
    public List<Notice> notices() { return seed.notices; }
    public List<CatalogueItem> courses() { return seed.courses; }
    public List<CatalogueItem> products() { return seed.products; }
    public List<Project> projects() { return seed.projects; }
    public List<Order> orders() { return seed.orders; }
    public List<CareRecord> careRecords() { return seed.careRecords; }
    public List<CheckRecord> checkRecords() { return seed.checkRecords; }
    public List<HandRecord> handRecords() { return seed.handRecords; }
    public List<News> news() { return seed.news; }
    public List<String> newsCategories() { return seed.newsCategories; }
    public Version version() { return seed.version; }
    public Banner banner() { return seed.banner; }
    /** Issued tokens that are still valid, in issue order. */
    public List<Session> sessions() { return new ArrayList<>(sessions.values()); }
    /** Every QR scan session, in creation order. */
    public List<Scan> scans() { return new ArrayList<>(scans.values()); }

    public Account account(String id) {
        for (Account a : seed.accounts) if (a.id.equals(id)) return a;
        return null;
    }

    public Account accountByUserName(String userName) {
        for (Account a : seed.accounts) if (a.userName.equalsIgnoreCase(userName)) return a;
        return null;
    }

    public Technician technician(String value) {
        for (Technician t : seed.technicians) if (t.value.equals(value)) return t;
        return null;
    }

    /** A customer that is not deleted, or null. */
    public Customer customer(String id) {
        for (Customer c : seed.customers) if (!c.deleted && c.id.equals(id)) return c;
        return null;
    }

    public CatalogueItem course(String id) { return find(seed.courses, id); }
    public CatalogueItem product(String id) { return find(seed.products, id); }

    private static CatalogueItem find(List<CatalogueItem> items, String id) {
        for (CatalogueItem i : items) if (i.id.equals(id)) return i;
        return null;
    }

    public Order order(String id) {
        for (Order o : seed.orders) if (o.id.equals(id)) return o;
        return null;
    }

    public CheckRecord checkRecord(String id) {
        for (CheckRecord r : seed.checkRecords) if (r.id.equals(id)) return r;
        return null;
    }

    public HandRecord handRecord(String id) {
        for (HandRecord r : seed.handRecords) if (r.id.equals(id)) return r;
        return null;
    }

    /** The project whose key starts the given name (皮脂检测 → 皮脂), or null. */
    public Project project(String nameOrKey) {
        if (nameOrKey == null) return null;
        for (Project p : seed.projects) if (nameOrKey.startsWith(p.key)) return p;
        return null;
    }

    /** A customer's intelligent checks, newest first. */
    public List<CheckRecord> checkRecordsOf(String customerId) {
        List<CheckRecord> out = new ArrayList<>();
        for (CheckRecord r : seed.checkRecords) if (r.customerId.equals(customerId)) out.add(r);
        out.sort((a, b) -> b.creationTime.compareTo(a.creationTime));
        return out;
    }

    /** Ids of the notices the account has already been shown. */
    public Set<String> readNoticesOf(String userId) { return readNotices.computeIfAbsent(userId, k -> new HashSet<>()); }
}
