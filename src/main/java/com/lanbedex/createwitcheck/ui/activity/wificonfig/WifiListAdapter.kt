/*
 * Binds each item's toString() as a Wi-Fi name row. Only the row whose adapter position equals
 * mPosition is highlighted with blue text, a blue icon and a visible check mark, and every other
 * row gets black styling. mPosition defaults to -1, so no row is highlighted until
 * setSelectPosition moves it.
 */
package com.lanbedex.createwitcheck.ui.activity.wificonfig

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R

class WifiListAdapter(var mPosition: Int = -1) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_wifi) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        //item代表每个数据
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.toString()
        // Both branches set all three views because recycled holders keep whatever styling was
        // bound for their previous row.
        if (helper.adapterPosition == mPosition) {
            helper.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext, R.color.FF208ADF))
            helper.itemView.findViewById<ImageView>(R.id.iv_wifi).setBackgroundResource(R.drawable.ic_wifi_blue)
            helper.itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext, R.color.blackHighColor))
            helper.itemView.findViewById<ImageView>(R.id.iv_wifi).setBackgroundResource(R.drawable.ic_wifi_black)
            helper.itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.GONE
        }
    }

    /**
     * The previously selected row and the newly selected row are redrawn here; other rows take the
     * new mPosition the next time they are bound.
     */
    fun setSelectPosition(position: Int) {
        val oldPosition = mPosition
        mPosition = position
        // A value of -1 means there is no earlier selection to clear. For example, moving from 2
        // to 5 refreshes rows 2 and 5.
        if (oldPosition >= 0) notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }
}
