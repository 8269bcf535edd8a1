/*
 * Lets Room store a List<String> column as one JSON text through Gson and read it back. TypeToken
 * keeps the element type that erasure would drop.
 */
package com.lanbedex.createwitcheck.db.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DescriptionImageConverter {
    @TypeConverter
    fun stringToObject(value: String) : List<String>{
        val listType = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(value,listType)
    }

    @TypeConverter
    fun objectToString(list: List<String>): String{
        return Gson().toJson(list)
    }
}
