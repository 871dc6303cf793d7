/*
 * Serves both the reset-password and change-password flows with one form. The "title" extra only
 * picks the heading: "1" means change, and anything else, including no extra, means reset. The
 * send-code button passes the phone number to RegisteredActivity.sendCode. The submit button
 * validates with RegisteredActivity.checkInput, then sends phone, code and new password to
 * zk_findPwd.php through the shared request queue. A reply code of "0" closes the screen; any
 * other code shows the server's error text.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 找回密码(title为"2") / 修改密码(title为"1")
 */
public class FindPWActivity extends Activity implements View.OnClickListener {
    private TextView tv_findpw_title;
    private EditText et_findpw_user, et_findpw_yzm, et_find_pw;
    private Button bt_findpw_sendyzm, bt_findpw_commit;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;
    private String userName;
    private String code;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpw);
        initView();
    }

    public void initView() {
        tv_findpw_title = (TextView) findViewById(R.id.tv_findpw_title);
        et_findpw_user = (EditText) findViewById(R.id.et_findpw_user);
        et_findpw_yzm = (EditText) findViewById(R.id.et_findpw_yzm);
        et_find_pw = (EditText) findViewById(R.id.et_find_pw);
        bt_findpw_sendyzm = (Button) findViewById(R.id.bt_findpw_sendyzm);
        bt_findpw_commit = (Button) findViewById(R.id.bt_findpw_commit);
        if ("1".equals(getIntent().getStringExtra("title"))) {
            tv_findpw_title.setText("修改密码");
        } else {
            tv_findpw_title.setText("找回密码");
        }
        bt_findpw_sendyzm.setOnClickListener(this);
        bt_findpw_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three fields are read on every click, whichever button was pressed, so each request
        // uses what is typed at that moment.
        userName = et_findpw_user.getText().toString();
        code = et_findpw_yzm.getText().toString();
        password = et_find_pw.getText().toString();
        switch (v.getId()) {
            case R.id.bt_findpw_sendyzm:
                RegisteredActivity.sendCode(mContext, userName);
                break;
            case R.id.bt_findpw_commit:
                if (RegisteredActivity.checkInput(mContext, userName, code, password)) {
                    // The password is URI-encoded so characters such as &, = or spaces stay inside
                    // their own parameter. Volley rewrites the SERVER prefix before sending.
                    url = "http://203.0.113.10/zkPort/zk_findPwd.php?user_phone=" + userName + "&code=" + code + "&user_pwd=" + Uri.encode(password);
                    /**
                     * 设置新密码请求
                     */
                    jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject s) {
                            // optString gives "" when code is missing, so such a reply counts as a
                            // failure and shows its error text, which is empty when absent.
                            if (s.optString("code").equals("0")) {
                                ToastUtil.showShort(mContext, "密码修改成功");
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, s.optString("error"));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Transport failures and replies that are not JSON land here with one
                            // fixed message. The screen stays open so the user can try again.
                            ToastUtil.showShort(mContext, "网络请求错误");
                        }
                    });
                    ZhanKaApplication.requestQueue.add(jsonObjectRequest);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each screen reports resume and pause to MobclickAgent in matching pairs.
     */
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
