/*
 * Shows one part-time job's web page by id, lets the user dial its contact number, and toggles
 * whether the job is saved. id, contact_phone and love come from the starting intent. love is "1"
 * when the job is saved and drives the button label. After each successful zk_love.php reply, love
 * takes the server's value and the label is redrawn.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 兼职详情：网页、拨打电话、收藏
 */
public class JzWebActivity extends Activity implements View.OnClickListener {
    private WebView wv_jz;
    private Button bt_jw_tell, bt_jw_shouc;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;
    private String id;
    private String contact_phone;
    private String love;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzweb);
        wv_jz = (WebView) findViewById(R.id.wv_jz);
        bt_jw_tell = (Button) findViewById(R.id.bt_jw_tell);
        bt_jw_shouc = (Button) findViewById(R.id.bt_jw_shouc);
        id = getIntent().getStringExtra("id");
        contact_phone = getIntent().getStringExtra("contact_phone");
        love = getIntent().getStringExtra("love");
        // The page address goes through ZhanKaApplication.url by hand because the WebView loads it
        // directly and never passes the request queue's rewriter.
        wv_jz.loadUrl(ZhanKaApplication.url("http://203.0.113.10/zkPort/zk_ptWeb.php?id=" + id));
        setLove();
        bt_jw_tell.setOnClickListener(this);
        bt_jw_shouc.setOnClickListener(this);
    }

    /**
     * Any love other than "1" shows the unsaved label, including null when the extra was not
     * given.
     */
    private void setLove() {
        bt_jw_shouc.setText("1".equals(love) ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_jw_tell:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact_phone)));
                break;
            case R.id.bt_jw_shouc:
                // The user id is the stored "idtoken", or empty if none was saved, and type is
                // always 0 here. One request serves both saving and unsaving, and the label
                // follows whatever love the reply carries.
                url = "http://203.0.113.10/zkPort/zk_love.php?user_id=" + DataHelper.getInstance(mContext).getString("idtoken", "")
                        + "&id=" + id + "&type=" + 0;
                /**
                 * 收藏/取消收藏请求
                 */
                jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject s) {
                        if (s.optString("code").equals("0")) {
                            // The reply's data.love becomes the new state. For example, "1" sets
                            // the button to 已收藏 and shows 收藏成功; any other value sets 收藏 and shows
                            // 已取消收藏.
                            love = s.optJSONObject("data").optString("love");
                            setLove();
                            ToastUtil.showShort(mContext, "1".equals(love) ? "收藏成功" : "已取消收藏");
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
