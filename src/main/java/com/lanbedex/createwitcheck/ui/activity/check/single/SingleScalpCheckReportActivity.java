/*
 * Shows one scalp check report in landscape as five fragments (summary, detail, treatment picks,
 * goods picks, care advice), switched from a fixed vertical tab list, with a cart badge and a
 * scan-to-view dialog. initData reads the launch extras, watches the cart count, builds the
 * fragments and tabs, and then either shows the fragment at the passed index or first fetches the
 * report over OkGo. The report held in resultBean is shared state: showFragment copies it into the
 * shown fragment's arguments each time, so the fetch must store it before any fragment is shown.
 * On a configuration change the page reopens its portrait counterpart with the same id, tab and
 * report, and closes itself.
 */
package com.lanbedex.createwitcheck.ui.activity.check.single;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypeAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityScalpCheckReportBinding;
import com.lanbedex.createwitcheck.databinding.DialogWxLoginBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.dialog.WxLoginDialog;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.CheckDetailFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.GoodsRecommendFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SingleCheckSumFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.TreatRecommendFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SingleScalpCheckReportActivity
 * @Description 单个头皮报告页   单品检测报告横屏
 */
public class SingleScalpCheckReportActivity extends BaseViewBindingActivity<BaseViewModel, ActivityScalpCheckReportBinding> {

    /**
     * Read from the "access_token_order" preference and used with the request body to build the
     * Auth part of the detail request.
     */
    private String accessToken;
    /**
     * Order must match the labels in type, because clicking tab i shows fragmentList.get(i).
     */
    private List<BaseViewBindingFragment> fragmentList;// 存放fragment容器
    private ShoppingCartViewModel shoppingCartViewModel;
    /**
     * Read from preferences; used both to count cart rows for the badge and as the CUSTOMER_ID
     * extra for the cart screen.
     */
    private String mCustomerId;// 客户Id
    /**
     * Sent as "Id" in the detail request and handed on to the portrait page on rotation.
     */
    private String mResultId;
    private SingleCheckSumFragment checkSumFragment;
    private CheckDetailFragment checkDetailFragment;
    private SuggestionFragment suggestionFragment;
    private TreatRecommendFragment treatRecommendFragment;//疗程推荐
    private GoodsRecommendFragment goodsRecommendFragment;// 商品推荐
    private List<String> checkList;// 检测类型数据集合
    private CheckReportTypeAdapter checkReportTypeAdapter;
    /**
     * Tab labels, one per fragment, in the same order as fragmentList.
     */
    private String[] type = {"检测概况", "检测详情", "疗程推荐", "商品推荐", "保养建议"};
    /**
     * Report data; it stays null when no bean came with the Intent, until the detail request
     * succeeds.
     */
    private CheckReportDetailBean.ResultBean resultBean;
    private ImmersionBar mImmersionBar;// 状态栏沉浸
    /**
     * Starts as a placeholder that is never added, so the first showFragment call hides it and
     * always goes on to show a real fragment.
     */
    private Fragment mCurrentFragment = new Fragment();// 当前显示的fragment
    /**
     * Used as an index into fragmentList, so it must stay within 0 to 4; it comes from the
     * "mIndex" extra and changes on each tab click.
     */
    private int mPosition = 0;// 默认选中集合第0个位置


