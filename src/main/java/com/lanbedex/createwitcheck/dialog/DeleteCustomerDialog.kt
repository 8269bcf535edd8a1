/*
 * Declares a dialog bound to DialogCustomerDeleteBinding. It adds no members, so its setup and
 * behavior all come from BaseVMDialog.
 */
package com.lanbedex.createwitcheck.dialog

import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogCustomerDeleteBinding

class DeleteCustomerDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogCustomerDeleteBinding>(activity = activity, orientation = orientation) {
}
