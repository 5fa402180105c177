/*
 * Checks VideoPlayerActivity's playback flow by calling the VideoView listeners directly through
 * its Robolectric shadow. It covers the buffering dialog and controls while loading, and on
 * completion or error either finishing with RESULT_OK or, for a live stream, restarting the same
 * URI. Each test calls start first, which fills the shared fields the helpers read.
 */
package com.garrelor.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
	private static final String PATH = "http://media.example/clip.mp4";
	private VideoPlayerActivity activity;
	private VideoView video_view;
	private ShadowVideoView shadow;

	/**
	 * Builds the activity and runs it through setup for one is_live value; must run before the
	 * helpers, which read activity and video_view.
	 */
	private void start(String is_live) {
		Intent intent = new Intent().putExtra("path", PATH).putExtra("is_live", is_live);
		activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		video_view = activity.findViewById(R.id.videoView1);
		shadow = shadowOf(video_view);
	}

	/**
	 * Null when no MediaController was attached; read by reflection because VideoView has no
	 * getter for it.
	 */
	private Object controls() {
		return ReflectionHelpers.getField(video_view, "mMediaController");
	}

	private void assertClosedWithResultOk() {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void recordedVideoBuffersPlaysWithControlsAndClosesAtEnd() {
		start("false");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(PATH, shadow.getVideoURIString());
		assertNotNull(controls());

		shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(dialog.isShowing());
		assertTrue(video_view.isPlaying());

		shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
		assertClosedWithResultOk();
	}

	@Test
	public void liveStreamHasNoControlsAndRestartsAtEnd() {
		start("true");
		assertNull(controls());
		MediaPlayer mp = new MediaPlayer();
		// Marks the player completed so the check below shows the activity reset it to IDLE before
		// restarting.
		shadowOf(mp).setState(State.PLAYBACK_COMPLETED);

		shadow.getOnCompletionListener().onCompletion(mp);
		assertFalse(activity.isFinishing());
		assertEquals(State.IDLE, shadowOf(mp).getState());
		assertEquals(PATH, shadow.getVideoURIString());
		assertTrue(video_view.isPlaying());
	}

	@Test
	public void playbackErrorIsHandledAndClosesThePlayer() {
		start("false");
		assertTrue(shadow.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertClosedWithResultOk();
	}

	/**
	 * An is_live value other than "true" or "false" drops the controls like a live stream but
	 * still closes at the end like a recorded video.
	 */
	@Test
	public void otherIsLiveValueHasNoControlsAndClosesAtEnd() {
		start("yes");
		assertNull(controls());
		shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
		assertClosedWithResultOk();
	}
}
