package com.brivaza.downloader.exceptions;

/** The download task was paused by the user. */
public class StopException extends Exception {
}
