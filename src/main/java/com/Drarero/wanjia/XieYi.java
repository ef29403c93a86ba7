/*
 * Shows a read-only text screen: onCreate inflates the layout, makes the back radio button finish
 * the activity, and reads the raw resource yonghuxieyi through TxtReader into one string for the
 * TextView.
 */
package com.Drarero.wanjia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.TxtReader;

import java.io.InputStream;

public class XieYi extends Activity {
	private RadioButton fanh;
	private TextView texss;
	private int text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text);
		
		
		fanh =(RadioButton)findViewById(R.id.fanh);
		fanh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		texss = (TextView)findViewById(R.id.textviews);
		InputStream in=getResources().openRawResource(R.raw.yonghuxieyi);
        String string = TxtReader.getString(in); 
        texss.setText(string);
        
        
        View topView = findViewById(R.id.id_title);
		// Runs after setContentView so that the title view already exists when the status bar
		// utility adjusts it.
		ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
		
		
	}
	
}
