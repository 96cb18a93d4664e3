package com.poem.fragment;

/**
 * Tab 类型: the distinct poem types; a tapped type goes to the host activity's Listener.
 */
public class TypeFragment extends AuthorFragment {

    @Override
    public String column() {
        return "type";
    }

    @Override
    public void onNameSelected(String name) {
        ((Listener) getActivity()).onTypeSelected(name);
    }

    public interface Listener {
        void onTypeSelected(String type);
    }
}
