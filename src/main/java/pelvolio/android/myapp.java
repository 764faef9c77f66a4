/*
 * Activity listing seven buttons that each open another app's store page. onCreate inflates
 * myapp_layout, looks up the buttons by id, sets their labels from string resources and registers
 * this activity as the click listener for all seven. onClick then maps the clicked view's id to a
 * fixed store details address and launches it with an ACTION_VIEW intent. The lifecycle overrides
 * only call through to the superclass.
 */
package pelvolio.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class myapp extends Activity implements View.OnClickListener {
	private Button myapp1;
	private Button myapp2;
	private Button myapp3;
	private Button myapp4;
	private Button myapp5;
	private Button myapp6;
	private Button myapp7;
	private TextView textv0;
	/**
	 * The layout must be set before findViewById, or the lookups return null and setText throws;
	 * each button id used here must exist in myapp_layout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.myapp_layout); 
	     
	        myapp1=findViewById(R.id.myapp1);
	        myapp2=findViewById(R.id.myapp2);
	        myapp3=findViewById(R.id.myapp3);
	        myapp4=findViewById(R.id.myapp4);
	        myapp5=findViewById(R.id.myapp5);
	        myapp6=findViewById(R.id.myapp6);
	        myapp7=findViewById(R.id.myapp7);
	        myapp1.setText(R.string.myapp1_txt);
	        myapp2.setText(R.string.myapp2_txt);
	        myapp3.setText(R.string.myapp3_txt);
	        myapp4.setText(R.string.myapp4_txt);
	        myapp5.setText(R.string.myapp5_txt);
	        myapp6.setText(R.string.myapp6_txt);
	        myapp7.setText(R.string.myapp7_txt);
	        myapp1.setOnClickListener(this);
	        myapp2.setOnClickListener(this);
	        myapp3.setOnClickListener(this);
	        myapp4.setOnClickListener(this);
	        myapp5.setOnClickListener(this);
	        myapp6.setOnClickListener(this);
	        myapp7.setOnClickListener(this);
	    }
	    public void setListener(View v){
	    	
	    }
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.myapp1:
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=guessanimal.android");
	            Intent intent=new Intent(Intent.ACTION_VIEW, uri);
	            // CATEGORY_BROWSABLE limits matching to activities that accept links opened from a
	            // browser.
	            intent.addCategory(Intent.CATEGORY_BROWSABLE);
	            startActivity(intent);
				break;
			case R.id.myapp2:
				Uri uri2 = Uri.parse("https://play.google.com/store/apps/details?id=guesschenyu.gg");
	            Intent intent2=new Intent(Intent.ACTION_VIEW, uri2);
	            intent2.addCategory(Intent.CATEGORY_BROWSABLE);
	            startActivity(intent2);
				break;
				case R.id.myapp3:
					Uri uri3 = Uri.parse("https://play.google.com/store/apps/details?id=guesschenyu.gg");
		            Intent intent3=new Intent(Intent.ACTION_VIEW, uri3);
		            intent3.addCategory(Intent.CATEGORY_BROWSABLE);
		            startActivity(intent3);
					break;
				case R.id.myapp4:
					Uri uri4 = Uri.parse("https://play.google.com/store/apps/details?id=guesszm.gg");
		            Intent intent4=new Intent(Intent.ACTION_VIEW, uri4);
		            intent4.addCategory(Intent.CATEGORY_BROWSABLE);
		            startActivity(intent4);
					break;
				case R.id.myapp5:
					Uri uri5 = Uri.parse("https://play.google.com/store/apps/details?id=guessfruit.android");
		            Intent intent5=new Intent(Intent.ACTION_VIEW, uri5);
		            intent5.addCategory(Intent.CATEGORY_BROWSABLE);
		            startActivity(intent5);
					break;
				case R.id.myapp6:
					Uri uri6 = Uri.parse("https://play.google.com/store/apps/details?id=guesswenda.android");
		            Intent intent6=new Intent(Intent.ACTION_VIEW, uri6);
		            intent6.addCategory(Intent.CATEGORY_BROWSABLE);
		            startActivity(intent6);
					break;
				case R.id.myapp7:
					Uri uri7 = Uri.parse("https://play.google.com/store/apps/details?id=guesscy1.gg");
		            Intent intent7=new Intent(Intent.ACTION_VIEW, uri7);
		            intent7.addCategory(Intent.CATEGORY_BROWSABLE);
		            startActivity(intent7);
					break;
			}
		}
	

	/**
	 * These lifecycle callbacks add nothing beyond the superclass behavior.
	 */
	@Override
	protected void onPause() {
        super.onPause();
	}

	@Override
	protected void onResume() {
        super.onResume();
	}
	@Override
	protected void onDestroy() {
        super.onDestroy();
	}
}
