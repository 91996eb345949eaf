/*
 * Changes message state through single update queries, each of which runs in a transaction,
 * joining one that is already open.
 */
package com.teldelio.communi.message.repository;

import com.teldelio.communi.message.domain.Message;
import com.teldelio.communi.message.domain.vo.SendState;

import java.time.Instant;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public interface MessageRepository extends JpaRepository<Message, String> {

    /**
     * Works as a compare-and-set: it returns true only when exactly one row with this id was still
     * in the from state and moved to the to state, so repeating a successful call with the same
     * from gives false.
     */
    default boolean updateTransferSendStateById(String id, SendState to, SendState from) {
        return transferSendState(id, to, from) == 1;
    }

    @Modifying
    @Query("update Message m set m.sendState = :to where m.id = :id and m.sendState = :from")
    int transferSendState(String id, SendState to, SendState from);

    /**
     * Sets the state, finish time and reason without checking the current state, and an unknown id
     * changes nothing.
     */
    @Modifying
    @Query("update Message m set m.sendState = :state, m.finishTime = :finishTime, m.reason = :reason"
            + " where m.id = :id")
    void updateFinish(String id, SendState state, Instant finishTime, String reason);
}
