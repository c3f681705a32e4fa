// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ExtensionContext's native side. The
// runtime's part hands it the app's Activity and a listener that plays ActionScript's StatusEvent.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEventListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /**
     * Calls the listener at once, on this thread, unlike AIR, which queues the StatusEvent for
     * ActionScript.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        if (statusEventListener != null) {
            statusEventListener.accept(code, level);
        }
    }

    /** Called by the runtime's part. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Called by the runtime's part: receives (code, level) of each status event. */
    public void setStatusEventListener(BiConsumer<String, String> listener) {
        this.statusEventListener = listener;
    }
}
