/*
 * Shows one customer's record: a header with avatar or a coloured initial and name, and four tabs
 * (basic info, treatment records, check records, shopping history) hosted in one container. On
 * start it reads the token and customer id from SharedPreferences, builds the tab fragments, and
 * posts a signed detail request; only when that succeeds does it store the result and show the tab
 * chosen by the launch index. The second tab offers an add-treatment-record dialog that posts a
 * new record and broadcasts a success event on EventBus. Any configuration change hands the same
 * extras to CustomerDetailPortActivity and closes this screen.
 */
package com.lanbedex.createwitcheck.ui.activity.customers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.application.MyApplication;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityCustomerDetail0Binding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CustomerDetailBean;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;
import com.lanbedex.createwitcheck.ui.dialog.treat.SelectTreatDialog;
import com.lanbedex.createwitcheck.ui.fragment.customer.BaseInfoFragment;
import com.lanbedex.createwitcheck.ui.fragment.customer.CheckRecordFragment;
import com.lanbedex.createwitcheck.ui.fragment.customer.ShoppingHistoryFragment;
import com.lanbedex.createwitcheck.ui.fragment.customer.TreatmentRecordFragment;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/*
 * 客户-病历详情页面信息
 * 横屏布局、竖版布局
 * */

public class CustomerDetailActivity extends BaseViewBindingActivity<BaseViewModel, ActivityCustomerDetail0Binding> {

    /**
     * Detail returned by the server; it is null until the first successful response and is copied
     * into each fragment's arguments when that fragment is shown.
     */
    private CustomerDetailBean.ResultBean mResultBean;

    /**
     * Customer passed by the launcher; it can be null, in which case the name comes from
     * mResultBean instead.
     */
    private PersonBean personBean;
    private String accessToken;
    private String mCustomerId;
    /**
     * Treatment course id picked in the add dialog; it stays null until a course is chosen and is
     * reset to null on cancel, close and successful add, so the confirm check sees only a choice
     * made in the current dialog.
     */
    private String mOrderId;

    private BaseInfoFragment baseInfoFragment;
    private TreatmentRecordFragment treatmentRecordFragment;
    private CheckRecordFragment checkRecordFragment;
    private ShoppingHistoryFragment shoppingHistoryFragment;
    private TimePickerView timePickerView;
    private SelectTreatDialog selectTreatDialog;
    /**
     * Placeholder that is never added, so the first showFragment call always differs from it and
     * runs a transaction.
     */
    private Fragment mCurrentFragment = new Fragment();
    /**
     * Orientation read at start, passed to SelectTreatDialog.
     */
    private int orientation;
    /**
     * List position of the customer in the caller, used only to pick the initial badge colour.
     */
    private int position;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * colors and bgColors are parallel five-entry arrays indexed by the same position % 5, so text
     * colour and background always come from the same slot.
     */
    private int[] colors = {R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.blackColor};
    private int[] bgColors = {R.drawable.shape_txt_bg1, R.drawable.shape_txt_bg2, R.drawable.shape_txt_bg3, R.drawable.shape_txt_bg4, R.drawable.shape_txt_bg5};
    /**
     * Selected tab index, 0 to 3; it is set from the "mIndex" extra and then from the tag of each
     * checked radio button.
     */
    private int mPosition = 0;


    /**
     * 跳转横屏
     */
    public static void showActivityLand(Activity activity, PersonBean mPersonBean, int mPosition, int mIndex) {
        // The extra keys "personBean", "position" and "mIndex" must match what initData reads;
        // mIndex selects the starting tab.
        Intent intent = new Intent(activity, CustomerDetailActivity.class);
        intent.putExtra("personBean", mPersonBean);
        intent.putExtra("position", mPosition);
        intent.putExtra("mIndex", mIndex);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Stored so SelectTreatDialog can size itself for the current orientation.
        orientation = getResources().getConfiguration().orientation;
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");

        Intent intent = getIntent();
        if (intent != null) {
            personBean = (PersonBean) intent.getSerializableExtra("personBean");
            position = intent.getIntExtra("position", 0);
            mPosition = intent.getIntExtra("mIndex", 0);
        }

        // Fragments are created before the request so that parseCustomerJson always has non-null
        // fragments to show, and listeners are attached last so the setChecked calls in
        // setInfoData run before the tab listener exists.
        setInfoData();
        initFragment();
        // The loading indicator is hidden in both the success and error callbacks of
        // getCustomerDetail.
        showLoading();
        getCustomerDetail();
        setOnClick();
    }


