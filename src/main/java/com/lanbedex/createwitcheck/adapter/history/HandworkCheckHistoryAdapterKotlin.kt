/*
 * Renders each Item as a short label made from its Project text, coloured by row position. It is
 * the nested adapter that HandworkCheckRecordAdapterKotlin creates for one record's Items.
 */
package com.lanbedex.createwitcheck.adapter.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.Item

/**
 * 功能选项
 */
class HandworkCheckHistoryAdapterKotlin(data: MutableList<Item>) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_check_history3_kotlin, data) {

    /**
     * Six entries, so position 8 uses index 2; bgColors must keep the same length so the shared
     * modulo index stays in range.
     */
    private val colors: IntArray = intArrayOf(R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.style5color, R.color.style6color)
    private val bgColors: IntArray = intArrayOf(R.drawable.history_item_style1, R.drawable.history_item_style2, R.drawable.history_item_style3, R.drawable.history_item_style4, R.drawable.history_item_style5, R.drawable.history_item_style6)

    override fun convert(helper: BaseViewHolder?, item: Item?) {
        // Only the first two characters are shown; shorter text is shown whole.
        helper?.setText(R.id.tv_function, "${item?.Project}".take(2))
        helper?.setTextColor(R.id.tv_function, mContext.resources.getColor(colors[helper.getLayoutPosition() % colors.size]))
        helper?.setBackgroundRes(R.id.tv_function, bgColors[helper.getLayoutPosition() % bgColors.size])
    }
}
