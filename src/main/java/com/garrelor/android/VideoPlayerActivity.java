/*
 * Plays a video whose URI comes from the launching intent's "path" extra, with a buffering dialog
 * shown until the player is prepared. The "is_live" extra decides whether playback controls are
 * attached and whether reaching the end closes the activity or restarts the stream. The prepared,
 * error and completion listeners share the dialog, view, URI and intent fields.
 */
package com.garrelor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
	private VideoView video_view;
	private ProgressDialog progressDialog;
	private String path;
	private Intent intent;
	String is_live;
	Uri video_url;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video_player);

		// The dialog is indeterminate and stays up until onPrepared or onError dismisses it.
		progressDialog = ProgressDialog.show(VideoPlayerActivity.this, "", "Buffering video...", true);


		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		video_view = findViewById(R.id.videoView1);

		path = getIntent().getExtras().getString("path");
		
		is_live = getIntent().getExtras().getString("is_live");
		
		video_url= Uri.parse(path);

		MediaController mediaController = new MediaController(this);
		// Only "false" attaches the controls and "true" explicitly clears them.
		if (is_live.equals("false"))
			video_view.setMediaController(mediaController);
			
		else if (is_live.equals("true"))
			video_view.setMediaController(null);
		
		mediaController.setAnchorView(video_view);
		
		video_view.setVideoURI(video_url);
		
		video_view.setOnPreparedListener(new OnPreparedListener(){
			@Override
			public void onPrepared(MediaPlayer mp) {
				progressDialog.dismiss();

				video_view.requestFocus();

				// When the video is ready for playback.
				video_view.start();
			}
		});


		video_view.setOnErrorListener(new OnErrorListener( ) {
			public boolean onError(MediaPlayer mp , int what ,int extra){
				// Returning true marks the error as handled, so MediaPlayer does not also invoke
				// the completion listener.
				setResult(RESULT_OK, intent);
				progressDialog.dismiss();
				VideoPlayerActivity.this.finish();
				return true;
			}
		});

		video_view.setOnCompletionListener(new OnCompletionListener(){

			@Override
			public void onCompletion( MediaPlayer mp ){
				// When the video file ends.
				setResult(RESULT_OK, intent);
				
				// For live streams, the player is reset and the same URI is set again, so playback
				// loops rather than finishing.
				if (is_live.equals("true"))
				{
					// Live streams are restarted instead of closing the player.
					mp.reset();
					
					video_view.setVideoURI(video_url);

					video_view.start();
					
				}
				else
				VideoPlayerActivity.this.finish();
			}
		});

	}
}
