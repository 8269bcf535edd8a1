/*
 * Shows one customer's shopping cart, lets the user select, edit and delete its rows, and sends
 * the selected rows as one batch order. The rows come from ShoppingCartViewModel as an observable
 * list. Each emission recomputes the selected list, the price total, the select-all icon and the
 * adapter data. Click handlers only change row flags or counts and write them back through the
 * view model, so the screen refreshes through that observer, not by redrawing itself. Editing
 * opens a goods or treatment dialog by row Type, and each dialog ends by updating, merging or
 * replacing database rows. Ordering posts a JSON body and, when the server reports Success,
 * deletes the ordered rows.
 */
package com.lanbedex.createwitcheck.ui.activity.shoppingcart

import android.content.Intent
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanbedex.createwitcheck.R
import com.lanbedex.createwitcheck.base.BaseViewBindingActivity
import com.lanbedex.createwitcheck.databinding.ActivityShoppingCartBinding
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel
import com.lanbedex.createwitcheck.dialog.GoodsEditDialog
import com.lanbedex.createwitcheck.dialog.TreatmentEditDialog
import com.lanbedex.createwitcheck.extension.reserveDoublePrecision
import com.lanbedex.createwitcheck.extension.setStartDrawable
import com.lanbedex.createwitcheck.global.Constants
import com.lanbedex.createwitcheck.ui.activity.LoginActivity
import com.lanbedex.createwitcheck.ui.activity.shoppingcart.adapter.ShoppingCartAdapter
import com.lanbedex.createwitcheck.utils.CalculateUtil
import com.lanbedex.createwitcheck.utils.DPUtil
import com.lanbedex.createwitcheck.utils.GloHelper
import com.lanbedex.createwitcheck.utils.RequestTools
import com.lanbedex.createwitcheck.widget.divider.SpacesItemDecoration
import com.lanbedex.createwitcheck.widget.editfilter.InputFilterMinMax
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ShoppingCartActivity : BaseViewBindingActivity<ShoppingCartViewModel, ActivityShoppingCartBinding>() {

    /**
     * Read lazily from the "CUSTOMER_ID" extra. initData dereferences it with !!, so the activity
     * must be started with that extra or it throws. Rows rebuilt in the edit dialogs also take it
     * as their customer id.
     */
    private val customId: String? by lazy { intent.getStringExtra("CUSTOMER_ID") }
    /**
     * Rows whose IsSelect is true in the latest non-null emission; null until the first one
     * arrives. The order button reads it to build the request, and parseAddJson reads it to delete
     * what was ordered.
     */
    var selectGoodsList: List<ShoppingCartItem>? = null
    /**
     * Set by the observer when every row is selected, and read by the header icon's click to
     * decide whether to clear or set all flags. An empty list also counts as all selected, because
     * 0 == 0.
     */
    var isSelectAll = false
    /**
     * Filled in initData from the "access_token_order" preference, then passed to
     * RequestTools.getAuth when ordering.
     */
    var accessToken: String = ""
    /**
     * Captured once in initData and -1 before that. It picks the header image width, the adapter
     * layout and the confirm dialog widths.
     */
    var orientation = -1

    override fun initData() {
        accessToken = SPUtils.getInstance().getString("access_token_order")
        orientation = resources.configuration.orientation
        // The header image is 374dp wide in landscape and 160dp in any other orientation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            vb.headerShoppingCart.ivGoods.layoutParams.width = DPUtil.dp2px(this, 374)
        } else {//竖屏
            vb.headerShoppingCart.ivGoods.layoutParams.width = DPUtil.dp2px(this, 160)
        }
        vb.rlvShoppingCart.run {
            // No item animation runs when setNewData replaces the rows after each database change.
            itemAnimator = null
            addItemDecoration(SpacesItemDecoration(context, 1, 0))
            layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            adapter = ShoppingCartAdapter(orientation).apply {
                setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_shopping_cart, null, false))
                // position indexes adapter.data, which always holds the list from the most recent
                // emission.
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.iv_select -> {
                            val item = adapter.data[position] as ShoppingCartItem
                            // The flag is flipped on the shared row object and then persisted. The
                            // total and header icon change only when the observer delivers the
                            // updated records.
                            item.IsSelect = !item.IsSelect
                            vm.updateRecords(item)
                        }

                        R.id.tv_edit -> {
                            showEditDialog(adapter.data[position] as ShoppingCartItem)
                        }

                        R.id.tv_delete -> {
                            showDeleteDialog(adapter.data[position] as ShoppingCartItem)
                        }

                    }
                }
            }

            // Every insert, update or delete made elsewhere in this class reaches the screen
            // through this observer.
            vm.getRecordsByCustomerId(customId!!).observe(this@ShoppingCartActivity) {
                // A null emission empties the list and shows the unchecked header icon.
                if (it == null) {
                    isSelectAll = false
                    vb.headerShoppingCart.ivSelect.setStartDrawable(
                        this@ShoppingCartActivity, R.drawable.ic_shoppingcart_unchecked
                    )
                    (vb.rlvShoppingCart.adapter as ShoppingCartAdapter).setNewData(null)
                } else {
                    selectGoodsList = it.filter { item -> item.IsSelect }

                    // Both Type branches compute Price × TaoCount over the selected rows. For
                    // example, "12.5" × 2 plus "3" × 1 gives 28.0 before reserveDoublePrecision.
                    // Price must parse as a number. The BigDecimal round trip keeps large totals
                    // out of exponent form: "1.0E7" prints as "10000000".
                    vb.tvShowGoodsPrice.text = BigDecimal(selectGoodsList!!.sumOf { item ->
                        if (item.Type == 0) {
                            item.Price.toDouble() * item.TaoCount
                        } else item.Price.toDouble() * item.TaoCount
                    }.toDouble().reserveDoublePrecision()
                        .toString()).toPlainString()

                    // With 3 rows of which 2 are selected, 2 != 3, so the flag is false and the
                    // icon is unchecked.
                    isSelectAll = selectGoodsList?.size == it.size
                    if (isSelectAll) {
                        vb.headerShoppingCart.ivSelect.setStartDrawable(
                            this@ShoppingCartActivity, R.drawable.ic_shoppingcart_checked
                        )
                    } else {
                        vb.headerShoppingCart.ivSelect.setStartDrawable(
                            this@ShoppingCartActivity, R.drawable.ic_shoppingcart_unchecked
                        )
                    }
                    (vb.rlvShoppingCart.adapter as ShoppingCartAdapter).setNewData(it)
                }
            }
        }

        vb.ivBack.setOnClickListener { finish() }

        // Sets every row to the opposite of the current select-all state, then writes all rows in
        // one batch update. The observer then recomputes isSelectAll.
        vb.headerShoppingCart.ivSelect.setOnClickListener {
            val adapter = vb.rlvShoppingCart.adapter as ShoppingCartAdapter

            if (isSelectAll) {
                for (item in adapter.data) {
                    item.IsSelect = false
                }
            } else {
                for (item in adapter.data) {
                    item.IsSelect = true
                }
            }
            vm.updateRecords(*adapter.data.toTypedArray())
        }

        // Only rows selected in the latest emission are ordered. With nothing selected, a toast
        // asks the user to pick goods or a treatment.
        vb.tvAddShopping.setOnClickListener {
            if (!selectGoodsList.isNullOrEmpty()) {
                val map = mutableMapOf<String, Any>()

                val items = mutableListOf<Any>()
                selectGoodsList!!.forEach {
                    items.add(mutableMapOf<String, Any>().apply {
                        // Cart Type 0 is sent as request Type 2, and Type 1 or any other value is
                        // sent as 1.
                        this["Type"] = when (it.Type) {
                            0 -> 2
                            1 -> 1
                            else -> 1
                        }
                        // Type 0 rows send id, customer, quantity and price. Every other Type also
                        // sends HuliCount as LiangchengHuliCount with UseTotalHuliCount set to
                        // true. InputPrice always goes through CalculateUtil.doublePrice1.
                        this["BuyItem"] = when (it.Type) {
                            0 -> {
                                mutableMapOf<String, Any?>().apply {
                                    this["Id"] = it.Id
                                    this["CustomerId"] = it.CustomerId
                                    this["Quantity"] = it.TaoCount
                                    this["UseInputPrice"] = it.UseInputPrice
                                    this["InputPrice"] = CalculateUtil.doublePrice1(it.Price)
                                }
                            }

                            1 -> {
                                mutableMapOf<String, Any?>().apply {
                                    this["Id"] = it.Id
                                    this["CustomerId"] = it.CustomerId
                                    this["Quantity"] = it.TaoCount
                                    this["LiangchengHuliCount"] = it.HuliCount
                                    this["UseTotalHuliCount"] = true
                                    this["UseInputPrice"] = it.UseInputPrice
                                    this["InputPrice"] = CalculateUtil.doublePrice1(it.Price)
                                }
                            }

                            else -> {
                                mutableMapOf<String, Any?>().apply {
                                    this["Id"] = it.Id
                                    this["CustomerId"] = it.CustomerId
                                    this["Quantity"] = it.TaoCount
                                    this["LiangchengHuliCount"] = it.HuliCount
                                    this["UseTotalHuliCount"] = true
                                    this["UseInputPrice"] = it.UseInputPrice
                                    this["InputPrice"] = CalculateUtil.doublePrice1(it.Price)
                                }
                            }
                        }
                    })
                }

                // The body's only top-level key is Items. The loading indicator is shown here and
                // hidden in both network callbacks.
                map["Items"] = items
                showLoading("订购中...")
                val body = Gson().toJson(map)

                LogUtils.i("body值为==$body")

                getShopping(body)
            } else {
                ToastUtils.showShort("请选择商品或疗程")
            }
        }
    }


    /**
     * Type 0 opens the goods editor and Type 1 the treatment editor. Any other Type opens nothing.
     */
    private fun showEditDialog(shoppingCartItem: ShoppingCartItem) {
        when (shoppingCartItem.Type) {
            0 -> showGoodsEditDialog(shoppingCartItem)
            1 -> showTreatmentEditDialog(shoppingCartItem)
            else -> {}
        }
    }

    /**
     * Writes the product followed by "次". Callers pass 1 as the first argument, so the label shows
     * the times value as is: 1 × 6 gives "6次". An Int first argument picks this overload over the
     * Double one.
     */
    internal fun calculate(theValueOfCount: Int, numberOfTimes: Int, tvCount: TextView?) {
        //合计次数
        tvCount?.setText((theValueOfCount * numberOfTimes).toString() + "次")
    }

    /**
     * Formats count × price with two decimals using the default locale. For example, 3 × 12.5
     * gives "37.50元".
     */
    internal fun calculate(price: Double, theValueOfCount: Int, tvPrice: TextView?) {//合计金额
        val decimalFormat = DecimalFormat("0.00")
        tvPrice?.setText("" + decimalFormat.format(theValueOfCount * price) + "" + "元")
    }

    /**
     * A confirm dialog that cannot be dismissed by back or outside taps. Its width is 28% of the
     * display in landscape and 48% otherwise.
     */
    private fun showDeleteDialog(shoppingCartItem: ShoppingCartItem) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_confim_delete, null)
        val dialog = builder.create()
        dialog.setView(view)
        dialog.show()
        dialog.setCancelable(false)
        val layoutParams = dialog.getWindow().getAttributes()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            layoutParams.width = (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28).toInt()
        } else {
            layoutParams.width = (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48).toInt()
        }
        layoutParams.gravity = Gravity.CENTER
        dialog.getWindow().setAttributes(layoutParams)
        dialog.getWindow().setWindowAnimations(R.style.style_anim_book_dialog)
        val view1 = dialog.findViewById<TextView>(R.id.tv_confirm_cancel)
        view1?.setOnClickListener { dialog.dismiss() }
        val view2 = dialog.findViewById<TextView>(R.id.tv_confirm_chexiao)
        view2?.setOnClickListener {
            // deleteRecord returns a count. Only a positive count closes the dialog and shows the
            // success toast. Otherwise the dialog stays open and shows nothing.
            val flag = vm.deleteRecord(shoppingCartItem)
            if (flag > 0) {
                dialog.dismiss()
                ToastUtils.showShort("删除成功")
            }
        }
    }

    /**
     * Edits a treatment row with three fields: set count, times and price per set. The subtotal is
     * price × count, and the times label shows the times value. The count is filled before any
     * watcher exists. The price and times are filled after their watchers are attached, so those
     * setText calls run the watchers once. Field ids are looked up after show(), once the layout
     * is inflated.
     */
    private fun showTreatmentEditDialog(shoppingCartItem: ShoppingCartItem) {
        val bookDialog = TreatmentEditDialog(this, orientation)
        bookDialog.show()
        val tvSubTotalPrice = bookDialog.findViewById<TextView>(R.id.tv_subtotal_value)
        val tvTheTotalNumberOfValue = bookDialog.findViewById<TextView>(R.id.tv_the_total_number_of_value)
        val countNumEdt = bookDialog.findViewById<EditText>(R.id.count_num_et)
        countNumEdt?.setText(shoppingCartItem.TaoCount.toString())
        val edtNumberOfTimes = bookDialog.findViewById<EditText>(R.id.edt_number_of_times)
        val edtPrice = bookDialog.findViewById<EditText>(R.id.edt_price)
        // The price field is limited by InputFilterMinMax with bounds 0.0 and 100000.0.
        edtPrice?.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0.0, 100000.0)))
        edtPrice?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus && TextUtils.isEmpty(edtPrice?.getText().toString()) && edtPrice != null) {
                    edtPrice.setText("0")
                }
            }
        })

        edtPrice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The subtotal is recomputed only while the count field has text. An empty price
                // counts as 0.0.
                if (!TextUtils.isEmpty(countNumEdt?.getText())) {
                    val theValueOfCount = countNumEdt?.getText().toString().toInt()
                    if (TextUtils.isEmpty(s)) {
                        calculate(0.0, theValueOfCount, tvSubTotalPrice)
                    } else {
                        calculate(s.toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                    }
                }
            }
        })
        val decimalFormat = DecimalFormat("0.00")
        val initPrice = decimalFormat.format(shoppingCartItem.Price?.toDouble()!! * shoppingCartItem.TaoCount)

        edtPrice?.setText(DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(shoppingCartItem.Price?.toDouble()!!))
        tvSubTotalPrice?.setText("" + "" + initPrice + "" + "元")
        val textView = bookDialog.findViewById<TextView>(R.id.tv_number_of_unit)
        // The unit label reads as 套/N次, where N is the row's OriginalHuliCount.
        textView?.setText("套" + "/" + shoppingCartItem.OriginalHuliCount + "次")
        edtNumberOfTimes?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // On focus loss, an empty times value or any value equal to zero ("0", "00",
                // "0.0") becomes "1".
                if (!hasFocus) {
                    if (TextUtils.isEmpty(edtNumberOfTimes?.getText().toString())) {
                        edtNumberOfTimes?.setText("1")
                    } else {
                        if (edtNumberOfTimes?.getText().toString().toDouble() == 0.0) {
                            if (edtNumberOfTimes != null) {
                                edtNumberOfTimes.setText("1")
                            }
                        }
                    }
                }
            }
        })

        edtNumberOfTimes?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The times label updates only when both count and times have text.
                if (!TextUtils.isEmpty(countNumEdt?.getText()) && !TextUtils.isEmpty(s)) {
                    val numberOfTimes = s.toString().toInt()
                    calculate(1, numberOfTimes, tvTheTotalNumberOfValue)
                }
            }
        })
        // Runs the times watcher just attached, which fills the times label from the stored
        // HuliCount.
        edtNumberOfTimes?.setText(shoppingCartItem.HuliCount.toString())
        countNumEdt?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(countNumEdt?.getText().toString())) {
                        countNumEdt?.setText("1")
                    } else {
                        if (countNumEdt?.getText().toString().toDouble() == 0.0) {
                            if (countNumEdt != null) {
                                countNumEdt.setText("1")
                            }
                        }
                    }
                }
            }
        })

        // A count change recomputes the subtotal from the current price, then refreshes the times
        // label from the times field.
        countNumEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    val theValueOfCount = s.toString().toInt()
                    if (TextUtils.isEmpty(edtPrice?.getText())) {
                        calculate(0.0, theValueOfCount, tvSubTotalPrice)
                    } else {
                        calculate(edtPrice?.getText().toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                    }
                }
                if (!TextUtils.isEmpty(edtNumberOfTimes?.getText())) {
                    var numberOfTimes = 1
                    if (TextUtils.isEmpty(edtNumberOfTimes?.getText())) {
                        numberOfTimes = 1
                    } else {
                        numberOfTimes = edtNumberOfTimes?.getText().toString().toInt()
                    }
                    calculate(1, numberOfTimes, tvTheTotalNumberOfValue)
                }
            }
        })
        // Plus and minus act only on digits-only text. setText runs the count watcher, which
        // recomputes the totals. The cursor is moved to the end so further typing appends.
        val view = bookDialog.findViewById<ImageView>(R.id.icon_add_iv)
        view?.setOnClickListener {
            if (!TextUtils.isEmpty(countNumEdt?.getText()) && TextUtils.isDigitsOnly(
                    countNumEdt?.getText().toString()
                )
            ) {
                var theValueOfCount = countNumEdt?.getText().toString().toInt()
                theValueOfCount++
                countNumEdt?.setText(theValueOfCount.toString())
                if (countNumEdt != null) {
                    countNumEdt.setSelection(countNumEdt.getText().toString().length)
                }
            }
        }
        val view1 = bookDialog.findViewById<ImageView>(R.id.icon_substract_iv)
        view1?.setOnClickListener {
            if (!TextUtils.isEmpty(countNumEdt?.getText()) && TextUtils.isDigitsOnly(
                    countNumEdt?.getText().toString()
                )
            ) {
                var theValueOfCount = countNumEdt?.getText().toString().toInt()
                // The count cannot go below 1. Pressing minus at 1 shows a toast and leaves the
                // field unchanged.
                if (theValueOfCount <= 1) {
                    ToastUtils.showShort("最少订购一套")
                    return@setOnClickListener
                } else {
                    theValueOfCount--
                    countNumEdt?.setText(theValueOfCount.toString())
                    if (countNumEdt != null) {
                        countNumEdt.setSelection(countNumEdt.getText().toString().length)
                    }
                }
            }
        }
        val view2 = bookDialog.findViewById<ImageView>(R.id.iv_number_of_times_sub)
        view2?.setOnClickListener {
            if (!TextUtils.isEmpty(edtNumberOfTimes?.getText()) && TextUtils.isDigitsOnly(
                    edtNumberOfTimes?.getText().toString()
                )
            ) {
                var numberOfTimes = edtNumberOfTimes?.getText().toString().toInt()
                // Times also has a floor of 1. For example, 2 becomes 1, and a further press only
                // shows a toast.
                if (numberOfTimes <= 1) {
                    ToastUtils.showShort("每套中最少一次")
                    return@setOnClickListener
                } else {
                    numberOfTimes = numberOfTimes - 1
                    edtNumberOfTimes?.setText(numberOfTimes.toString())
                    if (edtNumberOfTimes != null) {
                        edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length)
                    }
                }
            }
        }
        val view3 = bookDialog.findViewById<ImageView>(R.id.iv_number_of_times_add)
        view3?.setOnClickListener {
            if (!TextUtils.isEmpty(edtNumberOfTimes?.getText()) && TextUtils.isDigitsOnly(
                    edtNumberOfTimes?.getText().toString()
                )
            ) {
                var numberOfTimes = edtNumberOfTimes?.getText().toString().toInt()
                numberOfTimes = numberOfTimes + 1
                edtNumberOfTimes?.setText(numberOfTimes.toString())
                if (edtNumberOfTimes != null) {
                    edtNumberOfTimes.setSelection(edtNumberOfTimes.getText().toString().length)
                }
            }
        }
        // This button only closes the dialog and saves nothing.
        val view4 = bookDialog.findViewById<TextView>(R.id.tv_add_shopping)
        view4?.setOnClickListener { bookDialog.dismiss() }
        val view5 = bookDialog.findViewById<TextView>(R.id.book_immediately)
        view5?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submitTreatmentEdit(
                    countNumEdt,
                    edtNumberOfTimes,
                    edtPrice,
                    shoppingCartItem,
                    bookDialog
                )
            }
        })
        val view6 = bookDialog.findViewById<ImageView>(R.id.iv_close)
        view6?.setOnClickListener { bookDialog.dismiss() }
    }


    /**
     * Normalizes the three fields, then saves the treatment edit in one of three ways. First it
     * looks for a cart row with the same Id and price whose SingleHuliCount equals times ÷
     * quantity; for example, 6 times over 2 sets gives 3.0. If no row matches, a new row is
     * inserted and the edited one deleted. If the match is the edited row itself, its counts are
     * overwritten. If the match is another row, the counts are added into it and the edited row is
     * deleted.
     */
    internal fun submitTreatmentEdit(
        countNumEdt: EditText?, edtNumberOfTimes: EditText?, edtPrice: EditText?,

        shoppingCartItem: ShoppingCartItem, bookDialog: TreatmentEditDialog
    ) {
        // clearFocus runs the fields' focus listeners, and the checks below repeat their defaults
        // anyway. Empty or zero counts become "1" and an empty price becomes "0", so the parsing
        // below always has a number.
        countNumEdt?.clearFocus()
        edtNumberOfTimes?.clearFocus()
        edtPrice?.clearFocus()
        if (TextUtils.isEmpty(countNumEdt?.getText().toString())) {
            countNumEdt?.setText("1")
        } else {
            if (countNumEdt?.getText().toString().toDouble() == 0.0) {
                if (countNumEdt != null) {
                    countNumEdt.setText("1")
                }
            }
        }

        if (TextUtils.isEmpty(edtNumberOfTimes?.getText().toString())) {
            edtNumberOfTimes?.setText("1")
        } else {
            if (edtNumberOfTimes?.getText().toString().toDouble() == 0.0) {
                if (edtNumberOfTimes != null) {
                    edtNumberOfTimes.setText("1")
                }
            }
        }

        if (TextUtils.isEmpty(edtPrice?.getText().toString()) && edtPrice != null) {
            edtPrice.setText("0")
        }
        val mQuantity = countNumEdt?.getText().toString().trim()
        val times = edtNumberOfTimes?.getText().toString().trim()

        var temp =
            (vb.rlvShoppingCart.adapter as ShoppingCartAdapter).data.firstOrNull { item ->
                edtPrice?.getText().toString().toDouble() == item.Price?.toDouble() && times.toDouble() / mQuantity.toDouble() == item.SingleHuliCount && shoppingCartItem.Id == item.Id
            }

        if (temp == null) {
            // The new row copies the edited row's descriptive fields and Id. It takes the entered
            // price in the form CalculateUtil.doublePrice1 returns, the entered times and
            // quantity, and their ratio. UseInputPrice stays true once set, and also becomes true
            // when the entered price differs from the stored one.
            val item = ShoppingCartItem(
                shoppingCartItem.CoverImage,
                shoppingCartItem.Name,
                CalculateUtil.doublePrice1(edtPrice?.getText().toString()).toString(),
                shoppingCartItem.Chengfen,
                shoppingCartItem.Description,
                shoppingCartItem.Brand,
                shoppingCartItem.Spec,
                shoppingCartItem.Unit,
                shoppingCartItem.Days,
                times.toInt(),
                mQuantity.toInt(),
                times.toDouble() / mQuantity.toDouble(),
                shoppingCartItem.OriginalHuliCount,
                1,
                shoppingCartItem.IsSelect,
                shoppingCartItem.UseInputPrice || CalculateUtil.doublePrice1(edtPrice?.getText().toString())
                        != CalculateUtil.doublePrice1(shoppingCartItem.Price), shoppingCartItem.Id, customId
            )

            // The insert runs first, so the original row is deleted only after insertRecords
            // reports a positive first result.
            val insertResult = vm.insertRecords(item)
            if (insertResult[0] > 0) {
                val deleResult = vm.deleteRecord(shoppingCartItem)
                if (deleResult > 0) {
                    ToastUtils.showShort("编辑成功")
                    bookDialog.dismiss()
                }
            }
        } else {
            // == calls ShoppingCartItem.equals to decide whether the match is the row being
            // edited.
            if (shoppingCartItem == temp) {
                temp.TaoCount = mQuantity.toInt()
                temp.HuliCount = times.toInt()
                val upResult = vm.updateRecords(temp)
                if (upResult > 0) {
                    ToastUtils.showShort("编辑成功")
                    bookDialog.dismiss()
                }
            } else {
                // Merge case. Quantities and times are added into the matching row. For example, a
                // match with 2 sets and 6 times plus an edit of 1 set and 3 times becomes 3 sets
                // and 9 times. The edited row is deleted only after the update succeeds.
                temp.TaoCount = temp.TaoCount + mQuantity.toInt()
                temp.HuliCount += times.toInt()
                val upResult = vm.updateRecords(temp)
                if (upResult > 0) {
                    val deleResult = vm.deleteRecord(shoppingCartItem)
                    if (deleResult > 0) {
                        ToastUtils.showShort("编辑成功")
                        bookDialog.dismiss()
                    }
                }
            }
        }
    }


    /**
     * Edits a goods row with a count and a per-item price, and the subtotal is price × count. The
     * count is set before its watcher exists. The price setText after its watcher fills the
     * subtotal, which the initPrice text then overwrites.
     */
    private fun showGoodsEditDialog(shoppingCartItem: ShoppingCartItem) {
        val bookDialog = GoodsEditDialog(this, orientation)
        bookDialog.show()
        val tvSubTotalPrice = bookDialog.findViewById<TextView>(R.id.tv_subtotal_value)
        val countNumEdt = bookDialog.findViewById<EditText>(R.id.count_num_et)
        countNumEdt?.setText(shoppingCartItem.TaoCount.toString())
        val edtPrice = bookDialog.findViewById<EditText>(R.id.edt_price)
        edtPrice?.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0.0, 100000.0)))
        edtPrice?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus && TextUtils.isEmpty(edtPrice?.getText().toString()) && edtPrice != null) {
                    edtPrice.setText("0")
                }
            }
        })

        edtPrice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(countNumEdt?.getText())) {
                    val theValueOfCount = countNumEdt?.getText().toString().toInt()
                    if (TextUtils.isEmpty(s)) {
                        calculate(0.0, theValueOfCount, tvSubTotalPrice)
                    } else {
                        calculate(s.toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                    }
                }

            }
        })
        val decimalFormat = DecimalFormat("0.00")
        // The starting subtotal uses the stored price, so "8" × 3 shows "24.00元".
        val initPrice = decimalFormat.format(shoppingCartItem.Price.toDouble() * shoppingCartItem.TaoCount)

        edtPrice?.setText(DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(shoppingCartItem.Price.toDouble()))
        tvSubTotalPrice?.setText("" + "" + initPrice + "" + "元")

        countNumEdt?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(countNumEdt?.getText().toString())) {
                        countNumEdt?.setText("1")
                    } else {
                        if (countNumEdt?.getText().toString().toDouble() == 0.0) {
                            if (countNumEdt != null) {
                                countNumEdt.setText("1")
                            }
                        }
                    }
                }
            }
        })

        // A count change recomputes the subtotal, treating an empty price as 0.0.
        countNumEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (!TextUtils.isEmpty(s)) {
                    val theValueOfCount = s.toString().toInt()
                    if (TextUtils.isEmpty(edtPrice?.getText())) {
                        calculate(0.0, theValueOfCount, tvSubTotalPrice)
                    } else {
                        calculate(edtPrice?.getText().toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                    }
                }
            }
        })
        val view = bookDialog.findViewById<ImageView>(R.id.icon_add_iv)
        // Besides the setText that runs the count watcher, the subtotal is also computed directly
        // here from the new count.
        view?.setOnClickListener {
            if (!TextUtils.isEmpty(countNumEdt?.getText()) && TextUtils.isDigitsOnly(
                    countNumEdt?.getText().toString()
                )
            ) {
                var theValueOfCount = countNumEdt?.getText().toString().toInt()
                theValueOfCount++
                countNumEdt?.setText(theValueOfCount.toString())
                if (countNumEdt != null) {
                    countNumEdt.setSelection(countNumEdt.getText().toString().length)
                }
                if (TextUtils.isEmpty(edtPrice?.getText().toString())) {
                    calculate(0.0, theValueOfCount, tvSubTotalPrice)
                } else {
                    calculate(edtPrice?.getText().toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                }
            }
        }
        val view1 = bookDialog.findViewById<ImageView>(R.id.icon_substract_iv)
        view1?.setOnClickListener {
            if (!TextUtils.isEmpty(countNumEdt?.getText()) && TextUtils.isDigitsOnly(
                    countNumEdt?.getText().toString()
                )
            ) {
                var theValueOfCount = countNumEdt?.getText().toString().toInt()
                // Goods quantity cannot go below 1. At 1, minus shows a toast and leaves the field
                // unchanged.
                if (theValueOfCount <= 1) {
                    ToastUtils.showShort("最少订购一件")
                    return@setOnClickListener
                } else {
                    theValueOfCount--
                    countNumEdt?.setText(theValueOfCount.toString())
                    if (countNumEdt != null) {
                        countNumEdt.setSelection(countNumEdt.getText().toString().length)
                    }
                    if (TextUtils.isEmpty(edtPrice?.getText().toString())) {
                        calculate(0.0, theValueOfCount, tvSubTotalPrice)
                    } else {
                        calculate(edtPrice?.getText().toString().toDouble(), theValueOfCount, tvSubTotalPrice)
                    }
                }
            }
        }

        val view2 = bookDialog.findViewById<TextView>(R.id.tv_add_shopping)
        view2?.setOnClickListener { bookDialog.dismiss() }
        val view3 = bookDialog.findViewById<TextView>(R.id.book_immediately)
        view3?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing focus runs the focus listeners, which turn an empty or zero count into
                // "1" and an empty price into "0" before the values are read.
                countNumEdt?.clearFocus()
                edtPrice?.clearFocus()
                val mQuantity = countNumEdt?.getText().toString().trim()


                // Goods rows match on Id and price only. There is no times ratio to compare.
                val temp =
                    (vb.rlvShoppingCart.adapter as ShoppingCartAdapter).data.firstOrNull { item ->
                        edtPrice?.getText().toString().toDouble() == item.Price?.toDouble() && shoppingCartItem.Id == item.Id
                    }

                if (temp == null) {
                    // The replacement row takes the entered price and quantity with zero for the
                    // times values and ratio. It has the literal 0 where the treatment dialog
                    // passes 1, and keeps the selection state and Id.
                    val item = ShoppingCartItem(
                        shoppingCartItem.CoverImage,
                        shoppingCartItem.Name,
                        CalculateUtil.doublePrice1(edtPrice?.getText().toString()).toString(),
                        shoppingCartItem.Chengfen,
                        shoppingCartItem.Description,
                        shoppingCartItem.Brand,
                        shoppingCartItem.Spec,
                        shoppingCartItem.Unit,
                        shoppingCartItem.Days,
                        0,
                        mQuantity.toInt(),
                        0.0,
                        shoppingCartItem.OriginalHuliCount,
                        0,
                        shoppingCartItem.IsSelect,
                        shoppingCartItem.UseInputPrice || CalculateUtil.doublePrice1(edtPrice?.getText().toString())
                                != CalculateUtil.doublePrice1(shoppingCartItem.Price),
                        shoppingCartItem.Id, customId
                    )
                    val insertResult = vm.insertRecords(item)
                    if (insertResult[0] > 0) {
                        val deleResult = vm.deleteRecord(shoppingCartItem)
                        if (deleResult > 0) {
                            ToastUtils.showShort("编辑成功")
                            bookDialog.dismiss()
                        }
                    }
                } else {
                    if (shoppingCartItem == temp) {
                        temp.TaoCount = mQuantity.toInt()
                        val upResult = vm.updateRecords(temp)
                        if (upResult > 0) {
                            ToastUtils.showShort("编辑成功")
                            bookDialog.dismiss()
                        }
                    } else {
                        // Merge case for goods. For example, 2 items in the matching row plus 3
                        // edited become 5, and the edited row is deleted only after the update
                        // succeeds.
                        temp.TaoCount = temp.TaoCount + mQuantity.toInt()
                        val upResult = vm.updateRecords(temp)
                        if (upResult > 0) {
                            val deleResult = vm.deleteRecord(shoppingCartItem)
                            if (deleResult > 0) {
                                ToastUtils.showShort("编辑成功")
                                bookDialog.dismiss()
                            }
                        }
                    }
                }
            }
        })
        val view4 = bookDialog.findViewById<ImageView>(R.id.iv_close)
        view4?.setOnClickListener { bookDialog.dismiss() }
    }

    /**
     * Posts the order as two form parameters: Auth, built by RequestTools.getAuth from the body
     * and access token and serialized with GloHelper, and Data, the raw JSON body. The request is
     * tagged with this activity so OkGo can cancel it by tag.
     */
    private fun getShopping(orderBean: String) {
        val auth = RequestTools.getAuth(orderBean, accessToken)
        val mobile = GloHelper.parseObject2JsonString(auth)
        OkGo.post<String>(Constants.BATCH_BUY_URL)
            .tag(this)
            .headers("Content-Type", "application/json")
            .params("Auth", mobile)
            .params("Data", orderBean)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    hideLoading()
                    // Success passes the raw body to parseAddJson. Errors are only logged after
                    // the loading indicator is hidden.
                    val fhz = response.body().toString()
                    LogUtils.i("请求成功返回值===$fhz")
                    parseAddJson(fhz)
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    hideLoading()
                    LogUtils.i("请求错误返回值===" + response.message())
                }
            })
    }

    /**
     * Reads the fastjson object's Success flag, and a missing flag throws at the !!. On success,
     * all selected rows are deleted in one call and the observer redraws the cart. On failure,
     * Error.Code 20 opens the blocking dialog with the server message. Any other code only shows
     * that message as a toast.
     */
    private fun parseAddJson(fhz: String) {
        val jsonObject = JSONObject.parseObject(fhz)
        val mCode = jsonObject.getBoolean("Success")
        if (mCode!!) {
            run {
                selectGoodsList?.let {
                    vm.deleteRecord(*it.toTypedArray())
                }
            }
            ToastUtils.showShort("订购成功！")
        } else {
            val errorBean = jsonObject.getJSONObject("Error")
            val errorCode = errorBean.getInteger("Code")
            val errorDescription = errorBean.getString("Message")
            if (errorCode != null && errorCode == 20) {
                LogUtils.i("" + errorDescription)
                showOutDiaLog(errorDescription)
            } else {
                ToastUtils.showShort(errorDescription + "")
            }
        }
    }

    /**
     * Reuses the confirm layout with the cancel button and the order-success view hidden, leaving
     * a single confirm button. The dialog cannot be cancelled.
     */
    private fun showOutDiaLog(errorDescription: String) {
        val builder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_confirm_chexiao, null)
        val dialog = builder.create()
        dialog.setView(view)
        dialog.show()
        dialog.setCancelable(false)
        val layoutParams = dialog.getWindow().getAttributes()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            layoutParams.width = (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.28).toInt()
        } else {
            layoutParams.width = (dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.48).toInt()
        }
        layoutParams.gravity = Gravity.CENTER
        dialog.getWindow().setAttributes(layoutParams)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        val tvCancel = view.findViewById<TextView>(R.id.tv_confirm_cancel)
        val tvConfirmChexiao = view.findViewById<TextView>(R.id.tv_confirm_chexiao)
        val viewOrder = view.findViewById<View>(R.id.view_order_success)
        tvText.text = errorDescription + ""
        viewOrder.visibility = View.GONE
        tvCancel.visibility = View.GONE
        // Confirming starts LoginActivity and finishes this screen. It then calls
        // CalculateUtil.clearData and stackUtils.finishAllActivity, in that order.
        tvConfirmChexiao.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                this,
                LoginActivity::class.java
            )
            startActivity(intent)
            finish()
            CalculateUtil.clearData()
            stackUtils.finishAllActivity()
        }
    }
}
