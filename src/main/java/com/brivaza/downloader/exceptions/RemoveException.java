package com.brivaza.downloader.exceptions;

/** The download task was removed by the user. */
public class RemoveException extends Exception {
}
