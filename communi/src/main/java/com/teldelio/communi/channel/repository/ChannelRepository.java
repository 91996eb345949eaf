/*
 * Spring Data repository that gives CRUD access to channels keyed by their string id.
 */
package com.teldelio.communi.channel.repository;

import com.teldelio.communi.channel.domain.Channel;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ChannelRepository extends JpaRepository<Channel, String> {
}
