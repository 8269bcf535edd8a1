// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves (the served 2.x aars are built on the old support library, not AndroidX): a FrameLayout that keeps the listeners and the refreshing/loading state; the header and footer it is given are not shown.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean disableContentWhenLoading;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        return this;
    }

    /** While refreshing or loading, touches do not reach the content. */
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.onLoadmoreListener = listener;
        return this;
    }

    /** What a pull-down does: starts refreshing and calls the OnRefreshListener. False if busy already. */
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        // The listener runs inside this call; the library calls it only after the header has
        // animated down.
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        return true;
    }

    /** What a pull-up does: starts loading and calls the OnLoadmoreListener. False if busy already. */
    public boolean autoLoadmore() {
        if (refreshing || loading) return false;
        loading = true;
        if (onLoadmoreListener != null) onLoadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The state clears at once; the library clears it after a delay and the header's closing
        // animation.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableContentWhenLoading && (refreshing || loading)) return true;
        return super.dispatchTouchEvent(ev);
    }
}
