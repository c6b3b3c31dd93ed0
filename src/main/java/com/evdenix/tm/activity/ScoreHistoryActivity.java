/*
 * Shows a points-history screen with only a title and a back button that closes it; it loads no
 * data of its own.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evdenix.tm.R;

public class ScoreHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_history);
        ((TextView)findViewById(R.id.tvTitle)).setText("积分记录");
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
    }
}
