/*
 * Binds the capture steps as menu rows: a title, the bean's own icon, divider lines arranged by
 * orientation, a state marker for rows with isPhoto, and blue or gray styling that follows
 * selection. It uses the same row layout as AfterLeftRvAdapter but takes the icon from the item,
 * not from its name. When orientation is not 1, onBindViewHolder splits allHeight evenly over all
 * rows.
 */
package com.lanbedex.createwitcheck.utils.scalp

import android.content.Context
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.utils.scalp.bean.ManualDetectionBean

class BeforeRvAdapter(data: List<ManualDetectionBean>, private var allHeight: Int,private var context: Context,private var orientation: Int) :
    BaseQuickAdapter<ManualDetectionBean, BaseViewHolder>(R.layout.manual_detection_rv_item_view, data) {
    override fun convert(helper: BaseViewHolder?, item: ManualDetectionBean?) {
        val mImg = helper?.getView<ImageView>(R.id.img)
        helper?.setText(R.id.title,item?.title)
        // The item and its img must be non-null; the !! throws NullPointerException otherwise.
        helper?.setImageResource(R.id.img,item?.img!!)

        // The line rules match the result list: with orientation 1 the right line shows on every
        // row except the last, and otherwise the second bottom line shows on every row except the
        // last.
        if (orientation==1){
            helper?.setGone(R.id.left_line,false)
            helper?.setGone(R.id.bottom_line_1,true)
            helper?.setGone(R.id.right_line,true)
            if (helper?.layoutPosition == data.size-1) {
                helper?.setGone(R.id.right_line,false)
            }else{
                helper?.setGone(R.id.right_line,true)
            }
        }else{
            helper?.setGone(R.id.left_line,true)
            helper?.setGone(R.id.bottom_line_1,false)
            helper?.setGone(R.id.right_line,false)
            if (helper?.layoutPosition == data.size-1) {
                helper?.setGone(R.id.bottom_line,false)
            }else{
                helper?.setGone(R.id.bottom_line,true)
            }
        }

        if (item?.isPhoto ==true){
            helper?.setGone(R.id.state,true)
        }else{
            helper?.setGone(R.id.state,false)
        }

        // There is no abnormal state here, so the icon and title tint is only blue for the
        // selected row or gray for the others.
        if (item?.isSelect==true){
            helper?.setBackgroundColor(R.id.bj,context.resources.getColor(R.color.FF208ADF1A))
            helper?.setBackgroundColor(R.id.left_line,context.resources.getColor(R.color.FF208ADF))
            helper?.setBackgroundColor(R.id.bottom_line_1,context.resources.getColor(R.color.FF208ADF))

            val color = ContextCompat.getColor(mContext, R.color.FF208ADF)
            mImg?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            helper?.setTextColor(R.id.title,mContext.resources.getColor(R.color.FF208ADF))
        }else{
            val color = ContextCompat.getColor(mContext, R.color.gray)
            mImg?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            helper?.setTextColor(R.id.title,mContext.resources.getColor(R.color.gray))

            helper?.setBackgroundColor(R.id.bj,context.resources.getColor(R.color.white))
            helper?.setBackgroundColor(R.id.left_line,context.resources.getColor(R.color.white))
            helper?.setBackgroundColor(R.id.bottom_line_1,context.resources.getColor(R.color.white))
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (orientation!=1){
            // itemCount is the adapter's full count, so 4 rows in 800 pixels are 200 each. With 3
            // rows in 1000 pixels each row gets 333 and one pixel is left over.
            val itemHeight: Int = allHeight/itemCount
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
            layoutParams.height = itemHeight
            holder.itemView.layoutParams = layoutParams
        }

    }
}
