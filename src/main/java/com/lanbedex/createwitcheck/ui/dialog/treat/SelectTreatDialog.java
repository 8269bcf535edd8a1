/*
 * Shows the current customer's treatment courses, loaded from the server in pages, in a
 * pull-to-refresh list, and lets the user pick one. buildParam reads the customer id and access
 * token from SPUtils and requests the first page. Each response first goes through fastjson to
 * check Success, then through Gson into SelectTreatBean. The first page replaces the adapter's
 * rows and later pages are appended. Tapping a row stores its id and goods name in treatBean,
 * which the confirm button requires and getTreatBean returns. A server error with Code 20 opens a
 * blocking dialog that sends the user to LoginActivity and finishes all activities.
 */
package com.lanbedex.createwitcheck.ui.dialog.treat;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.dialog.SelectTreatListAdapter;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.SelectTreatBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.DividerItemDecoration;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.utils.StackUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTreatDialog extends BaseAlertDialog implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvConfirmCancel,tvConfirmChexiao;
    private RecyclerView rvTreatRecord;
    private SelectTreatListAdapter selectTreatListAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * This is null until a row is tapped, and then holds "id,name". Refreshing the list does not
     * clear it.
     */
    private String treatBean;
    /**
     * mTakeCount is the page size and mSkipCount is the offset sent with each request. The first
     * page uses skip 0; after two load-mores skip is 60, which asks for rows 61 to 90.
     */
    private int mTakeCount, mSkipCount;
    private String mCustomerId;
    private KProgressHUD mLoading;
    private int orientation;
    private String accessToken;

    private Activity activity;
    public SelectTreatDialog(Activity context,int orientation) {
        super(context);
        this.orientation=orientation;
        activity= context;
    }

    @Override
    protected int setRes() {
        return R.layout.dialog_select_treat;
    }

    @Override
    protected void buildParam(AlertDialog.Builder alertDialogBuilder, AlertDialog alertDialog, View parent) {

        // The paging state and credentials are set before any request is built. initLoading must
        // run before mLoading.show(), and the adapter must exist before setListener attaches to
        // it.
        mTakeCount=30;
        mSkipCount=0;
        mCustomerId= SPUtils.getInstance().getString("customerId");
        accessToken= SPUtils.getInstance().getString("access_token_order");
        initView(parent);
        initLoading();
        initSmartRefreshLayout();
        initRecyclerView();
        mLoading.show();
        getDataList();
        setListener();
    }

    @Override
    protected void resetWindowParam(Window window, WindowManager wm, WindowManager.LayoutParams params) {
        super.resetWindowParam(window, wm, params);
        // The size is computed from display pixels and truncated. A 1920x1080 landscape screen
        // gives 1228x777; a 1080x1920 portrait screen gives 918x864.
        if(orientation==2){//横屏，2为横屏，其他为竖屏
            // 屏幕宽度（像素）
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.64f);
            // 屏幕高度（像素）
            params.height = (int) (wm.getDefaultDisplay().getHeight() * 0.72f);
        } else{
            params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.85f);
            // 屏幕高度（像素）
            params.height = (int) (wm.getDefaultDisplay().getHeight() * 0.45f);
        }
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    private void initView(View parent) {
        ivClose = (ImageView) parent.findViewById(R.id.iv_close);
        rvTreatRecord = (RecyclerView) parent.findViewById(R.id.rv_treat_record);
        tvConfirmCancel = (TextView) parent.findViewById(R.id.tv_confirm_cancel);
        tvConfirmChexiao = (TextView) parent.findViewById(R.id.tv_confirm_chexiao);
        refreshLayout= parent.findViewById(R.id.refreshLayout);
    }

    private void initLoading() {
        mLoading = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("加载中...");
    }

    private void initSmartRefreshLayout(){

        RefreshHeader refreshHeader = new MaterialHeader(mContext).setShowBezierWave(true).setColorSchemeColors(R.color.transparent);
        refreshHeader.setPrimaryColors(ContextCompat.getColor(mContext,R.color.appColor));
        refreshLayout.setRefreshHeader(refreshHeader);
        //设置 Footer 为 球脉冲 样式
        RefreshFooter footer=new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale);
        ((BallPulseFooter) footer).setAnimatingColor(mContext.getResources().getColor(R.color.appColor));
        refreshLayout.setRefreshFooter(footer);
        // This stops the list content from taking touches while a refresh or load-more is running,
        // so the page offset cannot be changed by taps in the middle of a request.
        refreshLayout.setDisableContentWhenLoading(true);
    }

    private void initRecyclerView(){

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setScrollEnabled(true);
        rvTreatRecord.setLayoutManager(manager);
        rvTreatRecord.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The adapter starts with no data. Rows arrive only through setNewData or addData in
        // parseCustomerJson.
        selectTreatListAdapter = new SelectTreatListAdapter(null);
        rvTreatRecord.setAdapter(selectTreatListAdapter);

    }

    private void getDataList() {

        //body
        JSONObject jsonObject = new JSONObject();
        // The body carries the customer id and the paging window. The same JSON string is both
        // signed into the Auth object and sent as the Data parameter.
        jsonObject.put("CustomerId",mCustomerId);
        jsonObject.put("TakeCount",mTakeCount);
        jsonObject.put("SkipCount",mSkipCount);
        final String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为=="+orderBean);

        // The Auth value is built from the exact body string and the stored token, then serialized
        // to JSON for the Auth parameter.
        Auth auth = RequestTools.getAuth(orderBean,accessToken);
        String mobile= GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile=="+mobile);
        // Both the first load and every refresh or load-more go through this one request. Only the
        // mSkipCount value in the body differs between calls.
        OkGo.<String>post(Constants.CUSTOMER_NON_TREAT_LIST_URL)
                .tag(this)
                .headers("Content-Type","application/json")
                .params("Auth",mobile)
                .params("Data",orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Whichever of the header refresh or the footer load-more is spinning is
                        // stopped, and the HUD is hidden, before parsing. This way the indicators
                        // end even when the response turns out to be an error.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadmore();
                        }
                        mLoading.dismiss();

                        String productBodyContent = response.body().toString();
                        LogUtils.i("请求成功返回值==="+productBodyContent);
                        // The raw body is handed on as a string, because parsing reads it twice:
                        // once for Success and once into the bean.
                        parseCustomerJson(productBodyContent);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadmore();
                        }
                        mLoading.dismiss();
                        LogUtils.i("请求错误返回值==="+response.message());
                    }
                });
    }

    private void parseCustomerJson(String productBodyContent) {

        JSONObject jsonObject = JSON.parseObject(productBodyContent);
        // Success decides the branch. When it is true the body is mapped into SelectTreatBean;
        // otherwise the Error object's Code and Message are read.
        boolean mCode=jsonObject.getBoolean("Success");
        if(mCode){
            Gson gson=new Gson();
            SelectTreatBean selectTreatBean = gson.fromJson(productBodyContent, SelectTreatBean.class);
            if(selectTreatBean!=null){
                List<SelectTreatBean.ResultBean> resultBeanList = selectTreatBean.getResult();
                List<SelectTreatBean.ResultBean> typeList = new ArrayList<>();
                // The results are copied into a fresh list before being given to the adapter, so
                // the bean's own list is not held by the adapter.
                typeList.addAll(resultBeanList);
                // A skip of 0 means a first page or a refresh, so the rows are replaced; an empty
                // result there still clears the list and shows the no-data toast. A later page is
                // appended, and an empty one only shows the all-loaded toast.
                if(mSkipCount==0){
                    if(typeList.size()==0){
                        ToastUtils.showShort("暂无相关数据显示！");
                    }
                    selectTreatListAdapter.setNewData(typeList);
                }else{
                    if(typeList.size()==0){
                        ToastUtils.showShort("已加载全部数据！");
                    }
                    selectTreatListAdapter.addData(typeList);
                }
            }
        }else{
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code=errorBean.getInteger("Code");
            String error_description=errorBean.getString("Message");
            // Any code other than 20 only shows its message. Code 20 opens the login dialog
            // instead.
            if(error_code!=20){
                ToastUtils.showShort(""+error_description);
            }else{
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    private void showOutDiaLog(String error_description){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();//必须放到前面
        dialog.setCancelable(false);//点击外部及返回键不能dismiss
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 28% of the display, so on a 1920-pixel-wide screen it is 537 pixels.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() *0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order= view.findViewById(R.id.view_order_success);
        tv_text.setText(""+error_description);
        // The extra view and the cancel button are hidden, leaving only the confirm button.
        // Together with setCancelable(false), that button is the only way out.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run in order: close this dialog, open LoginActivity, finish the host
                // activity, clear CalculateUtil's data, then finish every activity tracked by
                // StackUtils.
                dialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                CalculateUtil.clearData();
                StackUtils.getInstance().finishAllActivity();
            }
        });
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        tvConfirmCancel.setOnClickListener(this);
        tvConfirmChexiao.setOnClickListener(this);
        selectTreatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds all rows, not just the tapped one, so rows bound
                // before setCurrentItem are redrawn too.
                selectTreatListAdapter.setCurrentItem(position);
                selectTreatListAdapter.notifyDataSetChanged();
                SelectTreatBean.ResultBean resultBean = selectTreatListAdapter.getData().get(position);
                // For a row with id 12 and goods name X, treatBean becomes "12,X".
                treatBean=resultBean.getId()+","+resultBean.getGoodsInfo().getName();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets the offset and empties the adapter before asking again. Because
                // skip is 0, parseCustomerJson will replace the rows rather than append to them.
                mSkipCount=0;
                selectTreatListAdapter.setNewData(null);
                mLoading.show();
                getDataList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A load-more advances the offset by one page, 0 to 30 to 60. Unlike a refresh, it
                // does not show the HUD, because the footer animation already shows progress.
                mSkipCount+=mTakeCount;
                getDataList();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close: {
                dissmiss();
                break;
            }
            case R.id.tv_confirm_cancel: {
                dissmiss();
                break;
            }
            case R.id.tv_confirm_chexiao: {
                if(onDialogConfirmListener!=null){
                    // When a confirm listener is set, a course must have been tapped; the return
                    // keeps the dialog open. Without a listener, the button only dismisses.
                    if(treatBean==null){
                        ToastUtils.showShort("请先选择疗程！");
                        return;
                    }
                    onDialogConfirmListener.confirm();
                }
                dissmiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns null when no row was tapped. Otherwise it returns the "id,name" string of the last
     * row tapped.
     */
    public String getTreatBean() {
        return treatBean;
    }
}
