package com.valritec.apgar;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
