// Stand-in for the app's backend server (not the real one): the in-memory store, loaded from seed.json.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows. The fields named like the keys of seed.json are filled from it;
 * the rest starts empty. Row lists (restaurants, takeout, ...) keep the seed rows as arrays, their
 * layouts are described in seed.json's "_about". Callers synchronize on the store.
 */
public class Store {

    public static final long SMS_TTL_MS = 5 * 60 * 1000;

    public List<City> cities = new ArrayList<>();
    public Map<String, String> cuisines = new HashMap<>();
    public List<User> users = new ArrayList<>();
    public List<PointLog> points = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Collect> collections = new ArrayList<>();
    public List<Booking> bookings = new ArrayList<>();
    public List<Query> queries = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Profile> flowProfiles = new ArrayList<>();
    public List<Object[]> restaurants = new ArrayList<>();
    public List<Object[]> takeout = new ArrayList<>();
    public List<Object[]> dishes = new ArrayList<>();
    public List<Object[]> flow = new ArrayList<>();
    public List<Object[]> around = new ArrayList<>();
    public List<Object[]> circles = new ArrayList<>();
    String placeholderPng;

    public final Map<String, Sms> smsCodes = new HashMap<>();
    /** session token -> user id */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** "upload/shop/1/x.png" -> bytes */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<Map<String, Object>> opinions = new ArrayList<>();
    public final List<Map<String, Object>> agents = new ArrayList<>();
    int uploadSeq;

    public static class City {
        public String cityid, cityname, cityCode, pinyin;
        public double lat, lng;
        public List<Area> areaList = new ArrayList<>();
    }

    public static class Area {
        public String areaid, areaname;
        public List<Road> roadList = new ArrayList<>();
    }

    public static class Road {
        public String roadid, roadname;
    }

    public static class User {
        public int userId, parentUser;
        public String phone = "", nickname = "", headimgurl = "", insDtm = "";
    }

    public static class PointLog {
        public int userId, logPoint;
        public String logDtm = "", logInfo = "", logType = "";
    }

    public static class Shop {
        public int id, userId, payMethod, shopType, isMainRoad, houseLet, businessType, fitUp, onShelf = 1;
        /** only seeded shops have these: houseType 1 new / 2 old, category = list filter shopType 1..8 */
        public int houseType, category;
        public String shopName = "", rent = "", shopArea = "", detailAddr = "", cqAddr = "", letTime = "",
                propertyFee = "", transferFee = "", floor = "", allFloor = "", infomation = "", ownerName = "",
                ownerPhone = "", img1 = "", img2 = "", img3 = "", city = "", area = "", road = "", matches = "",
                createTime = "";
        public double positionX, positionY;
    }

    public static class Collect {
        public int userId, shopId;
        public String time = "";
    }

    public static class Booking {
        public int id, userId, shopId;
        public String type = "0", createTime = "";
    }

    /** A doStep1 analysis. */
    public static class Query {
        public String poiId, scope = "2", city = "beijing", poiType = "", poiAddress = "", poiArea = "",
                rentMin = "", rentMax = "", dtm = "";
        public int userId;
        public double lat, lng;
    }

    public static class Brand {
        public int brand_id, shop_count;
        public String brand_nm = "", type = "", brand_title = "", core_features = "", expenses = "", img = "";
        /** "1".."4" -> rows [title_name, info_name, img] */
        public Map<String, List<String[]>> groups = new HashMap<>();
    }

    /** Shares of a flow cell's daily count: weights per hour, weekday (Monday first) and age bucket, percentages. */
    public static class Profile {
        public String name;
        public double[] hour, week, age;
        public double male, home, work;
    }

    public static class Sms {
        public final String code;
        public final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.init();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /seed.json", e);
        }
    }

    /** Fills derived fields and serves one placeholder image under every image path the seed names. */
    private void init() {
        byte[] png = Base64.getDecoder().decode(placeholderPng);
        for (Shop s : shops) {
            if (s.cqAddr.isEmpty()) s.cqAddr = s.detailAddr;
            for (String img : new String[]{s.img1, s.img2, s.img3}) {
                if (!img.isEmpty()) uploads.put("upload/shop/" + s.city + "/" + img, png);
            }
        }
        for (Brand b : brands) {
            uploads.put(b.img.substring(1), png);
            for (List<String[]> rows : b.groups.values()) {
                for (String[] row : rows) uploads.put(row[2].substring(1), png);
            }
        }
        for (User u : users) {
            if (!u.headimgurl.isEmpty()) uploads.put(u.headimgurl.substring(1), png);
        }
    }

    /** The SMS code last sent to this phone (tests cannot read SMS), or null. */
    public synchronized String smsCode(String phone) {
        Sms s = smsCodes.get(phone);
        return s == null ? null : s.code;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User user(int id) {
        for (User u : users) if (u.userId == id) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }

    public Query query(String poiId) {
        for (Query q : queries) if (q.poiId.equals(poiId)) return q;
        return null;
    }

    boolean collected(int userId, int shopId) {
        for (Collect c : collections) if (c.userId == userId && c.shopId == shopId) return true;
        return false;
    }

    /** By id, name or pinyin. */
    City city(String key) {
        for (City c : cities) {
            if (c.cityid.equals(key) || c.cityname.equals(key) || c.pinyin.equals(key)) return c;
        }
        return null;
    }

    String cityName(String id) {
        City c = city(id);
        return c == null ? "" : c.cityname;
    }

    Area area(String cityId, String areaId) {
        City c = city(cityId);
        if (c != null) for (Area a : c.areaList) if (a.areaid.equals(areaId)) return a;
        return null;
    }

    String roadName(String cityId, String areaId, String roadId) {
        Area a = area(cityId, areaId);
        if (a != null) for (Road r : a.roadList) if (r.roadid.equals(roadId)) return r.roadname;
        return "";
    }

    int userCoin(int userId) {
        int sum = 0;
        for (PointLog p : points) if (p.userId == userId) sum += p.logPoint;
        return sum;
    }

    int nextShopId() {
        int max = 0;
        for (Shop s : shops) max = Math.max(max, s.id);
        return max + 1;
    }

    int nextUserId() {
        int max = 0;
        for (User u : users) max = Math.max(max, u.userId);
        return max + 1;
    }

    int nextBookingId() {
        int max = 0;
        for (Booking b : bookings) max = Math.max(max, b.id);
        return max + 1;
    }
}
