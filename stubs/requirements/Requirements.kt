// Stands for androidx.media3.exoplayer.scheduler.Requirements (media3) under the invented package
// name requirements.
package requirements

typealias Requirements = androidx.media3.exoplayer.scheduler.Requirements
