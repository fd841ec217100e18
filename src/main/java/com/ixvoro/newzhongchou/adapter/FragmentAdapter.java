/*
 * Adds tab titles to ViewPagerAdapter's pages. Titles are looked up by the same position as the
 * fragment, so the two lists must have equal length.
 */
package com.ixvoro.newzhongchou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages over the caller's fragments; the tab strip reads each page's title from titles, which
 * must be index-aligned with fragments.
 */
public class FragmentAdapter extends ViewPagerAdapter {
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if titles is shorter than the fragment list at this position.
        return titles.get(position);
    }
}
