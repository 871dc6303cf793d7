/*
 * Covers the login screen and the start-up path. Input checks and a wrong password keep the form
 * open, while a good login stores loginstate and an idtoken. Remembered credentials both refill
 * the form and let the launcher skip login, but a stored password the server refuses sends the
 * launcher back to login with an error toast. Unchecking remember clears the saved password and
 * gologin, and the guest link opens the main screen without logging in.
 */
package com.example.zhuanka;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void loginChecksInputThenOpensMainScreen() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        type(login, R.id.et_login_pw, "123456");
        // The password is filled while the phone is empty, showing the phone is checked first.
        assertEquals("请填写手机账号", toastOf(() -> login.findViewById(R.id.bt_login).performClick()));
        type(login, R.id.et_login_user, "12345");
        assertEquals("不是手机号码", toastOf(() -> login.findViewById(R.id.bt_login).performClick()));
        type(login, R.id.et_login_user, "13800138000");
        type(login, R.id.et_login_pw, "");
        // A valid phone with an empty password reaches the password check.
        assertEquals("请填写密码", toastOf(() -> login.findViewById(R.id.bt_login).performClick()));
        type(login, R.id.et_login_pw, "000000");
        // Only this case reaches the server; the form stays open.
        assertEquals("手机号或密码错误", toastOf(() -> login.findViewById(R.id.bt_login).performClick()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_pw, "123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> login.isFinishing());
        next(login, MainFragment.class);
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertTrue(DataHelper.getInstance(login).getBoolean("loginstate", false));
        assertFalse(DataHelper.getInstance(login).getString("idtoken", "").isEmpty());
    }

    @Test
    public void rememberedLoginFillsTheFormAndLogsInAtStart() throws Exception {
        login("13800138000", "123456");
        // A freshly built login screen reads the remembered values back into the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800138000", ((EditText) again.findViewById(R.id.et_login_user)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_login_pw)).getText().toString());

        Activity splash = start();
        waitFor(() -> splash.isFinishing());
        next(splash, MainFragment.class);

        // unchecking the box forgets the remembered password
        again.findViewById(R.id.cb_rember_pw).performClick();
        assertEquals("", again.getSharedPreferences("saveUserNamePwd", Context.MODE_PRIVATE).getString("password", ""));
    }

    @Test
    public void splashReturnsToLoginWhenTheServerRefuses() throws Exception {
        login("13800138000", "123456");
        // getInstance(null) reuses the store already built during login; the stored password now
        // differs from the server's, so auto-login is refused.
        DataHelper.getInstance(null).putString("user_pwd", "654321");
        ShadowToast.reset();
        Activity splash = start();
        waitFor(() -> splash.isFinishing());
        next(splash, LoginActivity.class);
        // The splash finishing means the refusal was handled, so the toast is already there.
        assertEquals("网络请求错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncheckedRememberForgetsThePasswordAndAutoLogin() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        // Remember starts checked, so one click unchecks it.
        login.findViewById(R.id.cb_rember_pw).performClick();
        assertFalse(((CheckBox) login.findViewById(R.id.cb_rember_pw)).isChecked());
        type(login, R.id.et_login_user, "13800138000");
        type(login, R.id.et_login_pw, "123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> login.isFinishing());
        // A default of true means the key must have been written as false.
        assertFalse(DataHelper.getInstance(login).getBoolean("gologin", true));
        LoginActivity again = next(start(), LoginActivity.class);
        // With remember off, a restart lands on login with the password field empty.
        assertEquals("", ((EditText) again.findViewById(R.id.et_login_pw)).getText().toString());
    }

    @Test
    public void guestOpensMainScreenWithoutLogin() throws Exception {
        LoginActivity login = next(start(), LoginActivity.class);
        login.findViewById(R.id.tv_gogogo).performClick();
        assertTrue(login.isFinishing());
        next(login, MainFragment.class);
        // The guest path writes loginstate as false rather than leaving it unset.
        assertFalse(DataHelper.getInstance(login).getBoolean("loginstate", true));
    }
}
