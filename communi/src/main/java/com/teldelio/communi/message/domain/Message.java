/*
 * Persists one send request: a UUID id assigned on save, the mobile, template code and caller's
 * outId, its SendState stored by name, and when and why it finished.
 */
package com.teldelio.communi.message.domain;

import com.teldelio.communi.message.domain.vo.SendState;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.time.Instant;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Message {
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    private String mobile;
    private String templateCode;
    private String outId;
    @Enumerated(EnumType.STRING)
    private SendState sendState;
    private Instant finishTime;
    /**
     * Widened to 2000 characters because the reason holds exception messages.
     */
    @Column(length = 2000)
    private String reason;
}
