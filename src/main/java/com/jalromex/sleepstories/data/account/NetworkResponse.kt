package com.jalromex.sleepstories.data.account

/**
 * Body of the REST calls whose reply carries nothing the app reads (the backend answers `{}`).
 */
class NetworkResponse
