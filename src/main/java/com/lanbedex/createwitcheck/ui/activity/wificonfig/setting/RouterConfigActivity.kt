/*
 * Lets the user find devices on the local network, connect to one, and send it a router name and
 * password. A runnable re-posts itself every 500 ms. Each run rebuilds the device list from
 * ClientManager's scan results, marks the row whose ip equals connectIp, and refreshes the header
 * status. Tapping a row's connect area calls connectClient and passes the result to the handler as
 * a DEVICE_CONNECTED message. The polling runnable and all messages share one handler, so
 * removeCallbacksAndMessages(null) stops both.
 */
package com.lanbedex.createwitcheck.ui.activity.wificonfig.setting

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.base.BaseViewModel
import com.lanbedex.createwitcheck.databinding.ActivityRouterConfigBinding
import com.lanbedex.createwitcheck.extension.toast
import com.lanbedex.createwitcheck.utils.scalp.ClientManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

class RouterConfigActivity : BaseViewBindingActivity<BaseViewModel, ActivityRouterConfigBinding>() {
    /** 加载动画 */
    lateinit var loadingView: LoadingPopupView

    /**
     * Created during construction, so it runs on the thread that built the activity. Returning
     * false also lets Handler's own handleMessage run, which does nothing in a plain Handler.
     */
    val handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            DEVICE_CONNECTED -> {
                // obj holds the Boolean that connectClient returned in the item click listener.
                if (msg.obj as Boolean) {
                    // Stores the IP carried in the bundle, which the click handler took from the
                    // tapped device.
                    SPUtils.getInstance().put("IP", msg.data.getString("IP"))
                    // A true result only updates the rows if isConnected also reports a
                    // connection.
                    if (ClientManager.isConnected()) { // 连接设备成功
                        scalpDeviceAdapter.data.forEach {
                            it.connect = it.ip == ClientManager.connectIp
                        }
                        scalpDeviceAdapter.notifyDataSetChanged() // 更新UI数据
                    }
                } else {
                    toast("连接设备失败，请重新连接")
                }
            }
            SCAN_START -> { // 重启扫描
                // This message is sent once, from initData, to start the first scan.
                ClientManager.localScanInit(200)
            }
        }
        false
    })
    /**
     * Builds new ScalpDeviceInfo objects on each run, so connect starts false and must be set
     * again below.
     */
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            val num = ClientManager.localScanNum
            val data = ArrayList<ScalpDeviceInfo>()
            // If num is 0, the list is empty and setNewData clears the shown rows.
            for (i in 0 until num) {
                data.add(ScalpDeviceInfo(ClientManager.getLocalDevIpAddress(i), ClientManager.getLocalDevPasswd(i)
                    , ClientManager.getLocalDevAlias(i)))
            }
            Log.d(this@RouterConfigActivity.javaClass.simpleName, "查找设备num:$num data:${data.size}")
            if (ClientManager.isConnected()) {
                data.forEach {
                    it.connect = it.ip == ClientManager.connectIp
                }
            }
            scalpDeviceAdapter.setNewData(data)
            // Re-posts itself before the UI updates. The loop runs until the scan-end button or
            // onDestroy removes it.
            handler.postDelayed(this, 500)
            // 是否跟设备连接上
            vb.tvEnd.text = if (ClientManager.isConnected()) "已连接" else "未连接"
            vb.tvEnd.setTextColor(
                ContextCompat.getColor(vb.tvEnd.context,
                if (ClientManager.isConnected()) R.color.blackHighColor else R.color.gray))
            vb.ivEnd.background = ContextCompat.getDrawable(context,
                if (ClientManager.isConnected()) R.mipmap.ic_device_connected else R.mipmap.ic_device_disconnected)
        }
    }

    override fun initData() {
        loadingView = XPopup.Builder(context)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .asLoading() //加载动画必须调用这个asLoading()方法

        vb.ivBack.setOnClickListener { finish() }
        vb.tvTitle.text = "Wi-Fi配置"
        vb.linearEnd.visibility = View.VISIBLE
        vb.tvEnd.text = if (ClientManager.isConnected()) "已连接" else "未连接"
        vb.ivEnd.background = ContextCompat.getDrawable(context,
            if (ClientManager.isConnected()) R.mipmap.ic_device_connected else R.mipmap.ic_device_disconnected)
        // Fills the fields with the last saved credentials. On first run they are empty strings.
        var routerName: String = SPUtils.getInstance().getString("ROUTER_NAME","")
        var routerPasswd: String = SPUtils.getInstance().getString("ROUTER_PASSWD","")
        vb.edtRouterName.text = Editable.Factory.getInstance().newEditable(routerName)
        vb.edtRouterPasswd.text = Editable.Factory.getInstance().newEditable(routerPasswd)

        SPUtils.getInstance().getString("ROUTER_PASSWD","")

        vb.btnConfig.setOnClickListener {
            if (!ClientManager.isConnected()) {
                vb.toast("设备未连接，请连接后配置")
                return@setOnClickListener
            }
            // Trims both values before the empty check, so a name of only spaces is rejected. The
            // popup gets the field text untrimmed.
            routerName = vb.edtRouterName.text.trim().toString()
            routerPasswd = vb.edtRouterPasswd.text.trim().toString()
            if (routerName.isEmpty() || routerPasswd.isEmpty()) {
                vb.toast("Wifi账号和密码不能为空")
            } else {
                SPUtils.getInstance().put("ROUTER_NAME", routerName)
                SPUtils.getInstance().put("ROUTER_PASSWD", routerPasswd)
                // Sends the new credentials before rebootDevice is called.
                ClientManager.setStaInfo(routerName, routerPasswd)
                // 重启设备
                ClientManager.rebootDevice()
                // 提示重启设备
                XPopup.Builder(context)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoDismiss(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(PromptPopupView(context, vb.edtRouterName.text.toString())).show()
            }
        }

        vb.btnScanBegin.setOnClickListener {
            // 扫描
            ClientManager.localScanDestroy()
            // Drops any pending runnable and messages first. Otherwise the runnable would be
            // queued twice and tick twice per interval.
            handler.removeCallbacksAndMessages(null)
            ClientManager.localScanInit(200)
            handler.postDelayed(runnable, 500)

        }
        // Stops polling. The list keeps the last rows it showed.
        vb.btnScanEnd.setOnClickListener {
            ClientManager.localScanDestroy()
            handler.removeCallbacksAndMessages(null)
        }

        vb.rlv.layoutManager = LinearLayoutManager(this)
        vb.rlv.adapter = scalpDeviceAdapter


        // The SCAN_START message is queued before the first poll, and both are due at about 500
        // ms.
        val scanHandler = Message.obtain()
        scanHandler.what = SCAN_START
        handler.sendMessageDelayed(scanHandler,500)
        handler.postDelayed(runnable, 500)
    }
    /**
     * This is a property initializer, so it runs at construction, before initData attaches the
     * adapter.
     */
    private val scalpDeviceAdapter = ScalpDeviceAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.linear_connect -> {
                    val tvStart = view.findViewById<TextView>(R.id.tv_connect_status_start)
                    // Chooses the action from the label convert() set ("连接" when connect is
                    // false), not from the data flag.
                    if (tvStart.text.toString() == "连接") { // 设备未连接
                        // ipAddress
                        val result: Boolean = ClientManager.connectClient(data[position].ip)
                        val msg = Message.obtain()
                        msg.obj = result
                        msg.what = DEVICE_CONNECTED
                        val bundle = Bundle()
                        bundle.putString("IP",data[position].ip)
                        msg.data = bundle
                        handler.sendMessage(msg)
                    } else { // 设备已连接
                        // Does not update the UI here. The next poll tick recomputes the flags
                        // from isConnected.
                        ClientManager.disConnectClient()
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ClientManager.localScanDestroy()
        // Removes the pending runnable so the loop no longer touches vb after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)

    }
}
