/*
 * Process-wide static settings; InitLibraryComponent's setters fill in the context, token and
 * preference file name.
 */
package com.valvatro.minisolibrary.base;

import android.content.Context;

public class BaseConfig {
    public static Context context;

    public static final String version =  "1.4.0.0";
    public static String sp_file_name;
    public static String token;
    public static final String appSecret = "YOUR_APP_SECRET";
}
