/*
 * Lists the Jzaddress string array, returns the tapped entry to the starting activity and
 * finishes. cities backs both the adapter and the click handler, so a list position indexes the
 * same array.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.zhuanka.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 选择城市，返回不带"市"的城市名
 */
public class CityActivity extends Activity implements AdapterView.OnItemClickListener {
    private ListView list_view;
    private String[] cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_main);
        cities = getResources().getStringArray(R.array.Jzaddress);
        list_view = (ListView) findViewById(R.id.list_view);
        list_view.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
        list_view.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight into cities because the adapter was built from this same array.
        String city = cities[position];
        Intent data = new Intent();
        // Only one trailing 市 is removed: 北京市 becomes 北京, and a name without the suffix is
        // returned as is.
        data.putExtra("result", city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        // The caller recognises this result by code 1001 and reads the name from the "result"
        // extra.
        setResult(1001, data);
        finish();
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
