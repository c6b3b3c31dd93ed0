/*
 * Shows a WebView with JavaScript and app cache enabled that loads a fixed HTML page. It also
 * writes the word-cloud string built in the host SelectAnalysisActivity to the debug log. The host
 * must be SelectAnalysisActivity, because the casts fail otherwise.
 */
package com.evdenix.tm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evdenix.tm.R;
import com.evdenix.tm.activity.SelectAnalysisActivity;
import com.orhanobut.logger.Logger;

public class SAWordCloudFragment extends Fragment{

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelectAnalysisActivity)getActivity()).getGetVO();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saword_cloud, container, false);
        webView = view.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置访问缓存
        webSettings.setAppCacheEnabled(true);
        webView.loadUrl("http://127.0.0.1:8080/demo.html");
        // The cloud-map string is only logged here and is not handed to the page.
        Logger.d(((SelectAnalysisActivity)getActivity()).getCloudMapStr());

        return view;
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

}
