/*
 * Shows one recommended product in portrait layout, lets the user pick a unit price and quantity
 * in a dialog, and either saves that choice to the local shopping cart or sends it as an order to
 * a server. initData reads the product bean and treatment text from the launching Intent, reads
 * the token and customer id from SharedPreferences, and starts observing this customer's cart rows
 * and their count. It then builds the image list and adapter and fills them, so the list must
 * exist before it is filled. The cached cart list, the dialog field and the captured orientation
 * are shared between the click handlers, the dialog and the network callback. A configuration
 * change starts GoodsRecommendDetailActivity through its showActivityLand with the same bean and
 * text and closes this screen.
 */
package com.lanbedex.createwitcheck.ui.activity.check.details;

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
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailPortAdapter;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityTakeGoodCareDetailBinding;
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.CustomLinearLayoutManager;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.MoneyValueFilter;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.widget.editfilter.InputFilterMinMax;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Portrait detail screen: the product bean drives every price, id and cart field, the image list
 * feeds the adapter, and the cached cart rows are used to decide between merging into an existing
 * cart row and inserting a new one.
 */
public class GoodsRecommendDetailPortActivity extends BaseViewBindingActivity<BaseViewModel, ActivityTakeGoodCareDetailBinding> {

    //数据源
    private CheckReportDetailBean.ResultBean.ProductListBean resultBean;
    //治疗后护理赋值
    private String treatDetail;
    //详情图片List
    private List<String> takeList;
    /**
     * Built in initRecyclerView over the same takeList instance that getDataList later fills and
     * passes back through setNewData.
     */
    private TakeCareDetailPortAdapter takeCareDetailAdapter;

    //弹窗
    AlertDialog bookDialog;

    //购物车列表数据
    private List<ShoppingCartItem> shoppingCartItemList;
    /**
     * Scoped to this activity; gives the LiveData queries and the insert and update calls on the
     * local cart, all keyed by mCustomerId.
     */
    private ShoppingCartViewModel shoppingCartViewModel;
    //CUSTOMER_ID
    private String mCustomerId;
    //屏幕方向
    private int orientation;
    //token
    private String accessToken;

