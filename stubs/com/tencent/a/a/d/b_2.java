/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): d.b_2 = CosXmlResult. */
package com.tencent.a.a.d;

public class b_2 {
    private String description = "";

    public void setDescription(String description) {
        this.description = description;
    }

    /** printResult: a one-line account of what was done. */
    public String RV() {
        return description;
    }
}
