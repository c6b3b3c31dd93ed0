// Stand-in for the app's backend server (not the real one): site analyses over the stored flow and place data.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.map;
import static backend.BackendServer.store;

/**
 * Answers the site-analysis routes from the stored rows. doStep1 records a query point, radius and
 * city under a fresh 32-hex-character id, and later routes look that id up again through
 * store.query. Each route keeps the stored rows whose great-circle distance from the query point
 * fits the radius, then sorts them and reshapes them into maps. The radius is the scope in
 * kilometres, or 2 km when the scope is missing or not positive. flow spreads each cell's daily
 * count over hours, weekdays and ages by the weights of its profile, and personFlow, shopPersons
 * and report reuse it. In personFlow an unknown poiId gives a radius of -1, so each distance
 * filter there matches nothing.
 */
class AnalysisApi {

    static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[] AGES = {"a1519", "a2024", "a2529", "a3034", "a3539", "a4044", "a4549", "a50up"};
    /** getAroudData keys and their category codes. */
    static final String[][] CATEGORIES = {{"house", "120000"}, {"building", "170000"}, {"school", "141200"},
            {"hospital", "090000"}, {"market", "060100"}, {"bus", "150700"}, {"subway", "150500"}, {"parking", "150900"}};

    /** POST /poi/step1/doStep1: stores the query and names it with a new uuid. */
    static Object doStep1(Req r) {
        Store.Query q = new Store.Query();
        q.poiId = UUID.randomUUID().toString().replace("-", "");
        q.userId = r.user == null ? 0 : r.user.userId;
        double[] p = point(r, "pPoi");
        q.lat = p[0];
        q.lng = p[1];
        if (!r.str("pScope").isEmpty()) q.scope = r.str("pScope");
        if (!r.str("pCity").isEmpty()) q.city = r.str("pCity");
        q.poiType = r.str("poiType");
        q.poiAddress = r.str("poiAddress");
        q.poiArea = r.str("poiArea");
        q.rentMin = r.str("shopRentMin");
        q.rentMax = r.str("shopRentMax");
        q.dtm = Store.now();
        store.queries.add(q);
        return map("result", "ok", "uuid", q.poiId);
    }

