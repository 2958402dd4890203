/*
 * Abstract base activity that gives subclasses fragment navigation inside a container whose id
 * they supply through getContainerId. It also provides three progress dialogs, keyboard hiding,
 * toasts and logout. onCreate fetches the input method manager that hideKeyboard uses, so
 * hideKeyboard depends on onCreate having run. Each progress dialog is created by its first show
 * call and reused afterwards, and the hide and isShowing methods treat a dialog not yet created as
 * hidden. Back presses and the toolbar home button share one path: it pops the fragment back stack
 * until one entry is left and then finishes the activity.
 */
package com.torsavo.basecontroller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torsavo.R;
import com.torsavo.ui.loginsignup.LoginSignUpActivity;
import com.torsavo.utils.Prefs;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null before it; hideKeyboard calls it without a null check.
     */
    private InputMethodManager imm;
    /**
     * Each of the three dialogs stays null until its matching show method first runs; the same
     * instance is then reused for every later show and hide.
     */
    protected ProgressDialog progressDialogOrange;
    /**
     * Horizontal bar with a maximum of 100; updateProgress writes into it.
     */
    protected ProgressDialog counterProgressDialogOrange;
    protected ProgressDialog progressDialogWhite;

    /**
     * The count is read once before the loop. popBackStack with an id only queues the pop, so
     * getBackStackEntryAt(i) still sees the unchanged stack while the loop runs, and each entry is
     * removed inclusively once the queue executes.
     */
    public void clearBackStack() {

        FragmentManager manager = getSupportFragmentManager();
        int backStackCount = manager.getBackStackEntryCount();

        for (int i = 0; i < backStackCount; i++) {
            int backStackId = manager.getBackStackEntryAt(i).getId();
            manager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Returns whatever fragment sits in the container. The result is null when the container is
     * empty, and the cast throws ClassCastException if that fragment is not a BaseFragment.
     */
    public BaseFragment getCurrentFragment() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        if (fragment == null) {
            return null;
        }
        return (BaseFragment) fragment;
    }

    /**
     * Safe to call before the dialog exists or while it is hidden. dismiss keeps the instance, so
     * the next show call reuses it.
     */
    public void hideCounterProgressDialogOrange() {

        if (counterProgressDialogOrange != null && counterProgressDialogOrange.isShowing()) {
            counterProgressDialogOrange.dismiss();
        }
    }

    /**
     * Uses the window token of the focused view. If nothing has focus, no keyboard is hidden.
     */
    public void hideKeyboard() {

        View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideProgressDialogOrange() {

        if (progressDialogOrange != null && progressDialogOrange.isShowing()) {
            progressDialogOrange.dismiss();
        }
    }

    public void hideProgressDialogWhite() {

        if (progressDialogWhite != null && progressDialogWhite.isShowing()) {
            progressDialogWhite.dismiss();
        }
    }

    /**
     * All three isShowing checks return false for a dialog that has never been created.
     */
    public boolean isShowingCounterOrange() {

        return counterProgressDialogOrange != null && counterProgressDialogOrange.isShowing();
    }

    public boolean isShowingOrange() {

        return progressDialogOrange != null && progressDialogOrange.isShowing();
    }

    public boolean isShowingWhite() {

        return progressDialogWhite != null && progressDialogWhite.isShowing();
    }

    /**
     * Preferences are cleared before the login screen starts. CLEAR_TASK together with NEW_TASK
     * removes this activity and the rest of its task, so back cannot return here after logout.
     */
    public void logout() {
        Prefs.clear();

        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The caller chooses the container, unlike replaceFragment, which always uses getContainerId.
     * The fragment's simple class name serves as both its tag and its back stack name.
     */
    public void navigateToWithBundle(int containerId, Fragment fragment, boolean isBackStack,
                                     Bundle bundle) {

        // Arguments are attached before the transaction because they cannot be replaced once the
        // fragment is added and its state saved.
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());

        if (isBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // commit only schedules the transaction, so the new fragment is not yet findable when this
        // method returns.
        fragmentTransaction.commit();
    }

    /**
     * The first back stack entry is never popped here. Example: with entries A and B, back pops B
     * and leaves A; the next back sees a count of 1 and finishes the activity.
     */
    public void onBackPressed() {

        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow behaves exactly like the device back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses a fragment already known under the computed tag instead of stacking a duplicate. Only
     * when none is found is a new instance created, given its bundle and target, and committed
     * synchronously.
     */
    public void replaceFragment(Class fragmentClass, String tag, boolean isBackStack,
                                Bundle bundle, Fragment targetFragment) {
        try {
            // A container id of 0 throws NullPointerException, which neither catch below handles,
            // so it reaches the caller.
            if (getContainerId() == 0) {
                throw new NullPointerException("ContainerId cannot be null");
            }

            // Example: DashboardFragment with tag "2" gives "DashboardFragment2". The same string
            // is used as the transaction tag and the back stack name, so the pop below can find
            // it.
            String fragTag = fragmentClass.getSimpleName() + tag;
            // Flag 0 pops every entry above the newest one with this name and leaves that entry on
            // top. The result is true only if something was popped.
            boolean isPopped = getSupportFragmentManager().popBackStackImmediate(fragTag, 0);

            // Also catches a fragment that is already present without needing a pop, for example
            // one added without the back stack.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragTag);

            // When an existing fragment is reused, the bundle and targetFragment arguments are
            // ignored.
            if (!isPopped && fragment == null) {

                // Requires an accessible no-argument constructor. If construction fails, the error
                // is printed by the catches below and no fragment is shown.
                fragment = (Fragment) fragmentClass.newInstance();

                // Only BaseFragment subclasses receive the bundle; other fragment types get
                // nothing.
                if (fragment instanceof BaseFragment) {
                    if (bundle != null) {
                        ((BaseFragment) fragment).setBundle(bundle);
                    }
                }

                if (targetFragment != null) {
                    // The target later sees this fixed request code through getTargetRequestCode.
                    fragment.setTargetFragment(targetFragment, 1232);
                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();

                fragmentTransaction.replace(getContainerId(), fragment, fragTag);

                if (isBackStack) {
                    fragmentTransaction.addToBackStack(fragTag);
                }

                fragmentTransaction.commit();
                // Runs the commit at once, so getCurrentFragment returns the new fragment right
                // after this call.
                getSupportFragmentManager().executePendingTransactions();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once, with a different style from API 21 on. The progress is reset to 0 only at
     * creation, so a later show displays the last value set by updateProgress.
     */
    public void showCounterProgressDialogOrange() {

        if (counterProgressDialogOrange == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                counterProgressDialogOrange = new ProgressDialog(this,
                        R.style.CounterProgressOrange21);
            } else {
                counterProgressDialogOrange = new ProgressDialog(this,
                        R.style.CounterProgressOrange);
            }
            counterProgressDialogOrange.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            counterProgressDialogOrange.setProgress(0);
            counterProgressDialogOrange.setMax(100);
            counterProgressDialogOrange.setCancelable(false);
        }
        counterProgressDialogOrange.show();
    }

    /**
     * The dialog tag is its simple class name followed by fragTag. The target receives the fixed
     * request code 4434.
     */
    public void showDialogFragment(BaseDialogFragment baseDialogFragment, String fragTag,
                                   Bundle bundle, Fragment targetFragment) {
        baseDialogFragment.setBundle(bundle);
        baseDialogFragment.setTargetFragment(targetFragment, 4434);
        baseDialogFragment.show(getSupportFragmentManager(),
                baseDialogFragment.getClass().getSimpleName() + fragTag);
    }

    /**
     * ProgressDialog.show already displays the dialog, so the first call only restyles it with the
     * custom layout and a transparent window, and only later calls need show.
     */
    public void showProgressDialogOrange() {

        if (progressDialogOrange == null) {
            progressDialogOrange = ProgressDialog.show(this, null, null, true);
            progressDialogOrange.setContentView(R.layout.progress_bar_orange);
            progressDialogOrange.setCancelable(false);

            // getWindow can be null, in which case the default background is kept.
            if (progressDialogOrange.getWindow() != null) {
                progressDialogOrange.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            progressDialogOrange.show();
        }
    }

    /**
     * Same lifecycle as the orange dialog, but with the white layout.
     */
    public void showProgressDialogWhite() {

        if (progressDialogWhite == null) {
            progressDialogWhite = ProgressDialog.show(this, null, null, true);
            progressDialogWhite.setContentView(R.layout.progress_bar_white);
            progressDialogWhite.setCancelable(false);

            if (progressDialogWhite.getWindow() != null) {
                progressDialogWhite.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            progressDialogWhite.show();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * showCounterProgressDialogOrange must have run first, because that method alone creates the
     * dialog. The value is measured against the maximum of 100, so 50 fills half the bar.
     */
    public void updateProgress(int progress) {

        System.out.println("BaseActivity.updateProgress PROGRESS---->" + progress);
        counterProgressDialogOrange.setProgress(progress);

    }

    /**
     * Subclasses return the layout id of their fragment container. Returning 0 makes
     * replaceFragment throw, and getCurrentFragment looks fragments up by this id.
     */
    protected abstract int getContainerId();
}
