/*
 * Drives the login screen: it restores a saved session token and remembered credentials, then
 * either forwards straight to BannerActivity or lets the user sign in by name and password or by a
 * polled QR code. Each server call builds a JSON body, wraps it via RequestTools.getAuth, and
 * posts both as the Auth and Data parameters through OkGo, tagged with this activity so
 * cancelTag(this) cancels them together. A matching parse method branches on Success and then on
 * Error.Code. QR polling repeats 1400 ms after each response while the shared isCancel flag is
 * true. Password and QR logins store the user fields and token in SPUtils and finish into
 * BannerActivity.
 */
package com.lanbedex.createwitcheck.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityLoginBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.ScanCodeBean;
import com.lanbedex.createwitcheck.entity.UserBeanNew;
import com.lanbedex.createwitcheck.entity.UserInfoBeanNew;
import com.lanbedex.createwitcheck.entity.VersionBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.DownloadService;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Reads its views through getVb(), which is cast to ActivityLoginBinding at every use.
 */
public class LoginActivity extends BaseViewBindingActivity<BaseViewModel, ActivityLoginBinding> {

    /**
     * Remembered user name from the mUserName preference, used only to prefill the name field in
     * initData; the field is not updated afterwards.
     */
    private String inputName;
    /**
     * Remembered password from the mPwd preference, used only to prefill the password field.
     */
    private String inputPwd;
    /**
     * Session token read from access_token_order; a non-empty value makes initData skip the form,
     * and getCheckLogin passes it to getAuth as the device token.
     */
    private String accessToken;
    /**
     * Copied from Constants.DEVICE_ID; null makes initData return before any listener is attached,
     * and the value goes into both the account login and QR code requests.
     */
    private String deviceId;
    /**
     * Copied from Constants.DEVICE_MODEL and sent alongside deviceId.
     */
    private String deviceModel;
    /**
     * Restored checkbox state from the isChecked preference.
     */
    private boolean mChecked;
    /**
     * APK address from the latest version response, kept so the dialog's confirm control can hand
     * it to downloadApk.
     */
    private String mUpdateUrl;
    /**
     * Polling switch for QR login: while true, a scan check that fails or returns state 1 or 2
     * schedules another checkScan 1400 ms later, and false ends the chain at the next response. It
     * starts true and is cleared by the account control, the QR image tap and onPause.
     */
    private boolean isCancel = true;
    /**
     * Orientation captured once in initData; landscape enables the version check and narrows the
     * error dialog.
     */
    private int orientation;
    /**
     * Id of the current QR code, replaced on each successful parseLoginScanJson and read by every
     * delayed checkScan.
     */
    private String mScanId;//二维码ID

    /**
     * Restores state and routes the user. The device id test returns before setOnClick, so a null
     * id leaves every control without a listener. With a token saved the user is sent to
     * BannerActivity and this activity finishes; without one, a landscape screen checks for an
     * update and a portrait one just shows the form.
     */
    @Override
    public void initData() {
        // 获取屏幕翻转方向
        orientation = this.getResources().getConfiguration().orientation;

        // These keys are written by the login parsers and the checkbox listener below, so a
        // previous successful login is what makes accessToken non-empty here.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        inputName = SPUtils.getInstance().getString("mUserName");
        inputPwd = SPUtils.getInstance().getString("mPwd");
        mChecked = SPUtils.getInstance().getBoolean("isChecked");

        deviceId = Constants.DEVICE_ID;
        deviceModel = Constants.DEVICE_MODEL;
        LogUtils.i("deviceId===" + deviceId);
        LogUtils.i("deviceModel===" + deviceModel);
        // Only null is caught here; an empty id passes on and reaches the final else below, which
        // only logs.
        if (deviceId == null) {
            ToastUtils.showShort("设备的deviceId为空！");
            return;
        }
        ((ActivityLoginBinding) getVb()).loginNameEt.setText(inputName);
        ((ActivityLoginBinding) getVb()).loginNameEt.setSelection(inputName.length());
        ((ActivityLoginBinding) getVb()).loginPasswordEt.setText(inputPwd);
        // Mirrors the saved flag onto the checkbox before setOnClick runs, so this change does not
        // fire the listener that rewrites the saved credentials.
        if (mChecked) {
            ((ActivityLoginBinding) getVb()).cbLogin.setChecked(true);
        } else {
            ((ActivityLoginBinding) getVb()).cbLogin.setChecked(false);
        }

        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("")) {
            // TextUtils.isEmpty is true for both null and an empty string, so this branch runs
            // whenever no token was saved.
            if (TextUtils.isEmpty(accessToken) || accessToken == null) {
                LogUtils.i("===accessToken为空，还未登录！");
                // The update check runs only in landscape; portrait just leaves the form on
                // screen.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    LogUtils.i("===这是横屏");
                    getCheckVersion();
                } else {
                    LogUtils.i("===这是竖屏");
                }
            } else {
                LogUtils.i("accessToken已存在");
                ToastUtils.showShort("登录成功！");
                // A stored token alone sends the user on; no server check is made on this path.
                Intent intent = new Intent(LoginActivity.this, BannerActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            LogUtils.i("===首次安装");
        }
        // Reached on every path except a null device id, including right after finish() in the
        // token branch, since nothing returns there.
        setOnClick();
    }


