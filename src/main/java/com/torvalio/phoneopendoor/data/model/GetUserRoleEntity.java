/*
 * Mutable holder for one role entry: an int type, a text value, two int order fields and a select
 * flag, each with a getter and a setter.
 */
package com.torvalio.phoneopendoor.data.model;

public class GetUserRoleEntity {
    private int roleType;
    private String roleValue;
    private int orderNo;
    private int orderAuthz;
    private boolean select;

    /**
     * Sets only the type, the value and the selection; orderNo and orderAuthz keep Java's default
     * of 0 until their setters are called.
     */
    public GetUserRoleEntity(int roleType, String roleValue, boolean select){
        this.roleType = roleType;
        this.roleValue = roleValue;
        this.select = select;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleValue() {
        return roleValue;
    }

    public void setRoleValue(String roleValue) {
        this.roleValue = roleValue;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderAuthz() {
        return orderAuthz;
    }

    public void setOrderAuthz(int orderAuthz) {
        this.orderAuthz = orderAuthz;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
