// Stand-in for the ypx image picker: the app's presenter for the picker screens (the stand-in shows no screens).
package com.ypx.imagepicker.presenter;

import java.io.Serializable;

/**
 * Declares no methods in this stub, unlike the library's presenter interface.
 */
public interface IPickerPresenter extends Serializable {
}
