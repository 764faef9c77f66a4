/*
 * Dialog shown at game end, whose layout holds play and back buttons and a text view. Play is
 * routed through onClick, which forwards the view to the listener given to the three-argument
 * constructor and then dismisses the dialog. Back exits the process directly and never reaches the
 * listener.
 */
package pelvolio.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class mydefdialog extends Dialog implements View.OnClickListener{
	 private Context context = null;

	  private Button btnok;
	  private Button btncancle;
	  private Button btnsave;
	  private Button btnshare;
	  
	  private Button btn_back;
	  private Button btn_play;
	  
	  
	  private	Button	btnedit;
	  private TextView txt;
	  private LeaveMyDialogListener listener;

	  public mydefdialog(Context context) {
	    super(context);
	    this.context = context;
	  }

	  public mydefdialog(Context context, int theme, LeaveMyDialogListener dialogListener) {
	    super(context, theme);
	    this.context = context;
	    this.listener = dialogListener;
	  }

	  /**
	   * The content view is set inside onCreate, so the buttons exist only after show first
	   * creates the dialog.
	   */
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    super.setContentView(R.layout.mydialog);
	    btnok = findViewById(R.id.btn_play);
	    Button btnback = findViewById(R.id.btn_back);
	    
	    btnok.setOnClickListener(this);
	    
	    btnback.setOnClickListener(new View.OnClickListener(){
	        @Override
	        public void onClick(View v) {
	        	System.exit(0);
	        }});

        txt = findViewById(R.id.textV1);
	   
	  }

	  @Override
	  public void onClick(View view) {
	    // The listener is called before dismiss; only the three-argument constructor sets it.
	    listener.onClick(view);
	    super.dismiss();
	  }

	  /**
	   * 点击dialog元素事件处理
	   *
	   */
	  public interface LeaveMyDialogListener {
		  /**
		   * 点击button事件
		   */
		  public void onClick(View view);
	  }
	}
