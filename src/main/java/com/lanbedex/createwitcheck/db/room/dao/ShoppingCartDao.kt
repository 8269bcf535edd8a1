/*
 * Room DAO for the ShoppingCart table. Writes take vararg items, and most reads return LiveData
 * that emits again whenever the table changes.
 */
package com.lanbedex.createwitcheck.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem

@Dao
interface ShoppingCartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(vararg records : ShoppingCartItem) : LongArray

    /**
     * Matches rows by RowId and returns how many changed, so 0 means no match.
     */
    @Update
    fun updateRecords(vararg records: ShoppingCartItem) : Int

    @Delete
    fun deleteRecord(vararg records: ShoppingCartItem) : Int

    @Query("DELETE FROM ShoppingCart")
    fun deleteAllRecords() : Int

    @Query("SELECT * FROM ShoppingCart Order by Name asc")
    fun loadAllRecords() : LiveData<List<ShoppingCartItem>>

    @Query("SELECT * FROM ShoppingCart where CustomerId = :customerId Order by Name asc")
    fun loadRecordsByCustomerId(customerId : String) : LiveData<List<ShoppingCartItem>>

    @Query("Select count(*) from ShoppingCart where CustomerId = :customerId")
    fun countByCustomerId(customerId: String) : LiveData<Long>

    @Query("SELECT * FROM ShoppingCart where Id = :id and HuliCount = :count and Price = :price Order by Name asc")
    fun loadRecordsByPrimaryKey(id: String,count: Int,price : Double): LiveData<List<ShoppingCartItem>>

    /**
     * This is a blocking call, and the builder does not allow main-thread queries, so it and every
     * write here must run off the main thread.
     */
    @Query("SELECT count(*) FROM ShoppingCart")
    fun count() : Long

    @Query("Select * from ShoppingCart where Id = :id and Price = :price and HuliCount = :count limit 1")
    fun isExist(id: String,price: String,count: Int) : LiveData<ShoppingCartItem>
}
