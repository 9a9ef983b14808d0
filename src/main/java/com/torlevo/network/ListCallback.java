/*
 * Receives a list of strings once it is available.
 */
package com.torlevo.network;

import java.util.List;

public interface ListCallback {
    void onListReceived(List<String> list);
}
