package assets

// The download state of an asset archive, under the name the colouring screen imports it by.
typealias DownloadUpdate = app.assets.DownloadItem
