/*
 * Holds a coupon response read by Gson, which matches each capitalized field name to the JSON key
 * of the same name. Code is an int here, so a Code value that isn't numeric makes Gson throw. The
 * other fields are Strings kept as received, and the getters and setters only read and write them.
 */
package com.daltanor.android.dealsv2.model;

public class CouponModel {

    private int Code;
    private String CouponCode;
    private String RemainingCoupons;
    private String CouponCloseTime;
    private String UseDescription;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String CouponCode) {
        this.CouponCode = CouponCode;
    }

    public String getRemainingCoupons() {
        return RemainingCoupons;
    }

    public void setRemainingCoupons(String RemainingCoupons) {
        this.RemainingCoupons = RemainingCoupons;
    }

    public String getCouponCloseTime() {
        return CouponCloseTime;
    }

    public void setCouponCloseTime(String CouponCloseTime) {
        this.CouponCloseTime = CouponCloseTime;
    }

    public String getUseDescription() {
        return UseDescription;
    }

    public void setUseDescription(String UseDescription) {
        this.UseDescription = UseDescription;
    }
}
