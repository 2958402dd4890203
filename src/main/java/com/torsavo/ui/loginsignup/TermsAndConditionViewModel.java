package com.torsavo.ui.loginsignup;

import com.torsavo.basecontroller.BaseViewModel;

/**
 * The terms screen only shows a web page, so its view model holds no state.
 */
public class TermsAndConditionViewModel extends BaseViewModel {
}
