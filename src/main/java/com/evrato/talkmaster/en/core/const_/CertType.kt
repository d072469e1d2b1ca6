/*
 * Lists three CertType values; BaseUrl tags each ServerUri with one.
 */
package com.evrato.talkmaster.en.core.const_

enum class CertType {
    TRUST_HOST,NORMAL,TOW_WAY
}
