/*
 * Declares a dialog bound to DialogEnsureBinding. It overrides nothing, so all its behavior comes
 * from BaseVMDialog.
 */
package com.lanbedex.createwitcheck.dialog

import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogEnsureBinding

class CustomerSureDialog(var activity: AppCompatActivity, orientation: Int) :
    BaseVMDialog<DialogEnsureBinding>(activity = activity, orientation = orientation) {


}
