/*
 * Wraps one shared device client and a local-network scanner in a single object. It turns SDK
 * integer return codes into Booleans and null strings into fixed fallback text. The client is
 * created on first access, with its storage path set to a directory that is made if missing. The
 * stream calls check the connection first and show a short toast when disconnected.
 */
package com.lanbedex.createwitcheck.utils.scalp

import ChirdSdk.CHD_Client
import ChirdSdk.CHD_LocalScan
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object ClientManager {
    @JvmStatic
    val client: CHD_Client = CHD_Client().also {
        it.storagePath = fileSavePath
    }

    private val clientLocalScan: CHD_LocalScan = CHD_LocalScan()

    /**
     * Each read creates the directory at ScalpCheckManager.PATH if it is absent, then returns its
     * absolute path.
     */
    val fileSavePath: String
        get() {
            val file = File(ScalpCheckManager.PATH)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath
        }

    @JvmStatic
    fun isConnected(): Boolean = client.isConnect

    val connectIp: String
        get() = client.connectAddress

    val isOpenVideoStream: Boolean
        get() = client.isOpenVideoStream

    const val defaultIPAddress = "192.168.100.254"
    private const val defaultPasswd = "chird"

    val connectPasswd: String
        get() = client.connectPasswd ?: "获取密码失败"

    val deviceWirelessMode: Int
        get() = client.deviceWirelessMode

    @JvmStatic
    @JvmOverloads
    fun connectClient(address: String = defaultIPAddress, passwd: String = defaultPasswd): Boolean {
        val result = client.connectDevice(address, passwd)
        // Any non-negative SDK code counts as success and only negative codes fail; the setters
        // below follow the same rule.
        return result >= 0
    }

    @JvmStatic
    fun disConnectClient(): Boolean {
        val result = client.disconnectDevice()
        // The callback is cleared whatever the disconnect result.
        client.clientCallBack = null
        return result >= 0
    }

    @JvmStatic
    fun openVideoStream() {
        if (isConnected()) {
            client.openVideoStream()
        } else {
            ToastUtils.showShort("设备未连接")
        }
    }

    @JvmStatic
    fun closeVideoStream() {
        if (isConnected()) {
            client.closeVideoStream()
        } else {
            ToastUtils.showShort("设备未连接")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun snapShot(fileName: String? = null): Boolean {
        // Unlike the other calls, only an exact 0 counts as success; a null fileName is passed
        // straight to the SDK.
        return client.snapShot(fileName) == 0
    }


    fun setConnectPasswd(passwd: String): Boolean {
        val result = client.setConnectPasswd(passwd)
        return result >= 0
    }

    fun setStaInfo(name: String, passwd: String): Boolean {
        val result = client.setStaInfo(name, passwd)
        return result >= 0
    }

    fun rebootDevice() {
        client.rebootDevice()
    }

    fun resetDevice() {
        client.resetDevice()
    }

    fun localScanDestroy() {
        clientLocalScan.Destory()
    }

    fun localScanInit(scanTimes: Int = 0) {
        clientLocalScan.CHD_LocalScanInit(scanTimes)
    }

    val localScanNum: Int
        get() = clientLocalScan.localScanNum

    fun getLocalDevAlias(num: Int): String {
        // A null from the scanner becomes fixed text, so callers get a string rather than null on
        // failure; the two getters below do the same.
        return clientLocalScan.getLocalDevAlias(num) ?: "获取别名失败"
    }

    fun getLocalDevPasswd(num: Int): String {
        return clientLocalScan.getLocalDevPasswd(num) ?: "获取连接密码失败"
    }

    fun getLocalDevIpAddress(num: Int): String {
        return clientLocalScan.getLocalDevIpAddress(num) ?: "获取ip失败"
    }

}
