package com.valvatro.minisolibrary.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * True for null or an empty list.
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
