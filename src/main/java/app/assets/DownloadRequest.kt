package app.assets

/**
 * A request to download the asset archive with this id.
 */
data class DownloadRequest(val id: String)

// The callers name the request under these names.
typealias AssetDownloadRequest = DownloadRequest
typealias AssetRequest = DownloadRequest
