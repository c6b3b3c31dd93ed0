// Stand-in for the app's backend server (not the real one): city tree, shops, uploads, collections, bookings.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.list;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;
import static backend.BackendServer.store;

class ShopApi {

    static final int PAGE_SIZE = 10;

    /** GET /shop/shopdetail/appInitList */
    static Object cityTree(Req r) {
        return map("code", 200, "data", store.cities);
    }

    /** POST /shop/shopdetail/getPageData: on-shelf shops matching every given filter, newest first, 0-based pages. */
    static Object pageData(Req r) {
        String city = r.str("city"), area = r.str("area"), road = r.str("road");
        String floor = r.str("floor"), houseType = r.str("houseType");
        double minArea = r.dbl("minArea"), maxArea = r.dbl("maxArea"), minPrice = r.dbl("minPrice"), maxPrice = r.dbl("maxPrice");
        List<String> matching = r.list("matching"), categories = r.list("shopType");
        List<Store.Shop> hits = new ArrayList<>();
        for (Store.Shop s : store.shops) {
            if (s.onShelf != 1
                    || !city.isEmpty() && !city.equals(s.city) && !city.equals(store.cityName(s.city))
                    || !area.isEmpty() && !area.equals(s.area)
                    || !road.isEmpty() && !road.equals(s.road)
                    || !inRange(Req.toDbl(s.shopArea), minArea, maxArea)
                    || !inRange(Req.toDbl(s.rent), minPrice, maxPrice)
                    || !matchIds(s).containsAll(matching)
                    || !floor.isEmpty() && !inFloor(Req.toInt(s.floor, 0), floor)
                    || !categories.isEmpty() && !categories.contains(String.valueOf(s.category))
                    || !houseType.isEmpty() && !houseType.equals(String.valueOf(s.houseType))) {
                continue;
            }
            hits.add(0, s);
        }
        hits.sort((a, b) -> b.createTime.compareTo(a.createTime));
        int page = Math.max(0, r.num("pageNum", 0));
        List<Object> rows = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < Math.min(hits.size(), (page + 1) * PAGE_SIZE); i++) {
            Store.Shop s = hits.get(i);
            rows.add(map("id", s.id, "shopName", s.shopName, "shopArea", s.shopArea, "rent", s.rent,
                    "detailAddr", s.detailAddr, "createTime", s.createTime, "img1", s.img1, "cityId", s.city));
        }
        return map("code", 200, "data", map("dataList", rows, "pageNum", page, "total", hits.size()));
    }

    private static boolean inRange(double v, double min, double max) {
        return (Double.isNaN(min) || v >= min) && (Double.isNaN(max) || v <= max);
    }

    /** Floor filter: 1-4 that floor, 5 high (5 and up), 6 below ground. */
    private static boolean inFloor(int f, String bucket) {
        switch (bucket) {
            case "5":
                return f >= 5;
            case "6":
                return f < 0;
            default:
                return f == Req.toInt(bucket, Integer.MIN_VALUE);
        }
    }

    /** The facility ids of "1,3," as a set. */
    private static Set<String> matchIds(Store.Shop s) {
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(s.matches.split(",")));
        ids.remove("");
        return ids;
    }

    /** GET /shop/shopdetail/getShopDetailInfoApp?id= ; an unknown id gives an empty shop. */
    static Object detail(Req r) {
        Store.Shop s = store.shop(Req.toInt(r.param("id"), -1));
        if (s == null) s = new Store.Shop();
        List<Object> matlist = new ArrayList<>();
        for (String id : matchIds(s)) matlist.add(map("id", Req.toInt(id, 0)));
        Store.Area area = store.area(s.city, s.area);
        Map<String, Object> data = map("id", s.id, "userId", s.userId, "shopName", s.shopName, "rent", s.rent,
                "shopArea", s.shopArea, "cqAddr", s.cqAddr, "detailAddr", s.detailAddr, "letTime", s.letTime,
                "propertyFee", s.propertyFee, "transferFee", s.transferFee, "floor", s.floor, "allFloor", s.allFloor,
                "infomation", s.infomation, "ownerName", s.ownerName, "ownerPhone", s.ownerPhone,
                "img1", s.img1, "img2", s.img2, "img3", s.img3,
                "cityName", store.cityName(s.city), "areaName", area == null ? "" : area.areaname,
                "roadName", store.roadName(s.city, s.area, s.road), "cityId", s.city, "areaId", s.area, "roadId", s.road,
                "payMethod", s.payMethod, "shopType", s.shopType, "isMainRoad", s.isMainRoad, "houseLet", s.houseLet,
                "businessType", s.businessType, "fitUp", s.fitUp, "onShelf", s.onShelf, "createTime", s.createTime,
                "positionX", s.positionX, "positionY", s.positionY, "matlist", matlist);
        boolean hasSou = r.user != null && store.collected(r.user.userId, s.id);
        return map("code", 200, "hasSou", hasSou, "imgurl", r.base() + "/upload/shop/", "data", data);
    }

    /**
     * POST /shop/insert: a new on-shelf shop of the session user (else body userId); with the
     * shopId of one of the session user's shops, that shop is updated instead.
     */
    static Object insert(Req r) {
        Store.Shop old = store.shop(r.num("shopId", -1));
        boolean edit = old != null && r.user != null && old.userId == r.user.userId;
        Store.Shop s = edit ? old : new Store.Shop();
        if (!edit) {
            s.id = store.nextShopId();
            s.userId = r.user != null ? r.user.userId : r.num("userId", 0);
        }
        s.shopName = r.str("shopName");
        s.rent = r.str("rent");
        s.letTime = r.str("letTime");
        s.propertyFee = r.str("propertyFee");
        s.transferFee = r.str("transferFee");
        s.matches = r.str("matches");
        s.city = r.str("city");
        s.area = r.str("area");
        s.road = r.str("road");
        s.detailAddr = r.str("detailAddr");
        s.cqAddr = s.detailAddr;
        s.infomation = r.str("infomation");
        s.shopArea = r.str("shopArea");
        s.floor = r.str("floor");
        s.allFloor = r.str("allFloor");
        s.ownerName = r.str("ownerName");
        s.ownerPhone = r.str("ownerPhone");
        s.img1 = r.str("mediaId1");
        s.img2 = r.str("mediaId2");
        s.img3 = r.str("mediaId3");
        s.payMethod = r.num("payMethod", 0);
        s.houseLet = r.num("houseLet", 0);
        s.businessType = r.num("businessType", 0);
        s.fitUp = r.num("fitUp", 0);
        s.shopType = r.num("shopType", 0);
        s.isMainRoad = r.num("isMainRoad", 0);
        // No place picked: an edited shop keeps its place, a new one gets the centre of its city
        // (or of the first city).
        Store.City c = store.city(s.city);
        if (c == null) c = store.cities.get(0);
        double x = r.dbl("positionX"), y = r.dbl("positionY");
        if (!Double.isNaN(x) && !Double.isNaN(y)) {
            s.positionX = x;
            s.positionY = y;
        } else if (!edit) {
            s.positionX = c.lng;
            s.positionY = c.lat;
        }
        if (!edit) {
            s.createTime = Store.now();
            s.onShelf = 1;
            store.shops.add(s);
        }
        return map("code", 200, "msg", "success", "shopId", s.id);
    }

    /** POST /shop/saveFile?city=&type=: keeps the file under upload/shop/{city|0}/{unique}.{ext}. */
    static Object saveFile(Req r) {
        Req.Upload up = r.upload();
        String city = r.param("city").isEmpty() ? "0" : r.param("city");
        String ext = "jpg";
        if (up.name != null && up.name.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = up.name.substring(up.name.lastIndexOf('.') + 1).toLowerCase();
        }
        String name = Long.toHexString(System.currentTimeMillis()) + "_" + (++store.uploadSeq) + "." + ext;
        store.uploads.put("upload/shop/" + city + "/" + name, up.data);
        return map("code", 200, "fileName", list(name));
    }

    /** GET /upload/...: a stored file. */
    static Object uploaded(Req r) {
        byte[] data = store.uploads.get(r.path.substring(1));
        if (data == null) return null;
        String ext = r.path.substring(r.path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.startsWith("jp") ? "image/jpeg" : "application/octet-stream";
        return new BackendServer.Raw(type, data);
    }

    /** GET /checkMyShops/0: all shops of the session user, newest first. */
    static Object myShops(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Shop s : newestFirst(owned(r))) {
            rows.add(map("shopId", s.id, "shopName", s.shopName, "userId", s.userId, "img1", s.img1,
                    "createTime", s.createTime, "rent", s.rent, "onShelf", s.onShelf, "shopArea", s.shopArea,
                    "cqAddr", s.cqAddr, "city", s.city));
        }
        return map("totalPageCnt", 1, "currentPage", 1, "dataList", rows);
    }

    private static List<Store.Shop> owned(Req r) {
        List<Store.Shop> mine = new ArrayList<>();
        for (Store.Shop s : store.shops) if (r.user != null && s.userId == r.user.userId) mine.add(s);
        return mine;
    }

    private static List<Store.Shop> newestFirst(List<Store.Shop> shops) {
        List<Store.Shop> out = new ArrayList<>();
        for (Store.Shop s : shops) out.add(0, s);
        out.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return out;
    }

    /** POST /shop/delete: the session user's shop, with its collections and bookings. */
    static Object delete(Req r) {
        Store.Shop s = store.shop(r.num("shopId", -1));
        if (s != null && r.user != null && s.userId == r.user.userId) {
            store.shops.remove(s);
            store.collections.removeIf(c -> c.shopId == s.id);
            store.bookings.removeIf(b -> b.shopId == s.id);
        }
        return ok();
    }

    /** POST /shop/updateOnShelf: onShelf := downUp, for the owner (session user, else body curUserId). */
    static Object updateOnShelf(Req r) {
        Store.Shop s = store.shop(r.num("shopId", -1));
        int uid = r.user != null ? r.user.userId : r.num("curUserId", -1);
        if (s != null && s.userId == uid) s.onShelf = r.num("downUp", s.onShelf);
        return ok();
    }

    /** POST /shop/shopdetail/saveCollection (idempotent) */
    static Object saveCollection(Req r) {
        Store.Shop s = store.shop(r.num("shopId", -1));
        if (s != null && r.user != null && !store.collected(r.user.userId, s.id)) {
            Store.Collect c = new Store.Collect();
            c.userId = r.user.userId;
            c.shopId = s.id;
            c.time = Store.now();
            store.collections.add(c);
        }
        return ok();
    }

    /** POST /shop/shopdetail/deleteCollection */
    static Object deleteCollection(Req r) {
        int shopId = r.num("shopId", -1);
        if (r.user != null) store.collections.removeIf(c -> c.userId == r.user.userId && c.shopId == shopId);
        return ok();
    }

    /** GET /shop/shopdetail/showCollectionApp: the session user's collected shops, newest first. */
    static Object collections(Req r) {
        List<Store.Collect> mine = new ArrayList<>();
        for (Store.Collect c : store.collections) if (r.user != null && c.userId == r.user.userId) mine.add(0, c);
        mine.sort((a, b) -> b.time.compareTo(a.time));
        List<Object> rows = new ArrayList<>();
        for (Store.Collect c : mine) {
            Store.Shop s = store.shop(c.shopId);
            if (s != null) {
                rows.add(map("id", s.id, "shopName", s.shopName, "shopArea", s.shopArea, "detailAddr", s.detailAddr,
                        "rent", s.rent, "cityId", s.city, "img1", s.img1));
            }
        }
        return map("code", 200, "data", rows);
    }

    /** POST /shop/shopdetail/saveBespoke: a booking of the session user. */
    static Object saveBespoke(Req r) {
        Store.Shop s = store.shop(r.num("shopId", -1));
        if (s != null && r.user != null) {
            Store.Booking b = new Store.Booking();
            b.id = store.nextBookingId();
            b.userId = r.user.userId;
            b.shopId = s.id;
            b.type = r.str("type");
            b.createTime = Store.now();
            store.bookings.add(b);
        }
        return ok();
    }

    /** GET /shop/shopdetail/showShopBespokeApp: the session user's bookings, newest first; info.letTime = booking time. */
    static Object bespokes(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Booking b : r.user == null ? new ArrayList<Store.Booking>() : newestBookings(r.user.userId, -1)) {
            Store.Shop s = store.shop(b.shopId);
            rows.add(map("id", b.id, "createTime", b.createTime, "info", map("id", s.id, "shopName", s.shopName,
                    "shopArea", s.shopArea, "detailAddr", s.detailAddr, "rent", s.rent, "letTime", b.createTime,
                    "createTime", s.createTime, "cityId", s.city, "img1", s.img1)));
        }
        return map("code", 200, "data", rows);
    }

    /** Bookings of a user (or -1: any) on a shop (or -1: any), newest first. */
    private static List<Store.Booking> newestBookings(int userId, int shopId) {
        List<Store.Booking> out = new ArrayList<>();
        for (Store.Booking b : store.bookings) {
            if ((userId < 0 || b.userId == userId) && (shopId < 0 || b.shopId == shopId)) out.add(0, b);
        }
        out.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return out;
    }

    /** GET /shop/orderListApp: bookings on the session user's shops, grouped by shop. */
    static Object orders(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Shop s : newestFirst(owned(r))) {
            List<Object> besList = new ArrayList<>();
            for (Store.Booking b : newestBookings(-1, s.id)) {
                Store.User u = store.user(b.userId);
                besList.add(map("id", b.id, "createTime", b.createTime, "type", b.type, "userList",
                        list(map("userId", b.userId, "nickname", u == null ? "" : u.nickname))));
            }
            if (besList.isEmpty()) continue;
            rows.add(map("shopId", s.id, "shopName", s.shopName, "cqAddr", s.cqAddr, "img1", s.img1, "city", s.city,
                    "shopProperty", map("shopArea", s.shopArea), "shopRent", map("rent", s.rent), "shopBesList", besList));
        }
        return map("code", 200, "data", rows);
    }
}
