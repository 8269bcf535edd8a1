/*
 * Shows a portrait detail screen for one item passed in through the launching Intent, with its
 * image list, name and price. From there the user can add the item to a local cart kept through
 * the view model, or order it directly over the network. initData reads the stored token and
 * customer id, subscribes to the cart count and cart records, reads the Intent extras, then builds
 * the list and wires the buttons. showBookDialog builds a dialog whose price, set-count and times
 * inputs keep the subtotal and total-times labels current through the two calculate overloads;
 * ordering goes through getShopping and parseAddJson. A configuration change relaunches the
 * landscape screen and finishes this one.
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
import com.lanbedex.createwitcheck.entity.CheckReportDetailBean;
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
 * | 竖屏商品详情界面
 */
public class RecommendDetailPortActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareDetailBinding> {

    /**
     * Read once from SPUtils under "access_token_order" and later handed to RequestTools.getAuth
     * when an order is posted.
     */
    private String accessToken;
    /**
     * Keys both cart LiveData queries, is stored on every new cart item, and is sent as CustomerId
     * in the order body.
     */
    private String mCustomerId;
    /**
     * Item read back from the Intent; most views, the dialog and both submit paths dereference it.
     */
    private CheckReportDetailBean.ResultBean.LiaochengListBean resultBean;
    private String treatDetail;
    /**
     * Backing list shared with the adapter: created in initRecyclerView and filled in getDataList,
     * so that order of calls is required.
     */
    private List<String> takeList;
    private TakeCareDetailPortAdapter takeCareDetailAdapter;
    /**
     * Replaced on each showBookDialog call; parseAddJson dismisses whichever dialog was shown
     * last.
     */
    AlertDialog bookDialog;
    /**
     * Captured once in initData and used only to pick the dialog width fraction.
     */
    private int orientation;
    /**
     * Holds whatever the records observer last delivered; the add-to-cart handler scans it for a
     * matching line.
     */
    private List<ShoppingCartItem> shoppingCartItemList;

