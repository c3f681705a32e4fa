// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ActionScript value, here an int or a String.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public int getAsInt() {
        if (!(value instanceof Integer)) {
            // A non-int throws IllegalStateException here, whereas AIR throws
            // FRETypeMismatchException.
            throw new IllegalStateException("not an int: " + value);
        }
        return (Integer) value;
    }
}
