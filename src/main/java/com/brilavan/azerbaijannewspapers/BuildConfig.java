package com.brilavan.azerbaijannewspapers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
