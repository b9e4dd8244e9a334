/*
 * A VIP package for sale: name, current, original and discount prices, and whether it is selected.
 */
package com.calbevik.common.model.vip;

/** A VIP package for sale. */
public class VipData {
    private String productName;
    private double productPrice;
    private double originalPrice;
    private double discount;
    /**
     * check is selection state for the list, the only field with a setter. VipAdapter reads it to
     * choose the highlighted background.
     */
    private boolean check;

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
