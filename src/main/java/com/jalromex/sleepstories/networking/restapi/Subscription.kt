/*
 * Subscription has no properties or members, only the implicit no-argument constructor.
 */
package com.jalromex.sleepstories.networking.restapi

class Subscription
