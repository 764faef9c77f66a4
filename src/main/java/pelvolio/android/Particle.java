/*
 * A short-lived burst sprite drawn from a per-color bitmap array; GameView spawns it at a cleared
 * cell, calls logic() each frame and removes it once isDead is set.
 */
package pelvolio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Particle {
	Random random = new Random();
	Bitmap [] bmp;
	int color;
	boolean isDead;
	int t = 0;
	int x, y, speedX, speedY;

	Particle(Bitmap bmp[], int x, int y, int color) {
		this.color = color;
		this.bmp = bmp;
		this.x = random.nextInt(GameView.screenW / 10) + x - random.nextInt(GameView.screenW / 5);
		this.y = random.nextInt(GameView.screenW / 10) + y - random.nextInt(GameView.screenW / 5);
		speedX = random.nextInt(GameView.screenW / 40) - random.nextInt(GameView.screenW / 20);
		speedY = random.nextInt(GameView.screenW / 40) - random.nextInt(GameView.screenW / 20);
				
	}

	/**
	 * Displacement grows with t, so motion speeds up; after ten calls t reaches 10 and the
	 * particle dies.
	 */
	void logic() {
		x += (int) (speedX * 1.15f * t);
		y += (int) (speedY * 1.15f * t);
		t++;		
		if (t >= 10)
			isDead = true;
	}

	void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bmp[color], x, y, paint);
	}
}
