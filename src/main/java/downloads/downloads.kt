// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package downloads

typealias DownloadsViewModel = app.home.downloads.DownloadedStoriesViewModel
