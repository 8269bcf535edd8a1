/*
 * Downloads an APK from the URL in the intent's apkUrl extra, shows its progress in a
 * notification, and then opens the system package installer on the saved file. onHandleIntent runs
 * setUpNotification before download. That order matters because the progress callback only updates
 * a notification object or builder that setup has already created. The download is asynchronous:
 * OkGo's callbacks report progress, errors and completion, and they share the failed flag, oldRate
 * and the notification fields with the service. The success path and the error path both cancel
 * the notification and stop the service.
 */
package com.lanbedex.createwitcheck.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanbedex.createwitcheck.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

//由于网络请求在子线程中执行IntentService（源码中有handler将任务切换至子线程）
public class DownloadService extends IntentService {

    /**
     * Last notification built on Android O and later; progress updates replace it, but only while
     * it is non-null.
     */
    private Notification notification;

    private String apkUrl;
    /**
     * Last percentage shown. Starting at 0 means a 0% report never triggers an update, so the
     * first refresh comes at 1% or more.
     */
    private int oldRate = 0;
    private NotificationManager mNotificationManager;
    /**
     * Used only below Android O, and reused across progress updates so earlier settings persist.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * The same id is used to start, update and cancel, so each notify call replaces the single
     * entry.
     */
    private static final int NOTIFY_ID = 0;
    private static final String CHANNEL_ID = "app_update_id";
    private final static CharSequence CHANNEL_NAME = "app_update_channel";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化通知
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        apkUrl = intent.getStringExtra("apkUrl");
        setUpNotification();
        download();
    }

    /**
     * 初始化通知
     */
    private void setUpNotification() {
        // Android O and later need a channel. Creating one with an existing id does not duplicate
        // it, so repeat calls keep a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            //禁止震动
            channel.enableVibration(false);
            //关闭指示灯 如果关闭这个灯光的话不知道是否会影响应用的接收通知
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setContentTitle("开始下载")
                    .setContentText("正在连接服务器")
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setLargeIcon(FastClickUtils.getAppIcon(this))
                    .setAutoCancel(true)
                    .build();
            mNotificationManager.notify(NOTIFY_ID, notification);
        } else {
            // Before Android O, ongoing keeps the user from swiping the entry away while the
            // download runs.
            mBuilder = new NotificationCompat.Builder(this);
            // 创建通知
            mBuilder.setContentTitle("开始下载")
                    .setContentText("正在连接服务器")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setLargeIcon(FastClickUtils.getAppIcon(this))
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            //发送通知
            mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
        }
    }

    /**
     * 执行下载
     */
    private void download() {
        // Targets the download folder of external storage; onFinish rebuilds the same path for the
        // installer.
        final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/download";
        File fileTemp=new File(filePath+"/scalp_check.apk");
        LogUtils.e("=="+filePath);
        // Removes a previous copy so the callback writes a fresh file under the same name.
        if (fileTemp.exists()){
            fileTemp.delete();
        }
        OkGo.get(apkUrl)
                .execute(new FileCallback(filePath, "scalp_check.apk") {  //文件下载时，可以指定下载的文件目录和文件名
                    private boolean failed = false;
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }
                    // Nothing happens here; the install runs in onFinish while the failed flag is
                    // still false.
                    @Override

                    public void onSuccess(Response<File> response) {

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Set before onFinish runs, so that onFinish skips launching the
                        // installer.
                        failed = true;
                        ToastUtils.showShort("更新新版本出错，"+response.getException());
                        // 0 equals NOTIFY_ID, so this removes the download notification.
                        mNotificationManager.cancel(0);
                        stopSelf();// 停掉服务自身

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1; for example, 0.456 becomes 45 after
                        // truncation.
                        int percentProgress = (int) (progress.fraction * 100);
                        LogUtils.e("=="+percentProgress);
                        final int rate = percentProgress;
                        // Notifies only when the whole percentage changes, so there is at most one
                        // repost per percent rather than one per received chunk.
                        if (oldRate != rate) {// 滤重
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (notification != null) {
                                    notification = new Notification.Builder(DownloadService.this, CHANNEL_ID)
                                            .setCategory(Notification.CATEGORY_MESSAGE)
                                            .setContentTitle("正在下载：" + AppUtils.getAppName())
                                            .setContentText(percentProgress + "%")
                                            .setSmallIcon(android.R.drawable.stat_sys_download)
                                            .setLargeIcon(FastClickUtils.getAppIcon(DownloadService.this))
                                            .setProgress(100, percentProgress, false)
                                            .setAutoCancel(true).build();
                                    // ONLY_ALERT_ONCE keeps each repost silent after the first
                                    // alert.
                                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                                    mNotificationManager.notify(NOTIFY_ID, notification);
                                }
                            }else {
                                if (mBuilder != null) {
                                    mBuilder.setContentTitle("正在下载：" + AppUtils.getAppName())
                                            .setLargeIcon(FastClickUtils.getAppIcon(DownloadService.this))
                                            .setSmallIcon(R.mipmap.app_logo)
                                            .setContentText(percentProgress + "%")
                                            .setProgress(100, percentProgress, false)
                                            .setWhen(System.currentTimeMillis());
                                    // This local variable shadows the field, so the O-and-later
                                    // notification field is left untouched here.
                                    Notification notification = mBuilder.build();
                                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                                    mNotificationManager.notify(NOTIFY_ID, notification);
                                }
                            }
                            oldRate = rate;
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // After an error, the flag stops the installer from opening on a missing
                        // or partial file.
                        if (failed) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(filePath+"/scalp_check.apk");
                        // 由于没有在Activity环境下启动Activity,设置下面的标签
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri data;
                        // 判断版本大于等于7.0
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 生成7.0需要的uri（authorities即是在清单文件中配置的）
                            data = FileProvider.getUriForFile(DownloadService.this.getApplicationContext(), "com.lanbedex.createwitcheck.provider", file);
                            // 给目标应用一个临时授权
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // Before Android N, a plain file URI is passed directly.
                            data = Uri.fromFile(file);
                        }
                        // This MIME type routes the view intent to the package installer.
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        startActivity(intent);
                        mNotificationManager.cancel(0);
                        stopSelf();// 停掉服务自身
                    }
                });
    }
}
