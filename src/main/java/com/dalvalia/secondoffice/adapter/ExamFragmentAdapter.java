package com.dalvalia.secondoffice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * ViewPager adapter over a list of fragments. Pages may be removed from the list (RandomSelectAct
 * deletes questions), so a page is found by its fragment, not by its index.
 */
public class ExamFragmentAdapter extends FragmentAdapter {

    public ExamFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    // The fragment tag is made from this id, so a fragment keeps its tag when its index shifts.
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
