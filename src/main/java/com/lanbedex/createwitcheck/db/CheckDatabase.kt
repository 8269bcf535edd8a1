/*
 * Room database for the ShoppingCart table. It is opened once per process through a double-checked
 * singleton, and its rows are reached through ShoppingCartDao.
 */
package com.lanbedex.createwitcheck.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanbedex.createwitcheck.db.room.converters.DescriptionImageConverter
import com.lanbedex.createwitcheck.db.room.dao.ShoppingCartDao
import com.lanbedex.createwitcheck.db.room.entity.ShoppingCartItem

/**
 * Raising the version without a migration makes Room drop and recreate the tables, because of
 * fallbackToDestructiveMigration below, so stored cart rows are lost.
 */
@Database(entities = [ShoppingCartItem::class],version = 9,exportSchema = false)
@TypeConverters(DescriptionImageConverter::class)
abstract class CheckDatabase : RoomDatabase() {
    abstract fun shoppingCartDao() : ShoppingCartDao

    companion object{
        @Volatile
        private var INSTANCE : CheckDatabase? = null

        fun getInstance(context: Context): CheckDatabase =
            INSTANCE ?: synchronized(this){
                // Checking again inside the lock stops two threads that both saw null from
                // building two databases.
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }

        private fun buildDatabase(context: Context) = Room
            .databaseBuilder(context.applicationContext,CheckDatabase::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }
}
