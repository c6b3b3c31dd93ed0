/*
 * Recharge screen: a radio group picks the amount, and the pay button builds a WeChat PayReq and
 * passes it to App.api.sendReq. The only outcome handled here is a refusal from sendReq, which is
 * shown as a toast.
 */
package com.evdenix.tm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evdenix.tm.App;
import com.evdenix.tm.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 充值: picks an amount and hands the payment to WeChat. No prepay id is available here, so the
 * request carries none; when WeChat does not take it the screen says so and nothing is credited.
 */
public class WxPayFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RadioGroup rgAmount;

    public WxPayFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that packs the two strings into the arguments bundle, which onCreate reads back.
     */
    public static WxPayFragment newInstance(String param1, String param2) {
        WxPayFragment fragment = new WxPayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_pay, container, false);
        rgAmount = view.findViewById(R.id.rgAmount);
        view.findViewById(R.id.btnPay).setOnClickListener(v -> pay());
        return view;
    }

    private void pay() {
        int checked = rgAmount.getCheckedRadioButtonId();
        // Only rb100 and rb50 are matched; any other checked id, or none (-1), gives 10.
        int amount = checked == R.id.rb100 ? 100 : checked == R.id.rb50 ? 50 : 10;
        long now = System.currentTimeMillis();
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "";
        req.prepayId = "";
        req.packageValue = "Sign=WXPay";
        // Nonce and timestamp both come from one clock reading, e.g. 5000123 ms gives nonce
        // "5000123" and timestamp "5000" in seconds.
        req.nonceStr = String.valueOf(now);
        req.timeStamp = String.valueOf(now / 1000);
        req.sign = "";
        // The amount travels only in extData, as text such as "50".
        req.extData = String.valueOf(amount);
        // A false result from sendReq is the only failure noticed here; a true result shows
        // nothing.
        if (!App.api.sendReq(req)) {
            Toast.makeText(getContext(), "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
