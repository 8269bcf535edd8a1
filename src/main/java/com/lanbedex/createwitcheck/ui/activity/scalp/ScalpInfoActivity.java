/*
 * Lists scalp-information categories in a side RecyclerView and shows one list fragment per
 * category in fl_scalp_content. The category data comes from the launching intent or, when none
 * was passed, from a POST to SCALP_INFO_URL. Both paths fill checkList, grow fragmentList to
 * match, select mPosition and call showFragment. showFragment hides the current fragment and shows
 * the chosen one, with the shared resultBean and scalpName as its arguments; tapping a category
 * repeats that selection. A failed response with error code 20 forces a re-login, and a handled
 * configuration change hands index, data and name to ScalpInfoPortActivity before finishing.
 */
package com.lanbedex.createwitcheck.ui.activity.scalp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.lanbedex.createwitcheck.databinding.ActivityScalpInfoBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList1Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList2Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList3Fragment;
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
 * @页面功能描述 头皮页面（横屏）
 */
public class ScalpInfoActivity extends BaseViewBindingActivity<BaseViewModel, ActivityScalpInfoBinding> {

    /**
     * Built over checkList in initRecyclerView, and given checkList again through setNewData once
     * categories arrive.
     */
    private CheckReportTypeAdapter checkReportTypeAdapter;
    /**
     * Category names in display order; an index here matches the same index in fragmentList and in
     * mPosition.
     */
    private List<String> checkList;
    /**
     * Read from SPUtils under "access_token_order" and used only to build the Auth parameter in
     * getDataList.
     */
    private String accessToken;
    /**
     * Starts with the three list fragments from initFragment and is padded with extra
     * ScalpList1Fragment instances until it is at least as long as checkList.
     */
    private List<BaseViewBindingFragment> fragmentList;
    private ScalpList1Fragment scalpList1Fragment;
    private ScalpList2Fragment scalpList2Fragment;
    private ScalpList3Fragment scalpList3Fragment;
    /**
     * A placeholder that is never added, so the first showFragment call always sees a different
     * fragment and has a non-null one to hide.
     */
    private Fragment mCurrentFragment = new Fragment();

    /**
     * Category data passed to every fragment; it is null until it arrives by intent or from the
     * request.
     */
    private ScalpListBean.ResultBean resultBean;
    /**
     * Passed to the fragments and to the portrait page; once categories load, it holds the
     * category name at mPosition.
     */
    private String scalpName;
    /**
     * Index into both the category list and fragmentList, which holds a list for each category.
     */
    private int mPosition = 0;

    /**
     * The extra keys written here must match the ones read in initData; passing a null resultBean
     * makes the page fetch the data itself.
     */
    public static void showActivityLand(Activity activity, int mIndex, ScalpListBean.ResultBean resultBean, String scalpName) {
        Intent intent = new Intent(activity, ScalpInfoActivity.class);
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("resultDataBean", resultBean);
        intent.putExtra("scalpName", scalpName);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to the first category when no index is passed.
            mPosition = intent.getIntExtra("mIndex", 0);
            resultBean = (ScalpListBean.ResultBean) intent.getSerializableExtra("resultDataBean");
            scalpName = intent.getStringExtra("scalpName");
        }

        // Both init calls must run before either branch below, since they create fragmentList,
        // checkList and the adapter that the branches fill.
        initFragment();
        initRecyclerView();
        if (resultBean == null) {
            // The loading indicator is hidden again in both the success and the error callback of
            // getDataList.
            showLoading();
            getDataList();
        } else {
            // An index from the intent beyond the category list throws here, since no bounds check
            // is made.
            checkList.addAll(resultBean.getCategoryList());
            // initFragment builds three lists; each further category gets one of its own.
            while (fragmentList.size() < checkList.size()) fragmentList.add(ScalpList1Fragment.newInstance());
            // The highlight is set before setNewData, so the first draw already marks the chosen
            // category.
            checkReportTypeAdapter.setCurrentItem(mPosition);
            checkReportTypeAdapter.setNewData(checkList);
            //报告名称
            scalpName = resultBean.getCategoryList().get(mPosition);
            // mCurrentFragment is still the placeholder at this point, so the chosen fragment is
            // always added here.
            showFragment(fragmentList.get(mPosition));
        }

