/*
 * Entry class that the AIR runtime instantiates; it keeps no state, and every createContext call,
 * whatever the type, returns a new ImobileExtensionContext.
 */
package com.syvozo.imobileextension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's start: the AIR runtime creates it from the descriptor's initializer.
 */
public class ImobileExtension implements FREExtension {
    public ImobileExtension() {}

    public void initialize() {}

    public FREContext createContext(String type) {
        return new ImobileExtensionContext();
    }

    public void dispose() {}
}
