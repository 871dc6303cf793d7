/*
 * Phone top-up screen. The user keeps or edits a phone number, picks one of three amounts from
 * tiles, and taps top-up to send a GET with the user id, phone and amount. The chosen amount is
 * kept in phonemony, while the tile styling is only visual. Each tile tap gives its own tile the
 * borred_03 background with white text and resets the other two to bor_03 with red text, so
 * exactly one tile looks selected. The number is checked with StringUtils before any request is
 * queued, and the server's "code" decides which toast is shown.
 */
package com.example.zhuanka.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.StringUtils;
import com.example.zhuanka.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class PhoneMoneyActivity  extends Activity implements OnClickListener{
 
	private Context mContext = this;

	private EditText et_pm_phonenumber;
	private ImageView iv_pm_setphone;
	private LinearLayout ll_pm_30;
	private LinearLayout ll_pm_50;
	private LinearLayout ll_pm_100;
	private TextView tv_pm_301;
	private TextView tv_pm_302;
	private TextView tv_pm_501;
	private TextView tv_pm_502;
	private TextView tv_pm_1001;
	private TextView tv_pm_1002;
	private Button bt_pm_topup;

	private String user_id;
	private String phonenumber;
	/**
	 * Holds "30", "50" or "100". It stays null until a tile is tapped, and string concatenation
	 * then writes "null" into the money parameter.
	 */
	private String phonemony;
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonemonry);
		initView();
	}
	 @Override
	 public void onResume() {
	        super.onResume();
	        MobclickAgent.onResume(this);
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        MobclickAgent.onPause(this);
	    }
	 
	 private void initView(){
		 et_pm_phonenumber=(EditText)findViewById(R.id.et_pm_phonenumber);
		 iv_pm_setphone=(ImageView)findViewById(R.id.iv_pm_setphone);
		 ll_pm_30=(LinearLayout)findViewById(R.id.ll_pm_30);
		 ll_pm_50=(LinearLayout)findViewById(R.id.ll_pm_50);
		 ll_pm_100=(LinearLayout)findViewById(R.id.ll_pm_100);
		 tv_pm_301=(TextView)findViewById(R.id.tv_pm_301);
		 tv_pm_302=(TextView)findViewById(R.id.tv_pm_302);
		 tv_pm_501=(TextView)findViewById(R.id.tv_pm_501);
		 tv_pm_502=(TextView)findViewById(R.id.tv_pm_502);
		 tv_pm_1001=(TextView)findViewById(R.id.tv_pm_1001);
		 tv_pm_1002=(TextView)findViewById(R.id.tv_pm_1002);
		 bt_pm_topup=(Button)findViewById(R.id.bt_pm_topup);
		 // Pre-fills the stored login phone so the default top-up goes to the user's own number.
		 et_pm_phonenumber.setText(DataHelper.getInstance(mContext).getString("user_phone",""));
		  
		 iv_pm_setphone.setOnClickListener(this);
	     ll_pm_30.setOnClickListener(this);
		 ll_pm_50.setOnClickListener(this);
		 ll_pm_100.setOnClickListener(this);
		 bt_pm_topup.setOnClickListener(this);
	 }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_pm_setphone:
			// Restores the stored phone number, discarding whatever was typed.
			et_pm_phonenumber.setText(DataHelper.getInstance(mContext).getString("user_phone",""));
			break;
		case R.id.ll_pm_30:
			// Each tile case sets the amount and then restyles all three tiles, so the previous
			// highlight is always cleared.
			phonemony = "30";
			ll_pm_30.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.borred_03));
			tv_pm_301.setTextColor(getResources().getColor(R.color.white));
			tv_pm_302.setTextColor(getResources().getColor(R.color.white));
			ll_pm_50.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_501.setTextColor(getResources().getColor(R.color.red));
			tv_pm_502.setTextColor(getResources().getColor(R.color.red));
			ll_pm_100.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_1001.setTextColor(getResources().getColor(R.color.red));
			tv_pm_1002.setTextColor(getResources().getColor(R.color.red));
			break;
		case R.id.ll_pm_50:
			phonemony = "50";
			ll_pm_50.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.borred_03));
			tv_pm_501.setTextColor(getResources().getColor(R.color.white));
			tv_pm_502.setTextColor(getResources().getColor(R.color.white));
			ll_pm_30.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_301.setTextColor(getResources().getColor(R.color.red));
			tv_pm_302.setTextColor(getResources().getColor(R.color.red));
			ll_pm_100.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_1001.setTextColor(getResources().getColor(R.color.red));
			tv_pm_1002.setTextColor(getResources().getColor(R.color.red));
			break;
		case R.id.ll_pm_100:
			phonemony = "100";
			ll_pm_100.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.borred_03));
			tv_pm_1001.setTextColor(getResources().getColor(R.color.white));
			tv_pm_1002.setTextColor(getResources().getColor(R.color.white));
			ll_pm_50.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_501.setTextColor(getResources().getColor(R.color.red));
			tv_pm_502.setTextColor(getResources().getColor(R.color.red));
			ll_pm_30.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bor_03));
			tv_pm_301.setTextColor(getResources().getColor(R.color.red));
			tv_pm_302.setTextColor(getResources().getColor(R.color.red));
			break;	
		case R.id.bt_pm_topup:
			// The user id is read from "idtoken" at submit time, so it reflects the current stored
			// login.
			user_id = DataHelper.getInstance(mContext).getString("idtoken","");
			 phonenumber  = et_pm_phonenumber.getText().toString();
			 // An empty number is rejected first and then the mobile format is checked; only a
			 // number that passes both reaches the request.
			 if(StringUtils.isEmpty(phonenumber)){
          	   ToastUtil.showShort(this, "请填写手机账号");
			 }else if(!StringUtils.isMobile(phonenumber)){
          	   ToastUtil.showShort(this, "不是手机号码");
			 }else{
				 // Parameters are concatenated unencoded; the phone has already passed isMobile,
				 // and the amount is one of the tile strings or null.
				 url = "http://203.0.113.10/zkPort/zk_phoneMoney.php?user_id=" + user_id + "&phone=" + phonenumber + "&money=" + phonemony;
				 JsonObjectRequest request = new JsonObjectRequest(url, null, new Listener<JSONObject>() {
					 @Override
					 public void onResponse(JSONObject response) {
						 // "0" means the top-up succeeded; any other code shows the server's
						 // "error" text.
						 if (response.optString("code").equals("0")) {
							 ToastUtil.showShort(mContext, "充值成功");
						 } else {
							 ToastUtil.showShort(mContext, response.optString("error"));
						 }
					 }
				 }, new ErrorListener() {
					 @Override
					 public void onErrorResponse(VolleyError error) {
						 ToastUtil.showShort(mContext, "网络请求错误");
					 }
				 });
				 // Each tap that passes validation queues a new request on the application-wide
				 // queue.
				 ZhanKaApplication.requestQueue.add(request);
			 }
			break;
		
		}
	}

}
