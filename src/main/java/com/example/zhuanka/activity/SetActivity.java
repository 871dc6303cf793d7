/*
 * Settings screen with two rows. Change password opens FindPWActivity with title "1", so that
 * screen shows its change heading. Log out clears the stored login flags, opens LoginActivity, and
 * closes both this screen and the one held in MainFragment.instance.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.zhuanka.R;
import com.example.zhuanka.utils.DataHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置：修改密码、退出登录
 */
public class SetActivity extends Activity implements View.OnClickListener {
    private RelativeLayout rl_setup_changepass, rl_setuo_logout;
    private Intent intent;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        rl_setup_changepass = (RelativeLayout) findViewById(R.id.rl_setup_changepass);
        rl_setuo_logout = (RelativeLayout) findViewById(R.id.rl_setuo_logout);
        rl_setup_changepass.setOnClickListener(this);
        rl_setuo_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setup_changepass:
                intent = new Intent(this, FindPWActivity.class);
                intent.putExtra("title", "1");
                startActivity(intent);
                break;
            case R.id.rl_setuo_logout:
                // Both flags are set to false before LoginActivity starts, and DataHelper writes
                // with commit, so the new screen already reads the logged-out values.
                DataHelper.getInstance(mContext).putBoolean("loginstate", false);
                DataHelper.getInstance(mContext).putBoolean("gologin", false);
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Finishing MainFragment.instance as well as this screen means neither stays
                // behind LoginActivity.
                MainFragment.instance.finish();
                finish();
                break;
            default:
                break;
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
