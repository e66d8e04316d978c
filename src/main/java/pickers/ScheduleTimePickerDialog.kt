package pickers

/** The time picker of the play schedule screen (app.ui2.TimePickerWithCallbacks). */
typealias ScheduleTimePickerDialog = app.ui2.TimePickerWithCallbacks
