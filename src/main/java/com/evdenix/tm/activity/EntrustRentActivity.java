/*
 * Shows a form for putting a shop up for rent. It loads the city, area and road lists and, when
 * started with a shop id, the shop's stored details. The user fills the fields through pickers, a
 * facility dialog, an address box with map-search suggestions and three image slots. Each choice
 * is kept in a field (code, index, image file name or coordinate) that starts at -1 or empty;
 * save() checks these fields in a fixed order and posts them as one JSON body. Every server reply
 * arrives in callBack, told apart by its request tag: 1001 for city lists, SHOP_DETAIL, 5001–5003
 * for image uploads and 6000 for the save.
 */
package com.evdenix.tm.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.CityBean;
import com.evdenix.tm.bean.EntrustRentBen;
import com.evdenix.tm.bean.LoginBean;
import com.evdenix.tm.bean.ShopDetailBean;
import com.evdenix.tm.bean.UploadImgBean;
import com.evdenix.tm.util.GlideLoader;
import com.evdenix.tm.util.OkUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for network replies (callBack/onError) and for map input tips
 * (onGetInputtips), so every asynchronous result lands in this instance's fields.
 */
public class EntrustRentActivity extends AppCompatActivity implements OkUtil.HttpListener, Inputtips.InputtipsListener {

