package com.valvatro.wowcolourshelf.subclass.fragment;

/**
 * 不需要的细类: the same page as RequiredSubclassListFragment for the unneeded subclasses.
 */
public class UnnecessarySubclassListFragment extends RequiredSubclassListFragment {

    @Override
    protected int getListType() {
        return 2;
    }
}
