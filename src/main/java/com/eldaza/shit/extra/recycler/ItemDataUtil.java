/*
 * Wraps content in an ItemData, taking the type parameter from the argument.
 */
package com.eldaza.shit.extra.recycler;

/**
 * Desc: 便捷工具
 */
public class ItemDataUtil {

    public static <T> ItemData<T> create(T content){
        return new ItemData<T>(content);
    }

}
