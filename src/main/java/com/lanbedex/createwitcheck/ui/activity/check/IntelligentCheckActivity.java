/*
 * Shows the intelligent-check hub screen for the customer whose token, id and shop name are stored
 * in SPUtils preferences, and sends taps to the full-check, content-selection, single-item and
 * report screens. initData reads the stored values and takes the last check record from the
 * launching intent. It then saves the current orientation and wires the click handlers. When an
 * EventBus String event with the report-analysis-success text arrives, getDataList posts the
 * customer id and parseCustomerJson replaces lastJcInfoBean from the reply, so the view-report
 * button then opens the newest record. The orientation value picks the landscape or portrait
 * report screens and sizes the error dialog.
 */
package com.lanbedex.createwitcheck.ui.activity.check;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityIntelligentCheckBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.CustomerEnterBean;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.check.complete.ScalpCheckAllActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportActivity;
import com.lanbedex.createwitcheck.ui.activity.check.single.SingleScalpCheckReportPortActivity;
import com.lanbedex.createwitcheck.ui.dialog.treat.SelectCheckContentDialog;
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

/**
 * 功能：智能检测页面
 */
public class IntelligentCheckActivity extends BaseViewBindingActivity<BaseViewModel, ActivityIntelligentCheckBinding> {

   /**
    * Read once in initData and passed with the request body to RequestTools.getAuth on every
    * refresh.
    */
   private String accessToken;
   private String mCustomerId;

   private SelectCheckContentDialog selectCheckContentDialog;
   /**
    * Latest check record. It starts from the intent extra, stays null if that extra is absent, and
    * is replaced after each successful refresh.
    */
   private CustomerEnterBean.ResultBean.LastJcInfoBean lastJcInfoBean;
   private String mShopName;
   /**
    * Android configuration orientation, where 2 is the landscape value; any other value takes the
    * portrait branches.
    */
   private int orientation;

   @Override
   public void initData() {

      // Read only here and never re-read, so every later layout choice follows the orientation at
      // creation time.
      orientation = getResources().getConfiguration().orientation;

      accessToken = SPUtils.getInstance().getString("access_token_order");
      mCustomerId = SPUtils.getInstance().getString("customerId");
      mShopName = SPUtils.getInstance().getString("mShopName");

      // 注册eventbus
      EventBus.getDefault().register(this);

      Intent intent = getIntent();
      if (intent != null) {
         lastJcInfoBean = (CustomerEnterBean.ResultBean.LastJcInfoBean) intent.getSerializableExtra("lastJcInfoBean");
      }


      getVb().tvShopName.setText("" + mShopName);

      // Saved under the key orientation in the default SPUtils preferences.
      SPUtils.getInstance().put("orientation", orientation);
      setOnClick();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with the register call in initData so the bus no longer delivers events to this
      // destroyed activity.
      EventBus.getDefault().unregister(this);
   }

   /**
    * Receives every String posted on the default bus. Only the exact text 报告分析成功 starts a refresh;
    * other strings are just logged, and null does nothing more.
    */
   @Subscribe
   public void onGetEvent(String callStr) {

      LogUtils.i("智能检测页面收到了吗？==" + callStr);
      if (callStr != null) {
         if (callStr.equals("报告分析成功")) {
            getDataList();
         }
      }
   }

