/*
 * Handles an SMS send request: it finds the template by code and saves a PENDING message. If
 * preprocess claims that message, it sends through the sender for the template's channel and
 * records success or failure. An unknown template is answered with success false and nothing is
 * saved. Otherwise the reply's data is the new message id, and success turns false only when the
 * send throws.
 */
package com.teldelio.communi.controller;

import com.teldelio.beast.data.message.ReturnResult;
import com.teldelio.communi.client.MessageSendInput;
import com.teldelio.communi.message.domain.Message;
import com.teldelio.communi.message.domain.Template;
import com.teldelio.communi.message.domain.vo.SendState;
import com.teldelio.communi.message.repository.MessageRepository;
import com.teldelio.communi.message.repository.TemplateRepository;
import com.teldelio.communi.sender.channel.ChannelSenderService;
import com.teldelio.communi.service.MessageSendService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
public class SMSController {
    private final TemplateRepository templateRepository;
    private final MessageRepository messageRepository;
    private final MessageSendService messageSendService;
    private final ChannelSenderService channelSenderService;

    @PostMapping("/api/sms/send")
    public ReturnResult send(@RequestBody MessageSendInput input) {
        Template template = templateRepository.getByCode(input.getTemplateCode()).orElse(null);
        if (template == null) {
            return new ReturnResult(false, "no template " + input.getTemplateCode(), null);
        }
        Message message = new Message();
        message.setMobile(input.getMobile());
        message.setTemplateCode(input.getTemplateCode());
        message.setOutId(input.getOutId());
        message.setSendState(SendState.PENDING);
        String id = messageRepository.save(message).getId();
        ReturnResult result = new ReturnResult(true, null, id);
        if (messageSendService.preprocess(id)) {
            try {
                // If the template's channel has no sender, orElseThrow throws
                // NoSuchElementException, which the catch below records as a failure like any
                // other send error.
                channelSenderService.getSenderByChannel(template.getChannelId()).orElseThrow()
                        .send(input.getMobile(), template.getSignName(), input.getTemplateCode(),
                                input.getTemplateParams());
                messageSendService.success(id);
            } catch (Exception e) {
                // The same exception text goes both to failure and to the reply message, and the
                // test's send helper expects the stored reason to equal that reply message.
                messageSendService.failure(id, e.getMessage());
                result.setSuccess(false);
                result.setMessage(e.getMessage());
            }
        }
        return result;
    }
}
