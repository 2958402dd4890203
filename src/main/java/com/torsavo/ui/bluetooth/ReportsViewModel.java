package com.torsavo.ui.bluetooth;

import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.model.ReportsModel;

import java.util.List;

/**
 * Holds the report rows. The layout binds the recycler view to adapter.
 */
public class ReportsViewModel extends BaseViewModel {

    public final ReportsAdapter adapter = new ReportsAdapter();

    /**
     * The mean is set first, because the rows are drawn by their distance from it.
     */
    void setData(List<ReportsModel> list, float mean) {
        adapter.setMean(mean);
        adapter.setList(list);
    }
}
