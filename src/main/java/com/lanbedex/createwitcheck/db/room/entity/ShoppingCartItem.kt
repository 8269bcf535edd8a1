package com.lanbedex.createwitcheck.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 购物车中的product
 * HuliCount : 护理中精油的个数
 * TaoCount : 护理中精油的个数(整数个瓶子)
 * SingleHuliCount : 所加的单个精油的护理瓶数
 * OriginalHuliCount : 护理中其他精油的总个数
 * */
@Entity(tableName = "ShoppingCart")
class  ShoppingCartItem(
    val CoverImage: String?,
    val Name: String?,
    var Price: String,
    val Chengfen: String?,
    val Description: String?,
    val Brand: String?,
    val Spec: String?,
    val Unit: String?,
    val Days: Int,
    var HuliCount: Int,
    var TaoCount: Int,
    var SingleHuliCount: Double,
    var OriginalHuliCount: Int,
    val Type: Int,
    var IsSelect: Boolean = true,
    var UseInputPrice: Boolean = false,
    val Id: String,
    val CustomerId: String?){
    /** The row's own key: one product may be in several customers' carts, or in one at two prices. */
    @PrimaryKey(autoGenerate = true)
    var RowId: Long = 0
}
