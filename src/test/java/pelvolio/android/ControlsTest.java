/*
 * Drives MainActivity under Robolectric through its controls and checks what each one leaves
 * behind: the media player's state and the music button's image, a screenshot file and a share
 * chooser, a screen of store links, ad requests in the log, process kills from keys, and the
 * foreground check against the activity manager's task list. Each test begins with Games.launch or
 * Games.start, which reset the static setting fields before building the activity. The button
 * helper finds a control among the content view's children by the drawable resource behind its
 * background.
 */
package pelvolio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** Music, share, more games, ads, keys and the foreground check. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	/**
	 * Games.start sets setting.m_music_play to 0, and the button is looked up by music_ng, the
	 * image it shows while the tune is off; each click toggles playback and swaps the image.
	 */
	@Test
	public void musicButtonStartsALoopingTuneAndStopsIt() {
		// The host's part: Robolectric's player needs to be told the tune's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		MainActivity activity = Games.launch();
		Button music = button(activity, R.drawable.music_ng);
		music.performClick();
		assertTrue(activity.mMediaPlayer.isPlaying());
		assertTrue(activity.mMediaPlayer.isLooping());
		// A Drawable does not keep its resource id, so the shadow's record of the resource it was
		// created from is what gets compared.
		assertEquals(R.drawable.music_ok, shadowOf(music.getBackground()).getCreatedFromResId());

		music.performClick();
		assertFalse(activity.mMediaPlayer.isPlaying());
		assertEquals(R.drawable.music_ng, shadowOf(music.getBackground()).getCreatedFromResId());
	}

	@Test
	public void shareSavesAScreenshotAndOpensAChooser() throws IOException {
		// The path is relative, so it resolves against the test's working directory, where the
		// share click is expected to write the screenshot.
		File shot = new File("sdcard/share_fruitstar.png");
		shot.getParentFile().mkdirs();
		// Any file from an earlier run is removed, so the read below passes only if this click
		// wrote a new one.
		shot.delete();
		MainActivity activity = Games.launch();
		button(activity, R.drawable.p_bt_share).performClick();
		try (FileInputStream png = new FileInputStream(shot)) {
			assertEquals(activity.m_screenW, BitmapFactory.decodeStream(png).getWidth());
		}

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals("Share your friend", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=pelvolio.android"));
		assertEquals(Uri.fromFile(shot), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreGamesShowsSevenLabelledLinks() {
		MainActivity main = Games.launch();
		button(main, R.drawable.p_moregames).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		myapp screen = Robolectric.buildActivity(myapp.class, open).setup().get();
		String[] games = { "guessanimal.android", "guesschenyu.gg", "guesschenyu.gg", "guesszm.gg",
				"guessfruit.android", "guesswenda.android", "guesscy1.gg" };
		for (int k = 0; k < 7; k++) {
			// Ids from myapp1 and strings from myapp1_txt are reached by adding k, so the seven of
			// each must be consecutive resource values in button order.
			Button game = screen.findViewById(R.id.myapp1 + k);
			assertEquals(screen.getString(R.string.myapp1_txt + k), game.getText().toString());
			game.performClick();
			Intent link = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));
			assertEquals("https://play.google.com/store/apps/details?id=" + games[k], link.getDataString());
		}
	}

	@Test
	public void adsAreAskedForAndNoneShowsOnPause() {
		ActivityController<MainActivity> controller = Games.start();
		controller.pause();
		List<String> ads = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			ads.add(item.msg);
		// The list must match exactly and in order, banner request first and then the
		// interstitial's; the stub's isLoaded() stays false, so if pausing showed one anyway its
		// log line would break the match.
		assertEquals(List.of("banner request for " + MainActivity.appKeyFinal,
				"interstitial request for ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID"), ads);
	}

	@Test
	public void backAndHomeEndTheProcessAndMenuIsLeftUnhandled() {
		MainActivity activity = Games.launch();
		// Robolectric's ShadowProcess records kills of the test's own pid instead of ending the
		// process, so the test goes on after each key.
		int pid = Process.myPid();
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(ShadowProcess.wasKilled(pid));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(pid));
		// Clearing the record between keys lets each assertion see only the kill from the key just
		// sent.
		ShadowProcess.clearKilledProcesses();
		activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
		assertTrue(ShadowProcess.wasKilled(pid));
		ShadowProcess.clearKilledProcesses();
		activity.onKeyUp(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME));
		assertTrue(ShadowProcess.wasKilled(pid));
	}

	@Test
	public void foregroundWhenTheTopTaskIsThisPackages() {
		MainActivity activity = Games.launch();
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setTasks(List.of(task(new ComponentName(activity, MainActivity.class))));
		assertTrue(activity.isRunningForeground());
		shadowOf(manager).setTasks(List.of(task(new ComponentName("com.example", "com.example.Other"))));
		assertFalse(activity.isRunningForeground());
	}

	private static ActivityManager.RunningTaskInfo task(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		return task;
	}

	/** The button on MainActivity's screen whose image is the given drawable. */
	private static Button button(MainActivity activity, int drawable) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Only direct children of the content frame are searched, and the first Button whose
		// background came from the drawable is returned.
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof Button
					&& shadowOf(content.getChildAt(i).getBackground()).getCreatedFromResId() == drawable)
				return (Button) content.getChildAt(i);
		throw new AssertionError("no button with drawable " + drawable);
	}
}
