/*
 * Main word search screen: onCreate sets up the window, the German flag and a WordStore, attaches
 * the spinner and click listeners, adds a banner ad unless the store is licensed, and starts a
 * LoadingThread. loadGame restores theme and background from the store, fills the spinners and
 * calls startGame, which has ViewSpielfeld build a board from random words of the current theme.
 * The listener classes read and write the package-private fields themeName, themeIndex,
 * backgroundIndex and difficultyIndex, then call back into startGame, updateBackground or
 * openInapp. ViewSpielfeld reports the remaining words through onWordsFound, which also detects
 * the win.
 */
package org.torvavia.wortsuche;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

public class MainActivity extends Activity implements WordListener {
    /**
     * Created in onCreate, so no other method may run before it.
     */
    WordStore wordStore = null;
    boolean germanLocale = false;
    
    String themeName = "";
    int themeIndex = 0;
    int backgroundIndex = 0;
    /**
     * ViewSpielfeld.layoutBoard turns 1 into 10 columns; 0 gives 7 and 2 gives 12.
     */
    int difficultyIndex = 1;
    
    /**
     * Wall-clock milliseconds of the last startGame; formatElapsedTime measures from here.
     */
    private long startTime = 0L; 
    private boolean gameRunning = false;
    private Timer timer = null;

    
    /**
     * Position 1 gives bg2 and 2 gives bg3; 0 or any other value falls back to bg1.
     */
    private int backgroundDrawable(int index) {
    	int resBackground = R.drawable.bg1;
    	switch (index) {
    		case 1 : resBackground = R.drawable.bg2; break;
    		case 2 : resBackground = R.drawable.bg3; break;
    	}
    	return resBackground;
    }
    
    private void populateThemeSpinner() {
        Spinner spinner = findViewById(R.id.spinnerThema);       
		
		ArrayList<String> listThemen = wordStore.getCategoryNames(germanLocale);
		ArrayAdapter<String> adapterThemen = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, listThemen);
		adapterThemen.setDropDownViewResource(R.layout.spinner_item);
		
		spinner.setPrompt(getString(R.string.kategorien));
		spinner.setAdapter(adapterThemen);
		spinner.setEnabled(true);
		
