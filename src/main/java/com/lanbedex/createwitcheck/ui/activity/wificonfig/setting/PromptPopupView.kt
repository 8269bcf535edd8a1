/*
 * A centered popup says the command was sent and asks the user to connect the Pad to the named
 * Wi-Fi, with the name shown in red. Both the cancel and confirm buttons only dismiss it.
 */
package com.lanbedex.createwitcheck.ui.activity.wificonfig.setting

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.lanbedex.createwitcheck.R
import com.lxj.xpopup.core.CenterPopupView

class PromptPopupView(context: Context, private val wifiName: String) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.layout_prompt

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
        val textContent = "命令已发送，请进行Pad与Wi-Fi(${wifiName})的设置连接。"
        val spannableString = SpannableString(textContent)
        val span = ForegroundColorSpan(Color.parseColor("#FD5151"))
        // The span covers the characters after the first '(' up to the first ')', which is the
        // Wi-Fi name. If the name itself contains ')', the red color stops there.
        spannableString.setSpan(span, textContent.indexOf('(') + 1, textContent.indexOf(')'), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = spannableString
    }
}
