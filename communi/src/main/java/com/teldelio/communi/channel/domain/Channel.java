/*
 * Persists a sending channel: its string key, its provider type stored by enum name, and a map of
 * string properties.
 */
package com.teldelio.communi.channel.domain;

import com.teldelio.communi.client.ChannelType;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Channel {
    @Id
    private String id;
    @Enumerated(EnumType.STRING)
    private ChannelType type;
    /**
     * EAGER loading brings the map in with the channel, so it can still be read after the loading
     * session has closed.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String, String> properties;
}
