/*
 * Shows a portrait screen with category tabs in a horizontal list above a content area that swaps
 * list fragments. The categories come from a result bean passed in by the launcher. When no bean
 * is passed, they come from a POST to the scalp-info endpoint. Either way they fill checkList and
 * the tab at mIndex is selected. Each tab switch passes the shared result bean and the selected
 * category name to the fragment as arguments. A server error with code 20 opens a dialog that
 * leads to login, and a configuration change reopens the same tab on the landscape screen.
 */
package com.lanbedex.createwitcheck.ui.activity.scalp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypePortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityScalpInfoPortBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList1Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList2Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList3Fragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ScalpInfoPortActivity extends BaseViewBindingActivity<BaseViewModel, ActivityScalpInfoPortBinding> {
    /**
     * Starts as a blank placeholder that never matches a list fragment, so the first showFragment
     * call always runs and has something to hide. After that it holds whichever fragment is
     * visible.
     */
    private Fragment mCurrentFragment = new Fragment();
    private ScalpList1Fragment scalpList1Fragment;
    private ScalpList2Fragment scalpList2Fragment;
    private ScalpList3Fragment scalpList3Fragment;
    /**
     * Kept in step with checkList: the fragment at position i shows the category at position i.
     * The list must therefore be at least as long as checkList before any tab is shown.
     */
    private List<BaseViewBindingFragment> fragmentList;
    private CheckReportTypePortAdapter checkReportTypeAdapter;
    private List<String> checkList;

    private ScalpListBean.ResultBean resultBean;
    private String accessToken;
    /**
     * Index of the selected tab. It is set from the launch intent and from tab clicks, and carried
     * over to the landscape screen.
     */
    private int mIndex=0;
    private String scalpName;

    /**
     * Starts this screen with the tab to select, the result bean (sent as a Serializable extra)
     * and the category name. Passing a null bean makes the screen fetch the categories itself.
     * mIndex must lie inside the bean's category list, or the get call in initData throws.
     */
    public static void showActivityPort(Activity activity, int mIndex, ScalpListBean.ResultBean resultBean, String scalpName) {
        Intent intent = new Intent(activity, ScalpInfoPortActivity.class);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("resultDataBean", resultBean);
        intent.putExtra("scalpName", scalpName);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            mIndex = intent.getIntExtra("mIndex", 0);
            resultBean = (ScalpListBean.ResultBean) intent.getSerializableExtra("resultDataBean");
            scalpName=intent.getStringExtra("scalpName");
        }
        initFragment();
        initRecyclerView();
        if (resultBean == null) {
            showLoading();
            getDataList();
        } else {
            LogUtils.i("===不为空！");
            checkList.addAll(resultBean.getCategoryList());
            // initFragment builds three lists; each further category gets one of its own.
            while (fragmentList.size() < checkList.size()) fragmentList.add(ScalpList1Fragment.newInstance());
            checkReportTypeAdapter.setCurrentItem(mIndex);
            checkReportTypeAdapter.setNewData(checkList);
            // Replaces the name from the intent with the name at the chosen index, so the fragment
            // always receives the name that matches the selected tab.
            scalpName=resultBean.getCategoryList().get(mIndex);
            showFragment(fragmentList.get(mIndex));
        }

        getVb().ivBack.setOnClickListener(v -> finish());
        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tab and redraws the whole list so the old highlight clears.
                // scalpName is updated before showFragment because showFragment copies it into the
                // fragment arguments. Tapping the tab that is already selected leaves the fragment
                // as it is.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mIndex = position;
                scalpName=checkList.get(position);
                showFragment(fragmentList.get(position));
            }
        });
    }


    /**
     * Creates the three fixed list fragments in tab order. Extra tabs are padded in later, once
     * the number of categories is known.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        scalpList1Fragment = ScalpList1Fragment.newInstance();
        scalpList2Fragment = ScalpList2Fragment.newInstance();
        scalpList3Fragment = ScalpList3Fragment.newInstance();
        fragmentList.add(scalpList1Fragment);
        fragmentList.add(scalpList2Fragment);
        fragmentList.add(scalpList3Fragment);
    }

    /**
     * Creates checkList empty before the adapter is built from it. Both the intent path and the
     * fetch path fill it and then call setNewData.
     */
    private void initRecyclerView() {
        checkList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(linearLayoutManager);
        checkReportTypeAdapter = new CheckReportTypePortAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    /**
     * Posts an empty JSON object as the Data parameter. The Auth parameter is built by
     * RequestTools.getAuth from that body and the stored access token, then serialized to JSON.
     * Both callbacks hide the loading view that initData showed.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.SCALP_INFO_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseScalpJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Reads the Success flag with fastjson first, and only on success parses the body again with
     * Gson into ScalpListBean. On failure the Error object decides the outcome: code 20 opens the
     * login dialog, and any other code shows its message as a toast.
     */
    private void parseScalpJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            ScalpListBean scalpListBean = gson.fromJson(result, ScalpListBean.class);
            if (scalpListBean != null) {
                resultBean = scalpListBean.getResult();
                // Appends to checkList, which is still empty at this point because the screen
                // started without a bean.
                checkList.addAll(resultBean.getCategoryList());
                while (fragmentList.size() < checkList.size()) fragmentList.add(ScalpList1Fragment.newInstance());
                checkReportTypeAdapter.setCurrentItem(mIndex);
                checkReportTypeAdapter.setNewData(checkList);
                // mIndex here is the value from the intent (0 by default), so it must be a valid
                // index into the fetched categories.
                scalpName=resultBean.getCategoryList().get(mIndex);
                showFragment(fragmentList.get(mIndex));
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * Builds a one-button dialog from the shared confirm layout, with the cancel button and the
     * success view hidden. Because setCancelable(false) is set, only the confirm button closes it.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        // The width is set after show(): the window takes 28% of the display width, so a 1080 px
        // display gives 302 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button ends the session view: it opens login, closes this screen,
                // clears CalculateUtil data, then finishes every activity tracked by stackUtils.
                dialog.dismiss();
                startActivity(new Intent(ScalpInfoPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Does nothing when the fragment is already current. Otherwise it hides the current fragment
     * and rebuilds the arguments from the current resultBean and scalpName. It then either adds
     * the fragment to fl_scalp_content on first use or just shows it. commitAllowingStateLoss lets
     * the switch commit even after the activity state has been saved.
     */
    private void showFragment(BaseViewBindingFragment baseFragment) {
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean", resultBean);
            bundle.putString("scalpName",scalpName);
            baseFragment.setArguments(bundle);
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_scalp_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScalpInfoActivity.showActivityLand(this, mIndex,resultBean,scalpName);
        finish();
    }
}
