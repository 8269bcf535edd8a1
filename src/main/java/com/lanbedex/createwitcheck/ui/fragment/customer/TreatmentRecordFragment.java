/*
 * Shows a paged list of the current customer's treatment records, fetched by POST from
 * Constants.TREAT_RECORD_LIST_URL. initData reads the customer id and token from SPUtils, sets up
 * the refresh layout and the RecyclerView, and requests the first page. getDataList builds the
 * request body from mSkipCount and mTakeCount, and its callback passes the reply to
 * parseCustomerJson, which replaces the list at offset 0 and appends to it otherwise.
 * Pull-to-refresh and the EventBus message handled in onGetEvent both reset the offset and reload;
 * load-more advances it by one page. A reply with error code 20 opens a dialog whose only button
 * leads back to LoginActivity.
 */
package com.lanbedex.createwitcheck.ui.fragment.customer;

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
import com.lanbedex.createwitcheck.adapter.customers.TreatmentRecordListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatmentRecordBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatRecordBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TreatmentRecordFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatmentRecordBinding> {
    /**
     * Created in initRecyclerView; the refresh handlers, onGetEvent and parseCustomerJson all call
     * setNewData or addData on it.
     */
    private TreatmentRecordListAdapter treatmentRecordListAdapter;

    private int mTakeCount = 30;//每次请求获取的数据条数
    /**
     * Moves in steps of mTakeCount (0, 30, 60, …). parseCustomerJson reads it when a reply arrives
     * to choose between replacing and appending, so it must still hold the offset of the request
     * being answered.
     */
    private int mSkipCount = 0;//从第几条数据开始获取，默认从第 0 条开始
    /**
     * Read once in initData and sent as CustomerId in every request body.
     */
    private String mCustomerId;
    /**
     * Read once in initData; getDataList passes it with the body to RequestTools.getAuth to build
     * the Auth parameter.
     */
    private String accessToken;

    /**
     * Takes no arguments: the customer and token come from SPUtils in initData, not from fragment
     * arguments.
     */
    public static TreatmentRecordFragment newInstance() {
        TreatmentRecordFragment treatmentRecordFragment = new TreatmentRecordFragment();
        return treatmentRecordFragment;
    }

    @Override
    public void initData() {
        mCustomerId = SPUtils.getInstance().getString("customerId");
        accessToken = SPUtils.getInstance().getString("access_token_order");
        // Paired with the unregister in onDestroy, so onGetEvent receives posted strings from here
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
        initSmartRefreshLayout();
        initRecyclerView();
        showLoading();
        // mSkipCount is still 0 here, so the reply goes through the replace branch of
        // parseCustomerJson.
        getDataList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收到分发到事件
    @Subscribe
    public void onGetEvent(String callStr) {
        LogUtils.i("疗程记录页面收到了吗？==" + callStr);
        // Only this exact string triggers a reload; any other posted string is logged and ignored.
        if (callStr != null && callStr.equals("疗程记录添加成功")) {
            // The offset is reset before the request so the reply is treated as a first page.
            // Clearing the adapter first empties the list while the request is in flight.
            mSkipCount = 0;
            treatmentRecordListAdapter.setNewData(null);
            showLoading();
            getDataList();
        }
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
                // Same reset as onGetEvent: offset 0, empty list, spinner, then a fresh first
                // page.
                mSkipCount = 0;
                treatmentRecordListAdapter.setNewData(null);
                showLoading();
                getDataList();
            }
        });
        getVb().refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载更多
                // The offset is advanced before the request is sent; a failed request rolls it back.
                mSkipCount = mSkipCount + mTakeCount;
                // Example: from offset 30 the request asks for rows 60–89; if it fails, onError
                // puts the offset back to 30.
                getDataList();
            }
        });
    }

    private void initRecyclerView() {
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        getVb().rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        treatmentRecordListAdapter = new TreatmentRecordListAdapter(null);
        getVb().rvTreatRecord.setAdapter(treatmentRecordListAdapter);
    }

    /**
     * Example body: {"CustomerId":"…","TakeCount":30,"SkipCount":0}. The same string is sent as
     * the Data parameter and is also passed with the token to RequestTools.getAuth. The resulting
     * Auth object is serialized to JSON and sent as the Auth parameter.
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

        // Requests are tagged with this fragment instance, which lets OkGo find them by tag.
        PostRequest postRequest = OkGo.post(Constants.TREAT_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One callback serves the first load, refresh and load-more, so each animation is
                // finished only if it is running. This happens before parsing, so a parse that
                // fails still leaves the layout idle.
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
                // On a network error the list is left unchanged, and a load-more offset is rolled
                // back.
                super.onError(response);
                if (getVb().refreshLayout.isRefreshing()) {//刷新结束
                    getVb().refreshLayout.finishRefresh();//传入false表示刷新失败
                }
                if (getVb().refreshLayout.isLoading()) {//加载结束
                    // The offset is decremented only while load-more is active, so after a failed
                    // refresh or first load it stays at 0.
                    mSkipCount = mSkipCount - mTakeCount;
                    getVb().refreshLayout.finishLoadmore();//传入false表示加载失败
                }
                hideLoading();
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    /**
     * Reads Success with fastjson first. Only when it is true is the whole reply parsed again with
     * Gson into TreatRecordBean; otherwise the Error object is read.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean Success = jsonObject.getBoolean("Success");
        if (Success == true) {
            Gson gson = new Gson();
            TreatRecordBean treatRecordBean = gson.fromJson(result, TreatRecordBean.class);
            if (treatRecordBean != null) {
                List<TreatRecordBean.ResultBean> resultBeanList = treatRecordBean.getResult();
                List<TreatRecordBean.ResultBean> typeList = new ArrayList<>();
                // The page is copied into a new list before it is handed to the adapter.
                typeList.addAll(resultBeanList);

                // Example: three load-mores returning 30, 30 and 12 rows after a first page of 30
                // leave 102 rows. An empty later page only brings the "all loaded" toast and adds
                // nothing.
                if (mSkipCount == 0) {//第一次进入或者下拉刷新
                    if (typeList.size() == 0) {
                        getVb().ivNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无相关数据显示！");
                    } else {
                        getVb().ivNoData.setVisibility(View.GONE);
                    }
                    treatmentRecordListAdapter.setNewData(typeList);
                } else {//加载更多
                    if (typeList.size() == 0) {
                        ToastUtils.showShort("已加载全部数据！");
                    }
                    treatmentRecordListAdapter.addData(typeList);
                }
            }
        } else {
            // Error code 20 alone opens the dialog from showOutDiaLog; any other code only shows
            // its Message as a toast.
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
     * Builds a modal dialog from dialog_confirm_chexiao that shows the server message with a
     * single confirm button. Window attributes are set after show(). Example width: a 1080-pixel
     * display gives (int)(1080 × 0.28) = 302 pixels.
     */
    private void showOutDiaLog(String error_description) {
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancelable set to false, neither the back key nor an outside touch closes the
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
        // Hiding the cancel button and view_order_success leaves the text and the confirm button
        // as the only visible parts.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm: the dialog closes, LoginActivity is started, the host activity
                // finishes, CalculateUtil.clearData runs, and getStackUtils().finishAllActivity()
                // is called, in that order.
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }
}
