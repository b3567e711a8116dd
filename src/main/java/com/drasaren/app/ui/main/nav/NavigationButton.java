/*
 * Custom FrameLayout used as one tab of the navigation bar, built from an icon, a title and a
 * badge inflated from a layout. newInstance gives it an icon, a title, a title colour list and the
 * fragment class it stands for. That class name is also returned as its tag. It keeps the fragment
 * NavFragment creates for it, so the fragment can be shown again later. setSelected passes the
 * selection state down to the icon and title so their state-based resources change.
 */
package com.drasaren.app.ui.main.nav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drasaren.app.R;

public class NavigationButton extends FrameLayout {

    /**
     * This stays null until NavFragment adds a fragment for this tab, and NavFragment treats null
     * as "not yet created".
     */
    private Fragment mFragment = null;

    /**
     * This holds null until newInstance runs.
     */
    private String mTag;

    private ImageView mIconView;

    private TextView mTitleView;

    private Class<?> mClx;

    private TextView mDot;

    public NavigationButton(Context context) {
        super(context);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Every constructor calls this method. Inflating with attachToRoot true puts the layout's
     * views directly under this FrameLayout, so findViewById works right away.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        mIconView = findViewById(R.id.nav_iv_icon);
        mTitleView = findViewById(R.id.nav_tv_title);
        mDot = findViewById(R.id.nav_tv_dot);
    }

    /**
     * The children do not follow the parent's selected state on their own here, so it is set on
     * the icon and title explicitly.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mIconView.setSelected(selected);
        mTitleView.setSelected(selected);
    }

    /**
     * 是否显示小红点
     */
    public void showRedDot(int state) {
        // A count above zero shows the badge with that number. Zero or a negative number hides it,
        // though the text is still updated.
        mDot.setVisibility(state > 0 ? VISIBLE : GONE);
        mDot.setText(String.valueOf(state));
    }


    public void newInstance(int drawableId, int titleID, Class<?> clx) {
        mIconView.setImageResource(drawableId);
        setTextSelectColor(Color.parseColor("#F9301B"), Color.parseColor("#333333"));
        mTitleView.setText(titleID);
        mClx = clx;
        mTag = clx.getName();
    }


    private void setTextSelectColor(int selectColor, int defaultColor) {
        // ColorStateList uses the first spec that matches. A pressed tab gets the select colour
        // even when it is not selected, a selected tab gets it too, and any other state falls to
        // the last entry with the default colour.
        int[][] status = new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {-android.R.attr.state_selected}};
        int[] colors = new int[]{selectColor, selectColor, defaultColor};
        ColorStateList stateList = new ColorStateList(status, colors);
        mTitleView.setTextColor(stateList);
    }


    public Class<?> getClx() {
        return mClx;
    }


    public Fragment getFragment() {
        return mFragment;
    }


    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }


    /**
     * This overrides View.getTag with a String return type and returns the fragment class name
     * rather than any tag set through setTag.
     */
    @Override
    public String getTag() {
        return mTag;
    }
}
