package com.torsavo.ui.dashboard;

import com.torsavo.basecontroller.BaseViewModel;

/**
 * DashboardFragment reads the stored reports itself, so its view model holds no state.
 */
public class DashboardViewModel extends BaseViewModel {
}
