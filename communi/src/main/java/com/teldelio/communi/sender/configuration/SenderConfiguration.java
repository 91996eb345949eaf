/*
 * Registers the AliYun and MaiXun client factories and sender factories as Spring beans.
 * ChannelSenderService collects both kinds as lists and indexes them by type, so a channel type
 * needs one bean of each kind to be sendable.
 */
package com.teldelio.communi.sender.configuration;

import com.teldelio.communi.client.aliyun.AliYunClientFactory;
import com.teldelio.communi.client.maixun.MaiXunClientFactory;
import com.teldelio.communi.message.repository.TemplateRepository;
import com.teldelio.communi.sender.channel.AliYunChannelSenderFactory;
import com.teldelio.communi.sender.channel.MaiXunChannelSenderFactory;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SenderConfiguration {

    @Bean
    public AliYunClientFactory aliYunClientFactory() {
        return new AliYunClientFactory();
    }

    @Bean
    public MaiXunClientFactory maiXunClientFactory() {
        return new MaiXunClientFactory();
    }

    @Bean
    public AliYunChannelSenderFactory aliYunChannelSenderFactory() {
        return new AliYunChannelSenderFactory();
    }

    /**
     * The TemplateRepository bean is injected so that MaiXun senders can resolve template text
     * before sending.
     */
    @Bean
    public MaiXunChannelSenderFactory maiXunChannelSenderFactory(
            TemplateRepository templateRepository
    ) {
        return new MaiXunChannelSenderFactory(templateRepository);
    }


}
