/*
 * Runs the whole service on port 18080 against an in-memory H2 database, with channels.sql loaded
 * once before the class. It calls the send endpoint through the SMSClient Feign client, which the
 * simple discovery entry routes back to this server. A local provider stub on port 18090 answers
 * the providers' calls. The tests cover delivery through both channel types, refused sends
 * recorded as failures, an unknown template saving nothing, and preprocess claiming a message only
 * once until again releases it.
 */
package com.teldelio.communi.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.teldelio.beast.data.message.ReturnResult;
import com.teldelio.communi.client.MessageSendInput;
import com.teldelio.communi.client.SMSClient;
import com.teldelio.communi.message.domain.Message;
import com.teldelio.communi.message.domain.vo.SendState;
import com.teldelio.communi.message.repository.MessageRepository;
import com.teldelio.communi.service.MessageSendService;
import com.teldelio.stubs.SmsProviderStub;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.test.context.jdbc.Sql;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {
        "server.port=18080", "spring.datasource.url=jdbc:h2:mem:communi",
        "spring.cloud.discovery.client.simple.instances.communi-gateway[0].uri=http://localhost:18080"})
@EnableFeignClients(clients = SMSClient.class)
@Sql(scripts = "/channels.sql", executionPhase = Sql.ExecutionPhase.BEFORE_TEST_CLASS)
@ExtendWith(OutputCaptureExtension.class)
class SMSControllerTest {
    @Autowired
    SMSClient smsClient;
    @Autowired
    MessageRepository messageRepository;
    @Autowired
    MessageSendService messageSendService;

    // The stub runs inside this JVM and prints each request, which CapturedOutput reads, so it
    // must be listening before any test sends.
    @BeforeAll
    static void startStub() throws Exception {
        SmsProviderStub.main(new String[]{"18090"});
    }

    // Sends with the fixed parameters name=Li and code=1234, then checks the stored message
    // against the reply. The state must be the expected one, success only for SUCCESS, the reason
    // equal to the reply message (null on success), and a finish time set.
    ReturnResult send(String mobile, String templateCode, SendState expected) {
        MessageSendInput input = new MessageSendInput();
        input.setMobile(mobile);
        input.setTemplateCode(templateCode);
        input.setTemplateParams(Map.of("name", "Li", "code", "1234"));
        ReturnResult result = smsClient.send(input);
        Message message = messageRepository.findById((String) result.getData()).orElseThrow();
        assertThat(message.getSendState()).isEqualTo(expected);
        assertThat(result.isSuccess()).isEqualTo(expected == SendState.SUCCESS);
        assertThat(message.getReason()).isEqualTo(result.getMessage());
        assertThat(message.getFinishTime()).isNotNull();
        return result;
    }

    @Test
    void sendsThroughEachChannel(CapturedOutput output) {
        send("13800000001", "SMS_1", SendState.SUCCESS);
        // These strings come from the stub's printed field map, so they check what reached the
        // provider rather than what came back in the reply.
        assertThat(output).contains("PhoneNumbers=13800000001", "SignName=Sign", "TemplateCode=SMS_1",
                "\"name\":\"Li\"", "\"code\":\"1234\"");
        send("13800000002", "MX_1", SendState.SUCCESS);
        // The stub sorts field names, which fixes the order account, content, mobile here, and the
        // content is the template text resolved with the parameters.
        assertThat(output).contains("/maixun {account=a, content=Hi Li, code 1234, mobile=13800000002");
    }

    @Test
    void refusedSendsEndInFailure() {
        for (String templateCode : new String[]{"SMS_1", "MX_1"}) {
            // The stub refuses an empty mobile with HTTP 400, and for both channels this must end
            // as FAILURE with a non-blank reason.
            assertThat(send("", templateCode, SendState.FAILURE).getMessage()).isNotBlank();
        }
    }

    @Test
    void unknownTemplateIsAnsweredFalseAndNotRecorded() {
        // Comparing row counts shows that a missing template returns before any message is saved.
        long count = messageRepository.count();
        MessageSendInput input = new MessageSendInput();
        input.setTemplateCode("NONE");
        ReturnResult result = smsClient.send(input);
        assertThat(result.isSuccess()).isFalse();
        assertThat(result.getMessage()).isEqualTo("no template NONE");
        assertThat(messageRepository.count()).isEqualTo(count);
    }

    @Test
    void preprocessClaimsOnlyPendingAndAgainReleases() {
        Message message = new Message();
        message.setSendState(SendState.PENDING);
        String id = messageRepository.save(message).getId();
        assertThat(messageSendService.preprocess(id)).isTrue();
        assertThat(messageSendService.preprocess(id)).isFalse();
        messageSendService.again(id);
        assertThat(messageSendService.preprocess(id)).isTrue();
    }
}
