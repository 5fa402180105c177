/*
 * Runs VideoPlayerActivity under Robolectric with path and is_live taken from system properties,
 * and prints each observed state rather than asserting it. It reports the URI, whether controls
 * are attached and whether the buffering dialog shows, then the state after the prepared listener
 * and after the error or completion listener.
 */
package com.garrelor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the app that starts the player and for the device's media framework, which calls the
 * VideoView's listeners. Run: mvn -q test -Dtest=PlayVideo -Dpath=URI -Dis_live=VALUE [-Dend=error]
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideo {
	@Test
	public void play() {
		// Both extras are passed as strings, so is_live stays text such as "true", and an unset
		// property puts a null extra.
		Intent intent = new Intent().putExtra("path", System.getProperty("path")).putExtra("is_live", System.getProperty("is_live"));
		VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		VideoView video_view = activity.findViewById(R.id.videoView1);
		ShadowVideoView shadow = shadowOf(video_view);
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("URI: " + shadow.getVideoURIString());
		// VideoView exposes no getter for its controller, so the private field is read by
		// reflection.
		System.out.println("controls attached: " + (ReflectionHelpers.getField(video_view, "mMediaController") != null));
		System.out.println("buffering dialog shows: " + dialog.isShowing());

		shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
		System.out.println("prepared; dialog shows: " + dialog.isShowing() + ", playing: " + video_view.isPlaying());

		// The framework stops playback at the end of the stream or on an error, then calls the listener.
		video_view.stopPlayback();
		// Any end value other than "error", including none, takes the completion path.
		if ("error".equals(System.getProperty("end")))
			System.out.println("playback error; handled: " + shadow.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
		else {
			System.out.println("end of stream");
			shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
		}
		System.out.println("closed: " + activity.isFinishing() + ", result code: " + shadowOf(activity).getResultCode() + ", playing: " + video_view.isPlaying());
	}
}
