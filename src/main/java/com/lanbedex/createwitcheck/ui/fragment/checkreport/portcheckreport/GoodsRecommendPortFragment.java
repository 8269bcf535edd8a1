/*
 * Lists the products recommended by a check report and lets the user order one. initData loads a
 * stored access token and customer id, reads the report bean from the fragment arguments, builds
 * the list, fills it and wires the clicks, in that order because the later steps use the adapter.
 * Tapping a row opens its detail screen; tapping a child view in the row opens a quantity dialog
 * whose confirm button builds a JSON body, signs it with the token through RequestTools and posts
 * it. The reply is turned into a toast or a log line, and the dialog closes once a reply has been
 * parsed.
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
import com.lanbedex.createwitcheck.adapter.check.port.GoodsRecommendListPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.FragmentGoodsRecommendBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.check.details.GoodsRecommendDetailPortActivity;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendPortFragment extends BaseViewBindingFragment<BaseViewModel, FragmentGoodsRecommendBinding> {
    /**
     * Static, so every instance of this fragment shares the last bean read in initData.
     */
    private static CheckReportDetailBean.ResultBean resultBean;
    private GoodsRecommendListPortAdapter goodsRecommendListAdapter;
    private List<CheckReportDetailBean.ResultBean.ProductListBean> treatRecordList;
    /**
     * Read from SPUtils under "access_token_order"; getShopping passes it to RequestTools.getAuth
     * with each order body.
     */
    private String accessToken;
    /**
     * Read from SPUtils under "customerId" and sent as CustomerId in each order.
     */
    private String mCustomerId;

    public static GoodsRecommendPortFragment newInstance( CheckReportDetailBean.ResultBean mResultBean) {
        GoodsRecommendPortFragment  goodsRecommendPortFragment = new GoodsRecommendPortFragment();
        return  goodsRecommendPortFragment;
    }


    @Override
    public void initData() {
        // The token and customer id are read once per initData, so values stored later reach
        // orders only after the fragment loads its data again.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId= SPUtils.getInstance().getString("customerId");
        resultBean = (CheckReportDetailBean.ResultBean) getArguments().getSerializable("resultDataBean");
        // initRecyclerView must come first: getDataList fills treatRecordList through the adapter,
        // and setOnClick attaches listeners to that adapter.
        initRecyclerView();
        getDataList();
        setOnClick();

    }

    private void initRecyclerView() {
        getVb().llShow.setBackgroundResource(R.color.appBgColor);
        treatRecordList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mContext);
        // Unlike the detail lists, this list is set to scroll on its own, since it is the only
        // list on this screen.
        layoutManager1.setScrollEnabled(true);
        getVb().rvTreatRecord.setLayoutManager(layoutManager1);
        goodsRecommendListAdapter = new GoodsRecommendListPortAdapter(treatRecordList);
        getVb().rvTreatRecord.setAdapter( goodsRecommendListAdapter);
    }



    private void getDataList() {
        if (resultBean != null) {
                // A null product list and an empty one both show the no-data image and the toast;
                // only a non-empty list hides the image.
                if (resultBean.getProductList()==null) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无商品推荐");
                }else{
                    int size = resultBean.getProductList().size();
                    if (size == 0) {
                        getVb().ivNoData.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("暂无商品推荐");
                    } else {
                        getVb().ivNoData.setVisibility(View.GONE);
                    }
                    // Runs for an empty list too, adding nothing, so the adapter still gets the
                    // list object.
                    treatRecordList.addAll(resultBean.getProductList());
                    goodsRecommendListAdapter.setNewData(treatRecordList);
                }
        }
    }


    private void shoppingDialog(CheckReportDetailBean.ResultBean.ProductListBean productListBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_shopping_treat, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is set to 56% of the display width; on a 1920-pixel-wide display that is 1920
        // × 0.56 = 1075.2, cast down to 1075.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.56);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView ivCancel = view.findViewById(R.id.iv_close);
        ImageView iconAddIv = view.findViewById(R.id.icon_add_iv);
        ImageView iconSubTractIv = view.findViewById(R.id.icon_substract_iv);
        EditText countNumEt = view.findViewById(R.id.count_num_et);
        // Places the cursor after any preset text in the quantity field.
        countNumEt.setSelection(countNumEt.getText().length());
        TextView tvShowGoods = view.findViewById(R.id.tv_show_goods);
        TextView tvConfirmCancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);
        // Concatenating with "" turns a null name into the text "null" rather than failing.
        tvShowGoods.setText(""+productListBean.getName());
        //减一
        iconSubTractIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String substract = countNumEt.getText().toString();

                if (TextUtils.isEmpty(substract)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // The field is parsed as an int, so it must hold only digits here.
                int countSub = Integer.parseInt(substract);

                // Counts of 1 or more go down by one; 0 or less is clamped to 0 with a toast, so
                // pressing at 0 leaves 0.
                if (countSub >= 1) {
                    countSub--;
                } else if (countSub <= 0) {
                    countSub = 0;
                    ToastUtils.showShort("最小数量为0");
                }
                countNumEt.setText(""+countSub);
            }


        });
        //加一
        iconAddIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String add = countNumEt.getText().toString();
                if (TextUtils.isEmpty(add)) {
                    ToastUtils.showShort("请先输入数量");
                    return;
                }
                // There is no upper bound, so each press adds one; the empty check above guards
                // the parse only against an empty field.
                int countAdd = Integer.parseInt(add);
                countAdd++;
                countNumEt.setText(""+countAdd);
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
                // The quantity is trimmed first, then rejected if empty or exactly "0"; any other
                // text goes on to the int conversion below.
                if (TextUtils.isEmpty(mQuantity)) {
                    ToastUtils.showShort("订购数量不能为空！");
                    return;
                }
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }
                // The loading indicator shown here is hidden in both the success and error
                // callbacks of getShopping.
                showLoading("订购中...");
                int mNum = Integer.valueOf(mQuantity);
                // The order body carries the product id, the stored customer id and the quantity
                // as a number, and is sent as the Data parameter.
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("Id",mId);
                jsonObject.put("CustomerId",mCustomerId);
                jsonObject.put("Quantity",mNum);
                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为=="+orderBean);
                getShopping(orderBean,dialog);
            }
        });


    }
    /**
     * 单个订购请求
     */
    private void getShopping(String orderBean,final AlertDialog dialog) {
        // The Auth object is built by RequestTools.getAuth from the body and the token, then
        // serialized to JSON and sent beside the body as the Auth parameter.
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        // The request is tagged with this fragment, so it can be found or cancelled through OkGo
        // by that tag.
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL).tag(this)
                .headers("Content-Type","application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result,dialog);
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
     * 解析订购数据
     *
     * @param result
     */
    private void parseAddJson(String result,AlertDialog dialog) {
        // The dialog is closed before the reply is read, so it closes on success and on every
        // server-reported failure alike.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        // Success decides the branch; when it is false the reply is read for an Error object with
        // Code and Message.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode){
            ToastUtils. showShort("订购成功！");
        }else{
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Error code 20 is only logged, while any other code shows its message to the user as
            // a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    public void setOnClick() {

        // A tap on a child view inside a row opens the order dialog for that row's product.
        goodsRecommendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The product is read from treatRecordList, the same list the adapter was filled
                // from in getDataList, so positions match.
                CheckReportDetailBean.ResultBean.ProductListBean productListBean = treatRecordList.get(position);
                shoppingDialog(productListBean);
            }
        });
        // A tap on the row itself opens the detail screen instead of the dialog.
        goodsRecommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckReportDetailBean.ResultBean.ProductListBean productListBean = treatRecordList.get(position);
                Intent intent = new Intent(mContext, GoodsRecommendDetailPortActivity.class);
                // The detail screen receives the product under "resultBean" and its title text
                // under "treatDetail".
                intent.putExtra("resultBean",productListBean);
                intent.putExtra("treatDetail","商品推荐详情");
                mContext.startActivity(intent);
            }
        });
    }

}
