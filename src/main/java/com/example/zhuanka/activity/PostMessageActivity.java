/*
 * Shows the activity_postmessage layout and reports resume and pause to MobclickAgent. Nothing in
 * the class reads input or sends requests.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.zhuanka.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 发布信息
 */
public class PostMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
