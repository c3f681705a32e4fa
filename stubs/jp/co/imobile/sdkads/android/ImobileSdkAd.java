// Stand-in for the i-mobile ad SDK, an ad service that no registry here serves. It fetches no ads: each ad
// is a plain solid placeholder that names the spot (publisher, media and spot IDs) it serves.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImobileSdkAd {
    private static final Map<String, Spot> spots = new HashMap<>();
    private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<>();
    private static final List<View> placed = new ArrayList<>();
    private static Dialog fullScreen;

    private static class Spot {
        final String publisherId;
        final String mediaId;
        final String spotId;
        final boolean fullScreen;
        boolean started;

        Spot(String publisherId, String mediaId, String spotId, boolean fullScreen) {
            this.publisherId = publisherId;
            this.mediaId = mediaId;
            this.spotId = spotId;
            this.fullScreen = fullScreen;
        }

        String word(String kind) {
            return kind + " ad: publisher " + publisherId + ", media " + mediaId + ", spot " + spotId;
        }
    }

    /**
     * Only records the IDs: the activity argument is unused and no request is made.
     */
    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        spots.put(spotId, new Spot(publisherId, mediaId, spotId, false));
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        spots.put(spotId, new Spot(publisherId, mediaId, spotId, true));
    }

    /**
     * Only marks the spot as started, whereas the i-mobile SDK begins fetching ads here. Its later
     * onAdReadyCompleted is never called by this stub, and neither is onAdCliclkCompleted.
     */
    public static void start(String spotId) {
        Spot spot = spots.get(spotId);
        if (spot != null) {
            spot.started = true;
        }
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        listeners.put(spotId, listener);
    }

    /** A banner in the layout. */
    public static void showAd(Activity activity, String spotId, ViewGroup layout) {
        Spot spot = ready(spotId, false);
        if (spot != null) {
            place(layout, placeholder(activity, spot.word("banner"), 0xFF2E7D32));
        }
    }

    /** A row of icons in the layout. */
    public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
        Spot spot = ready(spotId, false);
        if (spot == null) {
            return;
        }
        LinearLayout row = new LinearLayout(activity);
        for (int i = 1; i <= params.iconNumber; i++) {
            String word = spot.word("icon " + i);
            row.addView(placeholder(activity, params.iconTitleEnable ? word + "\ntitle " + i : word, 0xFF1565C0));
        }
        place(layout, row);
    }

    /** A full-screen ad over the activity, until the user closes it. */
    public static void showAd(Activity activity, String spotId) {
        Spot spot = ready(spotId, true);
        if (spot == null || (fullScreen != null && fullScreen.isShowing())) {
            return;
        }
        ImobileSdkAdListener listener = listeners.get(spotId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(placeholder(activity, spot.word("full-screen"), 0xFFC62828),
                     new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.cancel());
        page.addView(close);
        dialog.setContentView(page);
        // The Close button and Back cancel; a release only dismisses, and reports nothing.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onAdCloseCompleted();
            }
        });
        fullScreen = dialog;
        dialog.show();
        if (listener != null) {
            listener.onAdShowCompleted();
        }
    }

    /** Releases everything: the placeholders, a showing full-screen ad, the spots and listeners. */
    public static void activityDestory() {
        for (View view : placed) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        placed.clear();
        if (fullScreen != null) {
            fullScreen.dismiss();
            fullScreen = null;
        }
        spots.clear();
        listeners.clear();
    }

    private static Spot ready(String spotId, boolean fullScreen) {
        Spot spot = spots.get(spotId);
        if (spot != null && spot.fullScreen == fullScreen && spot.started) {
            return spot;
        }
        ImobileSdkAdListener listener = listeners.get(spotId);
        if (listener != null) {
            listener.onFailed(spot == null || spot.fullScreen != fullScreen
                              ? FailNotificationReason.NOT_REGISTERED : FailNotificationReason.NOT_STARTED);
        }
        return null;
    }

    private static TextView placeholder(Activity activity, String word, int colour) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    private static void place(ViewGroup layout, View view) {
        layout.addView(view);
        placed.add(view);
    }
}
