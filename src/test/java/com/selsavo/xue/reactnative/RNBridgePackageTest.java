/*
 * Checks under Robolectric that the package's first module reports the name BridgeManager and that
 * getAppVersion passes the installed version name, then an empty string once the package is
 * removed.
 */
package com.selsavo.xue.reactnative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNBridgePackageTest {

    @Test
    public void getAppVersionAnswersVersionNameOrEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets a known version name on the shadowed package info for the first call to report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.3";
        RNBridgeManager module = (RNBridgeManager) new RNBridgePackage().createNativeModules(new ReactApplicationContext(app)).get(0);
        assertEquals("BridgeManager", module.getName());
        List<Object> got = new ArrayList<>();
        // Each callback keeps its first argument, so both results are collected in call order.
        module.getAppVersion(args -> got.add(args[0]));
        // With the package gone, the lookup has nothing to find, so the second call is expected to
        // answer "".
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        module.getAppVersion(args -> got.add(args[0]));
        assertEquals(List.of("1.2.3", ""), got);
    }

}
