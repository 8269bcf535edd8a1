/*
 * Lists the products recommended in a check report and lets the user order one. initData reads the
 * order access token and the customer id from SPUtils and the report bean from the arguments, then
 * fills the list and wires the clicks; setOnClick needs the adapter built by initRecyclerView.
 * Tapping a row opens a detail screen. Tapping a row's child view opens a quantity dialog whose
 * confirm button builds a JSON body, signs it with the token through RequestTools and posts it
 * with OkGo. parseAddJson handles the reply: it closes the dialog and reports either success or
 * the server's error message.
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
import com.lanbedex.createwitcheck.adapter.check.GoodsRecommendListAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentGoodsRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.check.details.GoodsRecommendDetailActivity;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品推荐
 */
public class GoodsRecommendFragment extends BaseViewBindingFragment<BaseViewModel, FragmentGoodsRecommendBinding> {

    /**
     * Static, so it is shared by all instances of this fragment and holds whichever bean initData
     * read last.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private List<CheckReportDetailBean.ResultBean.ProductListBean> treatRecordList;

    private GoodsRecommendListAdapter goodsRecommendListAdapter;
    private String accessToken;
    private String mCustomerId;

    /**
     * Returns a fragment without arguments; the caller must put the bean under resultDataBean
     * before initData runs.
     */
    public static GoodsRecommendFragment newInstance(CheckReportDetailBean.ResultBean mResultBean) {
        GoodsRecommendFragment goodsRecommendFragment = new GoodsRecommendFragment();
        return goodsRecommendFragment;
    }

    @Override
    public void initData() {
        // Both values are read once here and reused for every order sent from this screen.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");

        initRecyclerView();
        getDataList();
        setOnClick();
    }

    private void initRecyclerView() {
        getVb().llShow.setBackgroundResource(R.color.appBgColor);
        treatRecordList = new ArrayList<>();

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
        //允许纵向滚动
        customLinearLayoutManager.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(customLinearLayoutManager);

        goodsRecommendListAdapter = new GoodsRecommendListAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter(goodsRecommendListAdapter);
    }

    private void getDataList() {
        // When the bean is null, nothing changes, so the no-data image keeps the visibility the
        // layout gave it.
        if (null != resultBean) {
            if (null != resultBean.getProductList()) {
                int size = resultBean.getProductList().size();

                // An empty list and a null list both show the no-data image and a toast. Only the
                // empty case still hands the list to the adapter.
                if (size == 0) {//无数据
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无商品推荐");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                treatRecordList.addAll(resultBean.getProductList());
                goodsRecommendListAdapter.setNewData(treatRecordList);

            } else {//无数据
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无商品推荐");
            }
        }
    }

    /**
     * 购物车弹窗
     */
    private void shoppingDialog(CheckReportDetailBean.ResultBean.ProductListBean productListBean) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);

        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 36% of the display width; for example, 1920 px gives (int) 691.2 = 691. The
        // attributes are written back to the window after show.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.36);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivCancel = view.findViewById(R.id.iv_close);
        ImageView iconAddIv = view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = view.findViewById(R.id.count_num_et);
        // Puts the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());

        TextView tvShowGoods = view.findViewById(R.id.tv_show_goods);

        TextView tvConfirmCancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);

        tvShowGoods.setText("" + productListBean.getName());

        iconSubTractIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();
                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // Text that is not a valid int makes parseInt throw. A value of 3 becomes 2. A
                // value of 0 or any negative number is set to 0 with a toast, so this button never
                // takes the field below 0.
                int countSub = Integer.parseInt(substract);
                if (countSub >= 1) countSub -= 1;
                else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }
                countNumEt.setText("" + countSub);
            }
        });

        iconAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String add = countNumEt.getText().toString();
                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // Adds one with no upper bound, so 4 becomes 5; empty text was refused above.
                int countAdd = Integer.parseInt(add);
                countAdd += 1;
                countNumEt.setText("" + countAdd);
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

        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mId = productListBean.getId();
                String mQuantity = countNumEt.getText().toString().trim();

                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }

                // Only empty text and the exact string 0 are refused; anything else goes to
                // Integer.valueOf.
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }

                // The loading view is hidden in both OkGo callbacks in getShopping.
                showLoading("订购中...");
                int mNum = Integer.valueOf(mQuantity);
                JSONObject jsonObject = new JSONObject();
                // The body carries the fields Id, CustomerId and Quantity, with the quantity as a
                // number.
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", mNum);

                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);
                // The dialog is passed along, so it closes only once a successful reply arrives.
                getShopping(orderBean, dialog);

            }
        });
    }

    private void getShopping(String orderBean, AlertDialog dialog) {

        // The Auth value is built from the same JSON body and the access token, serialized, and
        // sent beside the body, which goes as the Data parameter.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // Tagging the request with this fragment lets OkGo find and cancel it by tag.
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL)
                .tag(this)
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

    private void parseAddJson(String result, AlertDialog dialog) {
        // The dialog closes for every reply that reached onSuccess, before the body is read.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        // Success decides the branch; when it is false, the Error object supplies Code and
        // Message.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 is only logged; every other code is shown to the user as a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 设置 点击监听
     */
    public void setOnClick() {

        //子控件点击 事件
        goodsRecommendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes treatRecordList, the same list handed to the adapter, so
                // row and product match.
                CheckReportDetailBean.ResultBean.ProductListBean productListBean = treatRecordList.get(position);

                shoppingDialog(productListBean);
            }
        });

        //条目点击 事件
        goodsRecommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CheckReportDetailBean.ResultBean.ProductListBean productListBean = treatRecordList.get(position);

                Intent intent = new Intent(mContext, GoodsRecommendDetailActivity.class);
                // The product goes to GoodsRecommendDetailActivity under resultBean, with a screen
                // title under treatDetail.
                intent.putExtra("resultBean", productListBean);
                intent.putExtra("treatDetail", "商品推荐详情");
                mContext.startActivity(intent);

            }
        });
    }

}
