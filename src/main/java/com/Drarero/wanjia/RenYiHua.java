package com.Drarero.wanjia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.evvaza.utils.Base;
import com.evvaza.utils.ImmersedStatusbarUtils;

public class RenYiHua extends Base implements View.OnClickListener {
    private Button button;
    private RadioButton fanh;

    @Override // com.evvaza.utils.Base, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.renyihua);
        initView();
        View v = findViewById(R.id.id_title);
        ImmersedStatusbarUtils.initAfterSetContentView(this, v);
    }

    private void initView() {
        this.button = (Button) findViewById(R.id.next_button);
        this.fanh = (RadioButton) findViewById(R.id.fanh);
        this.fanh.setOnClickListener(this);
        this.button.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_button /* 2131492899 */:
                openActivity(ZiLiao2.class);
                finish();
                return;
            case R.id.fanh /* 2131492878 */:
                finish();
                return;
            default:
                return;
        }
    }
}
