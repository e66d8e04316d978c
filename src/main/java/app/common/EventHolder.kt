package app.common

/** The project's one-shot event holder, named EventHolder where PlayScheduleViewModel builds one. */
typealias EventHolder<T> = ui.components.LiveEvent<T>
