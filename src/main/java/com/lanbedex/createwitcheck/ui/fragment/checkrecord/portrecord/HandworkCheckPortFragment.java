/*
 * Shows a customer's handwork check records in two groups, lets the user pick one to see its check
 * time and items, delete records, and send the chosen record back to the host over EventBus.
 * initData reads the token and customer id from SPUtils, builds both adapters and then requests
 * the record list. parseCustomerJson sorts the records into beforeData and afterData and copies
 * the "护理前" group into showData, which the record adapter draws. The before and after buttons
 * refill showData from one group, and clickPosition tracks the selected row for the confirm
 * button. A successful delete clears every list and fetches again, and a server error with code 20
 * opens a dialog that returns the user to LoginActivity.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord.portrecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.history.HandworkCheckHistoryLeftImgAdapter;
import com.lanbedex.createwitcheck.adapter.history.HandworkCheckRecordAdapterKotlin;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentHandworkCheckPortBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckRecordListBean;
import com.lanbedex.createwitcheck.entity.EventCheckBean;
import com.lanbedex.createwitcheck.entity.HandleCheckListBeanKotlin;
import com.lanbedex.createwitcheck.entity.Item;
import com.lanbedex.createwitcheck.entity.Result;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.ListUtils;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandworkCheckPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentHandworkCheckPortBinding> {
    /**
     * Built over the showData instance itself, so the code changes showData in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private HandworkCheckRecordAdapterKotlin nursingAdapter;
    /**
     * Holds records whose project is exactly "护理前". afterData takes every other record, and
     * showData is always refilled from one of the two.
     */
    private List<Result> beforeData;
    private List<Result> afterData;
    private List<Result> showData;
    private String accessToken;
    /**
     * Sent unchanged with mSkipCount in each list request; nothing in this class changes either
     * value.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private HandworkCheckHistoryLeftImgAdapter leftImgAdapter;
    /**
     * The selected record's items, drawn by leftImgAdapter from this same instance. It is cleared
     * and refilled on every selection change.
     */
    private List<Item> leftImgData;
    /**
     * Index into showData of the selected record, used by the confirm button. Switching groups or
     * reloading resets it to 0.
     */
    private int clickPosition = 0;
    private String mCustomerId;
    /**
     * Read from the "from" argument; while it is null the confirm button does nothing.
     */
    private String mFrom;

    public static HandworkCheckPortFragment newInstance() {
        HandworkCheckPortFragment handworkCheckFragment = new HandworkCheckPortFragment();
        return handworkCheckFragment;
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // newInstance attaches no Bundle, so the creator must set arguments holding "from" before
        // the fragment starts, or getArguments() is null here.
        mFrom = getArguments().getString("from");
        // Must run before getCheckDetail and nursingOnclick, because the response handler and the
        // click listeners write into the lists and adapters created there.
        initRecyclerView();
        // Both request callbacks hide this loading view again.
        showLoading();
        getCheckDetail();
        nursingOnclick();
    }

    private void nursingOnclick() {

        //护理前
        getVb().beforeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button gets the nursing_before_style background and FF208ADF text,
                // and the other goes back to the plain style and black text.
                getVb().beforeBtn.setBackgroundResource(R.drawable.nursing_before_style);
                getVb().beforeBtn.setTextColor(getActivity().getResources().getColor(R.color.FF208ADF));
                getVb().afterBtn.setBackgroundResource(R.drawable.nursing_after_style);
                getVb().afterBtn.setTextColor(getActivity().getResources().getColor(R.color.blackColor));
                // Refilled in place rather than reassigned, so nursingAdapter keeps seeing the
                // current rows.
                showData.clear();
                showData.addAll(beforeData);
                // When the group is empty only the list is cleared; tvCheckTime and leftImgData
                // still show the last record of the other group.
                if (ListUtils.INSTANCE.isEmpty(showData)) {
                    nursingAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("暂无数据");
                } else {
                    // Clears every flag and then marks only row 0. For example, switching to a
                    // group of three records highlights the first and shows its time and items.
                    for (Result bean : showData) {
                        bean.setSelect(false);
                    }
                    showData.get(0).setSelect(true);
                    nursingAdapter.setPositionBackground(0);
                    nursingAdapter.notifyDataSetChanged();
                    getVb().tvCheckTime.setText("" + showData.get(0).getCreationTime());
                    leftImgData.clear();
                    leftImgData.addAll(showData.get(0).getItems());
                    leftImgAdapter.notifyDataSetChanged();
                }
                // Reset even for an empty group; the confirm button then returns at once because 0
                // >= 0.
                clickPosition = 0;
            }
        });

        //护理后
        getVb().afterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the before handler, with afterData as the source and the button
                // styles swapped.
                getVb().afterBtn.setBackgroundResource(R.drawable.nursing_before_style);
                getVb().afterBtn.setTextColor(getActivity().getResources().getColor(R.color.FF208ADF));
                getVb().beforeBtn.setBackgroundResource(R.drawable.nursing_after_style);
                getVb().beforeBtn.setTextColor(getActivity().getResources().getColor(R.color.blackColor));
                showData.clear();
                showData.addAll(afterData);
                if (ListUtils.INSTANCE.isEmpty(showData)) {
                    nursingAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("暂无数据");
                } else {
                    for (Result bean : showData) {
                        bean.setSelect(false);
                    }
                    showData.get(0).setSelect(true);
                    nursingAdapter.setPositionBackground(0);
                    nursingAdapter.notifyDataSetChanged();
                    getVb().tvCheckTime.setText("" + showData.get(0).getCreationTime());
                    leftImgData.clear();
                    leftImgData.addAll(showData.get(0).getItems());
                    leftImgAdapter.notifyDataSetChanged();
                }
                clickPosition = 0;
            }
        });

        //确定
        getActivity().findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards an empty group: with showData of size 0 and clickPosition 0, nothing is
                // posted.
                if (clickPosition >= showData.size()) {
                    return;
                }
                Result bean = showData.get(clickPosition);
                // Copies the selected Result's id, time, project and items into a
                // CheckRecordListBean.ResultBean, the shape carried by the event.
                CheckRecordListBean.ResultBean resultBean = new CheckRecordListBean.ResultBean();
                CheckRecordListBean.ResultBean.InfoBean infoBean = new CheckRecordListBean.ResultBean.InfoBean();
                infoBean.setId(bean.getId());
                infoBean.setCreationTime(bean.getCreationTime());
                infoBean.setProjectList(bean.getProject());
                infoBean.setItems(bean.getItems());
                resultBean.setInfo(infoBean);
                // The first EventCheckBean argument is 10 for "示例选择" and 20 for any other value.
                // The 2 and "手工检测" are the same in both, and the host activity finishes after
                // posting.
                if (mFrom != null) {
                    //判断是否来自示例选择
                    if (mFrom.equals("示例选择")) {
                        //来自示例选择
                        EventBus.getDefault().post(new EventCheckBean(10, 2, "手工检测", resultBean));
                    } else {
                        EventBus.getDefault().post(new EventCheckBean(20, 2, "手工检测", resultBean));
                    }
                    getActivity().finish();
                }
            }
        });
    }

    //删除该检测
    private void deleteCheck(Result bean) {
        // Data carries only the record Id. Auth is built by RequestTools.getAuth from that body
        // and the token, turned into a JSON string, and sent with Data as request params, the same
        // way as getCheckDetail.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", bean.getId());
        String body = jsonObject.toJSONString();
        String mAccessToken = accessToken;
        String fromObj = body;
        Auth dataObj = RequestTools.getAuth(fromObj, mAccessToken);
        String mobile = GloHelper.parseObject2JsonString(dataObj);
        // tag(this) ties the request to this fragment, so OkGo can cancel it by this tag.
        OkGo.<String>post(Constants.DELETE_JC_HAND)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
                        // Only a successful HTTP response is parsed; onError just hides the
                        // loading view and logs the message.
                        parseDeleteJcJson(result);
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
     * Acts only when Success is true; any other outcome leaves the lists and screen as they were.
     */
    private void parseDeleteJcJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        Boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            //成功
            beforeData.clear();
            afterData.clear();
            showData.clear();
            leftImgData.clear();
            nursingAdapter.notifyDataSetChanged();
            leftImgAdapter.notifyDataSetChanged();
            getCheckDetail();
        }
    }

    /**
     * Creates the three record lists and leftImgData, then binds each adapter to its RecyclerView.
     */
    private void initRecyclerView() {
        beforeData = new ArrayList<>();
        afterData = new ArrayList<>();
        showData = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        nursingAdapter = new HandworkCheckRecordAdapterKotlin(showData);
        nursingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Stored first so the confirm button sends the tapped row.
                        clickPosition = position;
                        // Every flag is cleared first, so the check below always finds false and
                        // the tapped row is always selected.
                        for (Result bean : showData) {
                            bean.setSelect(false);
                        }
                        if (showData.get(position).isSelect()) {
                            showData.get(position).setSelect(false);
                        } else {
                            showData.get(position).setSelect(true);
                        }
                        nursingAdapter.setPositionBackground(position);
                        getVb().tvCheckTime.setText("" + showData.get(position).getCreationTime());
                        leftImgData.clear();
                        leftImgData.addAll(showData.get(position).getItems());
                        leftImgAdapter.notifyDataSetChanged();
                        break;

                    // Deletes with no confirmation step; the list reloads only after the server
                    // reports Success.
                    case R.id.btn_delete:
                        deleteCheck(showData.get(position));
                        break;
                }
            }
        });
        getVb().rvTreatRecord.setAdapter(nursingAdapter);

        // Created after the click listener is set, which works because that listener only runs on
        // taps after this method returns.
        leftImgData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        getVb().leftRv.setLayoutManager(linearLayoutManager);
        leftImgAdapter = new HandworkCheckHistoryLeftImgAdapter(leftImgData);
        getVb().leftRv.setAdapter(leftImgAdapter);
    }

    /**
     * Requests the records for mCustomerId, passing TakeCount and SkipCount in the Data body and
     * the signed Auth alongside it.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        String mAccessToken = accessToken;
        String fromObj = body;
        Auth dataObj = RequestTools.getAuth(fromObj, mAccessToken);
        String mobile = GloHelper.parseObject2JsonString(dataObj);
        OkGo.<String>post(Constants.HANDLE_CHECK_RECORD_LIST_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        // Errors are only logged; the lists keep whatever they held before.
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
     * On success, Gson maps the whole response into HandleCheckListBeanKotlin and reads its result
     * list. On failure, the Error object decides between logout and a toast.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        Boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            //成功
            Gson gson = new Gson();
            HandleCheckListBeanKotlin handleCheckListBean = gson.fromJson(result, HandleCheckListBeanKotlin.class);
            LogUtils.e("----------------_" + handleCheckListBean.getResult());
            // A record goes to beforeData only if its project equals "护理前" exactly; any other
            // value goes to afterData.
            for (Result bean : handleCheckListBean.getResult()) {
                //护理前、护理后数据
                if (bean.getProject().equals("护理前")) {
                    beforeData.add(bean);
                } else {
                    afterData.add(bean);
                }
            }
            // Always opens on the before group. With 2 before and 3 after records, showData gets 2
            // rows, row 0 is selected, and its time and items are shown. If there are no before
            // records, showData stays empty and after records appear only through afterBtn.
            showData.clear();
            clickPosition = 0;
            if (!ListUtils.INSTANCE.isEmpty(beforeData)) {
                showData.addAll(beforeData);
                showData.get(0).setSelect(true);
                nursingAdapter.setPositionBackground(0);
                nursingAdapter.notifyDataSetChanged();
            }
            if (ListUtils.INSTANCE.isEmpty(showData)) {
                LogUtils.i("数据为0");
            } else {
                getVb().tvCheckTime.setText("" + showData.get(0).getCreationTime());
                leftImgData.clear();
                leftImgData.addAll(showData.get(0).getItems());
                leftImgAdapter.notifyDataSetChanged();
            }
        } else {
            //失败
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");

            // Code 20 leads to the forced return-to-login dialog; every other code only shows its
            // message in a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Reuses dialog_confirm_chexiao with the cancel button and view_order_success hidden, leaving
     * a message and one confirm button.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final  AlertDialog dialog = builder.create();
        dialog.setView(view);
        // The window attributes are changed after show(). The width is 28% of the display width,
        // for example (int)(1920 * 0.28) = 537 px, centred.
        dialog.show();
        // Back and outside taps cannot dismiss it, so the confirm button is the only way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, opens LoginActivity, finishes the host activity, calls
                // CalculateUtil.clearData(), and then calls getStackUtils().finishAllActivity().
                dialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();
            }
        });
    }
}