        getVb().ivBack.setOnClickListener(view -> {
            finish();
        });
        //点击操作
        checkReportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkReportTypeAdapter.setCurrentItem(position);
                // Redraws every row, so the old highlight is cleared and the new one drawn.
                checkReportTypeAdapter.notifyDataSetChanged();
                // Kept in mPosition so that a configuration change reopens the portrait page on
                // the same category.
                mPosition = position;
                scalpName = checkList.get(position);
                // Tapping the category already shown changes nothing more, because showFragment
                // ignores the fragment that is current.
                showFragment(fragmentList.get(position));
            }
        });
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Index i of fragmentList shows category i, so the first three categories get these three
        // distinct fragments, in this order.
        fragmentList = new ArrayList<>();

        scalpList1Fragment = ScalpList1Fragment.newInstance();
        scalpList2Fragment = ScalpList2Fragment.newInstance();
        scalpList3Fragment = ScalpList3Fragment.newInstance();

        fragmentList.add(scalpList1Fragment);
        fragmentList.add(scalpList2Fragment);
        fragmentList.add(scalpList3Fragment);
    }

    private void initRecyclerView() {
        checkList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setScrollEnabled(false);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        checkReportTypeAdapter = new CheckReportTypeAdapter(checkList);
        getVb().rvTreatRecord.setAdapter(checkReportTypeAdapter);
    }

    /**
     * 获取头皮信息列表
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object; it is used to build the Auth object and is also sent
        // as the Data parameter.
        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);

        Auth auth = RequestTools.getAuth(body, accessToken);
        // The Auth object is serialised to a JSON string and sent as a form parameter, not as a
        // header.
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>post(Constants.SCALP_INFO_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String results = response.body().toString();
                        LogUtils.i("请求成功返回值===" + results);
                        // OkGo runs this callback on the main thread, so parseScalpJson updates
                        // the views directly.
                        parseScalpJson(results);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On failure nothing is retried, and the category list stays empty.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseScalpJson(String results) {
        // The same text is parsed twice: by fastjson for the Success flag and the error details,
        // and by Gson for the typed ScalpListBean.
        JSONObject jsonObject = JSONObject.parseObject(results);
        boolean mCode = jsonObject.getBoolean("Success");//判断是否获取成功
        if (mCode) {
            Gson gson = new Gson();
            ScalpListBean mMessageList = gson.fromJson(results, ScalpListBean.class);
            if (mMessageList != null) {
                resultBean = mMessageList.getResult();
                checkList.addAll(resultBean.getCategoryList());
                while (fragmentList.size() < checkList.size()) fragmentList.add(ScalpList1Fragment.newInstance());
                // The index from the intent applies here too, so a page opened with an index but
                // no data still lands on that category.
                checkReportTypeAdapter.setCurrentItem(mPosition);
                checkReportTypeAdapter.setNewData(checkList);
                //报告名称
                scalpName = resultBean.getCategoryList().get(mPosition);
                showFragment(fragmentList.get(mPosition));
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Only error code 20 leads to the re-login dialog; any other code shows its Message as
            // a short toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 错误提示弹窗，确认后重新登录
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // Back presses and outside taps do not close the dialog, so the confirm button is the only
        // way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is taken from the display: a 1920-pixel-wide display gives (int)(1920 × 0.28)
        // = 537 pixels.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);

        tv_text.setText("" + error_description);

        // The success view and the cancel button are hidden, which leaves only the message and the
        // confirm button.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The login page is started before this activity and the rest of the stack are
                // finished, with CalculateUtil.clearData run in between.
                startActivity(new Intent(ScalpInfoActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    private void showFragment(BaseViewBindingFragment baseFragment) {
        // Comparing by reference makes a call with the fragment already shown do nothing, its
        // arguments included.
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean", resultBean);
            bundle.putString("scalpName", scalpName);
            // Arguments are set on every switch, so a fragment shown again receives the current
            // resultBean and scalpName.
            baseFragment.setArguments(bundle);

            // A fragment is added to the container only the first time; after that it is only
            // shown, so its view and state are kept.
            if (!baseFragment.isAdded()) {
                // commitAllowingStateLoss commits even after the activity state has been saved,
                // though that change may then not be restored.
                ft.add(R.id.fl_scalp_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }

        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only for configuration changes the activity declares it handles; it reopens
        // the page in portrait with the current index, data and name, and finish closes this one.
        ScalpInfoPortActivity.showActivityPort(this, mPosition, resultBean, scalpName);
        finish();
    }


}