    /**
     * Starts this screen with the product bean and the treatment text as extras; initData reads
     * the bean back with getSerializableExtra, and onConfigurationChanged hands the same pair to
     * the landscape screen.
     */
    public static void showActivityPort(Activity activity, CheckReportDetailBean.ResultBean.ProductListBean resultBean, String treatDetail) {
        Intent intent = new Intent(activity, GoodsRecommendDetailPortActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("treatDetail", treatDetail);
        activity.startActivity(intent);
    }


    @Override
    public void initData() {
        // Must be created before the two observers below, which both query through it.
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        //1.横竖屏
        orientation = getResources().getConfiguration().orientation;
        //2.token 和 CUSTOMER_ID
        accessToken = SPUtils.getInstance().getString("access_token_order");
        // Both values come from SharedPreferences: the token is used to sign the order request,
        // and the customer id scopes every cart query, every inserted row and the order body.
        mCustomerId = SPUtils.getInstance().getString("customerId");
        //---------判断购物车中是否有数据-----------
        shoppingCartViewModel.countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong > 0) {
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });
        //---------查询购物车数据-----------
        shoppingCartViewModel.getRecordsByCustomerId(mCustomerId).observe(this, new Observer<List<ShoppingCartItem>>() {
            @Override
            public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                shoppingCartItemList = shoppingCartItems;
            }
        });

        // The bean and the text are read here before initRecyclerView runs, because that method
        // reads the bean's price and shows the text.
        Intent intent = getIntent();
        if (intent != null) {
            resultBean = (CheckReportDetailBean.ResultBean.ProductListBean) intent.getSerializableExtra("resultBean");
            treatDetail = intent.getStringExtra("treatDetail");
            getVb().tvUnit.setText("元/件");
        }
        // Order matters: initRecyclerView creates takeList and the adapter, and getDataList then
        // adds to them; setOnClick comes last so the handlers act on views that are already
        // filled.
        initRecyclerView();
        getDataList();
        setOnClick();
    }

    //加载详情数据
    private void getDataList() {

        // With no bean nothing is loaded, and the image list stays empty.
        if (resultBean != null) {
            //普通单个商品
            if (resultBean.getContentImageList() != null) {
                // An empty image list still shows the no-data image and the toast, but addAll and
                // setNewData below still run, so the adapter is left with an empty list.
                int mSize = resultBean.getContentImageList().size();
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无详情！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                // A null image list is treated the same as an empty one, but the adapter is not
                // touched.
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }

        }


    }

    private void initRecyclerView() {

        // String concatenation shows the text "null" when no treatment text was passed.
        getVb().tvDetailName.setText("" + treatDetail);
        // The catalog price arrives as a string; parseDouble throws on any text that is not a
        // number, so the bean must carry a numeric price.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(Double.parseDouble(resultBean.getPrice())));
        getVb().tvShowGoodsPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The quantity on the main screen starts at 1, and the caret is moved to the end of the
        // text.
        getVb().countNumEt.setText("1");
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());

        // This list is handed to the adapter below, so it must be created before the adapter and
        // must not be replaced later, only added to.
        takeList = new ArrayList<>();
        //rvTakeDetail
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailPortAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }


    //-----------------------------------------setOnClick-------------------------------------
    public void setOnClick() {
        // Hides the soft keyboard before finishing, so the keyboard does not stay open over the
        // previous screen.
        getVb().ivBack.setOnClickListener((View v) -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });
        // Empty input is rejected with a toast; otherwise the text is parsed, raised by one and
        // written back, for example "4" becomes "5" with the caret at the end.
        getVb().iconAddIv.setOnClickListener((View v) -> {
                    String add = getVb().countNumEt.getText().toString();
                    if (TextUtils.isEmpty(add)) {
                        ToastUtils.showShort("请先输入数量");
                        return;
                    }
                    int countAdd = Integer.parseInt(add);
                    ++countAdd;
                    getVb().countNumEt.setText("" + countAdd);
                    getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());

                }
        );

        // Lowers the count by one but not below 0: "3" becomes "2", "1" becomes "0", and "0" stays
        // "0" with a toast.
        getVb().iconSubstractIv.setOnClickListener((View v) -> {
                    String substract = getVb().countNumEt.getText().toString();
                    if (TextUtils.isEmpty(substract)) {
                        ToastUtils.showShort("请先输入数量");
                        return;
                    }
                    int countSub = Integer.parseInt(substract);
                    //没到底部直接减1
                    if (countSub >= 1) {
                        countSub--;
                        //到底部是0后不让减了
                    } else if (countSub <= 0) {
                        countSub = 0;
                        ToastUtils.showShort("最小数量为0");
                    }
                    getVb().countNumEt.setText("" + countSub);
                    getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
                }
        );

        // Opens the order dialog; the dialog keeps its own quantity field and does not read the
        // count shown on the main screen.
        getVb().tvAddShopping.setOnClickListener((View v) -> {
            showBookDialog();
        });

        // Opens the cart screen for the same customer whose rows drive the badge dot.
        getVb().ivGoShopping.setOnClickListener((View v) -> {
            Intent intent = new Intent(GoodsRecommendDetailPortActivity.this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);

        });
    }


    /**
     * 计算价格
     *
     * @param theValueOfCount 数量的值
     */
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {


        // df.format()根据写入的格式化格式将数字格式化成字符串：
        // 小数点不足2位会以0补足。
        DecimalFormat df = new DecimalFormat("0.00");

        // Multiplies the unit price by the count and formats the result with two decimals, for
        // example price 12.5 and count 3 gives 37.5, which is shown as "37.50元".
        tvPrice.setText(df.format(theValueOfCount * price) + "元");
    }


    //--------------------------------------showBookDialog-----------------------------

    private void showBookDialog() {
        // Builds the order dialog; its views are looked up through the dialog after show, because
        // the content view is attached at that point.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final View view = View.inflate(this, R.layout.dialog_book_goods, null);

        // The dialog is stored in a field so that parseAddJson can dismiss it after a successful
        // order; it is made non-cancelable, so only the close icon or a successful action closes
        // it.
        bookDialog = builder.create();
        bookDialog.setView(view);
        bookDialog.show();
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = bookDialog.getWindow().getAttributes();

        // Width is a fraction of the display width: 28 percent in landscape, 48 percent in
        // portrait, so a 1080-pixel-wide portrait display gives (int)(1080 × 0.48) = 518 pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            // 竖屏
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        bookDialog.getWindow().setAttributes(layoutParams);
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);


        final TextView tv_subTotalPrice = bookDialog.findViewById(R.id.tv_subtotal_value);
        final EditText countNumEdt = bookDialog.findViewById(R.id.count_num_et);

        // 自定义最大值
        EditText edtPrice = bookDialog.findViewById(R.id.edt_price);
        // The price field gets an InputFilterMinMax built with the bounds 0.0 and 100000.0, and
        // that filter replaces any filters the layout set on the field.
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        // When the price field loses focus while empty, it is set to "0"; this fires the price
        // watcher, so the subtotal is recomputed with a price of 0.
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
                // Recomputes the subtotal on each non-empty price edit; an empty quantity is
                // counted as 1, so a price of "8" with an empty quantity shows "8.00元".
                if (!TextUtils.isEmpty(s)) {

                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        calculate(Double.parseDouble(s.toString()), 1, tv_subTotalPrice);
                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tv_subTotalPrice);
                    }
                }
            }
        });
        // Locale.ROOT gives a '.' decimal separator so the text can be read back with parseDouble,
        // for example a price of "12.5" becomes "12.50"; setting the text fires the watcher above,
        // and the subtotal is then written directly as the plain price plus the unit.
        String initPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(resultBean.getPrice()));
        edtPrice.setText(initPrice);
        tv_subTotalPrice.setText(initPrice + "元");

        // When the quantity loses focus, an empty value or any value that parses to zero, such as
        // "0" or "00", is reset to "1".
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //如果edittext失去焦点
                //删空后焦点失去设置1
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                } else {
                    //输入0焦点失去设置1
                    if (0 == Double.parseDouble(countNumEdt.getText().toString())) {
                        countNumEdt.setText("1");
                    }
                }
            }
        });


        //设置加减法计数的监听
        countNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputes the subtotal on each quantity edit except an empty text or exactly
                // "0"; an empty price is counted as 0, so the subtotal then shows "0.00元".
                if (!TextUtils.isEmpty(s) && !"0".equals(s.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0, Integer.parseInt(s.toString()), tv_subTotalPrice);
                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tv_subTotalPrice);
                    }
                }


            }
        });
        //加
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener((View v) -> {

                    // Only an all-digit, non-empty quantity is raised by one; the caret is moved
                    // to the end after each change.
                    if (!TextUtils.isEmpty(countNumEdt.getText().toString())) {

                        if (TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                            int count = Integer.parseInt(countNumEdt.getText().toString());
                            countNumEdt.setText(String.valueOf(++count));
                            countNumEdt.setSelection(countNumEdt.getText().toString().length());
                        }
                    }
                }
        );

        //减
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener((View v) -> {

                    // Lowers the quantity only while it is above 1; at 1 or less a toast says at
                    // least one item must be ordered and the value is left as it is.
                    if (!TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        if (TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                            int count = Integer.parseInt(countNumEdt.getText().toString());
                            if (count <= 1) {
                                ToastUtils.showShort("最少订购一件");
                                return;
                            }
                            countNumEdt.setText(String.valueOf(--count));
                            countNumEdt.setSelection(countNumEdt.getText().toString().length());
                        }

                    }
                }
        );

        //关闭弹窗
        bookDialog.findViewById(R.id.iv_close).setOnClickListener((View v) -> {
            bookDialog.dismiss();
        });

        //添加购物车
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus runs the focus listeners first, so an empty or zero quantity
                // becomes "1" and an empty price becomes "0" before the values are read below.
                countNumEdt.clearFocus();
                edtPrice.clearFocus();
                String mId = resultBean.getId();
                String mQuantity = countNumEdt.getText().toString().trim();
                //判断列表中ID和零售价，如果一致 直接添加套次数，否则增加一条
                ShoppingCartItem temp = null;
                // A cart row is merged only when both its product id and its price, normalized
                // through CalculateUtil.doublePrice1, match the entered price; if several rows
                // match, the last one in the list wins.
                for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                    if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString())
                            && shoppingCartItem.getId().equals(resultBean.getId())
                    ) {
                        temp = shoppingCartItem;
                    }
                }
                if (temp == null) {
                    // With no match a new row is inserted, carrying the entered price and the
                    // quantity; the second-to-last flag is true when the entered price differs
                    // from the catalog price, and the first id returned by the insert is taken as
                    // the result.
                    long result = shoppingCartViewModel.insertRecords(new ShoppingCartItem(resultBean.getCoverImage(), resultBean.getName(),
                            String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())), resultBean.getChengfen(), resultBean.getDescription(),
                            resultBean.getBrand(), resultBean.getSpec(), resultBean.getUnit(), resultBean.getDays(), 0, Integer.parseInt(mQuantity), 0.0, 0, 0, true,
                            CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()),
                            resultBean.getId(), mCustomerId))[0];
                    // A positive row id counts as success; only then the toast is shown and the
                    // dialog closes, otherwise the dialog stays open without a message.
                    if (result > 0) {
                        ToastUtils.showShort("成功添加到购物车");
                        bookDialog.dismiss();
                    }

                } else {
                    // With a match, the chosen quantity is added to the row's existing count, for
                    // example 2 in the cart plus 3 chosen gives 5, and the row is updated in
                    // place.
                    temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));
                    Integer integer = shoppingCartViewModel.updateRecords(temp);
                    // A positive count of updated rows counts as success.
                    if (integer > 0) {
                        ToastUtils.showShort("成功添加到购物车");
                        bookDialog.dismiss();
                    }
                }

            }
        });


        //立即订购
        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus here also runs the focus listeners, so empty fields are
                // normalized before the quantity and the price are read.
                countNumEdt.clearFocus();
                edtPrice.clearFocus();
                //立即订购
                String mId = resultBean.getId();
                String mQuantity = countNumEdt.getText().toString().trim();
                // Only the literal text "0" is rejected here.
                if (mQuantity.equals("0")) {
                    ToastUtils.showShort("订购数量不能为0！");
                    return;
                }
                // This check reads the price text on the main screen, not the price entered in the
                // dialog; an empty text or a lone "." stops the order.
                if (TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) ||
                        getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                    ToastUtils.showShort("零售价不能为空！");
                    return;
                }
                //显示订购中对话框
                showLoading("订购中...");
                // Order body: product id, customer id and quantity, plus a flag that is true when
                // the entered price differs from the catalog price, and the normalized entered
                // price itself.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", Integer.valueOf(mQuantity));
                jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()));
                jsonObject.put("InputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()));
                String orderBean = jsonObject.toJSONString();

                LogUtils.i("body值为==" + orderBean);
                //订购商品接口
                getShopping(orderBean);
            }
        });
    }


    /**
     * 订购商品接口
     *
     * @param orderBean
     */
    private void getShopping(String orderBean) {

        //1.获取签名结果
        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        //获取转码后的值
        String mobile = GloHelper.parseObject2JsonString(auth);

        // The Auth value is built from the exact body string and the stored token, then
        // serialized; both go as request parameters, and tag(this) ties the request to this
        // activity so it can be cancelled by that tag.
        OkGo.<String>post(Constants.HAIR_SHOPPING_PRODUCT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before parsing, so a parse failure in parseAddJson
                        // cannot leave the loading view on screen.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseAddJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error is only logged; the dialog stays open and the user
                        // sees no toast.
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * 解析订购结果
     *
     * @param result
     */
    private void parseAddJson(String result) {
        // The response must be JSON with a boolean "Success" field; on failure an "Error" object
        // with "Code" and "Message" is read instead.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Only a successful order closes the order dialog.
            bookDialog.dismiss();
            ToastUtils.showShort("订购成功！");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            //token失效
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }

        }
    }

    //token失效弹窗
    private void showOutDiaLog(String error_description) {
        // 获取对话框赋值
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Uses the same width rule as the order dialog; it is non-cancelable, and with the cancel
        // button hidden its confirm button is the only way out.
        final View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);

        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            // 竖屏
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText(error_description + "");
        // Hides the success view and the cancel button, leaving only the message and the confirm
        // button.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog, opens the login screen, finishes this screen, clears data
                // through CalculateUtil, and then finishes every activity held by stackUtils.
                dialog.dismiss();
                startActivity(new Intent(GoodsRecommendDetailPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });

    }

    //监听横竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On a change of configuration, the same bean and text are passed to the landscape screen
        // and this screen is finished.
        super.onConfigurationChanged(newConfig);
        GoodsRecommendDetailActivity.showActivityLand(this, resultBean, treatDetail);
        finish();
    }
}
