/*
 * Lists the LiaochengListBean entries of a CheckReportDetailBean.ResultBean read from the fragment
 * arguments, and lets the user open an entry's detail screen or order it. initData reads the
 * stored access token and customer id, builds the RecyclerView and its adapter over
 * treatRecordList, fills that list, then wires the click listeners. A child-view click opens a
 * quantity dialog. Confirming it posts a JSON body with Id, CustomerId and Quantity, plus an Auth
 * built from that body and the token, to HAIR_SHOPPING_TREAT_URL. parseAddJson then closes the
 * dialog and reports the response's Success or Error fields.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport.portcheckreport;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.check.port.TreatRecommendListPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.check.details.RecommendDetailPortActivity;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TreatRecommendPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatRecommendBinding> {

    /**
     * Static, so one value is shared by every instance of this fragment class; each call to
     * initData overwrites it.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    /**
     * The adapter is given this same list instance, so click positions from the adapter index
     * straight into it.
     */
    private List<CheckReportDetailBean.ResultBean.LiaochengListBean> treatRecordList;
    private TreatRecommendListPortAdapter treatRecommendListAdapter;
    private String accessToken;
    private String mCustomerId;


    public static TreatRecommendPortFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        TreatRecommendPortFragment treatRecommendPortFragment = new TreatRecommendPortFragment();

        return treatRecommendPortFragment;
    }


    @Override
    public void initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        // Expects arguments holding a Serializable under "resultDataBean"; if that key is absent,
        // resultBean is null and getDataList leaves the list empty without showing a toast.
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        // initRecyclerView must run first, because getDataList and setOnClick both use the list
        // and adapter it creates.
        initRecyclerView();
        getDataList();
        setOnClick();
    }

    private void initRecyclerView() {
        getVb().llShow.setBackgroundResource(R.color.appBgColor);
        // The search row shared by this layout is hidden here, and only the record list is shown.
        getVb().rlSearch.setVisibility(View.GONE);

        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        treatRecommendListAdapter = new TreatRecommendListPortAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(treatRecommendListAdapter);
    }


    /**
     * There are four outcomes: a null bean changes nothing; a null list or an empty list shows the
     * no-data image and a toast; a non-empty list hides the image and appends every entry. Because
     * addAll appends, running this twice would list each entry twice.
     */
    private void getDataList() {
        if (resultBean != null) {
            if (resultBean.getLiaochengList() != null) {
                if (resultBean.getLiaochengList().size() == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无疗程推荐！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                treatRecordList.addAll(resultBean.getLiaochengList());
                treatRecommendListAdapter.setNewData(treatRecordList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无疗程推荐！");
            }
        }
    }


    private void shoppingDialog(CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        // The window attributes are changed after show(). The width is 0.56 of the display width,
        // truncated by the int cast; a 1920-pixel display gives 1075.
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvShowGoods = (TextView) view.findViewById(R.id.tv_show_goods);
        ImageView iconAddIv = (ImageView) view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = (ImageView) view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = (EditText) view.findViewById(R.id.count_num_et);
        // Puts the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());
        TextView tvConfirmCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);

        tvShowGoods.setText("" + liaochengListBean.getName());

        // Empty text shows a toast and stops. A value of 1 or more is decremented, so "3" becomes
        // "2". A value of 0 or less is reset to "0" with a toast, so "-5" becomes "0".
        // Integer.parseInt accepts only integer text.
        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();
                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                int countSub = Integer.parseInt(substract);
                if (countSub >= 1) {
                    countSub = countSub - 1;
                } else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }
                countNumEt.setText(countSub + "");
            }
        });
        // Increments with no upper limit, so "5" becomes "6". Empty text is refused in the same
        // way as in the decrement handler.
        iconAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String add = countNumEt.getText().toString();
                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                int countAdd = Integer.parseInt(add);
                countAdd = countAdd + 1;
                countNumEt.setText(countAdd + "");
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Rejects empty text and the exact text "0" before any request is made. Otherwise it
        // builds the order body and hands it, together with the still-open dialog, to getShopping.
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mId = liaochengListBean.getId();
                String mQuantity = countNumEt.getText().toString().trim();
                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }

                // The loading indicator is hidden in both the success callback and the error
                // callback of getShopping.
                showLoading("订购中...");

                int mNum = Integer.valueOf(mQuantity);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);
                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);

                getShopping(orderBean, dialog);
            }
        });
    }

    /**
     * The Auth object is derived from the order body and the access token, serialized to JSON, and
     * sent as the form parameter "Auth" next to "Data". tag(this) ties the request to this
     * fragment, so OkGo can cancel it by tag. On error, only the loading indicator is hidden and
     * the message is logged; the dialog stays open.
     */
    private void getShopping(String orderBean, final AlertDialog dialog) {

        Auth auth = RequestTools.getAuth(orderBean, accessToken);

        String mobile = GloHelper.parseObject2JsonString(auth);

        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result, dialog);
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
     * Closes the dialog first, whatever the outcome. On Success true it shows a toast. Otherwise
     * it reads Error.Code and Error.Message: code 20 is only logged, and any other code is shown
     * as a toast. For example, {"Success":false,"Error":{"Code":20,"Message":"x"}} produces only a
     * log line.
     */
    private void parseAddJson(String result, AlertDialog dialog) {
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * A click on a child view of a row opens the order dialog. A click on the row itself starts
     * RecommendDetailPortActivity with the entry under "resultBean" and a title string under
     * "treatDetail".
     */
    public void setOnClick() {
        treatRecommendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean = treatRecordList.get(position);
                shoppingDialog(liaochengListBean);
            }
        });
        treatRecommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, RecommendDetailPortActivity.class);
                intent.putExtra("resultBean", liaochengListBean);
                intent.putExtra("treatDetail", "疗程推荐详情");
                mContext.startActivity(intent);
            }
        });
    }


}
