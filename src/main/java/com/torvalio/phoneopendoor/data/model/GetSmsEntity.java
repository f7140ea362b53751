/*
 * Getter-only holder of the captcha string from an SMS code reply.
 */
package com.torvalio.phoneopendoor.data.model;

/**
 * SMS code sent to a number.
 */
public class GetSmsEntity {
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }
}
