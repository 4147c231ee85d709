/*
 * The single test reaches the app's first screen, saves it as a PNG and prints the activity class
 * and file path.
 */
package com.gartelor.android_app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * "Starts the program": runs the manifest's MAIN/LAUNCHER activity under Robolectric, follows the
 * activities it starts to the screen it reaches and writes a screenshot of it. Not matched by
 * Surefire's default includes, so it only runs on request:
 *   mvn -q test -Dtest=LaunchApp [-Dscreenshot=/path/out.png]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity reached = Screens.launch();
        // Written to target/screenshots/launch.png unless the screenshot property names another
        // file.
        File out = Screenshots.writePng(reached, new File(System.getProperty("screenshot", "target/screenshots/launch.png")));
        System.out.println("Reached " + reached.getClass().getName() + ", screenshot " + out.getAbsolutePath());
    }
}
