/*
 * Builds a screen where the user chooses a city, a point from map input suggestions, and shop
 * area, dish type, rent and radius, then posts these choices as JSON and opens
 * SelectAnalysisActivity with the uuid the server returns. Every picker and listener writes into
 * the one shared analyVO, and selectAnalyze serializes it. onCreate fills the option lists and
 * banner images before onCreateView wires the views. The suggestion flow runs from the text
 * watcher to an asynchronous Inputtips query, then onGetInputtips, then TextAdapter, then the item
 * click handler. The server reply comes back through callBack or onError.
 */
package com.evdenix.tm.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.evdenix.tm.bean.SelectAnalyVO;
import com.evdenix.tm.util.LocalImageHolderView;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;


public class SelectAnalyzeFragment extends Fragment implements Inputtips.InputtipsListener, OkUtil.HttpListener {
    AutoCompleteTextView edtPoiSearch;
    TextView tvCity, tvArea, tvType, tvRent;
    View rootview;
    /**
     * Option lists shown by the pickers. Each entry's name is displayed and its value is what goes
     * into analyVO, except for rent, which is mapped by index.
     */
    List<MyData> cityList = new ArrayList<>();
    List<MyData> shopType = new ArrayList<>();
    List<MyData> shopArea = new ArrayList<>();
    List<MyData> searchArea = new ArrayList<>();
    List<MyData> shopRent = new ArrayList<>();
    TextAdapter textAdapter;
    ConvenientBanner viewPager;
    /**
     * Request body built up by the pickers and the suggestion click. It lives as long as the
     * fragment, so earlier choices stay set until they are overwritten.
     */
    SelectAnalyVO.VOPost analyVO = new SelectAnalyVO.VOPost();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The option lists must be filled before onCreateView, because the picker dialogs read
        // them when clicked.
        initCity();
        // Clearing first means a repeated onCreate on the same instance still leaves exactly four
        // banner images, not eight.
        localImages.clear();
        localImages.add(R.mipmap.banner_01);
        localImages.add(R.mipmap.banner_02);
        localImages.add(R.mipmap.banner_03);
        localImages.add(R.mipmap.banner_04);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview must be assigned before any findById call below, because findById reads it.
        rootview = inflater.inflate(R.layout.fragment_select_analyze, container, false);
        viewPager = rootview.findViewById(R.id.viewPager);
        viewPager.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        rootview.findViewById(R.id.tvCity).setOnClickListener(view -> selectCity());
        rootview.findViewById(R.id.rlShopArea).setOnClickListener(view -> selectArea());
        rootview.findViewById(R.id.rlShopRent).setOnClickListener(view -> selectRent());
        rootview.findViewById(R.id.rlShopType).setOnClickListener(view -> selectType());
        // tvCity, like edtPoiSearch, must be set before initPoiSearch, because the text watcher
        // reads the city text on every edit.
        tvCity = rootview.findViewById(R.id.tvCity);
        tvArea = findById(R.id.tvArea);
        tvType = findById(R.id.tvType);
        tvRent = findById(R.id.tvRent);
        edtPoiSearch = findById(R.id.edtPoiSearch);
        rootview.findViewById(R.id.btnSelectAnalysis).setOnClickListener(v -> selectAnalyze());
        initPoiSearch();
        initProgressBar();
        viewPager.startTurning();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Drawable ids for the banner pages. They are filled in onCreate and passed to setPages in
     * onCreateView.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();

    /**
     * Pairs a display label (name) with the value sent to the server (value). For area, the two
     * are the same text.
     */
    class MyData {
        public MyData(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String name, value;
    }

