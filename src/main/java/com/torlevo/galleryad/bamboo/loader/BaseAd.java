/*
 * Holds state shared by the loaders: unit id, lifecycle state and time of the last successful
 * load, with getPlatformName left to the concrete network class.
 */
package com.torlevo.galleryad.bamboo.loader;

public abstract class BaseAd {

    /**
     * The Admob loaders move IDLE, LOADING, then LOADED or LOAD_FAILED, and USED once shown or
     * handed out.
     */
    public enum LoadState{
        LOAD_STATE_IDLE,
        LOAD_STATE_LOADING,
        LOAD_STATE_LOADED,
        LOAD_STATE_LOAD_FAILED,
        LOAD_STATE_USED
    }

    protected String unitId;
    protected LoadState loadState;
    protected long loadTimestamp = -1;

    public void setUnitId(String unitId){
        this.unitId = unitId;
    }

    public String getUnitId(){
        return this.unitId;
    }

    public void setLoadState(LoadState state){
        this.loadState = state;
    }

    public LoadState getLoadState(){
        return this.loadState;
    }

    public void setLoadTimestamp(long timestamp){
        this.loadTimestamp = timestamp;
    }

    public long getLoadTimestamp(){
        return this.loadTimestamp;
    }

    abstract public String getPlatformName();
}
