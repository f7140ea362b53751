/*
 * Hosts two pages, the authorization roster and the authorization records, behind a sliding tab
 * bar. A tab tap and a page change both run the same two helpers. One swaps the first tab title's
 * trailing icon, and the other enlarges and darkens the selected title while shrinking and greying
 * the other. The search button opens a search bar tagged with the current page index. The add
 * button opens the add-authorization screen only for role "1" and shows a toast otherwise.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvalio.core.adapter.adapter.BaseFragmentPageAdapter;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.auth.AddAuthActivity;
import com.torvalio.phoneopendoor.widget.NoScrollViewPager;
import com.torvalio.phoneopendoor.widget.TopView;

import java.util.ArrayList;
import java.util.Arrays;

public class AuthFragment extends BaseFragment {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Pages in the same order as tabTitle, so index 0 is the roster and index 1 is the records.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTitle = new String[]{"授权名单", "授权记录"};

    public static AuthFragment newInstance() {
        return new AuthFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth;
    }


    @Override
    protected void init() {
        mFragments.add(AuthRosterFragment.newInstance());
        mFragments.add(AuthRecordFragment.newInstance());
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), mFragments, Arrays.asList(tabTitle));
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        vp.setNoScroll(true);
        stl.setViewPager(vp);
        // Tab taps and page changes both call the same helpers, so the titles match the page
        // either way.
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTvImage(position == 0);
                setTvSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTvImage(position == 0);
                setTvSize(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applies the first tab's styling once, because the listeners only react to later changes.
        setTvImage(true);
        setTvSize(0);
    }

    /**
     * The first tab title gets one icon while the roster page is selected and another icon
     * otherwise, with 10px or 5px padding.
     */
    private void setTvImage(boolean isRoster) {
        Drawable drawable;
        if (isRoster) {
            drawable = getResources().getDrawable(R.mipmap.zhankai_icon);
            // setCompoundDrawables draws the drawable at its own bounds, so without setBounds it
            // would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stl.getTitleView(0).setCompoundDrawablePadding(10);
        } else {
            drawable = getResources().getDrawable(R.mipmap.shouqi_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            stl.getTitleView(0).setCompoundDrawablePadding(5);
        }
        stl.getTitleView(0).setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The selected title gets 18sp text in color_22 and the other gets 16sp in color_97. Position
     * 0 selects the first title, and any other position selects the second.
     */
    private void setTvSize(int position) {
        if (position == 0) {
            stl.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            stl.getTitleView(0).setTextColor(getResources().getColor(R.color.color_22));
            stl.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            stl.getTitleView(1).setTextColor(getResources().getColor(R.color.color_97));
        } else {
            stl.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            stl.getTitleView(0).setTextColor(getResources().getColor(R.color.color_97));
            stl.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            stl.getTitleView(1).setTextColor(getResources().getColor(R.color.color_22));
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Passes the current page index so that only the matching page reacts to the
                // search. The records page acts on index 1.
                new TopView().createSearch(getActivity(), vp.getCurrentItem());
                break;
            case R.id.iv_add:
                // Role "1" is the only role allowed to add an authorization. Any other role gets a
                // toast saying it lacks permission.
                if ("1".equals(UserUtil.getRole())) {
                    IntentUtil.startActivity(getActivity(), AddAuthActivity.class);
                } else {
                    showToast("您没有权限添加授权");
                }
                break;
        }
    }
}
