/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): e.h = TransferConfig, built by h.a_2 (Builder): bQ/bR = division and slice
   size for copies, bS/bT = division and slice size for uploads (bytes); Su() = build(). Transfers copy in
   slices of the slice size and report progress after each. */
package com.tencent.a.a.e;

public class h {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    h(a_2 builder) {
        divisionForCopy = builder.divisionForCopy;
        sliceSizeForCopy = builder.sliceSizeForCopy;
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class a_2 {
        long divisionForCopy = 5 * 1024 * 1024;
        long sliceSizeForCopy = 5 * 1024 * 1024;
        long divisionForUpload = 2 * 1024 * 1024;
        long sliceSizeForUpload = 1024 * 1024;

        public a_2() {
        }

        public a_2 bQ(long divisionForCopy) {
            this.divisionForCopy = divisionForCopy;
            return this;
        }

        public a_2 bR(long sliceSizeForCopy) {
            this.sliceSizeForCopy = sliceSizeForCopy;
            return this;
        }

        public a_2 bS(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public a_2 bT(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public h Su() {
            return new h(this);
        }
    }
}
