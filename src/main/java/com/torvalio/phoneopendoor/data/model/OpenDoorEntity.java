/*
 * Mutable holder for door-opening parameters: a WiFi name and a MAC address, service, write and
 * notify UUID strings, a key content string and a success callback string. Each field has a plain
 * getter and setter.
 */
package com.torvalio.phoneopendoor.data.model;

public class OpenDoorEntity {

    /**
     * Every field starts as null and no setter checks its input, so readers must handle a missing
     * ssid, mac or UUID.
     */
    private String ssid;        //WiFi名称
    private String mac;         //mac地址
    private String callback_success;
    private String serviceUUID;
    private String writeUUID;
    private String key_content;
    private String notifyUUID;

    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public String getKey_content() {
        return key_content;
    }

    public void setKey_content(String key_content) {
        this.key_content = key_content;
    }

    public String getWriteUUID() {
        return writeUUID;
    }

    public void setWriteUUID(String writeUUID) {
        this.writeUUID = writeUUID;
    }

    public String getCallback_success() {
        return callback_success;
    }

    public void setCallback_success(String callback_success) {
        this.callback_success = callback_success;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }
}
