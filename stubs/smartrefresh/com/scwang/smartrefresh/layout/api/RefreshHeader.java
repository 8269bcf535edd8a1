// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves: a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void setPrimaryColors(int... colors);
}
