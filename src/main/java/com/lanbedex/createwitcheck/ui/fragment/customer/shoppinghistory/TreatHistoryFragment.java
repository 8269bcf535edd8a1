/*
 * Shows a customer's treatment records as a paged list fetched from the server, with
 * pull-to-refresh and load-more. initData reads the customer id and token from SPUtils, sets up
 * the refresh layout and the list, and requests the first page. getDataList posts CustomerId,
 * TakeCount and SkipCount together with an Auth value built from that body and the token. On
 * success it ends any active spinner and passes the body to parseCustomerJson, which replaces the
 * list on the first page and appends on later ones. mSkipCount is shared by the listeners, the
 * request and the parser, and one error code ends in a dialog that returns to login.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer.shoppinghistory;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.customers.shoppingHistory.TreatHistoryListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatHistoryBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.SelectTreatBean;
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

public class TreatHistoryFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatHistoryBinding> {

    /**
     * Page size sent as TakeCount; load-more advances mSkipCount by this amount, so successive
     * pages start at offsets 0, 30, 60 and so on.
     */
    private int mTakeCount = 30;
    /**
     * Offset of the page in flight; parseCustomerJson reads it when the reply arrives to choose
     * between replacing the list (0) and appending, so it has to still describe the request that
     * produced the reply.
     */
    private int mSkipCount = 0;
    private String mCustomerId;
    /**
     * Created in initRecyclerView; the refresh listener and parseCustomerJson both use it.
     */
    private TreatHistoryListAdapter treatHistoryListAdapter;
    private String accessToken;

    /**
     * Takes no arguments; the customer to show comes from SPUtils in initData, not from a Bundle.
     */
    public static TreatHistoryFragment newInstance() {
        TreatHistoryFragment treatHistoryFragment = new TreatHistoryFragment();
        return treatHistoryFragment;
    }
    @Override
    public void initData() {
        mCustomerId = SPUtils.getInstance().getString("customerId");
        accessToken = SPUtils.getInstance().getString("access_token_order");

        // The refresh listeners use the adapter only when they fire, after initRecyclerView below
        // has created it, so this order works.
        initSmartRefreshLayout();
        initRecyclerView();

        // Paired with hideLoading in both onSuccess and onError, so the indicator is cleared
        // whether the first request succeeds or fails.
        showLoading();
        getDataList();
    }

    private void initSmartRefreshLayout() {
        // Material pull-down header tinted with appColor; the footer below is the ball animation
        // shown during load-more.
        final RefreshHeader header = new MaterialHeader(mContext)
                .setShowBezierWave(true).setColorSchemeColors(R.color.transparent);
        header.setPrimaryColors(ContextCompat.getColor(mContext, R.color.appColor));
        ((FragmentTreatHistoryBinding)getVb()).refreshLayout.setRefreshHeader(header);

        RefreshFooter footer = new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale);
        ((BallPulseFooter) footer).setAnimatingColor(getResources().getColor(R.color.appColor));
        ((FragmentTreatHistoryBinding)getVb()).refreshLayout.setRefreshFooter(footer);

        ((FragmentTreatHistoryBinding)getVb()).refreshLayout.setDisableContentWhenLoading(true);
        ((FragmentTreatHistoryBinding)getVb()).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the offset to 0 makes parseCustomerJson call setNewData instead of
                // addData for the reply.
                mSkipCount = 0;
                // Clears the old rows at once, so they are not shown while the reload is running.
                treatHistoryListAdapter.setNewData(null);
                showLoading();
                getDataList();
            }
        });
        ((FragmentTreatHistoryBinding)getVb()).refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The skip count is raised before the request is sent, and it is rolled back in
                // the error callback if the request fails.
                mSkipCount += mTakeCount;
                getDataList();
            }
        });
    }

    private void initRecyclerView() {
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        ((FragmentTreatHistoryBinding)getVb()).rvTreatRecord.setLayoutManager(layoutManager1);
        ((FragmentTreatHistoryBinding)getVb()).rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // Starts with no rows; parseCustomerJson fills it through setNewData or addData.
        treatHistoryListAdapter = new TreatHistoryListAdapter(null);
        ((FragmentTreatHistoryBinding)getVb()).rvTreatRecord.setAdapter(treatHistoryListAdapter);
    }

    /**
     * Builds the paging body from the current fields, so callers set mSkipCount before calling.
     * The same request serves the first load, refresh and load-more; the callbacks tell them apart
     * by the refresh layout's state.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);

        // Serialized once and used both to build Auth and as the Data parameter, so both carry
        // exactly the same text.
        final String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        String token = accessToken;
        String dataString = orderBean;
        // Auth is derived from the body and the token; GloHelper turns it into a JSON string,
        // which is sent as the Auth parameter.
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.CUSTOMER_TREAT_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each finish call is guarded, so only the gesture that is actually
                        // running is ended; the initial load has neither state set.
                        if (((FragmentTreatHistoryBinding)getVb()).refreshLayout.isRefreshing()) {
                            ((FragmentTreatHistoryBinding)getVb()).refreshLayout.finishRefresh();
                        }

                        if (((FragmentTreatHistoryBinding)getVb()).refreshLayout.isLoading()) {
                            ((FragmentTreatHistoryBinding)getVb()).refreshLayout.finishLoadmore();
                        }
                        hideLoading();

                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (((FragmentTreatHistoryBinding)getVb()).refreshLayout.isRefreshing()) {
                            ((FragmentTreatHistoryBinding)getVb()).refreshLayout.finishRefresh();
                        }

                        // Only a failed load-more rolls back the offset. Example: a failed request
                        // at offset 60 resets it to 30, so the next load-more asks for 60 again,
                        // and Math.max keeps it from going below 0.
                        if (((FragmentTreatHistoryBinding)getVb()).refreshLayout.isLoading()) {
                            mSkipCount = Math.max(0, mSkipCount - mTakeCount);
                            ((FragmentTreatHistoryBinding)getVb()).refreshLayout.finishLoadmore();
                        }
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Reads the Success flag with fastjson; if it is true, the same text is parsed again with Gson
     * into SelectTreatBean. Otherwise the Error object's Code and Message decide between the
     * logout dialog and a toast.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        Boolean mBoolean = jsonObject.getBoolean("Success");
        if (mBoolean) {
            Gson gson = new Gson();
            SelectTreatBean selectTreatBean = gson.fromJson(result, SelectTreatBean.class);
            if (selectTreatBean != null) {
                List<SelectTreatBean.ResultBean> resultBeanList = selectTreatBean.getResult();
                // Rows are copied into a fresh list, so the adapter holds its own list and not the
                // bean's.
                List<SelectTreatBean.ResultBean> typeList = new ArrayList<>();
                typeList.addAll(resultBeanList);

                // Offset 0 means a first load or a refresh: the list is replaced, and the no-data
                // image is shown only when that first page is empty.
                if (mSkipCount == 0) {
                    if (typeList.size() == 0) {
                        ((FragmentTreatHistoryBinding)getVb()).ivNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无相关数据显示！");
                    } else {
                        ((FragmentTreatHistoryBinding)getVb()).ivNoData.setVisibility(View.GONE);
                    }
                    treatHistoryListAdapter.setNewData(typeList);
                } else {
                    // An empty later page means the server has no more rows; addData with an empty
                    // list leaves the shown rows unchanged.
                    if (typeList.size() == 0) {
                        ToastUtils.showShort("已加载全部数据！");
                    }
                    treatHistoryListAdapter.addData(typeList);
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 sends the user back to the login screen
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Builds a modal dialog that cannot be cancelled, showing the server message. The cancel
     * button and the success view are hidden, so the only way out is the confirm button, which
     * leads to the login screen.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog width is 28 percent of the display width; for example, a 1000 px wide display
        // gives a 280 px dialog. It is applied to the window after show().
        layoutParams.width = (int)(dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        final TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        final TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // LoginActivity is started before this activity and all tracked activities are
                // finished, so the new login screen is the one that remains;
                // CalculateUtil.clearData runs in between.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }
}