    private void setInfoData() {
        // Checks the radio button matching the start tab; an index outside 0 to 3 leaves the
        // buttons as the layout set them.
        switch (mPosition) {
            case 0:
                getVb().rbTab1.setChecked(true);
                getVb().rbTab2.setChecked(false);
                getVb().rbTab3.setChecked(false);
                getVb().rbTab4.setChecked(false);
                break;
            case 1:
                getVb().rbTab1.setChecked(false);
                getVb().rbTab2.setChecked(true);
                getVb().rbTab3.setChecked(false);
                getVb().rbTab4.setChecked(false);
                break;
            case 2:
                getVb().rbTab1.setChecked(false);
                getVb().rbTab2.setChecked(false);
                getVb().rbTab3.setChecked(true);
                getVb().rbTab4.setChecked(false);
                break;
            case 3:
                getVb().rbTab1.setChecked(false);
                getVb().rbTab2.setChecked(false);
                getVb().rbTab3.setChecked(false);
                getVb().rbTab4.setChecked(true);
                break;
        }

        if (personBean != null) {
            String headImage = personBean.getAvator();
            String mName = personBean.getName();
            String myName = mName.substring(0, 1);

            // A null or empty avatar URL both fall back to a letter badge showing the first
            // character of the name.
            if (headImage == null) {
                getVb().sdvHeader.setVisibility(View.GONE);
                getVb().tvIcon.setVisibility(View.VISIBLE);
                // Colour slot is position modulo 5: for example position 7 gives index 2, so
                // greenLightsColor text on shape_txt_bg3.
                getVb().tvIcon.setTextColor(getResources().getColor(colors[position % colors.length]));
                getVb().tvIcon.setBackgroundResource(bgColors[position % bgColors.length]);
                getVb().tvIcon.setText("" + myName);

            } else if (headImage.equals("")) {
                getVb().sdvHeader.setVisibility(View.GONE);
                getVb().tvIcon.setVisibility(View.VISIBLE);
                getVb().tvIcon.setTextColor(getResources().getColor(colors[position % colors.length]));
                getVb().tvIcon.setBackgroundResource(bgColors[position % bgColors.length]);
                getVb().tvIcon.setText("" + myName);
            } else {
                getVb().sdvHeader.setVisibility(View.VISIBLE);
                getVb().tvIcon.setVisibility(View.GONE);
                // Glide shows the default head icon while loading and if the load fails.
                GlideApp.with(CustomerDetailActivity.this)
                        .load(headImage)
                        .dontAnimate()
                        .placeholder(R.mipmap.img_head_icon_defult)
                        .error(R.mipmap.img_head_icon_defult)
                        .into(getVb().sdvHeader);
            }
            getVb().personName.setText("" + personBean.getName());
        }
    }

    private void initFragment() {
        // Guarded by the first fragment so all four are created together exactly once.
        if (baseInfoFragment == null) {
            baseInfoFragment = BaseInfoFragment.newInstance();
            treatmentRecordFragment = TreatmentRecordFragment.newInstance();
            checkRecordFragment = CheckRecordFragment.newInstance();
            shoppingHistoryFragment = ShoppingHistoryFragment.newInstance();
        }
    }

