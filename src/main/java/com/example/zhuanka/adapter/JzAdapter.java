/*
 * Binds a list of part-time job entries to list rows and opens a job's detail screen when a row is
 * tapped. getView reuses row views through ViewHolder, fills title, location and pay, then uses
 * setType to pick an icon and setTime to show a relative age. A tap checks the stored login flag;
 * if logged in, it fetches the job detail over Volley and starts JzWebActivity with the id,
 * contact phone and love value. If not logged in, dialog offers to go to LoginActivity.
 */
package com.example.zhuanka.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.zhuanka.R;
import com.example.zhuanka.ZhanKaApplication;
import com.example.zhuanka.activity.JzWebActivity;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.entity.JzEntity;
import com.example.zhuanka.utils.DataHelper;
import com.example.zhuanka.utils.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼职List自定义适配器
 * 
 */
public class JzAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Held by reference, not copied, so rows and clicks read whatever the caller's list holds at
	 * that moment.
	 */
	private List<JzEntity> list;
	//请求链接
	private String messageurl;
	/**
	 * These request fields are shared by all rows and overwritten by each tap, so only the latest
	 * tap's values are kept.
	 */
	private JsonObjectRequest jsonObjectRequest;
	private String user_id;
	private String contact_phone;
	private String love;
	/**
	 * Never assigned here, so the fallback passed to getBoolean is always false when no login flag
	 * is stored.
	 */
	private boolean loginstate;
	
	public JzAdapter(Context context,List<JzEntity> list){
		this.mContext = context;
		this.list = list;
	}	
	@Override
	public int getCount() {
		return  list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow list order rather than the entries
		// themselves.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row is inflated only when no recycled view is offered; otherwise the holder
		// stored in its tag saves repeated findViewById calls.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_jz,null);
			viewHolder.tv_jziten_title = (TextView) convertView.findViewById(R.id.tv_jziten_title);
			viewHolder.tv_jzitem_location = (TextView) convertView.findViewById(R.id.tv_jzitem_location);
			viewHolder.iv_jzitem_type = (ImageView) convertView.findViewById(R.id.iv_jzitem_type);
			viewHolder.tv_jzitem_treatment = (TextView) convertView.findViewById(R.id.tv_jzitem_treatment);
			viewHolder.tv_jzitme_time = (TextView) convertView.findViewById(R.id.tv_jzitme_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Every field is rebound on each call because a recycled row still shows the previous
		// entry's text.
		viewHolder.tv_jziten_title.setText(list.get(position).getTitle());
		viewHolder.tv_jzitem_location.setText(list.get(position).getLocation());
		viewHolder.tv_jzitem_treatment.setText(list.get(position).getTreatment());
		//赋值type

		setType(list.get(position).getpTime_type(), viewHolder);
		setTime(list.get(position).getAdd_time(),viewHolder);//赋值时间

		// A new listener is set on each bind, replacing the recycled row's old one, so a tap
		// always uses this call's position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The login flag is read at tap time, not when the row is bound, so logging in or
				// out takes effect without rebuilding the list.
				if(DataHelper.getInstance(mContext).getBoolean("loginstate",loginstate)){
					// Kept as a final local so the response callback opens the row that was
					// tapped, even if another tap overwrites the shared fields first.
					final String id = list.get(position).getId();
					user_id = DataHelper.getInstance(mContext).getString("idtoken","");
					//组成url
					messageurl = "http://203.0.113.10/zkPort/zk_ptDetail.php?id="+ id + "&uid=" + user_id;
					// A null request body makes Volley send a GET.
					jsonObjectRequest = new JsonObjectRequest(messageurl, null, new Response.Listener<JSONObject>() {
				        @Override
				        public void onResponse(JSONObject response) {
				        	String code = response.optString("code");
				        	// Only code "0" counts as success; any other code shows the server's
				        	// error text.
				        	if(code.equals("0")){
				        		JSONObject data = null;
				        		try {
				        			// A missing or non-object "data" throws, leaving data null,
				        			// which falls through to the network error toast.
				        			data = response.getJSONObject("data");
				        		} catch (JSONException e) {
				        			e.printStackTrace();
				        		}
				        		if(data != null){
				        			contact_phone = data.optString("contact_phone");
				        			love = data.optString("love");
					        		Intent intent = new Intent(mContext,JzWebActivity.class);
				        			intent.putExtra("id", id);
				        			intent.putExtra("contact_phone", contact_phone);
				        			intent.putExtra("love", love);
				        			mContext.startActivity(intent);
				        		}else{
				        			ToastUtil.showShort(mContext, "网络请求错误");
				        		}
				        	}else{
				        		//返回错误 弹出错误信息
				        		ToastUtil.showShort(mContext, response.optString("error"));
				        	}
				        }
				    }, new Response.ErrorListener() {
				        @Override
				        public void onErrorResponse(VolleyError error) {
				        	ToastUtil.showShort(mContext, "网络请求错误");
				       } });
				   // Volley delivers both callbacks on the main thread, so they may start
				   // activities and show toasts directly.
				   ZhanKaApplication.requestQueue.add(jsonObjectRequest);
				}else{
					//未登录时弹出提示框
					dialog();
				}
			}
		});
		return convertView;// 返回页面UI
	}
	
	public void setType(String type,ViewHolder viewHolder){
				// An unmatched type, including one outside "0" to "14", leaves the icon unchanged,
				// so a recycled row keeps its old icon.
				if(type.equals("0")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.paidan_23));//派单
				}else if(type.equals("1")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.diaoyan_20));//调研
				}else if(type.equals("2")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiaonei_35));//校内
				}else if(type.equals("3")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chuxiao));//促销
				}else if(type.equals("4")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dailian_03));//代练
				}else if(type.equals("5")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fanyi_41));//翻译
				}else if(type.equals("6")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jiajiao_43));//家教
				}else if(type.equals("7")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiaoshou_33));//销售
				}else if(type.equals("8")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zhongdian));//钟点
				}else if(type.equals("9")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mote_03));//模特
				}else if(type.equals("10")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.kefu));//客服
				}else if(type.equals("11")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.songcan));//送餐
				}else if(type.equals("12")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fuwuyuan));//服务员
				}else if(type.equals("13")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yanchu));//演出
				}else if(type.equals("14")){
					viewHolder.iv_jzitem_type.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qita_37));//其他
				}
	}
	
	public void setTime(String time,ViewHolder viewHolder){
		//设置时间显示
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		Date d1;
		try {
			// The time must match the pattern exactly or parsing throws.
			d1 = df.parse(time);
			Date d2 = new Date(System.currentTimeMillis());
			long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
	        // Example: a post 45 minutes old gives diff = -2,700,000 ms; days = abs(0) = 0, hours
	        // = abs(0) = 0, minutes = abs(-45) = 45, so the label reads "45分钟前".
	        long days = Math.abs(diff / (1000 * 60 * 60 * 24));//相差天数
	        long hours = Math.abs((diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60));//相差小时
	        long minutes = Math.abs((diff-days*(1000 * 60 * 60 * 24)-hours*(1000*60*60))/(1000*60));//相差分钟
	        // The largest nonzero unit wins, and minutes are shown only when days and hours are
	        // both 0.
	        if(days==0){
	        	if(hours==0){
	        		viewHolder.tv_jzitme_time.setText(minutes+"分钟前");	        		
	        	}else{
	        		viewHolder.tv_jzitme_time.setText(hours+"小时前");
	        	}
	        }else{
	        	viewHolder.tv_jzitme_time.setText(days+"天前");
	        }
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Caches the row's child views after the first inflate.
	 */
	static final class ViewHolder {
		TextView tv_jziten_title;
		TextView tv_jzitem_location;
		ImageView iv_jzitem_type;
		TextView tv_jzitem_treatment;
		TextView tv_jzitme_time;
	}
	//对话框
	protected void dialog() {
		// Shown when a tap arrives without a stored login.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("请先登录哦~亲");
		builder.setTitle("未登录");

		// The positive button carries the cancel label and only dismisses the dialog.
		builder.setPositiveButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.setNegativeButton("立即登录",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent loginIntent = new Intent();
						loginIntent.setClass(mContext,LoginActivity.class);
						mContext.startActivity(loginIntent);
						// Calls finish on the static MainFragment.instance after starting
						// LoginActivity, so that field must be set before this button is pressed.
						MainFragment.instance.finish();
					}
				});
		builder.create().show();
	}
}
