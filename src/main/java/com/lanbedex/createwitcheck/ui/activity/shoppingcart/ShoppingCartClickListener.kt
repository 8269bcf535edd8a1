/*
 * Handles the confirm click for one cart course. The listener holds the three edit fields, the
 * activity, the item and the dialog. On click it hands them to handleEditClick, which passes them
 * unchanged to the activity's submitTreatmentEdit; the clicked view is not used.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.view.View
import android.widget.EditText

import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem
import com.lanbedex.createwitcheck.dialog.TreatmentEditDialog

//购物车---点击编辑
class ShoppingCartClickListener(
        private val firstEdt: EditText,
        private val secondEdt: EditText,
        private val thirdEdt: EditText,
        private val shoppingCartActivity: ShoppingCartActivity,
        private val shoppingCartItem: ShoppingCartItem,
        private val treatmentDialog: TreatmentEditDialog) :
        View.OnClickListener {
    /**
     * v may be null; it reaches handleEditClick and goes no further.
     */
    override fun onClick(v: View?) {
        // Argument order matters: firstEdt, secondEdt and thirdEdt become the count, times and
        // price parameters of handleEditClick.
        handleEditClick(
                firstEdt,
                secondEdt,
                thirdEdt,
                shoppingCartActivity,
                shoppingCartItem,
                treatmentDialog,
                v
        )
    }
}

/**
 * The confirm button of a course's edit dialog: the fields are count, times and price, as in
 * ShoppingCartActivity's own edit dialog.
 */
internal fun handleEditClick(
        countNumEdt: EditText,
        edtNumberOfTimes: EditText,
        edtPrice: EditText,
        shoppingCartActivity: ShoppingCartActivity,
        shoppingCartItem: ShoppingCartItem,
        treatmentDialog: TreatmentEditDialog,
        v: View?
) = shoppingCartActivity.submitTreatmentEdit(countNumEdt, edtNumberOfTimes, edtPrice, shoppingCartItem, treatmentDialog)
