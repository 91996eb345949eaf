// Stand-in for AliYun's SendSms API and MaiXun's send URL, which can't be reached here.
package com.teldelio.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class SmsProviderStub {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new TreeMap<>();
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            System.out.println("SmsProviderStub " + exchange.getRequestURI().getPath() + " " + fields);
            byte[] answer = "{\"Code\":\"OK\"}".getBytes(StandardCharsets.UTF_8);
            // Only an empty phone number is refused here, and no credentials or request signature
            // are checked, unlike AliYun's SendSms, which rejects wrongly signed calls.
            if ("".equals(fields.getOrDefault("PhoneNumbers", fields.get("mobile")))) {
                exchange.sendResponseHeaders(400, -1);
            } else {
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }
}
