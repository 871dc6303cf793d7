/*
 * Drives the account screens end to end against the server that AppTest sets up for each test. It
 * covers registering a new phone number, refusing one already taken, resetting a password through
 * the find-password screen, and changing the password or logging out from settings. Each scenario
 * clicks real buttons, reads the resulting toast, and then proves the outcome by logging in, or
 * failing to, with the new credentials. Verification codes come from the server's lastCode, and
 * wrong turns a code into one that cannot match.
 */
package com.example.zhuanka;

import android.app.Activity;

import com.example.zhuanka.activity.FindPWActivity;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.RegisteredActivity;
import com.example.zhuanka.activity.SetActivity;
import com.example.zhuanka.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Changes only the first character, so the length is kept: "123456" becomes "923456" and
     * "987654" becomes "087654"; the code must be non-empty.
     */
    private static String wrong(String code) {
        return (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
    }

    /**
     * Returns the toast of a login expected to fail, without waiting for the screen to finish as
     * login does.
     */
    private String loginError(String phone, String password) throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        type(login, R.id.et_login_user, phone);
        type(login, R.id.et_login_pw, password);
        return toastOf(() -> login.findViewById(R.id.bt_login).performClick());
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        login.findViewById(R.id.tv_login_registered).performClick();
        RegisteredActivity register = next(login, RegisteredActivity.class);
        // The toasts show the checks in order: an empty phone, then a 7-digit one that is not a
        // mobile number, and only then a send.
        assertEquals("请填写手机账号", toastOf(() -> register.findViewById(R.id.bt_registered_sendyzm).performClick()));
        type(register, R.id.et_registered_user, "1370013");
        assertEquals("不是手机号码", toastOf(() -> register.findViewById(R.id.bt_registered_sendyzm).performClick()));
        type(register, R.id.et_registered_user, "13700137000");
        assertEquals("验证码已发送", toastOf(() -> register.findViewById(R.id.bt_registered_sendyzm).performClick()));
        type(register, R.id.et_registered_pw, "secret");
        // The password is filled in but the code is still empty, so the code check is what fires.
        assertEquals("请填写验证码", toastOf(() -> register.findViewById(R.id.bt_registered_registered).performClick()));
        type(register, R.id.et_registered_yzm, wrong(server.lastCode("13700137000")));
        assertEquals("验证码错误", toastOf(() -> register.findViewById(R.id.bt_registered_registered).performClick()));
        type(register, R.id.et_registered_yzm, server.lastCode("13700137000"));
        assertEquals("注册成功", toastOf(() -> register.findViewById(R.id.bt_registered_registered).performClick()));
        assertTrue(register.isFinishing());

        login("13700137000", "secret");
    }

    @Test
    public void takenPhoneIsRefused() throws Exception {
        // Opens registration directly and relies on the server already holding 13800138000, the
        // number the other tests log in with.
        RegisteredActivity register = org.robolectric.Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(register, R.id.et_registered_user, "13800138000");
        toastOf(() -> register.findViewById(R.id.bt_registered_sendyzm).performClick());
        type(register, R.id.et_registered_yzm, server.lastCode("13800138000"));
        type(register, R.id.et_registered_pw, "other");
        assertEquals("该手机号已注册", toastOf(() -> register.findViewById(R.id.bt_registered_registered).performClick()));
        // A refused registration leaves the form open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void findPasswordSetsANewOne() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        login.findViewById(R.id.tv_find_pw).performClick();
        FindPWActivity find = next(login, FindPWActivity.class);
        assertEquals("找回密码", MeTest.text(find, R.id.tv_findpw_title));
        type(find, R.id.et_findpw_user, "13900139000");
        assertEquals("验证码已发送", toastOf(() -> find.findViewById(R.id.bt_findpw_sendyzm).performClick()));
        type(find, R.id.et_findpw_yzm, server.lastCode("13900139000"));
        type(find, R.id.et_find_pw, "newpass");
        assertEquals("密码修改成功", toastOf(() -> find.findViewById(R.id.bt_findpw_commit).performClick()));

        // After the reset, a different password is refused and the new one works.
        assertEquals("手机号或密码错误", loginError("13900139000", "654321"));
        login("13900139000", "newpass");
    }

    @Test
    public void passwordWithReservedCharactersIsSentWhole() throws Exception {
        FindPWActivity find = Robolectric.buildActivity(FindPWActivity.class).setup().get();
        type(find, R.id.et_findpw_user, "13900139000");
        toastOf(() -> find.findViewById(R.id.bt_findpw_sendyzm).performClick());
        type(find, R.id.et_findpw_yzm, server.lastCode("13900139000"));
        // Ampersand, space, plus, hash and percent would split or change a form body; the check
        // that "a" alone fails shows the server stored the whole string.
        type(find, R.id.et_find_pw, "a&b c+d#e%");
        assertEquals("密码修改成功", toastOf(() -> find.findViewById(R.id.bt_findpw_commit).performClick()));

        assertEquals("手机号或密码错误", loginError("13900139000", "a"));
        login("13900139000", "a&b c+d#e%");
        // A restart with these remembered characters still logs in automatically past the splash.
        Activity splash = start();
        waitFor(() -> splash.isFinishing());
        next(splash, MainFragment.class);
    }

    @Test
    public void settingsChangePasswordAndLogout() throws Exception {
        MainFragment main = MeTest.meTab(login("13800138000", "123456"));
        main.findViewById(R.id.rl_me_set).performClick();
        SetActivity set = next(main, SetActivity.class);
        set.findViewById(R.id.rl_setup_changepass).performClick();
        // The change-password entry reuses FindPWActivity under a different title.
        assertEquals("修改密码", MeTest.text(next(set, FindPWActivity.class), R.id.tv_findpw_title));

        set.findViewById(R.id.rl_setuo_logout).performClick();
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
        next(set, LoginActivity.class);
        // Reading with a default of true means the key must really have been written as false.
        assertFalse(DataHelper.getInstance(set).getBoolean("loginstate", true));
        // a restart stays at login
        next(start(), LoginActivity.class);
    }
}
