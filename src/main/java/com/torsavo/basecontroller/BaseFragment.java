package com.torsavo.basecontroller;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout of getLayoutId() through data binding and gets the view model of
 * getViewModelClass() from the factory of createViewModelFactory(). Both are ready before
 * onActivityCreated.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    private B binding;
    private VM viewModel;
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = ViewModelProviders.of(this, createViewModelFactory()).get(getViewModelClass());
        return binding.getRoot();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Null unless BaseActivity.replaceFragment was given a bundle for this fragment.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Hands on to BaseActivity.replaceFragment with the same five arguments.
     */
    protected void loadFragment(Class fragmentClass, String tag, boolean isBackStack, Bundle bundle,
                                Fragment targetFragment) {
        ((BaseActivity) getActivity()).replaceFragment(fragmentClass, tag, isBackStack, bundle,
                targetFragment);
    }

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    protected abstract BaseViewModel.Factory createViewModelFactory();
}
