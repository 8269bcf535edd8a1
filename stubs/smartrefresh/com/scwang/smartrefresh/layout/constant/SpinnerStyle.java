// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: how a footer's spinner moves (the one style the app picks).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
