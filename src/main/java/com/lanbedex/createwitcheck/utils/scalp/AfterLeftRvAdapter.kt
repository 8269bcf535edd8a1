/*
 * Binds one row per ItemAfter: a project title, an icon picked by the project name, divider lines
 * arranged by orientation, and title and icon colors set from the abnormal flag, the isYiCheng
 * switch and the selection flag. convert fills each row's content and colors. onBindViewHolder
 * then sets each row to one sixth of allHeight when orientation is not 1.
 */
package com.lanbedex.createwitcheck.utils.scalp

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.ItemAfter

/**
 * allHeight is the pixel height the rows share when orientation is not 1; with orientation 1 the
 * row keeps the height its layout gives it.
 */
class AfterLeftRvAdapter(data: List<ItemAfter>, private var allHeight: Int, private var isYiCheng: Boolean,private var orientation: Int) :
    BaseQuickAdapter<ItemAfter, BaseViewHolder>(R.layout.manual_detection_rv_item_view, data) {

    override fun convert(helper: BaseViewHolder?, item: ItemAfter?) {
        helper?.setText(R.id.title, item?.Project)

        val mImg = helper?.getView<ImageView>(R.id.img)
        // setGone(id, true) shows a view and setGone(id, false) hides it. With orientation 1 the
        // left line is hidden, the bottom line is shown, and the right line shows on every row
        // except the last.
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
            // With any other orientation the left line shows, the first bottom line and the right
            // line are hidden, and the second bottom line shows on every row except the last.
            helper?.setGone(R.id.left_line,true)
            helper?.setGone(R.id.bottom_line_1,false)
            helper?.setGone(R.id.right_line,false)
            if (helper?.layoutPosition == data.size-1) {
                helper?.setGone(R.id.bottom_line,false)
            }else{
                helper?.setGone(R.id.bottom_line,true)
            }
        }


        // The icon is chosen by exact match on the project text. A name outside these six sets no
        // image here, so the view keeps whatever it showed before.
        when(item?.Project){
            "发径检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check5)
            "发量检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check4)
            "敏感检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check3)
            "毛孔检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check_6)
            "皮屑检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check2)
            "皮脂检测"->helper?.setImageResource(R.id.img,R.mipmap.img_in_check1)
        }


        // Red marks an abnormal item only while isYiCheng is false; a false or null IsYichang, or
        // isYiCheng true, gives gray. SRC_IN keeps the icon's shape and replaces all its colors
        // with the tint.
        if (item?.IsYichang ==true&&!isYiCheng) {
            val color = ContextCompat.getColor(mContext, R.color.redColors)
            mImg?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            helper?.setTextColor(R.id.title, mContext.resources.getColor(R.color.redColors))
        } else {
            val color = ContextCompat.getColor(mContext, R.color.gray)
            mImg?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            helper?.setTextColor(R.id.title, mContext.resources.getColor(R.color.gray))
        }

        if (item?.isPhoto ==true){
            helper?.setGone(R.id.state,true)
        }else{
            helper?.setGone(R.id.state,false)
        }

        // A selected row gets the highlight background on bj and on both lines; an unselected row
        // has them reset to white, because a recycled row may still carry the highlight.
        if (item?.isSelect ==true) {

            helper?.setBackgroundColor(R.id.bj,mContext.resources.getColor(R.color.FF208ADF1A))
            helper?.setBackgroundColor(R.id.left_line,mContext.resources.getColor(R.color.FF208ADF))
            helper?.setBackgroundColor(R.id.bottom_line_1,mContext.resources.getColor(R.color.FF208ADF))

            // A selected abnormal item with isYiCheng false keeps the red from above, so red wins
            // over the blue selection tint. A null IsYichang with isYiCheng false also skips this
            // and stays gray.
            if (item?.IsYichang ==false||isYiCheng) {
                val color = ContextCompat.getColor(mContext, R.color.FF208ADF)
                mImg?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                helper?.setTextColor(R.id.title, mContext.resources.getColor(R.color.FF208ADF))
            }
        } else {
            helper?.setBackgroundColor(R.id.bj,mContext.resources.getColor(R.color.white))
            helper?.setBackgroundColor(R.id.left_line,mContext.resources.getColor(R.color.white))
            helper?.setBackgroundColor(R.id.bottom_line_1,mContext.resources.getColor(R.color.white))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (orientation!=1){
            // Integer division drops the remainder: an allHeight of 1000 gives rows of 166 pixels,
            // 996 in all. The divisor is always six, whatever the number of items.
            val itemHeight: Int = allHeight/6
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
            layoutParams.height = itemHeight
            // The params are assigned back to the view so that it requests a new layout with the
            // changed height.
            holder.itemView.layoutParams = layoutParams
        }

    }
}
