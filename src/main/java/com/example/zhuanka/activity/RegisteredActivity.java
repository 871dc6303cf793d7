/*
 * Registers a phone account and hosts the two static helpers the password screen reuses. A click
 * reads all three fields. It then either asks for a code through sendCode or, once checkInput
 * passes, sends phone, code and password to zk_userRegister.php on the shared queue. Both helpers
 * report problems with a toast rather than an exception. Volley delivers the callbacks on the main
 * thread, so they can touch the screen and call finish.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.StringUtils;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisteredActivity extends Activity implements View.OnClickListener {
    private EditText et_registered_user, et_registered_yzm, et_registered_pw;
    private Button bt_registered_sendyzm, bt_registered_registered;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;
    private String userName;
    private String code;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        initView();
    }

    public void initView() {
        et_registered_user = (EditText) findViewById(R.id.et_registered_user);
        et_registered_yzm = (EditText) findViewById(R.id.et_registered_yzm);
        et_registered_pw = (EditText) findViewById(R.id.et_registered_pw);
        bt_registered_sendyzm = (Button) findViewById(R.id.bt_registered_sendyzm);
        bt_registered_registered = (Button) findViewById(R.id.bt_registered_registered);
        bt_registered_sendyzm.setOnClickListener(this);
        bt_registered_registered.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click rereads all three fields, whichever button was pressed.
        userName = et_registered_user.getText().toString();
        code = et_registered_yzm.getText().toString();
        password = et_registered_pw.getText().toString();
        switch (v.getId()) {
            case R.id.bt_registered_sendyzm:
                sendCode(mContext, userName);
                break;
            case R.id.bt_registered_registered:
                if (checkInput(mContext, userName, code, password)) {
                    // The password is URI-encoded so &, = or spaces cannot split the query string.
                    // The phone number has already passed the mobile check.
                    url = "http://203.0.113.10/zkPort/zk_userRegister.php?user_phone=" + userName + "&code=" + code + "&user_pwd=" + Uri.encode(password);
                    /**
                     * 注册请求
                     */
                    jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject s) {
                            // "0" means success and finish returns to the previous screen. A
                            // different or missing code shows the server's error text, which is
                            // empty if absent.
                            if (s.optString("code").equals("0")) {
                                ToastUtil.showShort(mContext, "注册成功");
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
                break;
            default:
                break;
        }
    }

    /**
     * 检查手机号、验证码和密码，不对时提示；注册与找回密码共用
     */
    public static boolean checkInput(Context mContext, String userName, String code, String password) {
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showShort(mContext, "请填写手机账号");
        } else if (!StringUtils.isMobile(userName)) {
            ToastUtil.showShort(mContext, "不是手机号码");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtil.showShort(mContext, "请填写验证码");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请填写密码");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检查手机号并发送验证码，注册与找回密码共用
     */
    public static void sendCode(final Context mContext, String userName) {
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.showShort(mContext, "请填写手机账号");
        } else if (!StringUtils.isMobile(userName)) {
            ToastUtil.showShort(mContext, "不是手机号码");
        } else {
            String url = "http://203.0.113.10/zkPort/zk_sendCode.php?user_phone=" + userName;
            JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject s) {
                    if (s.optString("code").equals("0")) {
                        ToastUtil.showShort(mContext, "验证码已发送");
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
            ZhanKaApplication.requestQueue.add(request);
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
