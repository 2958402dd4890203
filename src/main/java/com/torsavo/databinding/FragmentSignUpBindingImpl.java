/*
 * Keeps the sign-up form's six text fields and its terms checkbox in step with the SignUpModel
 * held by a SignUpViewModel, in both directions. Model values reach the views in executeBindings,
 * which reads the model's getters and calls the adapter setters only for fields whose dirty bits
 * are set. User edits go back through one InverseBindingListener per view, each calling the
 * matching model setter. The bits in mDirtyFlags are the shared state: setViewModel, invalidateAll
 * and model notifications routed through onFieldChange set them under the instance lock, and
 * executeBindings takes and clears them in one step. The constructor ends with invalidateAll, so
 * the first pass binds every field and attaches every listener.
 */
package com.torsavo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torsavo.BR;
import com.torsavo.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

	/**
	 * Always null, because the layout pulls in no included layouts for mapBindings to resolve.
	 */
	@Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that carry no binding expression fixed slots 8 to 16 in the bindings array,
        // so the constructor can pass them to the base class by index. mapBindings fills slots 0
        // to 7 with the root and the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.tv_welcome, 11);
        sViewsWithIds.put(R.id.rl_terms_and_condition, 12);
        sViewsWithIds.put(R.id.tv_term, 13);
        sViewsWithIds.put(R.id.btn_register, 14);
        sViewsWithIds.put(R.id.guideline6, 15);
        sViewsWithIds.put(R.id.guideline4, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cbTermandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the checkbox's isChecked value into the model through setTermCondition. If the
        // view model or its model is null, the toggle is dropped, so a change made before
        // setViewModel is not kept anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.termCondition
            //         is viewmodel.model.setTermCondition((boolean) callbackArg_0)
            boolean callbackArg_0 = cbTerm.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    // If the model fires a termCondition notification from this setter,
                    // onChangeViewModelModel sets 0x200, and the next pass writes the same value
                    // back to the checkbox through setChecked.
                    viewmodelModel.setTermCondition(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Attached to etConfirmPassword as the watcher's inverse listener only on a pass that has bit
     * 0x400. It therefore starts reporting edits after the first executeBindings, not right after
     * construction.
     */
    private android.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Takes the field's current text as a String and hands it to setConfirmPassword. Nothing
        // is stored while no view model or model is set.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.confirmPassword
            //         is viewmodel.model.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path as the other text listeners, but it writes the email
     * field into setEmail.
     */
    private android.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.email
            //         is viewmodel.model.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes first-name edits into setFirstName. A model notification for firstName then sets bit
     * 0x8 and re-sets the same text on the view.
     */
    private android.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.firstName
            //         is viewmodel.model.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes language field edits into setLanguage. The reverse direction uses bit 0x100.
     */
    private android.databinding.InverseBindingListener etLanguageandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.language
            //         is viewmodel.model.setLanguage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLanguage);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setLanguage(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes last-name edits into setLastName. The reverse direction uses bit 0x10.
     */
    private android.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.lastName
            //         is viewmodel.model.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes password edits into setPassword. The reverse direction uses bit 0x40.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.password
            //         is viewmodel.model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel
            com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = FragmentSignUpBindingImpl.this.viewmodel;
            // viewmodel.model
            com.torsavo.model.SignUpModel viewmodelModel = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.model != null
            boolean viewmodelModelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelModel = viewmodel.getModel();

                viewmodelModelJavaLangObjectNull = (viewmodelModel) != (null);
                if (viewmodelModelJavaLangObjectNull) {




                    viewmodelModel.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1;

    public FragmentSignUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array that mapBindings fills, slots 0 to 16: the root
        // at 0, seven bound inputs at 1 to 7 and the nine id-mapped views at 8 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The only observed object is slot 0, the model, which
        // executeBindings registers through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[6]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags through which mapBindings located the bound views.
        this.cbTerm.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLanguage.setTag(null);
        this.etLastName.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so lookups of the binding from the view find this
        // instance.
        setRootTag(root);
        // Schedules the first full pass that fills the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 replaces any pending bits rather than OR-ing onto them. Nothing
                // is lost, because 0x400 appears in every mask in executeBindings, so that pass
                // re-reads all seven values and reattaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that the field holds until
            // the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this false, so the caller learns that the variable does not belong to
        // this layout.
        boolean variableSet = true;
                // isVisible and viewModel are the variable ids this layout accepts; viewModel is also
                // the id notified by setViewModel. A value of the wrong type throws
                // ClassCastException. For isVisible, a null value throws NullPointerException when
                // it is unboxed to boolean.
                if (BR.isVisible == variableId) {
                setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torsavo.ui.loginsignup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
    @Override
    public void setViewModel(@Nullable com.torsavo.ui.loginsignup.SignUpViewModel viewModel) {
        this.viewmodel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in every per-field mask, so a new view model makes the next pass re-read
            // all seven values. With a null view model, every text is set to null and the checkbox
            // to unchecked.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel variable changed, then asks for a
        // rebind pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the model registered in executeBindings, so
        // every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((com.torsavo.model.SignUpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into a dirty bit: _all gives 0x1, firstName 0x8, lastName 0x10,
     * email 0x20, password 0x40, confirmPassword 0x80, language 0x100 and termCondition 0x200.
     * Returning true marks the binding as needing a pass.
     */
    private boolean onChangeViewModelModel(com.torsavo.model.SignUpModel ViewModelModel, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstName
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // lastName
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // email
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // password
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // confirmPassword
        else if (fieldId == BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // language
        else if (fieldId == BR.language) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // termCondition
        else if (fieldId == BR.termCondition) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Ids for properties this layout does not display return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a change that arrives during this
            // pass sets fresh bits, which a later pass handles instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelModelConfirmPassword = null;
        com.torsavo.model.SignUpModel viewmodelModel = null;
        java.lang.String viewmodelModelEmail = null;
        java.lang.String viewmodelModelFirstName = null;
        java.lang.String viewmodelModelLanguage = null;
        com.torsavo.ui.loginsignup.SignUpViewModel viewmodel = this.viewmodel;
        java.lang.String viewmodelModelLastName = null;
        java.lang.String viewmodelModelPassword = null;
        boolean viewmodelModelTermCondition = false;

        // 0x7fd covers every bit from 0x1 to 0x400 except 0x2, so almost any change re-reads the
        // model from the view model. Example: a lone email notification gives 0x20, which passes
        // this test, matches 0x425 and no other field mask, so only getEmail is read and only
        // etEmail is set.
        if ((dirtyFlags & 0x7fdL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.model
                    viewmodelModel = viewmodel.getModel();
                }
                // Re-points observation slot 0 at the current model. A replaced model stops being
                // observed, and a null model leaves nothing observed.
                updateRegistration(0, viewmodelModel);


                // Each field mask is the field's own bit plus 0x1 (_all), 0x4 (view model) and
                // 0x400 (full refresh). For example, 0x445 is 0x400, 0x40, 0x4 and 0x1 for
                // password.
                if ((dirtyFlags & 0x445L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.password
                            viewmodelModelPassword = viewmodelModel.getPassword();
                        }
                }
                if ((dirtyFlags & 0x425L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.email
                            viewmodelModelEmail = viewmodelModel.getEmail();
                        }
                }
                if ((dirtyFlags & 0x40dL) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.firstName
                            viewmodelModelFirstName = viewmodelModel.getFirstName();
                        }
                }
                if ((dirtyFlags & 0x505L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.language
                            viewmodelModelLanguage = viewmodelModel.getLanguage();
                        }
                }
                if ((dirtyFlags & 0x415L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.lastName
                            viewmodelModelLastName = viewmodelModel.getLastName();
                        }
                }
                if ((dirtyFlags & 0x485L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.confirmPassword
                            viewmodelModelConfirmPassword = viewmodelModel.getConfirmPassword();
                        }
                }
                // When the model is null, the value stays false, so the checkbox is cleared rather
                // than left as it was.
                if ((dirtyFlags & 0x605L) != 0) {

                        if (viewmodelModel != null) {
                            // read viewmodel.model.termCondition
                            viewmodelModelTermCondition = viewmodelModel.isTermCondition();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x605L) != 0) {

            // Uses the same 0x605 mask as the read, so the checkbox is only touched on passes that
            // fetched a fresh value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTerm, viewmodelModelTermCondition);
        }
        // Listeners are attached only on full-refresh passes. Adding them on every pass would
        // stack another watcher on each edit field each time.
        if ((dirtyFlags & 0x400L) != 0) {

            // The checkbox gets no plain change listener, only the inverse listener that feeds
            // setTermCondition.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTerm, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTermandroidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLanguage, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLanguageandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // Each setText below is guarded by the same mask as its read, so a field is written only
        // when its value was fetched in this pass.
        if ((dirtyFlags & 0x485L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewmodelModelConfirmPassword);
        }
        if ((dirtyFlags & 0x425L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelModelEmail);
        }
        if ((dirtyFlags & 0x40dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewmodelModelFirstName);
        }
        if ((dirtyFlags & 0x505L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLanguage, viewmodelModelLanguage);
        }
        if ((dirtyFlags & 0x415L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewmodelModelLastName);
        }
        // Password is the last of the six text fields to be written back.
        if ((dirtyFlags & 0x445L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelModelPassword);
        }
    }
}
