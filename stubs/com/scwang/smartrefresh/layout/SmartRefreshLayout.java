// Stand-in for SmartRefreshLayout (not served by Maven Central): a support-v4 SwipeRefreshLayout
// (pull shows the spinner) that also shows its RefreshHeader across the top while refreshing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A SwipeRefreshLayout whose own spinner follows the pull while the header appears only during a
 * refresh, unlike the library's SmartRefreshLayout, which drags the header down with the content
 * as the user pulls.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private RefreshHeader header;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            header.getView().setVisibility(GONE);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pull by the user starts the same refresh as autoRefresh.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content, so SwipeRefreshLayout keeps the content as its scroll target.
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            header.getView().setVisibility(GONE);
            addView(header.getView());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            View v = header.getView();
            v.layout(0, 0, getMeasuredWidth(), v.getMeasuredHeight());
        }
    }

    /** Starts a refresh as if pulled; false when one is already running. */
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        if (header != null) {
            header.onStateChanged(false);
            postDelayed(hideHeader, 400);
        }
        return this;
    }

    private void startRefresh() {
        if (header != null) {
            removeCallbacks(hideHeader);
            header.onStateChanged(true);
            header.getView().setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }
}