    private RelativeLayout rvTitle;
    private TextView tvBack;
    private EditText edtShopName;
    private EditText edtRent;
    private EditText edtShopArea;
    private RelativeLayout rlPayMethod;
    private TextView tvPayMethod;
    private RelativeLayout rlFloor;
    private TextView tvFloor;
    private TextView tvCity;
    /**
     * Typing here starts a suggestion lookup limited to the city text in tvCity, and picking a
     * suggestion fills positionX and positionY.
     */
    AutoCompleteTextView edtLocation;
    private TextView tvShopType;
    private TextView tvFacility;
    private RadioGroup rgRoad;
    private RadioButton rbRoadT;
    private RadioButton rbRoadF;
    private RadioGroup rgRoom;
    private RadioButton rbEmpty;
    private RadioButton rbRent;
    private EditText edtBackup;
    private EditText edtHostName;
    private EditText edtHostPhone;
    private EditText edtProperty;
    private EditText edtTransfer;
    private TextView tvManagType;
    private TextView tvDecorationType;
    private TextView tvStartRentTime;
    private RelativeLayout rlImg1;
    private ImageView iv1;
    private RelativeLayout rlImg2;
    private ImageView iv2;
    private RelativeLayout rlImg3;
    private ImageView iv3;
    private Button btnSave;
    /**
     * Parsed reply to request 1001. initCity builds the picker from it, and the picker callback
     * indexes back into the same lists.
     */
    private CityBean cityBean;
    /**
     * Keyed by city name and filled in initCity; a later entry with the same name replaces an
     * earlier one.
     */
    HashMap<String, CityBean.DataBean> cityMap = new HashMap<>();
    /**
     * Set together with shopid in initData when the starting intent carries a non-empty shopid;
     * save() then adds that id to the post.
     */
    private boolean isEdit = false;
    private String shopid = "";
    /**
     * Tag for the shop detail request and its reply in callBack; it has to differ from 1001,
     * 5001–5003 and 6000 to reach its own branch.
     */
    private final int SHOP_DETAIL = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_rent);
        findViewById(R.id.tvBack).setOnClickListener(view -> finish());
        // Views are looked up before initData sends requests and before listeners are attached,
        // because both the replies and the listeners write into these views.
        initView();
        initData();
        initClick();
    }

    private void initData() {
        // The city, area and road lists are requested on every start, whether creating or editing.
        OkUtil.httpGetJson("/shop/shopdetail/appInitList", "{}", 1001, this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing or empty shopid leaves the screen in create mode with isEdit false.
            if (!TextUtils.isEmpty(bundle.getString("shopid"))) {
                isEdit = true;
                shopid = bundle.getString("shopid");
                Logger.d(shopid);
                OkUtil.httpGetJson("/shop/shopdetail/getShopDetailInfoApp?id=" + shopid, "{}", SHOP_DETAIL, this);

            }
        }
    }

    private void initView() {

        rvTitle = findViewById(R.id.rvTitle);
        tvBack = findViewById(R.id.tvBack);
        edtShopName = findViewById(R.id.edtShopName);
        edtRent = findViewById(R.id.edtRent);
        edtShopArea = findViewById(R.id.edtShopArea);
        rlPayMethod = findViewById(R.id.rlPayMethod);
        tvPayMethod = findViewById(R.id.tvPayMethod);
        rlFloor = findViewById(R.id.rlFloor);
        tvFloor = findViewById(R.id.tvFloor);
        tvCity = findViewById(R.id.tvCity);
        edtLocation = findViewById(R.id.edtLocation);
        tvShopType = findViewById(R.id.tvShopType);
        tvFacility = findViewById(R.id.tvFacility);
        rgRoad = findViewById(R.id.rgRoad);
        rbRoadT = findViewById(R.id.rbRoadT);
        rbRoadF = findViewById(R.id.rbRoadF);
        rgRoom = findViewById(R.id.rgRoom);
        rbEmpty = findViewById(R.id.rbEmpty);
        rbRent = findViewById(R.id.rbRent);
        edtBackup = findViewById(R.id.edtBackup);
        edtHostName = findViewById(R.id.edtHostName);
        edtHostPhone = findViewById(R.id.edtHostPhone);
        edtProperty = findViewById(R.id.edtProperty);
        edtTransfer = findViewById(R.id.edtTransfer);
        tvManagType = findViewById(R.id.tvManagType);
        tvDecorationType = findViewById(R.id.tvDecorationType);
        tvStartRentTime = findViewById(R.id.tvStartRentTime);
        rlImg1 = findViewById(R.id.rlImg1);
        iv1 = findViewById(R.id.iv1);
        rlImg2 = findViewById(R.id.rlImg2);
        iv2 = findViewById(R.id.iv2);
        rlImg3 = findViewById(R.id.rlImg3);
        iv3 = findViewById(R.id.iv3);
        btnSave = findViewById(R.id.btnSave);


        // Each radio button gets its own Drawable instance. setCompoundDrawables draws at the
        // bounds set here, and a new drawable's bounds are empty, so without setBounds the icon
        // would not show.
        Drawable emptyIcon = getResources().getDrawable(R.drawable.radio);
        emptyIcon.setBounds(0, 0, convertDipToPixels(20), convertDipToPixels(20)); // setBounds()设置图片大小
        Drawable rentIcon = getResources().getDrawable(R.drawable.radio);
        rentIcon.setBounds(0, 0, convertDipToPixels(20), convertDipToPixels(20)); // setBounds()设置图片大小

        Drawable roadFIcon = getResources().getDrawable(R.drawable.radio);
        roadFIcon.setBounds(0, 0, convertDipToPixels(20), convertDipToPixels(20)); // setBounds()设置图片大小
        Drawable roadTIcon = getResources().getDrawable(R.drawable.radio);
        roadTIcon.setBounds(0, 0, convertDipToPixels(20), convertDipToPixels(20)); // setBounds()设置图片大小

        rbEmpty.setCompoundDrawables(emptyIcon, null, null, null);
        rbRent.setCompoundDrawables(rentIcon, null, null, null);

        rbRoadF.setCompoundDrawables(roadFIcon, null, null, null);
        rbRoadT.setCompoundDrawables(roadTIcon, null, null, null);

    }

    private void initClick() {
        tvPayMethod.setOnClickListener(view -> showPayMethod());
        tvFloor.setOnClickListener(view -> showFloor());
        tvShopType.setOnClickListener(view -> showShopType());
        rlImg1.setOnClickListener(view -> selectImg(1));
        rlImg2.setOnClickListener(view -> selectImg(2));
        rlImg3.setOnClickListener(view -> selectImg(3));
        tvFacility.setOnClickListener(view -> showFacility());
        // These presets open the pickers on their first entries: code 1 maps to position 0 for the
        // business type, and an empty time leaves the date picker at its own default.
        tvManagType.setOnClickListener(view -> showManagType(1));
        tvDecorationType.setOnClickListener(view -> showDecorationType(0));
        tvStartRentTime.setOnClickListener(view -> showStartRentTime(""));
        btnSave.setOnClickListener(view -> save());
        // The radio groups store the codes that save sends as text: roomState is 0 for empty and 1
        // for rented, and isMainRoad is 0 for rbRoadF and 1 for rbRoadT.
        rgRoom.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbEmpty:
                    roomState = 0;
                    break;
                case R.id.rbRent:
                    roomState = 1;
                    break;
                default:
                    break;
            }
        });
        rgRoad.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbRoadF:
                    isMainRoad = 0;
                    break;
                case R.id.rbRoadT:
                    isMainRoad = 1;
                    break;
                default:
                    break;
            }
        });
        // Installs the suggestion adapter that onGetInputtips relies on, so it runs while the
        // screen is being set up.
        initPoiSearch();
    }

    private void save() {

        // The first empty field shows its message and stops the save, so the user sees one missing
        // item at a time, and nothing is posted until every required check passes.
        EntrustRentBen.Post post = new EntrustRentBen.Post();
        if (TextUtils.isEmpty(edtShopName.getText().toString())) {
            showToast("请输入店铺名称");
            return;
        } else {
            post.setShopName(edtShopName.getText().toString());
        }
        if (TextUtils.isEmpty(edtRent.getText().toString())) {
            showToast("请输入租金");
            return;
        } else {
            post.setRent(edtRent.getText().toString());
        }
        // payMethod starts at 0, so a save made without opening the payment picker sends "0".
        post.setPayMethod(payMethod + "");
        if (TextUtils.isEmpty(startRentTime)) {
            showToast("请输入起租日期");
            return;
        } else {
            post.setLetTime(startRentTime);
        }
        if (TextUtils.isEmpty(edtProperty.getText().toString())) {
            showToast("请输入物业费");
            return;
        } else {
            post.setPropertyFee(edtProperty.getText().toString());
        }
        if (TextUtils.isEmpty(edtTransfer.getText().toString())) {
            showToast("请输入转让费");
            return;
        } else {
            post.setTransferFee(edtTransfer.getText().toString());
        }
        if (roomState == -1) {
            showToast("请选择房屋状况");
            return;
        } else {
            post.setHouseLet(roomState + "");
        }
        if (managType == -1) {
            showToast("请选择经营类型");
            return;
        } else {
            post.setBusinessType(managType + "");
        }
        if (decorationType == -1) {
            showToast("请选择装修类型");
            return;
        } else {
            post.setFitUp(decorationType + "");
        }
        if (shopType == -1) {
            showToast("请选择店铺类型");
            return;
        } else {
            post.setShopType(shopType + "");
        }
        // Each checked facility adds its 1-based position and a comma: checking the first and
        // third entries gives "1,3,", and checking none sends an empty string.
        String matching = "";
        for (int i = 0; i < checkItems.length; i++) {
            if (checkItems[i]) {
                matching += (i + 1) + ",";
            }
        }
        post.setMatches(matching);
        if (isMainRoad == -1) {
            showToast("请选择是否主街道");
            return;
        } else {
            post.setIsMainRoad(isMainRoad + "");
        }
        if (TextUtils.isEmpty(cityCode)) {
            showToast("请选择城市编码");
            return;
        } else {
            post.setCity(cityCode);
        }
        if (TextUtils.isEmpty(areaCode)) {
            showToast("请选择城市编码");
            return;
        } else {
            post.setArea(areaCode);
        }
        if (TextUtils.isEmpty(roadCode)) {
            showToast("请选择城市编码");
            return;
        } else {
            post.setRoad(roadCode);
        }
        if (TextUtils.isEmpty(edtLocation.getText().toString())) {
            showToast("请输入详细地址");
            return;
        } else {
            post.setDetailAddr(edtLocation.getText().toString());
        }
        if (TextUtils.isEmpty(edtBackup.getText().toString())) {
            showToast("请输入备注");
            return;
        } else {
            post.setInfomation(edtBackup.getText().toString());
        }
        if (TextUtils.isEmpty(edtShopArea.getText().toString())) {
            showToast("请输入面积");
            return;
        } else {
            post.setShopArea(edtShopArea.getText().toString());
        }

        if (TextUtils.isEmpty(floor + "")) {
            showToast("请选择楼层参数");
        } else {
            post.setFloor(floor + "");
            post.setAllFloor(allFllor + "");
        }
        if (TextUtils.isEmpty(edtHostName.getText().toString())) {
            showToast("请输入房主姓名");
            return;
        } else {
            post.setOwnerName(edtHostName.getText().toString());
        }
        if (TextUtils.isEmpty(edtHostPhone.getText().toString())) {
            showToast("请输入房主电话");
            return;
        } else {
            post.setOwnerPhone(edtHostPhone.getText().toString());
        }
        // Image names and coordinates are sent as they stand: empty when no image was uploaded or
        // no suggestion with a point was picked.
        post.setMediaId1(img1);
        post.setMediaId2(img2);
        post.setMediaId3(img3);
        post.setPositionX(positionX);
        post.setPositionY(positionY);
        // The user id comes from the login record stored as JSON under key "user" in the "tm"
        // preferences, and its userId text must parse as an int.
        SharedPreferences sharedPreferences = EntrustRentActivity.this.getSharedPreferences("tm", MODE_PRIVATE);
        LoginBean.LoginBack loginBack = new Gson().fromJson(sharedPreferences.getString("user", ""), LoginBean.LoginBack.class);
        post.setUserId(Integer.parseInt(loginBack.getData().getUserId()));
        // When editing, the shop id makes the save update that shop instead of adding a new one.
        if (isEdit) {
            post.setShopId(shopid);
        }
        // Tag 6000 routes the reply to the branch in callBack that shows the success message and
        // closes this screen.
        OkUtil.httpPostJson("/shop/insert", new Gson().toJson(post), 6000, EntrustRentActivity.this);
    }

    private void initPoiSearch() {
        // The adapter starts with an empty list; each successful reply to a lookup replaces its
        // contents.
        textAdapter = new TextAdapter(this, R.layout.view_poitext, new ArrayList<>());
        edtLocation.setAdapter(textAdapter);
        //动态监听autotext值的改变
        edtLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 按照当前选择的城市进行检索
                InputtipsQuery inputquery = new InputtipsQuery(s.toString(), tvCity.getText().toString());
                inputquery.setCityLimit(true);//限制在当前城市
                // Every text change sends a new asynchronous request, and each successful reply
                // replaces the shown suggestions when it arrives.
                Inputtips inputTips = new Inputtips(EntrustRentActivity.this, inputquery);
                inputTips.setInputtipsListener(EntrustRentActivity.this);
                inputTips.requestInputtipsAsyn();
            }
        });
        // Choosing a row also puts the tip's name into the box through convertResultToString, and
        // that text change starts one more lookup through the watcher above.
        edtLocation.setOnItemClickListener((adapterView, view, i, l) -> {
            Tip tip = textAdapter.getItem(i);
            // A tip without a point (a bus line, say) leaves the coordinates as they are.
            if (tip.getPoint() == null) {
                return;
            }
            // Longitude goes into positionX and latitude into positionY, both as decimal text.
            positionX = tip.getPoint().getLongitude()+"";
            positionY = tip.getPoint().getLatitude()+"";
        });
    }

    /**
     * Replaces the shown suggestions with the latest reply; a failed lookup (code other than 1000)
     * keeps the current ones.
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        Logger.d(tips);
        if (rCode != 1000) {
            return;
        }
        // clear and addAll change the very list the adapter holds as items. The filter is
        // overridden, so the base adapter never makes a separate original copy, and getView sees
        // the new tips.
        textAdapter.clear();
        textAdapter.addAll(tips);
    }

    /**
     * 自定义autoComplete适配器---------------
     */
    class TextAdapter extends ArrayAdapter<Tip> {
        private Context context;
        private int resourceId;
        private List<Tip> items, tempItems, suggestions;

        public TextAdapter(Context context, int resourceId, List<Tip> items) {
            super(context, resourceId, items);
            this.items = items;
            this.context = context;
            this.resourceId = resourceId;
            tempItems = new ArrayList<>(items);
            suggestions = new ArrayList<>();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no view is offered for reuse, and the ViewHolder kept as
            // the tag spares repeated findViewById calls on reused rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(EntrustRentActivity.this).inflate(R.layout.view_poitext, null);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.tvName.setText(items.get(position).getName());
            holder.tvContent.setText(items.get(position).getAddress());
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Only the tip's name, not its address, is written into the box when a row is
                    // chosen.
                    return ((Tip) resultValue).getName();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Returns the live list itself rather than a copy, so publishResults reassigns
                    // items to the same list.
                    FilterResults results = new FilterResults();
                    results.count = items.size();
                    results.values = items;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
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
            TextView tvName;
            TextView tvContent;

            public ViewHolder(View view) {
                tvName = view.findViewById(R.id.tvName);
                tvContent = view.findViewById(R.id.tvContent);
            }
        }
    }

    TextAdapter textAdapter;

    Toast toast;

    /**
     * One Toast is created on first use and reused, so a new message replaces the text on screen
     * instead of queueing behind the last one.
     */
    private void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    /**
     * Empty until a date is confirmed in the picker, and save() rejects it while empty.
     */
    private String startRentTime = "";

    /**
     * A non-empty time in yyyy-MM-dd form presets the picker; an empty or unparsable one leaves
     * the picker on its own default date. Only confirming writes the label and startRentTime, so
     * the two stay in step.
     */
    private void showStartRentTime(String time) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(EntrustRentActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvStartRentTime.setText(sdf.format(date));
                startRentTime = sdf.format(date);
            }
        });
        // Turns on only the year, month and day columns; hour, minute and second stay off.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (!TextUtils.isEmpty(time)) {
                calendar.setTime(sdf.parse(time));
                timePickerBuilder.setDate(calendar);
            }
        } catch (ParseException e) {
        }
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    /**
     * Position in the decoration list (0 to 3), sent unchanged by save; -1 until a choice is
     * confirmed.
     */
    int decorationType = -1;

    /**
     * position sets the highlighted entry, which is how a loaded shop's stored value appears when
     * the picker opens.
     */
    private void showDecorationType(int position) {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("毛坯");
        options1Items.add("简装");
        options1Items.add("精装");
        options1Items.add("豪装");
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(EntrustRentActivity.this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1);
            tvDecorationType.setText(tx);
            decorationType = options1;
        });
        //条件选择器
        OptionsPickerView optionsPickerView = pickerBuilder.build();
        optionsPickerView.setNPicker(options1Items, null, null);
        optionsPickerView.setTitleText("请选择装修类型");
        optionsPickerView.setSelectOptions(position);
        optionsPickerView.show();
    }

    /**
     * One flag per facility, in the dialog's item order. The dialog writes ticks straight into
     * this array, so they persist between openings and save() reads them.
     */
    boolean[] checkItems = new boolean[10];

    private void showFacility() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EntrustRentActivity.this);
        final CharSequence[] items = new CharSequence[]{"可明火", "可办照", "上水", "下水", "煤气罐", "停车位", "烟管道", "排污管道", "天然气", "外摆区",};
        // Both buttons only close the dialog. Ticks already live in checkItems, so cancelling
        // keeps them as well.
        builder.setPositiveButton("确定", (dialog, which) -> {

        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.setMultiChoiceItems(items, checkItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The label is rebuilt from the whole array after every tick, joining the checked
                // names with a trailing space each.
                String facilityText = "";

                for (int i = 0; i < items.length; i++) {
                    if (checkItems[i]) {
                        facilityText += String.valueOf(items[i]) + " ";
                    }
                }
                tvFacility.setText(facilityText);
            }
        });
        builder.show();
    }

    /**
     * onActivityResult and the upload reply in callBack use that same request code to find which
     * of the three slots the image belongs to.
     */
    private void selectImg(int index) {
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showImage(true)//设置是否显示图片
                .setMaxCount(1)//设置最大选择图片数目
                .setImageLoader(new GlideLoader())//使用ImageLoader加载图片
                .start(this, index + 5000);//以 5000 + 序号作为 requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results from the three image slots are handled. The city code has to be set first
        // because the upload path carries it; returning early drops the picked image.
        if (requestCode > 5000 && requestCode <= 5003 && resultCode == RESULT_OK) {
            if (TextUtils.isEmpty(cityCode)) {
                showToast("请先选择城市");
                return;
            }
            List<String> list = data.getStringArrayListExtra("selectItems");
            // Each path is uploaded with the slot's request code as its tag. The stored file name
            // is set only when callBack gets the reply, so a save made before then sends the
            // slot's earlier name.
            for (String path : list) {
                OkUtil.httpUpload("/shop/saveFile?city=" + cityCode + "&type=1", path, requestCode, this);
            }
            // The local file is previewed at once and the placeholder view hidden, without waiting
            // for the upload.
            if (requestCode == 5001) {
                findViewById(R.id.v1).setVisibility(View.GONE);
                Glide.with(this).load(list.get(0)).into(iv1);
            }
            if (requestCode == 5002) {
                findViewById(R.id.v2).setVisibility(View.GONE);
                Glide.with(this).load(list.get(0)).into(iv2);
            }
            if (requestCode == 5003) {
                findViewById(R.id.v3).setVisibility(View.GONE);
                Glide.with(this).load(list.get(0)).into(iv3);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Payment code sent by save; it stays 0 until the picker is confirmed.
     */
    private int payMethod = 0;

    private void showPayMethod() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("押一付三");//1
        options1Items.add("押一付六");//2
        options1Items.add("押一付十二");//3
        options1Items.add("押二付三");//4
        options1Items.add("押二付六");//5
        options1Items.add("押二付十二");//6
        options1Items.add("年付");//7
        options1Items.add("押二付一");//8
        options1Items.add("押三付三");//9
        options1Items.add("面议");//10

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(EntrustRentActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                // tx was read before this remap, so the label matches the row picked. Positions 0
                // to 7 are sent unchanged, while 8 becomes 9 and 9 becomes 10; for example, the
                // last row is sent as 10.
                if (options1 == 8) {
                    options1 = 9;
                } else if (options1 == 9) {
                    options1 = 10;
                }
                payMethod = options1;
                tvPayMethod.setText(tx);
            }
        }).build();
        pvNoLinkOptions.setPicker(options1Items);
        pvNoLinkOptions.setTitleText("请选择付款方式");
        pvNoLinkOptions.show();
    }

    /**
     * floor holds the chosen floor number, which is never zero once picked; allFllor holds the
     * inclusive row count from the first column to the second. Both are sent by save and
     * overwritten by a loaded shop.
     */
    int floor = 0;
    int allFllor = 0;

    private void showFloor() {
        final List<String> options1Items = new ArrayList<>();
        final List<String> options2Items = new ArrayList<>();

        // i - 2 runs from -2 to 96, and i == 2 would give 0, so it is skipped. Each column then
        // holds 98 labels: -2, -1, 1, 2 and on up to 96.
        for (int i = 0; i < 99; i++) {
            if (i == 2) continue;
            options1Items.add(i - 2 + "层");
            options2Items.add(i - 2 + "层");
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(EntrustRentActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                tvFloor.setText(tx);
                // Position 0 gives -2 and position 1 gives -1; "0层" is skipped, so position 2
                // ("1层") and later give the position minus 1.
                floor = options1 < 2 ? options1 - 2 : options1 - 1;
                // Counting by position leaves out the skipped zero floor: going from position 1
                // ("-1层") to position 2 ("1层") gives 1, so allFllor becomes 2. If the second
                // column is below the first, the label and floor are already updated but allFllor
                // keeps its old value.
                int floorCount = option2 - options1;
                if (floorCount < 0) {
                    showToast("楼层参数不对");
                    return;
                }
                allFllor = floorCount + 1;
            }
        }).build();
        pvNoLinkOptions.setNPicker(options1Items, options2Items, null);
        pvNoLinkOptions.setTitleText("请选择楼层");
        pvNoLinkOptions.show();
    }

    /**
     * Position in the shop type list (0 to 2); -1 until chosen, and save() requires a choice.
     */
    int shopType = -1;

    private void showShopType() {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("底商");
        options1Items.add("独栋");
        options1Items.add("商场");
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(EntrustRentActivity.this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1);
            tvShopType.setText(tx);
            shopType = options1;
        });
        //条件选择器
        OptionsPickerView optionsPickerView = pickerBuilder.build();
        optionsPickerView.setNPicker(options1Items, null, null);
        optionsPickerView.setTitleText("请选择商铺类型");
        optionsPickerView.show();
    }


    /**
     * -1 means not yet chosen, and save() refuses either one while it is -1. The radio group
     * listeners set them, including when the buttons are checked from code.
     */
    private int roomState = -1;
    private int isMainRoad = -1;

    /**
     * Filled from the chosen suggestion's point and sent as text, empty when no suggestion with a
     * point was picked.
     */
    String positionX = "";
    String positionY = "";

    /**
     * Business type code sent by save: positions 0 to 4 map to codes 1 to 5, and the last entry
     * (position 5) maps to 0; -1 until chosen.
     */
    private int managType = -1;

    private void showManagType(int type) {
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("餐饮");
        options1Items.add("休闲娱乐");
        options1Items.add("美容美发");
        options1Items.add("教育");
        options1Items.add("服务");
        options1Items.add("其他");
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(EntrustRentActivity.this, (options1, option2, options3, v) -> {
            String tx = options1Items.get(options1);
            tvManagType.setText(tx);
            if (options1 != 5) {
                managType = options1 + 1;
            } else {
                managType = 0;
            }
        });
        //条件选择器
        OptionsPickerView optionsPickerView = pickerBuilder.build();
        optionsPickerView.setNPicker(options1Items, null, null);
        optionsPickerView.setTitleText("请选择经营类型");
        // Reverses that mapping for the preset: code 0 opens on position 5 and code n on position
        // n - 1, so 3 opens on position 2.
        optionsPickerView.setSelectOptions(type - 1 < 0 ? 5 : type - 1);
        optionsPickerView.show();
    }

    /**
     * Server file names for the three image slots, set by upload replies or from a loaded shop;
     * empty means no image.
     */
    String img1 = "";
    String img2 = "";
    String img3 = "";

    /**
     * Single entry point for all request replies, keyed by the tag given at request time. Each
     * branch parses the body with Gson into the bean for that tag.
     */
    @Override
    public void callBack(int callTag, String body) {
        Logger.d(body);
        switch (callTag) {
            case 1001:
                cityBean = new Gson().fromJson(body, CityBean.class);
                initCity();
                break;
            case 5001:
                UploadImgBean imgBean = new Gson().fromJson(body, UploadImgBean.class);
                // Only the first returned file name is kept, matching the picker's limit of one
                // image per slot.
                img1 = imgBean.getFileName().get(0);
                Logger.e(body);
                break;
            case 5002:
                UploadImgBean imgBean2 = new Gson().fromJson(body, UploadImgBean.class);
                img2 = imgBean2.getFileName().get(0);
                break;
            case 5003:
                UploadImgBean imgBean3 = new Gson().fromJson(body, UploadImgBean.class);
                img3 = imgBean3.getFileName().get(0);
                break;
            case SHOP_DETAIL:
                ShopDetailBean detailBean = new Gson().fromJson(body, ShopDetailBean.class);
                ShopDetailBean.DataBean dataBean = detailBean.getData();
                edtShopName.setText(dataBean.getShopName());
                edtRent.setText(dataBean.getRent());
                edtShopArea.setText(dataBean.getShopArea());
                edtLocation.setText(dataBean.getCqAddr());
                // setChecked also fires the radio group listeners, so isMainRoad and roomState are
                // restored along with the buttons.
                if(dataBean.getIsMainRoad()==1){
                    rbRoadT.setChecked(true);
                }else{
                    rbRoadF.setChecked(true);
                }
                // City, area and road names are joined with spaces, and a missing road name
                // becomes empty. This label is also the city the address search is limited to.
                tvCity.setText((dataBean.getCityName() + " " + dataBean.getAreaName() + " " + (dataBean.getRoadName() == null ? "" : dataBean.getRoadName())));
                tvFloor.setText(dataBean.getFloor() + " " + dataBean.getAllFloor());
                // The stored floors are saved again unless the floor picker is reopened.
                floor = Integer.parseInt(dataBean.getFloor());
                allFllor = Integer.parseInt(dataBean.getAllFloor());
                if(dataBean.getHouseLet()==1){
                    rbRent.setChecked(true);
                }else{
                    rbEmpty.setChecked(true);
                }
                edtBackup.setText(dataBean.getInfomation());
                edtHostName.setText(dataBean.getOwnerName());
                edtHostPhone.setText(dataBean.getOwnerPhone());
                edtProperty.setText(dataBean.getPropertyFee());
                edtTransfer.setText(dataBean.getTransferFee());
                // Each of these calls opens its picker at once, preset to the stored value.
                // managType, decorationType and startRentTime are set only when the user confirms
                // those pickers.
                showManagType(dataBean.getBusinessType());
                showDecorationType(dataBean.getFitUp());
                showStartRentTime(dataBean.getLetTime());
                img1 = dataBean.getImg1();
                img2 = dataBean.getImg2();
                img3 = dataBean.getImg3();
                // The location codes are restored as text so that image uploads and save work
                // without reopening the city picker.
                cityCode = dataBean.getCityId() + "";
                areaCode = dataBean.getAreaId() + "";
                roadCode = dataBean.getRoadId() + "";
                // Stored images are loaded from the image host by city id and file name; only
                // non-empty names replace the placeholders.
                if (!TextUtils.isEmpty(img1)) {
                    findViewById(R.id.v1).setVisibility(View.GONE);
                    Glide.with(this).load("http://images.shop-media.example/upload/shop/" + dataBean.getCityId() + "/" + img1).into(iv1);
                }
                if (!TextUtils.isEmpty(img2)) {
                    findViewById(R.id.v2).setVisibility(View.GONE);
                    Glide.with(this).load("http://images.shop-media.example/upload/shop/" + dataBean.getCityId() + "/" + img2).into(iv2);
                }
                if (!TextUtils.isEmpty(img3)) {
                    findViewById(R.id.v3).setVisibility(View.GONE);
                    Glide.with(this).load("http://images.shop-media.example/upload/shop/" + dataBean.getCityId() + "/" + img3).into(iv3);
                }
                break;
            // Any reply delivered under this tag counts as success: the message is shown and the
            // screen closes.
            case 6000:
                showToast("新建成功");
                Logger.e(body);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Ids of the picked city, area and road, set by the city picker or a loaded shop. Uploads need
     * cityCode, and save needs all three to be non-empty.
     */
    String cityCode = "";
    String areaCode = "";
    String roadCode = "";

    private void initCity() {
        // Fills cityMap first, then builds the picker lists in a second pass over the same data.
        for (CityBean.DataBean dataBean : cityBean.getData()) {
            cityMap.put(dataBean.getCityname(), dataBean);
        }
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        List<List<List<String>>> options3Items = new ArrayList<>();
        // Builds three parallel lists for a linked picker. Area names of city i sit at
        // options2Items.get(i), and road names of area j at options3Items.get(i).get(j), so the
        // picked indices map straight back into cityBean.
        for (CityBean.DataBean dataBean : cityBean.getData()) {
            options1Items.add(dataBean.getCityname());
            List<String> areaNames = new ArrayList<>();
            List<List<String>> roadNamesByArea = new ArrayList<>();
            for (CityBean.DataBean.AreaListBean areaListBean : dataBean.getAreaList()) {
                areaNames.add(areaListBean.getAreaname());
                List<String> roadNames = new ArrayList<>();
                for (CityBean.DataBean.AreaListBean.RoadListBean roadListBean : areaListBean.getRoadList()) {
                    roadNames.add(roadListBean.getRoadname());
                }
                roadNamesByArea.add(roadNames);
            }
            options2Items.add(areaNames);
            options3Items.add(roadNamesByArea);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            // Reads the codes with the same indices the lists were built from. The label joins
            // city, area and road names with no separator.
            cityCode = cityBean.getData().get(options1).getCityid();
            areaCode = cityBean.getData().get(options1).getAreaList().get(option2).getAreaid();
            roadCode = cityBean.getData().get(options1).getAreaList().get(option2).getRoadList().get(option3).getRoadid();
            tvCity.setText(cityBean.getData().get(options1).getCityname() + cityBean.getData().get(options1).getAreaList().get(option2).getAreaname() + cityBean.getData().get(options1).getAreaList().get(option2).getRoadList().get(option3).getRoadname());
        }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // tvCity gets its click listener only here, so the city picker cannot open until the 1001
        // reply has arrived.
        tvCity.setOnClickListener(view -> pvOptions.show());
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 20 dp at density 2.625 is 52.5 + 0.5 = 53 px.
     */
    public int convertDipToPixels(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Failed requests get no handling here, so the screen stays as it was and shows no message.
     */
    @Override
    public void onError(int callTag, Throwable error) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
