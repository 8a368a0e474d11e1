// Stand-in for Garena payment (billing), which cannot be had here; not the real library.
package com.garena.pay.android.data;

import java.util.Locale;

/**
 * A payment request, as built by GGPaymentBuilder.
 */
public class GGPayment {

    public String appId;
    public String buyerId;
    public String token;
    public int serverId;
    public int roleId;
    public Integer platform;
    public String virtualCurrencyName;
    public Locale locale;

    public static class GGPaymentBuilder {

        private final GGPayment payment = new GGPayment();

        public GGPaymentBuilder setAppId(String appId) {
            payment.appId = appId;
            return this;
        }

        public GGPaymentBuilder setBuyerId(String buyerId) {
            payment.buyerId = buyerId;
            return this;
        }

        public GGPaymentBuilder setToken(String token) {
            payment.token = token;
            return this;
        }

        public GGPaymentBuilder setServerId(int serverId) {
            payment.serverId = serverId;
            return this;
        }

        public GGPaymentBuilder setRoleId(int roleId) {
            payment.roleId = roleId;
            return this;
        }

        public GGPaymentBuilder setPlatform(Integer platform) {
            payment.platform = platform;
            return this;
        }

        public GGPaymentBuilder setVirtualCurrencyName(String virtualCurrencyName) {
            payment.virtualCurrencyName = virtualCurrencyName;
            return this;
        }

        public GGPaymentBuilder setLocale(Locale locale) {
            payment.locale = locale;
            return this;
        }

        public GGPayment build() {
            return payment;
        }
    }
}
