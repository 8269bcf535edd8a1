/*
 * Gives UI code one place to read and change shopping cart rows through the DAO from the
 * CheckDatabase singleton. Live queries return the DAO's LiveData directly. Insert, update,
 * delete, delete-all and count each run in their own AsyncTask, and the caller waits on get() for
 * the background result. The DAO and the full-list LiveData are both created once, when the
 * repository is constructed.
 */
package com.lanbedex.createwitcheck.db.room.repository

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.lanbedex.createwitcheck.application.MyApplication
import com.lanbedex.createwitcheck.db.CheckDatabase
import com.lanbedex.createwitcheck.db.room.dao.ShoppingCartDao
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem

class ShoppingCartRepository {

    /**
     * Reads MyApplication.instances at construction time, so the application object must already
     * exist when a repository is created.
     */
    var shoppingCartDao: ShoppingCartDao =
        CheckDatabase.getInstance(context = MyApplication.instances).shoppingCartDao()
    /**
     * Must stay below shoppingCartDao, because Kotlin runs property initializers in declaration
     * order and this one reads the DAO.
     */
    var shoppingCartItems: LiveData<List<ShoppingCartItem>> = shoppingCartDao.loadAllRecords()


    /**
     * execute() starts the task and get() waits until doInBackground returns, so the caller
     * receives the inserted row ids synchronously.
     */
    fun insertRecords(vararg shoppingCartItems: ShoppingCartItem): LongArray? {
        return InsertAsyncTask(shoppingCartDao = shoppingCartDao).execute(*shoppingCartItems).get()
    }

    /**
     * Uses the same execute-then-get pattern as insertRecords, returning the DAO's update result
     * once the task completes.
     */
    fun updateRecords(vararg shoppingCartItems: ShoppingCartItem): Int? {
        return UpdateAsyncTask(shoppingCartDao = shoppingCartDao).execute(*shoppingCartItems).get()
    }

    fun deleteRecord(vararg shoppingCartItems: ShoppingCartItem): Int? {
        return DeleteAsyncTask(shoppingCartDao = shoppingCartDao).execute(*shoppingCartItems).get()
    }

    /**
     * Runs with no params; the task ignores its arguments anyway.
     */
    fun deleteAllRecords(): Int? {
        return DeleteAllAsyncTask(shoppingCartDao = shoppingCartDao).execute().get()
    }

    fun count(): Long? {
        return CountAsyncTask(shoppingCartDao = shoppingCartDao).execute().get()
    }

    /**
     * Unlike the write methods, this needs no task wrapper, because the DAO returns a LiveData
     * that observers read.
     */
    fun countByCustomerId(customerId: String): LiveData<Long> {
        return shoppingCartDao.countByCustomerId(customerId = customerId)
    }

    fun getRecordsByCustomerId(customerId: String): LiveData<List<ShoppingCartItem>> {
        return shoppingCartDao.loadRecordsByCustomerId(customerId = customerId)
    }

    /**
     * The id is the product's Id, matched together with price and specification count.
     */
    fun isExist(id: String, price: String, count: Int): LiveData<ShoppingCartItem> {
        return shoppingCartDao.isExist(id = id, price = price, count = count)
    }

    /**
     * 新增
     */
    class InsertAsyncTask(private val shoppingCartDao: ShoppingCartDao) :
        AsyncTask<ShoppingCartItem, Unit, LongArray>() {

        override fun doInBackground(vararg params: ShoppingCartItem): LongArray? {
            return shoppingCartDao.insertRecords(*params)
        }
    }

    /**
     * 删除指定记录
     */
    class DeleteAsyncTask(private val shoppingCartDao: ShoppingCartDao) :
        AsyncTask<ShoppingCartItem, Unit, Int>() {
        override fun doInBackground(vararg params: ShoppingCartItem): Int? {
            return shoppingCartDao.deleteRecord(*params)
        }
    }

    /**
     * 删除全部记录
     */
    class DeleteAllAsyncTask(private val shoppingCartDao: ShoppingCartDao) :
        AsyncTask<ShoppingCartItem, Unit, Int?>() {
        /**
         * params is unused, because deleteAllRecords takes no arguments.
         */
        override fun doInBackground(vararg params: ShoppingCartItem): Int? {
            return shoppingCartDao.deleteAllRecords()
        }
    }

    /**
     * 修改记录
     */
    class UpdateAsyncTask(private val shoppingCartDao: ShoppingCartDao) :
        AsyncTask<ShoppingCartItem, Unit, Int>() {
        override fun doInBackground(vararg params: ShoppingCartItem): Int? {
            return shoppingCartDao.updateRecords(*params)
        }
    }

    /**
     * Takes Unit params, so count() can execute it with an empty argument list.
     */
    class CountAsyncTask(private val shoppingCartDao: ShoppingCartDao) :
        AsyncTask<Unit, Unit, Long?>() {
        override fun doInBackground(vararg params: Unit): Long? {
            return shoppingCartDao.count()
        }
    }

}
