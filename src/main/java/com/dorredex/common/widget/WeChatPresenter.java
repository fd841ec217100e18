package com.dorredex.common.widget;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Presenter handed to the image picker.
 */
public class WeChatPresenter implements IPickerPresenter {
}
