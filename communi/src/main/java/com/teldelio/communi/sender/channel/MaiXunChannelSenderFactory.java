/*
 * Provides senders for the MAIXUN channel type, whose client takes finished text instead of a
 * template code. The factory passes its TemplateRepository into each sender it creates. On send,
 * the sender looks the template up by its code and resolves the template's value with params. It
 * then sends that text to the one mobile number. signName is not used by this sender.
 */
package com.teldelio.communi.sender.channel;

import com.teldelio.communi.client.CallException;
import com.teldelio.communi.client.ChannelType;
import com.teldelio.communi.client.maixun.MaiXunClient;
import com.teldelio.communi.message.domain.Template;
import com.teldelio.communi.message.repository.TemplateRepository;

import java.util.Collections;
import java.util.Map;

public class MaiXunChannelSenderFactory implements ChannelSenderFactory<MaiXunClient> {

    /**
     * Held only to be passed on to each sender that apply creates.
     */
    private TemplateRepository templateRepository;


    public MaiXunChannelSenderFactory(TemplateRepository templateRepository) {
        this.templateRepository = templateRepository;
    }

    @Override
    public ChannelSender apply(MaiXunClient client) {
        return new MaiXunChannelSender(client, templateRepository);
    }

    @Override
    public ChannelType type() {
        return ChannelType.MAIXUN;
    }

    public static class MaiXunChannelSender implements ChannelSender {
        private MaiXunClient client;
        private TemplateRepository templateRepository;


        public MaiXunChannelSender(MaiXunClient client, TemplateRepository templateRepository) {
            this.client = client;
            this.templateRepository = templateRepository;
        }

        @Override
        public void send(String mobile, String signName, String templateCode, Map<String, String> params) {
            // 根据模板码获取模板
            // Throws NoSuchElementException when no template has this code, and then nothing is
            // sent.
            Template template = templateRepository.getByCode(templateCode).orElseThrow();
            // 脉讯无法像阿里云那样填充参数，所以需要我们自己填充参数
            String content = template.resolveValue(params);
            try {
                // The client takes a list of recipients, so the single number is wrapped in a
                // singleton list.
                client.send(Collections.singletonList(mobile), content);
            } catch (CallException e) {
                // CallException is rethrown unchecked, as in the AliYun sender.
                throw new RuntimeException(e);
            }
        }
    }
}
