/*
 * Runs a customer's home screen, which shows the customer's name and avatar and fetches their
 * store-entry details, keeping the latest check info for the smart-check screen. initData must
 * read the token, customer id and shop name from SPUtils before setInfoData and getDataList run,
 * because both use those fields. While the activity is alive it listens on the default EventBus
 * and refetches when a report-analysis-success string arrives. A shopping-cart count from Room
 * toggles a badge dot. The menu buttons open portrait or landscape variants of other screens,
 * chosen from the orientation captured at start.
 */
package com.lanbedex.createwitcheck.ui.activity.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityCheckHomeBinding;
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CustomerEnterBean;
import com.lanbedex.createwitcheck.entity.PersonBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryCompareActivity;
import com.lanbedex.createwitcheck.ui.activity.history.HistoryComparePortActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoPortActivity;
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.ShoppingCartActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCareActivity;
import com.lanbedex.createwitcheck.ui.activity.takegood.TakeGoodCarePortActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckHomeActivity extends BaseViewBindingActivity<BaseViewModel, ActivityCheckHomeBinding> {
    private String accessToken;
    private String mCustomerId;
    private String mShopName;
    private PersonBean personBean;
    private CustomerEnterBean.ResultBean.LastJcInfoBean lastJcInfoBean;

    /**
     * Kept parallel to bgColors; both have five entries and are indexed by position modulo length.
     * For example, position 7 gives index 2, so greenLightsColor on shape_txt_bg3.
     */
    private int[] colors = {R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.blackColor};
    private int[] bgColors = {R.drawable.shape_txt_bg1, R.drawable.shape_txt_bg2, R.drawable.shape_txt_bg3, R.drawable.shape_txt_bg4, R.drawable.shape_txt_bg5};
    private int position;
    private ShoppingCartViewModel shoppingCartViewModel;
    /**
     * Captured once in initData and not refreshed by any code here; it picks the dialog width and
     * which screen variant each button opens.
     */
    private int orientation;

    @Override
    public void initData() {
        shoppingCartViewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        orientation = getResources().getConfiguration().orientation;
        LogUtils.i("===" + orientation);
        // SPUtils returns an empty string for a missing key, so an absent customer id is still
        // sent as "" in the request body.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        mCustomerId = SPUtils.getInstance().getString("customerId");
        mShopName = SPUtils.getInstance().getString("mShopName");

        shoppingCartViewModel.countByCustomerId(mCustomerId).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Any positive cart count for this customer shows the dot; zero hides it. The
                // observer follows the activity lifecycle, so it stops when the activity is
                // destroyed.
                if (aLong > 0L) {
                    getVb().ivDot.setVisibility(View.VISIBLE);
                } else {
                    getVb().ivDot.setVisibility(View.GONE);
                }
            }
        });
        //注册订阅者
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, personBean stays null and setInfoData leaves the avatar and
            // name views unchanged.
            personBean = (PersonBean) intent.getSerializableExtra("personBean");
            position = intent.getIntExtra("position", 0);
        }
        setInfoData();
        getDataList();
        // Saves the orientation from startup under the "orientation" key so it can be read back
        // later.
        SPUtils.getInstance().put("orientation", orientation);
        setOnClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGetEvent(String callStr) {
        LogUtils.i("智能检测页面收到了吗？==" + callStr);
        // Every String posted on the default bus arrives here, including the "操作成功" this class
        // posts itself after a successful fetch. Only an exact match on the report-success text
        // triggers a refetch, so that self-post does not loop.
        if (callStr != null && callStr.equals("报告分析成功")) {
            getDataList();
        }
    }

    private void setInfoData() {
        // Concatenating with "" turns a null shop name into the text "null" instead of throwing.
        getVb().tvShopName.setText("" + mShopName);
        if (personBean != null) {
            String headImage = personBean.getAvator();
            String myName = personBean.getName().substring(0, 1);
            // A null or empty avatar URL gets the same treatment: a coloured badge showing the
            // first character of the name. Any other value is loaded with Glide, which falls back
            // to the default head icon while loading and on error.
            if (headImage == null) {
                getVb().sdvHeader.setVisibility(View.GONE);
                getVb().tvIcon.setVisibility(View.VISIBLE);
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
                GlideApp.with(this).load(headImage).dontAnimate()
                        .placeholder(R.mipmap.img_head_icon_defult)//占位图
                        .error(R.mipmap.img_head_icon_defult)//加载失败
                        .into(getVb().sdvHeader);
            }
            getVb().personName.setText("" + personBean.getName());
        }
    }

    /**
     * The request body is {"CustomerId": id}. RequestTools.getAuth signs that exact body string
     * with the stored token, and the auth object goes as JSON in the "Auth" form parameter next to
     * the body in "Data". Both must come from the same string. Tagging with this lets OkGo find
     * the request by the activity.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", mCustomerId);
        final String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        final String token = accessToken;
        final String dataString = orderBean;
        final Auth auth = RequestTools.getAuth(dataString, token);
        final String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        PostRequest<String> request = OkGo.<String>post(Constants.HANDLE_INFO_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                String result = response.body().toString();
                LogUtils.i("请求成功返回值===" + result);
                // The raw body is parsed on the callback; network failures only reach onError,
                // which logs them.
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

    /**
     * A true "Success" posts "操作成功" on the bus and keeps the result's LastJcInfo. Otherwise it
     * reads Error.Code and Error.Message: code 20 opens the blocking re-login dialog, and any
     * other code shows the message as a toast. For example, Code 5 with Message "x" just toasts
     * "x".
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        CustomerEnterBean customerEnterBean;
        boolean isSuccess = jsonObject.getBoolean("Success");
        if (isSuccess) {
            LogUtils.i("操作成功");
            EventBus.getDefault().post("操作成功");
            Gson gson = new Gson();
            customerEnterBean = gson.fromJson(result, CustomerEnterBean.class);
            if (customerEnterBean != null) {
                CustomerEnterBean.ResultBean mResultBean = customerEnterBean.getResult();
                if (mResultBean != null) {
                    // Assigned only on a success whose result is present; otherwise it keeps its
                    // previous value, which is null before the first success.
                    lastJcInfoBean = mResultBean.getLastJcInfo();
                }
            }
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
     * The width is set from the default display after show(). Landscape (orientation 2) uses 28%,
     * so a 1920 px display gives (int) 537.6 = 537. Otherwise it uses 48%, so 1080 px gives 518.
     */
    private void showOutDiaLog(String error_description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // With cancelling disabled, only the confirm button can close this dialog, so the user
        // cannot stay on this screen after the error.
        dialog.setCancelable(false);//点击外部不消失
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        if (orientation == 2) {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = (View) view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding the cancel button and the success view leaves confirm as the only action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login before finishing this screen, then clears CalculateUtil's data and
                // calls stackUtils.finishAllActivity(), so the back stack holds none of the old
                // screens.
                dialog.dismiss();
                startActivity(new Intent(CheckHomeActivity.this, LoginActivity.class));
                finish();
                CalculateUtil.clearData();
                stackUtils.finishAllActivity();//跳转login
            }
        });
    }

    /**
     * The llTreatSelect panel and llCheck2 act as a toggle. Tapping llCheck2 shows the panel and
     * makes itself INVISIBLE, keeping its layout space. Every other button except the cart hides
     * the panel and restores llCheck2, so the menu is back in its default state on return.
     */
    public void setOnClick() {
        getVb().ivBack.setOnClickListener(v -> {
            // finish() does not stop the lambda, so the view reset below still runs.
            finish();//退出
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //智能检测
        getVb().llCheck1.setOnClickListener(v -> {
            Intent intentCheck = new Intent(this, IntelligentCheckActivity.class);
            // Sends whatever the last successful fetch stored, which may be null if that fetch has
            // not completed yet.
            intentCheck.putExtra("lastJcInfoBean", lastJcInfoBean);
            startActivity(intentCheck);
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //手持检测
        getVb().llCheck2.setOnClickListener(v -> {
            getVb().llTreatSelect.setVisibility(View.VISIBLE);
            getVb().llCheck2.setVisibility(View.INVISIBLE);
        });
        //历史对比
        getVb().llCheck3.setOnClickListener(v -> {
            // Compares against the orientation captured in initData, not the current
            // configuration.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                startActivity(new Intent(this, HistoryCompareActivity.class));
            } else {
                startActivity(new Intent(this, HistoryComparePortActivity.class));
            }
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //护理记录选择
        getVb().llCheck4.setOnClickListener(v -> {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                startActivity(new Intent(this, TakeGoodCareActivity.class));
            } else {
                startActivity(new Intent(this, TakeGoodCarePortActivity.class));
            }
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //头皮资讯
        getVb().llCheck5.setOnClickListener(v -> {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                startActivity(new Intent(this, ScalpInfoActivity.class));
            } else {
                startActivity(new Intent(this, ScalpInfoPortActivity.class));
            }
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //护理前
        getVb().ivTreatBefore.setOnClickListener(v -> {
            Intent intentBefore = new Intent(this, HandScalpCheckActivity.class);
            // The two hand-check buttons open the same activity and differ only in this "treat"
            // string, "护理前" here and "护理后" below.
            intentBefore.putExtra("treat", "护理前");
            startActivity(intentBefore);
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //护理后
        getVb().ivTreatAfter.setOnClickListener(v -> {
            Intent intentAfter = new Intent(this, HandScalpCheckActivity.class);
            intentAfter.putExtra("treat", "护理后");
            startActivity(intentAfter);
            getVb().llTreatSelect.setVisibility(View.GONE);
            getVb().llCheck2.setVisibility(View.VISIBLE);
        });
        //去购物车
        getVb().ivGoShopping.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            // Passes the id read from SPUtils under the "CUSTOMER_ID" key; unlike the other
            // buttons, this one leaves the panel state as it is.
            intent.putExtra("CUSTOMER_ID", mCustomerId);
            startActivity(intent);
        });
    }
}
