/*
 * Position callbacks; SecretPhotoViewHolder fires onItemSelected from photo previews and
 * onItemDelete from video previews.
 */
package com.torlevo.adapter.listener;

public interface OnPhotoActionListener {
    public void onItemSelected(int position);

    public void onItemDelete(int position);
}
