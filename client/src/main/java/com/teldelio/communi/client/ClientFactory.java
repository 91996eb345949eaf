/*
 * Gives, for one channel type, a blank settings object and a client built from it.
 */
package com.teldelio.communi.client;

public interface ClientFactory<C, T> {
    ChannelType type();

    C newConfig();

    T newClient(C config);
}
