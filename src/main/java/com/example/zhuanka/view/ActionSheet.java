/*
 * Builds a menu dialog that sits at the bottom of the screen from the strings added beforehand,
 * styling every button from the theme's actionSheetStyle attributes. Callers set the cancel title,
 * items, listener and outside-touch flag, then call showMenu, which builds the whole view tree at
 * that moment and shows it. Item buttons carry their index as a tag, while the cancel button and
 * the surrounding frame carry none. That lets one onClick dismiss the dialog for every tap and
 * report only taps on items.
 */
package com.example.zhuanka.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.zhuanka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 从屏幕底部弹出的按钮菜单，最下面是取消按钮；外观取自当前主题的ActionSheet属性
 */
public class ActionSheet extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Stays empty unless set, so the cancel button is still shown, just with no text.
     */
    private String cancelTitle = "";
    private List<String> items = new ArrayList<String>();
    private MenuItemClickListener mListener;
    private boolean cancelableOutside;

    /**
     * 菜单项点击监听，位置从0开始
     */
    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    public ActionSheet(Context context) {
        // The translucent theme lets the frame's own background colour, read in showMenu, be what
        // tints the screen behind the panel.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void addItems(String... titles) {
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        cancelableOutside = cancelable;
    }

    public void showMenu() {
        // Values resolve through the actionSheetStyle theme attribute; every read must happen
        // before the recycle call below, which is why all buttons are built first.
        TypedArray a = mContext.obtainStyledAttributes(null, R.styleable.ActionSheet, R.attr.actionSheetStyle, 0);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(a.getColor(R.styleable.ActionSheet_actionSheetBackground, Color.TRANSPARENT));
        root.setOnClickListener(this);
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = a.getDimensionPixelSize(R.styleable.ActionSheet_actionSheetPadding, 0);
        panel.setPadding(padding, padding, padding, padding);
        // Background is picked by position: one item uses the single style; three items get top,
        // middle and bottom in that order.
        for (int i = 0; i < items.size(); i++) {
            int background = R.styleable.ActionSheet_otherButtonMiddleBackground;
            if (items.size() == 1) {
                background = R.styleable.ActionSheet_otherButtonSingleBackground;
            } else if (i == 0) {
                background = R.styleable.ActionSheet_otherButtonTopBackground;
            } else if (i == items.size() - 1) {
                background = R.styleable.ActionSheet_otherButtonBottomBackground;
            }
            Button item = button(a, items.get(i), background, R.styleable.ActionSheet_otherButtonTextColor);
            // The index tag is what onClick hands to the listener, counted from 0 in the order
            // addItems received the titles.
            item.setTag(i);
            // Only items after the first get the spacing margin, so the first button sits flush
            // with the panel padding.
            panel.addView(item, params(i == 0 ? 0 : a.getDimensionPixelSize(R.styleable.ActionSheet_otherButtonSpacing, 0)));
        }
        // The cancel button is always added, even when there are no items, and its tag stays null
        // so tapping it only dismisses.
        panel.addView(button(a, cancelTitle, R.styleable.ActionSheet_cancelButtonBackground,
                R.styleable.ActionSheet_cancelButtonTextColor),
                params(a.getDimensionPixelSize(R.styleable.ActionSheet_cancelButtonMarginTop, 0)));
        a.recycle();
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        show();
    }

    private Button button(TypedArray a, String title, int background, int textColor) {
        Button button = new Button(mContext);
        button.setText(title);
        button.setBackgroundDrawable(a.getDrawable(background));
        button.setTextColor(a.getColor(textColor, Color.BLACK));
        // Size is applied in pixels, falling back to 32 px when the theme gives none.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ActionSheet_actionSheetTextSize, 32));
        button.setOnClickListener(this);
        return button;
    }

    private LinearLayout.LayoutParams params(int marginTop) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;
        return params;
    }

    @Override
    public void onClick(View v) {
        // Taps on the frame outside the panel are ignored unless outside cancelling was enabled;
        // buttons are not FrameLayouts, so they always pass.
        if (v instanceof FrameLayout && !cancelableOutside) {
            return;
        }
        // Dismissal comes first, so the listener runs with the dialog already closing.
        dismiss();
        // Only item buttons hold an Integer tag, so cancel and outside taps never reach the
        // listener.
        if (v.getTag() != null && mListener != null) {
            mListener.onItemClick((Integer) v.getTag());
        }
    }
}
