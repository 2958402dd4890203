package com.torsavo.basecontroller;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.widget.Toast;

/**
 * Base for the screens' view models. Fragments hand ViewModelProviders a Factory that builds
 * their own subclass.
 */
public class BaseViewModel extends ViewModel {

    public void showToast(String message) {
        Toast.makeText(BaseApplication.getGlobalContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * create() returns whatever getClassInstance() builds, whatever class is asked for.
     */
    public abstract static class Factory implements ViewModelProvider.Factory {

        public abstract BaseViewModel getClassInstance();

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) getClassInstance();
        }
    }
}
