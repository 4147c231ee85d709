/*
 * Groups injection qualifiers and fixed product identifier strings.
 */
package com.gartelor.android_app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class Constants {
    /**
     * A qualifier lets the injector tell apart bindings of the same type, such as two String
     * values; runtime retention keeps it visible to reflection.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface LoginURL {}

    /**
     * Same pattern, marking a different binding.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface DatabaseName {}

    /**
     * Each constant names one product by its full string, so code using the constant gets exactly
     * the value written here.
     */
    public static final String SKU_NO_ADS_CHEAP = "com.gartelor.android_app.app_products.no_ads_with_exception";
    public static final String SKU_NO_ADS_MEDIUM = "com.gartelor.android_app.app_products.no_ads_with_exception_price2";
    public static final String SKU_NO_ADS_EXPENSIVE = "com.gartelor.android_app.app_products.no_ads_with_exception_price3";
    public static final String SKU_NO_ADS_DONOR = "com.gartelor.android_app.app_products.no_ads_with_exception_price4";
    public static final String SKU_NO_ADS = "com.gartelor.android_app.app_products.no_ads";
    public static final String SKU_CAST_TOKENS_SINGLE_UNIT = "com.gartelor.android_app.app_products.chromecast_single_unit";
    public static final String SKU_CAST_TOKENS_PACK_1 = "com.gartelor.android_app.app_products.chromecast_pack_1";
    public static final String SKU_CAST_TOKENS_UNLIMITED = "com.gartelor.android_app.app_products.unlimited_chromecast";
}
