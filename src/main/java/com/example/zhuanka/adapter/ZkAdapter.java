/*
 * Binds a list of task entries to list rows and opens a task's detail screen when a row is tapped.
 * getView reuses row views through ViewHolder, fills title, residue, money and type label, then
 * uses setType to pick an icon. A tap checks the stored login flag and starts ZkWebActivity with
 * the row's id and money straight from the list, with no network request. Without a login, dialog
 * offers to go to LoginActivity.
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

import com.example.zhuanka.R;
import com.example.zhuanka.activity.LoginActivity;
import com.example.zhuanka.activity.MainFragment;
import com.example.zhuanka.activity.ZkWebActivity;
import com.example.zhuanka.entity.ZkEntity;
import com.example.zhuanka.utils.DataHelper;

import java.util.List;

/**
 * 赚卡List自定义适配器
 * 
 */
public class ZkAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, so taps read the caller's list as it is when the tap happens.
	 */
	private List<ZkEntity> list;
	/**
	 * These fields are overwritten on every tap and used only to build that tap's intent.
	 */
	private String id;
	private String money;
	/**
	 * Never assigned here, so the login check falls back to false when no flag is stored.
	 */
	private boolean loginstate;
	
	public ZkAdapter(Context context,List<ZkEntity> list){
		this.mContext = context;
		this.list = list;
	}	
	
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated only when no recycled view is offered; otherwise its tagged holder is
		// reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_zk,null);
			viewHolder.iv_item_zk = (ImageView) convertView.findViewById(R.id.iv_item_zk);
			viewHolder.tv_zkitem_title = (TextView) convertView.findViewById(R.id.tv_zkitem_title);
			viewHolder.tv_zkitem_residue = (TextView) convertView.findViewById(R.id.tv_zkitem_residue);
			viewHolder.tv_zkitem_money = (TextView) convertView.findViewById(R.id.tv_zkitem_money);
			viewHolder.tv_zkitem_typestr = (TextView) convertView.findViewById(R.id.tv_zkitem_typestr);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All fields are rebound each time because recycled rows still hold the previous entry's
		// values.
		viewHolder.tv_zkitem_title.setText(list.get(position).getTitle());
		viewHolder.tv_zkitem_residue.setText(list.get(position).getResidue());
		viewHolder.tv_zkitem_money.setText(list.get(position).getMoney());
		viewHolder.tv_zkitem_typestr.setText(list.get(position).getType_str());
		//赋值type
		setType(list.get(position).getType(), viewHolder);

		// The listener is replaced on every bind, so a recycled row opens the entry now at this
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//传递id到下一个页面
				if(DataHelper.getInstance(mContext).getBoolean("loginstate",loginstate)){
					id = list.get(position).getId();
					money = list.get(position).getMoney();
					Intent intent = new Intent(mContext,ZkWebActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("money", money);
					mContext.startActivity(intent);
				}else{
					//未登录时弹出提示框
					dialog();
				}
			}
		});
			
			return convertView;// 返回页面UI
	}
	
	/**
	 * A type outside "1" to "7" leaves the icon as it was, so a recycled row keeps the previous
	 * entry's icon.
	 */
	public void setType(String type,ViewHolder viewHolder){
		//type 1转发  2下载 3试听 4阅读 5关注 6广告 7其他
		if(type.equals("1")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zhuanfa_06));
		}else if(type.equals("2")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiazai));
		}else if(type.equals("3")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shiting));
		}else if(type.equals("4")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yuedu));
		}else if(type.equals("5")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.guanzhu_13));
		}else if(type.equals("6")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.guanggao_15));
		}else if(type.equals("7")){
			viewHolder.iv_item_zk.setImageDrawable(mContext.getResources().getDrawable(R.drawable.qita_37));
		}
	}
	
	/**
	 * Caches the row's child views after the first inflate.
	 */
	static final class ViewHolder {
		//item_zk
		ImageView iv_item_zk;
		TextView tv_zkitem_title;
		TextView tv_zkitem_residue;
		TextView tv_zkitem_money;
		TextView tv_zkitem_typestr;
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
