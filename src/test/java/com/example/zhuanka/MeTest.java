/*
 * Robolectric tests of the Me tab of MainFragment, each driving the real activities by clicks. A
 * logged-in member sees their name, phone, balance and level picture, and each row starts its own
 * activity. A guest sees a login prompt on every row and nothing is started. Personal data is
 * edited through the gender sheet and the date picker, then saved and read back in a new activity.
 * ROWS is shared by the first two tests, and meTab must run before any Me view is read, because
 * the tab's views exist only after it is chosen.
 */
package com.example.zhuanka;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhuanka.activity.LogActivity;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.Personal_activity;
import com.example.zhuanka.activity.PostMessageActivity;
import com.example.zhuanka.activity.SetActivity;
import com.example.zhuanka.activity.ShopActivity;
import com.example.zhuanka.activity.TixianActivity;
import com.example.zhuanka.utils.DataTimeUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTest {
    /**
     * Each row's view id mapped to the activity its click must start; two rows share LogActivity.
     * Map.of allows repeated values but throws on a repeated key, and its iteration order is
     * unspecified, so the loops below must not depend on row order.
     */
    private static final Map<Integer, Class<?>> ROWS = Map.of(R.id.rl_me_memessage, Personal_activity.class,
            R.id.rl_me_shop, ShopActivity.class, R.id.rl_me_tixian, TixianActivity.class,
            R.id.rl_me_renwu, LogActivity.class, R.id.rl_me_shouc, LogActivity.class,
            R.id.rl_me_postmessage, PostMessageActivity.class, R.id.rl_me_set, SetActivity.class);

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no such view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the Me tab last made: each choice of the tab makes a new one. */
    static String meText(MainFragment main, int id) {
        ViewGroup content = main.findViewById(R.id.content_layout);
        // The last child is taken because older Me views can still be in the layout. On an empty
        // layout, getChildAt(-1) gives null and this throws NullPointerException.
        return ((TextView) content.getChildAt(content.getChildCount() - 1).findViewById(id)).getText().toString();
    }

    /**
     * Returns the same MainFragment it was given, so it can wrap login(...) or next(...) in one
     * expression.
     */
    static MainFragment meTab(MainFragment main) {
        main.findViewById(R.id.rl_me).performClick();
        idle();
        return main;
    }

    @Test
    public void meTabShowsTheMemberAndOpensEachRow() throws Exception {
        MainFragment main = meTab(login("13800138000", "123456"));
        // The username is awaited before any assertion, so the phone, money and picture checks run
        // only once it shows.
        waitFor(() -> text(main, R.id.tv_me_username).equals("张三"));
        assertEquals("13800138000", text(main, R.id.tv_me_userphone));
        assertEquals("100", text(main, R.id.tv_me_money));
        ImageView photo = main.findViewById(R.id.iv_photo);
        // The picture is identified by the drawable resource it was built from, here lv2.
        assertEquals(R.drawable.lv2, shadowOf(photo.getDrawable()).getCreatedFromResId());
        for (Map.Entry<Integer, Class<?>> row : ROWS.entrySet()) {
            main.findViewById(row.getKey()).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // its own click's start. A row that starts nothing gives null, and getComponent then
            // throws.
            assertEquals(row.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void guestSeesNoLoginAndTheDialogOnEachRow() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        // tv_gogogo enters the app from the login page without logging in.
        login.findViewById(R.id.tv_gogogo).performClick();
        MainFragment main = meTab(next(login, MainFragment.class));
        assertEquals("未登录", text(main, R.id.tv_me_userphone));
        ImageView photo = main.findViewById(R.id.iv_photo);
        assertEquals(R.drawable.nologin_1, shadowOf(photo.getDrawable()).getCreatedFromResId());
        for (int row : ROWS.keySet()) {
            // Clearing the latest dialog means a row that shows no dialog fails here, instead of
            // passing on the previous row's dialog.
            ShadowAlertDialog.reset();
            main.findViewById(row).performClick();
            assertEquals("请先登录哦~亲", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // A guest's click must start no activity at all.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * Depth-first search for the first Button whose text equals text. It returns null if there is
     * none.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        // The instanceof test in the loop condition stops the loop at once for leaf views that are
        // not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void personalDataIsEditedAndSaved() throws Exception {
        MainFragment main = meTab(login("13800138000", "123456"));
        main.findViewById(R.id.rl_me_memessage).performClick();
        // The activity is built from the very intent MainFragment started, and the controller is
        // kept so that it can be paused and resumed around the date picker.
        ActivityController<Personal_activity> controller = Robolectric.buildActivity(Personal_activity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Personal_activity personal = controller.get();
        waitFor(() -> text(personal, R.id.et_per_name).equals("张三"));
        assertEquals("男", text(personal, R.id.ios7));
        assertEquals("1995-06-01", text(personal, R.id.tv_per_born));
        // The save button stays hidden until edit mode is entered by tv_personal_edit.
        assertEquals(View.INVISIBLE, personal.findViewById(R.id.bt_personal_save).getVisibility());

        personal.findViewById(R.id.tv_personal_edit).performClick();
        assertEquals(View.VISIBLE, personal.findViewById(R.id.bt_personal_save).getVisibility());
        type(personal, R.id.et_per_name, "王五");
        personal.findViewById(R.id.rl_per_gender).performClick();
        // The latest dialog is the gender sheet opened by the click above; its buttons are found
        // by their text in its decor view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Button female = button(sheet.getWindow().getDecorView(), "女");
        // Opaque ARGB colour expected on the 女 choice before it is clicked.
        assertEquals(0xFF1E82FF, female.getCurrentTextColor());
        female.performClick();
        assertEquals("女", text(personal, R.id.ios7));

        personal.findViewById(R.id.rl_per_born).performClick();
        // The activity is paused while the picker is in front and resumed after the date changes,
        // as a real return to it would do. The born field is read only after that.
        controller.pause();
        DataTimeUtil picker = next(personal, DataTimeUtil.class);
        DatePicker date = picker.findViewById(R.id.dpPicker);
        assertEquals(1995, date.getYear());
        // DatePicker months count from 0, so 5 is June, matching 1995-06-01. Likewise,
        // updateDate(2000, 0, 2) below is January 2, shown as 2000-01-02.
        assertEquals(5, date.getMonth());
        date.updateDate(2000, 0, 2);
        controller.resume();
        assertEquals("2000-01-02", text(personal, R.id.tv_per_born));

        assertEquals("修改成功", toastOf(() -> personal.findViewById(R.id.bt_personal_save).performClick()));
        // A fresh activity with no intent is built, so the values it shows must come from what the
        // save stored, not from the edited activity's fields.
        Personal_activity again = Robolectric.buildActivity(Personal_activity.class).setup().get();
        waitFor(() -> text(again, R.id.et_per_name).equals("王五"));
        assertEquals("女", text(again, R.id.ios7));
        assertEquals("2000-01-02", text(again, R.id.tv_per_born));
    }
}
