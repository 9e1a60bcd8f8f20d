/*
 * Callback that receives the list item of type T that was tapped.
 */
package io.bloco.largetext.presentation.common.lists;

public interface ItemClickListener<T> {

    void onItemClick(T item);
}
