/*
 * Metadata item that adds no fields and reports type code 5.
 */
package com.evnemex.kernel.d.info;

public class BaseMetaDataItem extends MetaDataItem {


    @Override
    public int getItemType() {
        return 5;
    }

}
