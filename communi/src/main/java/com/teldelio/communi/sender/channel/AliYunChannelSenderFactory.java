/*
 * Adapts an AliYunClient to the ChannelSender interface. apply wraps the given client in a sender
 * that forwards each send call with its arguments unchanged. type reports ALIYUN so that
 * ChannelSenderService picks this factory for channels of that type.
 */
package com.teldelio.communi.sender.channel;

import com.teldelio.communi.client.CallException;
import com.teldelio.communi.client.ChannelType;
import com.teldelio.communi.client.aliyun.AliYunClient;

import java.util.Map;

public class AliYunChannelSenderFactory implements ChannelSenderFactory<AliYunClient> {

    @Override
    public ChannelSender apply(AliYunClient client) {
        return new AliYunChannelSender(client);
    }

    @Override
    public ChannelType type() {
        return ChannelType.ALIYUN;
    }

    public static class AliYunChannelSender implements ChannelSender {
        private AliYunClient client;

        public AliYunChannelSender(AliYunClient client) {
            this.client = client;
        }

        @Override
        public void send(String mobile, String signName, String templateCode, Map<String, String> params) {
            try {
                client.send(mobile, signName, templateCode, params);
            } catch (CallException e) {
                // CallException is checked, so it is wrapped in an unchecked RuntimeException to
                // fit the send signature.
                throw new RuntimeException(e);
            }
        }
    }
}
