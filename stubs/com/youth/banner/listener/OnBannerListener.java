// Stand-in for the youth Banner (not served by Maven Central): told which slide was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
