/*
 * Resolves a stored channel into a ready ChannelSender. The constructor indexes the injected
 * ClientFactory and ChannelSenderFactory beans by their ChannelType. getSenderByChannel loads the
 * channel by id. convertToSender then uses the channel's type to pick a client factory, binds the
 * channel's properties onto a new config, builds the client, and hands it to the sender factory of
 * the same type. A new client and sender are built on every lookup.
 */
package com.teldelio.communi.sender.channel;

import com.google.common.collect.Maps;
import com.teldelio.beast.core.support.ConfigurationUtils;
import com.teldelio.communi.channel.domain.Channel;
import com.teldelio.communi.channel.repository.ChannelRepository;
import com.teldelio.communi.client.ChannelType;
import com.teldelio.communi.client.ClientFactory;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class ChannelSenderService {
    private ChannelRepository channelRepository;
    private final Map<ChannelType, ClientFactory> factoryMap = Maps.newLinkedHashMap();
    private final Map<ChannelType, ChannelSenderFactory> channelSenderFactoryMap = Maps.newHashMap();

    public ChannelSenderService(
            List<ClientFactory> factories,
            ChannelRepository channelRepository,
            List<ChannelSenderFactory> channelSenderFactories
    ) {
        this.channelRepository = channelRepository;
        // If two factories report the same type, the later one in the list replaces the earlier
        // one.
        factories.forEach(factory -> factoryMap.put(factory.type(), factory));
        channelSenderFactories.forEach(factory -> channelSenderFactoryMap.put(factory.type(), factory));
    }

    public Optional<ChannelSender> getSenderByChannel(String channelId) {
        Optional<Channel> channelOptional = channelRepository.findById(channelId);
        // An unknown channel id yields an empty Optional rather than an exception.
        if (channelOptional.isEmpty()) {
            return Optional.empty();
        }
        Channel channel = channelOptional.get();
        return Optional.of(convertToSender(channel));
    }

    private ChannelSender convertToSender(Channel channel) {
        // 获取客户端工厂
        ChannelType type = channel.getType();
        ClientFactory<Object, Object> factory = factoryMap.get(type);
        // 构建客户端
        Map<String,Object> properties = Maps.newHashMap(channel.getProperties());
        Object config = factory.newConfig();
        // The config must be bound before newClient is called, so that the client is created from
        // the channel's stored properties.
        ConfigurationUtils.bind(config, properties, "", "", null);
        Object client = factory.newClient(config);
        // 发送工厂
        ChannelSenderFactory senderFactory = channelSenderFactoryMap.get(type);
        // The client from the factory of the same type goes to the sender factory, which matches
        // its declared client class.
        return senderFactory.apply(client);
    }
}
