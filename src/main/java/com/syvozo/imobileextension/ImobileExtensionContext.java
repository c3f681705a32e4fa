/*
 * Maps the two function names that ActionScript calls to their handlers. Each getFunctions call
 * builds a new map holding new ShowBanner and ShowInterstitial instances, and dispose releases
 * nothing.
 */
package com.syvozo.imobileextension;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.syvozo.funcition.ShowBanner;
import com.syvozo.funcition.ShowInterstitial;

/**
 * The functions that ActionScript calls by name through its ExtensionContext.
 */
public class ImobileExtensionContext extends FREContext {
    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("showBanner", new ShowBanner());
        functions.put("showInterstitial", new ShowInterstitial());
        return functions;
    }

    @Override
    public void dispose() {}
}
