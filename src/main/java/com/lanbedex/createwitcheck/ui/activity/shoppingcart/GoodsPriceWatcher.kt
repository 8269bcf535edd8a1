/*
 * Keeps a subtotal label in step with the count field this watcher is attached to. After each
 * edit, the new text is read as a whole-number count. It is passed with the price field's value to
 * ShoppingCartActivity.calculate, which also receives the subtotal TextView to show the result.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 套项目的数量对应的监听事件
 */
internal class GoodsPriceWatcher(private val edtPrice: EditText?,
                               private val shoppingCartActivity: ShoppingCartActivity,
                               private val tvSubTotalPrice: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        // Empty text and a lone "0" leave the subtotal unchanged, so clearing the count or setting
        // it to zero triggers no recalculation.
        if (!TextUtils.isEmpty(s) && "0" != s.toString()) {
            if (TextUtils.isEmpty(edtPrice?.text.toString())) {
                // A price field with no text counts as a price of 0.0; for example, a count of 3
                // sends calculate(0.0, 3, tvSubTotalPrice).
                shoppingCartActivity.calculate(0.0,Integer.parseInt(s.toString()),tvSubTotalPrice)
            } else {
                // Example: price "12.5" and count "2" send calculate(12.5, 2, tvSubTotalPrice).
                shoppingCartActivity.calculate(java.lang.Double.parseDouble(edtPrice?.text.toString()), Integer.parseInt(s.toString()), tvSubTotalPrice)
            }

        }
    }
}
