/*
 * Checks that each showInterstitial call opens the full-screen ad, and that closing it with its
 * button sends exactly one status event. That event's code is the call's first argument and its
 * level is "close". Nothing is sent when the ad shows, so events stays empty until close.
 */
package com.syvozo.imobileextension;

import static com.syvozo.imobileextension.AirHostExample.call;
import static com.syvozo.imobileextension.AirHostExample.close;
import static com.syvozo.imobileextension.AirHostExample.fullScreenShows;
import static com.syvozo.imobileextension.AirHostExample.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void eachCallShowsTheAdAndItsCloseReportsTheLatestType() throws Exception {
        List<String> events = new ArrayList<String>();
        FREContext context = load((code, level) -> events.add(code + " " + level));
        Map<String, FREFunction> functions = context.getFunctions();

        call(context, functions, "showInterstitial 5 111 222 444");
        assertTrue(fullScreenShows());
        assertTrue(events.isEmpty());
        close();
        assertFalse(fullScreenShows());
        assertEquals(Arrays.asList("5 close"), events);

        // A second call after closing shows the ad again, and its close reports 7, not the earlier
        // 5.
        call(context, functions, "showInterstitial 7 111 222 444");
        assertTrue(fullScreenShows());
        close();
        assertEquals(Arrays.asList("5 close", "7 close"), events);
    }
}
