/*
 * Factory for the MAIXUN type: it hands out a blank MaiXunConfig for the caller to fill in, then
 * builds a MaiXunClient on the filled config.
 */
package com.teldelio.communi.client.maixun;

import com.teldelio.communi.client.ChannelType;
import com.teldelio.communi.client.ClientFactory;

public class MaiXunClientFactory implements ClientFactory<MaiXunConfig, MaiXunClient> {

    @Override
    public ChannelType type() {
        return ChannelType.MAIXUN;
    }

    @Override
    public MaiXunConfig newConfig() {
        return new MaiXunConfig();
    }

    @Override
    public MaiXunClient newClient(MaiXunConfig config) {
        return new MaiXunClient(config);
    }
}
