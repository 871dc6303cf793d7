/*
 * Shows a list of ZkEntity items for the city saved in DataHelper under "city_name". initView
 * builds the request URL from that city and queues a Volley request. On a success code, the "data"
 * array is parsed with Gson and a new ZkAdapter is installed on the ListView. This runs once when
 * the view is created and again on every pull-to-refresh, and each successful reply replaces the
 * previous list and adapter.
 */
package com.example.zhuanka.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.adapter.ZkAdapter;
import com.example.zhuanka.entity.ZkEntity;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;
import com.example.zhuanka.view.RefreshableView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 展咖
 */
public class ZkFragment extends Fragment {
    private List<ZkEntity> list;
    private ListView lv_zk_message;
    private RefreshableView refreshableView;

    private ZkAdapter adapter;
    private JsonObjectRequest jsonObjectRequest;

    private String city_name;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, container, false);
        lv_zk_message = (ListView) view.findViewById(R.id.lv_zk_message);
        refreshableView = (RefreshableView) view.findViewById(R.id.refreshable_view);
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Waits two seconds, then only queues the request. finishRefreshing is called
                    // straight after queuing, not when the reply arrives.
                    Thread.sleep(2000);
                    initView();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                refreshableView.finishRefreshing();
            }
        }, 0);
        initView();
        return view;
    }

    /**
     * Re-reads the city each time it is called, so a city changed elsewhere takes effect on the
     * next refresh.
     */
    private void initView() {

        city_name = DataHelper.getInstance(getActivity()).getString("city_name", "");

        String cityCode = null;
        try {
            // Percent-encodes the city as UTF-8 so non-ASCII names fit in the query; for example
            // "New York" becomes New+York. An empty stored name gives an empty city_code.
            cityCode = URLEncoder.encode(new String(city_name.getBytes(), "UTF-8"),"UTF-8");
            url = "http://203.0.113.10/zkPort/zk_zhuankaList.php?city_code=" + cityCode;
            jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Only code "0" counts as success; other codes show the server's "error" text
                    // and keep the current list.
                    if (response.optString("code").equals("0")) {
                        if (response.optString("data") != null) {
                            Log.i("----", response.toString());
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds ZkEntity objects rather than generic maps.
                            list = gson.fromJson(response.optString("data"), new TypeToken<List<ZkEntity>>() {
                            }.getType());
                            // A fresh adapter is created on every successful reply instead of
                            // updating the old one.
                            adapter = new ZkAdapter(getActivity(), list);
                            lv_zk_message.setAdapter(adapter);
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), response.optString("error"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showShort(getActivity(), "网络请求错误");
                }
            });

            ZhanKaApplication.requestQueue.add(jsonObjectRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
