/*
 * Callback that receives the list item of type T that was long-pressed.
 */
package io.bloco.largetext.presentation.common.lists;

public interface ItemLongClickListener<T> {

    void onItemLongClick(T item);
}
