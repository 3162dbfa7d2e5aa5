/*
 * Supplies the four main-screen pages to a ViewPager2, building every fragment in the constructor
 * and handing out those cached instances by position.
 */
package com.wellano.ssl.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellano.ssl.base.fragment.BaseFragment;
import com.wellano.ssl.ui.fragment.FindFragment;
import com.wellano.ssl.ui.fragment.HomeFragment;
import com.wellano.ssl.ui.fragment.MyFragment;
import com.wellano.ssl.ui.fragment.ThreeFragment;

public  class MainPager2Adapter extends FragmentStateAdapter {
    /**
     * Page positions 0 to 3 that double as the cache keys filled in the constructor.
     */
    public static int ONE = 0;
    public static int TWO = 1;
    public static int THREE = 2;
    public static int FOUR = 3;
    /**
     * 按页面位置缓存的 Fragment
     */
    private final SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * Every construction fills this adapter's own cache with new fragments for positions 0 to 3.
     */
    public MainPager2Adapter(FragmentActivity activity) {
        super(activity);
        fragments.put(ONE, new HomeFragment());
        fragments.put(TWO, new FindFragment());
        fragments.put(THREE, new ThreeFragment());
        fragments.put(FOUR, new MyFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than a new one; a position with no entry yields
        // null.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts cached pages, which is 4 after construction while the four keys stay distinct.
        return fragments.size();
    }
}
