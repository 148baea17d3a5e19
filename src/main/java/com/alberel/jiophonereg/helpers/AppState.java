/*
 * Static fields hold app-wide state for the whole process, so code that relies on firstTime has to
 * set it first.
 */
package com.alberel.jiophonereg.helpers;

public class AppState {

    // Is a rating asked for before a form is sent
    public static String rateRequired = "true";
    // Does a form send its request
    public static String requestEnabled = "true";
    // 1 once a phone registration form was sent
    public static int firstTime = 0;
    public static String imei = "";
}