    /**
     * 跳转本页面的方法
     *
     * @param activity
     */
    public static void showActivityLand(Activity activity, String resultId, int mIndex, CheckReportDetailBean.ResultBean resultBean) {
        // These extra keys must match the ones initData reads; a null resultBean is allowed and
        // makes the page fetch the report itself.
        Intent intent = new Intent(activity, SingleScalpCheckReportActivity.class);
        intent.putExtra("mResultId", resultId);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("resultDataBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Missing preference values come back as empty strings rather than null.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            mResultId = intent.getStringExtra("mResultId");
            // With no "mIndex" extra the first tab (index 0) is selected.
            mPosition = intent.getIntExtra("mIndex", 0);
            resultBean = (CheckReportDetailBean.ResultBean) intent.getSerializableExtra("resultDataBean");
        }
        mCustomerId = SPUtils.getInstance().getString("customerId");
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        // The red dot is visible while the customer's cart count is above zero and hidden
        // otherwise, and it updates whenever the LiveData emits.
        shoppingCartViewModel.countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong > 0) {
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });
        // initRecyclerView must run before getDataList and setOnClick, because it creates
        // checkList and the adapter they both use.
        initFragment();// 初始化fragment
        // 初始化recyclerView列表
        initRecyclerView();
        // 获取检测类型数据源
        getDataList();
        // Without a bean the first fragment is not shown here; parseCustomerJson shows it once the
        // response is parsed.
        if (resultBean == null) {
            //显示加载
            showLoading();
            getCheckDetail();
        } else {
            showFragment(fragmentList.get(mPosition));// 显示当前位置的fragment
        }
        setOnClick();
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        fragmentList = new ArrayList();
        // Each fragment is built with the bean as it is now, which may be null; showFragment later
        // replaces its arguments with the current bean.
        checkSumFragment = SingleCheckSumFragment.newInstance(resultBean);
        checkDetailFragment = CheckDetailFragment.newInstance(resultBean);
        suggestionFragment = SuggestionFragment.newInstance(resultBean);
        treatRecommendFragment = TreatRecommendFragment.newInstance(resultBean);
        goodsRecommendFragment = GoodsRecommendFragment.newInstance(resultBean);
        //添加到fragment容器中
        fragmentList.add(checkSumFragment);
        fragmentList.add(checkDetailFragment);
        fragmentList.add(treatRecommendFragment);
        fragmentList.add(goodsRecommendFragment);
        fragmentList.add(suggestionFragment);
    }

    /**
     * 初始化recyclerView列表
     */
    private void initRecyclerView() {
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off, so all five tabs stay fixed in place.
        layoutManager.setScrollEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(layoutManager);
        // The adapter is given the same list instance that getDataList fills.
        checkReportTypeAdapter = new CheckReportTypeAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    /**
     * 获取检测类型数据源
     */
    private void getDataList() {
        for (int i = 0; i < type.length; i++) {
            checkList.add(type[i]);
        }
        // The highlight is set before the data so the selected row draws highlighted on first
        // bind.
        checkReportTypeAdapter.setCurrentItem(mPosition);
        checkReportTypeAdapter.setNewData(checkList);
    }

    /**
     * 获取头皮检测报告详情接口
     */
    private void getCheckDetail() {
        // The body is a single-field JSON object, for example {"Id":"<result id>"}, sent as the
        // "Data" parameter.
        JSONObject dataJson = new JSONObject();
        dataJson.put("Id", mResultId);
        String dataString = dataJson.toJSONString();
        LogUtils.i("body值为==" + dataString);
        // Auth is built from the body and the token, then serialized and sent as the "Auth"
        // parameter next to Data.
        Auth auth = RequestTools.getAuth(dataString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagging with the activity lets onDestroy cancel this request.
        OkGo.<String>post(Constants.CHECK_DETAIL_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", dataString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //隐藏加载
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        //解析Json
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On failure only the loading view is hidden, so no fragment is shown and
                        // the tab area stays empty.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });

    }


    /**
     * 解析检测报告详情Json
     */
    private void parseCustomerJson(String result) {
        // The response carries a boolean Success; when it is true Gson maps the whole body onto
        // CheckReportDetailBean, otherwise an Error object gives a Code and a Message.
        JSONObject finalJson = JSONObject.parseObject(result);
        boolean mCode = finalJson.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckReportDetailBean checkReportDetailBean = gson.fromJson(result, CheckReportDetailBean.class);
            if (checkReportDetailBean != null) {
                // resultBean is stored before showFragment so that the bundle built there carries
                // the fetched report.
                resultBean = checkReportDetailBean.getResult();
                showFragment(fragmentList.get(mPosition));
            }
        } else {
            // 解析返回错误的情况
            JSONObject errorJson = finalJson.getJSONObject("Error");
            int error_code = errorJson.getInteger("Code");
            String error_description = errorJson.getString("Message");
            // Error code 20 opens the blocking dialog that leads to login; any other code only
            // shows its message in a toast.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * 创建弹窗对象
     *
     * @param error_description
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Not cancelable, so the confirm button is the only way to leave the dialog.
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is 28% of the display width; on a 1920 px wide screen that is 1920 × 0.28 = 537.6,
        // which the int cast cuts to 537 px.
        attributes.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);

        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The extra view and the cancel button are hidden, leaving a single confirm button.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens LoginActivity, finishes this page, clears CalculateUtil's data and
                // then calls stackUtils.finishAllActivity.
                dialog.dismiss();
                startActivity(new Intent(SingleScalpCheckReportActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * 单击事件
     */
    public void setOnClick() {
        // 返回上一页
        getVb().ivBack.setOnClickListener(v -> {
            finish();
        });
        // 生成检测单
        getVb().tvAddRecord.setOnClickListener(v -> {
            // This guard is needed because the dialog reads resultBean.getInfo() to load the
            // image.
            if (resultBean == null) {
                ToastUtils.showShort("网络连接不可用！");
                return;
            }
            // 显示扫码查看报告的dialog
            wxLoginDialog();
        });
        // 购物车
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });

        // 切换检测类型
        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole list is refreshed so the old row loses its highlight, and mPosition is
                // updated so a rotation keeps the chosen tab.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mPosition = position;
                LogUtils.i("选择===" + mPosition);
                showFragment(fragmentList.get(position));
            }
        });
    }


    /**
     * 显示扫码查看报告的dialog
     */
    private void wxLoginDialog() {
        WxLoginDialog wxLoginDialog = new WxLoginDialog(this, 2);
        wxLoginDialog.show();

        ImageView ivCancel = wxLoginDialog.getVb().ivClose;
        ImageView ivCode = wxLoginDialog.getVb().ivCode;
        TextView tv_show_title = wxLoginDialog.getVb().tvShowTitle;

        // The report image URL is loaded into the code view, with the local scan-code image shown
        // until it arrives.
        GlideApp.with(this).load(resultBean.getInfo().getReportImage()).placeholder(R.mipmap.img_scan_code).into(ivCode);
        tv_show_title.setText("扫码查看");

        ivCancel.setOnClickListener(view -> {
            wxLoginDialog.dismiss();
        });


    }


    /**
     * 显示fragment的替换
     *
     * @param baseFragment
     */
    private void showFragment(BaseViewBindingFragment baseFragment) {
        // Showing the fragment that is already current does nothing, so tapping the selected tab
        // has no effect.
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The previous fragment is hidden rather than replaced, so fragments that were added
            // once keep their views between switches.
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            //当前fragment添加值
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean", resultBean);
            baseFragment.setArguments(bundle);
            // The first show adds the fragment to fl_report_content; later shows only unhide it.
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_report_content, baseFragment)
                        .show(baseFragment)
                        .commitAllowingStateLoss();
            } else {
                ft.show(baseFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The current tab and bean are passed on, so the portrait page opens on the same tab and,
        // if the bean is non-null, without a new request.
        SingleScalpCheckReportPortActivity.showActivityPort(this, mResultId, mPosition, resultBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with this activity are cancelled, so their callbacks do not run
        // after the page is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
