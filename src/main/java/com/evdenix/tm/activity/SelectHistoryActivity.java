/*
 * Shows the user's site-selection history and opens a report for the row they tap. onCreate sets
 * up the title, back button and a vertical list, then requests "/poi/history/app" with request id
 * 1000. callBack parses the reply into SearchHistoryBean rows and attaches a fresh Adapter. The
 * Adapter reports a tapped row through the CallBack interface, and the activity then starts
 * SelectAnalysisActivity with that row's poiId.
 */
package com.evdenix.tm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.SearchHistoryBean;
import com.evdenix.tm.util.OkUtil;

import java.util.List;

public class SelectHistoryActivity extends AppCompatActivity implements OkUtil.HttpListener {
    private RecyclerView rvData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_history);
        ((TextView) findViewById(R.id.tvTitle)).setText("选址报告");
        findViewById(R.id.tvBack).setOnClickListener((view) -> {
            finish();
        });
        rvData = findViewById(R.id.rvData);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The id 1000 comes back unchanged to callBack, which ignores it because this is the only
        // request the screen sends.
        OkUtil.httpGetJson("/poi/history/app", "{}", 1000, this);
    }

    @Override
    public void callBack(int id, String json) {
        Gson gson = new Gson();
        // The reply must be a JSON array at top level; the anonymous TypeToken subclass keeps the
        // generic element type, so each array entry becomes a SearchHistoryBean rather than a map.
        List<SearchHistoryBean> historyList = gson.fromJson(json, new TypeToken<List<SearchHistoryBean>>() {
        }.getType());
        Adapter adapter = new Adapter(historyList);
        // The row's bean arrives typed as Object and is cast back; its poiId travels to
        // SelectAnalysisActivity under the extra key "uuid".
        adapter.setCallBack((position, object) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", ((SearchHistoryBean) object).getPoiId());
            Intent intent = new Intent(this, SelectAnalysisActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        rvData.setAdapter(adapter);
    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<SearchHistoryBean> list;
        CallBack callBack;

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public Adapter(List<SearchHistoryBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new Adapter.ViewHolder(LayoutInflater.from(SelectHistoryActivity.this).inflate(R.layout.item_select_history, null));
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder viewHolder, int i) {
            SearchHistoryBean searchHistoryBean = list.get(i);
            // City and address are joined with one space; a null value from either getter appears
            // as the text "null" through string concatenation.
            viewHolder.tvName.setText(searchHistoryBean.getPoiCityNm() + " " + searchHistoryBean.getPoiAddress());
            viewHolder.tvDate.setText(searchHistoryBean.getPoiDtm());
            // The scope value is followed by the kilometre unit, so a scope of 3 shows as "3 公里".
            viewHolder.tvDistance.setText(searchHistoryBean.getPoiScope() + " 公里");
            viewHolder.itemView.setOnClickListener((view) -> {
                // The callback is set before the adapter is attached in callBack, so by the time
                // rows can be tapped it is present; without it a tap does nothing.
                if (callBack != null) {
                    callBack.callback(i, searchHistoryBean);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView tvName, tvDistance, tvDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv);
                tvName = itemView.findViewById(R.id.tvName);
                tvDistance = itemView.findViewById(R.id.tvDistance);
                tvDate = itemView.findViewById(R.id.tvDate);
            }
        }
    }

    /**
     * Lets the adapter report a tapped row's position and bean without knowing what the activity
     * does with it.
     */
    interface CallBack {
        void callback(int position, Object object);
    }
}
