/*
 * Shows one product's detail page in portrait: the product arrives serialized in the launching
 * intent, its content images fill a RecyclerView and its price fills the header. Two view-model
 * queries keyed by the customer id stored in SPUtils keep the cart badge and a cached list of cart
 * rows up to date. A booking dialog lets the user set quantity and unit price with a live
 * subtotal, then either saves the item to the local cart, merging with a row of the same id and
 * price, or posts an order with OkGo. An error code of 20 from the order call leads to a dialog
 * that sends the user to the login screen.
 */
package com.lanbedex.createwitcheck.ui.activity.takegood;

import android.app.Activity;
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
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCareDetailBinding;
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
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

/**
 * 描述：美发领取商品详情页界面（竖屏）
 */
public class TakeGoodCareGoodsDetailPortActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareDetailBinding> {
    /**
     * Backing list that the adapter is built on; it is created in initRecyclerView and getDataList
     * appends the product's image entries to it.
     */
    private List<String> takeList;
    private TakeCareDetailPortAdapter takeCareDetailAdapter;
    /**
     * Booking dialog most recently built by showBookDialog; parseAddJson dismisses it when an
     * order succeeds.
     */
    AlertDialog bookDialog;
    /**
     * Product read from the intent extra in initData; initRecyclerView, the dialog and
     * onConfigurationChanged all read from it.
     */
    private TreatListBean.ResultBean resultBean;
    private String mCustomerId;
    private String accessToken;
    /**
     * Cart rows for the current customer, filled asynchronously by the LiveData observer; the
     * add-to-cart button searches it for a row to merge with.
     */
    private List<ShoppingCartItem> shoppingCartItemList;
    /**
     * Captured once in initData; chooses the width ratio of both dialogs.
     */
    private int orientation;


