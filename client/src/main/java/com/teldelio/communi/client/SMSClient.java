/*
 * Declares a Feign client that posts a MessageSendInput to the communi-gateway service and hands
 * back its ReturnResult.
 */
package com.teldelio.communi.client;

import com.teldelio.beast.data.message.ReturnResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 短信发送接口
 * <p>
 */
@FeignClient(value = "communi-gateway")
public interface SMSClient {


    /**
     * The consumes value becomes the request's Content-Type header, so the body goes out as UTF-8
     * JSON.
     */
    @PostMapping(value = "/api/sms/send", consumes = "application/json;charset=UTF-8")
    ReturnResult send(@RequestBody MessageSendInput input);

}
