/*
 * Sorts people by their first pinyin key. "@" comes before all other keys and "#" after them,
 * giving an order such as @, A, B, #.
 */
package com.lanbedex.createwitcheck.utils;

import com.lanbedex.createwitcheck.entity.PersonBean;

import java.util.Comparator;

public class PinyinPersonComparator implements Comparator<PersonBean> {

    //实现compare方法 return到0代表相等,1或者-1代表顺序或者逆序
    @Override
    public int compare(PersonBean o1, PersonBean o2) {
        if (o1.getFirstPinYin().equals(o2.getFirstPinYin())) {
            return 0;
        } else if (o1.getFirstPinYin().equals("@")
                || o2.getFirstPinYin().equals("#")) {
            return -1;
        } else if (o1.getFirstPinYin().equals("#")
                || o2.getFirstPinYin().equals("@")) {
            return 1;
        } else {
            // All other keys use String.compareTo, which is case-sensitive.
            return o1.getFirstPinYin().compareTo(o2.getFirstPinYin());
        }
    }
}
