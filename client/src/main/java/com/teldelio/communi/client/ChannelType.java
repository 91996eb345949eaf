/*
 * Providers a channel can send through, each matched by one factory's type().
 */
package com.teldelio.communi.client;

public enum ChannelType {
    ALIYUN,
    MAIXUN
}
