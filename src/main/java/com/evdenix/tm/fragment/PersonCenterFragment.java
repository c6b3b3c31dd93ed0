/*
 * Personal center screen. Each row opens its own activity. The recharge button opens
 * FragmentActivity with title and fragment extras, and the call row opens the dialer. The header
 * shows avatar, nickname and remaining score, read from the user JSON stored in the "tm"
 * preferences. That header is filled once in onCreateView and again in every onResume, so changes
 * made in screens opened from here show on return. newInstance packs two strings into the
 * arguments, and onCreate copies them into mParam1 and mParam2.
 */
package com.evdenix.tm.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.activity.EntrustRentActivity;
import com.evdenix.tm.activity.FragmentActivity;
import com.evdenix.tm.activity.MyCollectionActivity;
import com.evdenix.tm.activity.MyInviteActivity;
import com.evdenix.tm.activity.MyReservationActivity;
import com.evdenix.tm.activity.MyShopActivity;
import com.evdenix.tm.activity.ProxyApplyActivity;
import com.evdenix.tm.activity.ScoreActivity;
import com.evdenix.tm.activity.SelectHistoryActivity;
import com.evdenix.tm.activity.SettingActivity;
import com.evdenix.tm.activity.ShopListActivity;
import com.evdenix.tm.activity.ShopOrderActivity;
import com.evdenix.tm.activity.SuggestActivity;
import com.evdenix.tm.bean.LoginBean;

/**
 * 我的
 */
public class PersonCenterFragment extends Fragment {
    /**
     * Keys under which newInstance stores its two strings in the fragment's arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View rootView;

    public PersonCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Passing values through setArguments rather than constructor fields keeps them when the
     * system recreates the fragment with the empty constructor.
     */
    public static PersonCenterFragment newInstance(String param1, String param2) {
        PersonCenterFragment fragment = new PersonCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the constructor directly rather than
        // through newInstance, so both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing the container with attachToRoot false applies its layout params; the fragment
        // manager adds the view itself.
        rootView = inflater.inflate(R.layout.fragment_person_center, container, false);
        rootView.findViewById(R.id.btnSetting).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        rootView.findViewById(R.id.rvRent).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), EntrustRentActivity.class));
        });
        rootView.findViewById(R.id.rvShopList).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShopListActivity.class));
        });
        rootView.findViewById(R.id.rvMyInvite).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyInviteActivity.class));
        });
        rootView.findViewById(R.id.rvSuggest).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SuggestActivity.class));
        });
        rootView.findViewById(R.id.rvMyRecommend).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShopListActivity.class));
        });
        rootView.findViewById(R.id.rvMyShop).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyShopActivity.class));
        });
        rootView.findViewById(R.id.rlMyReservation).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyReservationActivity.class));
        });
        rootView.findViewById(R.id.rvShopOrder).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShopOrderActivity.class));
        });
        rootView.findViewById(R.id.rvSelectHistory).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SelectHistoryActivity.class));
        });
        rootView.findViewById(R.id.rlScore).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ScoreActivity.class));
        });
        rootView.findViewById(R.id.rlProxy).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ProxyApplyActivity.class));
        });
        rootView.findViewById(R.id.rlCollection).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        });
        // The three extras are the only input FragmentActivity gets here; "fragment" and "key1"
        // both carry "pay" and "title" carries the screen title.
        rootView.findViewById(R.id.btnPay).setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("title", "充值");
            bundle.putString("key1", "pay");
            bundle.putString("fragment", "pay");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), FragmentActivity.class);
            startActivity(intent);
        });
        rootView.findViewById(R.id.rlCall).setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so
            // it needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL); //准备激活拨打电话的意图
            Uri uri = Uri.parse("tel:00000000000");
            intent.setData(uri);
            startActivity(intent);
        });
        // The header expects the "user" key of the "tm" preferences to hold a serialized
        // LoginBean.LoginBack. The empty default stands for no stored user and leaves it blank.
        SharedPreferences remembered = getActivity().getSharedPreferences("tm", Context.MODE_PRIVATE);
        String user = remembered.getString("user", "");
        LoginBean.LoginBack loginBack = new Gson().fromJson(user, LoginBean.LoginBack.class);
        if (loginBack != null) {
            // Glide.with(this) ties the image load to this fragment's lifecycle. For example, a
            // stored userCoin of 120 shows as "剩余积分: 120".
            Glide.with(this).load(loginBack.getData().getHeadimgurl()).into((ImageView) rootView.findViewById(R.id.ivHead));
            ((TextView) rootView.findViewById(R.id.tvUserName)).setText(loginBack.getData().getNickname());
            ((TextView) rootView.findViewById(R.id.tvScore)).setText("剩余积分: " + loginBack.getData().getUserCoin());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences remembered = getActivity().getSharedPreferences("tm", Context.MODE_PRIVATE);
        String user = remembered.getString("user", "");
        LoginBean.LoginBack loginBack = new Gson().fromJson(user, LoginBean.LoginBack.class);
        if (loginBack != null) {
            Glide.with(this).load(loginBack.getData().getHeadimgurl()).into((ImageView) rootView.findViewById(R.id.ivHead));
            ((TextView) rootView.findViewById(R.id.tvUserName)).setText(loginBack.getData().getNickname());
            ((TextView) rootView.findViewById(R.id.tvScore)).setText("剩余积分: " + loginBack.getData().getUserCoin());
        }
    }
}
