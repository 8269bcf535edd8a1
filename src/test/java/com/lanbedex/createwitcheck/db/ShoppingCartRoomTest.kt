/*
 * Checks the cart's Room rules through ShoppingCartViewModel, as the screens use it. The table is
 * emptied, rows for two products and two customers are inserted, and counts and per-customer reads
 * are compared. LiveData reads go through a local await that observes forever and idles the main
 * looper until a value arrives or five seconds pass.
 */
package com.lanbedex.createwitcheck.db

import android.os.Looper
import androidx.lifecycle.LiveData
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem
import com.lanbedex.createwitcheck.db.room.viewmodel.ShoppingCartViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart's Room rules, through the view model as the screens use it. */
@RunWith(RobolectricTestRunner::class)
class ShoppingCartRoomTest {

    /**
     * Builds a cart row in which only id, customer, price and count vary; the other constructor
     * arguments are fixed.
     */
    private fun item(id: String, customerId: String, price: String, count: Int = 1) = ShoppingCartItem(
        null, "name-$id", price, null, null, null, null, null, 0, count, 1, 0.0, 0, 0, Id = id, CustomerId = customerId
    )

    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var set = false
        observeForever { value = it; set = true }
        val end = System.currentTimeMillis() + 5000
        // Returns null both for a null value and on timeout.
        while (!set && System.currentTimeMillis() < end) {
            // Idling the main looper delivers values posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun oneProductKeepsARowPerPriceAndCustomerAndRowsAreSelectedByCustomer() {
        val vm = ShoppingCartViewModel()
        vm.deleteAllRecords()
        vm.insertRecords(item("g1", "c1", "10"), item("g2", "c2", "5"))
        vm.insertRecords(item("g1", "c1", "12"), item("g1", "c2", "10"))

        // Four rows: g1 for c1 at 10 and at 12, g1 for c2, and g2 for c2.
        assertEquals(4L, vm.count())
        assertEquals(listOf("10", "12"), vm.getRecordsByCustomerId("c1").await()!!.map { it.Price }.sorted())
        assertEquals(2L, vm.countByCustomerId("c2").await())
        // an edit that inserts the new row and deletes the old one keeps the new one
        val old = vm.getRecordsByCustomerId("c1").await()!!.first { it.Price == "10" }
        // An edit arrives as an insert of the new price followed by a delete of the old row.
        vm.insertRecords(item("g1", "c1", "11"))
        vm.deleteRecord(old)
        assertEquals(listOf("11", "12"), vm.getRecordsByCustomerId("c1").await()!!.map { it.Price }.sorted())
        // isExist finds a row by product id and price; a price with no row gives null.
        assertEquals("g2", vm.isExist("g2", "5", 1).await()!!.Id)
        assertNull(vm.isExist("g2", "6", 1).await())
    }
}
