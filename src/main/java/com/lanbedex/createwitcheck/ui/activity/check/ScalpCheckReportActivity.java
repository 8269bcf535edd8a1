/*
 * Shows a scalp check report in landscape as five tabs, each a fragment swapped into one
 * container. initData reads the result id, tab index and optional report bean from the launching
 * intent, builds the fragments and the tab list, and then either shows the chosen tab at once or
 * first fetches the report and shows the tab once the reply parses. The report bean, the tab index
 * and the current fragment are shared by the request callback, the tab clicks and showFragment. A
 * change of orientation relaunches either this screen or its portrait counterpart with the same
 * three values, then finishes this one.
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
import com.lanbedex.createwitcheck.ui.fragment.checkreport.CheckSumFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.GoodsRecommendFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.SuggestionFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkreport.TreatRecommendFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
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

public class ScalpCheckReportActivity extends BaseViewBindingActivity<BaseViewModel
        , ActivityScalpCheckReportBinding> {


    /**
     * Tab labels. Index i here must match fragmentList.get(i) and the value kept in mPosition,
     * because a click at position i shows that list entry.
     */
    private String[] type = {"检测概况", "检测详情", "疗程推荐", "商品推荐", "保养建议"};

    private List<String> checkList;
    private CheckReportTypeAdapter checkReportTypeAdapter;
    /**
     * Starts as a plain placeholder so the first showFragment call has a non-null fragment to
     * compare against and pass to hide.
     */
    private Fragment mCurrentFragment = new Fragment();
    /**
     * 标识符  0 表示检测概况  1 表示检测详情  2 表示疗程推荐  3 表示商品推荐  4 表示保养建议
     */
    private int mPosition = 0;
    private CheckSumFragment checkSumFragment;
    private CheckDetailFragment checkDetailFragment;
    private SuggestionFragment suggestionFragment;
    private TreatRecommendFragment treatRecommendFragment;
    private GoodsRecommendFragment goodsRecommendFragment;
    /**
     * Indexed by tab position and filled in initFragment in the same order as type.
     */
    private List<BaseViewBindingFragment> fragmentList;
    private String mResultId;
    /**
     * Report data, either passed in by the launcher or filled by parseCustomerJson. It stays null
     * until then, and the share button checks for that.
     */
    private CheckReportDetailBean.ResultBean resultBean;
    private String accessToken;
    private String mCustomerId;

    private ShoppingCartViewModel shoppingCartViewModel;

    /**
     * These extra keys must match the ones read in initData. onConfigurationChanged also uses this
     * method to relaunch in landscape.
     */
    public static void showActivityLand(Activity activity, String resultId, int mIndex, CheckReportDetailBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, ScalpCheckReportActivity.class);
        intent.putExtra("mResultId", resultId);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("resultDataBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            mResultId = intent.getStringExtra("mResultId");
            // Falls back to the first tab when no index extra is present.
            mPosition = intent.getIntExtra("mIndex", 0);
            resultBean = (CheckReportDetailBean.ResultBean) intent.getSerializableExtra("resultDataBean");
        }

        //判断当前的屏幕方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ScalpCheckReportPortActivity.showActivityPort(this, mResultId, mPosition, resultBean);
            // finish only schedules closing, so the setup below still runs on this instance.
            finish();
        }
        mCustomerId = SPUtils.getInstance().getString("customerId");
        shoppingCartViewModel = ViewModelProviders.of(this).
                get(ShoppingCartViewModel.class);
        // Observes how many cart rows the customer has. A count of 3 shows the dot on the cart
        // icon, and 0 hides it. Updates are delivered only while this activity's lifecycle is
        // active.
        shoppingCartViewModel.countByCustomerId(mCustomerId).
                observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (aLong > 0) {
                            getVb().ivDot.setVisibility(View.VISIBLE);
                        } else {
                            getVb().ivDot.setVisibility(View.GONE);
                        }

                    }
                });

        // Order matters: the fragments and the adapter must exist before getDataList fills the
        // tabs and before showFragment or setOnClick use them.
        initFragment();
        initRecyclerView();
        getDataList();

        //如果已经传入了数据  就不用重新去请求接口获取数据展示
        if (resultBean == null) {
            //网络获取数据  然后展示
            showLoading();
            // The fragments were created with a null bean in this branch. showFragment later hands
            // them the fetched bean as arguments.
            getCheckDetail();

        } else {
            //直接展示数据
            showFragment(fragmentList.get(mPosition));
        }
        setOnClick();
    }


    private void initFragment() {
        fragmentList = new ArrayList<>();

        // Each fragment receives the bean as it stands now, which is null when the report still
        // has to be fetched.
        checkSumFragment = CheckSumFragment.newInstance(resultBean);//检查概况
        checkDetailFragment = CheckDetailFragment.newInstance(resultBean);//检查详情
        suggestionFragment = SuggestionFragment.newInstance(resultBean);//保养建议
        treatRecommendFragment = TreatRecommendFragment.newInstance(resultBean);//疗程推荐
        goodsRecommendFragment = GoodsRecommendFragment.newInstance(resultBean);//商品推荐

        // List order, not creation order, fixes the tab mapping: treatment at 2, goods at 3 and
        // suggestion at 4, matching type.
        fragmentList.add(checkSumFragment);
        fragmentList.add(checkDetailFragment);
        fragmentList.add(treatRecommendFragment);
        fragmentList.add(goodsRecommendFragment);
        fragmentList.add(suggestionFragment);
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is switched off for the tab list.
        linearLayoutManager.setScrollEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(linearLayoutManager);

        checkReportTypeAdapter = new CheckReportTypeAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    private void getDataList() {
        for (int i = 0; i < type.length; i++) {
            checkList.add(type[i]);
        }
        // The highlight is set before setNewData so the selected tab is already marked when the
        // list binds.
        checkReportTypeAdapter.setCurrentItem(mPosition);
        checkReportTypeAdapter.setNewData(checkList);
    }

    //获取检测详情
    private void getCheckDetail() {
        // The body is {"Id": result id}, serialized once. The same string is both signed and sent
        // as Data, so the signature covers exactly what the server receives.
        JSONObject jsonObject = new JSONObject();
        String id = mResultId;
        jsonObject.put("Id", id);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        //最后做验签加密处理(返回Auth对象)
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagged with this activity so that onDestroy can cancel it.
        PostRequest<String> request = OkGo.<String>post(Constants.CHECK_DETAIL_URL)
                .tag(this)
                .headers("Content-Type", "application/json"); // 设置请求头
        request.params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading indicator is hidden on both success and error.
                        hideLoading();
                        String result = response.body().toString();//获取json 数据
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }

                });

    }

    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // The Success flag decides between parsing the report and reading the Error object.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            // Gson parses the whole reply into the bean. Its Result part becomes resultBean, and
            // the tab at mPosition is shown with it.
            CheckReportDetailBean checkReportDetailBean = gson.fromJson(result, CheckReportDetailBean.class);
            if (checkReportDetailBean != null) {
                resultBean = checkReportDetailBean.getResult();
                showFragment(fragmentList.get(mPosition));
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");

            // Error code 20 leads to the blocking dialog that returns to login. Any other code is
            // only shown as a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
                return;
            }

        }
    }

    /**
     * Modal notice whose single button sends the user back to the login screen.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Not cancelable, so back presses and outside taps leave it open.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 28% of the display width. On a 1920-pixel-wide display, 1920 × 0.28 =
        // 537.6, which the cast truncates to 537.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The success view and the cancel button are hidden, so the confirm button is the only way
        // out.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens login, finishes this screen, clears data through CalculateUtil and then
                // calls stackUtils.finishAllActivity.
                startActivity(new Intent(ScalpCheckReportActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> finish());
        getVb().tvAddRecord.setOnClickListener(v -> {
            // Without a report there is no report image to show, so a toast appears instead of the
            // dialog.
            if (resultBean == null) {
                ToastUtils.showShort("网络连接不可用！");
                return;
            }
            wxLoginDialog();
        });
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            // The cart screen receives the customer id under the key CUSTOMER_ID.
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });

        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight and redraws the whole list so the old highlight clears. It
                // then stores mPosition so a later rotation reopens this tab.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mPosition = position;
                LogUtils.i("选择===" + mPosition);
                showFragment(fragmentList.get(position));

            }
        });
    }

    private void wxLoginDialog() {
        // The dialog's binding is cast to DialogWxLoginBinding, so the login QR layout is reused
        // to show the report's image code.
        WxLoginDialog dialog = new WxLoginDialog(this, 2);
        dialog.show();
        ImageView ivCancel = ((DialogWxLoginBinding) dialog.getVb()).ivClose;
        ImageView ivCode = ((DialogWxLoginBinding) dialog.getVb()).ivCode;
        TextView tvShowTitle = ((DialogWxLoginBinding) dialog.getVb()).tvShowTitle;
        // Glide loads the report image into the code view, with the scan placeholder shown while
        // it loads.
        GlideApp.with(this)
                .load(resultBean.getInfo().getReportImage())
                .placeholder(R.mipmap.img_scan_code)
                .into(ivCode);
        tvShowTitle.setText("扫码查看");
        ivCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both branches start a screen with the current id, tab and bean, so a report that is
        // already loaded is not fetched again.
        super.onConfigurationChanged(newConfig);
        //判断当前是否横竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            showActivityLand(this, mResultId, mPosition, resultBean);
            finish();
        } else {
            //竖屏
            ScalpCheckReportPortActivity.showActivityPort(this, mResultId, mPosition, resultBean);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when the player handled the press, for example by
        // leaving full-screen video. In that case the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void showFragment(BaseViewBindingFragment baseFragment) {
        // Selecting the tab that is already showing does nothing.
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            Bundle bundle = new Bundle();
            // The current bean is attached every time a tab is shown, so fragments created with a
            // null bean receive the fetched report.
            bundle.putSerializable("resultDataBean", resultBean);
            baseFragment.setArguments(bundle);
            // The first visit adds the fragment to the container, and later visits only show it,
            // which keeps its view state. commitAllowingStateLoss lets the transaction go through
            // even after state is saved, as when the reply arrives while the activity is in the
            // background.
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_report_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels in-flight requests tagged with this activity, so no callback touches views after
        // it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
