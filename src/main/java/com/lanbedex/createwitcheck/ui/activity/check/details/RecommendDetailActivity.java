/*
 * Shows one treatment course passed in by intent: its title, price, per-set unit and a scrolling
 * list of content images. A booking dialog lets the user edit the unit price, the number of sets
 * and the total number of sessions, with subtotal and total labels kept in step by text watchers.
 * From the dialog the course is either saved to the customer's local shopping cart or posted to
 * the server as an order. Two LiveData observers started in initData keep a cart badge and a
 * cached copy of the cart rows current, and the add-to-cart button relies on that cache to merge
 * with an existing row. A server error with code 20 leads to a dialog that sends the user back to
 * login.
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
import com.lanbedex.createwitcheck.adapter.takegood.TakeCareDetailAdapter;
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
 * The view model and binding are read through getVm() and getVb(); the view model is cast to
 * ShoppingCartViewModel at each use.
 */
public class RecommendDetailActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareDetailBinding> {
    /**
     * Title text shown in tvDetailName; also handed on to the portrait activity when the
     * configuration changes.
     */
    private String treatDetail;

    private TakeCareDetailAdapter takeCareDetailAdapter;
    /**
     * Backing list for the image adapter; created in initRecyclerView and filled by getDataList,
     * so those two must run in that order.
     */
    private List<String> takeList;
    private String accessToken;

    private String mCustomerId;
    /**
     * Latest cart rows for mCustomerId, replaced on every LiveData emission; the add-to-cart
     * button scans it for a row to merge into, and it holds null until the first emission.
     */
    private List<ShoppingCartItem> shoppingCartItemList;
    private CheckReportDetailBean.ResultBean.LiaochengListBean resultBean;
    /**
     * Read once in initData; picks the width and height ratios of both dialogs.
     */
    private int orientation;


