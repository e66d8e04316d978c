package downloadtracking

/**
 * The download tracker the download module registers: StoryDownloadService listens to the download
 * manager and republishes every change.
 */
typealias DownloadTracker = downloads.StoryDownloadService
