/*
 * Shows the shop layout and reports resume and pause to MobclickAgent. Its one wired image,
 * iv_shop_1, opens PhoneMoneyActivity.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.zhuanka.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 商城
 */
public class ShopActivity extends Activity implements View.OnClickListener {
    private ImageView iv_shop_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        iv_shop_1 = (ImageView) findViewById(R.id.iv_shop_1);
        iv_shop_1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_shop_1 is registered with this listener, so every click it receives passes this
        // check.
        if (v.getId() == R.id.iv_shop_1) {
            startActivity(new Intent(this, PhoneMoneyActivity.class));
        }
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