   // 获取最新检测记录
   private void getDataList() {
      // The body is a one-field JSON object such as {"CustomerId":"123"}. The same string is
      // passed into the Auth object and sent as the Data param.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("CustomerId", mCustomerId);
      String orderBean = jsonObject.toJSONString();
      LogUtils.i("body值为==" + orderBean);

      String token = accessToken;
      String dataString = orderBean;
      Auth auth = RequestTools.getAuth(dataString, token);
      String mobile = GloHelper.parseObject2JsonString(auth);
      LogUtils.i("mobile==" + mobile);

      // Posts the serialized Auth and the body as params, tagged with this activity. Both success
      // and error call hideLoading; the error path only logs the message.
      OkGo.<String>post(Constants.HANDLE_INFO_URL).tag(this)
              .headers("Content-Type", "application/json")
              .params("Auth", mobile)
              .params("Data", orderBean)
              .execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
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

   // 解析数据
   private void parseCustomerJson(String result) {
      // Reads the envelope with fastjson to check Success, and only on success maps the whole
      // reply with Gson.
      JSONObject jsonObject = JSONObject.parseObject(result);
      boolean mCode = jsonObject.getBoolean("Success");
      if (mCode) {
         Gson gson = new Gson();
         CustomerEnterBean customerEnterBean = gson.fromJson(result, CustomerEnterBean.class);
         if (customerEnterBean != null) {
            CustomerEnterBean.ResultBean mResultBean = customerEnterBean.getResult();
            if (mResultBean != null) {
               // A null result keeps the previous record. A result without LastJcInfo sets the
               // field to null, so the report button then shows the no-report toast.
               lastJcInfoBean = mResultBean.getLastJcInfo();
            }
         }


      } else {
         // On failure the Error object supplies Code and Message. Code 20 opens the blocking
         // dialog that leads back to login; any other code only shows a toast.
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

   // 错误提示弹框，确认后返回登录页
   private void showOutDiaLog(String error_description) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);

      // The dialog is shown first, and its window attributes are then changed on the already
      // visible window.
      AlertDialog dialog = builder.create();
      dialog.setView(view);
      dialog.show();
      dialog.setCancelable(false);

      WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
      // Width is a fraction of the display width: 0.28 in landscape, 0.48 otherwise. For example,
      // a 1920-pixel-wide display gives 537 or 921 pixels after the int cast.
      if (orientation == 2) {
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
      // Hiding the cancel button and the separator, together with setCancelable(false), leaves
      // confirm as the only way to close the dialog.
      view_order.setVisibility(View.GONE);
      tv_cancel.setVisibility(View.GONE);

      tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Confirm opens login, finishes this screen, clears CalculateUtil data and calls
            // stackUtils.finishAllActivity.
            dialog.dismiss();
            startActivity(new Intent(IntelligentCheckActivity.this, LoginActivity.class));
            IntelligentCheckActivity.this.finish();
            CalculateUtil.clearData();
            stackUtils.finishAllActivity();
         }
      });
   }


   public void setOnClick() {

      // 返回
      getVb().ivBack.setOnClickListener(v -> {
         finish();
      });

      // 查看报告
      getVb().rlViewCheck.setOnClickListener(v -> {

         // The field is read at tap time, so a refresh that finished before the tap is used.
         if (lastJcInfoBean == null) {
            ToastUtils.showShort("该客户暂无检测报告！");
            return;
         }
         int mType = lastJcInfoBean.getType();
         LogUtils.i("检测类型===" + mType);
         String mResultId = lastJcInfoBean.getId();

         // Types 1 and 2 both open the ScalpCheckReport screens, and every other type opens the
         // single-item report screens. In each branch orientation 2 picks the landscape activity;
         // for example, type 3 in portrait opens SingleScalpCheckReportPortActivity. The record id
         // is passed as mResultId.
         if (mType == 1) {
            if (orientation == 2) {
               //横屏
               Intent intent = new Intent(this, ScalpCheckReportActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);

            } else {
               Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);
            }

         } else if (mType == 2) {

            if (orientation == 2) {
               //横屏
               Intent intent = new Intent(this, ScalpCheckReportActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);


            } else {
               Intent intent = new Intent(this, ScalpCheckReportPortActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);
            }

         } else {

            if (orientation == 2) {
               //横屏
               Intent intent = new Intent(this, SingleScalpCheckReportActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);

            } else {
               Intent intent = new Intent(this, SingleScalpCheckReportPortActivity.class);
               intent.putExtra("mResultId", mResultId);
               startActivity(intent);
            }

         }
      });

      // 全部检测
      getVb().llCheck1.setOnClickListener(v -> {
         // Starts the full-check screen with no extras; no customer data goes through the intent.
         startActivity(new Intent(this, ScalpCheckAllActivity.class));


      });

      // 选择检测内容
      getVb().llCheck2.setOnClickListener(v -> {
         // Also starts without extras.
         startActivity(new Intent(this, SelectContentActivity.class));
      });

      // 单项检测，按类型打开
      getVb().llInCheck1.setOnClickListener(v -> {
         // Each of the six single-check buttons opens SingleScalpCheckActivity. They differ only
         // in the SINGLE_CHECK_TYPE extra, which runs from 10 to 60 in steps of 10.
         Intent intent1 = new Intent(this, SingleScalpCheckActivity.class);
         intent1.putExtra("SINGLE_CHECK_TYPE", 10);
         startActivity(intent1);

      });

      getVb().llInCheck2.setOnClickListener(v -> {
         Intent intent2 = new Intent(this, SingleScalpCheckActivity.class);
         intent2.putExtra("SINGLE_CHECK_TYPE", 20);
         startActivity(intent2);

      });

      getVb().llInCheck3.setOnClickListener(v -> {
         Intent intent3 = new Intent(this, SingleScalpCheckActivity.class);
         intent3.putExtra("SINGLE_CHECK_TYPE", 30);
         startActivity(intent3);

      });

      getVb().llInCheck4.setOnClickListener(v -> {
         Intent intent4 = new Intent(this, SingleScalpCheckActivity.class);
         intent4.putExtra("SINGLE_CHECK_TYPE", 40);
         startActivity(intent4);
      });

      getVb().llInCheck5.setOnClickListener(v -> {
         Intent intent5 = new Intent(this, SingleScalpCheckActivity.class);
         intent5.putExtra("SINGLE_CHECK_TYPE", 50);
         startActivity(intent5);

      });

      // The last button passes 60, the highest value in the sequence.
      getVb().llInCheck6.setOnClickListener(v -> {
         Intent intent6 = new Intent(this, SingleScalpCheckActivity.class);
         intent6.putExtra("SINGLE_CHECK_TYPE", 60);
         startActivity(intent6);
      });

   }
}
