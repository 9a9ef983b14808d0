package com.evnemex.kernel.d.info;

/**
 * Type code 6. This name hides MetaDataItem.name, so code holding a MetaDataItem reference reads
 * the other field. It is transient, so Gson writes only MetaDataItem.name under "name".
 */
public class SummaryMetaDataItem extends MetaDataItem {

    public transient String name;
    public int fileCount;

    @Override
    public int getItemType() {
        return 6;
    }
}
