/*
 * Shows one product passed in as a TreatListBean.ResultBean in landscape, with its content images
 * in a list, its price and a quantity stepper, and lets the user either add it to a local shopping
 * cart or order it at once from a booking dialog. initData reads the stored token and customer id,
 * watches the cart through ShoppingCartViewModel LiveData, then builds the list before filling it.
 * The dialog's cart button inserts a new cart row or adds to the quantity of a row with the same
 * id and price. The order button posts JSON to the server through OkGo, and parseAddJson closes
 * the dialog on success or sends the user to login when the error code is 20. A configuration
 * change hands the same product to the portrait activity and closes this one.
 */
package com.lanbedex.createwitcheck.ui.activity.takegood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCareDetailBinding;
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.dialog.BookGoodsDialog;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.TreatListBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.widget.editfilter.InputFilterMinMax;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TakeGoodCareGoodsDetailActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareDetailBinding> {


    /**
     * Created in initRecyclerView over takeList, so getDataList must run after it.
     */
    private TakeCareDetailAdapter takeCareDetailAdapter;
    /**
     * Read from SPUtils under "access_token_order" and used only to build the Auth header for the
     * order request.
     */
    private String accessToken;
    /**
     * Customer id from SPUtils; it keys both cart queries, every inserted cart row, the order body
     * and the cart screen extra.
     */
    private String mCustomerId;

    private List<String> takeList;
    /**
     * Product taken from the "resultBean" intent extra; every price, id and detail field in this
     * screen comes from it.
     */
    private TreatListBean.ResultBean resultBean;
    /**
     * Holds the current booking dialog so parseAddJson can dismiss it after the server answers.
     */
    Dialog bookDialog;
    /**
     * Captured once in initData; it picks the BookGoodsDialog layout and the width of the session
     * dialog.
     */
    private int orientation;   //横竖屏标识
    /**
     * Replaced on every LiveData change, so the cart button always scans the latest rows for this
     * customer.
     */
    private List<ShoppingCartItem> shoppingCartItemList;//购物车集合

    /**
     * Starts this screen with the product as a Serializable extra, which initData reads back.
     */
    public static void showActivityLand(Activity activity, TreatListBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, TakeGoodCareGoodsDetailActivity.class);
        intent.putExtra("resultBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Orientation is read before the dialogs are built so they match the current screen.
        orientation = getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = (String) SPUtils.getInstance().getString("customerId");
        // The cart badge shows whenever this customer has at least one cart row and hides at zero.
        getVm().countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong > 0) {
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });
        getVm().getRecordsByCustomerId(mCustomerId).observe(this, new Observer<List<ShoppingCartItem>>() {
            @Override
            public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                shoppingCartItemList = shoppingCartItems;
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present, because initRecyclerView reads the product price right
            // away.
            resultBean = (TreatListBean.ResultBean) intent.getSerializableExtra("resultBean");
            getVb().tvUnit.setText("元/件");
        }
        // Order matters: initRecyclerView creates takeList and the adapter that getDataList fills.
        initRecyclerView();
        getDataList();
        setOnClick();
    }

    /**
     * Fills the detail list from the product's content images; an empty or null image list shows
     * the no-data image and a toast, while a non-empty one hides it.
     */
    private void getDataList() {
        if (resultBean != null) {
            if (resultBean.getContentImageList() != null) {
                int mSize = resultBean.getContentImageList().size();
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无详情！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // Images are appended to takeList and the same list is handed to the adapter again
                // so it redraws.
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);

            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }

        }
    }

    private void initRecyclerView() {
        //设置默认售价
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(resultBean.getPrice()));
        // Quantity starts at 1 and the cursor is moved behind it so typing extends the number.
        getVb().countNumEt.setText("1");
        //默认选中最后面
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        takeList = new ArrayList<>();
        //加载列表
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }

    /**
     * @Description: 设置点击事件
     */
    public void setOnClick() {

        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(TakeGoodCareGoodsDetailActivity.this);
            finish();
        });
        // Adds one to the quantity field; an empty field only shows a toast and is left unchanged.
        getVb().iconAddIv.setOnClickListener(v -> {
            String add = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(add)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countAdd = Integer.parseInt(add);
            countAdd += 1;
            getVb().countNumEt.setText(countAdd + "");
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());

        });
        // Removes one from the quantity field but never goes below 0, e.g. 1 becomes 0, and 0
        // stays 0 with a toast.
        getVb().iconSubstractIv.setOnClickListener(v -> {
            String substract = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(substract)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countSub = Integer.parseInt(substract);
            if (countSub >= 1) {
                countSub--;
            } else if (countSub <= 0) {
                countSub = 0;
                ToastUtils.showShort("最小数量为0");
            }
            getVb().countNumEt.setText(countSub + "");
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());


        });
        //添加到购物车
        getVb().tvAddShopping.setOnClickListener(v -> showBookDialog());
        //跳转到购物车
        getVb().ivGoShopping.setOnClickListener(v -> {
            // The cart screen gets the customer id so it can load that customer's rows.
            Intent intent = new Intent(TakeGoodCareGoodsDetailActivity.this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });
    }

    /**
     * Writes price times count with two decimals and a yuan suffix, e.g. 12.5 and 3 give "37.50元".
     */
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {
        //设置保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvPrice.setText(decimalFormat.format(price * theValueOfCount) + "元");
    }

    //订货弹框
    private void showBookDialog() {
        // The dialog is shown before its views are looked up, since findViewById on it runs after
        // show.
        bookDialog = new BookGoodsDialog(this, orientation);
        bookDialog.show();
        //小计
        TextView tvSubTotalPrice = bookDialog.findViewById(R.id.tv_subtotal_value);
        EditText countNumEdt = bookDialog.findViewById(R.id.count_num_et);//数量有默认值
        // Its text is formatted with Locale.ROOT below, so it always uses a dot separator that
        // Double.parseDouble can read.
        EditText edtPrice = bookDialog.findViewById(R.id.edt_price);
        //设置输入范围
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        //失去焦点且为空时设为0
        edtPrice.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus an empty price becomes "0", so later parsing never sees an empty
            // field.
            if (!hasFocus) {
                if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                    edtPrice.setText("0");
                }
            }
        });
        //售价文本框监听
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the subtotal from the typed price; an empty count is treated as 1,
                // and an empty price leaves the subtotal as it was.
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        calculate(Double.parseDouble(s.toString()), 1, tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);
                    }
                }
            }
        });
        //设置保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

        //设置默认值
        String initPrice = decimalFormat.format(resultBean.getPrice());
        edtPrice.setText(initPrice);
        tvSubTotalPrice.setText(initPrice + "元");
        // On losing focus an empty or zero quantity is reset to 1, e.g. "0" becomes "1".
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {//失去焦点时
            if (!hasFocus) {
                //文本框为空或为0时设为1
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                } else if (0 == Double.parseDouble(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                }

            }
        });
        //数量框变化
        countNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or "0" quantity leaves the subtotal unchanged; an empty price counts as
                // 0.00, giving "0.00元".
                if (!TextUtils.isEmpty(s) && !"0".equals(s.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0.00, Integer.parseInt(s.toString()), tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tvSubTotalPrice);
                    }
                }
            }
        });
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(v -> {
            // Only a non-empty, digits-only quantity is stepped, e.g. "4" becomes "5".
            if (!TextUtils.isEmpty(countNumEdt.getText().toString()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                countNumEdt.setText(String.valueOf(count + 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText().toString()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                // The dialog keeps at least one item: at 1 the minus button only shows a toast.
                if (count <= 1) {
                    ToastUtils.showShort("最少订购一件");
                    return;
                }
                countNumEdt.setText(String.valueOf(count - 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });
        bookDialog.findViewById(R.id.iv_close).setOnClickListener(v -> bookDialog.dismiss());
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(v -> {
            // Clearing focus first fires the focus listeners, so an empty quantity becomes "1" and
            // an empty price "0" before they are read.
            countNumEdt.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();


            ShoppingCartItem temp = null;
            // A cart row matches only when both the product id and the value
            // CalculateUtil.doublePrice1 gives for its price equal those of this product and the
            // typed price; with several matches the last one wins.
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString()) && shoppingCartItem.getId().equals(resultBean.getId())) {
                    //有相同数据
                    temp = shoppingCartItem;
                }
            }
            // With no match a new row is inserted with the typed quantity and price, flagged by
            // whether that price differs from the list price; the dialog closes only when the
            // first returned row id is above 0.
            if (temp == null) {
                //数据库中没有相同的数据
                if (getVm().insertRecords(new ShoppingCartItem(resultBean.getCoverImage(),
                        resultBean.getName(), String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())),
                        resultBean.getChengfen(), resultBean.getDescription(),
                        resultBean.getBrand(), resultBean.getSpec(), resultBean.getUnit(), resultBean.getDays(), 0,
                        Integer.parseInt(mQuantity), 0.0, 0, 0, true,
                        CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice(), resultBean.getId(), mCustomerId))[0] > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            } else {
                //在数据库中存在
                temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));

                // With a match the quantity is added to the existing row, e.g. 2 in the cart plus
                // 3 typed gives 5, and the dialog closes only if an update affected a row.
                if (getVm().updateRecords(temp) > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }


        });
        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(v -> {
            // Focus is cleared for the same reason as in the cart button, so both fields hold
            // normalized text.
            countNumEdt.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            if (mQuantity.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }
            // The order is sent only when the screen's price label is neither empty nor ".",
            // otherwise a toast asks for a retail price.
            if (!TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) && !getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                showLoading("订购中...");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", Integer.valueOf(mQuantity));
                // UseInputPrice is true when the typed price, after doublePrice1, differs from the
                // product's list price, and InputPrice carries that typed value.
                jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice());
                jsonObject.put("InputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()));
                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为==" + orderBean);
                getShopping(orderBean);
            } else {
                ToastUtils.showShort("零售价不能为空！");
            }

        });
    }

    /**
     * Turning the device opens the portrait screen with the same product and finishes this one, so
     * this screen never lays itself out again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TakeGoodCareGoodsDetailPortActivity.showActivityPort(TakeGoodCareGoodsDetailActivity.this, resultBean);
        finish();
    }

    /**
     * @param orderBean
     * @Description: 提交订购
     */
    private void getShopping(String orderBean) {
        // Wraps the JSON body and token into an Auth object, sends it as JSON text in the "Auth"
        // parameter next to the raw body in "Data", and hands the reply to parseAddJson.
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view is hidden before parsing so it closes whatever the
                        // reply holds.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the loading view is hidden and the message logged;
                        // the dialog stays open so the user can try again.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());

                    }
                });

    }

    /**
     * A true "Success" closes the booking dialog; otherwise the code and message are read from the
     * "Error" object.
     */
    private void parseAddJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            bookDialog.dismiss();
            ToastUtils.showShort("订购成功！");
        } else {

            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 opens the blocking dialog that sends the user back to login; any other code
            // only shows its message.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }

        }
    }

    /**
     * 失效情况
     */
    private void showOutDiaLog(String error_description) {
        // Builds a dialog with only a confirm button that cannot be dismissed with back, so
        // confirming is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        //dialog宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is a share of the display, e.g. 1920 px in landscape gives 537 px at 28 percent,
        // and 1080 px in portrait gives 518 px at 48 percent.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }

        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);

        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The success image and the cancel button are hidden so only the message and the confirm
        // button show.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming opens the login screen, finishes this screen, clears CalculateUtil
                // data and then closes every activity kept in stackUtils.
                dialog.dismiss();
                startActivity(new Intent(TakeGoodCareGoodsDetailActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }


}
