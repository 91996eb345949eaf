/*
 * Settings for the form sender: the URL to post to, plus the account and password sent with each
 * form.
 */
package com.teldelio.communi.client.maixun;

import lombok.Data;

@Data
public class MaiXunConfig {
    private String url;
    private String account;
    private String password;
}
