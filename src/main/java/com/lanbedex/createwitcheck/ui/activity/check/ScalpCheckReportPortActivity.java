/*
 * Shows a scalp check report in portrait as five fragments, switched from a horizontal list of tab
 * labels, and loads the report from the server when none was passed in. initData reads the report
 * id, the starting tab and an optional report bean from the Intent, hands off to the landscape
 * page in landscape, then builds the fragments, the tab list and the click handlers. Without a
 * bean, getCheckDetail posts a signed request and parseCustomerJson stores the result and shows
 * the current tab; with one, the tab is shown straight away. showFragment keeps one fragment
 * visible and gives it the latest bean. A cart-count observer toggles a badge dot.
 */
package com.lanbedex.createwitcheck.ui.activity.check;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypePortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.databinding.ActivityScalpCheckReportPortBinding;
import com.lanbedex.createwitcheck.databinding.DialogWxLoginBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.dialog.WxLoginDialog;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.CheckDetailPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.CheckSumPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.GoodsRecommendPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.TreatRecommendPortFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * ShoppingCartViewModel supplies the cart count for the badge, and the binding gives every view
 * reached through getVb().
 */
public class ScalpCheckReportPortActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityScalpCheckReportPortBinding> {

    /**
     * mCustomerId comes from the "customerId" preference and feeds both the cart count and the
     * cart page; accessToken comes from "access_token_order" and signs the detail request.
     */
    private String mCustomerId,accessToken;


    /**
     * Starts as a placeholder that is never added, so the first showFragment call has a different
     * fragment to compare against and hide. The comparison is by identity, so tapping the tab
     * already shown does nothing.
     */
    private Fragment mCurrentFragment = new Fragment();
    private CheckSumPortFragment checkSumFragment;
    private CheckDetailPortFragment checkDetailFragment;
    private SuggestionFragment suggestionFragment;
    private TreatRecommendPortFragment treatRecommendFragment;
    private GoodsRecommendPortFragment goodsRecommendFragment;

    /**
     * Tab position indexes this list directly, so its order must match the labels in type:
     * overview, detail, treatment, goods, then suggestion last.
     */
    private List<BaseViewBindingFragment> fragmentList;
    private String mResultId;
    /**
     * Stays null until passed in or loaded; sharing and the fragment arguments both read it.
     */
    private CheckReportDetailBean.ResultBean resultBean;
    private String[] type = {"检测概况","检测详情","疗程推荐","商品推荐","保养建议"};
    /**
     * The selected tab: read from the Intent, updated on each tap, and forwarded when the page is
     * relaunched for another orientation.
     */
    private int mIndex = 0;
    private CheckReportTypePortAdapter checkReportTypeAdapter;
    private List<String> checkList;
    //启动竖屏检测报告页
    public static void showActivityPort(Activity activity,String resultId,int mIndex,CheckReportDetailBean.ResultBean resultBean) {
        // The bean goes in as a Serializable extra and may be null, in which case the new page
        // fetches the report by resultId.
        Intent intent = new Intent(activity, ScalpCheckReportPortActivity.class);
        intent.putExtra("mResultId",resultId);
        intent.putExtra("mIndex",mIndex);
        intent.putExtra("resultDataBean",resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        //得到字符串，如果所取的字符串不存在，则返回预设的默认值。
        Intent intent = getIntent();
        if (intent != null){
            mResultId = intent.getStringExtra("mResultId");
            mIndex = intent.getIntExtra("mIndex",0);
            resultBean = (CheckReportDetailBean.ResultBean) intent.getSerializableExtra("resultDataBean");
        }
        // Passes the same id, tab and bean to the landscape page and closes this one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            ScalpCheckReportActivity.showActivityLand(this,mResultId, mIndex,resultBean);
            finish();
        }
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // The observer is bound to this activity's lifecycle; a count above zero shows the dot on
        // the cart icon, zero or less hides it.
        getVm().countByCustomerId(mCustomerId)
                .observe(this, aLong -> {
                    if (aLong > 0){
                        getVb().ivDot.setVisibility(View.VISIBLE);
                    }else {
                        getVb().ivDot.setVisibility(View.GONE);
                    }

                });
        // Order matters here: getDataList and setOnClick use the adapter from initRecyclerView,
        // and both branches below index fragmentList.
        initFragment();
        initRecyclerView();
        getDataList();
        // With no bean, nothing is shown in the content area until the response is parsed; with
        // one, the chosen tab appears at once.
        if (resultBean == null){
            showLoading();
            getCheckDetail();
        }else {
            showFragment(fragmentList.get(mIndex));
        }
        setOnClick();
    }


