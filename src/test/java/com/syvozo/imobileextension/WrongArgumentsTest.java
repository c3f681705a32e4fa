/*
 * Checks that calls with too few arguments, or with a non-number where an ID is expected, return
 * null and show nothing. A correct call made afterwards must still work, so a bad call leaves the
 * function in no broken state.
 */
package com.syvozo.imobileextension;

import static com.syvozo.imobileextension.AirHostExample.call;
import static com.syvozo.imobileextension.AirHostExample.fullScreenShows;
import static com.syvozo.imobileextension.AirHostExample.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

@RunWith(RobolectricTestRunner.class)
public class WrongArgumentsTest {
    @Test
    public void bannerPlacesNothingUntilAGoodCall() throws Exception {
        FREContext context = load(null);
        Map<String, FREFunction> functions = context.getFunctions();
        ViewGroup content = context.getActivity().findViewById(android.R.id.content);

        // Four arguments instead of five, then the String "media" in place of the media ID.
        assertNull(call(context, functions, "showBanner 1 1 111 222"));
        assertNull(call(context, functions, "showBanner 1 1 111 media 333"));
        assertEquals(0, content.getChildCount());

        // The good call places one layout holding one ad, so the two bad calls left nothing in the
        // content view.
        call(context, functions, "showBanner 1 1 111 222 333");
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }

    @Test
    public void interstitialShowsNothingUntilAGoodCall() throws Exception {
        FREContext context = load(null);
        Map<String, FREFunction> functions = context.getFunctions();

        // Three IDs are needed after the type; a missing one or a non-int one shows no dialog.
        assertNull(call(context, functions, "showInterstitial 5 111 222"));
        assertNull(call(context, functions, "showInterstitial 5 111 media 444"));
        assertFalse(fullScreenShows());

        call(context, functions, "showInterstitial 5 111 222 444");
        assertTrue(fullScreenShows());
    }
}
