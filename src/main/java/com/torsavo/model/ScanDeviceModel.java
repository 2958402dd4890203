/*
 * Plain holder with no change notification. Both fields stay null until their setters run, so
 * callers reading them must allow for null.
 */
package com.torsavo.model;

/**
 * A device found by the Bluetooth scan.
 */
public class ScanDeviceModel {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
