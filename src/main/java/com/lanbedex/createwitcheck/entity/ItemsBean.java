package com.lanbedex.createwitcheck.entity;

/**
 * Element type of the list SpBeanUtils keeps in SharedPreferences through Gson. No caller reads or
 * writes a member of it, so it declares none.
 */
public class ItemsBean {

}
