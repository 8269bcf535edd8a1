/*
 * Shows a paged list of notices with pull-to-refresh and load-more. Each request posts the search
 * text, a page size of 30 and a skip offset. A response at offset 0 replaces the list, and a
 * response at any other offset is appended to it. Refresh resets the offset and load-more advances
 * it. The screen orientation is tracked so the dialog shown for error code 20 is sized to fit.
 */
package com.lanbedex.createwitcheck.ui.activity.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.info.InfoListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityInfoCenterBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.NoticeListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.DividerItemDecoration;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class InfoCenterActivity extends BaseViewBindingActivity<BaseViewModel, ActivityInfoCenterBinding> {
    /**
     * Sent as the Search field of every request body.
     */
    private String mSearch;
    /**
     * Page size, sent as TakeCount; it is also the step by which load-more moves mSkipCount.
     */
    private int mTakeCount = 30;
    /**
     * Offset of the page being requested. A value of 0 means the first page, and parseCustomerJson
     * uses it to decide whether results replace the list or extend it.
     */
    private int mSkipCount = 0;
    private InfoListAdapter infoListAdapter;
    private String accessToken;
    /**
     * Read when the screen starts and updated in onConfigurationChanged. It is used only to pick
     * the dialog width.
     */
    private int orientation;

    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;// 获取屏幕方向
        accessToken = SPUtils.getInstance().getString("access_token_order");
        initSmartRefreshLayout();
        initRecyclerView();
        showLoading();
        getDataList();
        getVb().ivBack.setOnClickListener(v -> finish());
    }

    private void initSmartRefreshLayout() {
        RefreshHeader header = new MaterialHeader(this).setShowBezierWave(true).setColorSchemeColors(R.color.transparent);
        header.setPrimaryColors(ContextCompat.getColor(this, R.color.appColor));
        getVb().refreshLayout.setRefreshHeader(header);
        RefreshFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        ((BallPulseFooter) footer).setAnimatingColor(getResources().getColor(R.color.appColor));
        getVb().refreshLayout.setRefreshFooter(footer);
        // While a load-more is running, the list content does not take touches.
        getVb().refreshLayout.setDisableContentWhenLoading(true);
        getVb().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to the first page and clears the adapter, so the response goes through
                // the replace branch. If that response is empty, the no-data image is shown.
                mSkipCount = 0;
                infoListAdapter.setNewData(null);
                showLoading();
                getDataList();
            }
        });

        getVb().refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request: the offsets go 0, 30, 60. A failed request rolls it
                // back.
                mSkipCount += mTakeCount;
                getDataList();
            }
        });
    }

    /**
     * Builds the list with an empty adapter; rows arrive later through setNewData or addData.
     */
    private void initRecyclerView() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(true);
        getVb().rvInfoList.setLayoutManager(layoutManager);
        getVb().rvInfoList.addItemDecoration(new DividerItemDecoration(this, 1));
        infoListAdapter = new InfoListAdapter(null);
        getVb().rvInfoList.setAdapter(infoListAdapter);
    }

    /**
     * Builds the body from the current search text, page size and offset, so callers must set
     * mSkipCount before calling. The Auth parameter comes from RequestTools.getAuth applied to the
     * body and the stored token.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Search", mSearch);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.NOTICE_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // One callback serves the first load, refresh and load-more, so each
                        // animation is finished only if it is running.
                        if (getVb().refreshLayout.isRefreshing()) {
                            getVb().refreshLayout.finishRefresh();
                        }
                        if (getVb().refreshLayout.isLoading()) {
                            getVb().refreshLayout.finishLoadmore();
                        }
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getVb().refreshLayout.isRefreshing()) {
                            getVb().refreshLayout.finishRefresh();
                        }
                        if (getVb().refreshLayout.isLoading()) {
                            // isLoading is true only for a load-more request, so only that case
                            // steps the offset back. For example, a failed load from 60 returns
                            // the offset to 30, and the next pull asks for 60 again. A failed
                            // refresh needs no change, because its offset is already 0.
                            mSkipCount -= mTakeCount;
                            getVb().refreshLayout.finishLoadmore();
                        }
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Checks Success with fastjson, then parses the full body with Gson and copies the results
     * into a new list before using them. On failure, error code 20 opens the login dialog and any
     * other code shows its message as a toast.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            NoticeListBean noticeListBean = gson.fromJson(result, NoticeListBean.class);
            if (noticeListBean != null) {
                List<NoticeListBean.ResultBean> resultBeanList = noticeListBean.getResult();
                List<NoticeListBean.ResultBean> typeList = new ArrayList<>();
                typeList.addAll(resultBeanList);
                // An offset of 0 means the first page or a refresh: the list is replaced, and the
                // no-data image appears when the list is empty. Any other offset appends, and an
                // empty page there only shows the all-loaded toast. For example, offset 30 with no
                // rows leaves the first 30 rows unchanged.
                if (mSkipCount == 0) {
                    if (typeList.size() == 0) {
                        getVb().ivNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无相关数据显示！");
                    } else {
                        getVb().ivNoData.setVisibility(View.GONE);
                    }
                    infoListAdapter.setNewData(typeList);
                } else {
                    if (typeList.size() == 0) {
                        ToastUtils.showShort("已加载全部数据！");
                    }
                    infoListAdapter.addData(typeList);
                }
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
     * Builds a one-button dialog from the shared confirm layout. It is not cancelable, and its
     * cancel button and success view are hidden. Confirming opens login, closes this screen,
     * clears CalculateUtil data and finishes every tracked activity.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width depends on the last orientation seen: 28% of the display width in landscape
        // and 48% otherwise. For example, a 1920 px landscape display gives 537 px and a 1080 px
        // portrait display gives 518 px.
        if (orientation== Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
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
                dialog.dismiss();
                startActivity(new Intent(InfoCenterActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This instance stays alive and only records the new orientation, so the list and paging
        // state are kept and later dialogs use the matching width.
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
    }
}
