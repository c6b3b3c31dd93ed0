/*
 * Shows the people the user has invited, as rows of avatar, nickname and date. onCreate sets the
 * title and back button, sends one POST for page 1, and gives the RecyclerView a layout manager.
 * callBack parses the reply and installs an Adapter over its dataList. Only the first page is
 * requested, and onError does nothing, so a failed request leaves the list empty with no message.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdenix.tm.R;
import com.evdenix.tm.bean.MyInviteBean;
import com.evdenix.tm.util.OkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyInviteActivity extends AppCompatActivity implements OkUtil.HttpListener {

    private RecyclerView rvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        ((TextView)findViewById(R.id.tvTitle)).setText("我的邀请");
        findViewById(R.id.tvBack).setOnClickListener(v->finish());

        rvContent = findViewById(R.id.rvContent);

        // The page number appears both in the path and, as the string "1", in the JSON body.
        OkUtil.httpPostJson("/distributer/my/customer/getPageData/1"
                , "{\"pageNum\":\"1\"}"
                , 1000
                , this);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void callBack(int requestCode, String response) {
        // The request code is not checked, since this screen sends only one request.
        MyInviteBean bean = new Gson().fromJson(response, MyInviteBean.class);
        Adapter adapter = new Adapter(bean.getDataList());
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onError(int requestCode, Throwable error) {

    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
        List<MyInviteBean.DataListBean> list;

        public Adapter(List<MyInviteBean.DataListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(MyInviteActivity.this).inflate(R.layout.item_invite, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            MyInviteBean.DataListBean invitee = list.get(i);
            // insDtm is shown as the server sent it, with no date formatting.
            viewHolder.tvDate.setText(invitee.getInsDtm());
            viewHolder.tvName.setText(invitee.getNickNm());
            // The avatar is loaded from the URL in headimgurl; Glide fetches it in the background
            // and sets it on the round image view.
            Glide.with(MyInviteActivity.this).load(invitee.getHeadimgurl()).into(viewHolder.civ);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder{
            CircleImageView civ;
            TextView tvName;
            TextView tvDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                civ = itemView.findViewById(R.id.civ);
                tvName = itemView.findViewById(R.id.tvName);
                tvDate = itemView.findViewById(R.id.tvDate);
            }
        }
    }
}
