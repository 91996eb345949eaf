/*
 * Sending contract shared by the channel-specific senders that ChannelSenderFactory
 * implementations build.
 */
package com.teldelio.communi.sender.channel;

import java.util.Map;

public interface ChannelSender {
    void send(String mobile, String signName, String templateCode, Map<String, String> params);
}