    private void initProgressBar() {
        SeekBar seekBar = findById(R.id.seekbar);
        // Only onStopTrackingTouch acts. It snaps the thumb to one of four stops and records the
        // matching radius, so intermediate positions are never sent.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = seekBar.getProgress();
                // Each cut-off lies between neighbouring stops. For example, releasing at 40 fails
                // the test for 16, passes the test for 48, snaps to 33 and stores "1". Releasing
                // at 90 falls to the last branch, snaps to 100 and stores "2".
                if (progress < 16) {
                    seekBar.setProgress(0);
                    analyVO.setpScope("0.5");
                } else if (progress < 48) {
                    seekBar.setProgress(33);
                    analyVO.setpScope("1");
                } else if (progress < 80) {
                    seekBar.setProgress(66);
                    analyVO.setpScope("1.5");
                } else {
                    seekBar.setProgress(100);
                    analyVO.setpScope("2");
                }
            }
        });
        // Places the thumb at the last stop. A programmatic setProgress does not fire the touch
        // callbacks, so this call does not write pScope itself.
        seekBar.setProgress(100);
    }

    private void initPoiSearch() {
        // Starts with an empty list, which onGetInputtips fills with server suggestions.
        textAdapter = new TextAdapter(getActivity(), R.layout.view_poitext, new ArrayList<>());
        edtPoiSearch.setAdapter(textAdapter);
        edtPoiSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends a fresh asynchronous query on every edit, using the whole current text and
                // the Chinese city label shown in tvCity, not the pinyin value stored in pCity.
                // Choosing a suggestion replaces the text, and that also triggers this watcher.
                InputtipsQuery inputTextQuery = new InputtipsQuery(editable.toString(), tvCity.getText().toString());
                inputTextQuery.setCityLimit(true);//限制在当前城市
                Inputtips inputTips = new Inputtips(getActivity(), inputTextQuery);
                // Results come back through onGetInputtips on this fragment, not through a local
                // callback.
                inputTips.setInputtipsListener(SelectAnalyzeFragment.this);
                inputTips.requestInputtipsAsyn();
            }
        });
        edtPoiSearch.setOnItemClickListener((adapterView, view, position, id) -> {
            Tip tip = textAdapter.getItem(position);
            // A tip without a point (a bus line, say) cannot be analysed, so nothing is chosen.
            if (tip.getPoint() == null) {
                return;
            }

            // Stores the point as "latitude,longitude", for example "30.59,114.30". It also stores
            // the same string as pPoi, which is the field selectAnalyze checks. Typing text
            // without picking a suggestion therefore leaves pPoi empty.
            analyVO.setPWgs84(tip.getPoint().getLatitude() + "," + tip.getPoint().getLongitude());
            analyVO.setPPoi(analyVO.getPWgs84());
            analyVO.setPWgs84Lat(tip.getPoint().getLatitude());
            analyVO.setPWgs84Lng(tip.getPoint().getLongitude());
            analyVO.setPoiAddress(tip.getAddress());
            Logger.d(analyVO.toString());
        });
    }

    /**
     * Replaces the suggestions with each successful response (code 1000); a failed one keeps them.
     * A slower response to older text can overwrite newer results.
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        Logger.d(tips);
        if (rCode != 1000) {
            return;
        }
        // addAll on the ArrayAdapter calls notifyDataSetChanged by default, so the dropdown
        // refreshes here.
        textAdapter.clear();
        textAdapter.addAll(tips);
    }

    /**
     * Unchecked generic lookup in the inflated layout. The caller's target type decides the cast.
     * It is only usable after onCreateView has set rootview.
     */
    public final <T extends View> T findById(@IdRes int id) {
        return rootview.findViewById(id);

    }

    /**
     * Checks the three fields in a fixed order (point, area, dish type) and shows a toast for the
     * first one that is empty. City, rent and radius are not checked here.
     */
    private void selectAnalyze() {
        Logger.d(new Gson().toJson(analyVO));
        if (TextUtils.isEmpty(analyVO.getPPoi())) {
            Toast.makeText(getActivity(), "请输入商圈或路名", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(analyVO.getPoiArea())) {
            Toast.makeText(getActivity(), "请选择开店面积", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(analyVO.getPoiType())) {
            Toast.makeText(getActivity(), "请选择菜品类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request id 1000 is passed to OkUtil. The reply arrives in callBack or onError on
        // this fragment, and neither method looks at the id.
        OkUtil.httpPostJson("/poi/step1/doStep1", new Gson().toJson(analyVO), 1000, this);
    }

    /**
     * Builds a new four-column grid dialog on each click. The tapped position indexes back into
     * shopType to find the code that is sent, while the label goes into tvType.
     */
    private void selectType() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_dialog_shop_type, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.rvData);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        ShopTypeAdapter adapter = new ShopTypeAdapter(shopType);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack((position, data) -> {
            tvType.setText(data.toString());
            // The position is valid in shopType because ShopTypeAdapter lists the names in the
            // same order.
            analyVO.setPoiType(shopType.get(position).value);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Offers the shopRent labels and maps the tapped index to fixed minimum and maximum strings.
     * The entries' own values ("1" to "4") are not used, so the order of shopRent must match these
     * cases.
     */
    private void selectRent() {
        final String[] items = new String[shopRent.size()];
        for (int i = 0; i < shopRent.size(); i++) {
            items[i] = shopRent.get(i).name;
        }
        new AlertDialog.Builder(getActivity()).setItems(items, (dialog, i) -> {
            tvRent.setText(items[i]);
            // For example, index 2 sets the range from "40000" to "60000". An index without a case
            // updates only the label and leaves the previous bounds in analyVO.
            switch (i) {
                case 0:
                    analyVO.setShopRentMin("10000");
                    analyVO.setShopRentMax("20000");
                    break;
                case 1:
                    analyVO.setShopRentMin("20000");
                    analyVO.setShopRentMax("40000");
                    break;
                case 2:
                    analyVO.setShopRentMin("40000");
                    analyVO.setShopRentMax("60000");
                    break;
                case 3:
                    analyVO.setShopRentMin("60000");
                    analyVO.setShopRentMax("200000");
                    break;
            }
        }).show();
    }

    private void selectArea() {
        final String[] items = new String[shopArea.size()];
        for (int i = 0; i < shopArea.size(); i++) {
            items[i] = shopArea.get(i).name;
        }
        // The area stored is the label text itself. shopArea holds identical name and value
        // strings.
        new AlertDialog.Builder(getActivity()).setItems(items, (dialog, i) -> {
            tvArea.setText(items[i]);
            analyVO.setPoiArea(items[i]);
        }).show();
    }

    /**
     * Reuses the shop type grid layout. The pinyin value goes into pCity, and the Chinese label
     * goes into tvCity, where the suggestion queries read it.
     */
    private void selectCity() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_dialog_shop_type, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.rvData);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        ShopTypeAdapter adapter = new ShopTypeAdapter(cityList);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack((position, data) -> {
            tvCity.setText(data.toString());
            dialog.cancel();
            analyVO.setPCity(cityList.get(position).value);
        });
        dialog.show();

    }

    /**
     * Parses the reply with Gson. Only the result "ok" leads anywhere: it opens
     * SelectAnalysisActivity with the returned uuid under the key "uuid". Any other result does
     * nothing visible.
     */
    @Override
    public void callBack(int id, String data) {
        Logger.d(data);
        SelectAnalyVO.VOGet voGet = new Gson().fromJson(data, SelectAnalyVO.VOGet.class);
        if ("ok".equals(voGet.getResult())) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", voGet.getUuid());
            Intent intent = new Intent(getActivity(), SelectAnalysisActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onError(int id, Throwable throwable) {
        // The fragment may be off screen (another tab) by the time the error arrives.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dropdown adapter for map suggestions. Each row shows a suggestion's name and address from
     * the list referenced by items.
     */
    class TextAdapter extends ArrayAdapter<Tip> {
        private Context context;
        private int resourceId;
        private List<Tip> items, tempItems, suggestions;

        public TextAdapter(Context context, int textViewResourceId, List<Tip> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the same list reference passed in. clear and addAll in onGetInputtips
            // therefore act on the list that getView reads, as long as publishResults has not
            // swapped it for another.
            this.items = objects;
            this.context = context;
            this.resourceId = textViewResourceId;
            tempItems = new ArrayList<>(items);
            suggestions = new ArrayList<>();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view. The holder stored in the tag
            // lets recycled rows skip the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                convertView = inflater.inflate(R.layout.view_poitext, null);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tvName.setText(items.get(position).getName());
            viewHolder.tvContent.setText(items.get(position).getAddress());
            return convertView;
        }


        @Override
        public android.widget.Filter getFilter() {
            // A new Filter is returned on each call. It matches nothing locally, because the
            // suggestions are already narrowed by the server query.
            return new android.widget.Filter() {

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Decides the text that is put into the box when a suggestion is chosen: the
                    // tip's name.
                    return ((Tip) resultValue).getName();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // Ignores the constraint and passes the current list through unchanged, so
                    // every suggestion received stays visible.
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = items.size();
                    filterResults.values = items;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Uses the filtered values as the list. When the list is empty, the adapter
                    // marks its data invalid rather than only signalling a change.
                    items = (List<Tip>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();

                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };

        }


        class ViewHolder {
            public ViewHolder(View itemView) {
                tvName = itemView.findViewById(R.id.tvName);
                tvContent = itemView.findViewById(R.id.tvContent);
            }

            TextView tvName, tvContent;
        }
    }

    /**
     * Grid adapter that keeps only the names from the MyData list. Taps report the position and
     * name, and the caller maps the position back to its own list.
     */
    class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.MyViewHolder> {
        ArrayList<String> list = new ArrayList<>();
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public ShopTypeAdapter(List<MyData> list) {
            for (MyData data : list) {
                this.list.add(data.name);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the row's layout parameters come from the
            // RecyclerView, not from the item layout's root.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_shop_type, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            myViewHolder.tv.setText(list.get(i));
            myViewHolder.tv.setClickable(false);
            // The listener captures the bind-time index i. Since the list never changes after
            // construction, that index stays correct.
            myViewHolder.itemView.setOnClickListener(v -> {
                if (null != callBack) callBack.callBack(i, list.get(i));
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tvShopType);
            }

            TextView tv;
        }

    }

    /**
     * Tap listener for ShopTypeAdapter. obj is the tapped name string, and position is its index
     * in the list the adapter was built from.
     */
    public interface CallBack {
        void callBack(int position, Object obj);
    }

    /**
     * Fills all four option lists. Clearing first keeps a second call from duplicating entries.
     * The order of shopRent is tied to the index cases in selectRent.
     */
    void initCity() {
        shopRent.clear();
        cityList.clear();
        shopArea.clear();
        shopType.clear();
        shopRent.add(new MyData("10000～20000", "1"));
        shopRent.add(new MyData("20000～40000", "2"));
        shopRent.add(new MyData("40000～60000", "3"));
        shopRent.add(new MyData("6万以上", "4"));
        cityList.add(new MyData("北京", "beijing"));
        cityList.add(new MyData("上海", "shanghai"));
        cityList.add(new MyData("杭州", "hangzhou"));
        cityList.add(new MyData("武汉", "wuhan"));
        cityList.add(new MyData("天津", "tianjin"));
        cityList.add(new MyData("南京", "nanjing"));
        cityList.add(new MyData("成都", "chengdu"));
        cityList.add(new MyData("广州", "guangzhou"));
        cityList.add(new MyData("海口", "haikou"));
        cityList.add(new MyData("张家口", "zhangjiakou"));
        cityList.add(new MyData("银川", "yinchuan"));
        cityList.add(new MyData("宜昌", "yichang"));
        cityList.add(new MyData("西宁", "xining"));
        cityList.add(new MyData("赣州", "ganzhou"));
        cityList.add(new MyData("岳阳", "yueyang"));
        cityList.add(new MyData("芜湖", "wuhu"));
        cityList.add(new MyData("北海", "beihai"));
        cityList.add(new MyData("九江", "jiujiang"));
        cityList.add(new MyData("益阳", "yiyang"));
        cityList.add(new MyData("阜阳", "fuyang"));
        cityList.add(new MyData("漳州", "zhangzhou"));
        cityList.add(new MyData("沧州", "cangzhou"));
        cityList.add(new MyData("株洲", "zhuzhou"));
        cityList.add(new MyData("承德", "chengde"));
        cityList.add(new MyData("呼和浩特", "huhehaote"));
        cityList.add(new MyData("江门", "jiangmen"));
        cityList.add(new MyData("肇庆", "zhaoqing"));
        cityList.add(new MyData("淮安", "huaian"));
        // For area, the label and the value are the same text, so selectArea can send the label
        // directly.
        shopArea.add(new MyData("20㎡以下", "20㎡以下"));
        shopArea.add(new MyData("20-50㎡", "20-50㎡"));
        shopArea.add(new MyData("50-100㎡", "50-100㎡"));
        shopArea.add(new MyData("100-200㎡", "100-200㎡"));
        shopArea.add(new MyData("200-500㎡", "200-500㎡"));
        shopArea.add(new MyData("500㎡以上", "500㎡以上"));
        // Dish types pair a display label with a code string. selectType sends only the code.
        shopType.add(new MyData("火锅", "C00102"));
        shopType.add(new MyData("小吃快餐", "C00109"));
        shopType.add(new MyData("西餐", "C00105"));
        shopType.add(new MyData("北京菜", "C00101"));
        shopType.add(new MyData("川菜", "C00106"));
        shopType.add(new MyData("面包甜点", "C00128"));
        shopType.add(new MyData("烧烤", "C00115"));
        shopType.add(new MyData("日本菜", "C00118"));
        shopType.add(new MyData("粤菜", "C00110"));
        shopType.add(new MyData("韩国料理", "C00122"));
        shopType.add(new MyData("江浙菜", "C00107"));
        shopType.add(new MyData("咖啡厅", "C00129"));
        shopType.add(new MyData("自助餐", "C00119"));
        shopType.add(new MyData("西北菜", "C00124"));
        shopType.add(new MyData("其他美食", "C00134"));
        shopType.add(new MyData("家常菜", "C00114"));
        shopType.add(new MyData("东南亚菜", "C00117"));
        shopType.add(new MyData("海鲜", "C00126"));
        shopType.add(new MyData("云南菜", "C00120"));
        shopType.add(new MyData("湘菜", "C00113"));
        shopType.add(new MyData("台湾菜", "C00132"));
        shopType.add(new MyData("东北菜", "C00111"));
        shopType.add(new MyData("创意菜", "C00103"));
        shopType.add(new MyData("新疆菜", "C00130"));
        shopType.add(new MyData("小龙虾", "C00116"));
        shopType.add(new MyData("素菜", "C00104"));
        shopType.add(new MyData("俄罗斯菜", "C00133"));
        shopType.add(new MyData("鲁菜", "C00121"));
        shopType.add(new MyData("贵州菜", "C00125"));
        shopType.add(new MyData("私房菜", "C00108"));
        shopType.add(new MyData("湖北菜", "C00127"));
        shopType.add(new MyData("徽菜", "C00112"));
        shopType.add(new MyData("粉面馆", "C00123"));
        shopType.add(new MyData("水果生鲜", "C00131"));
        shopType.add(new MyData("酒吧", "C00136"));
        shopType.add(new MyData("茶馆", "C00135"));
        shopType.add(new MyData("农家菜", "C00137"));
        shopType.add(new MyData("蟹宴", "C00139"));
        shopType.add(new MyData("江西菜", "C00140"));
        shopType.add(new MyData("地方特色菜", "C00142"));
        shopType.add(new MyData("饮品店", "C00143"));
        shopType.add(new MyData("汉堡", "C00144"));
        shopType.add(new MyData("披萨", "C00145"));
    }
}
