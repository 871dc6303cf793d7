/*
 * Runs a three-tab home screen that swaps fragments inside content_layout and recolours each tab's
 * icon and label to mark the selected one. onCreate publishes the activity in the static instance
 * field, binds the views, and then initTab adds the jz fragment as the starting page. After that,
 * every tab tap goes through addOrShowFragment, which hides whatever currentFragment holds and
 * adds or shows the target. currentFragment is the one piece of state all the switches share, so
 * initTab must set it before any switch runs. The location bar opens CityActivity; a city sent
 * back is shown, saved under "city_name" through DataHelper, and a fresh jz fragment is put on
 * screen.
 */
package com.example.zhuanka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhuanka.R;
import com.example.zhuanka.fragment.JzFragment;
import com.example.zhuanka.fragment.MeFragment;
import com.example.zhuanka.fragment.ZkFragment;
import com.example.zhuanka.utils.DataHelper;
import com.umeng.analytics.MobclickAgent;

public class MainFragment extends FragmentActivity implements
		OnClickListener {
	/**
	 * Assigned in onCreate so other code can reach the running activity; nothing in this class
	 * resets it.
	 */
	public static MainFragment instance = null;
	private Context mContext = this;
	private RelativeLayout rl_jz;
	private RelativeLayout rl_zk;
	private RelativeLayout rl_me;
	private ImageView iv_jz;
	private ImageView iv_zk;
	private ImageView iv_me;
	private TextView tv_jz;
	private TextView tv_zk;
	private TextView tv_me;
	
	private TextView tv_title;
	private Intent intent;
	private Fragment jzFragment;
	private Fragment zkFragment;
	private Fragment meFragment;
	/**
	 * The fragment on screen now; addOrShowFragment compares against it and hides it, so it must
	 * be set by initTab before the first tab switch.
	 */
	private Fragment currentFragment;
	private String city_name;
	private TextView tv_main_location;
	private LinearLayout main_location;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		instance=this;
		initView(); 
		// initTab runs after initView because it writes to tv_title and the tab icons and labels,
		// which are only bound there.
		initTab();
	}

	public void initView() {
		rl_jz = (RelativeLayout) findViewById(R.id.rl_jz);
		rl_zk = (RelativeLayout) findViewById(R.id.rl_zk);
		rl_me = (RelativeLayout) findViewById(R.id.rl_me);
		iv_jz = (ImageView) findViewById(R.id.iv_jz);
		iv_zk = (ImageView) findViewById(R.id.iv_zk);
		iv_me = (ImageView) findViewById(R.id.iv_me);
		tv_jz = (TextView) findViewById(R.id.tv_jz);
		tv_zk = (TextView) findViewById(R.id.tv_zk);
		tv_me = (TextView) findViewById(R.id.tv_me);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// store the displayed city name, suffixed with "city"
		tv_main_location = (TextView) findViewById(R.id.tv_main_location);
		// Reads whatever the layout shows at creation, so each new activity overwrites any stored
		// city with that default label plus the suffix, e.g. "X" becomes "X市".
		city_name = tv_main_location.getText().toString() + "市";
		DataHelper.getInstance(mContext).putString("city_name",city_name);
		main_location = (LinearLayout) findViewById(R.id.main_location);
		main_location.setOnClickListener(this);
		rl_jz.setOnClickListener(this);
		rl_zk.setOnClickListener(this);
		rl_me.setOnClickListener(this);
	}

	/**
	 * Uses a plain add instead of addOrShowFragment because no fragment is showing yet, so there
	 * is nothing to hide; it also sets the starting tab colours.
	 */
	private void initTab() {
		if(jzFragment == null){
			jzFragment = new JzFragment();
        }
		// The isAdded check keeps this from adding the same instance to the container a second
		// time.
		if (!jzFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction().add(R.id.content_layout, jzFragment).commit();
				currentFragment = jzFragment;
				tv_title.setText("赚咖兼职");
				iv_jz.setImageResource(R.drawable.jianzhi_03);
				tv_jz.setTextColor(getResources().getColor(R.color.text_red));
				iv_zk.setImageResource(R.drawable.qiandai_48);
				tv_zk.setTextColor(getResources().getColor(R.color.text_hui));
				iv_me.setImageResource(R.drawable.me_51);
				tv_me.setTextColor(getResources().getColor(R.color.text_hui));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_jz:
			clickTab1Layout();
			break;
		case R.id.rl_zk:
			clickTab2Layout();
			break;
		case R.id.rl_me:
			clickTab3Layout();
			break;
		case R.id.main_location:
			intent = new Intent(mContext, CityActivity.class);
			// Request code 1000 is the one onActivityResult checks for.
			startActivityForResult(intent, 1000);
			break;
		}
	}

	// receives the city chosen in CityActivity and reloads the part-time job tab
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only when the request is 1000 and CityActivity answered 1001; any other result,
		// such as a cancelled pick, leaves the city unchanged.
		if (requestCode == 1000 && resultCode == 1001) {
			String result_value = data.getStringExtra("result");
			tv_main_location.setText(result_value);
			// Stored with the same suffix format as initView, so a returned "X" is saved as "X市".
			DataHelper.getInstance(mContext).putString("city_name",result_value+"市");
			// A new instance is never added yet, so addOrShowFragment hides the current page and
			// adds this one, building the job list again after the city change.
			jzFragment = new JzFragment();
			addOrShowFragment(getSupportFragmentManager().beginTransaction(),jzFragment);
		}
	}

	/**
	 * Reuses the cached jzFragment, so its state survives tab switches; only this tab shows the
	 * location bar.
	 */
	private void clickTab1Layout() {
		if (jzFragment == null) {
			jzFragment = new JzFragment();
		}
		addOrShowFragment(getSupportFragmentManager().beginTransaction(),
				jzFragment);
		main_location.setVisibility(View.VISIBLE);
		tv_title.setText("赚咖兼职");
		iv_jz.setImageResource(R.drawable.jianzhi_03);
		tv_jz.setTextColor(getResources().getColor(R.color.text_red));
		iv_zk.setImageResource(R.drawable.qiandai_48);
		tv_zk.setTextColor(getResources().getColor(R.color.text_hui));
		iv_me.setImageResource(R.drawable.me_51);
		tv_me.setTextColor(getResources().getColor(R.color.text_hui));
	}

	private void clickTab2Layout() {
		if (zkFragment == null) {
			zkFragment = new ZkFragment();
		}
		addOrShowFragment(getSupportFragmentManager().beginTransaction(),
				zkFragment);
		main_location.setVisibility(View.INVISIBLE);
		tv_title.setText("赚咖任务");
		iv_jz.setImageResource(R.drawable.jianzhi1_03);
		tv_jz.setTextColor(getResources().getColor(R.color.text_hui));
		iv_zk.setImageResource(R.drawable.zhuanka_05);
		tv_zk.setTextColor(getResources().getColor(R.color.text_red));
		iv_me.setImageResource(R.drawable.me_51);
		tv_me.setTextColor(getResources().getColor(R.color.text_hui));
	}

	private void clickTab3Layout() {
		// A fresh MeFragment on every tap never equals currentFragment and is never added, so
		// addOrShowFragment always adds a new one and the page is rebuilt each time.
		meFragment = new MeFragment();
		addOrShowFragment(getSupportFragmentManager().beginTransaction(),meFragment);
        tv_title.setText("个人中心");
		main_location.setVisibility(View.INVISIBLE);
		iv_jz.setImageResource(R.drawable.jianzhi1_03);
		tv_jz.setTextColor(getResources().getColor(R.color.text_hui));
		iv_zk.setImageResource(R.drawable.qiandai_48);
		tv_zk.setTextColor(getResources().getColor(R.color.text_hui));
		iv_me.setImageResource(R.drawable.wode_07);
		tv_me.setTextColor(getResources().getColor(R.color.text_red));
	}

	  @Override
	  public void onResume() {
	        super.onResume();
	        // MobclickAgent.onResume and onPause are called in pairs so each visit to this screen
	        // is recorded as a session.
	        MobclickAgent.onResume(this);
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        MobclickAgent.onPause(this);
	    }

	/**
	 * Hides the current fragment and adds or shows the given one.
	 * 
	 * @param transaction
	 * @param fragment
	 */
	private void addOrShowFragment(FragmentTransaction transaction,
			Fragment fragment) {
		// Tapping the tab that is already selected returns here without committing the transaction
		// the caller began.
		if (currentFragment == fragment)
			return;

		if (!fragment.isAdded()) {
			// The hide and the add or show are committed in one transaction, so the swap happens
			// as a single step.
			transaction.hide(currentFragment).add(R.id.content_layout, fragment)
					.commit();
		} else {
			transaction.hide(currentFragment).show(fragment).commit();
		}
		// Updated after the commit so the next switch hides this fragment.
		currentFragment = fragment;
	}
}
