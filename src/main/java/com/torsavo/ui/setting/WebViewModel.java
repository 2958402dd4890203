package com.torsavo.ui.setting;

import com.torsavo.basecontroller.BaseViewModel;

/**
 * WebFragment only shows a web page, so its view model holds no state.
 */
public class WebViewModel extends BaseViewModel {
}
