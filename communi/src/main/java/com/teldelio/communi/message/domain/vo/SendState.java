/*
 * Send states of a message, stored by name, so renaming a constant breaks saved rows.
 */
package com.teldelio.communi.message.domain.vo;

public enum SendState {
    PENDING,
    PROCESSING,
    SUCCESS,
    FAILURE
}
