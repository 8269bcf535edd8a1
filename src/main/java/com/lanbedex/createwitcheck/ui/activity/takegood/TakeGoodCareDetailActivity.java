/*
 * Shows one care package passed in through the intent: its content images in a list, its price and
 * its unit, with a cart badge driven by Room LiveData keyed by the customer id stored in SPUtils.
 * The booking dialog lets the user set the number of sets, the total number of sessions and a sale
 * price, and its text watchers keep the subtotal and total-sessions labels in step. From the
 * dialog the choice is either merged into or inserted into the local cart, or posted as an order
 * through OkGo with an Auth object built from the stored access token. Server error code 20 opens
 * a dialog that sends the user back to login. A configuration change hands the same bean to the
 * portrait activity and finishes this one.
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
import com.lanbedex.createwitcheck.dialog.BookTreatmentDialog;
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

public class TakeGoodCareDetailActivity extends BaseViewBindingActivity<BaseViewModel, ActivityTakeGoodCareDetailBinding> {

    private TakeCareDetailAdapter takeCareDetailAdapter;
    private TreatListBean.ResultBean resultBean;
    /**
     * The adapter is handed this same list, and getDataList appends into it, so initRecyclerView
     * must create it before getDataList runs.
     */
    private List<String> takeList;
    private ShoppingCartViewModel shoppingCartViewModel;
    /**
     * Latest cart snapshot for this customer, replaced on each LiveData emission; the add-to-cart
     * handler scans it for a matching row, and it is null until the first emission arrives.
     */
    private List<ShoppingCartItem> shoppingCartItemList;
    /**
     * Read once in initData; it is the key for both cart queries, the CustomerId in the order
     * body, the new cart row's owner and the extra sent to the cart screen.
     */
    private String mCustomerId;
    /**
     * Holds the most recent booking dialog; showBookDialog replaces it on each call and
     * parseAddJson dismisses it after a successful order.
     */
    Dialog bookDialog;
    private String accessToken;
    /**
     * Captured in initData and not updated later; the booking dialog receives it and showOutDiaLog
     * uses it to choose the dialog width ratio.
     */
    private int orientation;

    /**
     * The bean travels as a Serializable extra under the key "resultBean", the same key initData
     * reads back with getSerializableExtra.
     */
    public static void showActivityLand(Activity activity, TreatListBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, TakeGoodCareDetailActivity.class);
        intent.putExtra("resultBean", resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);

        // Both observers are bound to this activity's lifecycle; a count of 0 hides the badge dot
        // and any positive count such as 3 shows it.
        shoppingCartViewModel.countByCustomerId(mCustomerId).observe(this,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (aLong > 0) {
                            getVb().ivDot.setVisibility(View.VISIBLE);
                        } else {
                            getVb().ivDot.setVisibility(View.GONE);
                        }
                    }
                });

        shoppingCartViewModel.getRecordsByCustomerId(mCustomerId).observe(this,
                new Observer<List<ShoppingCartItem>>() {
                    @Override
                    public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                        shoppingCartItemList = shoppingCartItems;
                    }
                });

        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra was put by showActivityLand; with a huliCount of 10 the
            // unit label reads "元/套/10次".
            resultBean = (TreatListBean.ResultBean) intent.getSerializableExtra("resultBean");
            getVb().tvUnit.setText("元/套/" + resultBean.getHuliCount() + "次");
        }

        // Order matters: initRecyclerView creates takeList and the adapter, getDataList then fills
        // them, and setOnClick wires the buttons last.
        initRecyclerView();
        getDataList();
        setOnClick();

    }

    /**
     * A null image list and an empty one both show the no-data image and the toast, but only a
     * non-null list (empty or not) is appended and handed to the adapter.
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
                // Appends rather than replaces; initData calls this once, so the list ends up
                // holding exactly the bean's image URLs.
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }
        }
    }

    private void initRecyclerView() {
        // The quantity field starts at "1" and the caret is moved to the end of the text so
        // further typing appends.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(resultBean.getPrice()));
        getVb().countNumEt.setText("1");
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        takeList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        // 开启recyclerview滑动
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }

    public void setOnClick() {
        //返回
        getVb().ivBack.setOnClickListener((View v) -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });
        //加法
        getVb().iconAddIv.setOnClickListener((View view) -> {
            String add = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(add)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            // The field text is parsed as an int and pre-incremented, so "4" becomes "5" and the
            // caret is moved back to the end.
            int countAdd = Integer.parseInt(add);
            getVb().countNumEt.setText("" + ++countAdd);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());

        });

        //减法
        getVb().iconSubstractIv.setOnClickListener((View view) -> {
            String substract = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(substract)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countSub = Integer.parseInt(substract);
            // Counts of 1 or more drop by one, so "1" becomes "0"; a count of 0 or below is held
            // at 0 with a toast, so this page allows 0 while the dialog's own minus button stops
            // at 1.
            if (countSub >= 1) {
                --countSub;
            } else if (countSub <= 0) {
                countSub = 0;
                ToastUtils.showShort("最小数量为0");
            }
            getVb().countNumEt.setText("" + countSub);
            getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        });

        // The cart button opens the booking dialog instead of writing to the cart directly.
        getVb().tvAddShopping.setOnClickListener((View view) ->
                showBookDialog());


        //跳转到购物车
        getVb().ivGoShopping.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            // The cart activity receives the same customer id that keys the badge queries here.
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });

    }

    //计算次数
    private void calculate(int theValueOfCount, int numberOfTimes, TextView tvCount) {
        // Sessions label is sets times sessions per set, e.g. 2 and 5 give "10次"; int arguments
        // such as calculate(1, n, view) select this overload, while a double first argument
        // selects the price overload.
        tvCount.setText(theValueOfCount * numberOfTimes + "次");
    }

    //计算价格
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {
        //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Multiplies before formatting, so 99.5 × 3 prints "298.50元"; this DecimalFormat uses the
        // default locale, unlike the Locale.ROOT one used for the initial price.
        tvPrice.setText(decimalFormat.format(price * theValueOfCount) + "元");
    }

    /**
     * Each call builds a fresh dialog and wires every listener to that dialog's views; all
     * handlers close over these local views, not over fields.
     */
    private void showBookDialog() {
        bookDialog = new BookTreatmentDialog(this, orientation);
        bookDialog.show();

        /**
         * 小计、小计数量
         */
        TextView tvSubTotalPrice = (TextView) bookDialog.findViewById(R.id.tv_subtotal_value);
        TextView tvTheTotalNumberOfValue = (TextView) bookDialog.findViewById(R.id.tv_the_total_number_of_value);
        /**
         * 套内数量、总次数
         */
        EditText countNumEdt = (EditText) bookDialog.findViewById(R.id.count_num_et);
        EditText edtNumberOfTimes = (EditText) bookDialog.findViewById(R.id.edt_number_of_times);
        TextView textView = (TextView) bookDialog.findViewById(R.id.tv_number_of_unit);
        // Mirrors the page's unit text, e.g. "套/10次" for a huliCount of 10.
        textView.setText("套/" + resultBean.getHuliCount() + "次");

        /**
         * 售价
         */
        EditText edtPrice = (EditText) bookDialog.findViewById(R.id.edt_price);

        // The price field gets an InputFilterMinMax built with the bounds 0.0 and 100000.0.
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        // When the price loses focus while empty it is set to "0", which also fires the price
        // watcher and recomputes the subtotal.
        edtPrice.setOnFocusChangeListener((View view, boolean b) -> {
            if (!b) {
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
                // Subtotal is price times sets, treating an empty sets field as 1; price "50" with
                // sets "3" shows "150.00元".
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        calculate(Double.parseDouble(s.toString()), 1, tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);
                    }
                }
            }
        });
        // Locale.ROOT keeps a dot as the decimal separator so Double.parseDouble in the watchers
        // can read the text back; a price of 128 becomes "128.00".
        String initPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(resultBean.getPrice());
        edtPrice.setText(initPrice);
        // Setting the price text already fired the watcher; the subtotal is then set directly to
        // the price, which equals price times one set.
        tvSubTotalPrice.setText(initPrice + "元");

        // On focus loss an empty value or any value parsing to zero, such as "00", is reset to
        // "1".
        edtNumberOfTimes.setOnFocusChangeListener((View view, boolean b) -> {
            if (!b) {
                if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                    edtNumberOfTimes.setText("1");
                } else if (0.00 == Double.parseDouble(edtNumberOfTimes.getText().toString())) {
                    edtNumberOfTimes.setText("1");
                }
            }
        });

        /**
         * 总次数
         */
        edtNumberOfTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the literal "0" are skipped, otherwise the label shows the typed
                // total, e.g. "20" gives "20次".
                if (!TextUtils.isEmpty(s) && !"0".equals(s.toString())) {
                    calculate(1, Integer.parseInt(s.toString()), tvTheTotalNumberOfValue);
                }
            }
        });
        if (resultBean != null) {
            // The watcher is already attached, so seeding the field with one set's huliCount also
            // fills the total-sessions label.
            edtNumberOfTimes.setText(String.valueOf(resultBean.getHuliCount()));
        }

        // Same focus-loss rule as the sessions field: empty or zero becomes "1".
        countNumEdt.setOnFocusChangeListener((View view, boolean b) -> {
            if (!b) {
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                } else if (0.00 == Double.parseDouble(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                }
            }
        });
        countNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the subtotal from the price (empty price counts as 0.00), sets the
                // sessions label to sets times the current total, then overwrites the total with
                // sets times huliCount; with huliCount 10 and sets changed to 3 the total becomes
                // "30", replacing any value typed by hand.
                if (!TextUtils.isEmpty(editable) && !"0".equals(editable.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0.00, Integer.parseInt(editable.toString()), tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(editable.toString()), tvSubTotalPrice);
                    }

                    if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                        calculate(Integer.parseInt(editable.toString()), 1, tvTheTotalNumberOfValue);
                    } else {
                        calculate(Integer.parseInt(editable.toString()), Integer.parseInt(edtNumberOfTimes.getText().toString()), tvTheTotalNumberOfValue);
                    }
                    edtNumberOfTimes.setText(String.valueOf(Integer.parseInt(editable.toString()) * resultBean.getHuliCount()));
                    // Setting the total fires its watcher, which rewrites the sessions label from
                    // the new total; the caret is then moved to the end.
                    edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
                }
            }
        });


        //数量+
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener((View view) -> {
            // Empty or non-digit text is ignored so the parseInt that follows only sees digits.
            if (TextUtils.isEmpty(countNumEdt.getText()) || !TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                return;
            }
            int count = Integer.parseInt(countNumEdt.getText().toString());
            countNumEdt.setText(String.valueOf(count + 1));
            countNumEdt.setSelection(countNumEdt.getText().toString().length());
        });
        //数量-
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener((View view) -> {
            if (TextUtils.isEmpty(countNumEdt.getText()) || !TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                return;
            }
            int count = Integer.parseInt(countNumEdt.getText().toString());
            // The minus button stops at one set and shows a toast instead of going to zero.
            if (count <= 1) {
                ToastUtils.showShort("最少订购一套");
                return;
            }
            countNumEdt.setText(String.valueOf(count - 1));
            countNumEdt.setSelection(countNumEdt.getText().toString().length());
        });
        //总次数-
        bookDialog.findViewById(R.id.iv_number_of_times_sub).setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(edtNumberOfTimes.getText()) || !TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                return;
            }
            int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
            // The total-sessions minus button stops at 1.
            if (count <= 1) {
                ToastUtils.showShort("每套中最少一次");
                return;
            }
            edtNumberOfTimes.setText(String.valueOf(count - 1));
            edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
        });
        //总次数+
        bookDialog.findViewById(R.id.iv_number_of_times_add).setOnClickListener((View v) -> {
            if (TextUtils.isEmpty(edtNumberOfTimes.getText()) || !TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                return;
            }
            int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
            edtNumberOfTimes.setText(String.valueOf(count + 1));
            edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
        });

        //添加购物车
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener((View view) -> {
            // Clearing focus runs the focus-loss listeners first, so empty or zero fields are
            // replaced with their defaults before the values are read.
            edtPrice.clearFocus();
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            //先去判断本地购物车数据库是否存在当前商品,如果存在的话,需要在套数相同的前提下比较金额是否相同
            ShoppingCartItem temp = null;
            // A row matches only with the same rounded price, the same sessions per set (total
            // divided by sets, e.g. "20" / "2" = 10.0) and the same package id; when several rows
            // match, the last one wins.
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString())
                        && shoppingCartItem.getSingleHuliCount() == Double.parseDouble(times) / Double.parseDouble(mQuantity)
                        && shoppingCartItem.getId().equals(resultBean.getId())) {
                    temp = shoppingCartItem;
                }
            }
            if (temp == null) {
                // A new row stores the rounded price as text, total sessions, sets, sessions per
                // set and the package's huliCount; the boolean just before the id is true when the
                // entered price differs from the list price.
                ShoppingCartItem temp2 = new ShoppingCartItem(resultBean.getCoverImage(),
                        resultBean.getName(),
                        String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())),
                        resultBean.getChengfen(),
                        resultBean.getDescription(),
                        resultBean.getBrand(),
                        resultBean.getSpec(), resultBean.getUnit(), resultBean.getDays(),
                        Integer.parseInt(times),
                        Integer.parseInt(mQuantity),
                        (Double.parseDouble(times) / Double.parseDouble(mQuantity)),
                        resultBean.getHuliCount(), 1, true, CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice(), resultBean.getId(), mCustomerId);
                // Success is read from the first element of the returned array being positive; the
                // dialog is dismissed only then.
                if (shoppingCartViewModel.insertRecords(temp2)[0] > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            } else {


                // Merging adds the new sets and sessions to the matched row, e.g. 2 sets/20 plus 1
                // set/10 gives 3/30, and sessions per set stays unchanged because the match
                // required an equal ratio.
                temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));
                temp.setHuliCount(temp.getHuliCount() + Integer.parseInt(times));
                if (shoppingCartViewModel.updateRecords(temp) > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }


        });
        bookDialog.findViewById(R.id.iv_close).setOnClickListener((View v) -> bookDialog.dismiss());

        //立即预定
        bookDialog.findViewById(R.id.book_immediately).setOnClickListener((View view) -> {
            edtPrice.clearFocus();
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();

            // Only a total of exactly "0" is rejected here; the retail-price check reads the
            // page's price label rather than the dialog field.
            if (times.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }
            if (TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString())
                    || getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                ToastUtils.showShort("零售价不能为空！");
                return;
            }
            //下订单
            showLoading("订购中...");
            // These keys form the Data payload, which getShopping also uses to build the Auth
            // object.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Id", mId);
            jsonObject.put("CustomerId", mCustomerId);
            jsonObject.put("Quantity", Integer.valueOf(mQuantity));
            //总次数
            jsonObject.put("LiangchengHuliCount", Integer.valueOf(times));
            //启用总次数为true
            jsonObject.put("UseTotalHuliCount", true);
            //当判断到购买单价不一致的时候,启用自定义金额
            jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice());
            //输入售价
            jsonObject.put("InputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()));
            // The same string is logged, signed into Auth and sent as the Data parameter, so it
            // must not change between those steps.
            String jsonString = jsonObject.toJSONString();
            LogUtils.i("body值为==" + jsonString);
            getShopping(jsonString);
        });
    }

    /**
     * Auth comes from RequestTools.getAuth over the body and the stored token, serialized with
     * GloHelper and sent as the "Auth" parameter next to "Data"; tagging with this activity lets
     * OkGo cancel the request by that tag. Both callbacks hide the loading shown by the booking
     * handler.
     */
    private void getShopping(String jsonString) {

        Auth auth = RequestTools.getAuth(jsonString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // The raw body goes to parseAddJson, which decides between success,
                        // re-login and a toast.
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + response.body().toString());
                        parseAddJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On a network error only a log line is written; the booking dialog stays
                        // open so the user can retry.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }


    /**
     * A true Success dismisses the booking dialog; otherwise Error.Code and Error.Message are
     * read, code 20 opens the re-login dialog and any other code shows the message as a toast.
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
     * Builds a dialog that cannot be dismissed by back or an outside tap, showing the server
     * message with only a confirm button; the success view and the cancel button are hidden.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is a share of the display width: 28% in landscape and 48% otherwise, so a 2000 px
        // wide landscape display gives 560 px; the attributes are applied after show().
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
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming starts login, finishes this activity, clears CalculateUtil's data and
                // then finishes every activity tracked by stackUtils.
                dialog.dismiss();
                startActivity(new Intent(TakeGoodCareDetailActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each call opens the portrait activity with the same bean and finishes this one, so any
        // open dialog and the values typed into it are not carried over.
        TakeGoodCareDetailPortActivity.showActivityPort(this, resultBean);
        finish();
    }
}
