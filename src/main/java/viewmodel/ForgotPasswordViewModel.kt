package viewmodel

/** The forgot-password view model under the name ForgotPasswordRoute uses. */
typealias ForgotPasswordViewModel = app.forgotpassword.DownloadManager
