/*
 * Serializable holder for a single voucher URL string.
 */
package com.yy.givehappy.bean;

import java.io.Serializable;

public class Voucher implements Serializable {

    private String voucherUrl;

    public String getVoucherUrl() {
        return voucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        this.voucherUrl = voucherUrl;
    }
}
