/*
 * Keeps the caller's fragment list, which both serves pages and is rewritten as pages are
 * attached.
 */
package com.ixvoro.newzhongchou.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the caller's fragment list. The list is kept by reference, so fragments the caller
 * appends later show after notifyDataSetChanged(). After a recreation the manager hands back the
 * pages it restored, and they take the place of the caller's new ones in the list.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The parent may return a fragment the manager already holds instead of calling getItem,
        // so this page can differ from the list entry.
        Fragment page = (Fragment) super.instantiateItem(container, position);
        // Overwrites the list slot so the caller's list points at the fragment actually on screen.
        // For example, after a rotation a fresh fragment at index 1 is replaced by the restored
        // one.
        list.set(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
