/*
 * Holds a bitmap at a fixed screen position with a number, drawing it there and hit-testing a
 * point against a rectangle the size of the bitmap.
 */
package pelvolio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Select
{
	Bitmap 			bmp;
	int				x , y;
	int				num;
	
	Select(Bitmap bmp , int x , int y , int num){
		this.bmp 	= bmp;
		this.x 		= x;
		this.y 		= y;
		this.num 	= num;
	}
	
	void draw(Canvas canvas , Paint paint){
		canvas.drawBitmap(bmp , x , y , paint);
	}
	
	boolean isClick(int x , int y){
		return new Rect(this.x , this.y , this.x + bmp.getWidth() , this.y + bmp.getHeight()).contains(x, y);
	}
}
