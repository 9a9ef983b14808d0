/* Stand-in for the Tencent COS Android SDK (not served): TransferConfig, built by its Builder: division
   and slice size for copies and for uploads (bytes). Transfers copy in slices of the slice size and
   report progress after each. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    TransferConfig(Builder builder) {
        divisionForCopy = builder.divisionForCopy;
        sliceSizeForCopy = builder.sliceSizeForCopy;
        divisionForUpload = builder.divisionForUpload;
        sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public static class Builder {
        long divisionForCopy = 5 * 1024 * 1024;
        long sliceSizeForCopy = 5 * 1024 * 1024;
        long divisionForUpload = 2 * 1024 * 1024;
        long sliceSizeForUpload = 1024 * 1024;

        public Builder() {
        }

        public Builder setDivisionForCopy(long divisionForCopy) {
            this.divisionForCopy = divisionForCopy;
            return this;
        }

        public Builder setSliceSizeForCopy(long sliceSizeForCopy) {
            this.sliceSizeForCopy = sliceSizeForCopy;
            return this;
        }

        public Builder setDivisionForUpload(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
