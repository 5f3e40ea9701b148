package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for the AdMob SDK (not served here): test device ids change nothing. */
public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
