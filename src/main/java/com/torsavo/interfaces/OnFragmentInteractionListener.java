package com.torsavo.interfaces;

import android.content.Context;

/**
 * What the dashboard fragments ask of their host activity: the device exchange and the
 * conversion of the stored device data.
 */
public interface OnFragmentInteractionListener {

    void connectToDevice();

    void fetchData();

    void getPearlyFileManually(String fileName);

    void writeCommands();

    void writeToFile(String data, Context context, boolean isReport);
}
