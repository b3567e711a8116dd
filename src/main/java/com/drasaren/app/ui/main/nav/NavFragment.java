/*
 * Bottom tab bar that switches content fragments inside a container it does not own. setup stores
 * the fragment manager and container id, removes fragments the manager already holds, then selects
 * the home tab. Each selection hides the previous tab's fragment and shows the new one's. A tab's
 * fragment is created the first time it is selected, then cached on its NavigationButton and
 * reused. Choosing the tab that is already current changes no fragments and only notifies the
 * reselect listener. setup must run after onCreateView has found the buttons and before any
 * selection, because doSelect relies on mFragmentManager.
 */
package com.drasaren.app.ui.main.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseFragment;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.home.HomeFragment;
import com.drasaren.app.ui.my.MyFragment;
import com.drasaren.app.ui.shoppingcart.ShoppingCartFragment;
import com.drasaren.app.util.SharedPreferenceUtil;

import java.util.List;

public class NavFragment extends BaseFragment {


    /**
     * The three tab views are looked up in onCreateView. Each tab view also keeps the fragment it
     * hosts once that fragment exists.
     */
    private NavigationButton mNavItemHome;

    private NavigationButton mNavItemGame;

    private NavigationButton mNavItemMe;

    /**
     * mContext, mFragmentManager and mContainerId are null or 0 until setup assigns them, and
     * fragment transactions depend on all three.
     */
    private Context mContext;

    private FragmentManager mFragmentManager;

    private int mContainerId;

    /**
     * This is null before the first selection, which is how doTabChanged knows there is no old
     * fragment to hide.
     */
    private NavigationButton mCurrentNavButton;

    private OnNavigationReselectListener onNavigationReselectListener;


    @Override
    public void initView() {
        // Each button gets an icon selector, a title and a fragment class. The class name also
        // becomes the button's tag, which is used when its fragment is added.
        mNavItemHome.newInstance(R.drawable.icon_main_tab_home_selector, R.string.title_home, HomeFragment.class);
        mNavItemGame.newInstance(R.drawable.icon_main_tab_cart_selector, R.string.title_dashboard, ShoppingCartFragment.class);
        mNavItemMe.newInstance(R.drawable.icon_main_tab_me_selector, R.string.title_notifications, MyFragment.class);
    }

    @Override
    public void initData() {

    }


    @Override
    public BasePresenter createPresenter() {
        // The tab bar makes no requests, so it has no presenter.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav;
    }


    /**
     * Old fragments are cleared before the first doSelect. mCurrentNavButton is still null on that
     * first call, so home goes through doTabChanged and its fragment is added to the container.
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId, OnNavigationReselectListener onNavigationReselectListener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        this.onNavigationReselectListener = onNavigationReselectListener;
        clearOldFragment();
        doSelect(mNavItemHome);
    }


    /**
     * Index 0 maps to home, 1 to cart and 2 to me. Any other value falls through the switch and
     * does nothing, so select(3) leaves the current tab unchanged.
     */
    public void select(int index) {
        switch (index) {
            case 0:
                doSelect(mNavItemHome);
                break;
            case 1:
                if (SharedPreferenceUtil.hasAccessToken()) {
                    doSelect(mNavItemGame);
                } else {
                    RouterActivity.pushLoginActivity(mContext);
                }
                break;
            case 2:
                doSelect(mNavItemMe);
                break;
        }
    }


    /**
     * Example: home is current and me is chosen. Home is deselected, doTabChanged hides home's
     * fragment and adds or shows me's, and me becomes current. If home is chosen again, only the
     * reselect callback runs and the method returns early.
     */
    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;

        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        // The current button is updated only after the transaction is built, because doTabChanged
        // needs the old button to hide its fragment.
        mCurrentNavButton = newNavButton;
    }


    private void onReselect(NavigationButton navigationButton) {
        if (onNavigationReselectListener != null) {
            onNavigationReselectListener.onReselect(navigationButton);
        }
    }

    /**
     * All hide, add and show steps go into one transaction, so the old and new fragments switch
     * together when it commits.
     */
    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            ft.hide(oldNavButton.getFragment());
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                // The fragment is built by reflection from the stored class name with no
                // arguments. That needs a public no-argument constructor on the class.
                Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                // The instance is cached so the next selection of this tab only shows it instead
                // of adding a second copy.
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }
        ft.commit();
    }


    /**
     * 清理掉除自身以外的所有fragment
     */
    private void clearOldFragment() {
        // The fragment list is a snapshot taken before any removal. Fragments that are null are
        // skipped.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (transaction != null && fragments != null && fragments.size() != 0) {
            boolean doCommitNow = false;
            for (Fragment fragment : fragments) {
                // This fragment may be listed by the same manager, so it is excluded to avoid
                // removing the tab bar itself.
                if (fragment != this) {
                    if (fragment != null) {
                        transaction.remove(fragment);
                        doCommitNow = true;
                    }
                }
            }
            // The transaction runs with commitNow only if something was queued, and it finishes
            // synchronously before the asynchronous commit that adds the home fragment.
            if (doCommitNow) {
                transaction.commitNow();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutId, and the tab views are then
        // looked up inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mNavItemHome = view.findViewById(R.id.nav_item_home);
        mNavItemMe = view.findViewById(R.id.nav_item_me);
        mNavItemGame = view.findViewById(R.id.nav_item_game);

        // The cart tab goes through select(1), which asks for login without a token.
        mNavItemHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home and me switch directly because they need no login check.
                doSelect(mNavItemHome);
            }
        });

        mNavItemMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSelect(mNavItemMe);
            }
        });

        mNavItemGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(1);
            }
        });

        return view;
    }

    /**
     * This returns null until setup has selected a tab.
     */
    public NavigationButton getCurrentButton() {
        return mCurrentNavButton;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Implemented by the host that passes it into setup. It receives the button that was tapped
     * again while already current.
     */
    public interface OnNavigationReselectListener {
        void onReselect(NavigationButton navigationButton);
    }
}
