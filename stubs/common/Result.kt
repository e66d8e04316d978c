// common.Result is the project's own app.settings.Result2 (success/failure result) under another name.
package common

typealias Result<T> = app.settings.Result2<T>
