/*
 * Declares a dialog bound to DialogModifyBinding. It overrides nothing, leaving all setup and
 * behavior to BaseVMDialog.
 */
package com.lanbedex.createwitcheck.dialog

import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogModifyBinding

class EditInfoDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogModifyBinding>(activity = activity, orientation = orientation) {
}
