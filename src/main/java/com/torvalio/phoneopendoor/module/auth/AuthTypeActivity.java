/*
 * Lets the user pick one of three authorization modes, each shown as a fragment page under a
 * segment tab bar. Tab selection moves the pager. The confirm text asks the fragment on the
 * current page for a Bundle; a non-null result is returned to the caller with RESULT_OK and the
 * screen closes. mTitles and mFragments are matched by index, and the casts in onClick depend on
 * the add order in initView.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.auth.fragment.CalendarAuthFragment;
import com.torvalio.phoneopendoor.module.auth.fragment.DayAuthFragment;
import com.torvalio.phoneopendoor.module.auth.fragment.RuleAuthFragment;
import com.torvalio.phoneopendoor.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 授权方式
 */
public class AuthTypeActivity extends BaseActivity {
	@BindView(R.id.text_return)
	TextView textReturn;
	@BindView(R.id.text_title)
	TextView textTitle;
	@BindView(R.id.text_right)
	TextView textRight;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.ll_parent)
	LinearLayout llParent;
	@BindView(R.id.tl)
	SegmentTabLayout tl;
	@BindView(R.id.vp)
	NoScrollViewPager vp;
	/**
	 * Matched by index with mFragments; getPageTitle indexes this array, so adding a fragment
	 * without a title would throw ArrayIndexOutOfBoundsException.
	 */
	private String[] mTitles = {"全天授权", "规则授权", "日历授权"};
	/**
	 * Empty until initView fills it; the adapter reads it live, so it must be filled before the
	 * adapter is set.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	private TabPagerAdapter tabAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_auth_type;
	}

	@Override
	protected void initToolbar() {
		super.initToolbar();
		textTitle.setText("授权方式");
		// The right-hand text is shown as the confirm action handled in onClick.
		textRight.setVisibility(View.VISIBLE);
		textRight.setText("确认");
	}

	@Override
	protected void initView() {
		//沉浸式状态栏
		ImmersionBar.with(this)
				.reset()
				.transparentStatusBar()
				.statusBarDarkFont(true, 0.2f)
				.init();
		// The order is fixed: index 0 is DayAuthFragment, 1 is RuleAuthFragment and 2 is
		// CalendarAuthFragment, matching the casts in onClick.
		mFragments.add(DayAuthFragment.newInstance());
		mFragments.add(RuleAuthFragment.newInstance());
		mFragments.add(CalendarAuthFragment.newInstance());
		// getItem hands back the instances held in mFragments, so onClick reads data from the same
		// fragment objects the pager shows.
		tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(tabAdapter);
		vp.setCurrentItem(0);
		vp.setNoScroll(true);
		tl.setTabData(mTitles);
		tl.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Keeps the pager page equal to the selected tab index, which onClick relies on
				// through getCurrentItem.
				vp.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
	}

	@Override
	@OnClick({R.id.text_return, R.id.text_right})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_return:
				finish();
				break;
			case R.id.text_right:
				//确定,封装授权数据,返回上界面显示
				if (vp.getCurrentItem() == 0 && mFragments.size() >= 1) {
					DayAuthFragment dayAuthFragment = (DayAuthFragment) mFragments.get(0);
					Bundle data = dayAuthFragment.getDayAuthData();
					// With null data nothing is returned and the activity stays open, so the user
					// can correct the page.
					if (data != null) {
						IntentUtil.setResult(this, AddAuthActivity.class, data, Activity.RESULT_OK);
						finish();
					}
				}
				if (vp.getCurrentItem() == 1 && mFragments.size() >= 2) {
					RuleAuthFragment ruleAuthFragment = (RuleAuthFragment) mFragments.get(1);
					Bundle data = ruleAuthFragment.getWeekAuthData();
					if (data != null) {
						IntentUtil.setResult(this, AddAuthActivity.class, data, Activity.RESULT_OK);
						finish();
					}

				}
				if (vp.getCurrentItem() == 2 && mFragments.size() >= 3) {
					CalendarAuthFragment calendarAuthFragment = (CalendarAuthFragment) mFragments.get(2);
					Bundle data = calendarAuthFragment.getCalendarAuthData();
					if (data != null) {
						IntentUtil.setResult(this, AddAuthActivity.class, data, Activity.RESULT_OK);
						finish();
					}
				}
				break;
		}
	}

	/**
	 * Adapter
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public int getCount() {
			// Returns 3 once initView has run; it returns 0 if the adapter is queried earlier.
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

	}
}
