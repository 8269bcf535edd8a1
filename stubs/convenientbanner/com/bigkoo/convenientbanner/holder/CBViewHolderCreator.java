// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: makes the holder of a page from the inflated page layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
