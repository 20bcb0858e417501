package com.telterex.dealer.ui.widget;

/**
 * Page events of {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out.
     */
    void onInitComplete();

    /**
     * A page left the screen. isNext is true when the list moved forward (the released page is
     * above the new one).
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * Paging settled on position. isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
