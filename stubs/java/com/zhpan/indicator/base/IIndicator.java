// Stand-in for ViewPagerIndicator (com.zhpan.indicator, BannerViewPager 3.x companion), not served by any registry: only the members this app calls.
package com.zhpan.indicator.base;

/**
 * A page indicator that BannerViewPager shows over its pages (implementations are Views).
 * The banner tells it the page count, the page shown and the gap between its marks.
 */
public interface IIndicator {
    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void setSliderGap(int gap);
}
