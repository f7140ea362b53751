/*
 * Hosts three pages, home, authorisation and mine, in a pager that cannot be swiped, so the bottom
 * text tabs are the only way to switch. Each tab tap calls select with its index, which moves the
 * pager without animation and recolours the tabs so only the chosen one is highlighted.
 */
package com.torvalio.phoneopendoor.module.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.core.adapter.adapter.BaseFragmentPageAdapter;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.auth.fragment.AuthFragment;
import com.torvalio.phoneopendoor.module.main.fragment.HomeFragment;
import com.torvalio.phoneopendoor.module.mine.fragment.MineFragment;
import com.torvalio.phoneopendoor.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen: home, authorisation and mine pages on a pager that only the bottom bar switches.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Tabs are in the same order as the fragments, so an array index equals a page index.
     */
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(AuthFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        vp.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList("首页", "授权", "我的")));
        // All pages stay alive: BaseFragment inits once, so a destroyed page view would come back empty.
        vp.setOffscreenPageLimit(2);
        vp.setNoScroll(true);
        tabs = new TextView[]{tvHome, tvAuth, tvMine};
        // Starts on the home page and colours the tabs to match.
        select(0);
    }

    private void select(int index) {
        // false skips the slide animation, so the page changes at once.
        vp.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at index gets the first colour; every other tab gets the second.
            tabs[i].setTextColor(i == index ? 0xff2eace6 : 0xff999999);
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_auth, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                select(0);
                break;
            case R.id.tv_auth:
                select(1);
                break;
            case R.id.tv_mine:
                select(2);
                break;
        }
    }
}
