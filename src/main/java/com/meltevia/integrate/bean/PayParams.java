/*
 * Travels from MelteviaSDK.pay to the channel, and SDKHelper.paySuccess reads the same object
 * again to report payWay as the success type. Every field but payWay is a String whose contents
 * are not checked here, and unset fields stay null.
 */
package com.meltevia.integrate.bean;

/**
 * An order to pay. payWay 1 is the official payment; money is the amount in coinType.
 */
public class PayParams {

    private String orderId;
    private String serverId;
    private String platformServerId;
    /**
     * Held as a String; PayTest expects a value past int range, such as 2147483648, to reach
     * payment as role 0 rather than fail.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String money;
    private String productId;
    private String productName;
    private String coinType;
    private String virtualCoinType;
    /**
     * A new PayParams has payWay 0, and PayTest expects any value other than 1, such as 2, to
     * reach neither payment nor a callback, so it must be set to 1 for the order to go through.
     */
    private int payWay;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPlatformServerId() {
        return platformServerId;
    }

    public void setPlatformServerId(String platformServerId) {
        this.platformServerId = platformServerId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getVirtualCoinType() {
        return virtualCoinType;
    }

    public void setVirtualCoinType(String virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