		// getPosition gives -1 when themeName is not in the list, and the spinner then keeps its
		// default. Restoring the stored theme does not restart the game, because
		// ThemeSpinnerListener only acts on a theme that differs from themeName.
		int iPos = adapterThemen.getPosition(themeName);
		if(iPos >= 0) spinner.setSelection(iPos, true);
    }

    final void toggleConfig() {
    	LinearLayout view = findViewById(R.id.viewConfig);  
    	if(view.getVisibility() == View.VISIBLE) {
    		setConfigVisible(false);
    	} else {
    		setConfigVisible(true);
    	}
    }
    
    private void setConfigVisible(boolean blnState) {
    	LinearLayout view = findViewById(R.id.viewConfig);
    	if(blnState) {
    		// Cancelling first keeps at most one timer running when the panel is shown repeatedly.
    		cancelTimer();
    		timer = new Timer();
            // Fires at once, then every 1000 ms.
            timer.scheduleAtFixedRate(new ClockTask(this), 0, 1000);
    		view.setVisibility(View.VISIBLE);
    	} else {
    		cancelTimer();
    		view.setVisibility(View.GONE);
    	}	
    }
    
    private void populateDifficultySpinner() {
        Spinner spinner = findViewById(R.id.spinnerSchwierigkeit);       
		
		ArrayList<String> listSchwierigkeit = WordStore.getDifficultyLevels(germanLocale);
		ArrayAdapter<String> adapterSchwierigkeit = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, listSchwierigkeit);
		adapterSchwierigkeit.setDropDownViewResource(R.layout.spinner_item);
		
		spinner.setPrompt(getString(R.string.schwierigkeitsgrad));
		spinner.setAdapter(adapterSchwierigkeit);
		spinner.setEnabled(true);
		
		if(difficultyIndex >= 0) spinner.setSelection(difficultyIndex, true);
    }
    
    private void populateBackgroundSpinner() {
        Spinner spinner = findViewById(R.id.spinnerHintergrund);       
		
		ArrayList<String> listHintergrund = WordStore.getBackgroundNames(germanLocale);
		ArrayAdapter<String> adapterHintergrund = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, listHintergrund);
		adapterHintergrund.setDropDownViewResource(R.layout.spinner_item);
		
		spinner.setPrompt(getString(R.string.hintergrund_waehlen));
		spinner.setAdapter(adapterHintergrund);
		spinner.setEnabled(true);
		
		if(backgroundIndex >= 0) spinner.setSelection(backgroundIndex, true);
    }
    
    private void cancelTimer() {
	    if(timer != null) {
	    	timer.cancel();
	    	timer = null;
	    }
    }
    
    final void updateTimeLabel() {
    	String msg = this.getString(R.string.zeit) + ": " +  formatElapsedTime();
    	TextView label = findViewById(R.id.lblZeit);
    	label.setText(msg);
    }

    final void updateBackground() {
    	// Reads the index from the store rather than the field, so callers must save a new value
    	// with setBackground first.
    	backgroundIndex = wordStore.getBackground();
		ImageView img = findViewById(R.id.imgBackground);
		img.setBackgroundResource(backgroundDrawable(backgroundIndex));
    }
    
    final void loadGame() {
		// An empty stored theme falls back to the default theme, which ThemeSpinnerListener does
		// not lock.
		themeName = wordStore.getLastTheme();
		if(themeName.length() <= 0) {
			themeName = (germanLocale ? "L\u00e4nder" : "Countries");  // default to "Länder" and "Countries"
		}
		
		themeIndex = wordStore.getCategoryId(themeName, germanLocale);
		
		// This comes before startGame so the text color follows the restored backgroundIndex.
		updateBackground();
		setConfigVisible(false);
		populateThemeSpinner();
		populateDifficultySpinner();
		populateBackgroundSpinner();
		startGame();
		
		LinearLayout llLoading = findViewById(R.id.viewLoading);
		llLoading.setVisibility(View.GONE);
    }

    final void startGame() {
    	// Background position 2 uses the light text color and every other position the dark one;
    	// updateTextColors repeats this rule.
    	int fontColor = this.getResources().getColor(R.color.text_dunkel);
    	if(backgroundIndex == 2)
    		fontColor = this.getResources().getColor(R.color.text_hell);
    	
		ViewSpielfeld spielfeld = findViewById(R.id.viewSpielfeld);
		// layoutBoard keeps only the words it manages to place. Before the board has a measured
		// size it stores its arguments and returns, and onSizeChanged builds the board later.
		spielfeld.layoutBoard(difficultyIndex, wordStore.getRandomWords(themeIndex, germanLocale, 90), 
							  fontColor, this);
		updateTextColors();
		
    	//**** UPDATE STATE ****
    	startTime = System.currentTimeMillis();
    	gameRunning = true;
    }
    
    final void updateTextColors() {
    	int fontColor = this.getResources().getColor(R.color.text_dunkel);
    	if(backgroundIndex == 2)
    		fontColor = this.getResources().getColor(R.color.text_hell);
    	
    	((ViewSpielfeld)findViewById(R.id.viewSpielfeld)).setTextColor(fontColor); 	
    	((TextView)findViewById(R.id.lblWords)).setTextColor(fontColor);   		
    }
    
    private String formatElapsedTime() {
    	// Seconds are truncated and whole minutes split off, so 125 s gives 2:05; seconds below 10
    	// get a leading zero.
    	int totalSeconds = (int)((System.currentTimeMillis()-startTime)/1000);
    	int iMin = 0;
    	while(totalSeconds >= 60) {
    		totalSeconds = totalSeconds - 60;
    		iMin++;
    	}
    	
    	String result = iMin + ":";
    	if(totalSeconds < 10) {
    		result = result + "0" + totalSeconds;
    	} else {
    		result = result + totalSeconds;
    	}
    	
    	return result;
    }
    
    /**
     * Finishing removes this activity from the back stack once the purchase screen is started.
     */
    final void openInapp() {
		Intent i = new Intent(this, inappActivity.class);
		startActivity(i);
		finish();
    }

    @Override
	public void onWordsFound(ArrayList<String> remainingWords) {
		//**** UPDATE WORD LIST ****
    	TextView lblWords = findViewById(R.id.lblWords);
    	// Words are joined with " , ", so A and B show as "A , B"; an empty list clears the label.
    	String msg = "";
    	for(int i=0; i<remainingWords.size(); i++){
    		if(i > 0) msg = msg + " , ";
    		msg = msg + remainingWords.get(i);
    	}
    	lblWords.setText(msg);
    	
    	//**** CHECK FOR VICTORY ****
    	if(remainingWords.size() == 0) {
    		gameRunning = false;
    		String time = formatElapsedTime();
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The neutral button goes to BackDialogListener and the positive one to
			// RestartDialogListener; cancelling the dialog just closes it.
			builder.setMessage(this.getString(R.string.level_geschafft) + " " + time)
			       .setCancelable(true)
			       .setNeutralButton(this.getString(R.string.zurueck), new BackDialogListener(this))
			       .setPositiveButton(this.getString(R.string.neues_spiel), new RestartDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
    	}
	}    

    AdView adView = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				  				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);  
        
        // Only the language code is compared, so any German-speaking region turns on the German
        // lists.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.GERMANY.getLanguage())) {
        	germanLocale = true; // Set German Locale if German language is detected
        }
        
        wordStore = new WordStore(this.getApplicationContext());
        
        // The listeners are attached before any adapter is set, so the selections made by the
        // populate methods reach them.
        Spinner spinnerHintergrund = findViewById(R.id.spinnerHintergrund);
        spinnerHintergrund.setOnItemSelectedListener(new BackgroundSpinnerListener(this));
        
        Spinner spinnerThema = findViewById(R.id.spinnerThema);
        spinnerThema.setOnItemSelectedListener(new ThemeSpinnerListener(this));
        
        Spinner spinnerSchwierigkeit = findViewById(R.id.spinnerSchwierigkeit);
        spinnerSchwierigkeit.setOnItemSelectedListener(new DifficultySpinnerListener(this));
        
        ImageView imgConfig = findViewById(R.id.imgConfig);
        imgConfig.setClickable(true);
        imgConfig.setOnClickListener(new ConfigClickListener(this));
        
        ImageView imgInapp = findViewById(R.id.imgInapp);
    	imgInapp.setClickable(true);
    	imgInapp.setOnClickListener(new InappClickListener(this));
        
    	Button buttonNewGame = findViewById(R.id.ButtonNewGame);
    	buttonNewGame.setOnClickListener(new NewGameClickListener(this));
    	
    	if(!wordStore.isLicensed()) {
	        // Create an ad.
	        adView = new AdView(this);
	        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
	        Point size = ViewUtils.getScreenSize(this);
	        // A screen at least 468 pixels wide gets the full banner, and anything narrower gets
	        // the standard banner.
	        if(size.x >= 468) {
	        	adView.setAdSize(AdSize.FULL_BANNER);
	        } else {
	        	adView.setAdSize(AdSize.BANNER);
	        }
	        ((LinearLayout)findViewById(R.id.adContainer)).addView(adView);
	        // Create an ad request.
	        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	        // Start loading the ad.
	        AdRequest adRequest = adRequestBuilder.build();
	        adView.loadAd(adRequest);	      
    	} else {
    		((LinearLayout)findViewById(R.id.adContainer)).setVisibility(View.GONE);
        }
        
        // onCreate returns right after this, and the loading overlay stays visible until loadGame
        // hides it.
        new LoadingThread(this).start();
    }    
	
    @Override
	public void onDestroy() {
    	// The clock and the store are closed before the superclass tears the activity down.
    	cancelTimer();
    	wordStore.close();
		super.onDestroy();
	}  
}
