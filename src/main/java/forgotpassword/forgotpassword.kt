// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package forgotpassword

typealias ForgotPasswordViewModel = app.forgotpassword.DownloadManager
