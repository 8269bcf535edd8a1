/*
 * Binds each shopping cart entry to a row view in a BaseQuickAdapter list. convert fills in the
 * cover image, name, total price, selection icon and count text, then places the edit and delete
 * buttons according to the orientation field. Delete, edit and the select icon are registered as
 * child clicks, so the hosting screen handles them through the adapter's child click listener.
 * Rows are recycled, so each bind sets the image size and button constraints for the current
 * orientation.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart.adapter

import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.databinding.ItemShoppingCartBinding
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem
import com.lanbedex.createwitcheck.extension.reserveDoublePrecision
import com.lanbedex.createwitcheck.glide.GlideApp
import com.lanbedex.createwitcheck.utils.DPUtil
import java.math.BigDecimal

/**
 * orientation is compared with Configuration.ORIENTATION_LANDSCAPE on every bind, and any other
 * value gets the portrait layout. Because it is a var, the caller can change it and rebind rows
 * that already exist.
 */
class ShoppingCartAdapter(var orientation: Int) :
    BaseQuickAdapter<ShoppingCartItem, BaseViewHolder>(R.layout.item_shopping_cart) {

    override fun convert(helper: BaseViewHolder?, item: ShoppingCartItem?) {
        if (helper == null) return
        // The child click listeners are added before the null item check, so the three buttons are
        // registered even when no item is bound.
        helper.addOnClickListener(R.id.tv_delete)
        helper.addOnClickListener(R.id.tv_edit)
        helper.addOnClickListener(R.id.iv_select)
        if (item == null) return
        val itemView = ItemShoppingCartBinding.bind(helper.itemView)
        GlideApp.with(mContext).load(item.CoverImage).into(itemView.ivGoods)
        helper.setText(R.id.tv_name, item.Name)
        // Price is a string, and a null or unparsable value leaves tv_price untouched. Otherwise
        // the total is the unit price times TaoCount, so "12.5" with TaoCount 2 gives 25.0. It
        // passes through reserveDoublePrecision and reaches BigDecimal through its string form, so
        // toPlainString prints it without exponent notation.
        val price: Double? = item.Price?.toDoubleOrNull()
        price?.let {
            val decimal = BigDecimal((price * item.TaoCount).reserveDoublePrecision().toString())
            helper.setText(R.id.tv_price, decimal.toPlainString())
        }
        if (item.IsSelect) {
            helper.setBackgroundRes(R.id.iv_select,R.drawable.ic_shoppingcart_checked)
        } else {
            helper.setBackgroundRes(R.id.iv_select,R.drawable.ic_shoppingcart_unchecked)
        }
        // In landscape the image is larger and edit and delete sit side by side, with edit on the
        // left. In portrait the image is smaller and edit is stacked above delete, both centred
        // horizontally.
        if (orientation==Configuration.ORIENTATION_LANDSCAPE){
            itemView.ivGoods.layoutParams.width=DPUtil.dp2px(mContext,374)
            itemView.ivGoods.layoutParams.height=DPUtil.dp2px(mContext,140)
            val tvEdit= itemView.tvEdit
            val params=tvEdit.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToStart = R.id.tv_delete
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            tvEdit.setLayoutParams(params)

            val tvDelete= itemView.tvDelete
            val params2=tvDelete.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params2.startToEnd = R.id.tv_edit
            params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            tvDelete.setLayoutParams(params2)
        }else{
            itemView.ivGoods.layoutParams.width=DPUtil.dp2px(mContext,160)
            itemView.ivGoods.layoutParams.height=DPUtil.dp2px(mContext,60)
            val tvEdit= itemView.tvEdit
            val params=tvEdit.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = R.id.tv_delete
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            tvEdit.setLayoutParams(params)

            val tvDelete= itemView.tvDelete
            val params2=tvDelete.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params2.topToBottom = R.id.tv_edit
            tvDelete.setLayoutParams(params2)
        }
        // Type 0 shows TaoCount with a single unit suffix. Type 1 shows sets plus a total in
        // parentheses. Any other type leaves tv_count as it was.
        when (item.Type) {
            0 -> {
                helper.setText(R.id.tv_count, item.TaoCount.toString() + "件")
            }
            1 -> {
                // For TaoCount 2 and HuliCount 10 the text is "2套(共10次)". The span starts one past
                // "共" (index 4) and ends at "次" (index 6), so only "10" is coloured.
                val str: String = item.TaoCount.toString() + "套" + "(共" + item.HuliCount.toString() + "次)"
                val style =
                    SpannableStringBuilder(str)
                // 高亮显示次数
                style.setSpan(
                    ForegroundColorSpan(mContext.getResources().getColor(R.color.FFFD5151)),
                    str.indexOf("共") + 1, str.indexOf("次"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_count, style)
            }
            else -> {

            }
        }

    }
}
