package com.pridanor.girlsfighting.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
