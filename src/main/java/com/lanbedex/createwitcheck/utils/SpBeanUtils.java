/*
 * Saves a list of ItemsBean as one JSON string in the private "config" SharedPreferences under the
 * key "mSaveBrandBean", and reads it back with Gson. Both methods open the shared static
 * preferences handle on first use, so whichever runs first supplies the Context.
 */
package com.lanbedex.createwitcheck.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbedex.createwitcheck.entity.ItemsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Sp存bean
 */

public class SpBeanUtils {

    /**
     * Cached across all calls once either method has opened it.
     */
    private static SharedPreferences sp;

    /**
     * 保存在手机里面
     */
    public static void putBookBean(Context context, List<ItemsBean> books) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(books);
        edit.putString("mSaveBrandBean", strJson);
        // commit writes synchronously, so a following getBookBean call sees this list.
        edit.commit();
    }

    /**
     * 取出保存在上面的数据
     */
    public static List<ItemsBean> getBookBean(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        // Before any save this is null, and Gson then returns null rather than an empty list.
        String strJson = sp.getString("mSaveBrandBean", null);
        // The anonymous subclass keeps the generic element type so Gson builds ItemsBean objects.
        Type type = new TypeToken<List<ItemsBean>>(){}.getType();
        List<ItemsBean> books = gson.fromJson(strJson, type);
        return books;
    }

}
