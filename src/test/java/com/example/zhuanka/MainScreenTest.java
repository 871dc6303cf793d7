/*
 * Exercises the main screen as a guest and as a logged-in user. The job list is checked against
 * the filters chosen in three spinners and against the city picked in CityActivity, whose result
 * is fed back by hand. The task tab is checked for its rows and for a full pull-to-refresh gesture
 * driven through RefreshableView's touch handling. Rows tapped as a guest raise a login prompt,
 * while a logged-in tap starts the job or task screen with the row's fields as extras. titles
 * waits for an exact row count and reads titles from either entity type.
 */
package com.example.zhuanka;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.zhuanka.activity.CityActivity;
import com.example.zhuanka.activity.JzWebActivity;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.ZkWebActivity;
import com.example.zhuanka.entity.JzEntity;
import com.example.zhuanka.entity.ZkEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * Enters through the guest link, so no login state is stored.
     */
    private MainFragment guest() {
        LoginActivity login = next(start(), LoginActivity.class);
        login.findViewById(R.id.tv_gogogo).performClick();
        return next(login, MainFragment.class);
    }

    /** The titles that a list shows, once its adapter holds the expected number of rows. */
    private static List<String> titles(ListView list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object item = list.getAdapter().getItem(i);
            // Anything that is not a JzEntity is taken as a ZkEntity; the cast throws for any
            // other row type.
            titles.add(item instanceof JzEntity ? ((JzEntity) item).getTitle() : ((ZkEntity) item).getTitle());
        }
        return titles;
    }

    @Test
    public void jobListFollowsTheFiltersAndTheCity() throws Exception {
        MainFragment main = guest();
        ListView jobs = main.findViewById(R.id.lv_jz_message);
        assertEquals("赚咖兼职", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // Unfiltered, the list shows all five jobs in the server's order.
        assertEquals(List.of("商场传单派发", "初中数学家教", "超市饮料促销", "餐厅服务员", "英语资料翻译"), titles(jobs, 5));

        ((Spinner) main.findViewById(R.id.spinner1)).setSelection(2);
        // Each selection reloads the list, so titles waits for the new count instead of reading at
        // once.
        assertEquals(List.of("商场传单派发", "英语资料翻译"), titles(jobs, 2));
        Spinner areas = main.findViewById(R.id.spinner3);
        // The area spinner fills only after a reply, with four entries, the third being 海淀区.
        waitFor(() -> areas.getAdapter().getCount() == 4);
        assertEquals("海淀区", areas.getAdapter().getItem(2));
        areas.setSelection(2);
        assertEquals(List.of("英语资料翻译"), titles(jobs, 1));
        ((Spinner) main.findViewById(R.id.spinner2)).setSelection(7);
        // Position 7 of the second spinner leaves no job matching all three filters, so the
        // adapter must become empty.
        titles(jobs, 0);

        main.findViewById(R.id.main_location).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        // The picker is built from the request intent so its result can be handed back to the main
        // screen.
        CityActivity city = org.robolectric.Robolectric.buildActivity(CityActivity.class, request).setup().get();
        ListView cities = city.findViewById(R.id.list_view);
        cities.performItemClick(null, 1, 1);
        // 1001 is the result code the picker sets after choosing row 1.
        assertEquals(1001, shadowOf(city).getResultCode());
        // Delivers the picker's result to the main screen as the system would once the picker
        // finished.
        shadowOf(main).receiveResult(request, 1001, shadowOf(city).getResultIntent());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_main_location)).getText().toString());
        idle();
        ViewGroup content = main.findViewById(R.id.content_layout);
        // The list is read from the last child of content_layout rather than from the earlier jobs
        // reference.
        ListView shanghai = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.lv_jz_message);
        assertEquals(List.of("陆家嘴问卷调研", "外卖送餐员", "周末车展模特"), titles(shanghai, 3));
    }

    @Test
    public void taskTabListsTheCityTasksAndPullRefreshes() throws Exception {
        MainFragment main = guest();
        main.findViewById(R.id.rl_zk).performClick();
        idle();
        ListView tasks = main.findViewById(R.id.lv_zk_message);
        assertEquals("赚咖任务", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("转发新品活动", "下载记账App", "试听音乐专辑", "阅读推广文章"), titles(tasks, 4));

        ListAdapter before = tasks.getAdapter();
        // The header's description lives in RefreshableView, the list's parent.
        TextView description = ((ViewGroup) tasks.getParent()).findViewById(R.id.description);
        long now = SystemClock.uptimeMillis();
        ViewGroup refreshable = (ViewGroup) tasks.getParent();
        // The first move passes the touch slop with the list at its top; the move to 300 is 290 px
        // of travel, halved to 145, which must exceed the header height to show the release text.
        refreshable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refreshable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertEquals("下拉可以刷新", description.getText().toString());
        refreshable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0));
        assertEquals("释放立即刷新", description.getText().toString());
        refreshable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals("正在刷新…", description.getText().toString());
        // Refreshing ends only when a new adapter is set and finishRefreshing has reset the header
        // text.
        waitFor(() -> tasks.getAdapter() != before && description.getText().toString().equals("下拉可以刷新"));
        assertNotSame(before, tasks.getAdapter());
    }

    @Test
    public void guestTapAsksForLogin() throws Exception {
        MainFragment main = guest();
        ListView jobs = main.findViewById(R.id.lv_jz_message);
        titles(jobs, 5);
        // As a guest, tapping a row opens a dialog instead of the job.
        jobs.getAdapter().getView(0, null, jobs).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录哦~亲", shadowOf(dialog).getMessage().toString());
        // The negative button leads to login and finishes the main screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void loggedInTapOpensTheJobOrTask() throws Exception {
        MainFragment main = login("13800138000", "123456");
        ListView jobs = main.findViewById(R.id.lv_jz_message);
        titles(jobs, 5);
        jobs.getAdapter().getView(1, null, jobs).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent job = shadowOf(main).getNextStartedActivity();
        assertEquals(JzWebActivity.class.getName(), job.getComponent().getClassName());
        // Row 1's fields travel as string extras; love is "0" because this job is not a favourite
        // yet.
        assertEquals("2", job.getStringExtra("id"));
        assertEquals("01062002002", job.getStringExtra("contact_phone"));
        assertEquals("0", job.getStringExtra("love"));

        main.findViewById(R.id.rl_zk).performClick();
        idle();
        ListView tasks = main.findViewById(R.id.lv_zk_message);
        titles(tasks, 4);
        tasks.getAdapter().getView(1, null, tasks).performClick();
        // The task row starts its screen at once, so no wait is needed here, unlike the job row
        // above.
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(ZkWebActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("2", task.getStringExtra("id"));
        // The bounty travels as the string "5".
        assertEquals("5", task.getStringExtra("money"));
    }
}
