/*
 * Uses the AirHostExample helpers to check two things. First, the descriptor's initializer
 * registers both functions by name. Second, showBanner's second argument drives the life of a
 * single banner layout: 1 shows it, 2 hides it with GONE, and 3 releases the ad inside it. The
 * first argument picks the ad type, and the last three are the publisher, media and spot IDs, as
 * the placeholder text "publisher 111, media 222, spot 333" shows.
 */
package com.syvozo.imobileextension;

import static com.syvozo.imobileextension.AirHostExample.call;
import static com.syvozo.imobileextension.AirHostExample.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.syvozo.funcition.ShowBanner;
import com.syvozo.funcition.ShowInterstitial;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void theDescriptorsInitializerGivesBothFunctionsByName() throws Exception {
        // A null listener suffices, since no status event is checked here.
        Map<String, FREFunction> functions = load(null).getFunctions();
        assertTrue(functions.get("showBanner") instanceof ShowBanner);
        assertTrue(functions.get("showInterstitial") instanceof ShowInterstitial);
    }

    @Test
    public void bannerIsPlacedAtTheBottomCentreThenHiddenShownAndReleased() throws Exception {
        FREContext context = load(null);
        Map<String, FREFunction> functions = context.getFunctions();
        ViewGroup content = context.getActivity().findViewById(android.R.id.content);

        // showBanner returns null, and the first call adds one wrap-content FrameLayout at the
        // bottom centre holding the banner placeholder.
        assertNull(call(context, functions, "showBanner 1 1 111 222 333"));
        assertEquals(1, content.getChildCount());
        FrameLayout layout = (FrameLayout) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, layout.getChildCount());
        assertEquals("banner ad: publisher 111, media 222, spot 333", ((TextView) layout.getChildAt(0)).getText());

        call(context, functions, "showBanner 1 2 111 222 333");
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        assertEquals(View.GONE, layout.getVisibility());
        // Only the first call sets up: other IDs and another type change nothing but the status.
        call(context, functions, "showBanner 2 1 7 8 9");
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, content.getChildCount());
        assertEquals(1, layout.getChildCount());

        // Status 3 removes the ad views from the layout; the test still holds the same layout
        // object, which now has no children.
        call(context, functions, "showBanner 1 3 111 222 333");
        assertEquals(0, layout.getChildCount());
    }
}
