/*
 * Keeps one process-wide wrapper around the "zhuanka" preferences file, which holds the login
 * flags, the stored "idtoken" and the "born" date. Writes use commit, so each put returns only
 * after the value is saved and later reads see it.
 */
package com.example.zhuanka.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存储(SharedPreferences)
 */
public class DataHelper {
    private static DataHelper instance;
    private SharedPreferences sp;

    private DataHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("zhuanka", Context.MODE_PRIVATE);
    }

    /**
     * 首次取得时用所给的context创建；之后context可为空
     */
    public static synchronized DataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DataHelper(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
