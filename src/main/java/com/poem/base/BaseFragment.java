package com.poem.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tabs and of the list screen's fragment.
 */
public class BaseFragment extends Fragment {
}
