/*
 * Shows a page whose button opens the system Wi-Fi settings screen; the page never checks
 * connectivity itself and never closes on its own.
 */
package com.lanbedex.createwitcheck.ui.activity.not_network;

import android.content.Intent;
import android.provider.Settings;

import com.lanbedex.createwitcheck.base.BaseViewBindingActivity;
import com.lanbedex.createwitcheck.base.BaseViewModel;
import com.lanbedex.createwitcheck.databinding.ActivityNotNetWorkBinding;

/**
 * 无网络时显示的页面
 */
public class NotNetWorkActivity extends BaseViewBindingActivity<BaseViewModel, ActivityNotNetWorkBinding> {

    @Override
    public void initData() {
        getVb().connectBtn.setOnClickListener(view -> openNetworkSettings());
    }

    public void openNetworkSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The settings screen opens on top of this activity, which stays on the stack, so pressing
        // back there returns to this page.
        startActivity(intent);
    }


}
