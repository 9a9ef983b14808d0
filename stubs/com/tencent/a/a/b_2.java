/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): b_2 = CosXmlServiceConfig, built by b_2.a_2 (Builder): eP = setRegion,
   cD = isHttps, cE = setDebuggable, RM = builder(). */
package com.tencent.a.a;

public class b_2 {
    final String region;
    final boolean https;
    final boolean debuggable;

    b_2(a_2 builder) {
        this.region = builder.region;
        this.https = builder.https;
        this.debuggable = builder.debuggable;
    }

    public static class a_2 {
        String region = "";
        boolean https;
        boolean debuggable;

        public a_2() {
        }

        public a_2 eP(String region) {
            this.region = region != null ? region : "";
            return this;
        }

        public a_2 cD(boolean https) {
            this.https = https;
            return this;
        }

        public a_2 cE(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public b_2 RM() {
            return new b_2(this);
        }
    }
}
