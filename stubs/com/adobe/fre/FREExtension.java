// Stand-in for the AIR runtime's Java API (com.adobe.fre): the class that the extension descriptor's
// <initializer> names; the runtime creates it, calls initialize(), then createContext(type).
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String type);

    void dispose();
}
