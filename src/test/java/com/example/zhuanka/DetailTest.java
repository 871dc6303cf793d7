/*
 * Checks the screens reached from a list row once logged in: the job page loads its web page,
 * dials the contact and toggles a favourite, and the task page shares for a reward. records opens
 * LogActivity with title "1" or "2" and waits for the expected row count. It also asserts that no
 * log line contains the stored idtoken, so every list read through it doubles as a leak check.
 * Lists are re-read after each action to prove the server state changed.
 */
package com.example.zhuanka;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.zhuanka.activity.JzWebActivity;
import com.example.zhuanka.activity.LogActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.ZkWebActivity;
import com.example.zhuanka.entity.JzEntity;
import com.example.zhuanka.entity.ZkEntity;
import com.example.zhuanka.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {

    /** The list of 任务记录 ("1") or 我的收藏 ("2"), once it holds the expected number of rows. */
    private static ListView records(String title, int count) throws Exception {
        LogActivity log = Robolectric.buildActivity(LogActivity.class,
                new Intent().putExtra("title", title)).setup().get();
        ListView list = log.findViewById(R.id.lv_renwu_message);
        // Waiting on an exact count lets the same helper confirm both an added row and an emptied
        // list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        assertEquals("1".equals(title) ? "任务记录" : "我的收藏", MeTest.text(log, R.id.tv_title));
        String token = DataHelper.getInstance(log).getString("idtoken", "");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
        return list;
    }

    /** Taps a row of the list that the main screen shows, once it has its rows. */
    private static void tap(ListView list, int position) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // getView builds a fresh row and clicks it, running the row's click handling without
        // laying out the list.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void jobScreenShowsThePageDialsAndTogglesTheFavourite() throws Exception {
        MainFragment main = login("13800138000", "123456");
        tap(main.findViewById(R.id.lv_jz_message), 1);
        // The job screen may be started only later, so the test waits until it is queued before
        // taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        JzWebActivity job = next(main, JzWebActivity.class);
        WebView page = job.findViewById(R.id.wv_jz);
        // Row 1 carries id 2, which ends up in the page URL.
        assertEquals(server.address() + "/zkPort/zk_ptWeb.php?id=2", shadowOf(page).getLastLoadedUrl());

        job.findViewById(R.id.bt_jw_tell).performClick();
        Intent dial = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact number goes to the dialer as a tel: URI; no call is placed.
        assertEquals("tel:01062002002", dial.getDataString());

        assertEquals("收藏", MeTest.text(job, R.id.bt_jw_shouc));
        assertEquals("收藏成功", toastOf(() -> job.findViewById(R.id.bt_jw_shouc).performClick()));
        // The label flips with the state, and the favourites list then holds exactly this job;
        // after cancelling it is empty again.
        assertEquals("已收藏", MeTest.text(job, R.id.bt_jw_shouc));
        assertEquals("初中数学家教", ((JzEntity) records("2", 1).getAdapter().getItem(0)).getTitle());
        assertEquals("已取消收藏", toastOf(() -> job.findViewById(R.id.bt_jw_shouc).performClick()));
        assertEquals("收藏", MeTest.text(job, R.id.bt_jw_shouc));
        records("2", 0);
    }

    @Test
    public void sharingATaskRecordsItAndPays() throws Exception {
        MainFragment main = login("13800138000", "123456");
        main.findViewById(R.id.rl_zk).performClick();
        idle();
        tap(main.findViewById(R.id.lv_zk_message), 1);
        ZkWebActivity task = next(main, ZkWebActivity.class);
        WebView page = task.findViewById(R.id.wv_zk);
        assertEquals(server.address() + "/zkPort/zk_zhuankaWeb.php?id=2", shadowOf(page).getLastLoadedUrl());
        // The bounty shown comes from the row's money value of 5.
        assertEquals("赏金：5元", MeTest.text(task, R.id.tv_zkwv_money));

        assertEquals("分享成功，获得5元", toastOf(() -> task.findViewById(R.id.bt_zkwv_fenx).performClick()));
        // The share also opens a system chooser after the toast.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(task).getNextStartedActivity().getAction());
        assertEquals("下载记账App", ((ZkEntity) records("1", 1).getAdapter().getItem(0)).getTitle());
        MeTest.meTab(main);
        // A balance of 105 shows the 5 yuan reward was credited to the account.
        waitFor(() -> MeTest.meText(main, R.id.tv_me_money).equals("105"));
        // that was the last one
        assertEquals("任务已被抢完", toastOf(() -> task.findViewById(R.id.bt_zkwv_fenx).performClick()));
    }
}
