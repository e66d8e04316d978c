package app.navigation3;

import app.playback.PlayerState;

public final class MiniPlayerPlaybackData {
  public long playbackPosition;

  public PlayerState playerState;

  @Override
  public final boolean equals(final Object object) {
    if (this == object) return true;
    if (!(object instanceof MiniPlayerPlaybackData)) return false;

    final MiniPlayerPlaybackData p = (MiniPlayerPlaybackData)object;
    boolean result = false;
    if (playbackPosition != p.playbackPosition) return false;
    // playerState is compared by reference, not with equals.
    if (playerState != p.playerState) return false;
    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    int result = Long.hashCode(playbackPosition);
    // playerState may be null here, as equals accepts null. Position 0 hashes to 0, so
    // the result is the hash of playerState.
    result = 31 * result + (playerState == null ? 0 : playerState.hashCode());
    return result;}

  @Override
  public final String toString() {
    return "MiniPlayerPlaybackData(playbackPosition=" + playbackPosition + ", playerState=" + playerState + ")";
  }
}
