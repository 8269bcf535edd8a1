/*
 * Loads each Item's ResultImage into a single ImageView with Glide. It shows one image while
 * loading and a different one if loading fails. No click listeners are registered.
 */
package com.lanbedex.createwitcheck.adapter.history

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.entity.Item
import com.lanbedex.createwitcheck.glide.GlideApp

//检测结果图片左边头像的适配器
class HandworkCheckHistoryLeftImgAdapter(data: MutableList<Item>) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.left_img_item_view, data) {

    override fun convert(helper: BaseViewHolder?, item: Item?) {
        // The !! below requires left_img_item_view to contain R.id.image.
        val imgView = helper?.getView<ImageView>(R.id.image)
        //加载左边头像
            GlideApp.with(mContext)
                .load(item?.ResultImage)
                .placeholder(R.mipmap.img_failed) //加载默认图片
                .error(R.mipmap.default_look_img)  //加载的图片出现错误时显示的图片
                .into(imgView!!)
    }
}
