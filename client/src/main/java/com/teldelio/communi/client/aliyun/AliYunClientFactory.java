/*
 * Factory for the ALIYUN type: it hands out a blank AliYun SDK Config for the caller to fill in,
 * then wraps the filled Config in an AliYunClient.
 */
package com.teldelio.communi.client.aliyun;

import com.aliyun.teaopenapi.models.Config;
import com.teldelio.communi.client.ChannelType;
import com.teldelio.communi.client.ClientFactory;

public class AliYunClientFactory implements ClientFactory<Config, AliYunClient> {

    @Override
    public ChannelType type() {
        return ChannelType.ALIYUN;
    }

    @Override
    public Config newConfig() {
        return new Config();
    }

    @Override
    public AliYunClient newClient(Config config) {
        return new AliYunClient(config);
    }
}
