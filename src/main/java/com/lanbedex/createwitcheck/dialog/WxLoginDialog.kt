/*
 * A dialog bound to DialogWxLoginBinding that adds no behaviour to BaseVMDialog beyond holding the
 * activity as a property.
 */
package com.lanbedex.createwitcheck.dialog

import androidx.appcompat.app.AppCompatActivity
import com.lanbedex.createwitcheck.base.BaseVMDialog
import com.lanbedex.createwitcheck.databinding.DialogWxLoginBinding

class WxLoginDialog(
    var activity: AppCompatActivity,
    orientation: Int
) : BaseVMDialog<DialogWxLoginBinding>(activity, orientation) {

}
