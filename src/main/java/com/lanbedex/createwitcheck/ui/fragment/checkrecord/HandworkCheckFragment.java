/*
 * Loads a customer's handwork check records from the server, splits them into two lists by project
 * value and shows one list at a time, with the selected record's creation time and items beside
 * it. The before and after toggles copy beforeData or afterData into showData, which backs the
 * record list; selecting a toggle or a row refreshes leftImgData and the time label. A delete
 * request, when it succeeds, clears every list and reloads, and the reload re-presses whichever
 * toggle was last active so the same side stays on screen. The host activity's ok button posts the
 * selected record on EventBus and closes the activity. Every request carries an Auth value built
 * from the exact JSON body sent and the stored access token.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkrecord;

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
import com.lanbedex.createwitcheck.databinding.FragmentHandworkCheckBinding;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandworkCheckFragment
        extends BaseViewBindingFragment<BaseViewModel, FragmentHandworkCheckBinding> {

    /**
     * Sent unchanged as TakeCount and SkipCount in every list request; nothing in this class
     * changes either value.
     */
    private int mTakeCount = -1;
    private int mSkipCount = 0;
    private String mCustomerId;
    /**
     * Read from SharedPreferences in initData and passed to RequestTools.getAuth for both the list
     * and the delete request.
     */
    private String accessToken;
    /**
     * Read from the fragment arguments; when it is null the ok button only runs its empty-list
     * check and does nothing else.
     */
    private String mFrom;
    /**
     * beforeData holds records whose project equals 护理前 and afterData holds records with any other
     * project value.
     */
    private List<Result> beforeData;
    private List<Result> afterData;
    /**
     * showData is the list the record adapter was built on, so it is always refilled in place with
     * clear and addAll rather than replaced.
     */
    private List<Result> showData;
    /**
     * Items of the selected record; this is the list leftImgAdapter was built on, refilled in
     * place the same way.
     */
    private List<Item> leftImgData;
    private HandworkCheckRecordAdapterKotlin nursingAdapter;
    private HandworkCheckHistoryLeftImgAdapter leftImgAdapter;
    /**
     * Index into showData of the selected record; it is reset to 0 on each toggle and reload, set
     * by row taps, and read by the ok button.
     */
    private int clickPosition = 0;
    /**
     * True while the before toggle was the last one pressed; parseCustomerJson reads it to press
     * the same toggle again after a reload.
     */
    private boolean isBeforeBtnAfter = true;

    public static HandworkCheckFragment newInstance() {
        HandworkCheckFragment handworkCheckFragment = new HandworkCheckFragment();
        return handworkCheckFragment;
    }

    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mFrom = getArguments().getString("from");
        // The lists and adapters must exist before the request starts, because its response
        // handler fills them. The toggle listeners are also registered here, before any response
        // arrives, because parseCustomerJson ends by clicking one of them.
        initRecyclerView();
        showLoading();
        getCheckDetail();
        nursingOnclick();
    }

    /**
     * The two toggles mirror each other: each restyles both buttons, refills showData from its own
     * list, selects the first record and resets clickPosition.
     */
    private void nursingOnclick() {

        getVb().beforeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBeforeBtnAfter = true;
                getVb().beforeBtn.setBackgroundResource(R.drawable.nursing_before_style);
                getVb().beforeBtn.setTextColor(getActivity().getResources().getColor(R.color.FF208ADF));
                getVb().afterBtn.setBackgroundResource(R.drawable.nursing_after_style);
                getVb().afterBtn.setTextColor(getActivity().getResources().getColor(R.color.blackColor));

                // For example, with three records in beforeData, showData becomes those three, the
                // first is flagged selected, and its creation time and items are shown.
                showData.clear();
                showData.addAll(beforeData);
                if (ListUtils.INSTANCE.isEmpty(showData)) {
                    nursingAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("暂无数据");
                } else {
                    // The same record objects are reused across toggles and reloads, so flags left
                    // over from an earlier selection are cleared before the first record is
                    // flagged.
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
        getVb().afterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBeforeBtnAfter = false;

                getVb().afterBtn.setBackgroundResource(R.drawable.nursing_before_style);
                getVb().afterBtn.setTextColor(getActivity().getResources().getColor(R.color.FF208ADF));
                getVb().beforeBtn.setBackgroundResource(R.drawable.nursing_after_style);
                getVb().beforeBtn.setTextColor(getActivity().getResources().getColor(R.color.blackColor));

                showData.clear();
                showData.addAll(afterData);
                if (ListUtils.INSTANCE.isEmpty(showData)) {
                    nursingAdapter.notifyDataSetChanged();
                    leftImgAdapter.notifyDataSetChanged();
                    leftImgData.clear();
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
                // Reset on both the empty and non-empty paths, so the ok button never reads an
                // index from the other list.
                clickPosition = 0;
            }
        });

        // The button is looked up in the host activity's layout rather than in this fragment's
        // binding, so that layout must contain ok_btn.
        getActivity().findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ListUtils.INSTANCE.isEmpty(showData)) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                // clickPosition stays within range here: showData is refilled only together with a
                // reset to 0, and it is otherwise changed only by a tap on one of its rows.
                Result bean = showData.get(clickPosition);
                // Only the id, creation time, project and items of the record are copied into the
                // bean that is posted.
                CheckRecordListBean.ResultBean resultBean = new CheckRecordListBean.ResultBean();
                CheckRecordListBean.ResultBean.InfoBean infoBean = new CheckRecordListBean.ResultBean.InfoBean();

                infoBean.setId(bean.getId());
                infoBean.setCreationTime(bean.getCreationTime());
                infoBean.setProjectList(bean.getProject());
                infoBean.setItems(bean.getItems());
                resultBean.setInfo(infoBean);
                if (mFrom != null) {
                    // The two posted events differ only in their first argument, chosen by whether
                    // mFrom equals 示例选择.
                    if (mFrom.equals("示例选择")) {
                        EventBus.getDefault().post(new EventCheckBean(10,2,"手工检测",resultBean));
                    } else {
                        EventBus.getDefault().post(new EventCheckBean(20, 2,"手工检测",resultBean));
                    }
                    getActivity().finish();

                }


            }
        });
    }


    /**
     * Builds the lists before the adapters that wrap them, and hooks up the row child clicks:
     * ll_content selects that row and btn_delete deletes its record.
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
                        clickPosition = position;

                        // All flags are cleared first, so the tapped row ends up as the only
                        // selected record.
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
                    case R.id.btn_delete:
                        // The list is not edited here; on success the delete path clears
                        // everything and reloads it from the server.
                        deleteCheck(showData.get(position));

                        break;
                }
            }
        });

        getVb().rvTreatRecord.setAdapter(nursingAdapter);


        leftImgData = new ArrayList<>();

        getVb().leftRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftImgAdapter = new HandworkCheckHistoryLeftImgAdapter(leftImgData);
        getVb().leftRv.setAdapter(leftImgAdapter);


    }


    /**
     * Sends a JSON body carrying only the record's Id as the Data form parameter, with an Auth
     * parameter derived from that same string and the access token.
     */
    private void deleteCheck(Result resultBean) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", resultBean.getId());
        final String orderBean = jsonObject.toJSONString();
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // The request is tagged with this fragment, and the loading view is hidden in both
        // callbacks.
        OkGo.<String>post(Constants.DELETE_JC_HAND).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();

                        String result = response.body();
                        LogUtils.i("请求成功返回值===" + result);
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
     * On Success true, all four lists are emptied and both adapters refreshed before the reload.
     * This is what stops parseCustomerJson, which only appends, from adding the same records
     * twice. On false nothing is shown to the user.
     */
    private void parseDeleteJcJson(String result) {


        boolean mCode = JSONObject.parseObject(result).getBoolean("Success");
        if (mCode) {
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
     * Requests the customer's record list; the body carries the customer id with TakeCount -1 and
     * SkipCount 0 as set in the fields.
     */
    private void getCheckDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        jsonObject.put("TakeCount", mTakeCount);
        jsonObject.put("SkipCount", mSkipCount);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        // The signature is computed over the serialized string that is then sent as Data, so both
        // come from the one orderBean value.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        OkGo.<String>post(Constants.HANDLE_CHECK_RECORD_LIST_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        com.lanbedex.createwitcheck.utils.LogUtils.json("---", result);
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
     * On success the response is parsed with Gson and each record is sorted by project. For
     * example, projects 护理前, another value and 护理前 give two records in beforeData and one in
     * afterData.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            HandleCheckListBeanKotlin data = gson.fromJson(result, HandleCheckListBeanKotlin.class);
            LogUtils.e("----------------_" + data.getResult());
            for (Result bean : data.getResult()) {
                if (bean.getProject().equals("护理前")) {
                    beforeData.add(bean);
                } else {
                    afterData.add(bean);
                }
            }
            // This first fills the view from beforeData. The toggle click below then redoes the
            // same steps for whichever side is active, so after a delete made while the after list
            // was shown, the after list is shown again.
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
            // performClick runs the toggle listener synchronously, which restyles the buttons and
            // replaces showData with the active list.
            if (isBeforeBtnAfter) {
                getVb().beforeBtn.performClick();
            } else {
                getVb().afterBtn.performClick();
            }
        } else {

            // On failure the Error object supplies a Code and Message; any code other than 20 only
            // shows the message as a toast.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // code 20: session expired, force a new login
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);

            } else {
                ToastUtils.showShort("" + error_description);
            }

        }
    }

    /**
     * Shows a modal dialog that cannot be cancelled and offers only a confirm action, which leads
     * back to login.
     */
    private void showOutDiaLog(String error_description) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final View view = View.inflate(mContext, R.layout.dialog_confirm_chexiao, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is sized to 28 percent of the display width, truncated to an int; a 1920 px
        // wide display gives 537 px.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding the success view and the cancel button leaves only the message and the confirm
        // button.
        view_order.setVisibility(View.GONE);
        //取消
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The login screen is started before this activity finishes. Stored calculation
                // data is then cleared and every activity on the app's stack is finished.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                CalculateUtil.clearData();
                getStackUtils().finishAllActivity();

            }
        });
    }
}
