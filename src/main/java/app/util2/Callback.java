/*
 * Single-method consumer that receives one value of type T.
 */
package app.util2;

/**
 * 回调
 */
public interface Callback<T> {
    void accept(T t);
}
