/*
 * Checks that a fresh install's first run ends on Home, with the named player current and three
 * tabs shown.
 */
package com.gartelor.android_app;

import com.gartelor.android_app.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartNamesTheFirstPlayerAndOpensHomeWithThatPlayerCurrent() throws Exception {
        HomeActivity home = Screens.firstRun("Anna");
        assertEquals("Anna", home.appState.getCurrentPlayer().getName());
        assertEquals(3, home.tabs.getTabCount());
    }
}
