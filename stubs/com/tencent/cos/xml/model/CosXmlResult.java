/* Stand-in for the Tencent COS Android SDK (not served): CosXmlResult. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    private String description = "";

    public void setDescription(String description) {
        this.description = description;
    }

    /** A one-line account of what was done. */
    public String printResult() {
        return description;
    }
}
