/*
 * Base view for a frame-driven game: a background thread clears a screen-sized off-screen bitmap,
 * lets the subclass paint into it through draw, requests a redraw, then advances logic. onDraw on
 * the UI thread copies that bitmap to the view, so the bitmap is shared between the two threads.
 * Subclasses override initGame, onDown, logic and draw, and touch-down events are forwarded to
 * onDown. Widget work such as toasts and the end dialog goes through sUIEvent, which runs it on
 * the activity's UI thread. The end dialog reads and updates counters in setting and can restart
 * play by calling initGame again.
 */
package pelvolio.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;


public class SimpleGameView extends View implements Runnable{
	interface UIEvent{
		public void event();
	}
	private AdView adView; 
	private Paint uiPaint = new Paint();
	private Bitmap bmpUI;
	private Canvas canvasUI;
	private String toastText;
	private String[]l = new String[]{"\u6d63\u72ba\u5128\u9352\u2540\u7c21!","\u6d63\u72b2\u3051\u7490\u30e4\u7c21!"};
	private String endTitle;
	private int endIsLose;
	/**
	 * Target frame period in milliseconds for run; sUIRefreshTime changes it, and the loop reads
	 * it again every frame.
	 */
	private int refreshUITime = 50;
	private Activity activity;
	private Resources res = this.getResources();
	private int screenW;
	public int gWidth(){
		return screenW;
	}
	private int screenH;
	public int gHeight(){
		return screenH;
	}
	public Activity gActivity(){
		return activity;
	}
	/**
	 * Only copies the bitmap filled by the loop thread; all game drawing goes to canvasUI, not to
	 * this canvas.
	 */
	protected void onDraw(Canvas mainCanvas){
		if(bmpUI != null)
		  mainCanvas.drawBitmap(bmpUI, 0, 0, uiPaint);
	}
	
	public Bitmap clipBitmap(Bitmap bmp , int x , int y , int w , int h){
		return Bitmap.createBitmap(bmp , x, y, w, h);
	}
	
	public Bitmap loadBitmap(int id){
		return BitmapFactory.decodeResource(res, id);
	}
	
