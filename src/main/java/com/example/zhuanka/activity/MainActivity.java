/*
 * Splash screen that waits three seconds, then routes the user. If DataHelper's "gologin" flag is
 * false, it opens LoginActivity; otherwise it replays the stored phone and password against the
 * login endpoint. A successful reply refreshes the stored "idtoken" and opens MainFragment. Any
 * failure (a non-zero code, missing data or a network error) falls back to LoginActivity with a
 * toast. The delayed Runnable is posted on a Handler owned by this activity, and onDestroy removes
 * it so a closed splash does not start another screen.
 */
package com.example.zhuanka.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.InstrumentedActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends InstrumentedActivity {

    private JsonObjectRequest jsonObjectRequest;
    private String url;
    // 设置延迟时间，3秒后跳转界面
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private Intent intent;
    private Context mContext = this;
    private String username;
    private String password;
    /**
     * Default for a missing flag, so a fresh install with nothing stored always goes to the login
     * screen.
     */
    private Boolean gologinDefault = false;
    /**
     * Created during construction on the main thread, so the posted Runnable runs there as well.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                //未选择记住密码，进入登录界面
                if (!DataHelper.getInstance(mContext).getBoolean("gologin", gologinDefault)) {
                    intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    //记住密码，直接登录
                } else {
                    // Missing values default to empty strings, which are still sent and left to
                    // the server to reject.
                    username = DataHelper.getInstance(mContext).getString("user_phone", "");
                    password = DataHelper.getInstance(mContext).getString("user_pwd", "");
                    /**
                     * 自动登录请求
                     */
                    url = "http://203.0.113.10/zkPort/zk_userLogin.php?user_phone=" + username
                            + "&user_pwd=" + Uri.encode(password) + "&user_deviceToken=111";
                    jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject s) {
                            //网络请求成功
                            if (s.optString("code").equals("0")) {
                                //数据信息
                                JSONObject data = null;
                                try {
                                    data = s.getJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                /**
                                 * 存储信息
                                 */
                                if (data != null) {
                                    // Only the token is refreshed; the other stored flags keep the
                                    // values LoginActivity wrote.
                                    DataHelper.getInstance(mContext).putString("idtoken", data.optString("idtoken"));
                                    //进入程序
                                    intent = new Intent(mContext, MainFragment.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    intent = new Intent();
                                    intent.setClass(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    ToastUtil.showShort(mContext, "网络请求错误");
                                }
                                /**
                                 * 网络请求失败
                                 */
                            } else {
                                // The server's own error text is not shown; every failure path
                                // gives the same generic message.
                                intent = new Intent();
                                intent.setClass(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                                ToastUtil.showShort(mContext, "网络请求错误");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            intent = new Intent();
                            intent.setClass(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            ToastUtil.showShort(mContext, "网络请求错误");
                        }
                    });
                    // Once queued, the request is not tied to the Handler, so onDestroy does not
                    // cancel it.
                    ZhanKaApplication.requestQueue.add(jsonObjectRequest);
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so leaving the splash within
        // the three seconds stops the redirect.
        handler.removeCallbacksAndMessages(null);
    }
}
