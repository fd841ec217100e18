// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout: the calls the app makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    boolean autoRefresh();

    void finishRefresh();

    void finishLoadmore();

    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
}
