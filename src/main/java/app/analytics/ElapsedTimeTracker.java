/*
 * Value holder for one story's listening time and whether that time has been reported; equality
 * and hashing use all three fields.
 */
package app.analytics;

public final class ElapsedTimeTracker {
    public String storyId;
    public int elapsedTime;
    public boolean isSent;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ElapsedTimeTracker) {
                ElapsedTimeTracker elapsedTimeTracker = (ElapsedTimeTracker) other;
                // storyId must be non-null, both here and in hashCode, or a NullPointerException
                // is thrown.
                if (this.storyId.equals(elapsedTimeTracker.storyId) && this.elapsedTime == elapsedTimeTracker.elapsedTime && this.isSent == elapsedTimeTracker.isSent) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the three fields, so equal trackers give equal
        // hashes; for example, elapsedTime 5 adds 5*31 before isSent's hash is added.
        int hashCode = ((this.storyId.hashCode() * 31) + this.elapsedTime) * 31;
        return Boolean.hashCode(this.isSent) + hashCode;
    }

    @Override
    public final String toString() {
        return "ElapsedTimeTracker(storyId=" + this.storyId + ", elapsedTime=" + this.elapsedTime + ", isSent=" + this.isSent + ")";
    }
}
