/*
 * Root-level settings record with type code 4, serialized by Gson. It holds a password, a second
 * password with a preset default, and a string-to-string stores map. Its constructor needs a File
 * to derive pathId.
 */
package com.evnemex.kernel.d.info;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SystemMetaDataItem extends MetaDataItem {


    /**
     * 密码
     */
    @SerializedName("pw")
    public String password = "";

    /**
     * 假密码, 默认是5555
     */
    @SerializedName("fpw")
    public String fakePassword = "5555";
    /**
     * stores映射
     */
    @SerializedName("stores")
    public Map<String, String> stores = new HashMap<>();


    public SystemMetaDataItem(File pathFile) {

        this.setPathId(pathFile);
        addAt = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "SystemMetaDataItem{" +
                "password='" + password + '\'' +
                ", fakePassword='" + fakePassword + '\'' +
                ", stores=" + formatStores(stores) +
                '}';
    }

    private String formatStores(Map<String, String> stores) {

        // Each entry becomes a newline followed by key:value, so {a=b} gives "\na:b". An empty map
        // gives "", and entry order follows HashMap iteration.
        StringBuilder builder = new StringBuilder();
        Set<String> sets = stores.keySet();

        for(String key : sets){
            builder.append(String.format("\n%s:%s", key, stores.get(key)));
        }

        return builder.toString();
    }

    @Override
    public int getItemType() {
        return 4;
    }

}
