/*
 * Shows a horizontal strip of check-record type tabs and swaps the matching fragment into one
 * container. initData reads the stored token and the launch extras, builds the empty tab list and
 * every fragment, then posts a request. The reply decides the tabs: complete and custom first,
 * then each single-check name the server returns, then handwork. Tab labels go into dataList and
 * fragments into fragmentList1, both indexed by tab position, so the position from a click or from
 * the intent picks a fragment. Any configuration change reopens the portrait activity at the same
 * tab and closes this one.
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
import androidx.core.content.ContextCompat;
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
import com.lanbedex.createwitcheck.databinding.ActivitySelectCheckRecordBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ExamplePicBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.CompleteCheckFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.CustomCheckFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.HandworkCheckFragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck1Fragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck2Fragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck3Fragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck4Fragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck4_1Fragment;
import com.lanbedex.createwitcheck.ui.fragment.checkrecord.SingleCheck5Fragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.widget.HorizontalDividerItemDecoration;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCheckRecordActivity extends BaseViewBindingActivity<BaseViewModel, ActivitySelectCheckRecordBinding> {
	private String accessToken;
	private List<BaseViewBindingFragment> fragmentList;
	private List<BaseViewBindingFragment> fragmentList1;
	private List<String> dataList;
	private CheckRecordTypeAdapter checkRecordTypeAdapter;
	private SingleCheck4_1Fragment singleCheck4_1Fragment;
	private HorizontalDividerItemDecoration itemDecoration;
	private String mFrom;
	private CompleteCheckFragment completeCheckFragment;
	private CustomCheckFragment customCheckFragment;
	private SingleCheck1Fragment singleCheck1Fragment;
	private SingleCheck2Fragment singleCheck2Fragment;
	private SingleCheck3Fragment singleCheck3Fragment;
	private SingleCheck4Fragment singleCheck4Fragment;
	private SingleCheck5Fragment singleCheck5Fragment;
	private HandworkCheckFragment handworkCheckFragment;
	protected ImmersionBar mImmersionBar;
	/**
	 * Tab labels, in the same order as fragmentList, so one index from typeShow picks both a label
	 * and a fragment.
	 */
	private String[] type = new String[]{"完整", "自定义", "皮脂", "皮屑", "敏感", "发量", "发径", "毛孔&菌群","手工检测"};
	private int[] tna = new int[]{2, 3, 4};
	/**
	 * Maps single-check names from the server to indexes into type and fragmentList. For example,
	 * "敏感" maps to 4, which gives the label type[4] and fragmentList.get(4), the SingleCheck3
	 * fragment.
	 */
	private Map<String, Integer> typeShow = new HashMap<>();
	/**
	 * Starts as a bare Fragment that is never added, so the first showFragment call has something
	 * to hide and always differs from a real tab.
	 */
	private Fragment mCurrentFragment = new Fragment();
	/**
	 * Selected tab index. It comes from the launch intent, changes on each tab click, and is
	 * handed on to the portrait activity.
	 */
	private int mPosition = 0;

	/**
	 * Starts this activity with the source tag, which is later passed to each shown fragment as
	 * "from", and with the tab index to open first.
	 */
	public static void showActivityLand(Activity activity, String mFrom, int mIndex) {
		Intent intent = new Intent(activity, SelectCheckRecordActivity.class);
		intent.putExtra("mFrom", mFrom);
		intent.putExtra("mIndex", mIndex);
		activity.startActivity(intent);
	}

	/**
	 * Order matters here: the adapter and fragments must exist before the request, because its
	 * reply fills their lists and selects a tab.
	 */
	@Override
	public void initData() {
		mImmersionBar = ImmersionBar.with(this);
		accessToken = SPUtils.getInstance().getString("access_token_order");
		typeShow.put("皮脂", 2);
		typeShow.put("皮屑", 3);
		typeShow.put("敏感", 4);
		typeShow.put("发量", 5);
		typeShow.put("发径", 6);
		typeShow.put("毛孔", 7);
		Intent intent = getIntent();
		if (intent != null) {
			mFrom = intent.getStringExtra("mFrom");
			mPosition = intent.getIntExtra("mIndex", 0);
		}
		initRecyclerView();
		initFragment();
		showLoading();
		getData1List();


		((ActivitySelectCheckRecordBinding) getVb()).ivBack.setOnClickListener(v -> SelectCheckRecordActivity.this.finish());
		/**
		 * 类型
		 */
		checkRecordTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// notifyDataSetChanged redraws every item so the highlight moves off the old tab.
				// fragmentList1 shares tab indexes with the adapter's labels.
				checkRecordTypeAdapter.setCurrentItem(position);
				checkRecordTypeAdapter.notifyDataSetChanged();
				mPosition = position;
				LogUtils.i("选择===" + mPosition);
				LogUtils.i("===位置" + position);
				showFragment(fragmentList1.get(position));
			}
		});


	}

	private void initRecyclerView() {
		dataList = new ArrayList<>();
		//为RecyclerView设置布局
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		((ActivitySelectCheckRecordBinding) getVb()).rvCheckType.setLayoutManager(linearLayoutManager);
		// A divider drawable is placed between the horizontally laid out type tabs.
		itemDecoration = new HorizontalDividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider));
		((ActivitySelectCheckRecordBinding) getVb()).rvCheckType.addItemDecoration(itemDecoration);
		// The adapter starts with the still-empty dataList. The reply handler fills the same list
		// and hands it back through setNewData.
		checkRecordTypeAdapter = new CheckRecordTypeAdapter(dataList);
		((ActivitySelectCheckRecordBinding) getVb()).rvCheckType.setAdapter(checkRecordTypeAdapter);
	}

	private void initFragment() {
		// fragmentList holds every possible fragment in type order. fragmentList1, filled after
		// the reply, holds only those shown as tabs.
		fragmentList = new ArrayList<>();
		fragmentList1 = new ArrayList<>();
		completeCheckFragment = CompleteCheckFragment.newInstance();
		customCheckFragment = CustomCheckFragment.newInstance();
		singleCheck1Fragment = SingleCheck1Fragment.newInstance();
		singleCheck2Fragment = SingleCheck2Fragment.newInstance();
		singleCheck3Fragment = SingleCheck3Fragment.newInstance();
		singleCheck4Fragment = SingleCheck4Fragment.newInstance();
		singleCheck4_1Fragment = SingleCheck4_1Fragment.newInstance();
		singleCheck5Fragment = SingleCheck5Fragment.newInstance();
		handworkCheckFragment = HandworkCheckFragment.newInstance();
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
		// The body is an empty JSON object. The Auth value is built from this body and the token
		// and is sent as a JSON string next to it.
		JSONObject jsonObject = new JSONObject();
		String orderBean = jsonObject.toJSONString();
		LogUtils.i("body值为==" + orderBean);
		String token = accessToken;
		String dataString = orderBean;
		Auth auth = RequestTools.getAuth(dataString, token);
		String mobile = GloHelper.parseObject2JsonString(auth);
		OkGo.<String>post(Constants.SINGLE_COMPARE_URL)
				.tag(this)
				.headers("Content-Type", "application/json")
				.params("Auth", mobile)
				.params("Data", orderBean)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {

						// Closes the loading indicator opened in initData before the reply is
						// parsed.
						hideLoading();
						String result = response.body().toString();
						LogUtils.i("请求成功返回值===" + result);
						parseCustomerJson(result);
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// On failure the loading indicator also closes, but no tabs are added, so
						// the strip stays empty.
						hideLoading();
						LogUtils.i("请求错误返回值===" + response.message());
					}
				});
	}

	/**
	 * 解析可用的检测类型数据
	 */
	private void parseCustomerJson(String result) {
		JSONObject jsonObject = JSONObject.parseObject(result);
		// Only a successful reply builds tabs. An error reply either shows the re-login dialog or
		// a toast.
		if (jsonObject.getBoolean("Success")) {
			Gson gson = new Gson();
			ExamplePicBean examplePicBean = gson.fromJson(result, ExamplePicBean.class);
			// Complete and custom are the first two tabs in every successful reply, so single
			// checks start at tab index 2.
			dataList.add("完整");
			dataList.add("自定义");
			fragmentList1.add(completeCheckFragment);
			fragmentList1.add(customCheckFragment);
			if (examplePicBean != null) {
				int size = examplePicBean.getResult().size();
				if (size == 0) {
					LogUtils.i("===单项对比为空");
				} else {
					// Each returned name adds its label and its fragment at the same tab index, in
					// the server's order. For example, ["皮屑","毛孔"] adds 皮屑 and 毛孔&菌群 as tabs 2 and
					// 3.
					for (int i = 0; i < examplePicBean.getResult().size(); i++) {
						String m = examplePicBean.getResult().get(i);
						dataList.add(type[typeShow.get(m)]);
						fragmentList1.add(fragmentList.get(typeShow.get(m)));
					}
				}
				fragmentList1.add(handworkCheckFragment);
			}

			dataList.add("手工检测");
			LogUtils.i("===大小" + fragmentList1.size());
			checkRecordTypeAdapter.setCurrentItem(mPosition);
			checkRecordTypeAdapter.setNewData(dataList);
			// The starting tab is mPosition from the intent. For example, mIndex 1 opens the
			// custom tab.
			showFragment(fragmentList1.get(mPosition));
		} else {
			JSONObject errorBean = jsonObject.getJSONObject("Error");
			int error_code = errorBean.getInteger("Code");
			String error_description = errorBean.getString("Message");
			// Error code 20 sends the user back to login through a dialog. Any other code only
			// shows its message as a toast.
			if (error_code == 20) {
				LogUtils.i("" + error_description);

				showOutDiaLog(error_description);
			} else {
				ToastUtils.showShort("" + error_description);
			}

		}

	}

	/**
	 * 显示错误信息，确认后返回登录页的对话框
	 */
	private void showOutDiaLog(String error_description) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
		AlertDialog dialog = builder.create();
		dialog.setView(view);
		dialog.show();
		// The dialog can't be cancelled, so leaving it means pressing confirm, which goes to
		// login.
		dialog.setCancelable(false);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// Width is 28% of the display width, truncated. On a 1920-pixel-wide display that is
		// 537.6, stored as 537.
		layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);
		TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
		TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
		View view_order = view.findViewById(R.id.view_order_success);
		tv_text.setText("" + error_description);
		// The layout's success view and cancel button are hidden, leaving only the message and the
		// confirm button.
		view_order.setVisibility(View.GONE);
		tv_cancel.setVisibility(View.GONE);

		tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens login, closes this activity, clears CalculateUtil's data, then has the
				// inherited stackUtils finish the remaining activities.
				dialog.dismiss();
				startActivity(new Intent(SelectCheckRecordActivity.this, LoginActivity.class));
				SelectCheckRecordActivity.this.finish();
				CalculateUtil.clearData();
				stackUtils.finishAllActivity();
			}
		});
	}

	/**
	 * 添加或者显示碎片
	 */
	private void showFragment(BaseViewBindingFragment baseFragment) {
		// The identity check makes a click on the already shown tab do nothing.
		if (mCurrentFragment != baseFragment) {
			FragmentManager fm = getSupportFragmentManager();
			//  开启一个事务
			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(mCurrentFragment);
			mCurrentFragment = baseFragment;
			Bundle bundle = new Bundle();
			// Every switch passes the launch source to the fragment as "from".
			bundle.putString("from", mFrom);
			baseFragment.setArguments(bundle);

			// The OK button is visible only while the handwork fragment is shown.
			if (baseFragment == handworkCheckFragment) {
				getVb().okBtn.setVisibility(View.VISIBLE);
			} else {
				getVb().okBtn.setVisibility(View.GONE);
			}
			//  向容器内添加或者显示碎片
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
		// Any configuration change that reaches this activity reopens the portrait activity with
		// the same source and tab, then finishes this one.
		SelectCheckRecordPortActivity.showActivityPort(this, mFrom, mPosition);
		this.finish();

	}

}
