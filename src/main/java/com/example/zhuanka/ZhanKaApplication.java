/*
 * Creates the one request queue every screen adds to. It also redirects addresses that start with
 * the built-in SERVER prefix to the server named by the zhuanka.server property. The queue's
 * HurlStack rewriter passes each request URL through url, and screens pass WebView addresses
 * through url themselves, so both follow the same property.
 */
package com.example.zhuanka;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * 全局Application：持有Volley请求队列
 */
public class ZhanKaApplication extends Application {
    /**
     * Assigned in onCreate and null until the application has been created. Every screen that
     * sends a request relies on it.
     */
    public static RequestQueue requestQueue;
    //服务器地址，可由系统属性 zhuanka.server 替换
    private static final String SERVER = "http://203.0.113.10";

    @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return url(originalUrl);
            }
        }));
    }

    /**
     * 把请求或页面地址指向设置的服务器
     */
    public static String url(String originalUrl) {
        // The property is read on every call, so setting it later still redirects later requests.
        // With the property set to S, SERVER + "/zkPort/a.php" becomes S + "/zkPort/a.php". Other
        // URLs, and all URLs when the property is unset, pass through unchanged.
        String server = System.getProperty("zhuanka.server");
        if (server != null && originalUrl.startsWith(SERVER)) {
            return server + originalUrl.substring(SERVER.length());
        }
        return originalUrl;
    }
}
