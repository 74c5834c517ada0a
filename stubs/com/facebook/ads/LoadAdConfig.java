// Stand-in for the Facebook Audience Network load configuration (no ad service here).
package com.facebook.ads;

public class LoadAdConfig {

    public final AdListener listener;

    public LoadAdConfig(AdListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        public AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
