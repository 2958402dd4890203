/*
 * Wraps Android runtime permission checks and requests for storage, camera, audio and location
 * behind one lazily created instance. Each check method asks ContextCompat about one or more
 * permissions and turns the answers into a boolean. Each request method shows a short Toast when
 * the platform reports that a rationale should be shown, then starts the system request with a
 * fixed request code. The outcome arrives later in the caller's onRequestPermissionsResult, where
 * these codes tell the requests apart. Activity overloads go through ActivityCompat, while
 * Fragment overloads call the fragment's own requestPermissions so that the fragment receives the
 * callback.
 */
package com.torsavo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionsAndroid {
    /**
     * Codes 100 to 104 are distinct so a result handler can match each reply to its request;
     * LS_PERMISSION_REQUEST_CODE covers the combined location and storage request.
     */
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 100;
    public static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE = 101;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 102;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 103;
    public static final int LS_PERMISSION_REQUEST_CODE = 104;

    /**
     * The class holds no other state, so every caller works with the same behavior whichever
     * instance it gets.
     */
    static PermissionsAndroid instance = null;

    private PermissionsAndroid() {
    }

    /**
     * Only PERMISSION_GRANTED maps to true; PERMISSION_DENIED or any other value gives false.
     */
    private boolean isGranted(int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static PermissionsAndroid getInstance() {
        if (instance == null) {
            instance = new PermissionsAndroid();
        }

        return instance;
    }


    public boolean checkWriteExternalStoragePermission(Activity context) {
        return isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    public void requestForWriteExternalStoragePermission(Activity context) {
        // shouldShowRequestPermissionRationale is true after an earlier denial without "don't ask
        // again". The Toast does not block, and the request below runs in both cases, so the hint
        // shows alongside the system dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, "Allow Write External Storage Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Must be called while the fragment is attached, since getActivity supplies the context for
     * the rationale check and the Toast.
     */
    public void requestForWriteExternalStoragePermission(Fragment fragment) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(fragment.getActivity(), "Allow Write External Storage Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        fragment.requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Checks only CAMERA, even though the camera requests below also ask for storage.
     */
    public boolean checkCameraPermission(Activity context) {
        return isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA));
    }

    public void requestForCameraPermission(Activity context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.CAMERA)) {
            Toast.makeText(context, "Allow Camera Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        // Storage is requested together with the camera under CAMERA_PERMISSION_REQUEST_CODE, so
        // the result arrays hold two entries: index 0 is camera and index 1 is write storage.
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void requestForCameraPermission(Fragment fragment) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.CAMERA)) {
            Toast.makeText(fragment.getActivity(), "Allow Camera Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        // Same pair and code as the Activity overload, but the callback goes to the fragment
        // rather than the activity.
        fragment.requestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CAMERA_PERMISSION_REQUEST_CODE);
    }



    /**
     * Follows the same single-permission pattern as the storage check, using RECORD_AUDIO.
     */
    public boolean checkRecordAudioPermission(Activity context) {
        return isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO));
    }

    public void requestForRecordAudioPermission(Activity context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(context, "Allow Record Audio Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_PERMISSION_REQUEST_CODE);
    }

    public void requestForRecordAudioPermission(Fragment fragment) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(fragment.getActivity(), "Allow Record Audio Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        }
        fragment.requestPermissions(
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_PERMISSION_REQUEST_CODE);
    }

    /**
     * Only fine location is checked, even though the Fragment request also asks for coarse
     * location.
     */
    public boolean checkLocationPermission(Activity context) {
        return isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    public void requestForLocationPermission(Activity context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Here the request is issued before the Toast is built. Both branches send the same
            // request, so the rationale case differs only by the extra Toast.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(context, "Allow Location Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestForLocationPermission(Fragment fragment) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Unlike the Activity overload, this asks for both fine and coarse location under the
            // same code 103, so results for this code can hold one entry or two depending on which
            // overload made the request.
            fragment.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            Toast.makeText(fragment.getActivity(), "Allow Location Permission to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    public boolean checkLocationStoragePermission(Activity context) {

            // The result is true only when all three permissions are granted. The && chain stops
            // at the first permission that is not granted, so, for example, a denied location
            // permission skips both storage checks.
            if (isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) &&
                    isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) &&
                    isGranted(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))){

                return true;
            }else {
                return false;
            }
    }

    public void requestForLocationStoragePermission(Activity context) {
        // The Toast appears if any one of the three permissions would show a rationale. Both
        // branches request all three permissions with LS_PERMISSION_REQUEST_CODE, in the order
        // fine location, read storage, write storage, which is the index order in the result
        // arrays.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {

            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , LS_PERMISSION_REQUEST_CODE);

            Toast.makeText(context, "Allow External Storage and Location to use this functionality.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , LS_PERMISSION_REQUEST_CODE);
        }
    }


}
