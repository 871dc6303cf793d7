/*
 * Shows one of two server-fetched lists in a single ListView, chosen by the "title" extra of the
 * launching Intent: "1" loads the task records as ZkEntity rows through ZkAdapter, and "2" loads
 * the favourites as JzEntity rows through JzAdapter. Both paths build a GET URL from the user
 * token stored under "idtoken" by the login screens and queue a Volley JsonObjectRequest on the
 * shared application queue. On a reply whose "code" is "0", they parse the "data" field with Gson
 * and install a new adapter. Any other code shows the server's "error" text, and a transport
 * failure shows a generic toast.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.adapter.JzAdapter;
import com.example.zhuanka.adapter.ZkAdapter;
import com.example.zhuanka.entity.JzEntity;
import com.example.zhuanka.entity.ZkEntity;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * 任务记录 / 我的收藏
 */

public class LogActivity extends Activity {
    private ListView lv_renwu_message;
    private TextView tv_title;
    private ZkAdapter adapter;
    private JzAdapter jzadapter;
    private JsonObjectRequest jsonObjectRequest;
    private String url;
    private Context mContext = this;
    private List<ZkEntity> list;
    private List<JzEntity> jzlist;
    private Intent intent;
    //任务传递过来的值
    private String value;
    //用户token
    String userid = DataHelper.getInstance(mContext).getString("idtoken", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu);
        initView();
    }

    /**
     * Runs after the field initializers, so userid is already fixed to whatever DataHelper held
     * when this instance was constructed. Both requests below use that value.
     */
    private void initView() {
        lv_renwu_message = (ListView) findViewById(R.id.lv_renwu_message);
        tv_title = (TextView) findViewById(R.id.tv_title);
        intent = getIntent();
        value = intent.getStringExtra("title");
        // Only "1" and "2" are handled; any other value leaves the layout's default title and
        // sends no request, so the list stays empty.
        if (value.equals("1")) {
            tv_title.setText("任务记录");
            getTask();
        } else if (value.equals("2")) {
            tv_title.setText("我的收藏");
            getCollect();
        }
    }

    /**
     * 任务显示
     */
    private void getTask() {
        url = "http://203.0.113.10/zkPort/zk_memberIndentList.php?user_id=" + userid;
        // Masks the token as *** before logging, so only the endpoint path reaches logcat. With an
        // empty userid the match is just "user_id=" and the result is still "user_id=***".
        Log.i("---==", url.replace("user_id=" + userid, "user_id=***"));
        jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                //网络请求成功
                if (s.optString("code").equals("0")) {
                    if (s.optString("data") != null) {
                        // Parses "data" as a JSON array of ZkEntity. A fresh adapter replaces
                        // whatever the list showed before instead of updating it.
                        list = new Gson().fromJson(s.optString("data"), new TypeToken<List<ZkEntity>>() {
                        }.getType());
                        adapter = new ZkAdapter(mContext, list);
                        lv_renwu_message.setAdapter(adapter);
                    }
                    //网络请求失败
                } else {
                    // A non-zero code is treated as a server-side refusal and its own message is
                    // shown as is.
                    ToastUtil.showShort(mContext, s.optString("error"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShort(mContext, "网络请求错误");
            }
        });
        // Uses the application-wide queue; Volley delivers both listeners on the main thread,
        // which is why they can set the adapter directly.
        ZhanKaApplication.requestQueue.add(jsonObjectRequest);
    }

    /**
     * 收藏显示
     */
    private void getCollect() {
        // Same flow as getTask, but against the favourites endpoint with type fixed at 0, and the
        // rows are parsed as JzEntity.
        url = "http://203.0.113.10/zkPort/zk_loveList.php?user_id=" + userid + "&type=" + 0;
        Log.i("----", url.replace("user_id=" + userid, "user_id=***"));
        jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject s) {
                //网络请求成功
                if (s.optString("code").equals("0")) {
                    if (s.optString("data") != null) {
                        jzlist = new Gson().fromJson(s.optString("data"), new TypeToken<List<JzEntity>>() {
                        }.getType());
                        jzadapter = new JzAdapter(mContext, jzlist);
                        lv_renwu_message.setAdapter(jzadapter);
                    }
                    //网络请求失败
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

    /**
     * Analytics session tracking; onResume and onPause must stay paired.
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
