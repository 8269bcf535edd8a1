package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 单价对应的监听事件
 */
internal class GoodsCountWatcher(private val countNumEdt: EditText?, private val shoppingCartActivity: ShoppingCartActivity,
                                 private val tvSubTotalPrice: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (!TextUtils.isEmpty(s)) {
            if (TextUtils.isEmpty(countNumEdt?.text.toString())) {
                // An empty count field counts as one unit. The price fields' InputFilterMinMax lets
                // only numbers through, never a lone ".", so parseDouble does not throw here.
                shoppingCartActivity.calculate(java.lang.Double.parseDouble(s.toString()), 1, tvSubTotalPrice)
            } else {
                // Both fields are parsed on every edit of the price, so the subtotal always uses
                // the count field's current text.
                shoppingCartActivity.calculate(java.lang.Double.parseDouble(s.toString()), Integer.parseInt(countNumEdt?.text.toString()), tvSubTotalPrice)
            }
        }
    }
}
