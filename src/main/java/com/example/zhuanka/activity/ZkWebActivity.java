/*
 * Shows one task's web page by id together with its reward from the "money" extra. The share
 * button opens the system share chooser with the page address and reports the share to
 * zk_share.php. pageUrl is rewritten once in onCreate and reused as the shared text, so what is
 * shared matches what the WebView loaded.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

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
 * 赚咖任务详情：网页、赏金、分享
 */
public class ZkWebActivity extends Activity implements View.OnClickListener {
    private WebView wv_zk;
    private TextView tv_zkwv_money;
    private Button bt_zkwv_fenx;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;
    private String id;
    private String money;
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zkweb);
        wv_zk = (WebView) findViewById(R.id.wv_zk);
        tv_zkwv_money = (TextView) findViewById(R.id.tv_zkwv_money);
        bt_zkwv_fenx = (Button) findViewById(R.id.bt_zkwv_fenx);
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        // Passed through ZhanKaApplication.url because the WebView loads the address directly,
        // outside the request queue's rewriter.
        pageUrl = ZhanKaApplication.url("http://203.0.113.10/zkPort/zk_zhuankaWeb.php?id=" + id);
        wv_zk.loadUrl(pageUrl);
        // The reward text comes straight from the intent; for example, money "5" shows 赏金：5元.
        tv_zkwv_money.setText("赏金：" + money + "元");
        bt_zkwv_fenx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view is not checked because only bt_zkwv_fenx uses this listener. The share record
        // is queued right after the chooser starts, and this code never learns whether the user
        // picked a target.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, pageUrl);
        startActivity(Intent.createChooser(share, "分享到"));
        url = "http://203.0.113.10/zkPort/zk_share.php?user_id=" + DataHelper.getInstance(mContext).getString("idtoken", "") + "&id=" + id;
        /**
         * 分享记录请求
         */
        jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                if (s.optString("code").equals("0")) {
                    // The amount in this toast is the intent's money, not a figure taken from the
                    // reply.
                    ToastUtil.showShort(mContext, "分享成功，获得" + money + "元");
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
