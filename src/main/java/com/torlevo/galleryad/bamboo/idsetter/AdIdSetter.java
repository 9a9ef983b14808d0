/*
 * Contract for writing an ad unit id into an AdSource.
 */
package com.torlevo.galleryad.bamboo.idsetter;

import com.torlevo.galleryad.bamboo.config.AdSource;

public interface AdIdSetter {
    public void applyAdId(AdSource adSource);
}
