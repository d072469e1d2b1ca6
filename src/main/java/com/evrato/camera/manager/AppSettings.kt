/*
 * Holds an enum of setting keys that @Keep protects from shrinking.
 */
package com.evrato.camera.manager

import androidx.annotation.Keep

class AppSettings {

  @Keep
  enum class KEYS {
    AGREE_ACCEPT,
    FIRST_LAUNCH,
    REQUIRE_PHONE_PERMISSION,
    IGNORE_UPDATE_VERSION,
    BASE_URL,
    OPERATE_GUIDE
  }
}
