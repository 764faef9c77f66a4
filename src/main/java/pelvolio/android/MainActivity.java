/*
 * Builds the game screen over the main layout: a banner ad at the top, then a strip sized from the
 * space left below a square board, the GameView, and share, music and more-games buttons placed by
 * margins from the screen size. Layout values are written into setting so GameView can size its
 * board and score text. An interstitial ad is loaded at start and shown on pause, or at start when
 * the saved total is a multiple of 3000 of at least 6000. Back and Home end the process directly.
 */
package pelvolio.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MainActivity extends Activity  {
	 MediaPlayer mMediaPlayer;
	 public int m_wenda_height;
	 public int m_gameview_topmargin;
	 public int m_screenW;
	 public int m_screenH;
	 /**
	  * Static reference to the latest created activity; used as the Context for the banner height.
	  */
	 public static MainActivity instance;
	static final String appKeyFinal = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"; 
	 private static AdView adView;
	private Button btn_music;
	public int resID2;
	private Activity activity;
	protected static final Context mcontext = null;
	 private InterstitialAd interstitial;
	
	 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.main);		
		resID2 = getResources().getIdentifier("music_bg", "raw", getPackageName());	
		  Display mDisplay = getWindowManager().getDefaultDisplay();  
	      m_screenW = mDisplay.getWidth();  
	      m_screenH = mDisplay.getHeight(); 
	      instance = this;
	      
		LinearLayout layoutgoogle = findViewById(R.id.adlinearLayout1);
        adView = new AdView(this);
       
        adView.setAdUnitId(appKeyFinal);
        adView.setAdSize(AdSize.BANNER);
        // Everything below the banner is offset by its pixel height plus 10; GameView reads this
        // through setting.m_gameview_top.
        m_gameview_topmargin =  adView.getAdSize().getHeightInPixels(instance)+10;
        
        layoutgoogle.addView(adView);
       
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        LinearLayout layoutwenda = new LinearLayout(this);       
        WindowManager wm1 = getWindowManager();				
		int width_screen = wm1.getDefaultDisplay().getWidth();
		int height_screen = wm1.getDefaultDisplay().getHeight();
		int m_wenda_height_init = 90; 
		int m_moregame_height = 40;
		 // Height left after a square board as wide as the screen, the banner and a 40-pixel
		 // more-games row. E.g. 1920 high and 1080 wide with a 60 margin leaves 740, which is over
		 // 160, so the strip becomes 180 tall. Otherwise it is 90 and setting.m_high_wenda is left
		 // as it is.
		 m_wenda_height = height_screen  - width_screen  - m_gameview_topmargin - m_moregame_height;
		
		if(m_wenda_height>160){
			setting.m_high_wenda = 180; 
			 setting.m_more_height = 80;
			 m_wenda_height = 180;
			}
		else			
			m_wenda_height = m_wenda_height_init;
			// Runs in both branches despite its indentation; GameView.initGame subtracts it from
			// the view height.
			setting.m_gameview_top = m_gameview_topmargin;
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,m_wenda_height );		
		layoutwenda.setLayoutParams(lp1);
		layoutwenda.setId(3);
		layoutwenda.setBackgroundResource(R.drawable.wenda_top);		
		
		 FrameLayout.LayoutParams linerparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,m_wenda_height);
		 
		int m_bottmargin1 = m_screenH-10;
		linerparams.setMargins(0, m_gameview_topmargin, 0, 0);
		addContentView(layoutwenda, linerparams);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

		params.topMargin = 0;
		GameView gameView;
		params.setMargins(1, m_gameview_topmargin, 1, 0); 		
		gameView = new GameView(this);
		addContentView(gameView,params); 
		//share the game
		Button btn = new Button(this);
		btn.setBackgroundResource(R.drawable.p_bt_share);		 
		// The share and music buttons sit 80 pixels from the right edge and are squares half the
		// strip height. Music is placed half a strip lower than share, and more games goes just
		// under the strip.
		int m_leftmargin = m_screenW-80;

		FrameLayout.LayoutParams imgparams = new FrameLayout.LayoutParams(m_wenda_height/2,m_wenda_height/2); 
     
        imgparams.setMargins(m_leftmargin, m_gameview_topmargin,  0, m_bottmargin1);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				f_share();						
			}
		});
        
      
        addContentView(btn, imgparams);
        
        //setMusic
        final Button btn_music = new Button(this);	
    	btn_music.setId(2);
    	btn_music.setBackgroundResource(R.drawable.music_ng);  	
        
    	 FrameLayout.LayoutParams img1params = new FrameLayout.LayoutParams(m_wenda_height/2,m_wenda_height/2);  
    	 int m_gameview_topmargin1 = m_gameview_topmargin+ m_wenda_height/2;
         img1params.setMargins(m_leftmargin, m_gameview_topmargin1,  0, m_bottmargin1);
         addContentView(btn_music, img1params);
    	
		btn_music.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Each switch-on builds a new player from music_bg. Switching off stops and releases
				// the current one.
				if(setting.m_music_play==0){
					mMediaPlayer = MediaPlayer.create(MainActivity.this,resID2);
					btn_music.setBackgroundResource(R.drawable.music_ok);				    
		        	mMediaPlayer.setLooping(true);
		        	mMediaPlayer.start();
		        	setting.m_music_play=1;
					}
				else{
					mMediaPlayer.stop();
					mMediaPlayer.release();
		        	btn_music.setBackgroundResource(R.drawable.music_ng);
		        	setting.m_music_play=0;
				}
			}
        });  
		
		//more game
		final Button btn_moregame = new Button(this);
		btn_moregame.setId(2);
		btn_moregame.setGravity(Gravity.CENTER);	
		btn_moregame.setBackgroundResource(R.drawable.p_moregames);	
		
		 FrameLayout.LayoutParams moregameparams = new FrameLayout.LayoutParams(width_screen/2-20,60 );		
		 int m_moregame_topmargin = m_gameview_topmargin + m_wenda_height;		
		 moregameparams.setMargins(180,m_moregame_topmargin, 0, m_bottmargin1);		
		  addContentView(btn_moregame, moregameparams);
		  btn_moregame.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 Intent intent=new Intent(MainActivity.this,myapp.class);
					
					  startActivity(intent);					
				}
			});
		  
		  interstitial = new InterstitialAd(this);
		    // Insert the Ad Unit ID
		    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");	 
		   
		    // Request for Ads
		    AdRequest adRequest2 = new AdRequest.Builder().build();
		  
		    // Load ads into Interstitial Ads
		    interstitial.loadAd(adRequest2);
		  
		    int m_tempad = 3000;	
		   
		    // Integer division already floors, so the test passes for totals of 6000, 9000 and so
		    // on, while 3000 gives 1 and fails. The show is skipped if the ad has not loaded.
		    if(Math.floor(setting.m_score_tot/m_tempad)>1 && (setting.m_score_tot%m_tempad==0)){
		    	if (interstitial.isLoaded()) {
				    interstitial.show();
				  }
		    }
	}	
	  /**
	   * Takes a View, so this is an overload and not the no-argument onStop() lifecycle callback.
	   */
	  public void onStop(View v) { 
		  if (interstitial.isLoaded()) {
			    interstitial.show();
			  }
			 
		  super.onStop();
	      }
	  @Override
	  public void onPause() { 
		 
		  // Shown whenever the activity pauses with an ad ready, before the pause is passed on to
		  // super.
		  if (interstitial.isLoaded()) {
			    interstitial.show();
			  }
		  super.onPause();
	      }
	  
	  /**
	   * Foreground means the top task's activity class name begins with this package name; a null
	   * name counts as background.
	   */
	  public boolean isRunningForeground(){
		  	String packageName = getPackageName(this);
		  	String topActivityClassName=getTopActivityName(this);
		  	if (packageName!=null&&topActivityClassName!=null&&topActivityClassName.startsWith(packageName)){
		  		System.out.println("---> isRunningForeGround");  
		  		return true;
		  	}else{
		  		System.out.println("---> isRunningBackGround"); 
		  		return false;
		  	}
	  }
	  public String getTopActivityName(Context context){
	  	String topActivityClassName=null;
	  	ActivityManager activityManager =(ActivityManager)(context.getSystemService(android.content.Context.ACTIVITY_SERVICE )) ;
	  	// Asks for only the top running task, and only its first entry is read.
	  	List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;
	  	if(runningTaskInfos != null){
	  		ComponentName topActivity=runningTaskInfos.get(0).topActivity;
	  		topActivityClassName=topActivity.getClassName();
	  	}
	  	return topActivityClassName;
	  }
	  /**
	   * Overload that returns the given context's package name, which need not be this activity's.
	   */
	  public String getPackageName(Context context){
			return context.getPackageName();
	  }
	  /**
	   * Saves a screenshot to a relative path, attaches it as a stream if the file exists, and
	   * opens a chooser with subject and text extras. The last setType call wins, so the type is
	   * image/png whether or not the image was attached.
	   */
	  public void f_share(){
			Intent intent = new Intent(Intent.ACTION_SEND);
			String filePath = "sdcard/share_fruitstar.png";
			savePic(takeScreenShot(this),filePath);
			
			
			if (filePath == null || filePath.equals("")) {
				intent.setType("text/plain");
			} else {
				File file = new File(filePath);
				if (file != null && file.exists() && file.isFile()) {
					intent.setType("image/*");
					Uri u = Uri.fromFile(file);
					intent.putExtra(Intent.EXTRA_STREAM, u);

				}
			} 
			
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share your friend");
			intent.putExtra(Intent.EXTRA_TEXT, "Hi,I'm playing free funny game， Come on!\n https://play.google.com/store/apps/details?id=pelvolio.android");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, getTitle()));

		}
	 /**
	  * Crops the decor view's drawing cache below the status bar, whose height is the top of the
	  * visible display frame; e.g. a 1080x1920 display with a 63-pixel bar gives a 1080x1857
	  * bitmap.
	  */
	 private static Bitmap takeScreenShot(Activity activity) {
		   
		    View view = activity.getWindow().getDecorView();
		   
		    view.setDrawingCacheEnabled(true);
		    view.buildDrawingCache();
		    Bitmap b1 = view.getDrawingCache();
		   
		    // get status bar height
		    Rect frame = new Rect();
		    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		    int statusBarHeight = frame.top;
		    System.out.println(statusBarHeight);
		   
		    // get screen height and width
		    int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		   
		    int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		   
		    // cut off status bar
		    Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
		    // The cache is destroyed only after the crop has been taken from it.
		    view.destroyDrawingCache();
		  
		    return b;
	    }
	 /**
	  * Writes a PNG, for which Bitmap.compress ignores the quality value of 90. File and I/O
	  * errors are only printed, and no status is returned.
	  */
	 private static void savePic(Bitmap b, String strFileName) {
		    FileOutputStream fos = null;
		    try {
		      fos = new FileOutputStream(strFileName);
		     if (null != fos) {
		       b.compress(Bitmap.CompressFormat.PNG, 90, fos);
		       fos.flush();
		       fos.close();
		     }
		   } catch (FileNotFoundException e) {
		    e.printStackTrace();
		    } catch (IOException e) {
		     e.printStackTrace();
		    }
		  }
	 	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back and Home end the process at once, so no further lifecycle callbacks run. Menu
			// returns false and is left unhandled.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				android.os.Process.killProcess(android.os.Process.myPid());
			} else if (keyCode == KeyEvent.KEYCODE_MENU){
				return false;
			}else if (keyCode == KeyEvent.KEYCODE_HOME){
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return super.onKeyDown(keyCode, event);
		}
	 	  	

	
	/**
	 * Home also ends the process on release, as in onKeyDown; other keys get the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_HOME:
		    android.os.Process.killProcess(android.os.Process.myPid());
			break;
		
		}
		return super.onKeyUp(keyCode, event);
	}

}
