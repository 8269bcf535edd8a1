/*
 * Updates three views from the course-count field this watcher is attached to. First it refreshes
 * the subtotal through calculate using the price field. Then it refreshes the total-times label
 * through calculate using the item's OriginalHuliCount. Finally it overwrites the times edit field
 * with the count multiplied by OriginalHuliCount and moves the cursor to the end of that field.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem

/**
 * 疗程单价次数对应的监听事件
 */
internal class TreatmentPriceTimesWatcher(private val edtPrice: EditText?,
                                          private val shoppingCartActivity: ShoppingCartActivity,
                                          private val tvSubTotalPrice: TextView, private val edtNumberOfTimes: EditText?,
                                          private val tvTheTotalNumberOfValue: TextView,
                                          private val shoppingCartItem: ShoppingCartItem) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        // An empty or "0" count leaves all three views unchanged.
        if (!TextUtils.isEmpty(s) && "0" != s.toString()) {
            if (TextUtils.isEmpty(edtPrice?.text.toString())) {
                // A price field with no text counts as a price of 0.0 for the subtotal.
                shoppingCartActivity.calculate(0.0, Integer.parseInt(s.toString()), tvSubTotalPrice)
            } else {
                shoppingCartActivity.calculate(java.lang.Double.parseDouble(edtPrice?.text.toString()), Integer.parseInt(s.toString()), tvSubTotalPrice)
            }
            // The total is the value the setText below puts in the times field.
            shoppingCartActivity.calculate(Integer.parseInt(s.toString()), shoppingCartItem.OriginalHuliCount, tvTheTotalNumberOfValue)
            // Example: count 3 with OriginalHuliCount 4 writes "12". Any TextWatcher attached to
            // the times field runs again because of this setText.
            edtNumberOfTimes?.setText((Integer.parseInt(s.toString()) * shoppingCartItem.OriginalHuliCount).toString())
            // Places the cursor after the newly written digits.
            edtNumberOfTimes?.setSelection(edtNumberOfTimes.text.toString().length)
        }
    }
}
