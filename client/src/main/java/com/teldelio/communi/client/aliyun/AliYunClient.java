/*
 * Sends one templated SMS through AliYun's SMS SDK and builds a new SDK client from the stored
 * Config on every call. The template parameters are sent as one JSON object string. Any failure
 * reaches the caller as a CallException: an exception thrown by the SDK is wrapped, and a response
 * whose code is anything other than exactly "OK" becomes the message "code: message".
 */
package com.teldelio.communi.client.aliyun;

import com.aliyun.dysmsapi20170525.Client;
import com.aliyun.dysmsapi20170525.models.SendSmsRequest;
import com.aliyun.dysmsapi20170525.models.SendSmsResponseBody;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.teldelio.communi.client.CallException;

import java.util.Map;

public class AliYunClient {
    private final Config config;

    public AliYunClient(Config config) {
        this.config = config;
    }

    public void send(String mobile, String signName, String templateCode, Map<String, String> params)
            throws CallException {
        SendSmsResponseBody body;
        try {
            body = new Client(config).sendSms(new SendSmsRequest()
                    .setPhoneNumbers(mobile)
                    .setSignName(signName)
                    .setTemplateCode(templateCode)
                    .setTemplateParam(Common.toJSONString(params))).getBody();
        } catch (Exception e) {
            throw new CallException(e);
        }
        if (!"OK".equals(body.getCode())) {
            throw new CallException(body.getCode() + ": " + body.getMessage());
        }
    }
}
