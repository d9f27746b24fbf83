/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * that the app calls, so that its ad code runs. It shows no real ads and reaches no network.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Common part of the ad kinds: a load reports onAdLoaded to the config's listener, posted on the
 * main looper as the SDK's network answer would be.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected L listener;
    protected boolean loaded;

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
