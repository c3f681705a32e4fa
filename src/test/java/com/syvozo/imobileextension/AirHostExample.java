/*
 * Drives the extension along the runtime's route. load reads extension.xml from the working
 * directory, builds the context, and attaches an Activity and a status listener. call turns a step
 * into FREObject arguments and invokes the named function. close and fullScreenShows inspect the
 * latest Robolectric dialog. After each call or close, the main looper is idled so that posted UI
 * work has run before anything is checked. After each step, the run test prints every child of the
 * Activity's content view with its visibility, gravity and size, the ad text inside it, and
 * whether a full-screen ad shows. The other tests reuse these static helpers.
 */
package com.syvozo.imobileextension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Does the AIR runtime's part and no more: loads the extension that extension.xml names, hands its
 * context a Robolectric Activity, and runs the steps of -Dcalls, for example
 * mvn -B -q test -Dtest=AirHostExample -Dcalls="showBanner 1 1 111 222 333; showBanner 1 2 111 222 333"
 * A step is a function's name and its arguments (a number goes as an int, any other word as a String),
 * or "close", which closes the showing full-screen ad with its Close button.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    /**
     * Used when -Dcalls is not set: places a banner, hides it, shows it again, then shows a
     * full-screen ad and closes it with its button.
     */
    private static final String DEFAULT_CALLS = "showBanner 1 1 111 222 333; showBanner 1 2 111 222 333; "
            + "showBanner 1 1 111 222 333; showInterstitial 5 111 222 444; close";

    /**
     * Reads the initializer from the descriptor, creates it and its context, as the runtime does, and hands
     * the context a new Activity.
     */
    static FREContext load(BiConsumer<String, String> statusEvents) throws Exception {
        // Takes the text of the first initializer element; a descriptor without one fails here
        // with a NullPointerException, because item(0) gives null.
        String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
                .getElementsByTagName("initializer").item(0).getTextContent().trim();
        // Reflection needs a public no-argument constructor, which ImobileExtension has.
        FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
        extension.initialize();
        // ImobileExtension.createContext ignores its type argument, so an empty string suffices.
        FREContext context = extension.createContext("");
        // setup() takes the Activity through create, start and resume, so its content view exists
        // before any function adds views to it.
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // A null listener is allowed, and status events are then dropped.
        context.setStatusEventListener(statusEvents);
        return context;
    }

    /** Calls a function by name, as ActionScript's ExtensionContext.call does: "name arg arg ...". */
    static FREObject call(FREContext context, Map<String, FREFunction> functions, String step) {
        // Splits on runs of whitespace after trimming, so "showBanner 1 1" gives the name and two
        // arguments; a step with only a name gives an empty argument array.
        String[] words = step.trim().split("\\s+");
        FREObject[] args = new FREObject[words.length - 1];
        for (int i = 1; i < words.length; i++) {
            // Whole digit strings with an optional minus become ints, so "111" is passed as the
            // int 111 while "media" stays a String; a number too large for an int makes parseInt
            // throw NumberFormatException.
            args[i - 1] = words[i].matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(words[i]))
                                                     : FREObject.newObject(words[i]);
        }
        FREObject result = functions.get(words[0]).call(context, args);
        // Runs the tasks posted to the main looper, so views added or dialogs shown by posted work
        // are in place before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Closes the showing full-screen ad with its Close button, as a user would. */
    static void close() {
        // Clicks the first Button found in a depth-first walk of the latest dialog's views; if no
        // dialog was ever shown, getLatestDialog gives null and this throws.
        for (View view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof Button) {
                view.performClick();
                break;
            }
        }
        // Dialog.cancel delivers its cancel listener as a posted message, so this idle is needed
        // before the resulting status event reaches the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * False when no dialog was ever created, or when the latest one was dismissed or cancelled.
     */
    static boolean fullScreenShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** The view and all views inside it. */
    static List<View> views(View view) {
        // Pre-order: each view comes before its descendants, so close meets buttons in layout
        // order.
        List<View> all = new ArrayList<View>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    @Test
    public void run() throws Exception {
        FREContext context = load((code, level) -> System.out.println("status event code=" + code + " level=" + level));
        Map<String, FREFunction> functions = context.getFunctions();
        // Steps are separated by semicolons; each step is trimmed both for printing and for
        // matching "close".
        for (String step : System.getProperty("calls", DEFAULT_CALLS).split(";")) {
            System.out.println("> " + step.trim());
            if (step.trim().equals("close")) {
                close();
            } else {
                System.out.println("returned " + call(context, functions, step));
            }
            ViewGroup content = context.getActivity().findViewById(android.R.id.content);
            for (int i = 0; i < content.getChildCount(); i++) {
                View layout = content.getChildAt(i);
                // Children of the content frame carry FrameLayout.LayoutParams. Gravity prints by
                // name only for BOTTOM 0x50 combined with CENTER_HORIZONTAL 0x01, that is 0x51;
                // any other gravity prints in hex.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                System.out.println("  view " + layout.getClass().getSimpleName() + " visibility="
                        + (layout.getVisibility() == View.VISIBLE ? "VISIBLE"
                           : layout.getVisibility() == View.GONE ? "GONE" : "INVISIBLE")
                        + " gravity=" + (params.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                                         ? "bottom|center_horizontal" : "0x" + Integer.toHexString(params.gravity))
                        + (params.width == FrameLayout.LayoutParams.WRAP_CONTENT
                           && params.height == FrameLayout.LayoutParams.WRAP_CONTENT ? " wrap_content" : ""));
                for (View view : views(layout)) {
                    if (view instanceof TextView) {
                        // Newlines print as |, so an icon text with a title line, "icon 1 ad:
                        // ...\ntitle 1", stays on one output line.
                        System.out.println("    ad [" + ((TextView) view).getText().toString().replace('\n', '|') + "]");
                    }
                }
            }
            System.out.println("  full-screen ad shows: " + fullScreenShows());
        }
    }
}
