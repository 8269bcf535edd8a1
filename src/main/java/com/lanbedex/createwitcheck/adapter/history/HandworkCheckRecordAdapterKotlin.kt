/*
 * Lists detection records (Result). Each row shows its creation time, a tick chosen from isSelect,
 * and a nested grid of its Items built with HandworkCheckHistoryAdapterKotlin.
 * setPositionBackground stores one highlighted position and rebinds every row, and convert then
 * paints that row white and all others appBaColor. Three child views forward taps to the host
 * through child-click listeners.
 */
package com.lanbedex.createwitcheck.adapter.history

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.Item
import com.lanbedex.createwitcheck.entity.Result

/**
 * 检测记录
 */
class HandworkCheckRecordAdapterKotlin(data: MutableList<Result>) : BaseQuickAdapter<Result, BaseViewHolder>(R.layout.item_handwork_check_record_kotlin, data) {

    /**
     * Replaced on each convert call, so it only refers to the most recently bound row's nested
     * adapter.
     */
    private lateinit var itemAdapter: HandworkCheckHistoryAdapterKotlin
    private var rvShowType: RecyclerView? = null
    /**
     * -1 matches no layout position, so no row is highlighted until setPositionBackground is
     * called.
     */
    private var thisPosition = -1

    override fun convert(helper: BaseViewHolder?, item: Result?) {
        helper?.addOnClickListener(R.id.tv_confirm_select)
        helper?.addOnClickListener(R.id.btn_delete)
        helper?.addOnClickListener(R.id.ll_content)
        helper?.setText(R.id.tv_check_time, item?.CreationTime)

        if (item?.isSelect == true) {
            helper?.setImageResource(R.id.select_img, R.mipmap.select_h)
        } else {
            helper?.setImageResource(R.id.select_img, R.mipmap.select_n)
        }

        if (thisPosition == helper?.getLayoutPosition()) {
            helper?.setBackgroundColor(R.id.ll_content, mContext.resources.getColor(R.color.white))
        } else {
            helper?.setBackgroundColor(R.id.ll_content, mContext.resources.getColor(R.color.appBaColor))
        }

        rvShowType = helper!!.getView(R.id.rv_show_type)
        // The cast requires Items to be non-null and a MutableList at runtime.
        val items = item?.Items as MutableList<Item>
        itemAdapter = HandworkCheckHistoryAdapterKotlin(items)

        // Span count equals the item count, so every item fits on one line: 3 items give 3
        // columns. coerceAtLeast(1) is needed because GridLayoutManager rejects a span count of 0.
        rvShowType?.layoutManager = GridLayoutManager(mContext, items.size.coerceAtLeast(1))
        rvShowType?.adapter = itemAdapter
    }

    /**
     * A full notifyDataSetChanged also rebinds the previously highlighted row, so it reverts to
     * appBaColor.
     */
    fun setPositionBackground(position: Int) {
        thisPosition = position
        notifyDataSetChanged()
    }
}
