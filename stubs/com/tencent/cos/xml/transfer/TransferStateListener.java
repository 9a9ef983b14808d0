/* Stand-in for the Tencent COS Android SDK (not served): TransferStateListener. */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
