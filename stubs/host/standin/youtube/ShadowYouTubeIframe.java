/*
 * Stand-in for YouTube's own iframe player, the page that android-youtube-player's WebView loads
 * from the network and that can't be had here. It is a Robolectric shadow of WebView, registered
 * for every run and test in robolectric.properties: once the library adds its JavaScript bridge and
 * loads its page, it reports the iframe API and the player ready through that bridge, and it
 * answers the library's commands (loadVideo, cueVideo, playVideo, pauseVideo, seekTo) with the
 * state changes and the current second that a player would send. endVideo() ends the video.
 * Other WebViews behave as Robolectric's own shadow.
 */
package standin.youtube;

import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ShadowYouTubeIframe extends ShadowWebView {
    private static final Pattern COMMAND = Pattern.compile("javascript:(\\w+)\\((?:'([^']*)',?\\s*)?([-0-9.]*)\\)");

    /** Whether a player page gets ready at all; a test may turn this off to see it never ready. */
    public static boolean sPlayerGetsReady = true;

    private YouTubePlayerBridge mBridge;
    private String mVideoId;
    /**
     * Changes only on load, cue or seek, while a real player's current time keeps advancing as it
     * plays.
     */
    private float mSecond;

    @Override
    @Implementation
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        if (object instanceof YouTubePlayerBridge) {
            mBridge = (YouTubePlayerBridge) object;
        }
    }

    @Override
    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // Both calls run inside loadDataWithBaseURL, before it returns, while a real page reports
        // them only after it has loaded.
        if (mBridge != null && sPlayerGetsReady) {
            mBridge.sendYouTubeIFrameAPIReady();
            mBridge.sendReady();
        }
    }

    @Override
    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        Matcher command = COMMAND.matcher(url);
        if (mBridge == null || !command.matches()) {
            return;
        }
        String argument = command.group(3);
        switch (command.group(1)) {
            // Answers UNSTARTED and then PLAYING at once, skipping the buffering a real player
            // passes through.
            case "loadVideo":
                start(command.group(2), argument);
                send("PLAYING");
                break;
            case "cueVideo":
                start(command.group(2), argument);
                send("CUED");
                break;
            case "playVideo":
                send("PLAYING");
                break;
            case "pauseVideo":
                send("PAUSED");
                break;
            case "seekTo":
                mSecond = Float.parseFloat(argument);
                mBridge.sendVideoCurrentTime(String.valueOf(mSecond));
                break;
            default:
                break;
        }
    }

    /** The video plays to its end. */
    public void endVideo() {
        send("ENDED");
    }

    /** The video that the page holds, or null before the first load or cue. */
    public String getVideoId() {
        return mVideoId;
    }

    private void start(String videoId, String second) {
        mVideoId = videoId;
        mSecond = second.isEmpty() ? 0 : Float.parseFloat(second);
        mBridge.sendVideoId(videoId);
        send("UNSTARTED");
    }

    private void send(String state) {
        mBridge.sendStateChange(state);
        mBridge.sendVideoCurrentTime(String.valueOf(mSecond));
    }
}