    //Id	String	客户Id
    private void getCustomerDetail() {
        // The request body is {"Id": customerId}; the same string is signed into Auth and sent as
        // Data, so both must be built from one serialisation.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id", mCustomerId);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // Tagging the request with the activity lets OkGo cancel it by this tag.
        OkGo.<String>post(Constants.CUSTOMER_DETAIL_SHOW_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // The raw body goes to parseCustomerJson, which reads the Success flag
                        // itself.
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On transport failure nothing is shown besides hiding the loader, and the
                        // content area stays empty.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        // "Success" decides the branch; when false, the "Error" object supplies Code and Message.
        boolean mCode = jsonObject.getBoolean("Success");

        if (mCode) {
            Gson gson = new Gson();
            // Gson maps the full response; only its Result part is kept.
            CustomerDetailBean customerDetailBean = gson.fromJson(result, CustomerDetailBean.class);
            if (customerDetailBean != null) {
                mResultBean = customerDetailBean.getResult();
                if (personBean == null) {
                    getVb().personName.setText("" + mResultBean.getName());
                }

                // The fragment is shown only now, after mResultBean is set, because showFragment
                // hands mResultBean to the fragment as its "resultDataBean" argument.
                switch (mPosition) {
                    case 0:
                        // The add-record button is visible only on the treatment-records tab
                        // (index 1) and hidden, but still laid out, on the others.
                        getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                        showFragment(baseInfoFragment);
                        break;
                    case 1:
                        getVb().tvAddRecord.setVisibility(View.VISIBLE);
                        showFragment(treatmentRecordFragment);
                        break;
                    case 2:
                        getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                        showFragment(checkRecordFragment);
                        break;
                    case 3:
                        getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                        showFragment(shoppingHistoryFragment);
                        break;
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Error code 20 is handled as a forced sign-out via showOutDiaLog; any other code is
            // only toasted.
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    private void showOutDiaLog(String error_description) {
        // Builds a non-cancelable notice that can only be left through its confirm button, which
        // signs the user out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 28% of the display width, centred.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // The divider and cancel button are hidden, leaving confirm as the only action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the login screen, then clears CalculateUtil data and finishes every
                // activity held in stackUtils.
                Intent intent = new Intent(CustomerDetailActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Switches the visible tab with hide/show instead of replace, so fragments already added keep
     * their views; selecting the current fragment does nothing.
     */
    private void showFragment(Fragment fragment) {
        if (mCurrentFragment != fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = fragment;
            // Arguments are reset on every switch so the fragment receives the current
            // mResultBean.
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean", mResultBean);
            fragment.setArguments(bundle);
            // A fragment is added to fl_daily_content on first display only; later it is just
            // shown.
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss avoids an exception if the network callback arrives
                // after the activity state has been saved.
                ft.add(R.id.fl_daily_content, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> finish());
        getVb().tvAddRecord.setOnClickListener(v -> {
            addDialog();
        });

        getVb().rgTab.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The checked button's tag is parsed as an integer, so each tab's tag must be a
            // numeric string 0 to 3 matching the indices used in setInfoData and
            // parseCustomerJson.
            RadioButton rb = CustomerDetailActivity.this.findViewById(getVb().rgTab.getCheckedRadioButtonId());
            String tag = (String) rb.getTag();
            mPosition = Integer.parseInt(tag);
            LogUtils.i("选择===" + mPosition);

            // The shown fragment is chosen by view id, while mPosition comes from the tag; both
            // must describe the same tab.
            switch (checkedId) {
                case R.id.rb_tab1:
                    getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                    showFragment(baseInfoFragment);
                    break;
                case R.id.rb_tab2:
                    getVb().tvAddRecord.setVisibility(View.VISIBLE);
                    showFragment(treatmentRecordFragment);
                    break;
                case R.id.rb_tab3:
                    getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                    showFragment(checkRecordFragment);
                    break;
                case R.id.rb_tab4:
                    getVb().tvAddRecord.setVisibility(View.INVISIBLE);
                    showFragment(shoppingHistoryFragment);
                    break;
            }
        });
    }

    //添加疗程
    private void addDialog() {
        // Dialog for adding a treatment record: the user picks a course and a nursing date, then
        // confirms to post them.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_add_treat, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 34% of the display width with a transparent window background so the layout's
        // own shape shows.
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvConfirmCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        TextView tvTreatName = (TextView) view.findViewById(R.id.tv_treat_name);
        TextView tvBirthDate = (TextView) view.findViewById(R.id.tv_birth_date);
        RelativeLayout rlSelectBirth = (RelativeLayout) view.findViewById(R.id.rl_select_birth);
        RelativeLayout rlSelectDate = (RelativeLayout) view.findViewById(R.id.rl_select_date);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mOrderId = null;
            }
        });

        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mOrderId = null;
            }
        });
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mHuliDate = tvBirthDate.getText().toString();
                // Both a chosen course and a date are required before the request is sent; the
                // date is read from the text view the date picker fills.
                if (mOrderId == null) {
                    ToastUtils.showShort("请选择疗程！");
                    return;
                }
                if (TextUtils.isEmpty(mHuliDate)) {
                    ToastUtils.showShort("请选择护理日期！");
                    return;
                }
                showLoading("新增中...");
                // The dialog is passed along so it is dismissed only when a response body arrives.
                getAddRecord(mHuliDate, dialog);
            }
        });

        rlSelectBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its id, rl_select_birth opens the course picker.
                selectTreatDialog = new SelectTreatDialog(CustomerDetailActivity.this, orientation);
                selectTreatDialog.show();
                selectTreatDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        String treatBean = selectTreatDialog.getTreatBean();
                        // getTreatBean returns "id,name"; for "12,Course A" mOrderId becomes "12"
                        // and the label shows "Course A".
                        String[] bTime1 = treatBean.split(",");
                        mOrderId = bTime1[0];
                        tvTreatName.setText("" + bTime1[1]);
                    }
                });
            }
        });
        rlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date straight into tvBirthDate.
                showDateSelect(tvBirthDate);
            }
        });
    }

    //OrderId	String	疗程Id
    //HuliDate	Date	护理日期
    private void getAddRecord(String mHuliDate, AlertDialog dialog) {
        // Body is {"OrderId": ..., "HuliDate": "yyyy-MM-dd"}, signed into Auth the same way as the
        // detail request.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OrderId", mOrderId);
        jsonObject.put("HuliDate", mHuliDate);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);

        Auth auth = RequestTools.getAuth(orderBean, accessToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        OkGo.<String>post(Constants.ADD_TREAT_RECORD_URL)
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

                        parseAddJson(result,dialog);

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On transport failure the add dialog stays open with its selections, so
                        // the user can confirm again.
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseAddJson(String result, AlertDialog dialog) {
        // The dialog closes on any server reply, whether Success is true or false.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // Clearing the id means the next dialog starts with no course chosen.
            mOrderId = null;
            ToastUtils.showShort("添加成功！");
            // Subscribers to String events on the default bus receive this message after each
            // successful add.
            EventBus.getDefault().post("疗程记录添加成功");

        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code != 20) {
                ToastUtils.showShort("" + error_description);
            } else {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            }
        }
    }

    /**
     * 显示日期弹窗
     */
    private void showDateSelect(TextView tvMonth) {
        // MyApplication.adapterScreen is applied to this activity before the picker is built.
        MyApplication.getInstances().adapterScreen(this);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1900 to 31 December
        // 2099.
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        //时间选择器 ，自定义布局
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String strDate = getDateToString(date);
                LogUtils.i("选择的日期为==" + strDate);
                tvMonth.setText(strDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setSubCalSize(24)//确定和取消文字大小
                .setTitleSize(24)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setContentTextSize(24)//滚轮文字大小
                .setSubmitColor(Color.parseColor("#39A1FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#39A1FF"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // 获取dialog
        Dialog mDialog = timePickerView.getDialog();
        // getDialog is non-null only in dialog mode; the window is stretched to full width and
        // pinned to the bottom.
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }

            //确保宽度够
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero margins on the container make the wheels span the whole dialog width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The slide animation and bottom gravity are applied to the same window fetched
                // again.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();//弹出时间选择器
    }

    /**
     * Formats with the shared yyyy-MM-dd pattern, giving a four-digit year and zero-padded month
     * and day, the form sent as HuliDate.
     */
    public String getDateToString(Date date) {
        return sf.format(date);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CustomerDetailPortActivity.showActivityPort(this, personBean, position, mPosition);
        finish();
    }
}