    /**
     * 打开疗程详情页
     *
     * @param activity   获取活动对象
     * @param resultBean bean实体类
     */
    public static void showActivityLand(Activity activity, CheckReportDetailBean.ResultBean.LiaochengListBean resultBean, String treatDetail) {
        // The extra keys "resultBean" and "treatDetail" must match the ones read back in initData;
        // the bean goes in as a Serializable extra.
        Intent intent = new Intent(activity, RecommendDetailActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("treatDetail", treatDetail);
        activity.startActivity(intent);
    }
    @Override
    public void initData() {


        // Captured before any dialog is built so both dialogs size themselves for the current
        // orientation.
        orientation = getResources().getConfiguration().orientation;

        //获取用户权限
        accessToken = SPUtils.getInstance().getString("access_token_order");
        //获取用户ID
        mCustomerId = SPUtils.getInstance().getString("customerId");

        ((ShoppingCartViewModel) getVm()).countByCustomerId(mCustomerId)
                .observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        // Any saved cart row for this customer shows the dot on the cart icon; a
                        // count of zero hides it.
                        if (aLong > 0) {
                            getVb().ivDot.setVisibility(View.VISIBLE);
                        } else {
                            getVb().ivDot.setVisibility(View.GONE);
                        }
                    }
                });

        //实时获取本地数据库数据
        ((ShoppingCartViewModel) getVm()).getRecordsByCustomerId(mCustomerId)
                .observe(this, new Observer<List<ShoppingCartItem>>() {
                    @Override
                    public void onChanged(List<ShoppingCartItem> shoppingCartItems) {
                        // Keep the newest list so the add-to-cart handler can look for a matching
                        // row without querying again.
                        shoppingCartItemList = shoppingCartItems;
                    }
                });

        Intent intent = getIntent();
        if (intent != null) {
            // The bean is needed by every later step, including initRecyclerView's price parse and
            // the dialog labels.
            resultBean = (CheckReportDetailBean.ResultBean.LiaochengListBean) intent.getSerializableExtra("resultBean");
            treatDetail = intent.getStringExtra("treatDetail");



            // For example, a huliCount of 10 gives the label "元/套/10次", meaning the price is per
            // set of 10 sessions.
            getVb().tvUnit.setText("元/套/"+resultBean.getHuliCount()+"次");



        }

        // initRecyclerView creates takeList and the adapter, which getDataList then fills.
        initRecyclerView();
        getDataList();

        getVb().ivBack.setOnClickListener(v -> {
            // Hide the soft keyboard before finishing so it does not stay open over the previous
            // screen.
            KeyboardUtils.hideSoftInput(this);
            finish();
        });
        getVb().tvAddShopping.setOnClickListener(v -> {
            showBookDialog();
        });
        getVb().ivGoShopping.setOnClickListener(v -> {
            // The cart screen receives the customer id under the key "CUSTOMER_ID".
            Intent intent1 = new Intent(this, ShoppingCartActivity.class);
            intent1.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent1);
        });
    }

    /**
     * A null image list and an empty one both show the no-data image and a toast; only a non-empty
     * list hides the placeholder. The images are appended to takeList and the same list is handed
     * to the adapter with setNewData.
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


        getVb().tvDetailName.setText("" + treatDetail);
        // The price arrives as a string; it is parsed to a double and formatted by
        // CalculateUtil.doublePrice for display.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(Double.parseDouble(resultBean.getPrice())));

        takeList = new ArrayList<>();

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is switched on explicitly on the custom layout manager.
        layoutManager.setScrollEnabled(true);

        getVb().rvTakeDetail.setLayoutManager(layoutManager);

        takeCareDetailAdapter = new TakeCareDetailAdapter(takeList);

        getVb().rvTakeDetail.setAdapter(takeCareDetailAdapter);

    }

    /**
     * 订单提交
     *
     * @param orderBean 订单数据
     */
    private void getShopping(String orderBean) {
        // Builds the signed Auth object from the order JSON and the stored token, serializes it to
        // JSON and sends it as the "Auth" parameter next to the raw "Data". Both callbacks call
        // hideLoading to close the spinner opened by the book button.
        String accessToken = this.accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL)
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
                        // Success and failure are decided by the response body, not by the HTTP
                        // status.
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
     * 解析订购结果
     *
     * @param result
     */
    private void parseAddJson(String result) {
        // Reads the boolean "Success". When true the booking dialog closes; otherwise the "Error"
        // object supplies a code and message, and code 20 opens the relogin dialog while any other
        // code only shows a toast.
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
     * 列表次数
     *
     * @param theValueOfCount  套数
     * @param numberOfTimes    次数
     * @param tvTheTotalNumber 总次数
     */
    private void calculate(int theValueOfCount, int numberOfTimes, TextView tvTheTotalNumber) {
        // Writes sets times sessions as a count, e.g. 3 and 10 give "30次". Calls whose first two
        // arguments are both ints resolve to this overload.
        tvTheTotalNumber.setText((theValueOfCount * numberOfTimes) + "次");
    }

    /**
     * 列表价格
     *
     * @param thePrice      价格
     * @param numberValue   数量
     * @param tvsubtotalNum 小计
     */
    private void calculate(double thePrice, int numberValue, TextView tvsubtotalNum) {
        // Pattern "0.00" keeps two decimals, so a price of 199.5 for 2 sets shows "399.00元".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化时小数点位数保留两位小数

        tvsubtotalNum.setText(decimalFormat.format(thePrice * numberValue) + "元");
    }

    /**
     * Holds the booking dialog built by the latest showBookDialog call, so parseAddJson can
     * dismiss it after a successful order.
     */
    AlertDialog bookDialog;

    private void showBookDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_book_treatment, null);
        bookDialog = builder.create();
        bookDialog.setView(view);
        // The dialog is shown before its window is resized and before findViewById is used,
        // because AlertDialog builds its content view only when it is shown.
        bookDialog.show();
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams params = bookDialog.getWindow().getAttributes();
        // Landscape uses 28% of the screen width and 60% of its height, portrait 48% and 30%; e.g.
        // a 1920-pixel landscape width gives (int) 537.6 = 537 pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
            params.height = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.60);
        } else {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
            params.height = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.30);
        }
        params.gravity = Gravity.CENTER;
        bookDialog.getWindow().setAttributes(params);

        //设置弹窗动画
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);

        final TextView tvSubTotalPrice = (TextView) bookDialog.findViewById(R.id.tv_subtotal_value);
        final TextView tvTheTotalNumberOfValue = (TextView) bookDialog.findViewById(R.id.tv_the_total_number_of_value);

        final EditText countNumEdt = (EditText) bookDialog.findViewById(R.id.count_num_et);
        final EditText edtNumberOfTimes = (EditText) bookDialog.findViewById(R.id.edt_number_of_times);
        final TextView textView = (TextView) bookDialog.findViewById(R.id.tv_number_of_unit);

        textView.setText("套/" + resultBean.getHuliCount() + "次");
        //单价修改
        final EditText edtPrice = (EditText) bookDialog.findViewById(R.id.edt_price);

        // The price field gets an InputFilterMinMax built with the bounds 0.0 and 100000.0.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilterMinMax(0.0, 100000.0);
        edtPrice.setFilters(filters);

        // When the price field loses focus while empty it is reset to "0", so later parsing of the
        // price finds a number.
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
                // Recomputes the subtotal as price times sets; an empty sets field counts as 1.
                if (!TextUtils.isEmpty(s)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        calculate(Double.parseDouble(s.toString()), 1, tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt.getText().toString()), tvSubTotalPrice);
                    }

                }
            }
        });


        // Locale.ROOT keeps "." as the decimal separator, so the text written into the price field
        // can be read back by Double.parseDouble.
        String initPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(resultBean.getPrice()));
        //默认设置为零售价
        edtPrice.setText(initPrice);
        // Subtotal starts at the retail price for one set.
        tvSubTotalPrice.setText(initPrice + "元");

        // When the total-sessions field loses focus while empty or equal to zero it becomes "1".
        edtNumberOfTimes.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                    edtNumberOfTimes.setText("1");
                } else {
                    if (0 == Double.parseDouble(edtNumberOfTimes.getText().toString())) {
                        edtNumberOfTimes.setText("1");
                    }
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
                // The total label shows the entered session count itself (times 1); the exact text
                // "0" leaves the label unchanged.
                if (!TextUtils.isEmpty(s)) {

                    if (!"0".equals(s.toString())) {
                        calculate(1, Integer.parseInt(s.toString()), tvTheTotalNumberOfValue);
                    }
                }
            }
        });
        if (resultBean != null) {
            // Starts the session total at one set's huliCount; the watcher above updates the total
            // label from it.
            edtNumberOfTimes.setText(String.valueOf(resultBean.getHuliCount()));
        }


        // When the sets field loses focus while empty or equal to zero it becomes "1".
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
                if (!TextUtils.isEmpty(s)) {

                    // For a non-"0" value this sets the subtotal to price times sets (an empty
                    // price counts as 0.00), labels the total as sets times the current sessions,
                    // then rewrites the sessions field as sets times huliCount. With huliCount 10,
                    // sessions at 10 and sets changed to 3, the label first reads "30次", then
                    // sessions becomes "30" and its watcher writes "30次" again.
                    if (!"0".equals(s.toString())) {
                        if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                            calculate(0.00, Integer.parseInt(s.toString()), tvSubTotalPrice);
                        } else {
                            calculate(Double.parseDouble(edtPrice.getText().toString()), Integer.parseInt(s.toString()), tvSubTotalPrice);
                        }


                        if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                            calculate(Integer.parseInt(s.toString()), 1, tvTheTotalNumberOfValue);
                        } else {
                            calculate(Integer.parseInt(s.toString()), Integer.parseInt(edtNumberOfTimes.getText().toString()), tvTheTotalNumberOfValue);
                        }
                        edtNumberOfTimes.setText(String.valueOf(Integer.parseInt(s.toString())*resultBean.getHuliCount()));
                        // Move the cursor to the end of the rewritten text.
                        edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());

                    }


                }

            }
        });

        // Only acts on a non-empty, digits-only value; the new count goes through the sets
        // watcher, which also rescales the sessions field.
        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int i = Integer.parseInt(countNumEdt.getText().toString());
                countNumEdt.setText(String.valueOf(i + 1));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });
        // The set count stops at 1; going lower only shows a toast.
        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText().toString())) {
                int i = Integer.parseInt(countNumEdt.getText().toString());
                if (i > 1) {
                    i = i - 1;
                    countNumEdt.setText(String.valueOf(i));
                    countNumEdt.setSelection(countNumEdt.getText().toString().length());
                } else {
                    ToastUtils.showShort("最少订购一套");
                }
            }
        });
        // The session count stops at 1; going lower only shows a toast.
        bookDialog.findViewById(R.id.iv_number_of_times_sub).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                int i = Integer.parseInt(edtNumberOfTimes.getText().toString());
                if (i > 1) {
                    i = i - 1;
                    edtNumberOfTimes.setText(String.valueOf(i));
                    edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
                } else {
                    ToastUtils.showShort("每套中最少一次");
                }
            }
        });
        // Adds one session without changing the set count.
        bookDialog.findViewById(R.id.iv_number_of_times_add).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText().toString())) {
                int i = Integer.parseInt(edtNumberOfTimes.getText().toString());

                edtNumberOfTimes.setText(String.valueOf(i + 1));
                edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
            }
        });

        bookDialog.findViewById(R.id.iv_close).setOnClickListener(v -> bookDialog.dismiss());


        /**
         * 加入购物车，并且insert、update添加
         */
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(v -> {


            //清除焦点
            edtPrice.clearFocus();
            // Clearing focus runs the focus listeners, which turn empty or zero fields into "1"
            // (or an empty price into "0") before the values are read.
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();


            ShoppingCartItem temp = null;
            //查询是否有相同的价格和数量
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                // A cart row matches when its price and the edited price are equal after
                // CalculateUtil.doublePrice1, its per-set sessions equal sessions divided by sets
                // (30 sessions over 3 sets gives 10.0), and its id equals the course id. When
                // several rows match, the last one is kept.
                if(CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString())
                && shoppingCartItem.getSingleHuliCount() == Double.parseDouble(times)/Double.parseDouble(mQuantity)&&
                shoppingCartItem.getId().equals(resultBean.getId())){
                    temp=shoppingCartItem;
                }
            }


            if (temp==null){
                // No matching row, so a new one is built from the course fields plus the edited
                // price, totals and per-set sessions; the last flag before the ids is true when
                // the edited price differs from the retail price after doublePrice1.
                ShoppingCartItem shoppingCartItem = new ShoppingCartItem(
                        resultBean.getCoverImage(),
                        resultBean.getName(),
                        ""+ CalculateUtil.doublePrice1(edtPrice.getText().toString()),
                        resultBean.getChengfen(),
                        resultBean.getDescription(),
                        resultBean.getBrand(),
                        resultBean.getSpec(),
                        resultBean.getUnit(),
                        resultBean.getDays(),
                        Integer.parseInt(times),
                        Integer.parseInt(mQuantity),
                        Double.parseDouble(times) / Double.parseDouble(mQuantity),
                        resultBean.getHuliCount(),
                        1,
                        true,
                        CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()),
                        resultBean.getId(),
                        mCustomerId
                );
                // The first entry of the returned array is checked for a value above zero; only
                // then does the dialog close with a success toast.
                if(((ShoppingCartViewModel)getVm()).insertRecords(shoppingCartItem)[0] > 0){
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }else {

                //数量相加
                temp.setTaoCount(temp.getTaoCount()+Integer.parseInt(mQuantity));
                // The matching row keeps its price and per-set sessions; only its set and session
                // totals grow.
                temp.setHuliCount(temp.getHuliCount()+Integer.parseInt(times));

                // A return above zero counts as success and closes the dialog.
                if (((ShoppingCartViewModel)getVm()).updateRecords(temp)>0){
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }


        });

        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(v -> {

            //清除焦点
            edtPrice.clearFocus();
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            // Only the exact text "0" in the sessions field is rejected here.
            if (times.equals("0")){
                ToastUtils.showShort("订购数量不能为0！");
            }else {

                // The check is on the retail price shown on the page, not on the edited price; an
                // empty or "." value stops the order with a toast.
                if (!TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) && !getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                    showLoading("订购中...");

                    // Order body: course id, customer id, set quantity, total sessions, a fixed
                    // UseTotalHuliCount of true, and the edited price with a flag telling whether
                    // it differs from the retail price.
                    JSONObject jsonObject = new JSONObject();
                    //每项都添加
                    jsonObject.put("Id", mId);
                    jsonObject.put("CustomerId", mCustomerId);
                    jsonObject.put("Quantity", Integer.valueOf(mQuantity));
                    jsonObject.put("LiangchengHuliCount", Integer.valueOf(times));
                    jsonObject.put("UseTotalHuliCount", true);
                    jsonObject.put("UseInputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()) != CalculateUtil.doublePrice1(resultBean.getPrice()));
                    jsonObject.put("InputPrice", CalculateUtil.doublePrice1(edtPrice.getText().toString()));
                    String orderBean = jsonObject.toJSONString();
                    LogUtils.i("body值为==" + orderBean);
                    // The loading spinner opened above is closed in either callback of
                    // getShopping.
                    getShopping(orderBean);





                } else {
                    ToastUtils.showShort("零售价不能为空！");
                }
            }
        });
    }

    /**
     * 错误提示，确认后重新登录
     */
    private void showOutDiaLog(String error_description) {

        // Reuses the confirm layout with the cancel button and the success view hidden, so the
        // message can only be acknowledged; only the width is adjusted to the orientation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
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
                // Confirming opens the login screen, finishes this activity, calls
                // CalculateUtil.clearData and then finishes every activity on the stack.
                startActivity(new Intent(RecommendDetailActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When a configuration change reaches this activity, it starts the portrait version with
        // the same bean and title and then finishes itself.
        super.onConfigurationChanged(newConfig);
        RecommendDetailPortActivity.showActivityPort(this,resultBean, treatDetail);
        finish();
    }
}
