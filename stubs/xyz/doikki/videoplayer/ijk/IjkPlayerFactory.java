// Stand-in for dkplayer's player-ijk xyz.doikki.videoplayer.ijk.IjkPlayerFactory (not served): the players it makes
// are the served dkplayer-java's AndroidMediaPlayer, over the platform MediaPlayer.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // Gives AndroidMediaPlayer in this stub, unlike dkplayer, which gives IjkPlayer.
        return new AndroidMediaPlayer(context);
    }
}
