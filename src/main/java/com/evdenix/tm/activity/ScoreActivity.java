/*
 * Shows the user's points history in a list. onCreate sets the title and back button, prepares the
 * RecyclerView, then POSTs a single request for page 1. callBack parses the reply into
 * ScareHistoryBean and installs an Adapter that renders each entry's time, description and point
 * change, each after a fixed label.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.ScareHistoryBean;
import com.evdenix.tm.util.OkUtil;

import java.util.List;

public class ScoreActivity extends AppCompatActivity implements OkUtil.HttpListener {

    private RecyclerView rvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ((TextView)findViewById(R.id.tvTitle)).setText("积分记录");
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        rvContent = findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Both the path's last segment and the body's pageNum name page 1, with pageNum sent as a
        // JSON string. No later page is requested.
        OkUtil.httpPostJson("/score/my/list/getPageData/1", "{\"pageNum\":\"1\"}", 1000, this);
        findViewById(R.id.rlDialog).setOnClickListener(v -> selectMonth());
    }

    private void selectMonth() {

    }

    @Override
    public void callBack(int type, String response) {
        ScareHistoryBean shb = new Gson().fromJson(response, ScareHistoryBean.class);
        // A fresh Adapter over the parsed list replaces any earlier one.
        rvContent.setAdapter(new Adapter(shb.getDataList()));
    }

    @Override
    public void onError(int type, Throwable e) {

    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        List<ScareHistoryBean.DataListBean> list;

        public Adapter(List<ScareHistoryBean.DataListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ScoreActivity.this).inflate(R.layout.item_score_history,null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int postion) {
            // Each field is appended to its label by string concatenation, so a null field appears
            // as the text "null".
            ScareHistoryBean.DataListBean dlb = list.get(postion);
            holder.tvDate.setText("变动时间:" + dlb.getLogDtm());
            holder.tvValue.setText("变动记录:" + dlb.getLogInfo());
            holder.tvContent.setText("变动积分:" + dlb.getLogPoint());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            TextView tvDate;
            TextView tvValue;
            TextView tvContent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvValue = itemView.findViewById(R.id.tvValue);
                tvContent = itemView.findViewById(R.id.tvContent);
            }
        }
    }
}
