package pelvolio.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Select a group, remove it, end the round; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private static final String EMPTY = "..........";
	private GameView game;

	@Before
	public void start() {
		game = Games.board(Games.launch());
	}

	@Test
	public void tapMarksTheTappedGroupOnly() {
		Games.deal(game,
				"0123401234",
				"2340123431",
				"4012340123",
				"1234012340",
				"3401234012",
				"0123401234",
				"2340123401",
				"4012340123",
				"1234012340",
				"3111134012");
		Games.tap(game, 1, 9);
		Games.await(() -> game.vcSelect.size() == 4);
		for (int k = 0; k < 4; k++) {
			Select select = game.vcSelect.elementAt(k);
			assertEquals(game.star[1 + k][9].x, select.x);
			assertEquals(game.star[1 + k][9].y, select.y);
		}

		// A tap outside the marks marks the tapped fruit's group instead.
		Games.tap(game, 8, 0);
		Games.await(() -> game.vcSelect.size() == 2);
		assertEquals(18, game.vcSelect.elementAt(1).num);

		// A lone fruit, here only diagonal to its kind, marks nothing.
		Games.tap(game, 5, 8);
		pause();
		assertEquals(0, game.vcSelect.size());
	}

	@Test
	public void tapInsideTheMarksRemovesTheGroupAndScores() {
		setting.m_score_tot = 1990;
		setting.m_score_best = 500;
		Games.deal(game,
				"0123401234",
				"2340123401",
				"4012340123",
				"1234012340",
				"3401234012",
				"0123401234",
				"2340123401",
				"4012340123",
				"1204012340",
				"3400234012");
		Games.tap(game, 2, 9);
		Games.await(() -> game.vcSelect.size() == 3);
		Games.tap(game, 3, 9);
		assertTrue(game.vcParticle.size() > 0);
		assertArrayEquals(new String[] {
				"01..401234",
				"23.3123401",
				"4020340123",
				"1242012340",
				"3414234012",
				"0131401234",
				"2303123401",
				"4020340123",
				"1242012340",
				"3414234012" }, Games.rows(game));
		assertEquals(45, game.score);
		assertEquals(2035, setting.m_score_tot);
		assertEquals(1, game.level);
		// Up to the first replay the best score follows the round score, even down.
		assertEquals(45, setting.m_score_best);
	}

	@Test
	public void lastRemovalEndsTheRoundWithPlayAndBack() {
		Dialog dialog = clearLastPair();
		assertEquals("Great!! \nTotalScore:20", ((TextView) dialog.findViewById(R.id.textV1)).getText().toString());
		dialog.findViewById(R.id.btn_play).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, setting.m_play_num);
		for (String row : Games.rows(game))
			assertFalse(row.contains("."));

		Games.board(Games.launch());
		Dialog again = clearLastPair();
		assertEquals(Integer.valueOf(0), exitStatus(() -> again.findViewById(R.id.btn_back).performClick()));
	}

	@Test
	public void groupSearchJoinsRowsAndColumnsOnly() {
		Games.deal(game, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY,
				"1.........",
				".1........",
				"1.1..1....",
				"1.1.......",
				"111.....1.");
		game.check(70);
		assertEquals(Arrays.asList(70, 72, 80, 82, 90, 91, 92), game.list);
	}

	@Test
	public void emptiedColumnClosesByMovingTheLeftColumnsRight() {
		Games.deal(game,
				"01234.1234",
				"23401.3401",
				"40123.0123",
				"12340.2340",
				"34012.4012",
				"01234.1234",
				"23401.3401",
				"40123.0123",
				"1234032340",
				"3401234012");
		// Both taps come while a frame is drawn, so the threads they start wait for it.
		tapDuringFrame(5, 9);
		Games.await(() -> game.vcSelect.size() == 2);
		tapDuringFrame(5, 9);
		String[] closed = {
				".012341234",
				".234013401",
				".401230123",
				".123402340",
				".340124012",
				".012341234",
				".234013401",
				".401230123",
				".123402340",
				".340124012" };
		Games.await(() -> Arrays.equals(closed, Games.rows(game)));
	}

	@Test
	public void laterRoundsOnlyRaiseTheBestAndGoOnWhileAGroupIsLeft() {
		setting.m_play_num = 2;
		setting.m_score_best = 1000;
		Games.deal(game, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "11222.....");
		Games.tap(game, 0, 9);
		Games.await(() -> game.vcSelect.size() == 2);
		Games.tap(game, 0, 9);
		Games.await(() -> ".......222".equals(Games.rows(game)[9]));
		assertEquals(1000, setting.m_score_best);
		pause();
		assertNull(ShadowDialog.getLatestDialog());

		setting.m_score_best = 10;
		Games.tap(game, 9, 9);
		Games.await(() -> game.vcSelect.size() == 3);
		Games.tap(game, 9, 9);
		assertEquals(65, setting.m_score_best);
		Games.await(() -> ShadowDialog.getLatestDialog() != null);
	}

	/** Removes the board's only pair, a round's last group, and returns the end dialog. */
	private Dialog clearLastPair() {
		game = Games.board(MainActivity.instance);
		Games.deal(game, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "....11....");
		Games.tap(game, 4, 9);
		Games.await(() -> game.vcSelect.size() == 2);
		Games.tap(game, 5, 9);
		Games.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** Taps while holding the view's lock, as a frame in progress does, and checks that no thread moves the board or the marks meanwhile. */
	private void tapDuringFrame(int i, int j) {
		synchronized (game) {
			Games.tap(game, i, j);
			String[] rows = Games.rows(game);
			int marks = game.vcSelect.size();
			pause();
			assertArrayEquals(rows, Games.rows(game));
			assertEquals(marks, game.vcSelect.size());
		}
	}

	/** Lets the threads that a tap starts finish. */
	private static void pause() {
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		Games.await(() -> true);
	}

	/** The status the action ends the process with, caught instead of let through; null if none. */
	@SuppressWarnings("removal")
	private static Integer exitStatus(Runnable action) {
		Integer[] status = { null };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			action.run();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
