/*
 * Orders SelectCheckBean items by ascending check type, so sorting a list groups entries that have
 * equal types.
 */
package com.lanbedex.createwitcheck.utils;

import com.lanbedex.createwitcheck.entity.SelectCheckBean;

import java.util.Comparator;

public class CheckComparator implements Comparator<SelectCheckBean> {

    @Override
    public int compare(SelectCheckBean o1, SelectCheckBean o2) {
        int m1 = o1.getCheckType();
        int m2 = o2.getCheckType();
        return m1 - m2;
    }

}
