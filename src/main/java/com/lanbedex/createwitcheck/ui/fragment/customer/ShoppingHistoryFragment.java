/*
 * Shows a two-tab history view: a horizontal list with the two type labels, and a container where
 * one of two child fragments is shown at a time. initData must build the tab adapter, then the
 * child fragment list, then fill the tabs, because filling them also shows the first child. A
 * tapped tab's position indexes fragmentList, so the order of type has to match the order of
 * fragmentList: position 0 opens TreatHistoryFragment and 1 opens GoodsHistoryFragment. Switching
 * hides the current child and shows or adds the next, so children stay attached and keep their
 * state.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.ShoppingTypeAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentShoppingHistoryBinding;
import com.lanbedex.createwitcheck.ui.fragment.customer.shoppinghistory.GoodsHistoryFragment;
import com.lanbedex.createwitcheck.ui.fragment.customer.shoppinghistory.TreatHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingHistoryFragment extends BaseViewBindingFragment<BaseViewModel, FragmentShoppingHistoryBinding> {
    private List<String> dataList;
    private ShoppingTypeAdapter shoppingTypeAdapter;

    /**
     * Tab labels; their order must match fragmentList.
     */
    private String[] type = {"疗程", "商品"};
    private List<BaseViewBindingFragment> fragmentList;

    /**
     * Starts as a never-added placeholder, so the first showFragment call always differs from it
     * and adds the chosen child.
     */
    private Fragment mCurrentFragment = new Fragment();
    private TreatHistoryFragment treatHistoryFragment;
    private GoodsHistoryFragment goodsHistoryFragment;


    public static ShoppingHistoryFragment newInstance() {
        ShoppingHistoryFragment shoppingHistoryFragment = new ShoppingHistoryFragment();
        return shoppingHistoryFragment;
    }

    @Override
    public void initData() {
        initRecyclerView();
        initFragment();
        getDataList();

    }
    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        dataList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getVb().rvDailyList.setLayoutManager(linearLayoutManager);
        shoppingTypeAdapter = new ShoppingTypeAdapter(dataList);
        shoppingTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped position as selected, redraws every row, then shows the child
                // at the same index.
                shoppingTypeAdapter.setCurrentItem(position);
                shoppingTypeAdapter.notifyDataSetChanged();
                showFragment(fragmentList.get(position));
            }
        });
        getVb().rvDailyList.setAdapter(shoppingTypeAdapter);
    }

    /**
     * 初始化 fragment
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        treatHistoryFragment = TreatHistoryFragment.newInstance();
        goodsHistoryFragment = GoodsHistoryFragment.newInstance();

        fragmentList.add(treatHistoryFragment);
        fragmentList.add(goodsHistoryFragment);
    }



    private void getDataList() {

        for (int i = 0; i < type.length; i++) {
            dataList.add(type[i]);
        }
        // The adapter is handed the same list that the loop just filled.
        shoppingTypeAdapter.setNewData(dataList);

        //默认进去显示第一个fragment
        showFragment(fragmentList.get(0));
    }

    protected void showFragment(BaseViewBindingFragment fragment) {
        // Tapping the tab that is already shown does nothing.
        if (mCurrentFragment != fragment) {
            FragmentManager fm = this.getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = fragment;
            // A child is added to the container only the first time; after that it is just shown
            // again, so it is never added twice.
            if (!fragment.isAdded()) { // 先判断是否被add过
                ft.add(R.id.fl_show_achievement, fragment).show(fragment).commit(); // 隐藏当前的fragment，add下一个到容器中
            } else {
                ft.show(fragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
