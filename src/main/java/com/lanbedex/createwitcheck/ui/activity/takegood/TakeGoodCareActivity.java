/*
 * Hosts a two-tab screen whose tabs each swap in a list fragment inside one container, plus a cart
 * button whose dot reflects the customer's cart count. initData reads the customer id and order
 * token from shared preferences, picks the starting tab from the launch intent, builds the
 * fragments and tab rows, then shows the chosen fragment at once if Constants.RESULT_BEAN is
 * already cached, or only after a content-tag request succeeds and fills that cache. An error code
 * of 20 from that request opens a blocking dialog that sends the user to login. On any
 * configuration change the portrait counterpart is opened with the same tab and this activity
 * finishes.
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

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.CheckReportTypeAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCareBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ContentTagBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.fragment.takegood.GoodsListFragment;
import com.lanbedex.createwitcheck.ui.fragment.takegood.TreatListFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏取货的Activity
 */
public class TakeGoodCareActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareBinding> {
    /**
     * Tab labels; label i is paired with fragmentList.get(i), so this order must match the add
     * order in initFragment (index 0 is the treat list, index 1 the goods list).
     */
    private String[] type = {"专业理疗","居家养护"};

    private CheckReportTypeAdapter checkReportTypeAdapter;
    private List<String> checkList;

    /**
     * Selected tab index: set from the "mIndex" extra, updated on tab clicks, and handed to the
     * portrait activity on rotation; it must stay 0 or 1 because it indexes fragmentList.
     */
    private int mPosition = 0;
    private String mCustomerId,accessToken;
    private List<BaseViewBindingFragment> fragmentList;

    private TreatListFragment treatListFragment;
    private GoodsListFragment goodsListFragment;

    /**
     * 当前的fragment
     */
    private Fragment mCurrentFragment = new Fragment();

    /**
     * 启动当前Activity
     *
     * @param activity 启动的Activity
     * @param mIndex   启动的位置
     */
    public static void showActivityLand(Activity activity, int mIndex) {
        // mIndex becomes mPosition, so a value other than 0 or 1 makes fragmentList.get throw
        // IndexOutOfBoundsException when the fragment is shown.
        Intent intent = new Intent(activity, TakeGoodCareActivity.class);
        intent.putExtra("mIndex", mIndex);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // The count is observed with this activity as lifecycle owner, so the dot tracks cart
        // changes while the screen is active; any count above zero shows it.
        getVm().countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong > 0) {
                    //图标可见
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    //图标不可见
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });

        accessToken = SPUtils.getInstance().getString("access_token_order");

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra the first tab is used.
            mPosition = intent.getIntExtra("mIndex", 0);
        }

        // Order matters: fragmentList and the adapter must exist before getDataList and
        // showFragment use them.
        initFragment();
        initRecyclerView();
        getDataList();
        // RESULT_BEAN is a static cache shared beyond this activity; when it is empty no fragment
        // appears until the request below succeeds, and a failed request leaves the container
        // empty.
        if (Constants.RESULT_BEAN == null) {
            getContentTag();
        }else{
            showFragment(fragmentList.get(mPosition));
        }

        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
            // Clearing the cache on back means the next opening of this screen requests the tags
            // again.
            Constants.RESULT_BEAN = null;
        });

        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ShoppingCartActivity.class);
            intent1.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent1);
        });

        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row and redraws the list before switching to the fragment
                // at the same index.
                checkReportTypeAdapter.setCurrentItem(position);
                checkReportTypeAdapter.notifyDataSetChanged();
                mPosition = position;
                LogUtils.i("选择===" + mPosition);
                showFragment(fragmentList.get(position));
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        treatListFragment = TreatListFragment.newInstance();
        goodsListFragment = GoodsListFragment.newInstance();
        fragmentList.add(treatListFragment);
        fragmentList.add(goodsListFragment);
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is turned off for the tab list, which holds only the two labels.
        layoutManager.setScrollEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(layoutManager);
        checkReportTypeAdapter = new CheckReportTypeAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    private void getDataList() {
        // Appends each label to checkList, then marks mPosition as selected so the highlight
        // matches the fragment shown first.
        for (int i = 0; i < type.length; i++) {
            checkList.add(type[i]);
        }
        checkReportTypeAdapter.setCurrentItem(mPosition);
        checkReportTypeAdapter.setNewData(checkList);
    }

    /**
     * 获取网络请求
     */
    private void getContentTag() {
        // The Data parameter is the serialized empty JSON object; the Auth parameter is built from
        // that same body and the order token, then serialized to JSON.
        JSONObject jsonObject = new JSONObject();
        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);

        Auth auth = RequestTools.getAuth(body,accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);

        // Tagged with this activity so OkGo requests can be cancelled by that tag.
        OkGo.<String>post(Constants.CONTENT_TAG_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String mBody = response.body().toString();
                        LogUtils.i("请求成功返回值===" + mBody);
                        parseBannerJson(mBody);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; no fragment is shown in that case.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseBannerJson(String mBody) {
        JSONObject jsonObject = JSONObject.parseObject(mBody);
        // The Success flag decides the branch; on success the whole body is parsed with Gson and
        // its result stored in the static cache before the selected fragment is shown.
        boolean mCode = jsonObject.getBoolean("Success");
        //成功
        if (mCode) {
            Gson gson = new Gson();
            ContentTagBean contentTagBean = gson.fromJson(mBody, ContentTagBean.class);
            if (contentTagBean != null){
                Constants.RESULT_BEAN = contentTagBean.getResult();
                showFragment(fragmentList.get(mPosition));
            }
        }else{
            // On failure the Error object supplies a numeric Code and a Message.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 leads to the forced re-login dialog; every other code shows its message as a
            // short toast.
            if (error_code == 20) {
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 退出之后的dialog提示，然后跳转到登陆页面
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this ,R.layout.dialog_confirm_chexiao,null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Not cancelable, so back or an outside tap cannot dismiss it; the confirm button is the
        // only way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display width, truncated to int; a 1920 px wide display gives 1920 *
        // 0.28 = 537.6, so 537 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() *0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding the success view and the cancel button leaves the message and a single confirm
        // action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens login, finishes this screen, clears the data held by CalculateUtil and
                // finishes every activity tracked by stackUtils.
                startActivity(new Intent(TakeGoodCareActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * 切换fragment
     *
     * @param fragment 要现实的fragment
     */
    protected void showFragment(BaseViewBindingFragment fragment) {
        // Requests for the fragment already shown are ignored; mCurrentFragment starts as a
        // placeholder that is never in fragmentList, so the first call always proceeds.
        if (mCurrentFragment != fragment) {
            FragmentManager fm = getSupportFragmentManager();
            //开启事务
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            // The reference is updated as soon as the transaction is built, before the commit.
            mCurrentFragment = fragment;
            if (!fragment.isAdded()) {
                // 判断Fragment是否添加
                ft.add(R.id.fl_take_content, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, not only orientation, hands the current tab to the portrait
        // activity and closes this one.
        TakeGoodCarePortActivity.showActivityPort(this, mPosition);
        finish();
    }
}
