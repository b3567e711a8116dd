/*
 * Stand-in for Banner (com.youth.banner:banner), which Maven Central does not serve: only the members
 * this app calls. Styles for Banner.setBannerStyle.
 */
package com.youth.banner;

public class BannerConfig {
    /** A row of dots under the images, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
