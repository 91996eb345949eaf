/*
 * Turns a client of type C into a ChannelSender, and type() is the key ChannelSenderService uses
 * to look it up.
 */
package com.teldelio.communi.sender.channel;

import com.teldelio.communi.client.ChannelType;

public interface ChannelSenderFactory<C> {
    ChannelSender apply(C client);
    ChannelType type();
}
