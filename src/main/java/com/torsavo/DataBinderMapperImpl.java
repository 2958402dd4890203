/*
 * Turns an inflated root view and its layout resource id into the matching generated binding
 * object, and converts between root tag strings, layout ids and property ids. getDataBinder first
 * maps the resource id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the view's tag against the expected "layout/<name>_0" string before constructing the binding,
 * and throws when the tag is absent or different. getLayoutId goes the other way, from a tag
 * string back to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names BR ids
 * through InnerBrLookup. Every table is filled in a static initializer, so it is complete before
 * any method reads it.
 */
package com.torsavo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torsavo.databinding.ActivityDashboardBindingImpl;
import com.torsavo.databinding.ActivityLoginSignUpBindingImpl;
import com.torsavo.databinding.ActivityScannedDevicesBindingImpl;
import com.torsavo.databinding.FragmentChangePasswordBindingImpl;
import com.torsavo.databinding.FragmentDashboardBindingImpl;
import com.torsavo.databinding.FragmentForgotBindingImpl;
import com.torsavo.databinding.FragmentLoginBindingImpl;
import com.torsavo.databinding.FragmentReportsBindingImpl;
import com.torsavo.databinding.FragmentResetPasswordBindingImpl;
import com.torsavo.databinding.FragmentSettingBindingImpl;
import com.torsavo.databinding.FragmentSignUpBindingImpl;
import com.torsavo.databinding.FragmentTermsAndConditionBindingImpl;
import com.torsavo.databinding.FragmentVerifyBindingImpl;
import com.torsavo.databinding.FragmentWebBindingImpl;
import com.torsavo.databinding.LayoutLoaderBindingImpl;
import com.torsavo.databinding.LayoutToolbarBindingImpl;
import com.torsavo.databinding.ListItemSettingBindingImpl;
import com.torsavo.databinding.ListitemDeviceBindingImpl;
import com.torsavo.databinding.ReportsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
     * getDataBinder treats any result not above 0 as a layout this class does not handle, so no
     * layout here may be given 0.
     */
    private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

    private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 2;

    private static final int LAYOUT_ACTIVITYSCANNEDDEVICES = 3;

    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 4;

    private static final int LAYOUT_FRAGMENTDASHBOARD = 5;

    private static final int LAYOUT_FRAGMENTFORGOT = 6;

    private static final int LAYOUT_FRAGMENTLOGIN = 7;

    private static final int LAYOUT_FRAGMENTREPORTS = 8;

    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 9;

    private static final int LAYOUT_FRAGMENTSETTING = 10;

    private static final int LAYOUT_FRAGMENTSIGNUP = 11;

    private static final int LAYOUT_FRAGMENTTERMSANDCONDITION = 12;

    private static final int LAYOUT_FRAGMENTVERIFY = 13;

    private static final int LAYOUT_FRAGMENTWEB = 14;

    private static final int LAYOUT_LAYOUTLOADER = 15;

    private static final int LAYOUT_LAYOUTTOOLBAR = 16;

    private static final int LAYOUT_LISTITEMSETTING = 17;

    private static final int LAYOUT_LISTITEMDEVICE = 18;

    private static final int LAYOUT_REPORTSLISTITEM = 19;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. The capacity of 19
     * matches the nineteen entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put pairs one layout with its own local number. Adding a layout needs four matching
        // edits: a constant above, an entry here, a case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sign_up, LAYOUT_ACTIVITYLOGINSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanned_devices, LAYOUT_ACTIVITYSCANNEDDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot, LAYOUT_FRAGMENTFORGOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_condition, LAYOUT_FRAGMENTTERMSANDCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loader, LAYOUT_LAYOUTLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting, LAYOUT_LISTITEMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_device, LAYOUT_LISTITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reports_list_item, LAYOUT_REPORTSLISTITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below. A new list is built on every call, so a
        // caller that changes it does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The library mapper is written with its full package name because it has the same simple
        // name as this class.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, for example 17 or any negative
        // number, so callers receive null rather than an exception.
        return InnerBrLookup.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown resource id gives 0 here, which skips the tag check and the switch and
        // reaches the null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known. A known layout whose root has no tag
            // throws instead of returning null, so a mismatched view is reported at once.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no path inside the switch
            // reaches the final null return.
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYDASHBOARD: {
                    // The comparison calls equals on the constant string, so a tag of another
                    // type, or one with a different suffix such as _1, is rejected. For example,
                    // an activity_dashboard view tagged "layout/activity_dashboard_0" yields an
                    // ActivityDashboardBindingImpl built with the given component and view.
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new ActivityDashboardBindingImpl(bindingComponent, view);
                    }
                    // Reached when the resource id matched but the tag did not. The message names
                    // the expected layout and the tag that was received, which helps trace which
                    // view was inflated.
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGINSIGNUP: {
                    if ("layout/activity_login_sign_up_0".equals(tag)) {
                        return new ActivityLoginSignUpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_sign_up is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSCANNEDDEVICES: {
                    if ("layout/activity_scanned_devices_0".equals(tag)) {
                        return new ActivityScannedDevicesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanned_devices is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHANGEPASSWORD: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new FragmentChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDASHBOARD: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        // Each case follows the same pattern as the first one: the tag string must
                        // equal the layout name followed by "_0", and the binding class matches
                        // the layout.
                        return new FragmentDashboardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFORGOT: {
                    if ("layout/fragment_forgot_0".equals(tag)) {
                        return new FragmentForgotBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREPORTS: {
                    if ("layout/fragment_reports_0".equals(tag)) {
                        return new FragmentReportsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESETPASSWORD: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new FragmentResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNUP: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new FragmentSignUpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTERMSANDCONDITION: {
                    if ("layout/fragment_terms_and_condition_0".equals(tag)) {
                        return new FragmentTermsAndConditionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVERIFY: {
                    if ("layout/fragment_verify_0".equals(tag)) {
                        return new FragmentVerifyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTLOADER: {
                    if ("layout/layout_loader_0".equals(tag)) {
                        return new LayoutLoaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTTOOLBAR: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMSETTING: {
                    if ("layout/list_item_setting_0".equals(tag)) {
                        return new ListItemSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
                }
                case LAYOUT_LISTITEMDEVICE: {
                    if ("layout/listitem_device_0".equals(tag)) {
                        return new ListitemDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for listitem_device is invalid. Received: " + tag);
                }
                case LAYOUT_REPORTSLISTITEM: {
                    if ("layout/reports_list_item_0".equals(tag)) {
                        // This is the last local number, 19. It matches the capacity of both
                        // lookup tables and the largest constant declared above.
                        return new ReportsListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for reports_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined. A known layout whose first view has no tag
            // throws the same RuntimeException as the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as a tag missing from the map, so 0 is the one "not
        // found" answer.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
        // The map stores Integer objects, and get returns null for an absent key. Testing for null
        // before unboxing returns 0 in that case instead of throwing a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested holder class, this is initialized the first time brIdNames is read, which is the
     * first call to convertBrIdToString. The table is therefore not built until a name is
     * requested.
     */
    private static class InnerBrLookup {
        /**
         * Keys are the numbers of the BR constants and values are their field names, so it is the
         * reverse of BR.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(18);

        static {
            // Each name must keep the same number it has in BR. For example, 4 gives "viewmodel"
            // and 12 gives "viewModel", so the two spellings stay distinct.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "lastName");
            brIdNames.put(2, "termCondition");
            brIdNames.put(3, "data");
            brIdNames.put(4, "viewmodel");
            brIdNames.put(5, "oldPassword");
            brIdNames.put(6, "newPassword");
            brIdNames.put(7, "otp");
            brIdNames.put(8, "language");
            brIdNames.put(9, "isVisible");
            brIdNames.put(10, "firstName");
            brIdNames.put(11, "password");
            brIdNames.put(12, "viewModel");
            brIdNames.put(13, "confirmPassword");
            brIdNames.put(14, "model");
            brIdNames.put(15, "toolbarView");
            brIdNames.put(16, "email");
        }
    }

    /**
     * Initialized on the first call to getLayoutId that gets past the null check. A null tag
     * therefore never triggers building this map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Maps each root tag string to its layout resource id, the reverse of the tag checks in
         * getDataBinder.
         */
        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(19);

        static {
            // These strings must match the strings tested in getDataBinder exactly. For example,
            // "layout/fragment_login_0" gives R.layout.fragment_login, which
            // INTERNAL_LAYOUT_ID_LOOKUP then maps to 7, selecting FragmentLoginBindingImpl.
            layoutIdMap.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            layoutIdMap.put("layout/activity_login_sign_up_0", R.layout.activity_login_sign_up);
            layoutIdMap.put("layout/activity_scanned_devices_0", R.layout.activity_scanned_devices);
            layoutIdMap.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            layoutIdMap.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            layoutIdMap.put("layout/fragment_forgot_0", R.layout.fragment_forgot);
            layoutIdMap.put("layout/fragment_login_0", R.layout.fragment_login);
            layoutIdMap.put("layout/fragment_reports_0", R.layout.fragment_reports);
            layoutIdMap.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
            layoutIdMap.put("layout/fragment_setting_0", R.layout.fragment_setting);
            layoutIdMap.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
            layoutIdMap.put("layout/fragment_terms_and_condition_0", R.layout.fragment_terms_and_condition);
            layoutIdMap.put("layout/fragment_verify_0", R.layout.fragment_verify);
            layoutIdMap.put("layout/fragment_web_0", R.layout.fragment_web);
            layoutIdMap.put("layout/layout_loader_0", R.layout.layout_loader);
            layoutIdMap.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            layoutIdMap.put("layout/list_item_setting_0", R.layout.list_item_setting);
            layoutIdMap.put("layout/listitem_device_0", R.layout.listitem_device);
            layoutIdMap.put("layout/reports_list_item_0", R.layout.reports_list_item);
        }
    }
}
