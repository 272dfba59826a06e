/*
 * Result sink for data calls: it receives either the loaded value or an error message.
 */
package com.eldaza.shit.data.source;

public interface Callback<T> {
    void onSuccess(T t);
    void onFail(String errorMessage);
}
