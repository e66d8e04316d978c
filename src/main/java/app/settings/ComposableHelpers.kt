package app.settings
