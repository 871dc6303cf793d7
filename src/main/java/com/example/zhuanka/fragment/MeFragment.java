/*
 * Shows the member's profile tab (name, phone, balance and a level badge) plus menu rows that open
 * other screens. When the view is built, initView reads the saved login flag. If the flag is set,
 * it fills the views from values stored in DataHelper, then sends a Volley request whose reply
 * refreshes the name, balance and badge and writes them back to storage. If the flag is not set,
 * it shows a placeholder picture and the not-logged-in label. Every menu click re-checks the
 * stored flag, then either starts the target activity or calls dialog to offer login.
 */
package com.example.zhuanka.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.activity.LogActivity;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.Personal_activity;
import com.example.zhuanka.activity.PostMessageActivity;
import com.example.zhuanka.activity.SetActivity;
import com.example.zhuanka.activity.ShopActivity;
import com.example.zhuanka.activity.TixianActivity;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MeFragment extends Fragment {
    private JsonObjectRequest jsonObjectRequest;
    private Context mContext = getActivity();
    private RelativeLayout rl_me_memessage, rl_me_tixian, rl_me_renwu, rl_me_shouc, rl_me_set, rl_me_shop, rl_me_postmessage;
    /**
     * Shared by all menu rows; each click overwrites it with a new Intent just before
     * startActivity.
     */
    private Intent intent;

    private TextView tv_me_money;
    private TextView tv_me_username;
    private TextView tv_me_userphone;
    private ImageView iv_photo;
    /**
     * Never assigned in this class, so it stays false and only serves as the default handed to
     * getBoolean when no login flag has been stored.
     */
    private boolean loginstate;

    /**
     * Member-info address built in initView from the stored idtoken; it is only read to construct
     * the request.
     */
    private String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs each time the fragment's view is created, so the profile request and all click
     * listeners are set up again whenever the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab3, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {

        tv_me_username = (TextView) v.findViewById(R.id.tv_me_username);
        tv_me_userphone = (TextView) v.findViewById(R.id.tv_me_userphone);
        tv_me_money = (TextView) v.findViewById(R.id.tv_me_money);
        iv_photo = (ImageView) v.findViewById(R.id.iv_photo);


        // Cached values appear at once, and the reply below may later replace the name, balance
        // and badge. The phone comes only from storage, because the reply handler never updates
        // it.
        if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
            tv_me_username.setText(DataHelper.getInstance(mContext).getString("user_name", ""));
            tv_me_userphone.setText(DataHelper.getInstance(mContext).getString("user_phone", ""));
            setImage(DataHelper.getInstance(mContext).getString("level", ""));
            tv_me_money.setText(DataHelper.getInstance(mContext).getString("money", ""));

            // Example: a stored idtoken of 42 gives a query of user_id=42; with no stored token
            // the parameter is left empty.
            String user_id = DataHelper.getInstance(mContext).getString("idtoken", "");
            url = "http://203.0.113.10/zkPort/zk_getMemberInfo.php?user_id=" + user_id;

            // With a null request body Volley sends this as a GET, and it calls one of the two
            // listeners below when the request completes.
            jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // A code of "0" means success. Any other value, including a missing code
                    // (optString yields ""), goes to the toast branch with the server's "error"
                    // text.
                    if (response.optString("code").equals("0")) {
                        JSONObject data = null;
                        try {
                            // If "data" is absent or not an object, the exception is only printed
                            // and data stays null, so the views are not updated and no toast is
                            // shown.
                            data = response.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            tv_me_username.setText(data.optString("user_name"));
                            tv_me_money.setText(data.optString("money"));
                            setImage(data.optString("level"));

                            // Saved so that the next initView shows these values before the
                            // network answers.
                            DataHelper.getInstance(mContext).putString("user_name", data.optString("user_name"));
                            DataHelper.getInstance(mContext).putString("money", data.optString("money"));
                            DataHelper.getInstance(mContext).putString("level", data.optString("level"));
                        }

                    } else {
                        // The cached values stay on screen; only a short message with the server's
                        // error text is shown.
                        ToastUtil.showShort(getActivity(), response.optString("error"));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure ends here with one generic message, leaving the cached
                    // values displayed.
                    ToastUtil.showShort(getActivity(), "网络请求错误");
                }
            });

            // Queued on the application-wide queue; the reply arrives asynchronously after
            // onCreateView has already returned the view.
            ZhanKaApplication.requestQueue.add(jsonObjectRequest);
        } else {
            // Logged-out display: placeholder image, empty name, and the phone field reused for
            // the not-logged-in label. No request is sent and the balance text is left as laid
            // out.
            iv_photo.setImageDrawable(getResources().getDrawable(R.drawable.nologin_1));
            tv_me_username.setText("");
            tv_me_userphone.setText("未登录");
        }

        rl_me_memessage = (RelativeLayout) v.findViewById(R.id.rl_me_memessage);
        rl_me_tixian = (RelativeLayout) v.findViewById(R.id.rl_me_tixian);
        rl_me_renwu = (RelativeLayout) v.findViewById(R.id.rl_me_renwu);
        rl_me_shouc = (RelativeLayout) v.findViewById(R.id.rl_me_shouc);
        rl_me_set = (RelativeLayout) v.findViewById(R.id.rl_me_set);
        rl_me_shop = (RelativeLayout) v.findViewById(R.id.rl_me_shop);
        rl_me_postmessage = (RelativeLayout) v.findViewById(R.id.rl_me_postmessage);

        // Each row gets its own Click instance; they all behave alike because onClick dispatches
        // on the clicked view's id.
        rl_me_memessage.setOnClickListener(new Click());
        rl_me_tixian.setOnClickListener(new Click());
        rl_me_shop.setOnClickListener(new Click());
        rl_me_renwu.setOnClickListener(new Click());
        rl_me_shouc.setOnClickListener(new Click());
        rl_me_set.setOnClickListener(new Click());
        rl_me_postmessage.setOnClickListener(new Click());

    }

    /**
     * Routes row clicks by view id. Every case reads the login flag at click time, so a login or
     * logout after the view was built is honoured without rebuilding it.
     */
    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_me_memessage://个人设置
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), Personal_activity.class);
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_tixian://提现
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), TixianActivity.class);
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_renwu://展咖记录
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), LogActivity.class);
                        // LogActivity serves two rows; the "title" extra, "1" here and "2" for the
                        // favourites row, distinguishes which row opened it.
                        intent.putExtra("title", "1");
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_shouc://收藏
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), LogActivity.class);
                        intent.putExtra("title", "2");
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_postmessage://认证
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), PostMessageActivity.class);
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_set://设置
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), SetActivity.class);
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;
                case R.id.rl_me_shop://商城
                    if (DataHelper.getInstance(mContext).getBoolean("loginstate", loginstate)) {
                        intent = new Intent(getActivity(), ShopActivity.class);
                        startActivity(intent);
                    } else {
                        dialog(getActivity());
                    }
                    break;


                default:
                    break;
            }
        }
    }

    /**
     * Builds the login prompt shown by every menu row when the stored flag is false; the context
     * is the host activity passed in from Click.
     */
    protected void dialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("请先登录哦~亲");
        builder.setTitle("未登录");
        // The positive button carries the cancel label and only dismisses the dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The negative button opens LoginActivity and then finishes the activity held in
        // MainFragment.instance, so that screen is closed rather than left beneath the login
        // screen.
        builder.setNegativeButton("立即登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                MainFragment.instance.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Maps a level string to its badge: "1" to "4" each pick one drawable. Any other value,
     * including the empty default from storage, leaves the current picture unchanged. It needs
     * iv_photo to be found first, so it must run after the findViewById calls in initView.
     */
    public void setImage(String level) {
        if (level.equals("1")) {
            iv_photo.setImageDrawable(getResources().getDrawable(R.drawable.lv1_02fuben));
        } else if (level.equals("2")) {
            iv_photo.setImageDrawable(getResources().getDrawable(R.drawable.lv2));
        } else if (level.equals("3")) {
            iv_photo.setImageDrawable(getResources().getDrawable(R.drawable.lv3));
        } else if (level.equals("4")) {
            iv_photo.setImageDrawable(getResources().getDrawable(R.drawable.lv4));
        }
    }

}
