/*
 * Stand-in for the Umeng analytics SDK (not served by any registry here): a page's resume and
 * pause are accepted and nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * The Umeng SDK starts its session and page timing here and ends it in onPause; both bodies
     * are empty in this stub.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
