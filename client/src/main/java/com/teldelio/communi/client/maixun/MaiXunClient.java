/*
 * Sends one plain-text SMS to a list of numbers by posting a form to the configured URL. The form
 * holds account, password, the numbers joined by commas and the content, and the response body is
 * never read.
 */
package com.teldelio.communi.client.maixun;

import com.teldelio.communi.client.CallException;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class MaiXunClient {
    private final MaiXunConfig config;
    private final RestTemplate restTemplate = new RestTemplate();

    public MaiXunClient(MaiXunConfig config) {
        this.config = config;
    }

    public void send(List<String> mobiles, String content) throws CallException {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("account", config.getAccount());
        form.add("password", config.getPassword());
        // For example, ["13800000001", "13800000002"] becomes "13800000001,13800000002", and an
        // empty list sends an empty mobile field.
        form.add("mobile", String.join(",", mobiles));
        form.add("content", content);
        try {
            // RestTemplate's default error handling throws on a 4xx or 5xx status, so a refused
            // request becomes a CallException, while a 200 answer counts as sent whatever its body
            // says.
            restTemplate.postForEntity(config.getUrl(), form, String.class);
        } catch (RestClientException e) {
            throw new CallException(e);
        }
    }
}
