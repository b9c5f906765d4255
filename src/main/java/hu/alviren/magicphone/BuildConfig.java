package hu.alviren.magicphone;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
