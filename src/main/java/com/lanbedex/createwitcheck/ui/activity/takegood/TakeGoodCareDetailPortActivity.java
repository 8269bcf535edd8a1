/*
 * Shows one care package, passed in as a serialized extra, as a list of its content images with
 * its unit price, and lets the customer add it to a local shopping cart or order it at once.
 * initData reads stored credentials and starts two cart observers, then builds the list and wires
 * the page buttons. The add button opens a booking dialog whose set count, treatment count and
 * price fields keep subtotal and total labels in step. That dialog either merges into or inserts a
 * cart row through the view model, or posts an order whose reply can force a new login.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Portrait screen; any handled configuration change hands the same item to the landscape screen
 * and closes this one.
 */
public class TakeGoodCareDetailPortActivity extends BaseViewBindingActivity<ShoppingCartViewModel, ActivityTakeGoodCareDetailBinding> {

    /**
     * Image entries shown by the adapter; created in initRecyclerView and filled in getDataList,
     * so that order of calls is required.
     */
    private List<String> takeList;
    //适配器
    private TakeCareDetailPortAdapter takeCareDetailPortAdapter;

    /**
     * The item received through the intent; it feeds the price labels, dialog defaults, cart
     * matching, the order body and the hand-off on rotation.
     */
    private TreatListBean.ResultBean resultBean;
    /**
     * Captured once in initData and used only to pick dialog widths.
     */
    private int orientation;

    /**
     * The booking dialog now open; replaced on each showBookDialog call and dismissed by
     * parseAddJson after a successful order.
     */
    AlertDialog bookDialog;
    /**
     * Read from preferences under "access_token_order" and combined with the request body in
     * getShopping.
     */
    private String accessToken;
    /** 用户ID **/
    private String mCustomerId;
    /**
     * Latest snapshot of this customer's cart rows, replaced by the LiveData observer in initData
     * and scanned by the dialog's add-to-cart handler.
     */
    private List<ShoppingCartItem> shoppingCartItemList;

