/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: only the members
 * that the app calls, so that its ad code runs. It shows no real ads and reaches no network.
 */
package com.facebook.ads;

/**
 * What buildLoadAdConfig() builds: the listener that hears of the load.
 */
public class LoadAdConfig<L extends AdListener> {

    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
