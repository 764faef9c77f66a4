/*
 * Launches MainActivity under Robolectric and checks its start and the GameView engine beneath the
 * board: the welcome toast, the banner's height, a landed 10 by 10 board of kinds 0 to 4, the
 * bitmap scale, tint and clip helpers, a toast sent from another thread, and the frame-loop thread
 * ending with the activity. Games.board waits until the first fruit has landed before any board
 * check.
 */
package pelvolio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start, and the game-view engine that the board runs on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsBannerWelcomeAndALandedBoard() {
		MainActivity activity = Games.launch();
		assertEquals("Welcome to play this game!", ShadowToast.getTextOfLatestToast());
		LinearLayout banner = activity.findViewById(R.id.adlinearLayout1);
		assertEquals(AdSize.BANNER.getHeightInPixels(activity), ((AdView) banner.getChildAt(0)).getHeight());

		GameView game = Games.board(activity);
		Set<Integer> kinds = new HashSet<>();
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++) {
				Star star = game.star[i][j];
				kinds.add(star.color);
				// Columns sit edge to edge from the left, x being the column index times the fruit
				// width; y is only required to lie inside the view.
				assertEquals(star.width * i, star.x);
				assertTrue(star.y >= 0 && star.y + star.width <= game.getHeight());
			}
		assertEquals(Set.of(0, 1, 2, 3, 4), kinds);

		// The frame loop draws each fruit into the bitmap that onDraw shows.
		Star star = game.star[4][9];
		int fruit = star.bmpStar[star.color].getPixel(star.width / 2, star.width / 2);
		// onDraw is rerun on each try until the frame loop has painted the source bitmap's centre
		// pixel at the fruit's centre on screen.
		Games.await(() -> frame(game).getPixel(star.x + star.width / 2, star.y + star.width / 2) == fruit);
	}

	@Test
	public void engineGivesBitmapsOfTheAskedSizeAndTint() {
		GameView game = Games.board(Games.launch());
		Bitmap star = game.loadBitmap(R.drawable.particle_star, 30, 40);
		assertEquals(30, star.getWidth());
		assertEquals(40, star.getHeight());

		Bitmap red = game.changBitmapColor(star, Color.RED);
		assertEquals(0xFF0000, red.getPixel(15, 20) & 0xFFFFFF);
		assertTrue(Color.alpha(red.getPixel(15, 20)) > 0);
		assertEquals(0, red.getPixel(0, 0));

		Bitmap clip = game.clipBitmap(red, 5, 10, 20, 25);
		assertEquals(20, clip.getWidth());
		assertEquals(25, clip.getHeight());
		// Clipping at (5, 10) shifts coordinates, so clip pixel (10, 10) is tinted pixel (15, 20).
		assertEquals(red.getPixel(15, 20), clip.getPixel(10, 10));
	}

	@Test
	public void toastFromTheGameThreadShowsOnTheUiThread() throws InterruptedException {
		GameView game = Games.board(Games.launch());
		Thread thread = new Thread(() -> game.showToast("Again"));
		thread.start();
		thread.join();
		// await runs the main looper, where the toast sent from the other thread gets shown.
		Games.await(() -> "Again".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void frameLoopEndsWhenTheActivityIsDestroyed() {
		Set<Thread> loops = loops();
		ActivityController<MainActivity> controller = Games.start();
		Games.board(controller.get());
		Set<Thread> mine = loops();
		// Loop threads alive before this launch are subtracted, so exactly one new loop must
		// belong to this activity.
		mine.removeAll(loops);
		assertEquals(1, mine.size());
		controller.pause().stop().destroy();
		Games.await(() -> !mine.iterator().next().isAlive());
	}

	/** The live threads that run a frame loop. */
	private static Set<Thread> loops() {
		Set<Thread> loops = new HashSet<>();
		// A thread counts as a frame loop when any frame of its stack is SimpleGameView.run.
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals(SimpleGameView.class.getName()) && frame.getMethodName().equals("run"))
					loops.add(thread);
		});
		return loops;
	}

	private static Bitmap frame(GameView game) {
		Bitmap frame = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
		game.onDraw(new Canvas(frame));
		return frame;
	}
}
