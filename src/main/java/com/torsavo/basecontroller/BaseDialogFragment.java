package com.torsavo.basecontroller;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Base for dialogs opened through BaseActivity.showDialogFragment, which hands over the bundle.
 */
public class BaseDialogFragment extends DialogFragment {

    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
