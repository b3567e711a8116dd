/*
 * Stand-in for Banner (com.youth.banner:banner), which Maven Central does not serve: only the members
 * this app calls. Page animations for Banner.setBannerAnimation.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    /** Plain slide: the pages are left untransformed. */
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };

    /** The pages turn outwards like the faces of a cube around their shared edge. */
    public static final ViewPager.PageTransformer CubeOut = (page, position) -> {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    };
}