    /**
     * Stores the item under the "resultBean" key that initData reads back with
     * getSerializableExtra, so the item travels as a Serializable.
     */
    public static void showActivityPort(Activity activity,TreatListBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, TakeGoodCareDetailPortActivity.class);
        intent.putExtra("resultBean",resultBean);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Kept so dialogs can size themselves for landscape or portrait without re-reading the
        // configuration.
        orientation = getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        //判断 有没有商品在结算
        getVm().countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                // The cart badge dot shows while the customer has at least one cart row and hides
                // at zero.
                if (aLong > 0) {
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });
        getVm().getRecordsByCustomerId(mCustomerId).observe(this, new Observer<List<ShoppingCartItem>>() {
            @Override
            public void onChanged(@Nullable List<ShoppingCartItem> shoppingCartItems) {
                // Only the reference is swapped; the add-to-cart handler reads whatever list was
                // delivered last.
                shoppingCartItemList = shoppingCartItems;
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            resultBean = (TreatListBean.ResultBean) intent.getSerializableExtra("resultBean");
            // Unit label includes the item's treatment count, e.g. a count of 10 gives "元/套/10次".
            getVb().tvUnit.setText("元/套/"+resultBean.getHuliCount()+"次");
        }
        // initRecyclerView must run before getDataList, because it creates takeList and the
        // adapter that getDataList fills.
        initRecyclerView();
        getDataList();
        setOnClick();
    }

    private void getDataList() {
        // A null image list shows the placeholder and toast without touching the adapter; an empty
        // list shows them too but still hands the empty list to the adapter.
        if (resultBean != null) {
            if (resultBean.getContentImageList() != null) {
                int mSize = resultBean.getContentImageList().size();
                if (mSize == 0) {
                    getVb().ivNoData.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("暂无详情！");
                } else {
                    getVb().ivNoData.setVisibility(View.GONE);
                }
                // Appends to the list the adapter already holds, then passes it again with
                // setNewData so the adapter redraws.
                takeList.addAll(resultBean.getContentImageList());
                takeCareDetailPortAdapter.setNewData(takeList);
            } else {
                getVb().ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无详情！");
            }
        }
    }

    private void initRecyclerView() {
        // Besides the list, this seeds the page price label and resets the page quantity to "1"
        // with the cursor at its end.
        getVb().tvShowGoodsPrice.setText(CalculateUtil.doublePrice(resultBean.getPrice()));
        getVb().countNumEt.setText("1");
        getVb().countNumEt.setSelection(getVb().countNumEt.getText().toString().trim().length());
        takeList = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(true);
        getVb().rvTakeDetail.setLayoutManager(layoutManager);
        takeCareDetailPortAdapter = new TakeCareDetailPortAdapter(takeList);
        getVb().rvTakeDetail.setAdapter(takeCareDetailPortAdapter);
    }

    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> {
            //点击返回， 隐藏软键盘
            KeyboardUtils.hideSoftInput(this);
            finish();
        });

        // Page plus button: an empty field only shows a toast; otherwise the value goes up by one,
        // e.g. "3" becomes "4", and the cursor moves to the end.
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

        // Page minus button floors at 0: "1" becomes "0", and "0" stays "0" with a toast. The
        // dialog's own stepper stops at 1 instead.
        getVb().iconSubstractIv.setOnClickListener(v -> {
            String substract = getVb().countNumEt.getText().toString();
            if (TextUtils.isEmpty(substract)) {
                ToastUtils.showShort("请先输入数量");
                return;
            }
            int countSub = Integer.parseInt(substract);
            if (countSub >= 1) {
                countSub -= 1;
            } else if (countSub <= 0) {
                countSub = 0;
                ToastUtils.showShort("最小数量为0");
            }
            getVb().countNumEt.setText(countSub + "");
        });

        // The page's add button only opens the booking dialog; all cart and order work happens
        // inside it.
        getVb().tvAddShopping.setOnClickListener(v-> showBookDialog());

        getVb().ivGoShopping.setOnClickListener(v -> {
            // The cart screen is told which customer to load under "CUSTOMER_ID".
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            intent.putExtra("CUSTOMER_ID",mCustomerId);
            startActivity(intent);
        });
    }

    /**
     *
     * @param theValueOfCount  套数：本件的数量
     * @param numberOfTimes    次数：本件的数量
     * @param tvCount          显示总次数的控件
     */
    private void calculate(int theValueOfCount,int numberOfTimes,TextView tvCount) {
        // Total treatments are sets times treatments per set, e.g. 2 and 5 give "10次".
        tvCount.setText((theValueOfCount * numberOfTimes)+"次");
    }

    /**
     * Subtotal is price times set count with two decimals, e.g. 12.5 and 3 give "37.50元"; this
     * formatter uses the default locale's symbols.
     */
    private void calculate(double price,int theValueOfCount,TextView tvPrice) {
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        tvPrice.setText(decimalFormat.format(price * theValueOfCount)+"元");
    }

    private void showBookDialog() {
        // Each call inflates a fresh dialog and re-registers every listener, so no state carries
        // over from an earlier one.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_book_treatment, null);
        bookDialog = builder.create();
        bookDialog.setView(view);
        bookDialog.show();
        bookDialog.setCancelable(false);
        WindowManager.LayoutParams params = bookDialog.getWindow().getAttributes();
        // Width is a fraction of the display: 28% in landscape, 48% otherwise, e.g. a 1080-pixel
        // portrait width gives 518 pixels.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            params.width = (int) (bookDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        params.gravity = Gravity.CENTER | Gravity.CENTER;
        bookDialog.getWindow().setAttributes(params);
        bookDialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog);
        // All dialog fields are found through the shown dialog and captured by the listeners
        // below.
        TextView tvSubTotalPrice = bookDialog.findViewById(R.id.tv_subtotal_value);
        TextView tvTheTotalNumberOfValue = bookDialog.findViewById(R.id.tv_the_total_number_of_value);
        EditText countNumEdt = bookDialog.findViewById(R.id.count_num_et);
        EditText edtNumberOfTimes = bookDialog.findViewById(R.id.edt_number_of_times);
        TextView textView = bookDialog.findViewById(R.id.tv_number_of_unit);
        textView.setText("套/"+resultBean.getHuliCount()+"次");
        EditText edtPrice = bookDialog.findViewById(R.id.edt_price);
        // The price field is given an InputFilterMinMax with bounds 0.0 and 100000.0.
        edtPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000.0)});
        edtPrice.setOnFocusChangeListener((v, hasFocus) -> {
            // Leaving the price field empty puts "0" back, so later Double.parseDouble calls read
            // a number.
            if (!hasFocus) {
                if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                    edtPrice.setText("0");
                }
            }
        });

        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An edited price recomputes the subtotal; an empty set count counts as one set.
                if (!TextUtils.isEmpty(editable)) {
                    if (TextUtils.isEmpty(countNumEdt.getText().toString())) {
                        calculate(Double.parseDouble(editable.toString()),1,tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(editable.toString()),Integer.parseInt(countNumEdt.getText().toString()),tvSubTotalPrice);
                    }
                }
            }
        });

        // Locale.ROOT fixes the decimal point as ".", so the price text can be read back with
        // Double.parseDouble; e.g. 88 becomes "88.00".
        DecimalFormat decimalFormat=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String initPrice = decimalFormat.format(resultBean.getPrice());
        edtPrice.setText(initPrice);
        // The subtotal label is set directly to one set's price after the watcher has already run
        // on the new price text.
        tvSubTotalPrice.setText(initPrice+"元");

        edtNumberOfTimes.setOnFocusChangeListener((v, hasFocus) -> {
            // Leaving the treatment field empty or at zero resets it to "1".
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The total label shows the treatment field's value, as 1 times it; empty and "0"
                // are skipped.
                if (!TextUtils.isEmpty(editable) && !"0".equals(editable.toString())) {
                    calculate(1,Integer.parseInt(editable.toString()),tvTheTotalNumberOfValue);

                }
            }
        });

        //获取默认次数
        if (resultBean != null) {
            // Seeding the treatment field fires its watcher, so the total label starts at the
            // item's treatment count; the count watcher is not registered yet, so no
            // multiplication happens here.
            edtNumberOfTimes.setText(String.valueOf(resultBean.getHuliCount()));
        }
        countNumEdt.setOnFocusChangeListener((v, hasFocus) -> {
            // Leaving the set field empty or at zero resets it to "1", which fires the count
            // watcher.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new set count recomputes subtotal and total, then overwrites the treatment
                // field with sets times the item's treatment count, which fires that field's
                // watcher again. With a count of 10 and 2 sets: total first 2×10, then the field
                // becomes "20" and the label "20次".
                if (!TextUtils.isEmpty(editable) && !"0".equals(editable.toString())) {
                    if (TextUtils.isEmpty(edtPrice.getText().toString())) {
                        calculate(0.00,Integer.parseInt(editable.toString()),tvSubTotalPrice);
                    } else {
                        calculate(Double.parseDouble(edtPrice.getText().toString()),Integer.parseInt(editable.toString()),tvSubTotalPrice);
                    }
                    if (TextUtils.isEmpty(edtNumberOfTimes.getText().toString())) {
                        calculate(Integer.parseInt(editable.toString()),1,tvTheTotalNumberOfValue);
                    } else {
                        calculate(Integer.parseInt(editable.toString()),Integer.parseInt(edtNumberOfTimes.getText().toString()),tvTheTotalNumberOfValue);
                    }
                    edtNumberOfTimes.setText(String.valueOf(Integer.parseInt(editable.toString())*resultBean.getHuliCount()));
                    edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
                }
            }
        });

        bookDialog.findViewById(R.id.icon_add_iv).setOnClickListener(view14 -> {
            // The digits-only check keeps Integer.parseInt from seeing signs or decimals; the new
            // text fires the count watcher.
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                count++;
                countNumEdt.setText(String.valueOf(count));
                countNumEdt.setSelection(countNumEdt.getText().toString().length());
            }
        });

        bookDialog.findViewById(R.id.icon_substract_iv).setOnClickListener(view15 -> {
            // Set count never drops below 1 from this button; at 1 a toast appears instead.
            if (!TextUtils.isEmpty(countNumEdt.getText()) && TextUtils.isDigitsOnly(countNumEdt.getText())) {
                int count = Integer.parseInt(countNumEdt.getText().toString());
                if (count <= 1) {
                    ToastUtils.showShort("最少订购一套");
                } else {
                    count--;
                    countNumEdt.setText(String.valueOf(count));
                    countNumEdt.setSelection(countNumEdt.getText().toString().length());
                }
            }
        });

        //每套中 次数 减少按钮
        bookDialog.findViewById(R.id.iv_number_of_times_sub).setOnClickListener(view15 -> {
            // Treatment count never drops below 1 from this button.
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText())) {
                int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
                if (count <= 1) {
                    ToastUtils.showShort("每套中最少一次");
                } else {
                    count--;
                    edtNumberOfTimes.setText(String.valueOf(count));
                    edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
                }
            }
        });

        //每套中 次数 增加按钮
        bookDialog.findViewById(R.id.iv_number_of_times_add).setOnClickListener(view15 -> {
            // Raises the treatment count by one without touching the set count; the field's
            // watcher refreshes the total label.
            if (!TextUtils.isEmpty(edtNumberOfTimes.getText()) && TextUtils.isDigitsOnly(edtNumberOfTimes.getText())) {
                int count = Integer.parseInt(edtNumberOfTimes.getText().toString());
                edtNumberOfTimes.setText(String.valueOf(count+1));
                edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length());
            }
        });

        //加入购物车
        bookDialog.findViewById(R.id.tv_add_shopping).setOnClickListener(view1 -> {
            // Clearing focus runs each field's blur listener first, so empty or zero entries
            // become "0" or "1" before they are read.
            edtPrice.clearFocus();
            edtNumberOfTimes.clearFocus();
            countNumEdt.clearFocus();
            resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            //判断购物车里面是否有这个物品
            ShoppingCartItem temp = null;
            for (ShoppingCartItem shoppingCartItem : shoppingCartItemList) {
                // A row matches when its price (rounded by doublePrice1), its treatments per set
                // (times ÷ sets, e.g. 20 ÷ 2 = 10.0) and its id all equal this booking; if several
                // match, the last one wins.
                if (CalculateUtil.doublePrice1(shoppingCartItem.getPrice()) == CalculateUtil.doublePrice1(edtPrice.getText().toString()) && shoppingCartItem.getSingleHuliCount() == Double.parseDouble(times) / Double.parseDouble(mQuantity) && shoppingCartItem.getId().equals(resultBean.getId())) {
                    temp = shoppingCartItem;
                }
            }

            if (temp == null) {
                // No match inserts a new row, including the per-set ratio and a flag that is true
                // when the entered price differs from the item's own price.
                long[] longArray = getVm().insertRecords(new ShoppingCartItem(resultBean.getCoverImage(),resultBean.getName(),String.valueOf(CalculateUtil.doublePrice1(edtPrice.getText().toString())),resultBean.getChengfen(),resultBean.getDescription(),resultBean.getBrand(),resultBean.getSpec(),resultBean.getUnit(),resultBean.getDays(),Integer.parseInt(times),Integer.parseInt(mQuantity),Double.parseDouble(times) / Double.parseDouble(mQuantity),resultBean.getHuliCount(),1,true,CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice(),resultBean.getId(),mCustomerId)
                );
                // The first returned row id must be positive before the dialog closes; otherwise
                // it stays open with no message.
                if (longArray[0] > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            } else {
                // A match absorbs the new sets and treatments into the existing row, and the
                // dialog closes only when the update reports a changed row.
                temp.setTaoCount(temp.getTaoCount() + Integer.parseInt(mQuantity));
                temp.setHuliCount(temp.getHuliCount() + Integer.parseInt(times));
                if (getVm().updateRecords(temp) > 0) {
                    ToastUtils.showShort("成功添加到购物车");
                    bookDialog.dismiss();
                }
            }
        });

        bookDialog.findViewById(R.id.iv_close).setOnClickListener(view16 -> bookDialog.dismiss());

        bookDialog.findViewById(R.id.book_immediately).setOnClickListener(view17 -> {
            // Focus is cleared first so blur rules apply; then a treatment count of "0" stops the
            // order.
            countNumEdt.clearFocus();
            edtNumberOfTimes.clearFocus();
            edtPrice.clearFocus();
            String mId = resultBean.getId();
            String mQuantity = countNumEdt.getText().toString().trim();
            String times = edtNumberOfTimes.getText().toString().trim();
            if (times.equals("0")) {
                ToastUtils.showShort("订购数量不能为0！");
                return;
            }
            // Checks the page price label, not the dialog's price field, for being empty or a lone
            // ".".
            if (!TextUtils.isEmpty(getVb().tvShowGoodsPrice.getText().toString()) && !getVb().tvShowGoodsPrice.getText().toString().equals(".")) {
                showLoading("订购中...");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id",mId);
                jsonObject.put("CustomerId",mCustomerId);
                jsonObject.put("Quantity",Integer.valueOf(mQuantity));
                jsonObject.put("LiangchengHuliCount",Integer.valueOf(times));
                jsonObject.put("UseTotalHuliCount",true);
                // UseInputPrice is true only when the rounded entered price differs from the
                // item's price; InputPrice is always sent.
                jsonObject.put("UseInputPrice",CalculateUtil.doublePrice1(edtPrice.getText().toString()) != resultBean.getPrice());
                jsonObject.put("InputPrice",CalculateUtil.doublePrice1(edtPrice.getText().toString()));
                String orderBean = jsonObject.toJSONString();
                LogUtils.i("body值为=="+orderBean );
                getShopping(orderBean);
            } else {
                ToastUtils.showShort("零售价不能为空！");
            }

        });

    }

    private void getShopping(String orderBean) {
        // The auth object is built from the body and the stored token, serialized, and sent with
        // the body as the "Auth" and "Data" parameters.
        Auth auth = RequestTools.getAuth(orderBean,accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        OkGo.<String>post(Constants.HAIR_SHOPPING_TREAT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth",mobile)
                .params("Data",orderBean)
                .execute(new StringCallback() {
                    // Both outcomes hide the loading indicator; only a success response goes on to
                    // parseAddJson.
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值==="+result);
                        parseAddJson(result);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值==="+response.message());
                    }
                });
    }

    /**
     * Success true closes the booking dialog with a toast; otherwise Error.Code 20 opens the
     * re-login dialog and any other code shows the error message as a toast.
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
                LogUtils.i(""+error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort(""+error_description);
            }
        }
    }

    /**
     * Builds a non-cancelable notice showing the server message, sized like the booking dialog,
     * with the cancel button and success view hidden so confirm is the only way out.
     */
    private void showOutDiaLog(String error_description) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //导入布局
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (orientation  == Configuration.ORIENTATION_LANDSCAPE) {    // 横屏
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        params.gravity = Gravity.CENTER | Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);

        tv_text.setText(""+error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm starts LoginActivity before this screen and the tracked activity stack
                // are finished, and CalculateUtil.clearData is called in between.
                dialog.dismiss();
                startActivity(new Intent(TakeGoodCareDetailPortActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    //屏幕旋转时调用此方法
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Any configuration change that reaches this callback opens the landscape screen with the
        // same item and finishes this one; the orientation is not checked.
        super.onConfigurationChanged(newConfig);
        TakeGoodCareDetailActivity.showActivityLand(this,resultBean);
        finish();
    }
}
