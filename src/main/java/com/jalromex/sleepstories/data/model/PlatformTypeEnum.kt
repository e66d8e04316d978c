/*
 * Four platform kinds that PlatformConfigDataSource.type can take.
 */
package com.jalromex.sleepstories.data.model

enum class PlatformTypeEnum {
    GOOGLE, AMAZON, APPLE, BRAINTREE
}