	/**
	 * Returns a new bitmap of the same size in which every pixel whose ARGB value is not 0 in the
	 * source becomes endColor, while pixels equal to 0 stay transparent; each pixel is read, so
	 * the cost grows with width times height.
	 */
	public Bitmap changBitmapColor(Bitmap bmp , int endColor){
		Bitmap bmpTemp = Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpTemp);
		Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(endColor);
		for(int j=0; j<bmpTemp.getWidth(); j++){
			  for(int k=0; k<bmpTemp.getHeight(); k++){
				  if(bmp.getPixel(j, k)!=0x00000000)
				        canvas.drawPoint(j, k, paint);
			  }
		}
		return bmpTemp;
	}
	
	/**
	 * Draws the source through a scaled canvas into a new width by height bitmap; a 40×40 source
	 * drawn to 80×20 scales x by 2.0 and y by 0.5.
	 */
	public Bitmap scaleBitmap(Bitmap bmpTemp, int width, int height){
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas();
		canvas.setBitmap(bmp);
		canvas.scale(	(float) width 	/ bmpTemp.getWidth(),
						(float) height 	/ bmpTemp.getHeight());
		canvas.drawBitmap(bmpTemp, 0, 0, new Paint());
		return bmp;
	}
	
	public Bitmap loadBitmap(int id , int width , int height){
		return scaleBitmap(loadBitmap(id), width, height);
	}
	
	/**
	 * The context must be an Activity, or the cast throws; the window is made fullscreen and the
	 * frame bitmap is sized to the display's reported width and height.
	 */
	public SimpleGameView(Context context){
		super(context);
		
		activity = (Activity) context;
		activity.getWindow(). setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display mDisplay = activity.getWindowManager().getDefaultDisplay(); 
		screenW = mDisplay.getWidth();
		screenH = mDisplay.getHeight();
		new LinearLayout(context).setBackgroundResource(R.drawable.myapp_bg);
		bmpUI 	= Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_8888);
		canvasUI = new Canvas(bmpUI);
		// initGame runs before the loop thread starts, so the first frame sees an initialised
		// game. The thread starts once the main thread is done with this call, so a subclass's
		// own fields are set by then.
		initGame();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				new Thread(SimpleGameView.this).start();
			}
		});
	}
	
	/**
	 * Hooks for subclasses, empty here: initGame sets up state and is called again on replay,
	 * onDown receives touch-down coordinates, logic advances one frame, and draw paints onto the
	 * frame canvas.
	 */
	public void initGame(){
	}
	
	public void onDown(int x, int y){}
	
	public void logic(){
	}
	
	public void draw(Canvas canvas){}
	
	public void sUIRefreshTime(int time){
		refreshUITime = time;
	}
	private UIEvent uie;
	
	/**
	 * Stores the event and runs it on the activity's UI thread, so code on the loop thread can
	 * trigger toasts and dialogs.
	 */
	public void sUIEvent(UIEvent uiEvent){
		uie = uiEvent;
		activity.runOnUiThread(new Runnable() {
            public void run() {
                uiEvent.event();
            }
		});
	}
	
	public void showToast(String str){
		toastText = str;
		sUIEvent(new UIEvent(){
			public void event(){
				Toast  m_toast = Toast.makeText(activity , str,Toast.LENGTH_LONG);
		    	m_toast.show();
			}
		});
	}
	
	
	/**
	 * Shows the end dialog with the total score; an isLose outside 0..1 is stored as 0, so 5
	 * becomes 0. Play adds one to the play count and calls initGame on the UI thread while the
	 * loop thread keeps running; back ends the process.
	 */
	public void defaultEnd(String title, int isLose){
		endTitle = title;
		if(isLose < 0 || isLose > 1) endIsLose = 0;
		else endIsLose = isLose;
		sUIEvent(new UIEvent(){
			public void event(){
				mydefdialog mdialog = new mydefdialog(activity,R.style.mydefdialog,new mydefdialog.LeaveMyDialogListener(){
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.btn_back:
				      	        System.exit(0);
				      	        break;
				      	        		 
				      	    case R.id.btn_play:          
				      	    	setting.m_play_num ++;
				            	
				            	initGame();        		            
				      	            break;
				      	    default:
				      	            break;
						}
					}
		        		 
				});
				mdialog.setCanceledOnTouchOutside(false);
				mdialog.show();
				TextView text = mdialog.findViewById(R.id.textV1);
				// The text view can be found here because show has already built the dialog's
				// content view in its onCreate.
				text.setText("Great!! \nTotalScore:" + setting.m_score_tot);
			}

			private Object getLayoutInflater(){
				return null;
			}
		});
	}
	private void startActivity(Intent intent){}
	/**
	 * Each frame draws, asks for a redraw, then advances the logic. The sleep pads the frame up to
	 * refreshUITime: 12 ms of work at 50 sleeps 38 ms. A frame that overruns skips the sleep, and
	 * the loop ends once the activity is destroyed.
	 */
	public void run(){
		while(!activity.isDestroyed())
		{
			long start = System.currentTimeMillis();
			// Clearing to 0 makes the whole frame transparent, so nothing from the previous frame
			// remains before draw paints the new one.
			bmpUI.eraseColor(0);
			draw(canvasUI);
			// postInvalidate may be called off the UI thread; onDraw then runs later on the UI
			// thread and copies bmpUI.
			postInvalidate();
			logic();
			long end = System.currentTimeMillis();
			if((end - start) >= refreshUITime) continue;
			try{
				Thread.sleep(refreshUITime - (end - start));
			}catch(InterruptedException ie){};
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		// Only ACTION_DOWN reaches onDown, with coordinates truncated to int; returning true
		// consumes every event, so later moves and ups keep coming to this view.
		if(motionEvent.getAction()==MotionEvent.ACTION_DOWN)
			onDown((int)motionEvent.getX() , (int)motionEvent.getY());
		return true;
	}
}