    /*****************动态权限验证*****************/
    private void requestPermission() {
        // Asks for storage, phone state and Wi-Fi permissions in one batch unless all five are
        // already granted. requestEach emits one Permission per name and the consumer only logs
        // the result for the storage write and phone state entries; nothing waits on the outcome.
        RxPermissions rxPermissions = new RxPermissions(this);
        // 判断是否有权限
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_WIFI_STATE) &&
                rxPermissions.isGranted(Manifest.permission.CHANGE_WIFI_STATE) &&
                rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        // 请求权限
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        // Each emission carries one permission's name and granted flag, so at most
                        // one of these two branches runs per call.
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // 存储权限
                            if (permission.granted) {
                                LogUtils.i("申请存储权限成功");
                            } else {
                                LogUtils.i("申请存储权限失败");
                            }
                        }

                        if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                            // 读取手机状态权限
                            if (permission.granted) {
                                LogUtils.i("申请位置权限成功");
                            } else {
                                LogUtils.i("申请位置权限失败");
                            }
                        }
                    }
                });
    }

    /**
     * 获取版本更新
     */
    private void getCheckVersion() {
        // Posts an empty JSON object, serialized as {}, with an empty device token. The response
        // goes to parseUpdateJson; a transport error only hides the loading state and logs.
        JSONObject jsonObject = new JSONObject();

        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        //取得auth
        String deviceToken = "";
        String dataString = body;
        // getAuth receives the same string that is later sent as Data, so the Auth and the Data
        // parameter are built from one value; any change to the body must happen before this call.
        Auth auth = RequestTools.getAuth(dataString, deviceToken);
        // The Auth object is sent as a JSON string in the Auth parameter.
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        // Tagging with this activity lets cancelTag(this) in the click handlers and in onPause
        // cancel this request together with the others.
        PostRequest request = OkGo.post(Constants.CHECK_UPDATE_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile);

        request.params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseUpdateJson(result);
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
     * 解析json（版本更新检测）
     *
     * @param result
     */
    private void parseUpdateJson(String result) {
        // On a true Success the whole body is mapped onto VersionBean with Gson, and the update
        // dialog opens only when Result reports a newer version. On false it reads Error.Code and
        // Error.Message: code 20 opens the confirm dialog, and any other code becomes a short
        // toast.
        JSONObject jsonObject = JSONObject.parseObject(result);
        // getBoolean returns a Boolean that is unboxed here, so a response without a Success field
        // throws instead of taking either branch.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            VersionBean versionBean = gson.fromJson(result, VersionBean.class);
            if (versionBean != null) {
                //是否有新版本
                VersionBean.ResultBean resultBean = versionBean.getResult();
                boolean hasNew = resultBean.isHasNewVersion();
                if (hasNew) {
                    updateDialog(resultBean);
                } else {
                    LogUtils.i("您当前已是最新版本！");
                }
            }

        } else {
            // The same error shape, an Error object with Code and Message, is read by every parser
            // in this class.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            // Code 20 produces a dialog that has to be confirmed; any other code is only a toast.
            if (error_code == 20) {
                LogUtils.i("" + error_description);
                showOutDiaLog(error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }

    }

    /**
     * 更新版本的对话框
     *
     * @param bean
     */
    private void updateDialog(VersionBean.ResultBean bean) {
        // Shows a non-cancelable dialog with the new version number and change notes. Sizing is
        // applied after show() through the window attributes: the width is 34% of the display, so
        // a 1920 px wide screen gives (int)(1920 * 0.34) = 652 px. The close and cancel controls
        // just dismiss it; the confirm control dismisses it and starts the download.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_update, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back presses and outside taps cannot dismiss it, so only the three controls below close
        // it.
        dialog.setCancelable(false);
        ImageView ivCancel = view.findViewById(R.id.iv_close);
        TextView tvVersionCode = view.findViewById(R.id.tv_version_code);
        TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
        TextView tvConfirmCancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);

        // The version number gets a v prefix, so a number of 2.1 shows as v2.1.
        tvVersionCode.setText("v" + bean.getNo());
        String mContent = bean.getContent();
        // Null and empty notes both fall back to the same default text.
        if (mContent == null) {
            tvUpdateContent.setText("解决了一些已知的问题");
        } else if (TextUtils.isEmpty(mContent)) {
            tvUpdateContent.setText("解决了一些已知的问题");
        } else {
            tvUpdateContent.setText("" + mContent);
        }

        /**请求下载*/
        mUpdateUrl = bean.getApkFile();


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only this control starts the download, using the URL saved in mUpdateUrl.
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                downloadApk();
            }
        });
    }

    /**
     * 新版本下载
     */
    private void downloadApk() {
        // Hands the saved mUpdateUrl to DownloadService under the apkUrl extra; this activity does
        // not follow the download after startService.
        Intent intent = new Intent(LoginActivity.this, DownloadService.class);
        intent.putExtra("apkUrl", mUpdateUrl);
        startService(intent);
    }


    /**
     * Attaches every listener of the form. The account control and the QR image both clear
     * isCancel and cancel tagged requests before acting, so an old polling chain ends at its next
     * response. The text watchers toggle the clear icons, and the checkbox listener writes or
     * wipes the remembered credentials at once.
     */
    public void setOnClick() {
        ((ActivityLoginBinding) getVb()).tvWxLogin.setOnClickListener(v -> {
            //微信登录
            ((ActivityLoginBinding) getVb()).llAccountLogin.setVisibility(View.GONE);
            ((ActivityLoginBinding) getVb()).llWxLogin.setVisibility(View.VISIBLE);
            // Switches to the QR panel and requests a fresh code without touching isCancel;
            // polling begins once parseLoginScanJson sets it to true.
            showLoading();
            getLoginScan();
        });
        ((ActivityLoginBinding) getVb()).tvAccountLogin.setOnClickListener(v -> {
            //账号登录
            isCancel = false;
            // Stops QR polling: pending tagged requests are cancelled, and any callback still
            // arriving sees isCancel false and schedules no further check.
            OkGo.getInstance().cancelTag(this);
            ((ActivityLoginBinding) getVb()).llAccountLogin.setVisibility(View.VISIBLE);
            ((ActivityLoginBinding) getVb()).llWxLogin.setVisibility(View.GONE);
        });
        ((ActivityLoginBinding) getVb()).accountDelImageView.setOnClickListener(v -> {

            ((ActivityLoginBinding) getVb()).loginNameEt.setText("");
        });
        ((ActivityLoginBinding) getVb()).ivShowCode.setOnClickListener(v -> {
            /**获取二维码*/
            isCancel = false;
            // Refreshes the code: isCancel is cleared and tagged requests cancelled before a new
            // code is requested, and that code's success sets isCancel true again.
            OkGo.getInstance().cancelTag(this);
            showLoading();
            getLoginScan();
        });
        ((ActivityLoginBinding) getVb()).passwordDelImageView.setOnClickListener(v -> {

            ((ActivityLoginBinding) getVb()).loginPasswordEt.setText("");
        });
        ((ActivityLoginBinding) getVb()).loginBtn.setOnClickListener(v -> {

            // The request is sent only when both fields hold text.
            if (checkNamePwd()) {
                showLoading("登录中...");
                getLogin();
            }
        });

        ((ActivityLoginBinding) getVb()).loginNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows only while the field has text; the password watcher below
                // does the same for its own field.
                if (TextUtils.isEmpty(((ActivityLoginBinding) getVb()).loginNameEt.getText().toString())) {
                    ((ActivityLoginBinding) getVb()).accountDelImageView.setVisibility(View.GONE);
                } else {
                    ((ActivityLoginBinding) getVb()).accountDelImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((ActivityLoginBinding) getVb()).loginPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString())) {
                    ((ActivityLoginBinding) getVb()).passwordDelImageView.setVisibility(View.GONE);
                } else {
                    ((ActivityLoginBinding) getVb()).passwordDelImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((ActivityLoginBinding) getVb()).cbLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Values are trimmed before saving, so a name typed as " admin " is stored as
                // admin.
                String username = ((ActivityLoginBinding) getVb()).loginNameEt.getText().toString().trim();
                String password = ((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString().trim();
                // Checking the box saves whatever is typed at that moment; a successful login
                // saves the fields again, so later edits are kept.
                if (isChecked) {
                    //如果选中，保存账号密码
                    LogUtils.i("选中===" + isChecked);
                    SPUtils.getInstance().put("mUserName", username);
                    SPUtils.getInstance().put("mPwd", password);
                    SPUtils.getInstance().put("isChecked", true);
                } else {
                    //否则清除账号密码
                    LogUtils.i("未选中===" + isChecked);
                    // Unchecking writes empty strings rather than removing the keys, so initData
                    // later reads empty values and an unchecked box.
                    SPUtils.getInstance().put("mUserName", "");
                    SPUtils.getInstance().put("mPwd", "");
                    SPUtils.getInstance().put("isChecked", false);
                }
            }
        });
    }


    /**
     * 获取登录状态校验
     */
    private void getCheckLogin() {
        // Asks the server whether the stored accessToken is still accepted, posting an empty body
        // with that token as the Auth device token. parseCheckLoginJson then either enters
        // BannerActivity or falls back to the landscape version check.
        JSONObject jsonObject = new JSONObject();

        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        //取得auth
        String deviceToken = accessToken;
        String dataString = body;
        Auth auth = RequestTools.getAuth(dataString, deviceToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest request = OkGo.post(Constants.CHECK_LOGIN_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile);

        request.params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseCheckLoginJson(result);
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
     * 解析json（登录状态校验）
     *
     * @param result
     */
    private void parseCheckLoginJson(String result) {
        // On Success the session is accepted and the user moves on without storing anything new.
        // On failure, code 20 is only logged here rather than shown as a dialog, other codes are
        // toasted, and in landscape an update check follows either way.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {

            ToastUtils.showShort("登录成功！");
            Intent intent = new Intent(LoginActivity.this, BannerActivity.class);
            startActivity(intent);
            finish();
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
            // This runs after the error handling, so a rejected token still leads to the version
            // check in landscape.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LogUtils.i("===这是横屏");
                getCheckVersion();
            } else {
                LogUtils.i("===这是竖屏");
            }
        }

    }

    /**
     * 门店获取用户信息
     */
    private void getLogin() {
        // Sends the trimmed name and password with the device id and model as a UserBeanNew, with
        // an empty device token. The response goes to parseLoginOrderJson; a transport error also
        // shows a toast, whereas the other requests in this class only log.
        String username = ((ActivityLoginBinding) getVb()).loginNameEt.getText().toString().trim();
        String password = ((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString().trim();
        UserBeanNew userBean = new UserBeanNew(username, password, deviceId, deviceModel);
        // The bean is serialized to JSON, and that one string serves as both the Data parameter
        // and the input to getAuth.
        String body = GloHelper.parseObject2JsonString(userBean).toString();
        String deviceToken = "";
        String dataString = "" + body;
        Auth auth = RequestTools.getAuth(dataString, deviceToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest request = OkGo.post(Constants.ORDER_LOGIN_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile);

        request.params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clears the loading state the login button showed before calling
                        // getLogin.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseLoginOrderJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                        ToastUtils.showShort("网络请求错误！");
                    }
                });
    }

    /**
     * 解析json（登录）
     *
     * @param result
     */
    private void parseLoginOrderJson(String result) {
        // On Success it maps the body onto UserInfoBeanNew and stores five result fields,
        // including the token under access_token_order, which lets the next launch skip this form.
        // On failure the user stays on the form.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            /** 用户信息的保存*/
            Gson gson = new Gson();
            UserInfoBeanNew userInfo = gson.fromJson(result, UserInfoBeanNew.class);
            UserInfoBeanNew.ResultBean mBean = userInfo.getResult();
            SPUtils.getInstance().put("mendian_name", mBean.getMendianName());
            SPUtils.getInstance().put("user_name", mBean.getUserName());
            SPUtils.getInstance().put("user_id", mBean.getUserId());
            SPUtils.getInstance().put("bind_mini", mBean.isBindMini());
            SPUtils.getInstance().put("access_token_order", mBean.getToken());


            // The checkbox and fields are read at login time and trimmed as in getLogin, so the
            // saved credentials match what was sent.
            boolean isChecked = ((ActivityLoginBinding) getVb()).cbLogin.isChecked();

            String username = ((ActivityLoginBinding) getVb()).loginNameEt.getText().toString().trim();
            String password = ((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString().trim();
            if (isChecked) {
                //如果选中，保存账号密码
                LogUtils.i("选中===" + isChecked);
                SPUtils.getInstance().put("mUserName", username);
                SPUtils.getInstance().put("mPwd", password);
                SPUtils.getInstance().put("isChecked", true);
            } else {
                //否则清除账号密码
                LogUtils.i("未选中===" + isChecked);
                SPUtils.getInstance().put("mUserName", "");
                SPUtils.getInstance().put("mPwd", "");
                SPUtils.getInstance().put("isChecked", false);
            }
            ToastUtils.showShort("登录成功！");
            Intent intent = new Intent(LoginActivity.this, BannerActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Code 20 opens the confirm dialog; other codes are toasted.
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
     * 退出去登录的弹出框
     *
     * @param error_description
     */
    private void showOutDiaLog(String error_description) {
        // Shows the server's error message in a non-cancelable confirm dialog. The width is 28% of
        // the display in landscape and 48% in portrait, so a 1080 px portrait width gives
        // (int)(1080 * 0.48) = 518 px. The cancel control and the order-success view are hidden,
        // leaving one control that dismisses the dialog and calls CalculateUtil.clearData().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses the orientation captured in initData, not the one at the time the dialog opens.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28);
        } else {
            params.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48);
        }

        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = (TextView) view.findViewById(R.id.tv_confirm_chexiao);
        View view_order = view.findViewById(R.id.view_order_success);
        tv_text.setText("" + error_description);
        // Hiding these leaves the message and a single confirm control.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Runs only after the user confirms, since the dialog cannot be closed any other
                // way.
                CalculateUtil.clearData();
            }
        });

    }


    /**
     * 判断输入框值
     *
     * @return
     */
    private boolean checkNamePwd() {
        // Tests the raw, untrimmed text: both empty, only the password empty, or only the name
        // empty each give their own toast and return false, and two non-empty fields return true.
        // A field of only spaces counts as filled here, though getLogin trims it before sending.
        String username = ((ActivityLoginBinding) getVb()).loginNameEt.getText().toString();
        String password = ((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString();
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入用户名和密码");
            return false;
        } else if (!TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        return true;
    }

    /**
     * 扫码登录
     */
    private void getLoginScan() {
        // Requests a new QR code for this device, sending DeviceId and DeviceModel with an empty
        // device token. parseLoginScanJson shows the image and starts polling; a transport error
        // only logs, so no polling starts.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("DeviceId", deviceId);
        jsonObject.put("DeviceModel", deviceModel);

        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        //取得auth
        String deviceToken = "";
        String dataString = body;
        Auth auth = RequestTools.getAuth(dataString, deviceToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest request = OkGo.post(Constants.ORDER_LOGIN_SCAN_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile);

        request.params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clears the loading state shown by the QR controls before they called
                        // getLoginScan.
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseLoginScanJson(result);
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
     * 解析json（二维码）
     *
     * @param result
     */
    private void parseLoginScanJson(String result) {

        // On Success it loads the QR image address into ivShowCode, keeps the ScanId, turns
        // polling on and schedules the first checkScan 1400 ms later on the current thread's
        // Looper. On failure no check is scheduled and the error is shown as in the other parsers.
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            ScanCodeBean scanCodeBean = gson.fromJson(result, ScanCodeBean.class);
            if (scanCodeBean != null) {
                ScanCodeBean.ResultBean resultBean = scanCodeBean.getResult();
                String mQrImage = resultBean.getQRImage();
                // Glide loads from the QRImage value; the placeholder image stays visible until
                // that load completes.
                GlideApp.with(this).load(mQrImage).
                        placeholder(R.mipmap.img_scan_code).
                        into(((ActivityLoginBinding) getVb()).ivShowCode);

                //获取二维码ID
                mScanId = resultBean.getScanId();
                //获取结果
                isCancel = true;
                // This delay sets the polling interval; later checks reschedule themselves with
                // the same 1400 ms from parseScanJson or from the error callback in checkScan.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mScanId is read when the delay ends, so a newer code loaded in the
                        // meantime is the one checked.
                        LoginActivity.this.checkScan(mScanId);
                    }
                }, 1400);

            }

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
     * 二维码登录结果
     *
     * @param scanId
     */
    private void checkScan(String scanId) {
        // Asks once for the state of the given scan id; repetition comes from the callbacks
        // rescheduling it. A successful response goes to parseScanJson, and a transport error
        // retries after 1400 ms only while isCancel is true.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ScanId", scanId);

        String body = jsonObject.toJSONString();
        LogUtils.i("body值为==" + body);
        //取得auth
        String deviceToken = "";
        String dataString = body;
        Auth auth = RequestTools.getAuth(dataString, deviceToken);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);

        PostRequest request = OkGo.post(Constants.LOGIN_SCAN_RESULT_URL)//
                .tag(this)//
                .headers("Content-Type", "application/json")//
                .params("Auth", mobile);

        request.params("Data", body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseScanJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        LogUtils.i("请求错误返回值===" + response.message());
                        // A failed check retries while polling is on, so network errors alone do
                        // not end QR login.
                        if (isCancel) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry uses mScanId rather than the scanId argument, so
                                    // it follows the most recent code.
                                    LoginActivity.this.checkScan(mScanId);
                                }
                            }, 1400);
                        }
                    }
                });
    }

    /**
     * 解析结果
     *
     * @param result
     */
    private void parseScanJson(String result) {
        /**
         * 1-显示二维码，继续轮询
         * 2-已扫码，等待授权，继续轮询
         * 其他-已授权，保存用户信息并登录
         */
        JSONObject jsonObject = JSONObject.parseObject(result);
        // A false Success also ends polling, because the error branch schedules no further check.
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            UserInfoBeanNew userInfo = gson.fromJson(result, UserInfoBeanNew.class);
            if (userInfo != null) {
                UserInfoBeanNew.ResultBean mBean = userInfo.getResult();
                int mState = mBean.getState();
                switch (mState) {
                    case 1:
                        // State 1 shows the code image and hides the status text, undoing what
                        // state 2 sets.
                        if (((ActivityLoginBinding) getVb()).ivShowCode != null) {
                            ((ActivityLoginBinding) getVb()).ivShowCode.setVisibility(View.VISIBLE);
                            ((ActivityLoginBinding) getVb()).tvShowState.setVisibility(View.GONE);
                        }

                        // Only a true isCancel continues the chain; false ends it and cancels any
                        // other tagged request.
                        if (isCancel) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoginActivity.this.checkScan(mScanId);
                                }
                            }, 1400);
                        } else {
                            LogUtils.i("===取消请求！");
                            OkGo.getInstance().cancelTag(this);
                        }
                        break;
                    // State 2 hides the code with INVISIBLE, which keeps its space, so the layout
                    // does not shift while the status text shows.
                    case 2:
                        if (((ActivityLoginBinding) getVb()).ivShowCode != null) {
                            ((ActivityLoginBinding) getVb()).tvShowState.setVisibility(View.VISIBLE);
                            ((ActivityLoginBinding) getVb()).tvShowState.setText("扫码成功，等待授权");
                            ((ActivityLoginBinding) getVb()).ivShowCode.setVisibility(View.INVISIBLE);
                        }

                        if (isCancel) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoginActivity.this.checkScan(mScanId);
                                }
                            }, 1400);
                        } else {
                            LogUtils.i("===取消请求！");
                            OkGo.getInstance().cancelTag(this);
                        }
                        break;
                    // Any state other than 1 or 2, including 0 or an unknown value, is treated as
                    // approval and completes the login.
                    default:

                        if (((ActivityLoginBinding) getVb()).ivShowCode != null) {
                            ((ActivityLoginBinding) getVb()).tvShowState.setVisibility(View.VISIBLE);
                            ((ActivityLoginBinding) getVb()).tvShowState.setText("扫码成功，已成功授权");
                            ((ActivityLoginBinding) getVb()).ivShowCode.setVisibility(View.INVISIBLE);
                        }
                        // Set back to true after a completed login; this branch schedules no
                        // further check.
                        isCancel = true;
                        // 用户信息的保存
                        SPUtils.getInstance().put("mendian_name", mBean.getMendianName());
                        // Stores the same fields under the same keys as parseLoginOrderJson,
                        // including the token that initData checks on the next launch.
                        SPUtils.getInstance().put("user_name", mBean.getUserName());
                        SPUtils.getInstance().put("user_id", mBean.getUserId());
                        SPUtils.getInstance().put("bind_mini", mBean.isBindMini());
                        SPUtils.getInstance().put("access_token_order", mBean.getToken());


                        // With QR login the name and password fields may be empty, so a checked
                        // box can save empty strings as the remembered credentials.
                        if (((ActivityLoginBinding) getVb()).cbLogin != null) {
                            boolean isChecked = ((ActivityLoginBinding) getVb()).cbLogin.isChecked();

                            String username = ((ActivityLoginBinding) getVb()).loginNameEt.getText().toString().trim();
                            String password = ((ActivityLoginBinding) getVb()).loginPasswordEt.getText().toString().trim();
                            if (isChecked) {
                                //如果选中，保存账号密码
                                LogUtils.i("选中===" + isChecked);
                                SPUtils.getInstance().put("mUserName", username);
                                SPUtils.getInstance().put("mPwd", password);
                                SPUtils.getInstance().put("isChecked", true);
                            } else {
                                //否则清除账号密码
                                LogUtils.i("未选中===" + isChecked);
                                SPUtils.getInstance().put("mUserName", "");
                                SPUtils.getInstance().put("mPwd", "");
                                SPUtils.getInstance().put("isChecked", false);
                            }
                        }

                        ToastUtils.showShort("登录成功！");
                        Intent intent = new Intent(LoginActivity.this, BannerActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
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
     * Leaving the screen clears isCancel and cancels every request tagged with this activity,
     * including login and version checks. isCancel stays false until parseLoginScanJson or a
     * completed QR login sets it again, so the polling chain does not resume on its own.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isCancel = false;
        OkGo.getInstance().cancelTag(this);
    }
}
