package com.torlevo.fragment;

import android.support.v4.app.Fragment;

/**
 * Plain base of the app's fragments (support library).
 */
public class BaseFragment extends Fragment {
}
