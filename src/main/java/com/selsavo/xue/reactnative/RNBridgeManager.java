/*
 * Exposes the app's version name to React Native JavaScript through a callback, looking it up from
 * the Android package manager for the app's own package and falling back to an empty string when
 * that lookup yields nothing.
 */
package com.selsavo.xue.reactnative;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

public class RNBridgeManager extends ReactContextBaseJavaModule {

    public RNBridgeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getAppVersion(Callback success) {
        try {
            PackageInfo packageInfo = getPackageInfo();
            if (packageInfo != null) {
                success.invoke(packageInfo.versionName);
            } else {
                // The callback still fires once with an empty string when the lookup fails.
                success.invoke("");
            }
        } catch (IllegalViewOperationException e) {
        }
    }

    private PackageInfo getPackageInfo() {
        PackageManager packageManager = getReactApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            try {
                // Flags 0 asks for no extra package details; any exception leaves packageInfo
                // null.
                packageInfo = packageManager.getPackageInfo(getReactApplicationContext().getPackageName(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
        }
        return packageInfo;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.BridgeManager.
        return "BridgeManager";
    }

}
