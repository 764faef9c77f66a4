/*
 * Runs a 10x10 tap-to-clear board. A first tap highlights the touched star's same-color group, and
 * a second tap inside that group clears it, scores it and throws particles. check() finds groups
 * and leaves them in the shared list and color fields; CheckRunnable and EndRunnable run it on new
 * threads under the view's lock. EndRunnable closes up empty columns and ends the round when no
 * group of two is left, while logic() and draw() advance and paint the board.
 */
package pelvolio.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

/**
 * Logic and drawing run under the view's lock. The check and end runnables take the same lock,
 * so they wait while a frame is drawn.
 */
public class GameView extends SimpleGameView {
	/**
	 * Static so Particle can scale from it; screenH leaves out setting.m_gameview_top plus 10.
	 */
	static int screenW, screenH;
	
	/**
	 * Indexed [column][row]; num is column + 10 * row, so num % 10 is the column and num / 10 the
	 * row.
	 */
	Star star[][];
	Random random;
	
	Bitmap bmpSelect;
	Vector<Select> vcSelect;
	
	Bitmap bmpParticle[];
	Vector<Particle> vcParticle;
	
	int num;
	/**
	 * Shared by check(), which writes the found group, and by EndRunnable, which first reuses it
	 * for empty column indexes; color holds the group's color and is passed to the particles.
	 */
	ArrayList<Integer> list;
	int color;
	boolean isAdd, isDif;
	
	Paint paint = new Paint();
	public int score;
	public int m_score_best;	
	public int m_cuscore;
	 int level;
	 
	GameView(Context context) {
		super(context);
		showToast("Welcome to play this game!");
		Typeface font = Typeface.createFromAsset(getContext().getAssets(),
			      "fonts/COMICBD.TTF");
		paint.setTypeface(font);
		paint.setColor(Color.CYAN);		
		paint.setTextSize(gWidth() / 30);		
	}	
	public  int mmik;
	@SuppressWarnings("static-access")
	@Override
	public synchronized void initGame() {
		screenW = gWidth();
		screenH = gHeight()-setting.m_gameview_top-10;
		 score = 0;
		 level = 0;
		star = new Star[10][10];
		random = new Random();		
		int color[] = { Color.RED, 0xFF00EC00, Color.CYAN, Color.MAGENTA,
				Color.YELLOW };
		Bitmap bmpTemp = loadBitmap(
				R.drawable.particle_star, gWidth() / 20,
				gWidth() / 20);
		bmpParticle = new Bitmap[color.length];
		for (int i = 0; i < color.length; i++)
			bmpParticle[i] = changBitmapColor(bmpTemp, color[i]);
		Bitmap bmpStar[] = new Bitmap[color.length];
		// the star drawables have consecutive resource ids
		for (int i = 0; i < color.length; i++)
			bmpStar[i] = loadBitmap(R.drawable.fruit_1 + i, gWidth() / 10,
					gWidth() / 10);
		for (int j = 0; j < 10; j++) {
			for (int i = 0; i < 10; i++)
				star[i][j] = new Star(bmpStar, gWidth() * i / 10, gWidth() / 10
						* j, random.nextInt(color.length), i + 10 * j);
		}
		bmpSelect = loadBitmap(R.drawable.fruit_0, gWidth() / 10,
				gWidth() / 10);
		vcSelect = new Vector<Select>();
		vcParticle = new Vector<Particle>();
	}

	@Override
	public synchronized void onDown(int x, int y) {
		boolean isSelect = false;
		for (int j = 0; j < 10; j++) {
			for (int i = 0; i < 10; i++) {
				isSelect = star[i][j].isSelect(x, y);
				if (isSelect) {
					num = star[i][j].num;
					break;
				}
			}
			if (isSelect)
				break;
		}
		if (isSelect) {
			if (vcSelect.size() != 0) {
				boolean vcIsSelect = false;
				for (int i = 0; i < vcSelect.size(); i++) {
					vcIsSelect = vcSelect.elementAt(i).isClick(x, y);
					if (vcIsSelect)
						break;
				}
				if (vcIsSelect) {
					
					// vcSelect follows the sorted group, so in each column upper cells are cleared
					// before lower ones and no later target is shifted out of its recorded row.
					// Clearing copies each color above down one row and empties row 0.
					for (int i = 0; i < vcSelect.size(); i++) {
						Select select = vcSelect.elementAt(i);
						for (int j = select.num / 10; j > 0; j--)
							star[select.num % 10][j].color = star[select.num % 10][j - 1].color;
						star[select.num % 10][0].color = -1;
						for (int z = 0; z < 10; z++) {
							vcParticle.addElement(new Particle(bmpParticle, select.x +screenW/20, select.y+screenW/20, color));
						}
					}
					// Five times the square of the group size, e.g. 4 stars score 80; the same
					// amount is added to the saved total, and every 2000 total points is one
					// level.
					score += vcSelect.size() * vcSelect.size() * 5;	
		    		 m_cuscore = setting.m_score_tot;
		    		 m_cuscore += vcSelect.size() * vcSelect.size() * 5;
		    		 setting.m_score_tot  = m_cuscore;	
		    		 level = m_cuscore/2000;
		    		 // While m_play_num is 1 or less, best just follows the round score; later it
		    		 // changes only when beaten.
		    		 if(setting.m_play_num<=1)			 
		    			 setting.m_score_best = score;
		    		 if((setting.m_score_best<score)&&setting.m_play_num>1)			 
		    			 setting.m_score_best = score;
					vcSelect.removeAllElements();
					new Thread(new EndRunnable()).start();
				}
				else {
					vcSelect.removeAllElements();
					new Thread(new CheckRunnable()).start();
				}
			} else
				new Thread(new CheckRunnable()).start();
		}
	}

