/*
 * Shows one recommended product's detail page (name, unit price, a quantity stepper and a vertical
 * list of content images) and a booking dialog where the user edits price and quantity, then
 * either saves the line to the local cart or places an order over HTTP. initData reads the
 * customer id and token from SPUtils, subscribes to the cart count and cart rows through
 * ShoppingCartViewModel, reads the product from the intent, then builds the list, fills it and
 * wires the clicks, in that order. The cart rows snapshot and the dialog field are shared between
 * the click handlers and the network callback. A configuration change hands the same product over
 * to the portrait counterpart activity.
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
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailAdapter;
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

public class GoodsRecommendDetailActivity extends BaseViewBindingActivity<BaseViewModel, ActivityTakeGoodCareDetailBinding> {

    /**
     * Image URLs backing the detail list; created in initRecyclerView and filled in getDataList,
     * so it is null until initRecyclerView has run.
     */
    private List<String> takeList;
    private TakeCareDetailAdapter takeCareDetailAdapter;
    /**
     * Display name taken from the intent extra "treatDetail" and shown in tvDetailName.
     */
    private String treatDetail;
    private CheckReportDetailBean.ResultBean.ProductListBean resultBean;

    /**
     * Dialog most recently built by showBookDialog; kept as a field so parseAddJson can dismiss it
     * once the server confirms the order.
     */
    AlertDialog bookDialog;
    /**
     * Read once in initData and used to size dialogs: 28% of the display width in landscape, 48%
     * otherwise.
     */
    private int orientation;

    private ShoppingCartViewModel shoppingCartViewModel;
    /**
     * Latest cart rows for this customer, replaced wholesale each time the LiveData emits; the
     * add-to-cart handler scans it to decide between insert and update.
     */
    private List<ShoppingCartItem> shoppingCartItemList;
    /**
     * Token read from the preference key "access_token_order" and passed to RequestTools.getAuth
     * when ordering.
     */
    private String accessToken;
    private String mCustomerId;

    /**
     * The extra keys "resultBean" and "treatDetail" must match the ones read back in initData; the
     * product travels as a Serializable extra.
     */
    public static void showActivityLand(Activity activity, CheckReportDetailBean.ResultBean.ProductListBean resultBean, String treatDetail) {
        Intent intent = new Intent(activity, GoodsRecommendDetailActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("treatDetail", treatDetail);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {


        // ViewModelProviders.of(this) scopes the view model to this activity, so both observers
        // below share one instance.
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);

        orientation = getResources().getConfiguration().orientation;

        accessToken = SPUtils.getInstance().getString("access_token_order");

        mCustomerId = SPUtils.getInstance().getString("customerId");

        // Observers are bound to this activity's lifecycle; the cart dot shows whenever the stored
        // count is positive, e.g. 3 shows it and 0 hides it.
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

        // Cached here so the add-to-cart handler can find a matching row without running its own
        // query.
        shoppingCartViewModel.getRecordsByCustomerId(mCustomerId).observe(this, new Observer<List<ShoppingCartItem>>() {
            @Override
            public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                shoppingCartItemList = shoppingCartItems;
            }
        });


        Intent intent = getIntent();
        if (null != intent) {

            resultBean = (CheckReportDetailBean.ResultBean.ProductListBean) intent.getSerializableExtra("resultBean");
            treatDetail = intent.getStringExtra("treatDetail");

            // The unit label is fixed text and does not depend on the product's own unit.
            getVb().tvUnit.setText("元/" + "件");

        }

        // initRecyclerView must run before getDataList because it creates takeList and the adapter
        // that getDataList fills; it also reads resultBean and treatDetail, so it must follow the
        // intent read.
        initRecyclerView();

        getDataList();

        setOnClick();
    }


    /**
     * Shows the empty placeholder with a toast when the image list is null or empty, otherwise
     * hides it and hands every URL to the adapter; with no product nothing happens.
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
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }
        }

    }

    private void initRecyclerView() {

        getVb().tvDetailName.setText("" + treatDetail);//置换名字
        // The price string is parsed as a double before formatting, so it must be numeric or
        // parseDouble throws NumberFormatException.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(Double.parseDouble(resultBean.getPrice())));//单价
        getVb().tvShowGoodsPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Starts the page quantity at 1 and moves the cursor to the end of the text.
        getVb().countNumEt.setText("1");//数量
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        //创建布局管理
        takeList = new ArrayList<>();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(linearLayoutManager);
        //创建适配器
        takeCareDetailAdapter = new TakeCareDetailAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }

    /**
     * Wires the page-level controls; the page stepper only edits countNumEt here, while the
     * booking dialog keeps its own count and price fields.
     */
    public void setOnClick() {

        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });

        getVb().iconAddIv.setOnClickListener(v -> {
            String add = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(add)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }

            // parseInt throws on non-digit text; empty text is caught above. Example: "4" becomes
            // "5".
            int countAdd = Integer.parseInt(add);
            countAdd = countAdd + 1;

            getVb().countNumEt.setText("" + countAdd);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        });

        getVb().iconSubstractIv.setOnClickListener(v -> {
            String substract = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(substract)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }

            int countSub = Integer.parseInt(substract);
            // Floors at 0: "1" becomes "0", while "0" stays 0 and shows a toast; the dialog
            // stepper instead stops at 1.
            if (countSub >= 1) {
                countSub = countSub - 1;
            } else if (countSub <= 0) {
                countSub = 0;
                ToastUtils.showShort("最小数量为0");
            }

            getVb().countNumEt.setText("" + countSub);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        });

        // The page button does not add directly; it opens the booking dialog, which starts from
        // its own fields rather than the page quantity.
        getVb().tvAddShopping.setOnClickListener(v -> {
            showBookDialog();
        });

        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });

    }

    /**
     * Writes price × count with two decimals plus "元", e.g. 12.5 × 3 gives "37.50元"; DecimalFormat
     * uses the default locale and HALF_EVEN rounding.
     */
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvPrice.setText(decimalFormat.format(price * theValueOfCount) + "元");
    }

    /**
     * Builds a new dialog on every call; the view lookups come after show() because an AlertDialog
     * installs its content view only when it is shown, so earlier lookups return null.
     */
    private void showBookDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_book_goods, null);
        bookDialog = builder.create();
        bookDialog.setView(view);
        bookDialog.show();
        // Back presses and outside touches do not dismiss it; it closes only through the close
        // icon, a successful cart save or a successful order.
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams params = bookDialog.getWindow().getAttributes();
        // Example: a 1920 px wide landscape display gives 537 px; a 1080 px portrait display gives
        // 518 px.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        params.gravity = Gravity.CENTER;
        bookDialog.getWindow().setAttributes(params);
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);

        //计算小计
        TextView tvSubTotalPrice = bookDialog.findViewById(R.id.tv_subtotal_value);
        EditText countNumEdt = bookDialog.findViewById(R.id.count_num_et);
        EditText edtPrice = bookDialog.findViewById(R.id.edt_price);

        // The price field gets a filter built with bounds 0.0 and 100000.0.
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        // An emptied price becomes "0" when focus leaves, so later reads of the field never parse
        // an empty string.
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
                // Recomputes the subtotal from the new price and the current count text whenever
                // the price text is not empty.
                if (!TextUtils.isEmpty(s)) {
                    calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);
                }
            }
        });

        //处理初始化价格

        String initPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(resultBean.getPrice()));

        // Locale.ROOT keeps '.' as the decimal separator so the watchers' parseDouble can read it,
        // e.g. price "12.5" becomes "12.50"; setting the text fires the price watcher, and the
        // next statement sets the subtotal to exactly one unit's price.
        edtPrice.setText(initPrice);
        tvSubTotalPrice.setText(initPrice + "元");


        // When focus leaves, an empty count or one whose value is zero becomes "1".
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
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
                // Skips recomputing for empty text or exactly "0"; an empty price counts as 0 in
                // the subtotal.
                if (!TextUtils.isEmpty(s) && !"0".equals(s.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0, Integer.parseInt(s.toString()), tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tvSubTotalPrice);
                    }
                }
            }
        });
        //增加

        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(v -> {
            // isDigitsOnly keeps parseInt from seeing signs, decimals or other text.
            if (!TextUtils.isEmpty(countNumEdt.getText()) &&
                    TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                count++;
                countNumEdt.setText(String.valueOf(count));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });

        //减
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText()) &&
                    TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());

                // Stops at 1: at 1 the toast shows and the field is left unchanged.
                if (count <= 1) {
                    ToastUtils.showShort("最少订购一件");
                    return;
                }
                count--;
                countNumEdt.setText(String.valueOf(count));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });

        bookDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            bookDialog.dismiss();
        });

        //添加至购物车页面
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(v -> {
            //清除输入框焦点
            countNumEdt.clearFocus();
            edtPrice.clearFocus();

            // Both clearFocus calls above fire the focus listeners, so by now an empty count has
            // become "1" and an empty price "0".
            String mQuantity = countNumEdt.getText().toString().trim();

            //需要判断Id和Price一样才能够更新数量

            ShoppingCartItem temp = null;

            // A row matches when its id equals the product id and its price, rounded by
            // doublePrice1, equals the edited price; if several match, the last wins. Example: the
            // cart holds the product at 10.00, so adding it at 10.00 merges, while adding it at
            // 9.00 makes a new row.
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString()) && shoppingCartItem.getId().equals(resultBean.getId())) {
                    temp = shoppingCartItem;
                }
            }

            if (temp == null) {
                // The new row takes the product fields, the rounded edited price as text, the
                // entered quantity, the customer id, and a flag that is true when the edited price
                // differs from the catalog price.
                ShoppingCartItem shoppingCartItem = new ShoppingCartItem(resultBean.getCoverImage(), resultBean.getName(),
                        String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())),
                        resultBean.getChengfen(), resultBean.getDescription(),
                        resultBean.getBrand(),
                        resultBean.getSpec(),
                        resultBean.getUnit(),
                        resultBean.getDays(), 0,
                        Integer.parseInt(mQuantity), 0.00, 0,
                        0, true,
                        CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()),//取测试放进购物车时确定改没改价
                        resultBean.getId(),
                        mCustomerId
                );
                // insertRecords returns the generated row ids; the toast and dismissal happen only
                // when the first id is positive, otherwise the dialog stays open without a
                // message.
                long tiaozhi = shoppingCartViewModel.insertRecords(shoppingCartItem)[0];
                if (tiaozhi > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            } else {
                // Adds the entered quantity to the stored count, e.g. 2 stored plus 3 entered
                // gives 5; updateRecords returns the number of rows changed.
                temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));
                int tiaoZhi = shoppingCartViewModel.updateRecords(temp);
                if (tiaoZhi > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }
        });

        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(v -> {

            //清除输入框焦点
            countNumEdt.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            // Only the exact text "0" is rejected here; Integer.valueOf below throws on
            // non-numeric text.
            if (mQuantity.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }

            // Checks the page price label, not the dialog's price field; empty text or a lone "."
            // blocks the order.
            if (TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) || getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                ToastUtils.showShort("零售价不能为空！");
                return;
            }


            // Builds the body: UseInputPrice is true when the rounded edited price differs from
            // the catalog price, e.g. catalog 10 and edited 8 give true with InputPrice 8.0.
            showLoading("订购中...");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Id", mId);
            jsonObject.put("CustomerId", mCustomerId);
            jsonObject.put("Quantity", Integer.valueOf(mQuantity));
            jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()));
            jsonObject.put("InputPrice", Double.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())));

            String orderBean = jsonObject.toJSONString();
            LogUtils.i("body值为==" + orderBean);

            getShopping(orderBean);
        });

    }

    /**
     * 预定产品
     *
     * @param orderBean 订购请求体
     */
    private void getShopping(String orderBean) {

        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);//解析Auth获取信息-放入Params中
        LogUtils.i("mobile==" + mobile);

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
                        parseAddJson(result);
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
     * "Success" true dismisses the booking dialog with a toast; otherwise Error.Code 20 opens the
     * forced re-login dialog with Error.Message, and any other code just toasts the message.
     */
    private void parseAddJson(String result) {

        //订购集合
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode == true) {//成功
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
     * Reuses the confirm layout with the cancel button and success view hidden, so the only exit
     * is the confirm button; the dialog cannot be cancelled, and it gets the same width rule as
     * the booking dialog.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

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
                dialog.dismiss();

                // Opens login, finishes this page, clears CalculateUtil's data and calls
                // stackUtils.finishAllActivity.
                startActivity(new Intent(GoodsRecommendDetailActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Runs for any configuration change delivered to this activity, not only rotation: it reopens
     * the portrait activity with the same product and name and finishes this one, so an open
     * booking dialog and its edits are lost.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GoodsRecommendDetailPortActivity.showActivityPort(this, resultBean, treatDetail);
        finish();
    }
}
