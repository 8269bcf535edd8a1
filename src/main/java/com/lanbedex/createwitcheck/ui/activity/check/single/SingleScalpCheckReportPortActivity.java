/*
 * Shows a portrait scalp check report as five fragments behind a horizontal tab strip, switching
 * between them by hiding and showing inside one container. The report bean comes from the launch
 * intent; when it is absent it is fetched by a POST signed with a stored access token, then parsed
 * from JSON. Either way, the tab at mIndex is then displayed. The tab index and report bean are
 * shared state read by tab switching, the QR dialog and the orientation handoff, which relaunches
 * the landscape report with them. A cart count observed through a view model toggles a badge dot,
 * and error code 20 from the server ends the session.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypePortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityScalpCheckReportPortBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.dialog.WxLoginDialog;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SingleCheckSumFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.CheckDetailPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.GoodsRecommendPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport.TreatRecommendPortFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SingleScalpCheckReportPortActivity extends BaseViewBindingActivity<BaseViewModel, ActivityScalpCheckReportPortBinding> {

    private List<BaseViewBindingFragment> fragmentList;
    private SingleCheckSumFragment checkSumFragment;
    private CheckDetailPortFragment checkDetailFragment;
    private TreatRecommendPortFragment treatRecommendFragment;
    private GoodsRecommendPortFragment goodsRecommendFragment;
    private SuggestionFragment suggestionFragment;
    private String mResultId;
    private ImmersionBar mImmersionBar;
    private CheckReportDetailBean.ResultBean resultBean;
    private List<String> checkList;
    private CheckReportTypePortAdapter checkReportTypeAdapter;
    private String mCustomerId;
    private ShoppingCartViewModel shoppingCartViewModel;
    /**
     * Label positions line up with the order fragmentList is filled in initFragment, so tapping
     * position i shows fragmentList.get(i); adding or reordering a tab means changing both
     * together.
     */
    private String[] type = {"检测概况", "检测详情", "疗程推荐", "商品推荐","保养建议"};
    private String accessToken;
    /**
     * Starts as an unattached placeholder so the first showFragment call fails the identity check
     * and has something to hide.
     */
    private Fragment mCurrentFragment = new Fragment();
    private int mIndex = 0;

    /**
     * The extra keys must match the ones initData reads; passing a null bean makes the activity
     * fetch the report by resultId instead.
     */
    public static void showActivityPort(Activity activity, String resultId, int index, CheckReportDetailBean.ResultBean resultDataBean) {
        Intent intent = new Intent(activity, SingleScalpCheckReportPortActivity.class);
        intent.putExtra("mResultId", resultId);
        intent.putExtra("mIndex", index);
        intent.putExtra("resultDataBean", resultDataBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Read before any request because getCheckDetail signs its Auth parameter with this token.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            mResultId = intent.getStringExtra("mResultId");
            mIndex = intent.getIntExtra("mIndex", 0);
            resultBean = (CheckReportDetailBean.ResultBean) intent.getSerializableExtra("resultDataBean");
        }
        mCustomerId = SPUtils.getInstance().getString("customerId");
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        // Runs on each change of the stored cart count for this customer, showing the badge dot
        // only for a positive count, e.g. 3 shows it and 0 hides it.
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
        // Order matters: fragmentList must exist before showFragment uses it, the adapter before
        // getDataList fills it, and the adapter again before setOnClick registers its item
        // listener.
        initFragment();
        initRecyclerView();
        getDataList();
        // Without a bean nothing is shown until the request returns; parseCustomerJson then shows
        // the tab.
        if (resultBean == null) {
            showLoading();
            getCheckDetail();
        } else {
            showFragment(fragmentList.get(mIndex));
        }
        setOnClick();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        // Each fragment is built with the bean as it is now, which may be null; showFragment later
        // attaches the current bean through new arguments.
        checkSumFragment = SingleCheckSumFragment.newInstance(resultBean);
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
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(linearLayoutManager);
        checkReportTypeAdapter = new CheckReportTypePortAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    private void getDataList() {
        for (int i = 0; i < type.length; i++) {
            checkList.add(type[i]);
        }
        // Marking the launch index before the data is set makes the first render highlight the tab
        // that opened, e.g. 2 for the third label.
        checkReportTypeAdapter.setCurrentItem(mIndex);
        checkReportTypeAdapter.setNewData(checkList);
    }

    private void getCheckDetail() {
        // The request body is just {"Id": resultId}, sent as the Data parameter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", mResultId);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        // The Auth object is derived from both the body string and the token, then serialized to
        // JSON for the Auth parameter.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.CHECK_DETAIL_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)//检测报告ID
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only logs; resultBean stays null, so the record button
                        // keeps showing its toast and no tab appears when the intent carried no
                        // bean.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // Success decides the branch: true deserializes the whole response with Gson, false reads
        // Code and Message from the Error object.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CheckReportDetailBean checkReportDetailBean = gson.fromJson(result, CheckReportDetailBean.class);
            if (checkReportDetailBean != null) {
                resultBean = checkReportDetailBean.getResult();
                // Shows the tab held in mIndex, which a tap during loading may have changed from
                // the launch value.
                showFragment(fragmentList.get(mIndex));
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");//20 ---提示用户重新登录
            String error_description = errorBean.getString("Message");

            // Any code other than 20 gets a short toast; 20 gets a blocking dialog that leads to
            // the login screen.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    private void showOutDiaLog(String error_description) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();

        dialog.setView(view);
        dialog.show();
        // Not cancelable, so the only way out is the confirm button, which ends the session.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 28% of the display width, truncated: a 1080 px wide display gives 1080 *
        // 0.28 = 302.4, so 302 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);
        // Hiding the cancel button and the extra view leaves a single confirm action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens login, closes this screen, clears stored data, then closes the rest of the
                // activity stack.
                startActivity(new Intent(SingleScalpCheckReportPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();//关闭所有界面
            }
        });
    }

    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> finish());
        getVb().tvAddRecord.setOnClickListener(v -> {
            // Guards wxLoginDialog, which dereferences resultBean to load the image.
            if (resultBean == null) {
                ToastUtils.showShort("网络连接不可用！");
                return;
            }
            wxLoginDialog();
        });
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });
        checkReportTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter is told the new position and redrawn so the highlight moves; mIndex is
            // stored for a later fetch result and for the orientation handoff.
            checkReportTypeAdapter.setCurrentItem(position);
            checkReportTypeAdapter.notifyDataSetChanged();
            mIndex = position;
            LogUtils.i("选择===" + mIndex);
            showFragment(fragmentList.get(position));
        });
    }

    private void wxLoginDialog() {
        WxLoginDialog dialog = new WxLoginDialog(this, 1);
        dialog.show();
        ImageView ivCancel = dialog.getVb().ivClose;
        ImageView ivCode = dialog.getVb().ivCode;
        TextView tvShowTitle = dialog.getVb().tvShowTitle;
        // The placeholder image stays visible until the report image loads, and remains if it
        // fails.
        GlideApp.with(this).load(resultBean.getInfo().getReportImage())//二维码图片
                .placeholder(R.mipmap.img_scan_code)
                .into(ivCode);
        tvShowTitle.setText("扫码查看");
        ivCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 显示控制选择的fragment
     *
     * @param baseFragment 需要被显示的fragment
     */
    private void showFragment(BaseViewBindingFragment baseFragment) {
        // Compares identity, so tapping the tab already shown does nothing.
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            // Arguments are replaced on every switch so the fragment receives the latest bean,
            // including one fetched after the fragments were created.
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean", resultBean);
            baseFragment.setArguments(bundle);
            //判断被选择的Fragment是否已经被添加，否就添加到Activity(xml布局文件中FrameLayout的id)中，是就show显示出来
            if (!baseFragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // is saved, for example when the network callback arrives late, at the cost of the
                // transaction not being kept in saved state.
                ft.add(R.id.fl_report_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The landscape report is opened with the same id, tab and bean, then this one finishes,
        // so the user stays on the same tab across rotation.
        SingleScalpCheckReportActivity.showActivityLand(this, mResultId, mIndex, resultBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests tagged with this activity so their callbacks do not touch
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
