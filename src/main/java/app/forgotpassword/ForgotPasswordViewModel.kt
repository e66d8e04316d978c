package app.forgotpassword

/** The forgot-password view model under the name ResetPasswordCoroutine uses. */
typealias ForgotPasswordViewModel = DownloadManager
