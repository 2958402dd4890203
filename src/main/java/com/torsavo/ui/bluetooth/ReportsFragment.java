/*
 * Hosts the reports list and passes new readings and their mean into its view model. When the
 * activity is created, it binds the view model to the layout. If a non-empty pearl_data string is
 * stored in preferences, it also hands that string to the host's writeToFile. The listener is
 * taken in onAttach and cleared in onDestroy.
 */
package com.torsavo.ui.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentReportsBinding;
import com.torsavo.interfaces.OnFragmentInteractionListener;
import com.torsavo.model.ReportsModel;
import com.torsavo.utils.Prefs;

import java.util.List;

public class ReportsFragment extends BaseFragment<FragmentReportsBinding, ReportsViewModel> {

    private OnFragmentInteractionListener listener;

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new ReportsViewModel();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reports;
    }

    @Override
    protected Class<ReportsViewModel> getViewModelClass() {
        return ReportsViewModel.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBinding().setViewmodel(getViewModel());

        // Requires the host activity to implement OnFragmentInteractionListener, because onAttach
        // sets listener only in that case.
        if (getActivity() != null && !Prefs.getString(getString(R.string.pearl_data), "").isEmpty()){
            listener.writeToFile(Prefs.getString(getString(R.string.pearl_data), ""), getActivity(), true);

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
            listener = (OnFragmentInteractionListener) context;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * After the view model receives the list and mean, the app bar collapses and the list scrolls
     * to its last item.
     */
    public void updateData(List<ReportsModel> list, float mean) {

        getViewModel().setData(list, mean);
        getBinding().appbar.setExpanded(false);
        getBinding().recyclerView.scrollToPosition(list.size() - 1);

    }
}
