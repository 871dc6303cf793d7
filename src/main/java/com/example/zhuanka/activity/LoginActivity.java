/*
 * Login screen: validates a phone number and password, sends them to the login endpoint with
 * Volley, and on success stores the returned idtoken and the login flags in DataHelper before
 * opening MainFragment. A separate SharedPreferences file, "saveUserNamePwd", holds the remembered
 * name and password plus the ISCHECK flag behind the checkbox. initView reads that file to prefill
 * the form, and onClick keeps it in step with the checkbox. The "gologin" flag written here is
 * what MainActivity later reads to choose between auto-login and this screen, and "idtoken" is
 * what LogActivity sends as user_id. Guests can skip login, and the other links open registration
 * or password recovery.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.StringUtils;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends Activity implements View.OnClickListener {
    /**
     * Assigned the most recently created instance in onCreate.
     */
    public static LoginActivity instance = null;
    private TextView tv_find_pw, tv_gogogo, tv_login_registered;
    private EditText et_login_user, et_login_pw;
    private Button bt_login;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Intent intent;
    private SharedPreferences preferences;
    private Context mContext = this;
    /**
     * Filled on each login press and read again by the success callback when it stores the phone
     * and password.
     */
    static String userName;
    static String password;
    //复选框
    private CheckBox cb_rember_pw;
    //记住密码
    private SharedPreferences sp = null;
    private SharedPreferences.Editor editor;
    /**
     * Name of the preferences file for the remembered name, password and checkbox state, kept
     * apart from DataHelper's store.
     */
    private String FILE = "saveUserNamePwd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        initView();
    }

    public void initView() {
        et_login_user = (EditText) findViewById(R.id.et_login_user);
        et_login_pw = (EditText) findViewById(R.id.et_login_pw);
        cb_rember_pw = (CheckBox) findViewById(R.id.cb_rember_pw);
        tv_find_pw = (TextView) findViewById(R.id.tv_find_pw);
        tv_gogogo = (TextView) findViewById(R.id.tv_gogogo);
        tv_login_registered = (TextView) findViewById(R.id.tv_login_registered);
        bt_login = (Button) findViewById(R.id.bt_login);
        tv_find_pw.setOnClickListener(this);
        tv_gogogo.setOnClickListener(this);
        tv_login_registered.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        cb_rember_pw.setOnClickListener(this);
        et_login_pw.setTransformationMethod(PasswordTransformationMethod
                .getInstance()); // 设置成*
        sp = getSharedPreferences(FILE, MODE_PRIVATE);
        // The saved name is prefilled whatever the checkbox state, because unchecking removes only
        // the password.
        et_login_user.setText(sp.getString("name", ""));
        editor = sp.edit();
        // ISCHECK defaults to true, so on first launch the box starts checked and the password
        // field gets the empty default.
        if (sp.getBoolean("ISCHECK", true)) {
            //设置默认值勾选
            cb_rember_pw.setChecked(true);
            et_login_pw.setText(sp.getString("password", ""));
        } else {
            cb_rember_pw.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_rember_pw:
                Boolean isCheck = cb_rember_pw.isChecked();
                // Persists the new state at once so the next initView sees it. Unchecking also
                // turns off auto-login and deletes the saved password, but keeps the saved name.
                editor.putBoolean("ISCHECK", isCheck);
                editor.commit();
                if (!isCheck) {
                    DataHelper.getInstance(mContext).putBoolean("gologin", false);
                    editor.remove("password").commit();
                }
                break;
            case R.id.tv_find_pw:
                intent = new Intent(this, FindPWActivity.class);
                // Passes "title" = "2" as an extra for FindPWActivity.
                intent.putExtra("title", "2");
                startActivity(intent);
                break;
            case R.id.bt_login:
                // Runs before validation, so with the box checked even input that fails the checks
                // below is saved.
                rememberPassword();
                userName = et_login_user.getText().toString();
                password = et_login_pw.getText().toString();
                // Checks run in order (empty phone, not a mobile number, empty password); the
                // first failure shows a toast and no request is sent.
                if (StringUtils.isEmpty(userName)) {
                    ToastUtil.showShort(this, "请填写手机账号");
                } else if (!StringUtils.isMobile(userName)) {
                    ToastUtil.showShort(this, "不是手机号码");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtil.showShort(this, "请填写密码");
                } else {
                    // The password is URI-encoded so characters such as & or = cannot break the
                    // query; the phone has already passed isMobile.
                    url = "http://203.0.113.10/zkPort/zk_userLogin.php?user_phone=" + userName + "&user_pwd=" + Uri.encode(password) + "&user_deviceToken=111";
                    // Replaces the same encoded string that was put into the URL, so the match is
                    // exact and only the password is masked.
                    Log.i("----data", url.replace("&user_pwd=" + Uri.encode(password), "&user_pwd=***"));
                    /**
                     * 登录请求
                     */
                    jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject s) {
                            //网络请求成功
                            if (s.optString("code").equals("0")) {
                                Log.i("----data", s.optString("code"));
                                //存储信息
                                JSONObject data = null;
                                try {
                                    // getJSONObject throws when "data" is missing or not an
                                    // object; the catch leaves data null, which leads to the error
                                    // toast below.
                                    data = s.getJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (data != null) {
                                    DataHelper.getInstance(mContext).putString("idtoken", data.optString("idtoken"));
                                    DataHelper.getInstance(mContext).putBoolean("loginstate", true);
                                    // Copies the checkbox state at login time, so MainActivity
                                    // auto-logs-in on the next launch only if the box was checked
                                    // here.
                                    DataHelper.getInstance(mContext).putBoolean("gologin", (cb_rember_pw.isChecked()));
                                    DataHelper.getInstance(mContext).putString("user_phone", userName);
                                    // These two values are what MainActivity replays for
                                    // auto-login.
                                    DataHelper.getInstance(mContext).putString("user_pwd", password);
                                    intent = new Intent(mContext, MainFragment.class);
                                    startActivity(intent);
                                    // Finishing removes the login screen from the back stack, so
                                    // Back from MainFragment does not return here.
                                    finish();
                                } else {
                                    ToastUtil.showShort(mContext, "网络请求错误");
                                }
                                //网络请求失败
                            } else {
                                preferences = getSharedPreferences("loginfirst", MODE_PRIVATE);
                                // This local editor shadows the field of the same name; only the
                                // "loginfirst" file is written here, not saveUserNamePwd.
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("firststart", true);
                                editor.commit();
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
            case R.id.tv_gogogo:
                intent = new Intent(this, MainFragment.class);
                // Guest entry clears both flags, so other screens see a logged-out state and the
                // next launch goes back to this screen.
                DataHelper.getInstance(mContext).putBoolean("gologin", false);
                DataHelper.getInstance(mContext).putBoolean("loginstate", false);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_login_registered:
                intent = new Intent(this, RegisteredActivity.class);
                startActivity(intent);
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

    //记住密码
    public void rememberPassword() {
        // Saves only while the box is checked. When unchecked, nothing is written and the stored
        // name from an earlier save stays.
        if (cb_rember_pw.isChecked()) {
            // Guards against being called before initView has opened the file.
            if (sp == null) {
                sp = getSharedPreferences(FILE, MODE_PRIVATE);
            }
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("name", et_login_user.getText().toString());// 用putString的方法保存数据
            edit.putString("password", et_login_pw.getText().toString());
            edit.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
