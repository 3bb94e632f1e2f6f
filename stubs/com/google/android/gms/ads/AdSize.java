// Stand-in for Google Mobile Ads' AdSize: the banner size that AppActivity asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No width or height here; the real BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
