/*
 * Lists the recommended treatment courses (liaocheng entries) from a check report and lets the
 * user order one. initData reads the stored access token and customer id, takes the report result
 * from the arguments, builds and fills the list, and then wires the item listeners. A child-view
 * click opens a quantity dialog, and its confirm button posts an order through OkGo; parseAddJson
 * reads the reply and closes the dialog. A plain item click opens RecommendDetailActivity for that
 * course. The list, its adapter and the two stored strings are state shared with these later
 * callbacks.
 */
package com.lanbedex.createwitcheck.ui.fragment.checkreport;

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
import com.lanbedex.createwitcheck.adapter.check.TreatRecommendListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentTreatRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.check.details.RecommendDetailActivity;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TreatRecommendFragment extends BaseViewBindingFragment<BaseViewModel, FragmentTreatRecommendBinding> {


    /**
     * Static, so every instance of this fragment shares it, and each initData call replaces it.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private List<CheckReportDetailBean.ResultBean.LiaochengListBean> treatRecordList;
    private TreatRecommendListAdapter treatRecommendListAdapter;
    private String mCustomerId;
    private String accessToken;

    public static TreatRecommendFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        com.lanbedex.createwitcheck.ui.fragment.checkreport.TreatRecommendFragment fragment = new com.lanbedex.createwitcheck.ui.fragment.checkreport.TreatRecommendFragment();
        return fragment;
    }

    @Override
    public void initData() {
        // Both values are read once here and reused by every order request, so a later change in
        // preferences is seen only after initData runs again.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        initRecyclerView();
        getDataList();
        // Must follow initRecyclerView, because it attaches listeners to the adapter created
        // there.
        setOnClick();
    }

    private void initRecyclerView() {
        getVb().llShow.setBackgroundResource(R.color.appBgColor);
        getVb().rlSearch.setVisibility(View.GONE);
        treatRecordList = new ArrayList<CheckReportDetailBean.ResultBean.LiaochengListBean>();

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);

        treatRecommendListAdapter = new TreatRecommendListAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(treatRecommendListAdapter);

    }

    private void getDataList() {
        if (resultBean != null) {
            if (resultBean.getLiaochengList() != null) {
                // Unlike the null case, an empty list still falls through to addAll and
                // setNewData, which simply refresh the adapter with no rows.
                if (resultBean.getLiaochengList().size() == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无疗程推荐！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }

                // Appends to the list the adapter already holds, and the positions in the click
                // listeners index into this same list.
                treatRecordList.addAll(resultBean.getLiaochengList());
                treatRecommendListAdapter.setNewData(treatRecordList);

            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无疗程推荐！");
            }
        }
    }

    /**
     * 弹出购物弹框
     */
    private void shoppingDialog(CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean) {


        // Builds and shows the order dialog for one course; every button inside acts on this
        // dialog instance and the course passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        final AlertDialog dialog = builder.create();

        dialog.setView(view);

        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 36% of the display width: a 1920 px display gives (int)(1920 × 0.36) = 691 px.
        // The dialog is centred with a transparent window background.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivCancel = view.findViewById(R.id.iv_close);
        TextView tvShowGoods = view.findViewById(R.id.tv_show_goods);
        ImageView iconAddIv = view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = view.findViewById(R.id.count_num_et);
        // Places the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());

        TextView tvConfirmCancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);

        tvShowGoods.setText("" + liaochengListBean.getName());

        //数量减少
        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();

                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }

                // "3" becomes 2, while "0" or a negative value such as "-2" is set to 0 with a
                // toast, so this button never leaves the field below 0.
                int countSub = Integer.parseInt(substract);

                if (countSub >= 1) {
                    countSub--;
                } else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }

                countNumEt.setText("" + countSub);

            }
        });

        //数量增加
        iconAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String add = countNumEt.getText().toString();

                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // There is no upper limit: "5" becomes "6".
                int countAdd = Integer.parseInt(add);
                countAdd++;
                countNumEt.setText("" + countAdd);
            }
        });

        //关闭弹框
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

        //确认订购
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mId = liaochengListBean.getId();
                // The trimmed text is checked, and empty text or the exact string "0" is rejected
                // before any loading indicator appears.
                String mQuantity = countNumEt.getText().toString().trim();

                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }

                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }

                // This loading indicator is hidden in both the success and the error callbacks of
                // getShopping.
                showLoading("订购中...");
                int mNum = Integer.valueOf(mQuantity);

                // 订购请求体
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);

                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);

                // The dialog is passed along so that it is dismissed only when a successful
                // response arrives; on a request error it stays open.
                getShopping(orderBean, dialog);
            }
        });
    }

    /**
     * 疗程购物
     *
     * @param orderBean
     * @param dialog
     */
    private void getShopping(String orderBean, final AlertDialog dialog) {

        // The auth object is computed from the same orderBean string that is sent as Data,
        // together with the stored token, and is then serialized to JSON for the Auth parameter.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);

        String mobile = GloHelper.parseObject2JsonString(auth);

        // Tagging the request with this fragment lets OkGo cancel it by tag; auth and body travel
        // as the parameters Auth and Data.
        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL)
                .tag(this)//
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();

                        String result = response.body().toString();

                        LogUtils.i("请求成功返回值===" + result);

                        //解析订购返回值
                        parseAddJson(result, dialog);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // Only logged: the user sees no message, and the dialog stays open for
                        // another try.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseAddJson(String result, AlertDialog dialog) {
        // Closed before parsing, so any reply that reaches here closes the dialog whether the
        // order succeeded or not.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);

        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Error code 20 is only logged, while every other code shows the server's Message as a
            // toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }


    public void setOnClick() {
        treatRecommendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which is bound to treatRecordList, so it
                // indexes the same list.
                CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean = treatRecordList.get(position);
                shoppingDialog(liaochengListBean);
            }
        });

        treatRecommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckReportDetailBean.ResultBean.LiaochengListBean liaochengListBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, RecommendDetailActivity.class);
                // The chosen course goes to the detail screen under "resultBean", and
                // "treatDetail" carries the page title text.
                intent.putExtra("resultBean", liaochengListBean);
                intent.putExtra("treatDetail", "疗程推荐详情");
                mContext.startActivity(intent);
            }
        });

    }
}
