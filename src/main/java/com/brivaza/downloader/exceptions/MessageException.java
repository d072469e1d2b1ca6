package com.brivaza.downloader.exceptions;

/** A misconfigured download request (thrown from a click, so unchecked). */
public class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
