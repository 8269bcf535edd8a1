/*
 * Binds a list of past Results: each row shows its creation time and, when ListUtils does not
 * report YichangItemCount as empty, that count in the state label. A selected row gets the theme
 * background and theme-colored text. Other rows get a different background, with red state text
 * and black time text.
 */
package com.lanbedex.createwitcheck.utils.scalp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.Results
import com.lanbedex.createwitcheck.utils.ListUtils

class AfterTopAdapter(data: List<Results>) : BaseQuickAdapter<Results, BaseViewHolder>(R.layout.after_top_item_view, data) {
    override fun convert(helper: BaseViewHolder?, item: Results?) {
        helper?.setText(R.id.time, item?.Info?.CreationTime)
        val empty = ListUtils.isEmpty(item?.YichangItemCount)
        if (empty) {
            // setGone(id, false) hides the label, so a row with no count shows only its time.
            helper?.setGone(R.id.state, false)
        } else {
            helper?.setGone(R.id.state, true)
            helper?.setText(R.id.state, "(异常${item?.YichangItemCount}项)")
        }

        if (item?.isSelect == true) {
            helper?.setBackgroundRes(R.id.bj,R.drawable.history_item_style4)
            helper?.setTextColor(R.id.state,mContext.resources.getColor(R.color.appThemeColor))
            helper?.setTextColor(R.id.time,mContext.resources.getColor(R.color.appThemeColor))
        }else{
            helper?.setBackgroundRes(R.id.bj,R.drawable.history_item_style7)
            helper?.setTextColor(R.id.state,mContext.resources.getColor(R.color.redColors))
            helper?.setTextColor(R.id.time,mContext.resources.getColor(R.color.blackColor))
        }
    }
}
