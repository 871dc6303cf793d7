/*
 * Wraps a list in a vertical layout whose first child is a header inflated from pull_to_refresh
 * and hidden by a negative top margin equal to its height. A downward drag is taken over only
 * while the list is at its top. onTouchEvent then pulls the header down by half the finger's
 * travel, and releasing past the header height shows it fully and runs the listener on a new
 * thread. finishRefreshing posts back to the UI thread to store the update time under a key per id
 * and hide the header again. Every header move also refreshes its text, arrow, spinner and
 * relative update time.
 */
package com.example.zhuanka.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zhuanka.R;

/**
 * 下拉刷新控件：包住一个ListView，列表在顶部时下拉显示pull_to_refresh头部，
 * 拉过头部高度后松开，在后台线程回调onRefresh，刷新完调用finishRefreshing收起头部
 */
public class RefreshableView extends LinearLayout {
    private static final int STATUS_PULL_TO_REFRESH = 0;
    private static final int STATUS_RELEASE_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_REFRESH_FINISHED = 3;
    /**
     * Millisecond spans used by updatedAt to pick minutes, hours or days.
     */
    private static final long ONE_MINUTE = 60 * 1000;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final String UPDATED_AT = "updated_at";

    private PullToRefreshListener mListener;
    private SharedPreferences preferences;
    private View header;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView description;
    private TextView updateAt;
    private LayoutParams headerLayoutParams;
    private int headerHeight;
    /**
     * Appended to the preference key, so each screen keeps its own time; left at -1 when no
     * listener is registered.
     */
    private int mId = -1;
    /**
     * Starts as finished, the only status in which onInterceptTouchEvent will take a new drag.
     */
    private int currentStatus = STATUS_REFRESH_FINISHED;
    /**
     * Raw screen Y of the last down event; raw coordinates stay stable while the header shifts the
     * list.
     */
    private float yDown;
    private int touchSlop;

    /**
     * 下拉刷新的监听器，onRefresh在后台线程中调用
     */
    public interface PullToRefreshListener {
        void onRefresh();
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        preferences = context.getSharedPreferences("refresh", Context.MODE_PRIVATE);
        // Inflated against this layout but not attached, so it keeps LinearLayout params; the
        // layout's height must be a fixed size because it is read as headerHeight.
        header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh, this, false);
        arrow = (ImageView) header.findViewById(R.id.arrow);
        progressBar = (ProgressBar) header.findViewById(R.id.progress_bar);
        description = (TextView) header.findViewById(R.id.description);
        updateAt = (TextView) header.findViewById(R.id.updated_at);
        headerLayoutParams = (LayoutParams) header.getLayoutParams();
        headerHeight = headerLayoutParams.height;
        headerLayoutParams.topMargin = -headerHeight;
        // Index 0 puts the header above the children declared in XML, which makes the wrapped
        // ListView child 1, the one isAtTop reads.
        addView(header, 0, headerLayoutParams);
    }

    /**
     * 注册监听器，id区分不同界面的上次更新时间
     */
    public void setOnRefreshListener(PullToRefreshListener listener, int id) {
        mListener = listener;
        mId = id;
    }

    /**
     * 刷新完成，可在任何线程调用
     */
    public void finishRefreshing() {
        post(new Runnable() {
            @Override
            public void run() {
                // Stores under keys such as "updated_at5" for id 5; commit writes at once, on the
                // UI thread because of the post.
                preferences.edit().putLong(UPDATED_AT + mId, System.currentTimeMillis()).commit();
                currentStatus = STATUS_REFRESH_FINISHED;
                setHeader(-headerHeight);
            }
        });
    }

    /**
     * 列表在顶部时，往下拉过一点就由本控件接手
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every down is recorded and intercept returns false, so the list still receives taps and
        // ordinary scrolls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            yDown = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && currentStatus == STATUS_REFRESH_FINISHED) {
            // Takes the gesture only when idle, past the touch slop downward, and with the list at
            // its top.
            return event.getRawY() - yDown > touchSlop && isAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Half the travel since the down, clamped at 0: a drag from 10 to 300 gives 145, an upward
        // drag gives 0.
        int distance = Math.max((int) (event.getRawY() - yDown) / 2, 0);
        // While refreshing, every event is swallowed so the header stays fully shown.
        if (currentStatus == STATUS_REFRESHING) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // With a 100 px header, a distance of 145 gives the release status and a top margin of
            // 45; a distance of 60 gives the pull status and a margin of -40.
            currentStatus = distance > headerHeight ? STATUS_RELEASE_TO_REFRESH : STATUS_PULL_TO_REFRESH;
            setHeader(distance - headerHeight);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            //松开手指
            if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
                // The header is shown in full and onRefresh runs on a plain thread; with no
                // listener nothing ever calls finishRefreshing, so the status stays refreshing.
                currentStatus = STATUS_REFRESHING;
                setHeader(0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                }).start();
            } else {
                // A release short of the header height hides it with no refresh; a cancel in the
                // release status still refreshes.
                currentStatus = STATUS_REFRESH_FINISHED;
                setHeader(-headerHeight);
            }
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private boolean isAtTop() {
        // Expects child 1 to be a ListView; the cast throws otherwise.
        ListView listView = (ListView) getChildAt(1);
        View first = listView.getChildAt(0);
        // An empty list counts as at the top; otherwise the first adapter row must be visible and
        // not scrolled above the list's top edge.
        return first == null || listView.getFirstVisiblePosition() == 0 && first.getTop() >= 0;
    }

    /**
     * 按当前状态移动并更新头部
     */
    private void setHeader(int topMargin) {
        // The params object is shared, so setting it again makes the layout apply the new margin.
        headerLayoutParams.topMargin = topMargin;
        header.setLayoutParams(headerLayoutParams);
        if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
            description.setText(R.string.release_to_refresh);
        } else if (currentStatus == STATUS_REFRESHING) {
            description.setText(R.string.refreshing);
        } else {
            description.setText(R.string.pull_to_refresh);
        }
        arrow.setRotation(currentStatus == STATUS_RELEASE_TO_REFRESH ? 180 : 0);
        arrow.setVisibility(currentStatus == STATUS_REFRESHING ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(currentStatus == STATUS_REFRESHING ? View.VISIBLE : View.GONE);
        // -1 is the default when nothing has been saved yet, which updatedAt shows as not updated.
        updateAt.setText(updatedAt(preferences.getLong(UPDATED_AT + mId, -1)));
    }

    private String updatedAt(long lastUpdateTime) {
        // -1 is tested before the subtraction is used, since it would produce a huge span;
        // truncating division makes 150 minutes read as 2 hours.
        long passed = System.currentTimeMillis() - lastUpdateTime;
        if (lastUpdateTime == -1) {
            return getResources().getString(R.string.not_updated_yet);
        } else if (passed < 0) {
            // A negative span arises when the clock is now earlier than the stored time.
            return getResources().getString(R.string.time_error);
        } else if (passed < ONE_MINUTE) {
            return getResources().getString(R.string.updated_just_now);
        } else if (passed < ONE_HOUR) {
            return getResources().getString(R.string.updated_at, passed / ONE_MINUTE + "分钟");
        } else if (passed < ONE_DAY) {
            return getResources().getString(R.string.updated_at, passed / ONE_HOUR + "小时");
        }
        return getResources().getString(R.string.updated_at, passed / ONE_DAY + "天");
    }
}
