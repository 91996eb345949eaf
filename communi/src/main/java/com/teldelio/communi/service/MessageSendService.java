/*
 * Moves a message through its send states in the repository. preprocess moves a PENDING message to
 * PROCESSING and reports whether that transfer succeeded. again moves it from PROCESSING back to
 * PENDING. success and failure record the final state together with the current time.
 */
package com.teldelio.communi.service;

import com.teldelio.communi.message.domain.vo.SendState;
import com.teldelio.communi.message.repository.MessageRepository;

import java.time.Instant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MessageSendService {
    private MessageRepository messageRepository;

    @Autowired
    public MessageSendService(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    /**
     * 预处理发送，此时状态为待发送，将发送状态转移为处理中
     * @param messageId 消息ID
     * @return true为预处理成功，false为预处理失败
     */
    public boolean preprocess(String messageId) {
        return messageRepository.updateTransferSendStateById(messageId,
                SendState.PROCESSING,
                SendState.PENDING
        );
    }

    public void again(String messageId) {
        // Uses the same transfer as preprocess with the two states swapped, so the message returns
        // to PENDING and can be preprocessed again.
        messageRepository.updateTransferSendStateById(
                messageId,
                SendState.PENDING,
                SendState.PROCESSING
        );
    }

    public void success(String messageId) {
        messageRepository.updateFinish(messageId, SendState.SUCCESS, Instant.now(), null);
    }

    /**
     * reason is stored with the FAILURE state, while success passes null for it.
     */
    public void failure(String messageId, String reason) {
        messageRepository.updateFinish(messageId, SendState.FAILURE, Instant.now(), reason);
    }

}
