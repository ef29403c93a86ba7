/*
 * A screen that shows the renyihua layout with a title bar fitted to the immersive status bar, and
 * two click targets: next_button opens ZiLiao2 and closes this screen, while the fanh radio button
 * only closes it.
 */
package com.Drarero.wanjia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class RenYiHua extends Base implements View.OnClickListener {
    private Button button;
    private RadioButton fanh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.renyihua);
        initView();
        View v = findViewById(R.id.id_title);
        // This runs after setContentView so that findViewById can find id_title.
        ImmersedStatusbarUtils.initAfterSetContentView(this, v);
    }

    private void initView() {
        this.button = (Button) findViewById(R.id.next_button);
        this.fanh = (RadioButton) findViewById(R.id.fanh);
        this.fanh.setOnClickListener(this);
        this.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_button:
                openActivity(ZiLiao2.class);
                // Finishing here keeps this screen from being returned to with the back key from
                // ZiLiao2.
                finish();
                return;
            case R.id.fanh:
                finish();
                return;
            default:
                return;
        }
    }
}