    /**
     * Packs the item and title under "resultBean" and "treatDetail", the same keys initData reads
     * back; the bean travels as a Serializable extra.
     */
    public static void showActivityPort(Activity activity, CheckReportDetailBean.ResultBean.LiaochengListBean resultBean, String treatDetail) {
        Intent intent = new Intent(activity, RecommendDetailPortActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("treatDetail", treatDetail);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;

        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");

        // Shows the cart dot only while the customer's cart count is above zero; observing with
        // this activity as owner ties updates to its lifecycle.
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
            // The unit label is built from getHuliCount, so a bean missing from the Intent fails
            // here, before any other view is filled.
            resultBean = (CheckReportDetailBean.ResultBean.LiaochengListBean) intent.getSerializableExtra("resultBean");
            treatDetail = intent.getStringExtra("treatDetail");
            getVb().tvUnit.setText("元/套/" + resultBean.getHuliCount() + "次");
        }

        // initRecyclerView must run before getDataList, since it creates takeList and the adapter
        // that getDataList fills.
        initRecyclerView();

        getDataList();

        // Hides the soft keyboard before finishing so it does not stay on screen over the previous
        // activity.
        getVb().ivBack.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });

        getVb().tvAddShopping.setOnClickListener(v -> {
            showBookDialog();
        });

        // The cart screen receives the customer id under "CUSTOMER_ID".
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ShoppingCartActivity.class);
            intent1.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent1);
        });
    }

    /**
     * A null image list or an empty one both show the no-data image and a toast; a non-empty list
     * hides the image. An empty list still goes through addAll and setNewData, leaving the adapter
     * empty.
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
                // Appends to the same list the adapter was built over, then hands it to setNewData
                // so the adapter redraws.
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }
        }
    }


    /**
     * Sets the header texts and builds the list. The price string goes through Double.parseDouble,
     * so a non-numeric price throws here. Concatenating with "" renders a null treatDetail as the
     * text null.
     */
    private void initRecyclerView() {

        getVb().tvDetailName.setText("" + treatDetail);
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice((Double.parseDouble(resultBean.getPrice()))));
        takeList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(this);
        layoutManager1.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager1);
        takeCareDetailAdapter = new TakeCareDetailPortAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);
    }

    /**
     * 购物车，总次数和小计价格计算
     */

    private void calculate(int theValueOfCount, int numberOfTimes, TextView tvCount) {
        // Writes sets times times-per-set as the total count, e.g. 3 and 10 give 30 with the times
        // suffix.
        tvCount.setText((theValueOfCount * numberOfTimes) + "次");
    }

    /**
     * Subtotal is unit price times set count, formatted to two places with the default locale
     * symbols and DecimalFormat's HALF_EVEN rounding, e.g. 12.5 and 3 give 37.50.
     */
    private void calculate(double price, int theValueOfCount, TextView tvPrice) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvPrice.setText(decimalFormat.format(price * theValueOfCount) + "元");
    }

    /**
     * 购物车dialog
     */
    private void showBookDialog() {
        // Builds a fresh dialog on every call; all listeners below capture this call's views, so
        // nothing carries over between openings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_book_treatment, null);
        bookDialog = builder.create();
        bookDialog.setView(view);
        // show comes before the findViewById calls because the dialog only creates its content
        // views when it is shown.
        bookDialog.show();
        // Not cancelable, so the dialog closes only through the close icon or a successful add or
        // order.
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = bookDialog.getWindow().getAttributes();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is 28% of the display in landscape and 48% in portrait, e.g. a 1080 px wide
            // portrait display gives 518.4, truncated to 518.
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        bookDialog.getWindow().setAttributes(layoutParams);
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);
        // 用于显示小计价格和总次数的控件
        TextView tvSubTotalPrice = bookDialog.findViewById(R.id.tv_subtotal_value);
        TextView tvTheTotalNumberOfValue = bookDialog.findViewById(R.id.tv_the_total_number_of_value);
        //套数和次数输入框
        EditText countNumEdt = bookDialog.findViewById(R.id.count_num_et);
        EditText edtNumberOfTimes = bookDialog.findViewById(R.id.edt_number_of_times);
        TextView textView = bookDialog.findViewById(R.id.tv_number_of_unit);
        textView.setText("套/" + resultBean.getHuliCount() + "次");

        EditText edtPrice = bookDialog.findViewById(R.id.edt_price);
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        // When price loses focus while empty it becomes "0", which also fires the price watcher
        // and sets the subtotal to 0.00.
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
                // Empty text is skipped so parseDouble never sees an empty string; an empty count
                // is treated as one set, e.g. price 12.5 gives a 12.50 subtotal.
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        // A double first argument selects the price overload of calculate.
                        calculate(Double.parseDouble(s.toString()), 1, tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);
                    }
                }
            }
        });
        // Formatted with Locale.ROOT so the decimal separator is a dot that Double.parseDouble
        // accepts. Setting it fires the price watcher, and the next line writes the subtotal label
        // directly from the same string.
        String initPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(resultBean.getPrice()));
        edtPrice.setText(initPrice);
        tvSubTotalPrice.setText(initPrice + "元");

        // On focus loss an empty field or one whose value parses to zero, such as "0" or "00", is
        // reset to "1".
        edtNumberOfTimes.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                    edtNumberOfTimes.setText("1");
                } else if ((double) 0 == (Double.parseDouble(edtNumberOfTimes.getText().toString()))) {
                    edtNumberOfTimes.setText("1");
                }
            }
        });
        edtNumberOfTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact text "0" is skipped. Passing 1 as the set count makes the total
                // label show the times field's own value, e.g. 30 gives 30.
                if (!TextUtils.isEmpty(s)) {
                    if (!"0".equals(s.toString())) {
                        // Two int arguments select the count overload of calculate.
                        calculate(1, Integer.parseInt(s.toString()), tvTheTotalNumberOfValue);
                    }
                }
            }
        });

        //设置页面显示值
        if (resultBean != null) {
            // Prefills times with one set's count; this fires the times watcher, which fills the
            // total label.
            edtNumberOfTimes.setText(String.valueOf(resultBean.getHuliCount()));
        }

        // Same reset rule as the times field: empty or zero-valued text becomes "1" when focus
        // leaves.
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                    countNumEdt.setText("1");
                } else if ((double) 0 == (Double.parseDouble(countNumEdt.getText().toString()))) {
                    countNumEdt.setText("1");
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
                // Recomputes the subtotal (an empty price counts as 0.0) and the total times from
                // the current times field, then overwrites the times field with count times
                // getHuliCount.
                if (!TextUtils.isEmpty(s)) {
                    if (!"0".equals(s.toString())) {
                        if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                            calculate(0.0, Integer.parseInt(s.toString()), tvSubTotalPrice);
                        } else {
                            calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tvSubTotalPrice);
                        }
                        if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                            calculate(Integer.parseInt(s.toString()), 1, tvTheTotalNumberOfValue);
                        } else {
                            calculate(Integer.parseInt(s.toString()), Integer.parseInt(edtNumberOfTimes.getText().toString()), tvTheTotalNumberOfValue);
                        }

                        // Setting times fires its watcher, which rewrites the total label, so the
                        // final label comes from count times getHuliCount. E.g. getHuliCount 10,
                        // times edited to 12, count 3: the label briefly reads 36, then times
                        // becomes 30 and the label reads 30.
                        edtNumberOfTimes.setText(String.valueOf(Integer.parseInt(s.toString()) * resultBean.getHuliCount()));
                        // Programmatic setText moves the cursor to the start, so the selection is
                        // moved back to the end.
                        edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
                    }
                }
            }
        });

        // Acts only on non-empty, all-digit text; the new value fires the count watcher, which
        // rescales times and both labels.
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                countNumEdt.setText(String.valueOf(count + 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });

        // Stops at one set with a toast instead of going below it.
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                if (count <= 1) {
                    ToastUtils.showShort("最少订购一套");
                    return;
                }
                count = count - 1;
                countNumEdt.setText(String.valueOf(count));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });

        // Keeps at least one time per set; unlike the count buttons, changing times does not touch
        // the count field.
        bookDialog.findViewById(R.id.iv_number_of_times_sub).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
                if (count <= 1) {
                    ToastUtils.showShort("每套中最少一次");
                    return;
                }
                count = count - 1;
                edtNumberOfTimes.setText(String.valueOf(count));
                edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
            }
        });

        bookDialog.findViewById(R.id.iv_number_of_times_add).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
                edtNumberOfTimes.setText(String.valueOf(count + 1));
                edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
            }
        });

        // Clearing focus runs the focus listener of whichever field held focus, so an empty or
        // zero value there is replaced before the texts are read.
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(v -> {
            edtPrice.clearFocus();
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            ShoppingCartItem temp = null;
            // A cart line matches when its rounded price equals the entered rounded price, its
            // per-set count equals times divided by sets (e.g. 30 and 3 give 10.0), and its id
            // equals the item id. If several match, the last one wins.
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString())
                        && shoppingCartItem.getSingleHuliCount() == Double.parseDouble(times) / Double.parseDouble(mQuantity)
                        && shoppingCartItem.getId().equals(resultBean.getId())) {
                    temp = shoppingCartItem;
                }
            }
            // With no match a new line is built. The price is stored as the doublePrice1 result
            // converted to text, and the flag before the id is true only when the entered and list
            // prices differ after doublePrice1.
            if (temp == null) {
                ShoppingCartItem item = new ShoppingCartItem(resultBean.getCoverImage()
                        , resultBean.getName()
                        , String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString()))
                        , resultBean.getChengfen()
                        , resultBean.getDescription()
                        , resultBean.getBrand()
                        , resultBean.getSpec()
                        , resultBean.getUnit()
                        , resultBean.getDays()
                        , Integer.parseInt(times)
                        , Integer.parseInt(mQuantity)
                        , Double.parseDouble(times) / Double.parseDouble(mQuantity)
                        , resultBean.getHuliCount()
                        , 1, true, (CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()))
                        , resultBean.getId(), mCustomerId);
                // The first id from insertRecords above zero counts as success; otherwise the
                // dialog stays open without a message.
                if (getVm().insertRecords(item)[0] > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            } else {
                // A matching line is merged by adding the new set count and times to its existing
                // totals.
                temp.setTaoCount((temp.getTaoCount() + Integer.parseInt(mQuantity)));
                temp.setHuliCount((temp.getHuliCount() + Integer.parseInt(times)));
                if (getVm().updateRecords(temp) > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }
        });

        bookDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            bookDialog.dismiss();
        });

        // Clears focus and fills empty fields with defaults (1 set, 1 time, price 0) before
        // reading them, then rejects a times value of exactly "0".
        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(v -> {
            countNumEdt.clearFocus();
            edtNumberOfTimes.clearFocus();
            edtPrice.clearFocus();
            if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                countNumEdt.setText("1");
            }
            if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                edtNumberOfTimes.setText("1");
            }
            if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                edtPrice.setText("0");
            }
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            if (times.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }
            // Ordering also requires the screen's price label to be non-empty and not a lone ".".
            if (!TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) && !getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                showLoading("订购中...");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id", mId);
                jsonObject.put("CustomerId", mCustomerId);
                jsonObject.put("Quantity", Integer.valueOf(mQuantity));
                jsonObject.put("LiangchengHuliCount", Integer.valueOf(times));
                jsonObject.put("UseTotalHuliCount", true);
                // UseInputPrice is true only when the entered price differs from the list price
                // after doublePrice1; InputPrice is sent either way.
                jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()));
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
     * Wraps the JSON body and stored token into an Auth object through RequestTools, serializes
     * it, and posts it as the "Auth" param next to the body as "Data". Tagging the request with
     * this activity lets OkGo cancel it by tag.
     */
    private void getShopping(String orderBean) {

        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading view opened before the post is hidden in both callbacks so
                        // it cannot stay on screen.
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
     * On Success the order dialog closes with a toast. Otherwise Error.Code and Error.Message are
     * read: code 20 opens the dialog that leads back to login, and any other code shows the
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
     * Sized like the order dialog. It hides the cancel button and the success view and is not
     * cancelable, so the confirm button is its only way out.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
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

        // These lookups use the inflated view directly, which already exists because the dialog
        // has been shown.
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        // Confirm closes the dialog, opens the login screen, finishes this activity, calls
        // CalculateUtil.clearData, then calls stackUtils.finishAllActivity.
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(RecommendDetailPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * On each configuration change delivered here, the same bean and title are handed to the
     * landscape screen and this activity finishes, so the portrait layout is not kept after the
     * change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RecommendDetailActivity.showActivityLand(this, resultBean, treatDetail);
        finish();
    }
}
