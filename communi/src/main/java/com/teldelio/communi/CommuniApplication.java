/*
 * Starts the Spring Boot application, which scans this package and the packages below it for
 * components, entities and repositories.
 */
package com.teldelio.communi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CommuniApplication {

    public static void main(String[] args) {
        SpringApplication.run(CommuniApplication.class, args);
    }
}
