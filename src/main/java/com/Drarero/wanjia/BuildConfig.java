package com.Drarero.wanjia;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