	public class CheckRunnable implements Runnable {
		@Override
		public void run() {
			synchronized (GameView.this) {
				check(num);			
				if (list.size() >= 2) {
					for (int i = 0; i < list.size(); i++) {
						Star star = GameView.this.star[list.get(i)
								% 10][list.get(i) / 10];
						vcSelect.addElement(new Select(bmpSelect, star.x,
								star.y, star.num));
					}
				}
			}
		}
	}

	@Override
	public synchronized void draw(Canvas canvas) {
		for (int j = 0; j < 10; j++)
			for (int i = 0; i < 10; i++)
				star[j][i].draw(canvas, paint);
		for (int i = 0; i < vcSelect.size(); i++)
			vcSelect.elementAt(i).draw(canvas, paint);
		for (int i = 0; i < vcParticle.size(); i++)
			vcParticle.elementAt(i).draw(canvas, paint);
		
		canvas.drawText("RoudScore:" + score, 35, 20, paint);	
		canvas.drawText("Best:" + setting.m_score_best, 35, setting.m_high_wenda/2+15, paint);
		canvas.drawText("Totscore:" + m_cuscore, screenW/2, 20, paint);
		canvas.drawText("Level:" + level, screenW/2, setting.m_high_wenda/2+15, paint);
	}

	@Override
	public synchronized void logic() {
		if (!star[0][0].isStatic)
			for (int j = 0; j < 10; j++)
				for (int i = 0; i < 10; i++)
					star[j][i].logic();
		for (int i = 0; i < vcParticle.size(); i++) {
			Particle particle = vcParticle.elementAt(i);
			if (particle.isDead)
				vcParticle.removeElementAt(i);
			else
				particle.logic();
		}
	}

	/**
	 * Flood fill: for each member, its row and column are scanned for stars of the same color that
	 * pass isHint against it, and unlisted ones are appended. Members added mid-pass are scanned
	 * in that same pass, and passes repeat until one adds nothing. The list ends sorted by num.
	 */
	public void check(int num) {
		list = new ArrayList<Integer>();
		list.add(num);				
		color = star[num % 10][num / 10].color;
		do {
			isAdd = false;
			for (int j = 0; j < list.size(); j++)
				for (int i = 0; i < 10; i++) {
					if (star[i][list.get(j) / 10].color == star[list.get(j)
							% 10][list.get(j) / 10].color
							&& star[i][list.get(j) / 10]
									.isHint(star[list.get(j) % 10][list.get(j) / 10])) {
						isDif = true;
						for (int s = 0; s < list.size(); s++) {
							if (star[i][list.get(j) / 10].num == list.get(s)) {
								isDif = false;
								break;
							}
						}
						if (isDif) {
							list.add(star[i][list.get(j) / 10].num);
							isAdd = true;
						}
					}
					if (star[list.get(j) % 10][i].color == star[list.get(j)
							% 10][list.get(j) / 10].color
							&& star[list.get(j) % 10][i]
									.isHint(star[list.get(j) % 10][list.get(j) / 10])) {
						isDif = true;
						for (int s = 0; s < list.size(); s++) {
							if (star[list.get(j) % 10][i].num == list.get(s)) {
								isDif = false;
								break;
							}
						}
						if (isDif) {
							list.add(star[list.get(j) % 10][i].num);
							isAdd = true;
						}
					}
				}
		} while (isAdd);
		Collections.sort(list);
		
		
	}

	public class EndRunnable implements Runnable {
		@Override
		public void run() {
			synchronized (GameView.this) {
				list = new ArrayList<Integer>();
				for (int i = 0; i < 10; i++) {
					// Row 9 is the bottom, so an empty bottom cell means the column has been
					// cleared.
					if (star[i][9].color == -1)
						list.add(i);
				}
				// Each empty column is filled by moving the columns to its left one step right and
				// emptying column 0; e.g. with column 3 empty, columns 0-2 move to 1-3. Ascending
				// order keeps any empty column further right at its recorded index.
				for (int k = 0; k < list.size(); k++) {
					for (int j = list.get(k); j > 0; j--)
						for (int i = 0; i < 10; i++)
							star[j][i].color = star[j - 1][i].color;
					for (int i = 0; i < 10; i++)
						star[0][i].color = -1;
				}
				// check() overwrites list, so the column list must be used up before this search
				// for a remaining group of two.
				boolean isEnd = true;
				for (int i = 0; i < 100; i++) {
					if (star[i % 10][i / 10].color >= 0) {
						check(i);
						if (list.size() >= 2) {
							isEnd = false;
							break;
						}
					}
				}		
				// The second argument is 0 when this round scored at least 1000, otherwise 1.
				if (isEnd) {
					if(score>=1000)
						defaultEnd("消灭水果",0);
					else{
						defaultEnd("消灭水果",1);
						}	
				}
			}
		}
	}
}
