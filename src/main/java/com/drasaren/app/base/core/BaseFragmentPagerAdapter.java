/*
 * Pager adapter backed by a list of fragments and a matching title array. The reset methods
 * replace the list contents in place; only resetFragmentsAndTitles notifies the pager, and
 * getItemId with getItemPosition let it drop fragments that are no longer listed. setPrimaryItem
 * records the fragment currently shown and its root view.
 */
package com.drasaren.app.base.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPagerAdapter + ViewPager
 * <p>
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The three-argument constructor swaps in the caller's list itself, so later resets clear and
     * refill that same list.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Read by position in getPageTitle, so it needs an entry for every fragment; it stays null
     * after the one-argument constructor until a reset sets it.
     */
    private String[] mTitles;
    private Fragment mCurFragment;
    private View mCurrentView;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.mFragment = fragmentList;
        this.mTitles = titles;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify the pager; the caller has to call notifyDataSetChanged afterwards.
     */
    public void resetFragments(List<Fragment> fragmentList) {
        this.mFragment.clear();
        this.mFragment.addAll(fragmentList);
    }

    public void resetTitles(String[] titles) {
        this.mTitles = titles;
    }

    public void resetFragmentsAndTitles(List<Fragment> fragmentList, String[] titles) {
        this.mFragment.clear();
        this.mFragment.addAll(fragmentList);
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    public Fragment getCurFragment() {
        return mCurFragment;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // A View sets only the current view; a Fragment also becomes the current fragment, and its
        // view is null until the fragment has created one.
        if (object instanceof View) {
            mCurrentView = ((View) object);
        } else if (object instanceof Fragment) {
            mCurFragment = ((Fragment) object);
            mCurrentView = mCurFragment.getView();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * Each fragment has its own id, and one no longer in the list has no position, so the pager
     * shows the fragments of resetFragmentsAndTitles and not the cached old ones.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragment.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for an unlisted fragment makes the pager remove it after
        // notifyDataSetChanged.
        int position = mFragment.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws when the title array is shorter than the fragment list or is null.
        return mTitles[position];
    }
}
