package app.playlist.details
