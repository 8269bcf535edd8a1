// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
