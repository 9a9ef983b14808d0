/* Stand-in for the Tencent COS Android SDK (not served): TransferState. */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
