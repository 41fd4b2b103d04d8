/*
 * Replaces Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the library is not
 * served here): an item that gives the picker wheels its own text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text a wheel shows for this item. */
    String getPickerViewText();
}
