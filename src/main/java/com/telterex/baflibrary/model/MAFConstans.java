/*
 * Groups three public string constants: two preference config names and one login-change key.
 */
package com.telterex.baflibrary.model;

public class MAFConstans {

    public static final String SharePreferenceConfigName ="userGxxAndroid";
    public static final String SysAppSharePreferenceConfigName ="sysGxxAndroid";

    public static final String BAFLOGINCHANGE ="gxxloginChange";


}
