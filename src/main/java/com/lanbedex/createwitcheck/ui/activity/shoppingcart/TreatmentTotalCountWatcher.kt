/*
 * Updates the total-times label when the per-course times field this watcher is attached to
 * changes. The new text is read as a whole number and passed, with the count from countNumEdt, to
 * calculate, which targets tvTheTotalNumberOfValue.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 疗程总数对应的监听事件
 */
internal class TreatmentTotalCountWatcher(private val countNumEdt: EditText?,
                                 private val shoppingCartActivity: ShoppingCartActivity,
                                 private val tvTheTotalNumberOfValue: TextView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Empty text or "0" leaves the total label unchanged.
        if (!TextUtils.isEmpty(s) && "0" != s.toString()) {
            if (TextUtils.isEmpty(countNumEdt?.text.toString())) {
                // An empty count counts as 1; for example, times "5" sends calculate(1, 5,
                // tvTheTotalNumberOfValue).
                shoppingCartActivity.calculate(1, Integer.parseInt(s.toString()), tvTheTotalNumberOfValue)
            } else {
                // Example: count "2" and times "5" send calculate(2, 5, tvTheTotalNumberOfValue).
                shoppingCartActivity.calculate(Integer.parseInt(countNumEdt?.text.toString()), Integer.parseInt(s.toString()), tvTheTotalNumberOfValue)
            }
        }
    }
}
