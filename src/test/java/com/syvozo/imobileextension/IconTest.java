/*
 * Checks that showBanner with type 2 places a row inside the first layout under content. The row
 * must hold exactly four icon placeholders, numbered 1 to 4, whose texts carry no title line.
 */
package com.syvozo.imobileextension;

import static com.syvozo.imobileextension.AirHostExample.call;
import static com.syvozo.imobileextension.AirHostExample.load;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;

@RunWith(RobolectricTestRunner.class)
public class IconTest {
    @Test
    public void iconAdShowsFourIconsWithoutTitles() throws Exception {
        FREContext context = load(null);

        call(context, context.getFunctions(), "showBanner 2 1 111 222 333");
        ViewGroup content = context.getActivity().findViewById(android.R.id.content);
        // Content's first child is the extension's layout, and that layout's first child is the
        // icon row.
        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(4, row.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("icon " + (i + 1) + " ad: publisher 111, media 222, spot 333",
                         ((TextView) row.getChildAt(i)).getText());
        }
    }
}
