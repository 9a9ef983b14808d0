/*
 * Get and set pair for the list of alert dialog ids already shown, marked with AllFavor.
 */
package com.torlevo.globalalert;

import com.cocosw.favor.AllFavor;

import java.util.ArrayList;

@AllFavor
public interface AlertHistoryStore {

    ArrayList<String> getUsedDialogIds();

    void setUsedDialogIds(ArrayList<String> dialogIds);
}
