package pelvolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity as the launcher does, in a fresh game state, and plays on its board. */
final class Games {
	private Games() {
	}

	static MainActivity launch() {
		return start().get();
	}

	static ActivityController<MainActivity> start() {
		setting.m_music_play = 0;
		setting.m_score_tot = 0;
		setting.m_score_best = 0;
		setting.m_play_num = 1;
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("pelvolio.android", "pelvolio.android.MainActivity");
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/** The activity's GameView, once its fruits have landed. */
	static GameView board(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof GameView) {
				GameView game = (GameView) content.getChildAt(i);
				await(() -> game.star[0][0].isStatic);
				return game;
			}
		}
		throw new AssertionError("no GameView");
	}

	/** Runs the UI thread's queue until the condition holds; fails after five seconds. */
	static void await(BooleanSupplier condition) {
		for (int tries = 0; tries < 500; tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/** Colours the board row by row: a digit is a fruit kind, '.' an empty cell. */
	static void deal(GameView game, String... rows) {
		for (int j = 0; j < 10; j++)
			for (int i = 0; i < 10; i++) {
				char c = rows[j].charAt(i);
				game.star[i][j].color = c == '.' ? -1 : c - '0';
			}
	}

	static String[] rows(GameView game) {
		String[] rows = new String[10];
		for (int j = 0; j < 10; j++) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < 10; i++) {
				int c = game.star[i][j].color;
				row.append(c < 0 ? '.' : (char) ('0' + c));
			}
			rows[j] = row.toString();
		}
		return rows;
	}

	/** A touch-down at the centre of fruit (i, j), as a finger gives it. */
	static void tap(GameView game, int i, int j) {
		Star star = game.star[i][j];
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				star.x + star.width / 2, star.y + star.width / 2, 0);
		game.dispatchTouchEvent(down);
		down.recycle();
	}
}
