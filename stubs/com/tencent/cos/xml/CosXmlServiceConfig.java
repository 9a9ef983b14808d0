/* Stand-in for the Tencent COS Android SDK (not served): CosXmlServiceConfig, built by its Builder
   (region, https, debuggable). */
package com.tencent.cos.xml;

/**
 * Keeps only region, HTTPS and debug flags, unlike the real COS SDK config, which also sets
 * timeouts.
 */
public class CosXmlServiceConfig {
    final String region;
    final boolean https;
    final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
        this.debuggable = builder.debuggable;
    }

    public static class Builder {
        String region = "";
        boolean https;
        boolean debuggable;

        public Builder() {
        }

        public Builder setRegion(String region) {
            this.region = region != null ? region : "";
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
