/*
 * Binds each PersonBean to one cell of grid_list_item_view. The cell shows the name and mobile
 * number, then either an avatar loaded by Glide into sdv_header or a one-letter tv_icon tinted by
 * row position. It also fills in sex, age, detection count, last score and two timestamps. Four
 * child views get click listeners, so taps reach the host through the adapter's child-click
 * callback.
 */
package com.lanbedex.createwitcheck.adapter.customers

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.PersonBean
import com.lanbedex.createwitcheck.glide.GlideApp
import com.lanbedex.createwitcheck.utils.ListUtils
import com.lanbedex.createwitcheck.utils.TimeUtil

class GridAdapterKotlin(data: MutableList<PersonBean>) : BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.grid_list_item_view, data) {
    /**
     * Indexed by layoutPosition % 5, so position 7 picks index 2 (greenLightsColor); entries pair
     * by index with bgColors.
     */
    private val colors: IntArray = intArrayOf(R.color.redColor, R.color.orangeColor, R.color.greenLightsColor, R.color.appThemeColor, R.color.blackColor)
    /**
     * Same length and order as colors, so a cell's letter colour and its background shape always
     * come from the same index.
     */
    private val bgColors: IntArray = intArrayOf(R.drawable.shape_txt_bg1, R.drawable.shape_txt_bg2, R.drawable.shape_txt_bg3, R.drawable.shape_txt_bg4, R.drawable.shape_txt_bg5)

    override fun convert(helper: BaseViewHolder?, item: PersonBean?) {
        helper?.setText(R.id.person_name, item?.name)
        helper?.setText(R.id.phone_tv, item?.mobile)
        //加载图片
        if (ListUtils.isEmpty(item?.avator)) {
            helper?.setVisible(R.id.sdv_header, false)
            helper?.setVisible(R.id.tv_icon, true)
            // Position-based tinting means the same person can change colour when rows are
            // inserted or removed above it.
            helper?.setTextColor(R.id.tv_icon, mContext.resources.getColor(colors[helper.getLayoutPosition() % colors.size]))
            helper?.setBackgroundRes(R.id.tv_icon, bgColors[helper.getLayoutPosition() % bgColors.size])
            // Only the first character of the name is shown in the letter avatar.
            val firstChar = item?.name?.substring(0, 1)
            helper?.setText(R.id.tv_icon, "$firstChar")
        } else {
            // Both visibility calls are made in each branch because recycled holders keep
            // whichever state the previous item left.
            helper?.setVisible(R.id.sdv_header, true)
            helper?.setVisible(R.id.tv_icon, false)

            // The same default head image is used while loading and on failure; dontAnimate turns
            // off Glide's transition, and the !! requires a bound holder.
            GlideApp.with(mContext)
                .load(item?.avator)
                .dontAnimate()
                .placeholder(R.mipmap.img_head_icon_defult)
                .error(R.mipmap.img_head_icon_defult)
                .into(helper?.getView<ImageView>(R.id.sdv_header)!!)
        }

        // Cleared explicitly so a recycled cell does not keep the previous person's sex text.
        if (ListUtils.isEmpty(item?.sexDisplay)) {
            helper?.setText(R.id.sex_tv, "")
        } else {
            helper?.setText(R.id.sex_tv, item?.sexDisplay)
        }
        // setGone(id, false) hides the view and removes its space, so an empty or zero age hides
        // both the age text and its separator line.
        if (ListUtils.isEmpty(item?.age) || item?.age == 0) {
            helper?.setGone(R.id.age_tv, false)
            helper?.setGone(R.id.age_line, false)
        } else {
            helper?.setGone(R.id.age_tv, true)
            helper?.setGone(R.id.age_line, true)
            helper?.setText(R.id.age_tv, "${item?.age}")
        }
        helper?.setText(R.id.frequency, "${item?.detectCount}")
        helper?.setText(R.id.user_num, "${item?.lastDetectScore}")
        // The raw time string goes through TimeUtil.fomatDate and then getTimeFormatText; an empty
        // value blanks the field.
        if (ListUtils.isEmpty(item?.lastUseTime)) {
            helper?.setText(R.id.two_time, "")
        } else {
            helper?.setText(R.id.two_time, "${TimeUtil.getTimeFormatText(TimeUtil.fomatDate("${item?.lastUseTime}"))}")
        }

        if (ListUtils.isEmpty(item?.lastDetectTime)) {
            helper?.setText(R.id.one_time, "")
        } else {
            helper?.setText(R.id.one_time, "${TimeUtil.getTimeFormatText(TimeUtil.fomatDate("${item?.lastDetectTime}"))}")
        }
        // Registered on every bind so the host can tell which button was tapped through the
        // child-click position.
        helper?.addOnClickListener(R.id.bottom_btn1)
        helper?.addOnClickListener(R.id.bottom_btn2)
        helper?.addOnClickListener(R.id.copy_img)
        helper?.addOnClickListener(R.id.show_popup_img)
    }
}
