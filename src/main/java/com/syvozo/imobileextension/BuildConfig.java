package com.syvozo.imobileextension;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
