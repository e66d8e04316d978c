/*
 * Application class that adds nothing and inherits all its behaviour from BaseApplication.
 */
package com.jalromex.sleepstories

import app.BaseApplication

class GoogleStoriesApplication : BaseApplication()
