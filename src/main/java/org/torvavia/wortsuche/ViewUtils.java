/*
 * Small UI helpers: a fixed palette that turns an index into an opaque color, and a lookup of the
 * default display size in pixels. ViewSpielfeld uses palette index 0 for its selection view, and
 * MainActivity uses the screen width to pick an ad size.
 */
package org.torvavia.wortsuche;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ViewUtils {

	// factor is currently not applied to the color
	public static int paletteColor(int iIndex, float factor) {
		float fRed;
		float fGreen;
		float fBlue;
		
		// Index 0, negative values and anything above 17 all take the default branch.
		switch(iIndex) {
			// Each channel is a hex byte divided by 0xFF, which gives a fraction from 0 to 1.
			default : fRed = 0xE9/(float)0xFF;
					  fGreen = 0xE9/(float)0xFF;
					  fBlue = 0xE9/(float)0xFF;
		   			  break;
			
			case 1 :  fRed = 0x2F/(float)0xFF;
					  fGreen = 0x6D/(float)0xFF;
					  fBlue = 0x9A/(float)0xFF;
	 				  break;		
			
			case 2 :  fRed = 0x45/(float)0xFF;
					  fGreen = 0x99/(float)0xFF;
					  fBlue = 0xE7/(float)0xFF;
			  		  break;			
			
			case 3 :  fRed = 0x89/(float)0xFF;
					  fGreen = 0xC7/(float)0xFF;
					  fBlue = 0xE9/(float)0xFF;
			 		  break;			
			
			case 4 :  fRed = 0x4F/(float)0xFF;
					  fGreen = 0x79/(float)0xFF;
					  fBlue = 0x3F/(float)0xFF;
			  		  break;		
			
			case 5 :  fRed = 0xAB/(float)0xFF;
					  fGreen = 0xBD/(float)0xFF;
					  fBlue = 0x81/(float)0xFF;
		  			  break;		
			
			case 6 :  fRed = 0x9C/(float)0xFF;
					  fGreen = 0xCA/(float)0xFF;
					  fBlue = 0x56/(float)0xFF;
	  				  break;			
			
			case 7 :  fRed = 0xF4/(float)0xFF;
					  fGreen = 0x74/(float)0xFF;
					  fBlue = 0x57/(float)0xFF;
		  			  break;			
			
			case 8 :  fRed = 0xF7/(float)0xFF;
					  fGreen = 0x94/(float)0xFF;
					  fBlue = 0x1e/(float)0xFF;
	 				  break;			
			
			case 9 :  fRed = 0xF6/(float)0xFF;
					  fGreen = 0xBb/(float)0xFF;
					  fBlue = 0x35/(float)0xFF;
		  			  break;			
			
			case 10 : fRed = 0x93/(float)0xFF;
					  fGreen = 0x00/(float)0xFF;
					  fBlue = 0x4c/(float)0xFF;
	  				  break;			
			
			case 11 : fRed = 0xD8/(float)0xFF;
					  // Cases 11 and 16 give some channels directly as fractions, and these go
					  // through the same scaling.
					  fGreen = 0.1333f;
					  fBlue = 0x51/(float)0xFF;
		  			  break;			
			
			case 12 : fRed = 0xFF/(float)0xFF;
					  fGreen = 0x41/(float)0xFF;
					  fBlue = 0x70/(float)0xFF;
	  				  break;	
		
			case 13 : fRed = 0x71/(float)0xFF;
					  fGreen = 0x46/(float)0xFF;
					  fBlue = 0x1C/(float)0xFF;
	  				  break;	
			
			case 14 : fRed = 0xB9/(float)0xFF;
					  fGreen = 0x9b/(float)0xFF;
					  fBlue = 0x83/(float)0xFF;
    				  break;	
			
			case 15 : fRed = 0xde/(float)0xFF;
					  fGreen = 0xd1/(float)0xFF;
					  fBlue = 0xb9/(float)0xFF;
	  				  break;	
			
			case 16 : fRed = 0.333f;
					  fGreen = 0.333f;
					  fBlue = 0.333f;
    				  break;
			
			case 17 : fRed = 0x7c/(float)0xFF;
					  fGreen = 0x8f/(float)0xFF;
					  fBlue = 0x94/(float)0xFF;
			  		  break;	
		}
		
		// Scaling by 255 and casting truncates toward zero rather than rounding.
		int red = (int)(fRed * 255.0f);
		int green = (int)(fGreen * 255.0f);
		int blue = (int)(fBlue * 255.0f);
		
		// Alpha is fixed at 0xFF, so every palette color is fully opaque.
		return Color.argb(0xFF, red, green, blue);		
	}
	
	/**
	 * A new Point is filled on each call with the default display's size in pixels.
	 */
	public static Point getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size;
	}
}
