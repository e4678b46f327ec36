package com.garlatec.blue;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
