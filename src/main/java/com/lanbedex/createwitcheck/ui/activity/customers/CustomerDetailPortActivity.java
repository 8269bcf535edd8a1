/*
 * Shows one customer's detail screen in portrait, with a header (avatar and name) above four tabs
 * that each host a fragment. showActivityPort passes the customer object, a list position and a
 * starting tab. initData then reads the token and customer id from SPUtils, marks the starting
 * tab, builds the header and the fragments, and posts a detail request. When the request succeeds,
 * parseCustomerJson stores mResultBean and showFragment hands it to the chosen fragment through
 * its arguments. An add-record dialog combines a treatment from SelectTreatDialog (kept in
 * mOrderId) with a date from a picker, and posts both. A configuration change reopens the
 * landscape CustomerDetailActivity with the same extras.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lanbedex.createwitcheck.base.BaseViewBindingFragment;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityCustomerDetail1Binding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CustomerDetailBean;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.dialog.base.BaseAlertDialog;
import com.lanbedex.createwitcheck.ui.dialog.treat.SelectTreatDialog;
import com.lanbedex.createwitcheck.ui.fragment.customer.BaseInfoPortFragment;
import com.lanbedex.createwitcheck.ui.fragment.customer.CheckRecord1Fragment;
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

/**
 * Screen state is held in fields shared by the callbacks: mIndex picks the tab, mResultBean holds
 * the server data, and mOrderId holds the pending treatment choice.
 */
public class CustomerDetailPortActivity extends BaseViewBindingActivity<BaseViewModel,ActivityCustomerDetail1Binding> {
    /**
     * The four tab fragments are created once and then shown or hidden, never replaced, so each
     * keeps its own view state between tab switches.
     */
    private BaseInfoPortFragment baseInfoFragment;
    private TreatmentRecordFragment treatmentRecordFragment;
    private CheckRecord1Fragment checkRecordFragment;
    private ShoppingHistoryFragment shoppingHistoryFragment;
    /**
     * Starts as a plain Fragment that is never added, so the first showFragment call passes its
     * identity check and hides this placeholder.
     */
    private Fragment mCurrentFragment = new Fragment();
    private TimePickerView timePickerView;
    /**
     * Used by getDateToString to give zero-padded year-month-day text, which is also the format
     * sent as HuliDate.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays null until the detail request succeeds; a tab tapped before that receives a null
     * "resultDataBean" argument.
     */
    private CustomerDetailBean.ResultBean mResultBean;
    private String mCustomerId;//获取服务端的客户ID
    private PersonBean personBean;
    private String accessToken;//获取token值
    /**
     * Only used modulo the colour arrays to pick the letter avatar's colours, so it keeps the same
     * colour as the list row it came from.
     */
    private int position;// 集合的属性
    /**
     * Tab index from 0 to 3, taken from the intent and later from the checked tab's tag; it picks
     * the starting tab, the fragment shown after loading, and the tab passed on rotation.
     */
    private int mIndex = 0;
    /**
     * The two arrays are parallel and both hold five entries, so position % 5 picks a matching
     * pair; for example position 7 gives index 2, greenLightsColor on shape_txt_bg3.
     */
    private int[] colors = new int[]{R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.blackColor};
    private int[] bgColors = new int[]{R.drawable.shape_txt_bg1, R.drawable.shape_txt_bg2, R.drawable.shape_txt_bg3, R.drawable.shape_txt_bg4, R.drawable.shape_txt_bg5};
    /**
     * Null means no treatment has been chosen; it is set by SelectTreatDialog's confirm and
     * cleared on cancel, close or a successful add.
     */
    private String mOrderId;//获取新建疗程疾病Id
    private SelectTreatDialog selectTreatDialog;
    /**
     * Captured once in initData; addDialog uses it to pick the dialog width fraction.
     */
    private int orientation;//页面旋转方向

