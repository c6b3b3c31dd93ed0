// Stand-in for the app's backend server (not the real one): franchise brands and business circles.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AnalysisApi.distance;
import static backend.AnalysisApi.num;
import static backend.AnalysisApi.text;
import static backend.AnalysisApi.within;
import static backend.BackendServer.list;
import static backend.BackendServer.map;
import static backend.BackendServer.store;

class BrandApi {

    /** Radius of a business circle for its figures. */
    static final double CIRCLE_M = 1000;
    /** Circles listed near an analysis. */
    static final int NEAREST = 5;

    /** GET /brand/businessByCity?city=北京[&area=]: the city's circles (city by name, id or pinyin). */
    static Object circlesByCity(Req r) {
        Store.City c = store.city(r.param("city"));
        String area = r.param("area");
        List<Object[]> rows = new ArrayList<>();
        for (Object[] row : store.circles) { // [name, cityid, areaid, lat, lng]
            if (c != null && text(row, 1).equals(c.cityid) && (area.isEmpty() || text(row, 2).equals(area))) rows.add(row);
        }
        return map("code", 200, "data", circles(rows));
    }

    /** GET /brand/businessCircleAnalysis/{poiId}: the circles nearest the analysed point. */
    static Object circlesByAnalysis(Req r) {
        Store.Query q = store.query(r.tail());
        List<Object[]> rows = new ArrayList<>();
        if (q != null) {
            rows.addAll(store.circles);
            rows.sort(Comparator.comparingDouble(row -> distance(q.lat, q.lng, num(row, 3), num(row, 4))));
            rows = rows.subList(0, Math.min(NEAREST, rows.size()));
        }
        return map("code", 200, "data", circles(rows));
    }

    /**
     * Figures within CIRCLE_M of each circle: peopleFlow (daily flow), shopCount (shops for rent),
     * the dominant cuisine and rate = its share of the restaurants in %; heat = 1 for the busier half.
     */
    private static List<Object> circles(List<Object[]> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] row : rows) {
            double lat = num(row, 3), lng = num(row, 4);
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Object[]> food = within(store.restaurants, 5, lat, lng, CIRCLE_M);
            for (Object[] f : food) counts.merge(text(f, 1), 1, Integer::sum);
            String cd = "C00134";
            int top = 0;
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (e.getValue() > top) {
                    cd = e.getKey();
                    top = e.getValue();
                }
            }
            Store.City c = store.city(text(row, 1));
            String type = store.cuisines.get(cd);
            out.add(map("detail_addr", text(row, 0), "peopleFlow", AnalysisApi.flow(lat, lng, CIRCLE_M).get("total"),
                    "store_food_type", type == null ? "其他美食" : type, "store_food_cd", cd,
                    "rate", food.isEmpty() ? 0 : Math.round(top * 100.0 / food.size()),
                    "shopCount", AnalysisApi.shopsNear(lat, lng, CIRCLE_M).size(), "heat", 0,
                    "city", c == null ? "" : c.pinyin, "cityName", c == null ? "" : c.cityname, "areaId", text(row, 2),
                    "position_x", lng, "position_y", lat));
        }
        List<Map<String, Object>> byFlow = new ArrayList<>(out);
        byFlow.sort((a, b) -> Long.compare((Long) b.get("peopleFlow"), (Long) a.get("peopleFlow")));
        for (int i = 0; i < (byFlow.size() + 1) / 2; i++) byFlow.get(i).put("heat", 1);
        return new ArrayList<Object>(out);
    }

    /** POST /brand/getBlackPage/1: brands of the cuisine "type" (and with "brandName" in the name), one page. */
    static Object brands(Req r) {
        String type = r.str("type"), name = r.str("brandName");
        List<Object> rows = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if ((type.isEmpty() || type.equals(b.type)) && b.brand_nm.contains(name)) rows.add(brandData(r, b));
        }
        return map("code", "200", "pageTotal", 1, "imgUrl", r.base() + "/upload/brand/", "data", rows);
    }

    private static Map<String, Object> brandData(Req r, Store.Brand b) {
        return map("brand_id", b.brand_id, "brand_nm", b.brand_nm, "brand_title", b.brand_title, "type", b.type,
                "core_features", b.core_features, "expenses", b.expenses, "shop_count", b.shop_count,
                "item_detail_imgs", r.url(b.img));
    }

    private static Store.Brand brand(String id) {
        for (Store.Brand b : store.brands) if (String.valueOf(b.brand_id).equals(id)) return b;
        return null;
    }

    /** GET /brand/getBrandById?id= ; an unknown id gives an empty data object. */
    static Object brand(Req r) {
        Store.Brand b = brand(r.param("id"));
        return map("code", b == null ? "404" : "200", "data", b == null ? map() : brandData(r, b));
    }

    /** GET /brand/getBrandType?id=: the four image groups (intro, scene, future, policy). */
    static Object brandImages(Req r) {
        Store.Brand b = brand(r.param("id"));
        Map<String, Object> groups = map();
        for (String g : new String[]{"1", "2", "3", "4"}) {
            List<Object> items = new ArrayList<>();
            List<String[]> rows = b == null ? null : b.groups.get(g);
            if (rows != null) {
                for (String[] row : rows) items.add(map("title_name", row[0], "info_name", row[1], "img", r.url(row[2])));
            }
            groups.put(g, items);
        }
        return map("code", "200", "data", list(groups));
    }
}
