/*
 * Displays the activity_customer_manage layout and has no other behaviour.
 */
package com.evdenix.tm.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evdenix.tm.R;

public class CustomerManageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manage);
    }
}
