/*
 * Passes every call straight through to a ShoppingCartRepository, so the UI layer deals with the
 * ViewModel rather than the DAO. The default constructor argument builds a fresh repository, so no
 * argument is needed to create it. Write calls inherit the repository's blocking get().
 */
package com.lanbedex.createwitcheck.db.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem
import com.lanbedex.createwitcheck.db.room.repository.ShoppingCartRepository

class ShoppingCartViewModel(private val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()) :
    ViewModel() {


    fun getAllRecords(): LiveData<List<ShoppingCartItem>> {
        // Returns the same LiveData the repository built at construction, not a new query per
        // call.
        return shoppingCartRepository.shoppingCartItems
    }

    fun insertRecords(vararg shoppingCartItems: ShoppingCartItem): LongArray {
        // Turns a null task result into an empty array, so callers can read size without a null
        // check.
        return shoppingCartRepository.insertRecords(*shoppingCartItems) ?: LongArray(0)
    }

    fun getRecordsByCustomerId(customerId: String): LiveData<List<ShoppingCartItem>> {
        return shoppingCartRepository.getRecordsByCustomerId(customerId = customerId)
    }

    fun updateRecords(vararg shoppingCartItems: ShoppingCartItem): Int {
        // A null result becomes 0, meaning no rows updated.
        return shoppingCartRepository.updateRecords(*shoppingCartItems) ?: 0
    }

    fun deleteRecord(vararg shoppingCartItems: ShoppingCartItem): Int {
        return shoppingCartRepository.deleteRecord(*shoppingCartItems) ?: 0
    }

    /**
     * Unlike insert, update and delete, a null result is passed through unchanged here.
     */
    fun deleteAllRecords(): Int? {
        return shoppingCartRepository.deleteAllRecords()
    }

    fun count(): Long? {
        return shoppingCartRepository.count()
    }

    fun countByCustomerId(customerId: String): LiveData<Long> {
        return shoppingCartRepository.countByCustomerId(customerId = customerId)
    }

    fun isExist(id: String, price: String, count: Int): LiveData<ShoppingCartItem> {
        return shoppingCartRepository.isExist(id = id, price = price, count = count)

    }

}
