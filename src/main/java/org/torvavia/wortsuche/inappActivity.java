package org.torvavia.wortsuche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.InappBilling;

/**
 * In-app screen: one purchase opens every category and removes the ads. MainActivity finishes
 * when it opens this screen, so leaving it starts MainActivity anew.
 */
public class inappActivity extends Activity implements View.OnClickListener {
	static final String PRODUCT_ID = "wortsuche_vollversion";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inapp);
		findViewById(R.id.buttonKaufen).setOnClickListener(this);
		findViewById(R.id.buttonZurueck).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.buttonKaufen) {
			if(!InappBilling.purchase(PRODUCT_ID)) {
				Toast.makeText(this, R.string.inapp_nicht_bezahlt, Toast.LENGTH_LONG).show();
				return;
			}
			// Only a paid answer from the store reaches this line.
			WordStore wordStore = new WordStore(getApplicationContext());
			wordStore.setLicensed(true);
			wordStore.close();
		}
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