    /** lat, lng from pWgs84Lat/pWgs84Lng, else from the "lat,lng" text field. */
    private static double[] point(Req r, String textKey) {
        double lat = r.dbl("pWgs84Lat"), lng = r.dbl("pWgs84Lng");
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat == 0 && lng == 0) {
            String[] ll = r.str(textKey).split(",");
            lat = Req.toDbl(ll[0]);
            lng = ll.length > 1 ? Req.toDbl(ll[1]) : Double.NaN;
        }
        return new double[]{Double.isNaN(lat) ? 0 : lat, Double.isNaN(lng) ? 0 : lng};
    }

    private static double radiusM(Store.Query q) {
        double km = Req.toDbl(q.scope);
        return (Double.isNaN(km) || km <= 0 ? 2 : km) * 1000;
    }

    /** GET /poi/history/app: the session user's queries, newest first (a top-level array). */
    static Object history(Req r) {
        List<Store.Query> mine = new ArrayList<>();
        for (Store.Query q : store.queries) if (r.user != null && q.userId == r.user.userId) mine.add(0, q);
        mine.sort((a, b) -> b.dtm.compareTo(a.dtm));
        List<Object> rows = new ArrayList<>();
        for (Store.Query q : mine) {
            Store.City c = store.city(q.city);
            rows.add(map("poiId", q.poiId, "poiCityNm", c == null ? q.city : c.cityname, "poiAddress", q.poiAddress,
                    "poiDtm", q.dtm, "poiScope", q.scope, "poiType", q.poiType));
        }
        return rows;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double num(Object[] row, int i) {
        return ((Number) row[i]).doubleValue();
    }

    static String text(Object[] row, int i) {
        return String.valueOf(row[i]);
    }

    /** Seed rows within the radius whose lat, lng sit at columns latCol, latCol+1. */
    static List<Object[]> within(List<Object[]> rows, int latCol, double lat, double lng, double radiusM) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] row : rows) {
            if (distance(lat, lng, num(row, latCol), num(row, latCol + 1)) <= radiusM) out.add(row);
        }
        return out;
    }

    /**
     * Sums the flow cells within the radius: dataList (one entry per cell), personHours (24),
     * personWeeks (7, Monday first), chart3 (ages, gender), chart2 (home/work) and the total.
     */
    static Map<String, Object> flow(double lat, double lng, double radiusM) {
        double[] hours = new double[24], weeks = new double[7], ages = new double[8];
        double total = 0, male = 0, home = 0, work = 0;
        List<Object> cells = new ArrayList<>();
        for (Object[] c : within(store.flow, 0, lat, lng, radiusM)) { // [lat, lng, daily count, profile]
            double n = num(c, 2);
            Store.Profile p = store.flowProfiles.get((int) num(c, 3));
            cells.add(map("oriMiny", num(c, 0), "oriMaxx", num(c, 1), "count", (int) n));
            share(hours, p.hour, n);
            share(weeks, p.week, n * 7);
            share(ages, p.age, n);
            total += n;
            male += n * p.male / 100;
            home += n * p.home / 100;
            work += n * p.work / 100;
        }
        List<Object> hourRows = new ArrayList<>(), weekRows = new ArrayList<>();
        for (int h = 0; h < 24; h++) hourRows.add(map("gridHour", String.valueOf(h), "personCnt", Math.round(hours[h])));
        for (int d = 0; d < 7; d++) weekRows.add(map("gridWeek", WEEKDAYS[d], "personCnt", Math.round(weeks[d])));
        Map<String, Object> chart3 = map();
        for (int i = 0; i < AGES.length; i++) chart3.put(AGES[i], Math.round(ages[i]));
        chart3.put("maleSum", Math.round(male));
        chart3.put("femaleSum", Math.round(total) - Math.round(male));
        return map("dataList", cells, "chart2", map("home", Math.round(home), "work", Math.round(work)),
                "chart3", chart3, "personHours", hourRows, "personWeeks", weekRows, "total", Math.round(total));
    }

    /** Spreads n over acc by the weights. */
    private static void share(double[] acc, double[] weights, double n) {
        double sum = 0;
        for (double w : weights) sum += w;
        for (int i = 0; i < acc.length; i++) acc[i] += n * weights[i] / sum;
    }

    /** Restaurants within the radius, best rated first, dpAmt = distance in metres. */
    static List<Object> chart4(double lat, double lng, double radiusM) {
        // [storeNm, storeFoodCd, plTypeNm, storeAvg, dpCompCoin, lat, lng]
        List<Object[]> picked = within(store.restaurants, 5, lat, lng, radiusM);
        picked.sort((a, b) -> Double.compare(num(b, 4), num(a, 4)));
        List<Object> out = new ArrayList<>();
        for (Object[] row : picked) {
            String type = store.cuisines.get(text(row, 1));
            out.add(map("storeNm", text(row, 0), "storeFoodCd", text(row, 1), "storeFoodType", type == null ? "其他美食" : type,
                    "plTypeNm", text(row, 2), "storeAvg", (int) num(row, 3), "dpCompCoin", num(row, 4),
                    "dpAmt", Math.round(distance(lat, lng, num(row, 5), num(row, 6))),
                    "latitude", num(row, 5), "longitude", num(row, 6)));
        }
        return out;
    }

    /** On-shelf shops within the radius: their count and average rent, as strings. */
    static Map<String, Object> rentals(double lat, double lng, double radiusM) {
        List<Store.Shop> near = shopsNear(lat, lng, radiusM);
        double sum = 0;
        for (Store.Shop s : near) sum += Math.max(0, Req.toInt(s.rent, 0));
        return map("shopCountRent", String.valueOf(near.size()),
                "shopRent", String.valueOf(near.isEmpty() ? 0 : Math.round(sum / near.size())));
    }

    static List<Store.Shop> shopsNear(double lat, double lng, double radiusM) {
        List<Store.Shop> out = new ArrayList<>();
        for (Store.Shop s : store.shops) {
            if (s.onShelf == 1 && distance(lat, lng, s.positionY, s.positionX) <= radiusM) out.add(s);
        }
        return out;
    }

    /**
     * POST /black/getPersonFlow: everything around the query's point. An unknown poiId gives empty
     * lists.
     */
    static Object personFlow(Req r) {
        Store.Query q = store.query(r.str("poiId"));
        double lat = q == null ? 0 : q.lat, lng = q == null ? 0 : q.lng, radius = q == null ? -1 : radiusM(q);
        Map<String, Object> out = map("code", 200, "poi", map("poiId", r.str("poiId"), "pWgs84Lat", lat, "pWgs84Lng", lng,
                "poiType", q == null ? "" : q.poiType, "poiAddress", q == null ? "" : q.poiAddress,
                "poiCity", q == null ? "" : q.city, "pScope", q == null ? "" : q.scope));
        out.putAll(flow(lat, lng, radius));
        out.put("chart4", q == null ? new ArrayList<>() : chart4(lat, lng, radius));
        List<Object[]> takeout = within(store.takeout, 3, lat, lng, radius); // [sname, address, sales, lat, lng]
        takeout.sort((a, b) -> Double.compare(num(b, 2), num(a, 2)));
        List<Object> elme = new ArrayList<>();
        for (Object[] t : takeout) {
            elme.add(map("sname", text(t, 0), "address", text(t, 1), "sales", (int) num(t, 2),
                    "latitude", num(t, 3), "longitude", num(t, 4)));
        }
        out.put("elme", elme);
        List<Object[]> dishes = within(store.dishes, 3, lat, lng, radius); // [brandName, brandPrice, sales, lat, lng]
        dishes.sort((a, b) -> Double.compare(num(b, 2), num(a, 2)));
        List<Object> cai = new ArrayList<>();
        for (Object[] d : dishes) {
            cai.add(map("brandName", text(d, 0), "brandPrice", (int) num(d, 1), "sales", (int) num(d, 2),
                    "latitude", num(d, 3), "longitude", num(d, 4)));
        }
        out.put("cai", cai);
        out.put("shopCountRent", rentals(lat, lng, radius));
        return out;
    }

    /** POST /black/getAroudData: stored places around the query's point by category, nearest first. */
    static Object aroundData(Req r) {
        Store.Query q = store.query(r.str("poiId"));
        Map<String, Object> out = map("code", 200);
        for (String[] cat : CATEGORIES) {
            List<Object[]> near = new ArrayList<>();
            for (Object[] p : store.around) { // [category, name, address, lat, lng]
                if (q != null && text(p, 0).equals(cat[1]) && distance(q.lat, q.lng, num(p, 3), num(p, 4)) <= radiusM(q)) {
                    near.add(p);
                }
            }
            near.sort(Comparator.comparingDouble(p -> distance(q.lat, q.lng, num(p, 3), num(p, 4))));
            List<Object> rows = new ArrayList<>();
            for (Object[] p : near) {
                long d = Math.round(distance(q.lat, q.lng, num(p, 3), num(p, 4)));
                rows.add(map("id", cat[1] + "-" + store.around.indexOf(p), "name", text(p, 1), "address", text(p, 2),
                        "location", num(p, 4) + "," + num(p, 3), "distance", d,
                        "walkDuration", Math.round(d / 1.2), "carDuration", Math.round(d / 8.0), "parking_type", ""));
            }
            out.put(cat[0] + "count", rows.size());
            out.put(cat[0] + "data", rows);
        }
        return out;
    }

    /** POST /poi/shop/getShopPerons: the flow sums around a shop's point. */
    static Object shopPersons(Req r) {
        double[] p = point(r, "pPoi");
        double km = r.dbl("pScope");
        Map<String, Object> flow = flow(p[0], p[1], (Double.isNaN(km) || km <= 0 ? 2 : km) * 1000);
        @SuppressWarnings("unchecked")
        Map<String, Object> sums = (Map<String, Object>) flow.get("chart3");
        Map<String, Object> chart3 = map("hasData", !((List<?>) flow.get("dataList")).isEmpty());
        chart3.putAll(sums);
        chart3.put("json", sums);
        return map("code", 200, "chart3", chart3, "personHours", flow.get("personHours"), "personWeeks", flow.get("personWeeks"));
    }

    /** GET /pdf/images/{poiId}: a plain HTML report of the analysis, with photos of the shops for rent nearby. */
    static Object report(Req r) {
        Store.Query q = store.query(r.tail());
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>选址分析报告</title></head><body>");
        if (q == null) {
            h.append("<h2>选址分析报告</h2><p>未找到该分析</p>");
        } else {
            double radius = radiusM(q);
            Map<String, Object> flow = flow(q.lat, q.lng, radius);
            @SuppressWarnings("unchecked")
            Map<String, Object> chart3 = (Map<String, Object>) flow.get("chart3");
            List<Object> food = chart4(q.lat, q.lng, radius);
            int rivals = 0;
            for (Object o : food) if (((Map<?, ?>) o).get("storeFoodCd").equals(q.poiType)) rivals++;
            Map<String, Object> rent = rentals(q.lat, q.lng, radius);
            Store.City c = store.city(q.city);
            h.append("<h2>选址分析报告</h2>")
                    .append("<p>地址：").append(esc(q.poiAddress)).append("</p>")
                    .append("<p>城市：").append(esc(c == null ? q.city : c.cityname))
                    .append("　半径：").append(esc(q.scope)).append(" 公里　时间：").append(q.dtm).append("</p>")
                    .append("<table border=\"1\" cellpadding=\"4\">")
                    .append(row("日均人流", flow.get("total") + " 人"))
                    .append(row("男性 / 女性", chart3.get("maleSum") + " / " + chart3.get("femaleSum")))
                    .append(row("周边餐饮", food.size() + " 家"))
                    .append(row("同类竞品", rivals + " 家"))
                    .append(row("待租商铺", rent.get("shopCountRent") + " 间，平均租金 " + rent.get("shopRent") + " 元/月"))
                    .append("</table>");
            for (Store.Shop s : shopsNear(q.lat, q.lng, radius)) {
                if (!s.img1.isEmpty()) {
                    h.append("<p>").append(esc(s.shopName)).append("<br><img src=\"/upload/shop/").append(s.city)
                            .append('/').append(s.img1).append("\" width=\"300\"></p>");
                }
            }
        }
        return new BackendServer.Raw("text/html;charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String row(String name, String value) {
        return "<tr><td>" + name + "</td><td>" + value + "</td></tr>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
