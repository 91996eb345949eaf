/*
 * Persists an SMS template keyed by its code, naming the channel that sends it, its sign name and
 * a text with ${name} placeholders.
 */
package com.teldelio.communi.message.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Template {
    @Id
    private String code;
    private String channelId;
    private String signName;
    private String content;

    /**
     * The content with each ${name} replaced by its parameter.
     */
    public String resolveValue(Map<String, String> params) {
        String value = content;
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Every occurrence of each key is replaced. For example, "Hi ${name}, code ${code}"
            // with name=Li and code=1234 gives "Hi Li, code 1234", and any placeholder without a
            // matching parameter stays as written.
            value = value.replace("${" + param.getKey() + "}", param.getValue());
        }
        return value;
    }
}
