/*
 * Portrait screen for browsing check records, with a horizontal tab strip above a fragment
 * container. initData reads the saved order token and the launch extras, creates every record
 * fragment, and asks the server which single checks are enabled. parseCustomerJson then builds the
 * tab labels (dataList) and a parallel list of fragments (fragmentList1) so that tab position N
 * always shows fragment N. Tab clicks and the first load both go through showFragment, which hides
 * the previous fragment and shows or adds the chosen one. A rotation hands the same from/index
 * over to the landscape activity, and server error code 20 ends in a dialog that returns to login.
 */
package com.lanbedex.createwitcheck.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.lanbedex.createwitcheck.adapter.history.CheckRecordTypeAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivitySelectCheckRecordPortBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ExamplePicBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.CompleteCheckPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.CustomCheckPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.HandworkCheckPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck1PortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck2PortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck3PortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck4PortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck4_1PortFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord.SingleCheck5PortFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCheckRecordPortActivity extends BaseViewBindingActivity<BaseViewModel, ActivitySelectCheckRecordPortBinding> {
    private CheckRecordTypeAdapter checkRecordTypeAdapter;
    private List<String> dataList;
    /**
     * Labels indexed the same way as fragmentList: 0 and 1 are the complete and custom checks, 2
     * to 7 the single checks, 8 the handwork check.
     */
    private String[] type = new String[]{"完整","自定义","皮脂", "皮屑", "敏感", "发量", "发径", "毛孔&菌群","手工检测"};
    private int[] tna = new int[]{2, 3, 4};
    // maps single-check names returned by the server to indexes in type and fragmentList
    private Map<String, Integer> typeShow = new HashMap<>();
    /**
     * Read once in initData and passed to RequestTools.getAuth when the tab list is requested.
     */
    private String accessToken;

    /**
     * Launch extra that is passed into every shown fragment as the "from" argument and forwarded
     * on rotation.
     */
    private String mFrom;
    /**
     * Starts as the launch extra and then follows the clicked tab. It must index fragmentList1, so
     * it has to be below that list's size once the server reply is parsed.
     */
    private int mIndex;

    private SingleCheck1PortFragment singleCheck1Fragment;
    private SingleCheck2PortFragment singleCheck2Fragment;
    private SingleCheck3PortFragment singleCheck3Fragment;
    private SingleCheck4PortFragment singleCheck4Fragment;
    private CompleteCheckPortFragment completeCheckFragment;
    private SingleCheck4_1PortFragment singleCheck4_1Fragment;
    private SingleCheck5PortFragment singleCheck5Fragment;
    private HandworkCheckPortFragment handworkCheckFragment;
    private CustomCheckPortFragment customCheckFragment;

    /**
     * Holds every fragment in the order of type, so an index from typeShow picks both a label and
     * its fragment.
     */
    private List<BaseViewBindingFragment> fragmentList;
    /**
     * Only the fragments the server enabled, in tab order. It stays empty until the reply arrives,
     * so tab clicks before then have nothing to index.
     */
    private List<BaseViewBindingFragment> fragmentList1;
    /**
     * Starts as a blank placeholder so the first showFragment call always sees a different
     * fragment and has something to hide.
     */
    private Fragment mCurrentFragment = new Fragment();

    /**
     * Entry point used by callers and by the landscape screen; the extras are read back under the
     * same keys in initData.
     */
    public static void showActivityPort(Activity activity, String from, int index) {
        Intent intent = new Intent(activity, SelectCheckRecordPortActivity.class);
        intent.putExtra("mFrom", from);
        intent.putExtra("mIndex", index);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        typeShow.put("皮脂", 2);
        typeShow.put("皮屑", 3);
        typeShow.put("敏感", 4);
        typeShow.put("发量", 5);
        typeShow.put("发径", 6);
        typeShow.put("毛孔", 7);
        // Extras fall back to a null mFrom and index 0 when missing.
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("mFrom");
            mIndex = intent.getIntExtra("mIndex", 0);
        }
        // The adapter and fragments must exist before the request, because the callback fills
        // dataList and fragmentList1 from them.
        initRecyclerView();
        initFragment();
        showLoading();
        getData1List();

        getVb().ivBack.setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getVb().rvCheckType.setLayoutManager(linearLayoutManager);

        checkRecordTypeAdapter = new CheckRecordTypeAdapter(dataList);
        checkRecordTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is set and the whole list redrawn before the fragment swap, so the
                // tab and its content change together.
                checkRecordTypeAdapter.setCurrentItem(position);
                checkRecordTypeAdapter.notifyDataSetChanged();
                mIndex = position;
                LogUtils.i("选择===" + mIndex);
                LogUtils.i("===位置" + position);
                // Looks up by adapter position, which works only because parseCustomerJson appends
                // labels and fragments in the same order.
                showFragment(fragmentList1.get(position));
            }
        });
        getVb().rvCheckType.setAdapter(checkRecordTypeAdapter);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList1 = new ArrayList<>();
        completeCheckFragment = CompleteCheckPortFragment.newInstance();
        customCheckFragment = CustomCheckPortFragment.newInstance();
        singleCheck1Fragment = SingleCheck1PortFragment.newInstance();
        singleCheck2Fragment = SingleCheck2PortFragment.newInstance();
        singleCheck3Fragment = SingleCheck3PortFragment.newInstance();
        singleCheck4Fragment = SingleCheck4PortFragment.newInstance();
        singleCheck4_1Fragment = SingleCheck4_1PortFragment.newInstance();
        singleCheck5Fragment = SingleCheck5PortFragment.newInstance();
        handworkCheckFragment = HandworkCheckPortFragment.newInstance();
        // Order must match the type array: index 2 is singleCheck1Fragment, index 8 the handwork
        // fragment.
        fragmentList.add(completeCheckFragment);
        fragmentList.add(customCheckFragment);
        fragmentList.add(singleCheck1Fragment);
        fragmentList.add(singleCheck2Fragment);
        fragmentList.add(singleCheck3Fragment);
        fragmentList.add(singleCheck4Fragment);
        fragmentList.add(singleCheck4_1Fragment);
        fragmentList.add(singleCheck5Fragment);
        fragmentList.add(handworkCheckFragment);
    }

    private void getData1List() {
        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object "{}"; the same string is signed into Auth and also sent
        // as Data.
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Sent as form parameters Auth and Data. Tagging with this activity lets OkGo requests be
        // matched to this screen.
        OkGo.<String>post(Constants.SINGLE_COMPARE_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile, new boolean[0])
                .params("Data", orderBean, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // Loading is hidden on both success and error, so the spinner from
                        // initData never stays up.
                        String result = response.body().toString();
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

    /**
     * Builds the tabs from a reply whose Result lists enabled single-check names. On failure it
     * reads Error.Code and Error.Message instead.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean success = jsonObject.getBoolean("Success");
        if (success) {
            Gson gson = new Gson();
            ExamplePicBean examplePicBean = gson.fromJson(result, ExamplePicBean.class);
            // Complete and custom tabs always lead, at positions 0 and 1, in both lists.
            dataList.add("完整");
            dataList.add("自定义");
            fragmentList1.add(completeCheckFragment);
            fragmentList1.add(customCheckFragment);
            if (examplePicBean != null) {
                int size = examplePicBean.getResult().size();
                if (size == 0) {
                    LogUtils.i("===单项对比为空");
                } else {
                    // Each name is mapped through typeShow. For example, a Result of ["皮屑"] gives
                    // index 3, so the tabs become complete, custom, type[3] and handwork, and
                    // fragmentList1 gets singleCheck2Fragment at position 2.
                    for (int i = 0; i < examplePicBean.getResult().size(); i++) {
                        String m = (String) examplePicBean.getResult().get(i);
                        dataList.add(type[typeShow.get(m)]);
                        fragmentList1.add(fragmentList.get(typeShow.get(m)));
                    }
                }
                // Handwork goes last so it follows whatever number of single checks were added.
                fragmentList1.add(handworkCheckFragment);
            }

            dataList.add("手工检测");

            LogUtils.i("===大小" + fragmentList1.size());
            // The highlight and the first fragment both come from mIndex, so a screen relaunched
            // after rotation reopens the same tab.
            checkRecordTypeAdapter.setCurrentItem(mIndex);
            checkRecordTypeAdapter.setNewData(dataList);
            showFragment(fragmentList1.get(mIndex));


        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 leads to the blocking logout dialog; any other code only shows a short toast
            // with the server message.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        // The dialog cannot be cancelled, so the confirm button is the only way out of it.
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display; for example, a 1080px-wide display gives a 302px dialog.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The success marker and cancel button are hidden, which leaves only the message and the
        // confirm action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens login first, then finishes this screen, clears CalculateUtil data and
                // closes every activity in stackUtils, so none of the old screens remain behind
                // login.
                startActivity(new Intent(SelectCheckRecordPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Does nothing when the target is already current, so repeated clicks on one tab neither
     * rebuild arguments nor start a transaction.
     */
    private void showFragment(BaseViewBindingFragment baseFragment) {
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;

            // A fresh Bundle with mFrom replaces the fragment's arguments on every switch.
            Bundle bundle = new Bundle();
            bundle.putString("from", mFrom);
            baseFragment.setArguments(bundle);
            // The ok button appears only while the handwork tab is shown.
            if (baseFragment == handworkCheckFragment) {
                getVb().okBtn.setVisibility(View.VISIBLE);
            } else {
                getVb().okBtn.setVisibility(View.GONE);
            }
            // Each fragment is added to fl_record_content once and after that only shown or
            // hidden, so its view and state survive tab switches.
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_record_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change restarts the landscape screen with the current tab, and this
        // portrait screen closes.
        SelectCheckRecordActivity.showActivityLand(SelectCheckRecordPortActivity.this, mFrom, mIndex);
        finish();
    }
}
