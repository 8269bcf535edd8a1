/*
 * Shows a paged list of the current customer's product history, fetched by POST from
 * Constants.CUSTOMER_PRODUCT_LIST_URL and parsed into SelectTreatBean. initData reads the customer
 * id and token from SPUtils, sets up the refresh layout and the RecyclerView, and requests the
 * first page. getDataList sends mSkipCount and mTakeCount, and parseCustomerJson replaces the list
 * at offset 0 and appends to it otherwise. Pull-to-refresh resets the offset and reloads, and
 * load-more advances it by one page; unlike the treatment-record list, nothing reloads it from an
 * EventBus message. A reply with error code 20 opens a dialog whose only button leads back to
 * LoginActivity.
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
import com.lanbedex.createwitcheck.adapter.customers.shoppingHistory.GoodsHistoryListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentGoodsHistoryBinding;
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
import com.lzy.okgo.request.PostRequest;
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
 * 产品历史记录
 */
public class GoodsHistoryFragment extends BaseViewBindingFragment<BaseViewModel, FragmentGoodsHistoryBinding> {
    /**
     * Created in initRecyclerView; the refresh handler and parseCustomerJson call setNewData or
     * addData on it.
     */
    private GoodsHistoryListAdapter goodsHistoryListAdapter;

    private int mTakeCount = 30;//每次请求获取的数据条数
    /**
     * Steps by mTakeCount (0, 30, 60, …). parseCustomerJson reads it when a reply arrives to
     * choose between replacing and appending, so it must still hold the offset of the request
     * being answered.
     */
    private int mSkipCount = 0;//从第几条数据开始获取，默认从第 0 条开始

    /**
     * Read once in initData and sent as CustomerId in each request body.
     */
    private String mCustomerId;
    /**
     * Read once in initData; getDataList passes it with the body to RequestTools.getAuth to build
     * the Auth parameter.
     */
    private String accessToken;

    /**
     * Takes no arguments: the customer and token come from SPUtils in initData.
     */
    public static GoodsHistoryFragment newInstance() {
        GoodsHistoryFragment goodsHistoryFragment = new GoodsHistoryFragment();
        return goodsHistoryFragment;
    }

    @Override
    public void initData() {
        mCustomerId = SPUtils.getInstance().getString("customerId");
        accessToken = SPUtils.getInstance().getString("access_token_order");
        initSmartRefreshLayout();
        initRecyclerView();
        showLoading();
        // mSkipCount is 0 here, so the first reply replaces the list.
        getDataList();
    }

    private void initSmartRefreshLayout() {//下拉刷新，加载更多
        //下拉刷新头
        RefreshHeader header = new MaterialHeader(mContext).setShowBezierWave(true)
                .setColorSchemeColors(R.color.transparent);
        header.setPrimaryColors(ContextCompat.getColor(mContext, R.color.appColor));
        getVb().refreshLayout.setRefreshHeader(header);

        //上拉加载
        RefreshFooter footer = new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale);
        ((BallPulseFooter) footer).setAnimatingColor(getResources().getColor(R.color.appColor));
        getVb().refreshLayout.setRefreshFooter(footer);

        getVb().refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        getVb().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Resetting the offset before the request makes the reply take the replace branch.
                // Clearing the adapter first empties the list while loading.
                mSkipCount = 0;
                goodsHistoryListAdapter.setNewData(null);
                showLoading();
                getDataList();
            }
        });
        getVb().refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载更多
                // The offset moves forward before the request. A failed load-more rolls it back,
                // so the same page is requested on the next try.
                mSkipCount = mSkipCount + mTakeCount;
                // Example: from offset 0 the request asks for rows 30–59; on failure onError sets
                // the offset back to 0.
                getDataList();
            }
        });
    }

    private void initRecyclerView() {
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        goodsHistoryListAdapter = new GoodsHistoryListAdapter(null);
        getVb().rvTreatRecord.setAdapter(goodsHistoryListAdapter);
    }

    /**
     * Example body: {"CustomerId":"…","TakeCount":30,"SkipCount":30}. The same string is sent as
     * the Data parameter and is also signed through RequestTools.getAuth with the token. The Auth
     * object is serialized to JSON and sent as the Auth parameter.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

        LogUtils.i("mobile==" + mobile);

        PostRequest postRequest = OkGo.post(Constants.CUSTOMER_PRODUCT_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The callback serves the first load, refresh and load-more, so only a running
                // animation is finished. This is done before parsing the reply.
                if (getVb().refreshLayout.isRefreshing()) {//刷新结束
                    getVb().refreshLayout.finishRefresh();//传入false表示刷新失败
                }
                if (getVb().refreshLayout.isLoading()) {//加载结束
                    getVb().refreshLayout.finishLoadmore();//传入false表示加载失败
                }
                hideLoading();
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseCustomerJson(result);
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the list stays as it is, and a load-more offset is rolled back.
                super.onError(response);
                if (getVb().refreshLayout.isRefreshing()) {//刷新结束
                    getVb().refreshLayout.finishRefresh();//传入false表示刷新失败
                }
                if (getVb().refreshLayout.isLoading()) {//加载结束
                    // The offset is decremented only while load-more is active; a failed refresh
                    // or first load keeps offset 0.
                    mSkipCount = mSkipCount - mTakeCount;
                    getVb().refreshLayout.finishLoadmore();//传入false表示加载失败
                }
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    /**
     * Checks Success with fastjson, then parses the same string with Gson into SelectTreatBean
     * only when it is true; otherwise the Error object is read.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean Success = jsonObject.getBoolean("Success");
        if (Success == true) {
            Gson gson = new Gson();
            SelectTreatBean selectTreatBean = gson.fromJson(result, SelectTreatBean.class);
            if (selectTreatBean != null) {
                List<SelectTreatBean.ResultBean> resultBeanList = selectTreatBean.getResult();
                List<SelectTreatBean.ResultBean> typeList = new ArrayList<>();
                // Copied out of getResult(). A null result is treated as an empty list.
                if (resultBeanList != null) {
                    typeList.addAll(resultBeanList);
                }

                // Example: a first page of 30 followed by load-more pages of 30 and 5 leaves 65
                // rows. An empty later page only shows the "all loaded" toast.
                if (mSkipCount == 0) {//第一次进入或者下拉刷新
                    if (typeList.size() == 0) {
                        getVb().ivNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无相关数据显示！");
                    } else {
                        getVb().ivNoData.setVisibility(View.GONE);
                    }
                    goodsHistoryListAdapter.setNewData(typeList);
                } else {//加载更多
                    if (typeList.size() == 0) {
                        ToastUtils.showShort("已加载全部数据！");
                    }
                    goodsHistoryListAdapter.addData(typeList);
                }
            }
        } else {
            // Error code 20 alone goes to showOutDiaLog; any other code shows its Message as a
            // toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Builds a modal dialog from dialog_confirm_chexiao showing the server message. Width example:
     * a 1440-pixel display gives (int)(1440 × 0.28) = 403 pixels.
     */
    private void showOutDiaLog(String error_description) {
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Because cancelable is false, neither the back key nor an outside touch closes the
        // dialog, so the confirm button is the only way out.
        dialog.setCancelable(false);//设置dialog外面点不消失
        //宽度为屏幕宽度的0.28倍，居中显示
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);

        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        // With the cancel button and view_order_success hidden, only the message and the confirm
        // button remain.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm: dismiss, start LoginActivity, finish the host activity, clear
                // CalculateUtil data, then call getStackUtils().finishAllActivity().
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }
}
