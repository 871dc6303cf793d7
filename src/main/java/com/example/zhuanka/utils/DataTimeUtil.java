/*
 * Birth-date picker screen. On open it parses the saved "born" value and shows that date, or today
 * when nothing parses. Every change in the picker is written back at once, so there is no confirm
 * step.
 */
package com.example.zhuanka.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.DatePicker;

import com.example.zhuanka.R;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择出生日期：显示已存的日期(没有时为今天)，选中的日期存为"born"(yyyy-MM-dd)
 */
public class DataTimeUtil extends Activity implements DatePicker.OnDateChangedListener {
    private DatePicker dpPicker;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datatime);
        dpPicker = (DatePicker) findViewById(R.id.dpPicker);
        Calendar calendar = Calendar.getInstance();
        try {
            // An empty or malformed stored value makes parse throw ParseException, which leaves
            // calendar at the current time, so the picker shows today.
            calendar.setTime(format.parse(DataHelper.getInstance(this).getString("born", "")));
        } catch (ParseException e) {
            //没有存过日期，显示今天
        }
        // Calendar months count from 0, as DatePicker expects, so the values pass straight
        // through.
        dpPicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is 0-based, as Calendar.set expects; format writes it 1-based in
        // yyyy-MM-dd. The time of day stays in calendar but is dropped by the format.
        calendar.set(year, monthOfYear, dayOfMonth);
        DataHelper.getInstance(this).putString("born", format.format(calendar.getTime()));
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
