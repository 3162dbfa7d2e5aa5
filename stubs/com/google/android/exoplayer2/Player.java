// Stand-in for ExoPlayer's com.google.android.exoplayer2.Player (not served): only the Listener type that the served
// player-exo's ExoMediaPlayer implements, so that ExoMediaPlayerFactory.create() loads. No ExoPlayer is played.
package com.google.android.exoplayer2;

public interface Player {
    /**
     * Empty here; ExoPlayer's Listener declares default callbacks.
     */
    interface Listener {
    }
}
