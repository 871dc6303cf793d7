/*
 * Withdrawal form. It reads an account and an amount and checks that neither is empty, then sends
 * them with the stored user id to zk_tixian.php on the shared request queue. A reply code of "0"
 * shows success and closes the screen. Any other code shows the server's error text, and network
 * or parse failures show a fixed message.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.StringUtils;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 提现
 */
public class TixianActivity extends Activity implements View.OnClickListener {
    private EditText et_tixian_user, et_tixian_money;
    private Button bt_tixian_tixian;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        et_tixian_user = (EditText) findViewById(R.id.et_tixian_user);
        et_tixian_money = (EditText) findViewById(R.id.et_tixian_money);
        bt_tixian_tixian = (Button) findViewById(R.id.bt_tixian_tixian);
        bt_tixian_tixian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = et_tixian_user.getText().toString();
        String money = et_tixian_money.getText().toString();
        // Only emptiness is checked here. The amount text is sent as typed, and the server's reply
        // decides the outcome.
        if (StringUtils.isEmpty(account)) {
            ToastUtil.showShort(this, "请填写提现账号");
        } else if (StringUtils.isEmpty(money)) {
            ToastUtil.showShort(this, "请填写提现金额");
        } else {
            try {
                // The account is URL-encoded as UTF-8 so characters such as @ or & stay inside
                // their own parameter. The user id is the stored "idtoken", empty if none was
                // saved. Java always supports UTF-8, so the catch below is not reached for this
                // charset.
                url = "http://203.0.113.10/zkPort/zk_tixian.php?user_id=" + DataHelper.getInstance(mContext).getString("idtoken", "")
                        + "&account=" + URLEncoder.encode(account, "UTF-8") + "&money=" + money;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            /**
             * 提现请求
             */
            jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject s) {
                    // On "0" the screen closes; otherwise the form stays filled in so the user can
                    // correct it and resend.
                    if (s.optString("code").equals("0")) {
                        ToastUtil.showShort(mContext, "提现成功");
                        finish();
                    } else {
                        ToastUtil.showShort(mContext, s.optString("error"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showShort(mContext, "网络请求错误");
                }
            });
            ZhanKaApplication.requestQueue.add(jsonObjectRequest);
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
