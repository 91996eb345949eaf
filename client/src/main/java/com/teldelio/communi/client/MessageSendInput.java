/*
 * Carries one SMS send request (recipient mobile, template code, template parameters and an outId)
 * through plain getters and setters with no validation; Lombok's @ToString builds toString from
 * all four fields.
 */
package com.teldelio.communi.client;

import java.util.Map;

import lombok.ToString;

@ToString
public class MessageSendInput {

    private String mobile;
    private String templateCode;
    private Map<String, String> templateParams;
    private String outId;

    public String getMobile() {
        return mobile;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public Map<String, String> getTemplateParams() {
        return templateParams;
    }

    public String getOutId() {
        return outId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    /**
     * Keeps the caller's map reference itself rather than a copy, so later changes to that map
     * show through this input.
     */
    public void setTemplateParams(Map<String, String> templateParams) {
        this.templateParams = templateParams;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }
}