    /**
     * The extra keys written here must match the ones initData reads back, and the landscape
     * activity receives the same three values.
     */
    public static void showActivityPort(Activity activity, PersonBean mPersonBean, int mPosition, int mIndex) {
        Intent intent = new Intent(activity, CustomerDetailPortActivity.class);
        intent.putExtra("personBean", mPersonBean);
        intent.putExtra("position", mPosition);
        intent.putExtra("mIndex",mIndex);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        orientation = getResources().getConfiguration().orientation;
        // Both the token and the customer id come from SPUtils rather than the intent, so the
        // detail request uses whatever customer id was last stored.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        Intent intent = getIntent();
        // With no intent, personBean stays null and position and mIndex keep 0, which selects the
        // first tab.
        if (intent != null) {
            personBean = (PersonBean) intent.getSerializableExtra("personBean");
            position = intent.getIntExtra("position", 0);
            mIndex = intent.getIntExtra("mIndex",0);
        }
        // setInfoData runs before the rgTab listener is registered below, so checking the starting
        // tab does not show a fragment yet. The first fragment appears only once the detail
        // response arrives. The showLoading here is paired with hideLoading in both request
        // callbacks.
        setInfoData();
        initFragment();
        showLoading();
        getCustomerDetail();
        getVb().ivBack.setOnClickListener((View v)->finish());
        getVb().tvAddRecord.setOnClickListener((v)->addDialog());
        getVb().rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The tab index comes from the checked button's tag string, so each tag must be an
                // integer from "0" to "3"; for example tag "2" sets mIndex to 2. Integer.valueOf
                // throws on any other text.
                RadioButton rb = (RadioButton) findViewById(getVb().rgTab.getCheckedRadioButtonId());
                String mTag = (String) rb.getTag();
                mIndex = Integer.valueOf(mTag);
                // The fragment is chosen by view id, not by the tag. Only the second tab shows the
                // add-record button.
                switch (i){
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
            }
        });
    }

    private void setInfoData(){
        // An mIndex outside 0 to 3 changes no button and leaves the layout's default check state.
        switch (mIndex){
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
        // With no personBean the header is left unchanged here, and parseCustomerJson fills in the
        // name from the server instead.
        if (personBean != null) {
            String headImage = personBean.getAvator();//头像Url
            String mName = personBean.getName();
            // The first character of the name becomes the letter avatar's text.
            String myName = mName.substring(0, 1);//获取顾客首字母
            // A null or empty avatar URL both fall back to the coloured letter badge. A non-empty
            // URL is loaded by Glide, with the default head image as both placeholder and error
            // image.
            if (headImage!=null) {
                if (headImage.equals("")) {
                    getVb().sdvHeader.setVisibility(View.GONE);
                    getVb().tvIcon.setVisibility(View.VISIBLE);
                    getVb().tvIcon.setTextColor(getResources().getColor(colors[position % (colors.length)]));
                    getVb().tvIcon.setBackgroundResource(bgColors[position % (bgColors.length)]);
                    getVb().tvIcon.setText("" + myName);
                } else {
                    getVb().sdvHeader.setVisibility(View.VISIBLE);
                    getVb().tvIcon.setVisibility(View.GONE);
                    GlideApp.with(this).load(headImage).dontAnimate().placeholder(R.mipmap.img_head_icon_defult).error(R.mipmap.img_head_icon_defult).into(getVb().sdvHeader);
                }
            } else {
                getVb().sdvHeader.setVisibility(View.GONE);
                getVb().tvIcon.setVisibility(View.VISIBLE);
                getVb().tvIcon.setTextColor(getResources().getColor(colors[position % (colors.length)]));
                getVb().tvIcon.setBackgroundResource(bgColors[position % (bgColors.length)]);
                getVb().tvIcon.setText("" + myName);
            }
            getVb().personName.setText("" + personBean.getName());
        }
    }

    private void initFragment() {
        // The null check makes repeat calls reuse the existing fragments instead of creating new
        // instances.
        if (baseInfoFragment == null) {
            //初始化各个页面
            baseInfoFragment = BaseInfoPortFragment.newInstance();
            treatmentRecordFragment = TreatmentRecordFragment.newInstance();
            checkRecordFragment = CheckRecord1Fragment.newInstance();
            shoppingHistoryFragment = ShoppingHistoryFragment.newInstance();
        }
    }
    /*
    获取用户详情界面
     */
    private void getCustomerDetail() {
        // The body is {"Id": customerId}. RequestTools builds an Auth object from that body and
        // the token, and it is sent as JSON in the "Auth" form field next to the body in "Data".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Id",mCustomerId);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // tag(this) labels the request with this activity in OkGo; the callbacks run later and
        // touch this activity's views.
        OkGo.<String>post(Constants.CUSTOMER_DETAIL_SHOW_URL).tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading indicator is hidden before parsing, so it closes whatever
                        // the response contains; on a network error nothing is parsed and no
                        // fragment is shown.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCustomerJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }
    /*
    解析用户详情界面
    */
    private void parseCustomerJson(String result) {
        // fastjson reads only the Success flag and the error fields; the full success payload is
        // mapped separately by Gson into CustomerDetailBean.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            CustomerDetailBean customerDetailBean = gson.fromJson(result,CustomerDetailBean.class);
            if (customerDetailBean != null){
                mResultBean = customerDetailBean.getResult();
                // The server name is used only when no personBean was passed in, so a passed name
                // is never overwritten.
                if(personBean == null){
                    getVb().personName.setText(""+mResultBean.getName());
                }
                LogUtils.i("此时为===" + mIndex);
                // The fragment for mIndex is shown only now, after mResultBean is set, so the
                // bundle built in showFragment carries the loaded data.
                switch (mIndex){
                    case 0:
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
            // On failure, error Code 20 opens showOutDiaLog, which leads to the login screen;
            // every other code only toasts the server's Message.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            switch (error_code) {
                case 20:
                    LogUtils.i("" + error_description);
                    showOutDiaLog(error_description);
                    break;
                default:
                    ToastUtils.showShort("" + error_description);
                    break;
            }
        }
    }
    /*
    其他地方登陆页面
     */
    private void showOutDiaLog(String error_description) {
        // The dialog is shown first and sized afterwards, at 48% of the display width; for example
        // a 1080 px display gives (int) 518.4 = 518 px. It is not cancelable and its cancel button
        // is hidden, so the confirm button is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens LoginActivity, finishes this screen, clears CalculateUtil's data
                // and then calls stackUtils.finishAllActivity, in that order.
                dialog.dismiss();
                CustomerDetailPortActivity.this.startActivity(new Intent(CustomerDetailPortActivity.this, LoginActivity.class));
                CustomerDetailPortActivity.this.finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    /**
     * Selecting the fragment that is already current does nothing. Otherwise the current one is
     * hidden, the new one gets a fresh bundle holding the current mResultBean, and it is added to
     * fl_daily_content on first use or simply shown again later. commitAllowingStateLoss lets the
     * commit run from the async response even after the activity's state is saved.
     */
    private void showFragment(BaseViewBindingFragment baseFragment) {
        if (mCurrentFragment != baseFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mCurrentFragment);
            mCurrentFragment = baseFragment;
            //使用bundle传递值
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultDataBean",mResultBean);
            baseFragment.setArguments(bundle);
            if (!baseFragment.isAdded()) {
                ft.add(R.id.fl_daily_content, baseFragment).show(baseFragment).commitAllowingStateLoss();
            } else {
                ft.show(baseFragment).commitAllowingStateLoss();
            }
        }
    }
    /**
     * The dialog width is 34% of the display in landscape and 54% in portrait; for example 1920 px
     * gives 652 px in landscape. The transparent window background lets the layout's own shape
     * show.
     */
    private void addDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_add_treat, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        }else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.54);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvConfirmCancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        final TextView tvTreatName = (TextView) view.findViewById(R.id.tv_treat_name);
        final TextView tvBirthDate = (TextView) view.findViewById(R.id.tv_birth_date);
        RelativeLayout rlSelectBirth = (RelativeLayout) view.findViewById(R.id.rl_select_birth);
        RelativeLayout rlSelectDate = (RelativeLayout) view.findViewById(R.id.rl_select_date);
        // Both the close icon and the cancel button dismiss the dialog and clear mOrderId, so the
        // next dialog starts with no treatment chosen.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mOrderId = null;
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mOrderId = null;
            }
        });
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A treatment is checked before the date, and only when both are present is the
                // request sent. The dialog stays open until parseAddJson handles the response.
                final String mHuliDate = tvBirthDate.getText().toString();
                if(mOrderId == null){
                    ToastUtils.showShort("请选择疗程！");
                }else if(TextUtils.isEmpty(mHuliDate)){
                    ToastUtils.showShort("请选择护理日期！");
                }else {
                    showLoading("新增中...");
                    getAddRecord(mHuliDate,dialog);
                }
            }
        });
        rlSelectBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTreatDialog = new SelectTreatDialog(CustomerDetailPortActivity.this,orientation);
                selectTreatDialog.show();
                selectTreatDialog.setOnDialogConfirmListener(new BaseAlertDialog.OnDialogConfirmListener() {
                    @Override
                    public void confirm() {
                        // The dialog's result is a comma-joined "id,name" string: the part before
                        // the first comma becomes mOrderId and the second part is shown. For
                        // example "17,Course A" gives mOrderId "17" and the label "Course A".
                        String mBirthDate = selectTreatDialog.getTreatBean();
                        String[] bTime1 = mBirthDate.split(",");
                        mOrderId = ""+bTime1[0];
                        tvTreatName.setText(""+bTime1[1]);
                    }
                });
            }
        });
        rlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date is written into tvBirthDate, which the confirm handler reads as
                // HuliDate.
                showDateSelect(tvBirthDate);
            }
        });
    }
    /**
     * 新增疗程
     */
    private void getAddRecord(String mHuliDate, final AlertDialog dialog) {
        // The body carries OrderId and HuliDate and is sent with the same Auth and Data scheme as
        // getCustomerDetail. The add dialog is passed through so it can be closed once the
        // response is parsed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OrderId",mOrderId);
        jsonObject.put("HuliDate",mHuliDate);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        String dataString = orderBean;
        Auth auth = RequestTools.getAuth(dataString, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.ADD_TREAT_RECORD_URL).tag(this)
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
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    private void parseAddJson(String result, AlertDialog dialog) {
        // The dialog is dismissed for any parsed response, success or error; after a network error
        // onError never reaches here, so the dialog stays open.
        dialog.dismiss();
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            // On success mOrderId is cleared and a plain String event is posted on the default
            // EventBus for any subscriber listening for it.
            mOrderId = null;
            ToastUtils.showShort("添加成功！");
            EventBus.getDefault().post("疗程记录添加成功");
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            switch (error_code) {
                case 20:
                    LogUtils.i("" + error_description);
                    showOutDiaLog(error_description);
                    break;
                default:
                    ToastUtils.showShort("" + error_description);
                    break;
            }
        }
    }

    private void showDateSelect(final TextView tvMonth) {
        // The screen adaptation runs before the picker is built, so the picker's views are
        // measured under it.
        MyApplication.getInstances().adapterScreen(this);//适配屏幕
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last month, making the
        // range run from the first day of the start year to the last day of the end year.
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        // setType enables only the year, month and day wheels. isCyclic makes them wrap, and the
        // picker opens on the current day.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String strDate = getDateToString(date);
                LogUtils.i("选择的日期为==" + strDate);
                tvMonth.setText(strDate);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").
                setSubmitText("确定").setTitleSize(18).setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#39A1FF"))
                .setCancelColor(Color.parseColor("#39A1FF"))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // Because isDialog(true) is set, the picker lives in a dialog. Its window and container
        // are stretched to full width and placed at the bottom with a slide animation; if
        // getDialog returns null the picker is shown with its defaults.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.leftMargin = 0;
            params.rightMargin = 0;

            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();
    }
    /**
     * Formats with the shared sf field, so every picked date uses the same year-month-day text
     * that the add request sends.
     */
    public String getDateToString(Date date) {
        return sf.format(date);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 屏幕方向改变时切换到横屏页面
        CustomerDetailActivity.showActivityLand(CustomerDetailPortActivity.this,personBean,position,mIndex);
        finish();
    }
}