    /**
     * Extra key must match the one initData reads with getSerializableExtra, so the bean is passed
     * as a Serializable.
     */
    public static void showActivityPort(Activity activity, TreatListBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, TakeGoodCareGoodsDetailPortActivity.class);
        intent.putExtra("resultBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;
        // Token is used later by getShopping to build the Auth parameter; the customer id keys
        // every cart query and the order body.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        //观察数据库已添加商品数量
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
        //查询已添加到购物车里的商品
        getVm().getRecordsByCustomerId(mCustomerId).observe(this, new Observer<List<ShoppingCartItem>>() {
            @Override
            public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                shoppingCartItemList = shoppingCartItems;
            }

        });
        Intent intent = getIntent();
        if (intent != null) {
            resultBean = (TreatListBean.ResultBean) intent.getSerializableExtra("resultBean");

            getVb().tvUnit.setText("元/件");
        }
        // Order matters: initRecyclerView creates takeList and the adapter that getDataList fills,
        // and it also reads resultBean, which is assigned just above.
        initRecyclerView();
        getDataList();
        setOnClick();


    }


    /**
     * Fills the image list from the product. A null or empty image list shows the no-data image
     * and a toast, and an empty list still refreshes the adapter. When resultBean is null, nothing
     * happens.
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
                // Appends rather than replaces, so the list holds exactly one copy of the images
                // only because this runs once per activity.
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }
        }
    }

    private void initRecyclerView() {
        // Header price comes from CalculateUtil.doublePrice. The quantity field starts at 1 with
        // the cursor placed after the text.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(resultBean.getPrice()));
        getVb().countNumEt.setText("1");
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        takeList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(TakeGoodCareGoodsDetailPortActivity.this);
        // 设置是否允许滑动
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailPortAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);


    }

    private void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(TakeGoodCareGoodsDetailPortActivity.this);
            finish();
        });
        // Page plus button: parses the field and writes back the value plus one. An empty field
        // only shows a toast.
        getVb().iconAddIv.setOnClickListener(v -> {
            String add = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(add)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countAdd = Integer.parseInt(add);
            countAdd++;
            getVb().countNumEt.setText("" + countAdd);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        });

        // Page minus button clamps at zero: 3 becomes 2, 1 becomes 0, and 0 stays 0 with the
        // minimum-quantity toast.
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
            getVb().countNumEt.setText("" + countSub);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());

        });
        //加入购物车
        getVb().tvAddShopping.setOnClickListener(v -> {
            showBookDialog();
        });
        //进入购物车
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });
    }

    //结算小计
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {
        // Writes price times count with two decimals and a 元 suffix, for example 12.5 and 3 give
        // 37.50元. This format uses the default locale's symbols, unlike the Locale.ROOT format
        // used for the initial price.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvPrice.setText(decimalFormat.format(price * theValueOfCount) + "元");
    }

    /**
     * Builds and shows the booking dialog, wires its fields so the subtotal follows price and
     * quantity, and attaches the add-to-cart and order-now actions that read those fields.
     */
    private void showBookDialog() {
        AlertDialog.Builder bookBuilder = new AlertDialog.Builder(this);
        View bookView = View.inflate(TakeGoodCareGoodsDetailPortActivity.this, R.layout.dialog_book_goods, null);
        bookDialog = bookBuilder.create();
        bookDialog.setView(bookView);
        // Window attributes are changed after show(). The width is 28% of the display width in
        // landscape and 48% in portrait, for example 1080 px in portrait gives (int) 518.4 = 518.
        bookDialog.show();
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = bookDialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);

        } else {
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        bookDialog.getWindow().setAttributes(layoutParams);
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);
        //计算金额
        TextView tvSubTotalPrice = (TextView) bookDialog.findViewById(R.id.tv_subtotal_value);
        EditText countNumEdt = (EditText) bookDialog.findViewById(R.id.count_num_et);
        EditText edtPrice = (EditText) bookDialog.findViewById(R.id.edt_price);

        //数值在0~100000之间
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});


        // Leaving an empty price field writes "0", which fires the price watcher and shows a
        // subtotal of 0.00元.
        edtPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(edtPrice.getText().toString())) {

                    edtPrice.setText("0");
                }
            }
        });

        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the subtotal on each price edit. An empty quantity counts as one
                // piece, and an empty price leaves the last subtotal shown.
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        //默认一个
                        calculate(Double.parseDouble(s.toString()), 1, tvSubTotalPrice);

                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);

                    }


                }
            }
        });
        // Locale.ROOT keeps '.' as the decimal separator, so the text put into edtPrice can later
        // be read back with Double.parseDouble. Setting it fires the price watcher, and the line
        // after sets the same subtotal text directly.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String initPrice = decimalFormat.format(resultBean.getPrice());
        edtPrice.setText(initPrice);
        tvSubTotalPrice.setText(initPrice + "元");
        // Leaving the quantity field empty or at zero resets it to 1, so a committed quantity is
        // at least one.
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                    //默认一个件
                    countNumEdt.setText("1");


                } else {
                    if (0 == Double.parseDouble(countNumEdt.getText().toString())) {
                        countNumEdt.setText("1");

                    }
                }
            }
        });
        countNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips an empty quantity and the exact text "0". An empty price is priced at 0,
                // so the subtotal becomes 0.00元.
                if (!TextUtils.isEmpty(s) && !"0".equals(s.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0, Integer.parseInt(s.toString()), tvSubTotalPrice);

                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tvSubTotalPrice);

                    }

                }
            }
        });
        // Dialog plus button acts only when the field holds digits only, and moves the cursor to
        // the end of the new value.
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText().toString()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                countNumEdt.setText(String.valueOf(count + 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());


            }
        });

        // Dialog minus button never goes below one: 3 becomes 2, while 1 stays 1 and shows the
        // toast.
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText().toString()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                if (count <= 1) {

                    ToastUtils.showShort("最少订购一件");
                    return;

                }

                countNumEdt.setText(String.valueOf(count - 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());


            }

        });
        bookDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            bookDialog.dismiss();
        });
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(v -> {
            // Clearing focus first runs the focus listeners, so an empty quantity becomes 1 and an
            // empty price becomes 0 before the fields are read.
            countNumEdt.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            ShoppingCartItem temp = null;
            // Looks for a cart row with the same product id and the same price after
            // CalculateUtil.doublePrice1; if several match, the last one wins.
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString()) && shoppingCartItem.getId().equals(resultBean.getId())) {
                    temp = shoppingCartItem;
                }
            }
            if (temp == null) {
                // The flag passed after true is set when the entered price differs from the
                // product price, the same rule the order body sends as UseInputPrice. The first
                // element of the returned array is checked above zero as the success signal.
                Long insertRemindTime = getVm().insertRecords(new ShoppingCartItem(resultBean.getCoverImage(), resultBean.getName(), String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())), resultBean.getChengfen(), resultBean.getDescription(), resultBean.getBrand(), resultBean.getSpec(), resultBean.getUnit(), resultBean.getDays(), 0, Integer.parseInt(mQuantity), 0.0, 0, 0, true, CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice(), resultBean.getId(), mCustomerId))[0];
                if (insertRemindTime > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }

            } else {
                // Merging adds the new quantity to the existing row's taoCount, for example 2 in
                // the cart plus 3 gives 5, then saves the row.
                temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));
                Integer integer = getVm().updateRecords(temp);
                if (integer > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();

                }
            }


        });
        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(v -> {

            // Same focus clearing as the cart action, so the quantity read below has already been
            // normalized.
            countNumEdt.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            //数量不为零
            if (mQuantity.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }

            // Checks the header price text on the page, not the dialog's price field, and rejects
            // it when empty or only a dot.
            if (TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) || getVb().tvShowGoodsPrice.getText().toString().equals(".")) {

                ToastUtils.showShort("零售价不能为空！");
                return;
            }
            showLoading("订购中...");

            // Order body: product id, customer id, integer quantity, the entered price, and
            // whether it differs from the catalogue price. getShopping sends it unchanged as the
            // Data parameter.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Id", mId);
            jsonObject.put("CustomerId", mCustomerId);
            jsonObject.put("Quantity", Integer.valueOf(mQuantity));
            jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice());
            jsonObject.put("InputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()));
            String orderBean = jsonObject.toJSONString();
            LogUtils.i("body值为==" + orderBean);

            getShopping(orderBean);
        });
    }


    /**
     * Signs the order body with the stored token into an Auth object, serializes it to JSON and
     * posts Auth and Data as parameters. The request is tagged with this activity.
     */
    private void getShopping(String orderBean) {
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        //获取的授权字符串
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL).tag(this).headers("Content-Type", "application/json").params("Auth", mobile).params("Data", orderBean).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden on both success and error, matching the showLoading call made
                // before the request.
                hideLoading();
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                parseAddJson(result);


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Errors are only logged, so the booking dialog stays open for another try.
                LogUtils.i("请求错误返回值===" + response.message());
            }
        });
    }

    /**
     * Reads Success from the response. On true it dismisses the booking dialog. Otherwise it reads
     * Error.Code and Error.Message: code 20 opens the login dialog, and any other code shows the
     * message as a toast.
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
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);

            } else {
                ToastUtils.showShort("" + error_description);

            }


        }
    }

    /**
     * Shows the server message in a confirm-only dialog that cannot be cancelled, using the same
     * width ratios as the booking dialog. Confirming opens LoginActivity, finishes this screen,
     * calls CalculateUtil.clearData and then stackUtils.finishAllActivity.
     */
    private void showOutDiaLog(String error_description) {

        AlertDialog.Builder bookBuilder = new AlertDialog.Builder(this);
        View bookView = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = bookBuilder.create();
        dialog.setView(bookView);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);

        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = bookView.findViewById(R.id.tv_text);
        TextView tv_cancel = bookView.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = bookView.findViewById(R.id.tv_confirm_chexiao);
        View view_order = bookView.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hides the success view and the cancel button, so confirming is the only way out of the
        // dialog.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                startActivity(new Intent(TakeGoodCareGoodsDetailPortActivity.this, LoginActivity.class));//跳转到登陆界面
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();


            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any configuration change delivered here replaces this screen with the landscape detail
        // activity for the same product, then finishes this one.
        super.onConfigurationChanged(newConfig);
        TakeGoodCareGoodsDetailActivity.showActivityLand(this, resultBean);
        finish();

    }

}
