/*
 * Shared Android helpers reached through one eagerly built instance, plus a few static methods
 * called on the class itself. They check network state, show toasts, dialogs and snackbars, copy
 * text, reformat date strings, hash text to MD5 hex and format temperatures. Several helpers use
 * BaseApplication.getGlobalContext() rather than a passed Context, so they work without an
 * activity reference. The only mutable static state is alertDialog, which each showDialog call
 * replaces. Each date helper builds fresh SimpleDateFormat objects, so no formatter is shared
 * between calls or threads. getConvertedTemp depends on getFahrenheitTemp and a stored unit
 * preference.
 */
package com.torsavo.utils;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Created when the class loads, so getInstance() never returns null and needs no locking.
     */
    private static Utils ourInstance = new Utils();
    private Vibrator vibrator;
    /**
     * Holds the dialog from the most recent showDialog call; only that method writes it, and each
     * call overwrites the previous reference.
     */
    private static AlertDialog alertDialog;

    public static final int DEFAULT_DELAY = 0;
    /**
     * Milliseconds used by animateViewColor for every colour change.
     */
    public static final int COLOR_ANIMATION_DURATION = 1000;

    private Typeface font_regular;
    private Typeface font_medium;
    private Typeface font_light;
    private Typeface font_bold;

    /**
     * Private, so ourInstance is the only instance and callers must go through getInstance().
     */
    private Utils() {
    }

    /**
     * Animates background colour of a view, from one colour to anther
     * @param view which view you want to animate
     * @param startColor starColour
     * @param endColor endColour
     */
    @SuppressLint("NewApi")
    public static void animateViewColor(View view, int startColor, int endColor) {

        // The "backgroundColor" property makes the animator call view.setBackgroundColor on each
        // frame. ArgbEvaluator blends alpha, red, green and blue separately; interpolating the
        // packed int directly would pass through unrelated colours.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), startColor, endColor);
        // PathInterpolator exists only from API 21. Older devices keep the animator's default
        // accelerate-decelerate curve. The control points (0.4, 0) and (1, 1) give a curve that
        // starts slowly and speeds up toward the end.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            animator.setInterpolator( new PathInterpolator( 0.4f, 0 , 1, 1) );
        animator.setDuration(COLOR_ANIMATION_DURATION);
        animator.start();
    }

    //**************************USE FOR DEBUG*******************************//
    public static void d(String tag, String s) {
            Log.d(tag, s);
    }
    /**
     * Logs only the message, at info level under the fixed tag "TAG". String.valueOf turns a null
     * message into the text "null", so Log.i is never handed a null string.
     */
    public static void e(Exception e) {
        Log.i("TAG", String.valueOf(e.getMessage()));
    }

    public static Utils getInstance() {
        return ourInstance;
    }

    public static void i(String TAG, String msg){
        Log.i(TAG, msg);
    }





    /**
     * check internet connection
     * @return
     */
    public boolean isNetworkAvailable(Context context) {
        // A null context falls back to the application context. If that is also null,
        // getSystemService below throws NullPointerException. The result is true only when an
        // active network exists and reports itself connected.
        if (context == null) {
            if (BaseApplication.getGlobalContext() != null) {
                context = BaseApplication.getGlobalContext();
            }
        }
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * check internet connection, requiring the network permissions on Marshmallow and above
     * @return
     */
    public boolean isInternetAvailable(Context context) {
        // Unlike isNetworkAvailable, a null context is not replaced here and throws at this call.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a missing INTERNET or ACCESS_NETWORK_STATE permission returns
            // false before the connectivity service is queried. Both are normal permissions,
            // granted at install when declared in the manifest.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (conMgr != null) {
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        } else if (conMgr != null) {
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        // Reached only when the connectivity service is null.
        return false;
    }


    public static final void showDialog(String title, Context context, final okDialogInterface alertDialogInterface) {

        // A null context shows nothing, and the callback is never invoked.
        if(context==null)
            return;

        // The dialog is built on each call, so the Ok button is bound to this call's context and
        // alertDialogInterface.
        alertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme).create();
        // Back presses and outside taps cannot close the dialog, so the Ok button is the only way
        // out and onOkayClicked always runs on dismissal. A null alertDialogInterface throws only
        // when Ok is pressed.
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialogInterface.onOkayClicked();
                    }
                }
        );

        alertDialog.setMessage(title);
        alertDialog.show();
    }


    /**
     * show toast
     * @param msg
     */
    public final void showToast(String msg) {
        // A null message is ignored. The application context lets this run from code that has no
        // activity.
        if (null != msg) {
            Toast.makeText(BaseApplication.getGlobalContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * copy string to clipboard
     * @param data
     */
    public void copytoClipboard(String data) {
        try {
            // A null data value skips the clipboard write, but execution continues to the toast
            // below.
            if(data!=null){
                ClipboardManager clipboard = (ClipboardManager) BaseApplication.getGlobalContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "text" is the clip's label; the clipboard content is data as plain text.
                ClipData clip = ClipData.newPlainText("text", data);
                clipboard.setPrimaryClip(clip);
            }
            // Any exception thrown above ends the method here without a toast or a log entry.
            showToast("Copy to clipboard.");
        } catch (Exception e) {

        }
    }


    /**
     * Unlike showDialog, this dialog keeps the default cancelable behaviour. Closing it with Back
     * or an outside tap never calls onOkayClicked. It also uses the R.string.ok label instead of
     * the literal "Ok".
     */
    public static final void showOkDialog(String title, Context context, final
    okDialogInterface alertDialogInterface) {

        if (context == null)
            return;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        alertDialogBuilder.setMessage(title);
        alertDialogBuilder.setPositiveButton(R.string.ok,
                (arg0, arg1) -> alertDialogInterface.onOkayClicked());
        alertDialogBuilder.show();
    }

    public String getFormattedDate(String dateString) {
        String outputDateString = "";
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yy", Locale.ENGLISH);
            // DateFormat.parse reads only from the start of the string and ignores anything after
            // the seconds, such as fractional seconds or a zone suffix.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Both formats use UTC, so the day shown is the day written in dateString. A parse
            // failure returns "", and a null dateString is not caught.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return outputDateString;
        }
    }


    /**
     * get to find height of statusbar
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension by name. A resource id of 0 means it was not
        // found, and the method then returns 0. The result is in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public boolean isMyServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes any cap on the list length. On Android O and later the
        // platform returns only the caller's own services.
        for (ActivityManager.RunningServiceInfo service
                : manager.getRunningServices(Integer.MAX_VALUE)) {

            // serviceName must be the fully qualified class name, and a null serviceName throws
            // here if any service is listed.
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;

    }

    public File saveToDirectory(Context context, String fileName, String extension){
        // The folder sits at the root of external storage and is named after the app_name string.
        // The result of mkdirs is not checked.
        File folder  = new File(Environment.getExternalStorageDirectory() +
                File.separator + context.getString(R.string.app_name));
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName + "." + extension);
        // An existing file with the same name is deleted first, so the file created below starts
        // empty.
        if(file.isFile()){
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // A null return means the file could not be created, and callers must check for it.
            file = null;
        }
        return file;
    }

    public boolean isEqualLollipop(){
        boolean isLollipop = true;
        // Returns false below API 21 and true on API 21 and above.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            isLollipop = false;
        }
        return isLollipop;
    }

    public  void showSnackBar(View view, String msg){
        // A null view or message shows nothing.
        if(view!=null && msg!=null){
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(BaseApplication.getGlobalContext(),R.color.colorAccent));
            snackbarView.setBackgroundColor(Color.parseColor("#444444"));
            // This looks up the message TextView inside the snackbar's layout; its text is set to
            // white against the fixed background.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    public  void showSnackBarwithOk(View view, String msg){
        if(view!=null && msg!=null){
            // LENGTH_INDEFINITE keeps the bar visible until it is dismissed. The empty click
            // handler means "Ok" only closes it, because a Snackbar dismisses itself after its
            // action is clicked.
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).setAction("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Changing action text color
            snackbar.setActionTextColor(ContextCompat.getColor(BaseApplication.getGlobalContext(),R.color.colorAccent));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.parseColor("#444444"));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * hide keyboard on specific view
     * @param ctx
     * @param view on which view you want to hide keyboard
     */
    public void hideSoftKeyboard(Context ctx, View view) {
            try {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                // A null view throws NullPointerException, which the catch below prints. A
                // detached view has no window token, and the call then hides nothing.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * show confirmation dialog
     * @param ctx
     * @param msg
     * @param callbackInterface
     */
    public void confirmDialog(Context ctx, String msg, final String mobNo, final ConfirmDialogCallbackInterface callbackInterface) {
        // This dialog uses the default theme, not MyDialogTheme. Errors such as showing on a
        // finished activity are caught and printed, so no dialog appears and no callback runs.
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
            dialogBuilder
                    .setMessage(msg);
            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // mobNo is passed through unchanged to whichever callback fires. The dialog
                    // closes itself after either button is clicked.
                    callbackInterface.onYesClick(mobNo);
                }
            });

            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    callbackInterface.onNoClick(mobNo);
                    dialog.dismiss();
                }
            });
            AlertDialog confirmDialog = dialogBuilder.create();
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDeviceId(Context mContext){
        String android_id = "";
        try{
             // An exception leaves the empty-string default in place. The value is also printed to
             // standard output.
             android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("Utils.getDeviceId>>>>>>"+android_id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return android_id;
    }

    /**
     * get app timezone default string
     * @return string
     */
    public String getAppTimeZone() {
        String appTimeZone = "";
        try {
            // Returns the device's default zone ID; the empty string is returned only if the
            // lookup throws.
            TimeZone tz = TimeZone.getDefault();
            appTimeZone = tz.getID();
            System.out.println("Current TimeZone is " + appTimeZone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appTimeZone;
    }

    public String getMD5(String input){
        try {
            // Static getInstance method is called with hashing MD5
            MessageDigest md = MessageDigest.getInstance("MD5");

            // digest() method is called to calculate message digest
            // of an input digest() return array of byte
            byte[] messageDigest = md.digest(input.getBytes());

            // Convert message digest into hex value
            StringBuilder hashText = new StringBuilder();
            for(int y=0; y<messageDigest.length; y++){
                // OR-ing with 0x100 forces three hex digits, and substring(1,3) keeps the last
                // two. Byte 0x0a becomes "10a" and then "0a"; byte -1 is masked to 255, becomes
                // "1ff" and then "ff". The result is 32 lowercase hex characters.
                hashText.append(Integer.toHexString(0x100 | (messageDigest[y] & 0xff)).substring(1,3));
            }
            return hashText.toString();
        }

        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            // Reached only if no provider supplies MD5; callers then get null instead of a hash.
            return null;
        }
    }

    /**
     * Capitalize first letter of a string
     * @param STRING
     * @return
     */
    public String capitalize(String STRING) {
        // A null argument throws here, and an empty string returns "". Only the first character
        // changes, so "hello world" becomes "Hello world".
        if (!STRING.isEmpty()) {
            String word = "" + Character.toUpperCase(STRING.charAt(0));
            word = word + STRING.substring(1);
            return word;
        }
        return "";
    }

    public String getDMYFormattedTime(String dateString) {
        String outputDateString = null;
        try {
            // The input is day.month.two-digit-year, and the output reorders it as
            // month/day/two-digit-year. SimpleDateFormat places parsed two-digit years within a
            // century window around the current date.
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yy",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yy",Locale.ENGLISH);
            // The date is read and printed in UTC, so it shows the same day in every device zone.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDMessageFormattedDateTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a",Locale.ENGLISH);
            // "yyy" parses the same year as "yyyy" because, when parsing, only a count of exactly
            // two letters changes how a year is read.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Only the input is fixed to UTC, so the output is shifted into the device's zone and
            // shown with a 12-hour clock and AM/PM.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDProjectFormattedDateTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Neither format sets a zone, so both use the device default and the written date is
            // kept without any shift; only the time part is dropped.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDEventFormattedDateTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Same zone handling as above; the output keeps a 24-hour time to the minute and drops
            // the seconds.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDCalendarTimeFormattedTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Only the 24-hour hour and minute of the input are kept.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getFormattedTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yy",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yy",Locale.ENGLISH);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Same pattern in and out, so this normalises the text. A single-digit day or month
            // gains a leading zero, and because parsing is lenient by default, an out-of-range day
            // rolls over into the next month.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDCalendarFormattedTime(String dateString) {
        String outputDateString = null;
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Keeps seconds and shows a 12-hour clock with AM/PM. With no zone set on either
            // format, the time is not shifted.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }

    public String getYMDEventFormattedTime(String dateString) {
        String outputDateString = null;
        try {
            System.out.println("Input Date-> "+dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);
            // Output differs from the input only in the space that replaces the 'T', and any text
            // after the seconds is dropped. Input and output are both printed to standard output.
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
            System.out.println("Output Date-> "+outputDateString);
            return outputDateString;
        } catch (ParseException E) {
            E.printStackTrace();
            return "";
        }
    }


    public float getFahrenheitTemp(Double value){
        // The float error is rounded away at four decimals first, so 97.8799972 becomes 97.88.
        String temp = String.valueOf(Math.round(value * 10000) / 10000d);
        System.out.println("ReportsModel.getFahrenheitTemp---->"+temp);
        // This truncates the decimal text to its first five characters rather than rounding it.
        // "98.6" stays "98.6" and "98.6667" becomes "98.66", while "99.5" is parsed unchanged.
        // A null value is not caught and fails in the rounding above.
        if(temp.length()>=5){
            // With three integer digits, only one decimal survives, so "100.456" becomes "100.4".
            temp = temp.substring(0,5);
            return Float.parseFloat(temp);
        }else{
            return Float.parseFloat(temp);
        }

    }

    public String getConvertedTemp(String temp){
        // Reads the int stored under the is_celsius key, defaulting to 0. Any value other than 0
        // or 1 behaves like 0.
        switch (Prefs.getInt(BaseApplication.getGlobalContext().getString(R.string.is_celsius), 0)) {
            case 0:
                return temp+BaseApplication.getGlobalContext().getString(R.string.degree);
            case 1:
                // temp is read as Celsius, and a non-numeric temp throws NumberFormatException,
                // which is not caught. For "37" this gives about 98.60000000000001, which
                // getFahrenheitTemp returns as 98.6.
                Double fahrenheitValue = 1.8 * Float.parseFloat(temp) + 32;
                String fahrenheit = String.valueOf(getFahrenheitTemp(fahrenheitValue));
                if(!fahrenheit.contains("--.--")){
                    // Pads a single decimal to two digits, so "98.6" becomes "98.60". "100.4"
                    // already has five characters and is left as it is.
                    if(fahrenheit.length()==4){
                        fahrenheit = fahrenheit+"0";
                    }
                }
                return fahrenheit+BaseApplication.getGlobalContext().getString(R.string.fahrenheit);
            default:
                return temp+BaseApplication.getGlobalContext().getString(R.string.degree);
        }
    }



    /**
     * Callbacks for confirmDialog; each receives the mobNo given to that call.
     */
    public interface ConfirmDialogCallbackInterface {
        void onYesClick(String mobNo);
        void onNoClick(String mobNo);
    }

    /**
     * Callback for showDialog and showOkDialog, run when the Ok button is pressed.
     */
    public interface okDialogInterface {
        void onOkayClicked();

    }
}
