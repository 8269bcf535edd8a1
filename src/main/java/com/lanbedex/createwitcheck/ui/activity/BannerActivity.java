/*
 * Runs a home screen that shows a banner, either an image carousel or a looping downloaded video,
 * plus a drop-down settings menu. Startup chains requests: the notice count comes first, and only
 * when it succeeds is the menu popup built and the banner list fetched. The banner response picks
 * remote images, a bundled fallback picture, or a video cached on external storage and reused
 * while its saved URL and byte counts match. Menu items open the message centre, check for
 * updates, poll a QR-code binding, unbind, or sign out, and binding changes rebuild the menu. A
 * Handler field hides the cover image and restarts the video.
 */
package com.lanbedex.createwitcheck.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityBannerBinding;
import com.lanbedex.createwitcheck.entity.Auth;
import com.lanbedex.createwitcheck.entity.BannerBean;
import com.lanbedex.createwitcheck.entity.ScanCodeBean;
import com.lanbedex.createwitcheck.entity.VersionBean;
import com.lanbedex.createwitcheck.entity.WxInfoBean;
import com.lanbedex.createwitcheck.glide.GlideApp;
import com.lanbedex.createwitcheck.global.Constants;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.lanbedex.createwitcheck.ui.activity.setting.InfoCenterActivity;
import com.lanbedex.createwitcheck.utils.CalculateUtil;
import com.lanbedex.createwitcheck.utils.DownloadService;
import com.lanbedex.createwitcheck.utils.FastClickUtils;
import com.lanbedex.createwitcheck.utils.GloHelper;
import com.lanbedex.createwitcheck.utils.RequestTools;
import com.lanbedex.createwitcheck.widget.SettingPopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BannerActivity extends BaseViewBindingActivity<BaseViewModel, ActivityBannerBinding> {
    /**
     * Remote banner image URLs copied from the last successful banner response, and the data list
     * handed to the carousel by initBanner.
     */
    private List<String> arrayList;
    private IntentFilter intentFilter;
    /**
     * Video playback position in milliseconds, saved in onPause and passed to seekTo in onResume
     * so playback resumes where it stopped; it is 0 until the first pause.
     */
    private int currentPosition;
    /**
     * Fallback carousel content of drawable ids, holding the single default banner picture added
     * in initData, used whenever the server returns no images.
     */
    private List<Integer> localImages;
    /**
     * Menu labels shared with the current SettingPopupWindow. Bind and unbind clear and refill
     * this same list, then build a new popup around it.
     */
    private List<String> mDataList;
    private SettingPopupWindow settingPopupWindow;
    /**
     * Unread notice count from the notice request, passed to every popup as a string so rebuilt
     * menus keep showing it.
     */
    private int infoCount;
    /**
     * Mirrors the "bind_mini" preference. It chooses the 3-item or 4-item menu, and in the first
     * menu listener it decides what position 2 does.
     */
    private boolean isBind;
    private String deviceId;
    private String deviceModel;
    private String userName;
    private int orientation;
    private String accessToken;
    private String mUpdateUrl;
    /**
     * Once set false for a list of one image or fewer, nothing in this class sets it back to true,
     * so both the indicator and looping stay off for later setPages calls.
     */
    private boolean mCanLoop = true;
    /**
     * Menu for an unbound account; its indices must match the unbound switches: 0 message centre,
     * 1 update check, 2 sign out.
     */
    private String[] titles = {"消息中心", "检查更新", "退出登录"};
    /**
     * Menu for a bound account; it inserts the unbind entry at index 2, which moves sign out to 3,
     * matching the bound switches.
     */
    private String[] titles1 = {"消息中心", "检查更新", "解绑微信", "退出登录"};
    /**
     * Starts true and keeps the QR-status polling chain alive. The QR dialog's close icon sets it
     * false, so the next poll response stops re-posting.
     */
    private boolean isCancel = true;
    private boolean isFirst = true;
    private boolean isExit = false;
    /**
     * Message codes for the handler field: HIDDEN_IMAGE hides the cover image after the video is
     * prepared, and DELY_PLAY restarts the video after it completes.
     */
    private static final int HIDDEN_IMAGE = 0;
    private static final int DELY_PLAY = 1;

    /**
     * Reads the session values saved at login, prepares the fallback banner and the menu labels,
     * then starts the request chain. The banner and popup appear only after getDataList's
     * response.
     */
    @Override
    public void initData() {
        //获取屏幕方向
        orientation = getResources().getConfiguration().orientation;
        // The saved token sent with every request here except the update check, which passes an
        // empty token.
        accessToken = SPUtils.getInstance().getString("access_token_order");
        //登录的用户名
        userName = SPUtils.getInstance().getString("user_name");
        isBind = SPUtils.getInstance().getBoolean("bind_mini");
        deviceId = Constants.DEVICE_ID;
        deviceModel = Constants.DEVICE_MODEL;
        localImages = new ArrayList<>();
        arrayList = new ArrayList<>();
        localImages.add(R.mipmap.img_banne_default);
        // Must run after userName and isBind are read, since it shows the name and picks the label
        // array from isBind.
        initSet();
        // Hidden by whichever callback of getDataList runs, and again by getBannerList's
        // callbacks.
        showLoading();
        if (NetworkUtils.isConnected() && NetworkUtils.isAvailableByPing()) {
            isFirst = false;
        }
        // First request of the startup chain; a successful response goes through
        // parseCustomerJson, which builds the popup and then calls getBannerList.
        getDataList();
        getVb().imgMenu.setOnClickListener(v -> {
            // The popup exists only after a successful notice response, so a tap before that, or
            // after that request failed, shows the network-unavailable toast.
            if (settingPopupWindow == null) {
                ToastUtils.showShort("当前网络连接不可用，请检查您的网络设置！");
            } else {
                // Dismissing first means a second tap re-anchors the popup below the title bar
                // instead of stacking another show.
                if (settingPopupWindow.isShowing()) {
                    settingPopupWindow.dismiss();
                }
                settingPopupWindow.showAsDropDown(getVb().rlTitle, 0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending HIDDEN_IMAGE and DELY_PLAY messages so they cannot touch the video views
        // after the activity is destroyed. Posts made through separate Handler instances in the QR
        // flow are not cleared by this.
        handler.removeCallbacksAndMessages(null);
    }

    private void initSet() {
        getVb().tvName.setText(userName);
        mDataList = new ArrayList<>();
        // The list is filled from a fixed array, not backed by it, so later clear and addAll calls
        // on mDataList are allowed.
        mDataList.addAll(Arrays.asList(isBind ? titles1 : titles));
    }

    //获取消息数量
    private void getDataList() {
        // Every request in this class follows this pattern: a fastjson body, here empty, sent as
        // the Data parameter, and an Auth object built from that body and the token, serialized
        // and sent as the Auth parameter.
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        // Tagged with the activity so requests can be cancelled by tag; the response body is a
        // JSON string.
        OkGo.<String>post(Constants.NOTICE_INFO_URL)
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
     * Parses the notice-count reply. On Success it first fires the banner request, then builds the
     * popup from mDataList with Result as the count; on failure, error code 20 forces the sign-out
     * dialog and other codes show the server message.
     */
    private void parseCustomerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            getBannerList();
            infoCount = jsonObject.getIntValue("Result");
            // Built only here and in the bind and unbind parsers, which is why the menu button
            // toasts until this point is reached.
            settingPopupWindow = new SettingPopupWindow(this, mDataList, "" + infoCount);
            //设置预选项
            settingPopupWindow.setCheckItem(-1);
            settingPopupWindow.setOnItemClickListener(new SettingPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Ignores taps that FastClickUtils reports as too close to the previous one,
                    // so one tap cannot start two requests or dialogs.
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    // Positions follow mDataList, which comes from titles or titles1 depending on
                    // isBind when the popup was built.
                    switch (position) {
                        case 0:
                            settingPopupWindow.setCheckItem(position);
                            Intent intent = new Intent(BannerActivity.this, InfoCenterActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            showLoading();
                            getCheckVersion();
                            break;
                        case 2:
                            // Position 2 is unbind in the 4-item bound menu and sign out in the
                            // 3-item menu, so isBind picks between them at click time.
                            if (isBind) {
                                getUnBindScan();
                            } else {
                                confirmExitDialog();
                            }
                            break;
                        case 3:
                            confirmExitDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // Error replies carry an Error object with a numeric Code and a Message; code 20 takes
            // the forced return to login, everything else is toasted.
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
     * Asks the server whether a newer build exists. The caller shows the loading indicator
     * beforehand, and both callbacks hide it.
     */
    private void getCheckVersion() {
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        // The update endpoint is called without the saved access token.
        String token = "";
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.CHECK_UPDATE_URL)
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
     * Maps the whole reply with Gson into VersionBean; Result.hasNewVersion chooses between the
     * update dialog and the already-latest toast.
     */
    private void parseUpdateJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            VersionBean versionBean = gson.fromJson(result, VersionBean.class);
            if (versionBean != null) {
                VersionBean.ResultBean resultBean = versionBean.getResult();
                boolean hasNew = resultBean.isHasNewVersion();
                if (hasNew) {
                    updateDialog(resultBean);
                } else {
                    ToastUtils.showShort("您当前已是最新版本！");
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

    //登录获取二维码
    private void getLoginScan() {
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.WX_CODE_URL)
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
     * Maps the reply into ScanCodeBean and opens the QR dialog with its Result, which supplies the
     * image URL and the ScanId used for polling.
     */
    private void parseLoginScanJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            ScanCodeBean scanCodeBean = gson.fromJson(result, ScanCodeBean.class);
            if (scanCodeBean != null) {
                ScanCodeBean.ResultBean resultBean = scanCodeBean.getResult();
                wxLoginDialog(resultBean);
            }
        } else {
            // In this parser, and in the scan-status, unbind and banner parsers, code 20 is only
            // logged and does not open the return-to-login dialog.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Shows the binding QR code in a dialog that Back cannot close; only the close icon dismisses
     * it. Polling starts 1400 ms after it appears and continues through checkScan and
     * parseScanJson.
     */
    private void wxLoginDialog(ScanCodeBean.ResultBean resultBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_wx_login, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        //通过Window对象获取布局参数对象
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //重新设置宽度
        layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        // The width set just above is 34% of the display in either orientation, e.g. 1920 px wide
        // gives (int)652.8 = 652 px, and the dialog is centred.
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView ivCancel = view.findViewById(R.id.iv_close);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        TextView tvShowState = view.findViewById(R.id.tv_show_state);
        GlideApp.with(this).load(resultBean.getQRImage()).placeholder(R.mipmap.img_scan_code).into(ivCode);
        // First status check after 1400 ms. This post and its later repeats use a new Handler each
        // time, so isCancel is what ends the chain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkScan(resultBean.getScanId(), ivCode, tvShowState);
            }
        }, 1400);
        // The skip link in this layout is hidden, so the close icon is the only way out.
        tvSkip.setVisibility(View.INVISIBLE);
        // Clearing isCancel does not stop a request that is already running; its response sees the
        // flag and stops re-posting.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCancel = false;
                OkGo.getInstance().cancelTag(this);
                dialog.dismiss();
            }
        });
    }

    //查询扫码结果，未完成时延时再次查询
    private void checkScan(String scanId, ImageView ivShowCode, TextView tvShowState) {
        // The only request body in this flow that is not empty: it carries the ScanId from the QR
        // response so the server can report the status of that one code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ScanId", scanId);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.CHECK_WX_CODE_URL)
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
                        // Passes the same ScanId and views along so the parser can schedule the
                        // next check with identical arguments.
                        parseScanJson(result, scanId, ivShowCode, tvShowState);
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
     * Drives the polling loop from Result.state: states 1 and 2 show progress and re-poll after
     * 1400 ms while isCancel holds, and any other state is treated as bound and ends the loop.
     */
    private void parseScanJson(String result, String mScanId, ImageView ivShowCode, TextView tvShowState) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            WxInfoBean wxInfoBean = gson.fromJson(result, WxInfoBean.class);
            if (wxInfoBean != null) {
                WxInfoBean.ResultBean mBean = wxInfoBean.getResult();
                int mState = mBean.getState();
                // State 1: the code is still waiting to be scanned, so the QR image stays visible
                // and the status text stays hidden.
                if (mState == 1) {
                    ivShowCode.setVisibility(View.VISIBLE);
                    tvShowState.setVisibility(View.GONE);
                    // Checked on each response, so closing the dialog ends the chain at the next
                    // reply without a separate cancel path.
                    if (isCancel) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkScan(mScanId, ivShowCode, tvShowState);
                            }
                        }, 1400);
                    } else {
                        LogUtils.i("取消请求！");
                        OkGo.getInstance().cancelTag(this);
                    }
                } else if (mState == 2) {
                    tvShowState.setVisibility(View.VISIBLE);
                    tvShowState.setText("扫码成功，等待授权");
                    ivShowCode.setVisibility(View.INVISIBLE);
                    if (isCancel) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkScan(mScanId, ivShowCode, tvShowState);
                            }
                        }, 1400);
                    } else {
                        LogUtils.i("取消请求！");
                        OkGo.getInstance().cancelTag(this);
                    }
                } else {
                    //已绑定，菜单加入解绑项
                    tvShowState.setVisibility(View.VISIBLE);
                    tvShowState.setText("扫码成功，已成功绑定");
                    ivShowCode.setVisibility(View.INVISIBLE);
                    // Persists the bound flag so the next launch's initSet picks the 4-item menu
                    // as well.
                    SPUtils.getInstance().put("bind_mini", true);
                    isBind = true;
                    // Refilled in place with titles1, giving 4 entries, before the new popup reads
                    // it.
                    mDataList.clear();
                    Collections.addAll(mDataList, titles1);
                    // A new popup replaces the old one, so the menu button shows the 4-item list
                    // from now on.
                    settingPopupWindow = new SettingPopupWindow(this, mDataList, "" + infoCount);
                    //设置预选项
                    settingPopupWindow.setCheckItem(-1);
                    settingPopupWindow.setOnItemClickListener(new SettingPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (FastClickUtils.isFastClick()) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    settingPopupWindow.setCheckItem(position);
                                    Intent intent = new Intent(BannerActivity.this, InfoCenterActivity.class);
                                    startActivity(intent);
                                    break;
                                // In this rebuilt menu the update check starts without
                                // showLoading, and its callbacks still call hideLoading.
                                case 1:
                                    getCheckVersion();
                                    break;
                                case 2:
                                    getUnBindScan();
                                    break;
                                case 3:
                                    confirmExitDialog();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        } else {
            // No polling is scheduled on an error reply, so any error stops the QR status loop.
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * 解绑微信
     */
    private void getUnBindScan() {
        // Sends an empty body with the access token; the reply is handled by parseUnBindJson.
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.UN_BIND_WX_CODE_URL)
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
                        parseUnBindJson(result);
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
     * On success, clears the saved and in-memory bound flag, refills mDataList with the 3-item
     * titles, and installs a new popup whose switch has no unbind case.
     */
    private void parseUnBindJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            ToastUtils.showShort("微信解绑成功！");
            SPUtils.getInstance().put("bind_mini", false);
            isBind = false;
            mDataList.clear();
            mDataList.addAll(Arrays.asList(titles));
            settingPopupWindow = new SettingPopupWindow(this, mDataList, "" + infoCount);
            //设置预选项
            settingPopupWindow.setCheckItem(-1);
            settingPopupWindow.setOnItemClickListener(new SettingPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    // Three positions here: 0 message centre, 1 update check, 2 sign out; any
                    // other position is ignored.
                    switch (position) {
                        case 0:
                            settingPopupWindow.setCheckItem(position);
                            Intent intent = new Intent(BannerActivity.this, InfoCenterActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            getCheckVersion();
                            break;
                        case 2:
                            confirmExitDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    //提示错误信息后返回登录页的弹框
    private void showOutDiaLog(String error_description) {
        // Single-button notice used when a reply reports error code 20; confirming leaves the
        // session and returns to the login screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_chexiao, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        //通过Window对象获取布局参数对象
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //重新设置宽度
        if (orientation == 2) {
            // orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which gets 28% of the display
            // width, e.g. 1920 px gives 537; portrait gets 48%, e.g. 1080 px gives 518.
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
        // The divider and cancel button are hidden, so confirm is the only action.
        view_order.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen is started before this activity finishes; then the local
                // clearData wipes the saved session and the video cache keys, and
                // stackUtils.finishAllActivity() is called.
                dialog.dismiss();
                startActivity(new Intent(BannerActivity.this, LoginActivity.class));
                finish();
                clearData();
                stackUtils.finishAllActivity();
            }
        });
    }

    //升级弹框
    private void updateDialog(VersionBean.ResultBean versionBean) {
        // Shows the version number and release notes from the update reply and keeps the APK URL
        // in mUpdateUrl for downloadApk.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_update, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        //通过Window对象获取布局参数对象
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //重新设置宽度
        if (orientation == 2) {
            // Landscape gets 34% of the display width and portrait 54%, e.g. a 1080 px portrait
            // display gives (int)583.2 = 583 px.
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.34);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.54);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back cannot dismiss it, so the close icon, the cancel button or the confirm button must
        // be used.
        dialog.setCancelable(false);
        ImageView ivCancel = view.findViewById(R.id.iv_close);
        TextView tvVersionCode = view.findViewById(R.id.tv_version_code);
        TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
        TextView tvConfirmCancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tvConfirmChexiao = view.findViewById(R.id.tv_confirm_chexiao);
        tvVersionCode.setText("v" + versionBean.getNo());
        String mContent = versionBean.getContent();
        // Both null and empty release notes fall back to the default line of text; anything else
        // is shown as sent.
        if (mContent == null) {
            tvUpdateContent.setText("解决了一些已知的问题");
        } else if (TextUtils.isEmpty(mContent)) {
            tvUpdateContent.setText("解决了一些已知的问题");
        } else {
            tvUpdateContent.setText("" + mContent);
        }
        mUpdateUrl = versionBean.getApkFile();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirming closes the dialog and hands the saved URL to DownloadService.
        tvConfirmChexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                downloadApk();
            }
        });
    }

    /**
     * Passes the APK URL saved by updateDialog to DownloadService as the "apkUrl" extra; this
     * activity does no downloading itself.
     */
    private void downloadApk() {
        //开启服务
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("apkUrl", mUpdateUrl);
        startService(intent);
    }

    /**
     * Second step of startup, called only from a successful notice reply; the reply goes to
     * parseBannerJson.
     */
    private void getBannerList() {
        JSONObject jsonObject = new JSONObject();
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.BANNER_LIST_URL)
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
                        parseBannerJson(result);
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
     * Chooses what the banner shows: no Result means the local image; playVideo means the video
     * views with a cached or fresh download; otherwise the remote image list, or the local image
     * when that list is null or empty.
     */
    private void parseBannerJson(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        boolean mCode = jsonObject.getBoolean("Success");
        if (mCode) {
            Gson gson = new Gson();
            BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
            if (bannerBean != null) {
                BannerBean.ResultBean resultBean = bannerBean.getResult();
                if (resultBean == null) {
                    initLocalBanner();
                } else {
                    // Video mode hides the carousel and shows both the player and the cover image;
                    // the cover is hidden 500 ms after the video is prepared.
                    if (resultBean.getPlayVideo()) {
                        //后台设置了播放视频
                        getVb().convenientBanner.setVisibility(View.GONE);
                        getVb().videoPlayer.setVisibility(View.VISIBLE);
                        getVb().image.setVisibility(View.VISIBLE);
                        //判断这次获取到的视频地址和之前保存的是否一样
                        String spString = SPUtils.getInstance().getString("videourl");
                        // "videourl" is written by download's progress callback, so it matches
                        // only if an earlier download of this same URL got at least one progress
                        // update.
                        if (resultBean.getVideoUrl().equals(spString)) {
                            //获得文件目录
                            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
                            File file = new File(filePath + "/bannerVideo.mp4");
                            if (file.exists()) {
                                // Sizes saved during the last download; equal values mean the file
                                // on disk was fully written. Example: 1000 of 1000 bytes plays at
                                // once, while 300 of 1000 downloads again.
                                long currentSize = SPUtils.getInstance().getLong("currentSize");
                                long totalSize = SPUtils.getInstance().getLong("totalSize");
                                if (currentSize == totalSize) {
                                    //已下载完成，直接播放
                                    Uri uri;
                                    // From API 24 the file is passed as a content URI from the
                                    // FileProvider authority, which must match the provider
                                    // declared for the app; older versions use a plain file URI.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.lanbedex.createwitcheck.provider", file);
                                    } else {
                                        uri = Uri.fromFile(file);
                                    }
                                    initVideoView(uri);
                                } else {
                                    //文件未下载完整
                                    download(resultBean.getVideoUrl());
                                }
                            } else {
                                //文件不存在，可能被删除
                                download(resultBean.getVideoUrl());
                            }
                        } else {
                            //后台更换了视频地址
                            download(resultBean.getVideoUrl());
                        }
                    } else {
                        getVb().convenientBanner.setVisibility(View.VISIBLE);
                        getVb().videoPlayer.setVisibility(View.GONE);
                        getVb().image.setVisibility(View.GONE);
                        // The image list comes from the same reply in carousel mode.
                        List<String> mImageList = resultBean.getImageList();
                        if (mImageList == null) {
                            initLocalBanner();
                        } else {
                            // Clearing first means a repeated banner load replaces the URLs
                            // instead of appending to the previous set.
                            if (arrayList.size() != 0) {
                                arrayList.clear();
                            }
                            for (int i = 0; i < mImageList.size(); i++) {
                                //获取轮播图的所有图片
                                arrayList.add(mImageList.get(i));
                            }
                            // An empty list, like a null one, falls back to the bundled picture
                            // rather than an empty carousel.
                            if (arrayList.size() == 0) {
                                initLocalBanner();
                            } else {
                                initBanner();
                            }
                        }
                    }
                }
            }
        } else {
            JSONObject errorBean = jsonObject.getJSONObject("Error");
            int error_code = errorBean.getInteger("Code");
            String error_description = errorBean.getString("Message");
            if (error_code == 20) {
                LogUtils.i("" + error_description);
            } else {
                ToastUtils.showShort("" + error_description);
            }
        }
    }

    /**
     * Loops the cached video: touching the player opens the customer list, completion schedules a
     * restart 100 ms later, and preparation schedules hiding the cover image 500 ms later, both
     * through the handler field.
     */
    private void initVideoView(Uri uri) {
        if (getVb().videoPlayer != null) {
            // Returning false leaves the touch event unconsumed, so the view still gets its own
            // handling after the activity is started.
            getVb().videoPlayer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    startActivity(new Intent().setClass(BannerActivity.this, CustomerListActivity.class));
                    return false;
                }
            });
            // The video surface is placed above the window and given a transparent pixel format
            // before the URI is set and playback starts.
            getVb().videoPlayer.setZOrderOnTop(true);
            getVb().videoPlayer.getHolder().setFormat(PixelFormat.TRANSPARENT);
            getVb().videoPlayer.setVideoURI(uri);
            getVb().videoPlayer.start();
            getVb().videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //延时重新播放
                    handler.sendEmptyMessageDelayed(DELY_PLAY, 100);
                }
            });
            getVb().videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //延时隐藏封面图
                    handler.sendEmptyMessageDelayed(HIDDEN_IMAGE, 500);
                }
            });
        }
    }

    /**
     * Builds the carousel from the remote URLs with NetImageHolderView. Example: one URL turns
     * looping and the indicator off, while three URLs loop with dots, since mCanLoop is still
     * true.
     */
    private void initBanner() {
        if (arrayList.size() <= 1) {
            mCanLoop = false;
        }
        // Each page inflates item_banner, and tapping any page opens the customer list whatever
        // its position.
        getVb().convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, arrayList)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置指示器是否可见
                .setPointViewVisible(mCanLoop)
                //设置是否循环翻页
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        startActivity(new Intent(BannerActivity.this, CustomerListActivity.class));
                    }
                });
    }

    /**
     * Same setup as initBanner but for the bundled drawable ids; with only the one default
     * picture, looping and the indicator are always turned off.
     */
    private void initLocalBanner() {
        if (localImages.size() <= 1) {
            mCanLoop = false;
        }
        getVb().convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, localImages)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置指示器是否可见
                .setPointViewVisible(mCanLoop)
                //设置是否循环翻页
                .setCanLoop(mCanLoop)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        startActivity(new Intent(BannerActivity.this, CustomerListActivity.class));
                    }
                });
    }

    //开始自动翻页
    @Override
    protected void onResume() {
        // Restarts carousel paging every 4 * 1000 = 4000 ms and resumes the video at the position
        // saved by onPause.
        super.onResume();
        //开始翻页
        getVb().convenientBanner.startTurning(4 * 1000);
        if (getVb().videoPlayer != null) {
            // On the first resume currentPosition is still 0, so the seek goes to the start.
            getVb().videoPlayer.seekTo(currentPosition);
            getVb().videoPlayer.start();
        }
    }

    //停止自动翻页
    @Override
    protected void onPause() {
        // Stops carousel paging and pauses the video, storing its position so onResume can
        // continue from there.
        super.onPause();
        //停止翻页
        getVb().convenientBanner.stopTurning();
        //停止翻页
        getVb().convenientBanner.stopTurning();
        if (getVb().videoPlayer != null) {
            getVb().videoPlayer.pause();
            currentPosition = getVb().videoPlayer.getCurrentPosition();
        }
    }

    //本地图片轮播项
    public class LocalImageHolderView extends Holder<Integer> {
        /**
         * Each page holds both a portrait and a landscape image view from item_banner; updateUI
         * shows one and hides the other based on the orientation read once in initData.
         */
        private ImageView mImageViewPort;
        private ImageView mImageViewLand;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        /**
         * Called by the banner library while the holder is being created, so the view lookups are
         * ready before updateUI.
         */
        @Override
        protected void initView(View itemView) {
            mImageViewPort = itemView.findViewById(R.id.iv_banner_port);
            mImageViewLand = itemView.findViewById(R.id.iv_banner_land);
        }

        @Override
        public void updateUI(Integer data) {
            // Compares against ORIENTATION_PORTRAIT; any other value, including landscape, uses
            // the landscape view.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mImageViewLand.setVisibility(View.GONE);
                mImageViewPort.setVisibility(View.VISIBLE);
                mImageViewPort.setImageResource(data);
            } else {
                mImageViewLand.setVisibility(View.VISIBLE);
                mImageViewPort.setVisibility(View.GONE);
                mImageViewLand.setImageResource(data);
            }
        }
    }

    //网络图片轮播项
    public class NetImageHolderView extends Holder<String> {
        /**
         * Same two-view layout as the local holder, but pages are loaded by URL through Glide with
         * the splash image as both placeholder and error image.
         */
        private ImageView mImageViewPort;
        private ImageView mImageViewLand;

        public NetImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageViewPort = itemView.findViewById(R.id.iv_banner_port);
            mImageViewLand = itemView.findViewById(R.id.iv_banner_land);
        }

        @Override
        public void updateUI(String data) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mImageViewLand.setVisibility(View.GONE);
                mImageViewPort.setVisibility(View.VISIBLE);
                GlideApp.with(BannerActivity.this).load(data).placeholder(R.mipmap.ic_splash).error(R.mipmap.ic_splash).into(mImageViewPort);
            } else {
                mImageViewLand.setVisibility(View.VISIBLE);
                mImageViewPort.setVisibility(View.GONE);
                GlideApp.with(BannerActivity.this).load(data).placeholder(R.mipmap.ic_splash).error(R.mipmap.ic_splash).into(mImageViewLand);
            }
        }
    }

    /**
     * Asks for sign-out confirmation; Back cannot close it. Confirming shows the exit loading text
     * and leaves this dialog open until the sign-out request answers.
     */
    private void confirmExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_confirm_exit, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        dialog.setCancelable(false);
        //通过Window对象获取布局参数对象
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //重新设置宽度
        if (orientation == 2) {
            // Landscape uses 32% of the display width and portrait 52%, e.g. a 1920 px landscape
            // display gives (int)614.4 = 614 px.
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.32);
        } else {
            layoutParams.width = (int) (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.52);
        }
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView tv_cancel = view.findViewById(R.id.tv_confirm_cancel);
        TextView tv_confirm_chexiao = view.findViewById(R.id.tv_confirm_chexiao);
        // The layout's confirm button is relabelled here, so it can serve as the confirm button
        // for this dialog.
        tv_confirm_chexiao.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm_chexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("退出中...");
                commitExit(dialog);
            }
        });
    }

    /**
     * Sends the sign-out request with the device identifiers; the dialog is dismissed in both
     * callbacks, but only a success moves on to parseOutJson and the login screen.
     */
    private void commitExit(final AlertDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        // DeviceId and DeviceModel come from Constants through the fields set in initData.
        jsonObject.put("DeviceId", deviceId);
        jsonObject.put("DeviceModel", deviceModel);
        String orderBean = jsonObject.toJSONString();
        LogUtils.i("body值为==" + orderBean);
        String token = accessToken;
        Auth auth = RequestTools.getAuth(orderBean, token);
        String mobile = GloHelper.parseObject2JsonString(auth);
        LogUtils.i("mobile==" + mobile);
        OkGo.<String>post(Constants.LOGIN_OUT_URL)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("Auth", mobile)
                .params("Data", orderBean)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        dialog.dismiss();
                        String result = response.body().toString();
                        LogUtils.i("请求成功返回值===" + result);
                        parseOutJson(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                        // On failure the user stays on this screen with the session intact.
                        dialog.dismiss();
                        LogUtils.i("请求错误返回值===" + response.message());
                    }
                });
    }

    /**
     * Downloads the banner video to bannerVideo.mp4 in the external download folder, records
     * progress in preferences, and plays the file once the download completes.
     */
    private void download(String videoUrl) {
        //获得文件目录
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
        File file = new File(filePath + "/bannerVideo.mp4");
        // Deleting first means a partial or outdated file is never played while the new one is
        // written.
        if (file.exists()) {
            file.delete();
        }
        // Not tagged, so tag-based cancellation here does not stop this download.
        OkGo.<File>get(videoUrl)
                .execute(new FileCallback(filePath, "bannerVideo.mp4") {

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The File captured from the outer method points at the same path the
                        // FileCallback writes to, so this is the file that was just downloaded.
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.lanbedex.createwitcheck.provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        initVideoView(uri);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Saved on every progress update. parseBannerJson later compares these
                        // three values to decide whether the cached file is complete and current.
                        SPUtils.getInstance().put("videourl", progress.url);
                        SPUtils.getInstance().put("currentSize", progress.currentSize);
                        SPUtils.getInstance().put("totalSize", progress.totalSize);
                    }
                });
    }

    /**
     * The reply body is not read: any successful sign-out response goes to the login screen.
     * CalculateUtil.clearData is used here, not this class's private clearData.
     */
    private void parseOutJson(String result) {
        startActivity(new Intent(BannerActivity.this, LoginActivity.class));
        finish();
        CalculateUtil.clearData();
        stackUtils.finishAllActivity();
    }

    /**
     * Blanks the saved session values and bind flag used by initData, and removes the video cache
     * keys.
     */
    private void clearData() {
        SPUtils.getInstance().put("access_token_order", "");
        SPUtils.getInstance().put("mendian_name", "");
        SPUtils.getInstance().put("user_name", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("bind_mini",false);
        // With "videourl" removed, the next banner load finds no matching URL and downloads the
        // video again.
        SPUtils.getInstance().remove("videourl");
        SPUtils.getInstance().remove("currentSize");
        SPUtils.getInstance().remove("totalSize");
    }

    //延时隐藏封面图与视频延时重新播放
    private Handler handler = new Handler(new Handler.Callback() {
        // Runs on the thread whose Looper it was created on, normally the main thread for an
        // activity field, so it can touch the views directly.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case HIDDEN_IMAGE:
                    getVb().image.setVisibility(View.GONE);
                    break;
                // Scheduled 100 ms after each completion, so the video loops until the activity
                // pauses or is destroyed.
                case DELY_PLAY:
                    //重新播放视频
                    getVb().videoPlayer.start();
                    break;
            }
            // Returning false is what the Handler.Callback contract uses to let the Handler's own
            // handleMessage run as well; that method does nothing here.
            return false;
        }
    });
}
