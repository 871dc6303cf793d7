/*
 * Robolectric tests of the pages that spend a member's balance: a phone top-up reached from the
 * shop, a withdrawal, and the post-message page. Each test logs in the same member and expects a
 * starting balance of 100: a top-up of 50 leaves 50, and a withdrawal of 30 leaves 70. After each
 * payment, balance re-chooses the Me tab and waits for the new amount. Both pages refuse input in
 * a fixed order, and each toast is checked in that order.
 */
package com.example.zhuanka;

import android.widget.TextView;

import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.PhoneMoneyActivity;
import com.example.zhuanka.activity.PostMessageActivity;
import com.example.zhuanka.activity.ShopActivity;
import com.example.zhuanka.activity.TixianActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoneyTest extends AppTest {

    /** The Me tab chosen again shows the balance that the server keeps. */
    private static void balance(MainFragment main, String money) throws Exception {
        // Another tab is chosen first, so that choosing Me again makes a new Me view with fresh
        // data; meText reads that newest view.
        main.findViewById(R.id.rl_jz).performClick();
        MeTest.meTab(main);
        waitFor(() -> MeTest.meText(main, R.id.tv_me_money).equals(money));
    }

    @Test
    public void shopTopsUpAPhoneFromTheBalance() throws Exception {
        MainFragment main = MeTest.meTab(login("13800138000", "123456"));
        main.findViewById(R.id.rl_me_shop).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        shop.findViewById(R.id.iv_shop_1).performClick();
        PhoneMoneyActivity topUp = next(shop, PhoneMoneyActivity.class);
        // The phone field starts filled with the logged-in member's number.
        assertEquals("13800138000", MeTest.text(topUp, R.id.et_pm_phonenumber));
        type(topUp, R.id.et_pm_phonenumber, "");
        assertEquals("请填写手机账号", toastOf(() -> topUp.findViewById(R.id.bt_pm_topup).performClick()));
        // Eleven digits, but not starting with 1, so the page rejects it as a phone number.
        type(topUp, R.id.et_pm_phonenumber, "23800138000");
        assertEquals("不是手机号码", toastOf(() -> topUp.findViewById(R.id.bt_pm_topup).performClick()));
        // The next refusal is about the amount, so this click must leave a valid number in the
        // field.
        topUp.findViewById(R.id.iv_pm_setphone).performClick();
        assertEquals("请选择金额", toastOf(() -> topUp.findViewById(R.id.bt_pm_topup).performClick()));

        topUp.findViewById(R.id.ll_pm_50).performClick();
        // The chosen amount box gets the borred_03 background while the others keep bor_03, and
        // its text turns white.
        assertEquals(R.drawable.borred_03,
                shadowOf(topUp.findViewById(R.id.ll_pm_50).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bor_03,
                shadowOf(topUp.findViewById(R.id.ll_pm_30).getBackground()).getCreatedFromResId());
        assertEquals(0xFFFFFFFF, ((TextView) topUp.findViewById(R.id.tv_pm_501)).getCurrentTextColor());
        assertEquals("充值成功", toastOf(() -> topUp.findViewById(R.id.bt_pm_topup).performClick()));
        // 100 − 50 = 50.
        balance(main, "50");
        topUp.findViewById(R.id.ll_pm_100).performClick();
        // 100 is more than the 50 left, so the top-up is refused.
        assertEquals("余额不足", toastOf(() -> topUp.findViewById(R.id.bt_pm_topup).performClick()));
    }

    @Test
    public void withdrawWithinTheBalance() throws Exception {
        MainFragment main = MeTest.meTab(login("13800138000", "123456"));
        main.findViewById(R.id.rl_me_tixian).performClick();
        TixianActivity tixian = next(main, TixianActivity.class);
        assertEquals("请填写提现账号", toastOf(() -> tixian.findViewById(R.id.bt_tixian_tixian).performClick()));
        type(tixian, R.id.et_tixian_user, "zhangsan@example.com");
        assertEquals("请填写提现金额", toastOf(() -> tixian.findViewById(R.id.bt_tixian_tixian).performClick()));
        type(tixian, R.id.et_tixian_money, "500");
        // 500 is more than the starting balance of 100.
        assertEquals("余额不足", toastOf(() -> tixian.findViewById(R.id.bt_tixian_tixian).performClick()));
        type(tixian, R.id.et_tixian_money, "30");
        assertEquals("提现成功", toastOf(() -> tixian.findViewById(R.id.bt_tixian_tixian).performClick()));
        // A successful withdrawal closes the page.
        assertTrue(tixian.isFinishing());
        // 100 − 30 = 70.
        balance(main, "70");
    }

    @Test
    public void postMessagePageOpens() throws Exception {
        MainFragment main = MeTest.meTab(login("13800138000", "123456"));
        main.findViewById(R.id.rl_me_postmessage).performClick();
        assertEquals("发布信息", MeTest.text(next(main, PostMessageActivity.class), R.id.tv_title));
    }
}
