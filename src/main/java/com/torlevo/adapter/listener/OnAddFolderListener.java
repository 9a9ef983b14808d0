/*
 * Callback that receives the adapter position of a tapped folder row's menu image.
 */
package com.torlevo.adapter.listener;

public interface OnAddFolderListener {
    public void onAddFolderClick(int position);
}
