/*
 * A falling board piece: logic drops it with a step that grows with t squared until it reaches the
 * rest row set by num / 10, then freezes it. isHint tests edge adjacency, and isSelect hit-tests
 * only resting pieces with a color of 0 or more.
 */
package pelvolio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Star{
	Bitmap []		bmpStar;
	int				x , y;
	int				color;
	int 			num;
	int				speed;
	boolean 		isStatic;
	int 			t = 0;
	int 			width;
	int				height;
	
	Star(Bitmap []	bmpStar , int x , int y , int color , int num) {
		this.bmpStar   	= bmpStar;
		this.x 			= x;
		this.y 			= y;
		this.color 		= color;
		this.num		= num;
		speed 			= GameView.screenH / 10;
		width = height  = bmpStar[0].getWidth();
	}
	
	void draw(Canvas canvas , Paint paint){
		if(color >= 0)
			canvas.drawBitmap(bmpStar[color] , x, y , paint);
	}
	
	void logic(){
		if(!isStatic){
			y += (int) (speed + speed * 0.15f * t * t);
			t ++;
			// Rest row: num 23 on a 480×800 screen gives 23 / 10 * 480 / 10 + 800 - 480 = 96 + 320
			// = 416; a y past it is clamped to it.
			if(y >= num / 10 * GameView.screenW / 10 + GameView.screenH - GameView.screenW){
				y  = num / 10 * GameView.screenW / 10 + GameView.screenH - GameView.screenW;
				isStatic = true;
			}
		}
	}
	
	boolean isHint(Star s){
		return Math.abs(x - s.x) == width && y == s.y || Math.abs(y - s.y) == height && x == s.x;
	}
	
	boolean isSelect(int x , int y){
		return isStatic && new Rect(this.x , this.y , this.x + GameView.screenW / 10 , this.y + GameView.screenW / 10).contains(x, y) && color >= 0;
	}
}
