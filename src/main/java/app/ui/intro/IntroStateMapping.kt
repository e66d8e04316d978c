package app.ui.intro
