package com.evnemex.kernel.d.info;

/**
 * Type code 6. This name hides MetaDataItem.name, so code holding a MetaDataItem reference reads
 * the other field.
 */
public class SummaryMetaDataItem extends MetaDataItem {

    public String name;
    public int fileCount;

    @Override
    public int getItemType() {
        return 6;
    }
}
