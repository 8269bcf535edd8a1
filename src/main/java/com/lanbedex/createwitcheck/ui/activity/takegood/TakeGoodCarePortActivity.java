/*
 * Hosts a portrait screen whose horizontal tab strip switches a content pane between a treatment
 * list fragment and a goods list fragment. On start it watches the stored customer's cart item
 * count to toggle a badge, builds the fragments and tabs, and shows the fragment for the requested
 * index. It shows that fragment at once only when the shared tag result in Constants.RESULT_BEAN
 * is already set; otherwise it first posts a signed request and shows the fragment after a
 * successful parse. Error code 20 from that request opens a blocking dialog that leads to login,
 * and configuration changes hand the current index to a landscape counterpart.
 */
package com.lanbedex.createwitcheck.ui.activity.takegood;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypePortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCarePortBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ContentTagBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.fragment.takegood.GoodsListPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.takegood.TreatListPortFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class TakeGoodCarePortActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCarePortBinding> {

    /**
     * The index is used directly as a position in the two-element fragment list, so callers must
     * pass 0 or 1.
     */
    public static void showActivityPort(Activity activity,int mIndex) {
        Intent intent = new Intent(activity, TakeGoodCarePortActivity.class);
        intent.putExtra("mIndex",mIndex);
        activity.startActivity(intent);
    }
    /**
     * Label order matches fragmentList: position 0 shows the treatment list and position 1 the
     * goods list.
     */
    private String[] type = {"专业理疗", "居家养护"};
    private List<String> checkList;
    private CheckReportTypePortAdapter checkReportTypeAdapter;
    private int mIndex = 0;
    /**
     * Starts as a fresh fragment that is never one of the two list fragments, so the first
     * showFragment call always passes the identity check and runs a transaction.
     */
    private Fragment mCurrentFragment = new Fragment();
    private TreatListPortFragment treatListFragment;
    private GoodsListPortFragment goodsListFragment;
    private List<BaseViewBindingFragment> fragmentList;
    private ShoppingCartViewModel shoppingCartViewModel;
    private String mCustomerId;
    private String accessToken;


    @Override
    public void initData() {
        shoppingCartViewModel=ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        mCustomerId = SPUtils.getInstance().getString("customerId");
        shoppingCartViewModel.countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // The badge dot is visible for any count above zero, e.g. 3 items shows it and 0
                // hides it; it updates whenever the observed count changes while this activity is
                // active.
                if (aLong>0){
                    getVb().ivDot.setVisibility(View.VISIBLE);
                }else {
                    getVb().ivDot.setVisibility(View.GONE);
                }

            }
        });
        accessToken = SPUtils.getInstance().getString("access_token_order");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, the treatment tab.
            mIndex = intent.getIntExtra("mIndex",0);
        }
        // These three calls must run in this order and before any showFragment call, because
        // showFragment and the click listener read fragmentList and checkReportTypeAdapter.
        initFragment();
        initRecyclerView();
        getDataList();
        // When the shared tag result is already set, the fragment is shown immediately; otherwise
        // it is shown only after getContentTag succeeds, so a failed request leaves the pane
        // empty.
        if (Constants.RESULT_BEAN==null){
            getContentTag();
        }else {
            showFragment(fragmentList.get(mIndex));
        }

        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
            // Clearing the shared result makes the next launch of this screen fetch the tags
            // again.
            Constants.RESULT_BEAN=null;
        });

        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ShoppingCartActivity.class);
            intent1.putExtra("CUSTOMER_ID", mCustomerId);
            this.startActivity(intent1);
        });

        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the tab and storing the position keeps the highlight, the visible
                // fragment and the index handed over on rotation consistent.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mIndex = position;
                LogUtils.i("选择===" + mIndex);
                showFragment(fragmentList.get(position));
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        treatListFragment = TreatListPortFragment.newInstance();
        goodsListFragment = GoodsListPortFragment.newInstance();
        fragmentList.add(treatListFragment);
        fragmentList.add(goodsListFragment);
    }

    /**
     * Hides the current fragment and shows the target in one transaction. Each fragment is added
     * to fl_take_content only on first use, so later switches reuse the same instance instead of
     * recreating it. commitAllowingStateLoss lets the commit go through even after state is saved,
     * for example when the network callback arrives late, at the cost of that change being lost on
     * restore.
     */
    protected void showFragment(BaseViewBindingFragment fragment) {
        if (mCurrentFragment != fragment) {
            FragmentManager fm = getSupportFragmentManager();
            // 开启Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(mCurrentFragment);
            mCurrentFragment = fragment;
            if (!fragment.isAdded()) {
                // 如果fragment没有被添加过，就添加
                transaction.add(R.id.fl_take_content, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                // 直接显示fragment
                transaction.show(fragment).commitAllowingStateLoss();
            }
        }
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

    /**
     * checkList is never cleared, so a second call would duplicate the labels; it runs once from
     * initData. The current item is set before the data so the first bind already highlights
     * mIndex.
     */
    private void getDataList() {
        for (int i = 0; i < type.length; i++) {
            checkList.add(type[i]);
        }
        checkReportTypeAdapter.setCurrentItem(mIndex);
        checkReportTypeAdapter.setNewData(checkList);
    }


    /**
     * Sends an empty JSON object as the Data form parameter, and an Auth value built from that
     * same body and the stored order token, serialized to a JSON string.
     */
    private void getContentTag() {
        JSONObject jsonObject = new JSONObject();
        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        Auth auth = RequestTools.getAuth(body, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.post(Constants.CONTENT_TAG_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseBannerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }


    /**
     * Success decides the branch. When true, Gson maps the whole response to ContentTagBean, and
     * its result is stored in the shared field before the fragment is shown.
     */
    private void parseBannerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            ContentTagBean contentTagBean = gson.fromJson(result, ContentTagBean.class);
            if (contentTagBean!=null){
                Constants.RESULT_BEAN=contentTagBean.getResult();
                showFragment(fragmentList.get(mIndex));
            }
        } else {
            // On failure the Error object supplies a code and a message.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 opens the logout dialog; for example
            // {"Success":false,"Error":{"Code":20,"Message":"m"}} shows m in the dialog, while
            // Code 5 would show m only as a toast.
            if (error_code == 20){
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }else {
                ToastUtils.showShort("" + error_description);
            }
        }

    }


    /**
     * Builds a modal notice that can only be closed through its confirm button, because the cancel
     * button and the divider view are hidden.
     */
    private void showOutDiaLog(String error_description){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog width is 48% of the display width, truncated to an int: a 1080 px display
        // gives 518 px (1080 × 0.48 = 518.4).
        attributes.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText(""+error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming opens the login screen, finishes this activity, clears
                // CalculateUtil's data and finishes every activity tracked by stackUtils, so the
                // user lands on login with no stacked screens.
                dialog.dismiss();
                startActivity(new Intent(TakeGoodCarePortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });

    }


    /**
     * Every configuration change that reaches this method relaunches the landscape activity with
     * the current tab index, so the selected tab carries over, and then finishes this portrait
     * screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TakeGoodCareActivity.showActivityLand(this,mIndex);
        finish();
    }


}