    private void initFragment() {
        fragmentList = new ArrayList<>();
        // Each fragment gets the bean as it is now, possibly null; showFragment later replaces
        // their arguments with the current bean.
        checkSumFragment = CheckSumPortFragment.newInstance(resultBean);
        checkDetailFragment = CheckDetailPortFragment.newInstance(resultBean);
        suggestionFragment = SuggestionFragment.newInstance(resultBean);
        treatRecommendFragment = TreatRecommendPortFragment.newInstance(resultBean);
        goodsRecommendFragment = GoodsRecommendPortFragment.newInstance(resultBean);
        fragmentList.add(checkSumFragment);
        fragmentList.add(checkDetailFragment);
        fragmentList.add(treatRecommendFragment);
        fragmentList.add(goodsRecommendFragment);
        fragmentList.add(suggestionFragment);
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置LinearLayoutManager滚动条不可用
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(linearLayoutManager);
        checkReportTypeAdapter = new CheckReportTypePortAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    private void getDataList() {
        for (int i= 0; i < type.length; i++){
            checkList.add(type[i]);
        }
        // Highlights the starting tab before the labels are handed to the adapter.
        checkReportTypeAdapter.setCurrentItem(mIndex);
        checkReportTypeAdapter.setNewData(checkList);
    }

    //检测报告详情
    private void getCheckDetail() {
        // The body is just {"Id": mResultId}. It is sent as the form field "Data", next to an
        // "Auth" field built from the same body and the token.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", mResultId);
        final String OrderBean = jsonObject.toJSONString();
        LogUtils.i("body值为=="+OrderBean);
        //执行异步请求网络：
        String token = accessToken;
        String dataString = OrderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        final String mobile = GloHelper.parseObject2JsonString(auth);
        // Tagging with this lets onDestroy cancel the request.
        PostRequest post = OkGo.post(Constants.CHECK_DETAIL_URL).tag(this);
        post.headers("Content-Type", "application/json")//
                .params("Auth", mobile)//
                .params("Data", OrderBean)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner is hidden before parsing, so it goes away on every success
                        // path.
                        hideLoading();
                        //此处得到的字符串数据
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        //解析检测报告详情数据
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the error is only logged; resultBean stays null, no tab is
                        // shown and the share button keeps showing its toast.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });


    }

    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode){
            Gson gson = new Gson();
            // Gson parses the whole response again into the typed bean; the fastjson pass only
            // reads Success and Error.
            CheckReportDetailBean checkReportDetailBean = gson.fromJson(result, CheckReportDetailBean.class);
            if (checkReportDetailBean != null){
                resultBean = checkReportDetailBean.getResult();
                // Shows whichever tab is selected now, which passes the freshly loaded bean to
                // that fragment.
                showFragment(fragmentList.get(mIndex));
            }
        }else {
            // The Error object carries Code and Message. Code 20 opens the blocking dialog below,
            // and any other code shows the message as a short toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");

            if (error_code == 20){
                LogUtils.i(""+error_description);
                //显示冲突
                showOutDiaLog(error_description);
            }else {
                ToastUtils.showShort(""+error_description);
            }

        }
    }

    private void showOutDiaLog(String error_description) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout is inflated with no parent because it becomes the dialog's whole content.
        final View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        //设置具体的布局
        final AlertDialog dialog = builder.create();
        // The view is set before show so it is part of the window when it first appears.
        dialog.setView(view);
        dialog.show();
        //设置属性
        dialog.setCancelable(false);
        //设置布局的大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 48% of the display width, for example 1080 px × 0.48 = 518.4, truncated to
        // 518 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        //需要放在dialog中间显示
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        final TextView tv_text =  view.findViewById(R.id.tv_text);
        final TextView tv_cancel =  view.findViewById(R.id.tv_confirm_cancel);
        final TextView tv_confirm_chexiao =  view.findViewById(R.id.tv_confirm_chexiao);
        final View view_order =  view.findViewById(R.id.view_order_success);

        tv_text.setText(""+error_description);
        // The cancel button and its divider are hidden; with setCancelable(false), confirm is the
        // only way to close the dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen is started before this page finishes, then the cart data is
                // cleared and stackUtils.finishAllActivity is called.
                dialog.dismiss();
                startActivity(new Intent(ScalpCheckReportPortActivity.this, LoginActivity.class));
                finish();
                //清除所有购物车信息
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> finish());
        //分享好友
        getVb().tvAddRecord.setOnClickListener(v -> {
            // Sharing needs the report image from resultBean, so without a loaded report a
            // network-unavailable toast is shown instead.
            if (resultBean == null){
                ToastUtils.showShort("网络连接不可用！");
            }else {
                wxLoginDialog();
            }

        });
        //跳转购物车
        getVb().ivGoShopping.setOnClickListener(v -> {
            // The cart page gets the customer id under the key CUSTOMER_ID.
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });
        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight, redraws the labels, and stores the position so a later load
                // or rotation keeps this tab.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mIndex = position;
                LogUtils.i("选择==="+mIndex);
                showFragment(fragmentList.get(position));
            }
        });
    }

    //分享弹框
    private void wxLoginDialog() {
        // The dialog is shown first, and then its views are reached through its binding.
        WxLoginDialog dialog = new WxLoginDialog(this,1);
        dialog.show();
        ImageView ivCancel = dialog.getVb().ivClose;
        ImageView ivCode = dialog.getVb().ivCode;
        TextView tvShowTitle = dialog.getVb().tvShowTitle;

        // Glide loads the report image into the code view, with the placeholder shown until the
        // load completes.
        GlideApp.with(this)
                .load(resultBean.getInfo().getReportImage())
                .placeholder(R.mipmap.img_scan_code)
                .into(ivCode);
        tvShowTitle.setText("扫码查看");
        ivCancel.setOnClickListener(view -> dialog.dismiss());
    }



    //显示Fragment
    private void showFragment(BaseViewBindingFragment baseFragment){
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // 如果想再次切换Fragment的状态一定要hide
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            Bundle bundle = new Bundle();
            // The arguments are replaced on every switch, so a fragment created before the report
            // loaded still receives the loaded bean.
            bundle.putSerializable("resultDataBean",resultBean);
            baseFragment.setArguments(bundle);

            // The first visit adds the fragment to fl_report_content; later visits only show it,
            // keeping its instance and state. commitAllowingStateLoss lets the commit go through
            // even after state is saved, for example when the response arrives in the background.
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_report_content, baseFragment)
                        .show(baseFragment)
                        .commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When the video player consumes back, for example to leave full screen, the page stays
        // open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation;//获取屏幕方向
        // On a switch to landscape this starts the landscape page, as the check in initData does,
        // and in portrait the portrait page again; either way this instance finishes and passes on
        // the current tab and any loaded bean.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            ScalpCheckReportActivity.showActivityLand(this,mResultId, mIndex,resultBean);
            finish();
        } else {
            showActivityPort(this,mResultId, mIndex,resultBean);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this page are cancelled so their callbacks do not touch views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
