/*
 * Enumerates two listening modes, MIC and INPUT, carrying no data.
 */
package com.evrato.talkmaster.en.model.talk

enum class ListenType {
    MIC,

    INPUT
}
