/*
 * Shows and edits the user's profile: name, birth date and gender. initView fills in the stored
 * phone number and sends a GET for the profile, keyed by the "idtoken" value. It fills the fields
 * from the reply's "data" object and caches "born". The fields stay read-only until the edit label
 * is tapped. onResume reloads the date from DataHelper's "born" key each time the screen comes
 * back, including when the DataTimeUtil screen closes. Gender is picked from an action sheet, and
 * save sends name, gender and date back in one GET query.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.DataTimeUtil;
import com.example.zhuanka.utils.ToastUtil;
import com.example.zhuanka.view.ActionSheet;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Personal_activity extends Activity implements OnClickListener,
ActionSheet.MenuItemClickListener {

	private Intent intent;
	private TextView tv_personal_edit;
	private TextView tv_per_userphone;
	private EditText et_per_name;
	private TextView tv_per_born;
	private RelativeLayout rl_per_born;
	private RelativeLayout rl_per_gender;
	/**
	 * Holds the gender label; until save, that label text is the only record of the gender choice.
	 */
	private Button ios7 ;
	private Button bt_personal_save;
	private String user_id;
	private String user_name;
    private String gender;
    private String born;
    private String url;
	private JsonObjectRequest jsonObjectRequest;
	private Context mContext = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personaldata);

		initView();

	}

	public void initView() {

		tv_personal_edit = (TextView) findViewById(R.id.tv_personal_edit);
		tv_per_userphone = (TextView) findViewById(R.id.tv_per_userphone);
		et_per_name = (EditText) findViewById(R.id.et_per_name);
		tv_per_born = (TextView) findViewById(R.id.tv_per_born);
		rl_per_born = (RelativeLayout) findViewById(R.id.rl_per_born);
		rl_per_gender = (RelativeLayout) findViewById(R.id.rl_per_gender);
		ios7 = (Button) findViewById(R.id.ios7);
		bt_personal_save = (Button) findViewById(R.id.bt_personal_save);
		tv_per_userphone.setText(DataHelper.getInstance(this).getString(
				"user_phone", ""));
		user_id = DataHelper.getInstance(mContext).getString("idtoken","");
		url = "http://203.0.113.10/zkPort/zk_MyMessage.php?user_id=" + user_id;

		jsonObjectRequest = new JsonObjectRequest(url,
				null, new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// optString gives "" when "code" is missing, so only an explicit "0"
						// counts as success; anything else shows the server's "error" text.
						if (response.optString("code").equals("0")) {
							JSONObject data = null;
							try {
								// getJSONObject throws when "data" is missing or is not an object;
								// the exception is caught, data stays null and the fields are left
								// untouched.
								data = response.getJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (data != null) {
								et_per_name.setText(data
										.optString("user_name"));
								tv_per_born.setText(data.optString("born"));
								// onResume runs right after onCreate, before this reply arrives,
								// so it first shows the cached "born"; caching the value here
								// keeps later resumes up to date.
								DataHelper.getInstance(mContext).putString("born", data.optString("born"));

								 // "0" maps to 男 and "1" to 女; any other value leaves the button
								 // text as it is.
								 if(data.optString("gender").equals("0")){
								ios7.setText("男");
								 }else if(data.optString("gender").equals("1")){
									 ios7.setText("女");
								 }
							}
						} else {
							ToastUtil.showShort(mContext,
									response.optString("error"));
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showShort(mContext, "网络请求错误");
					}
				});
		// The request runs in the background, and Volley delivers the listeners on the main
		// thread, so they can touch views directly.
		ZhanKaApplication.requestQueue.add(jsonObjectRequest);
		tv_personal_edit.setOnClickListener(this);
		rl_per_born.setOnClickListener(this);
		rl_per_gender.setOnClickListener(this);
		bt_personal_save.setOnClickListener(this);
		ios7.setOnClickListener(this);
		// Set after setOnClickListener, because attaching a listener makes a view clickable; doing
		// it in the other order would leave these controls active before edit is tapped.
		rl_per_born.setClickable(false);
		rl_per_gender.setClickable(false);
		et_per_name.setFocusable(false);
		ios7.setClickable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		tv_per_born.setText(DataHelper.getInstance(mContext).getString("born",""));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_personal_edit:
			bt_personal_save.setVisibility(View.VISIBLE);
			rl_per_born.setClickable(true);
			rl_per_gender.setClickable(true);
			et_per_name.setFocusable(true);
			et_per_name.setFocusableInTouchMode(true);
			ios7.setClickable(true);
			break;
		case R.id.rl_per_gender:
			// The activity theme is switched before the sheet is built with this activity as its
			// context.
			setTheme(R.style.ActionSheetStyleIOS7);
			showActionSheet();
			break;
		case R.id.ios7:
			setTheme(R.style.ActionSheetStyleIOS7);
			showActionSheet();
			break;
		case R.id.rl_per_born:
			intent = new Intent(this, DataTimeUtil.class);
			startActivity(intent);
			break;
		case R.id.bt_personal_save:
			// idtoken is read again at save time rather than reused from initView.
			user_id = DataHelper.getInstance(mContext).getString("idtoken","");
			user_name = et_per_name.getText().toString();
			try {
				// Percent-encodes the name as UTF-8 so that non-ASCII characters and separators
				// such as & do not break the query; for example, a space becomes "+".
				String encodedName = URLEncoder.encode(new String(user_name.getBytes(),"utf-8"),"utf-8");

				// Any label other than 男, including an empty one, is sent as gender "1".
				if(ios7.getText().toString().equals("男")){
					gender = "0";
				}else{
					gender = "1";
				}
	            born = tv_per_born.getText().toString();
				url = "http://203.0.113.10/zkPort/zk_updateMessage.php?user_id=" + user_id+"&user_name="+encodedName+"&gender="+gender+"&born="+born;
				jsonObjectRequest = new JsonObjectRequest(url,
						null, new Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
										if (response.optString("code").equals("0")) {
											
										    // On success only the save button is hidden; the
										    // fields stay editable.
										    bt_personal_save.setVisibility(View.INVISIBLE);
											ToastUtil.showShort(mContext, "修改成功");
										} else {
											ToastUtil.showShort(mContext,
													response.optString("error"));
										}
									}
								}, new ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error) {
										ToastUtil.showShort(mContext, "网络请求错误");
									}
								});
						ZhanKaApplication.requestQueue.add(jsonObjectRequest);
			} catch (UnsupportedEncodingException e) {
			
				// When encoding throws, the request is never built and nothing is sent.
				e.printStackTrace();
			}
			break;
		}
	}

	public void showActionSheet() {
		ActionSheet menuView = new ActionSheet(this);
		menuView.setCancelButtonTitle("取消");
		
		// Item order sets the positions onItemClick receives: 男 is 0 and 女 is 1.
		menuView.addItems("男", "女");
		menuView.setItemClickListener(this);
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(int itemPosition) {
	       // Only positions 0 and 1 change the label; any other position is ignored.
	       if(itemPosition == 0){
	    	   ios7.setText("男");
	       }else if(itemPosition == 1){
	    	   ios7.setText("女");
	       }
		
	}

}
