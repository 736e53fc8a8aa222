/*
 * Shows one gift image full screen in portrait: the gift_img extra is appended to
 * ClassGlobal.gift_images_url and Picasso loads the result into the image view, using the noimage
 * drawable while loading and if loading fails. Without a connection it shows a message instead.
 * Back returns to ActCustomerGiftScheme with the task cleared.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.peltano.nashik.customer.ActCustomerGiftScheme;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class ActZoomGiftImage extends Activity {
		
		/**
		 * Static, so it is shared by all instances; each onCreate replaces it with an empty list.
		 */
		public static ArrayList<HashMap<String, Object>> ArrayList_images_events;
		ClassConnectionDetector cd = new ClassConnectionDetector(this);
		public Exception exceptionToBeThrown;
		
		private ImageView img_touch_zoom;
		public ActZoomGiftImage() {

		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.xml_zoom_gift_image);
			
			try
			{
			   // Locks the screen to portrait; any failure is only logged.
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			} catch (Exception e) {

				e.printStackTrace();
			}
			
			
			ArrayList_images_events = new ArrayList<HashMap<String, Object>>();
			img_touch_zoom = (ImageView) findViewById(R.id.img_touch_zoom);
			
			Intent intent = getIntent();
			String gift_img = intent.getStringExtra("gift_img");
			String eventUrl = ClassGlobal.gift_images_url + gift_img;

			if (cd.isConnectingToInternet()) {

				Picasso.with(ActZoomGiftImage.this)
				.load(eventUrl)
				.placeholder(R.drawable.noimage)
				.error(R.drawable.noimage)
				.into(img_touch_zoom);

			}
			else {
				Toast.makeText(getApplicationContext(),
						"No Internet connection.!", Toast.LENGTH_SHORT).show();

			}

			

		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	dialogOnBackPress();

		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
		
		protected void dialogOnBackPress()
		{
			Intent intent_home = new Intent(ActZoomGiftImage.this, ActCustomerGiftScheme.class);
			// Clearing the task makes the gift scheme screen the only activity left, so back from
			// it cannot reopen this image.
			intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent_home);
			ActZoomGiftImage.this.finish();
			
			
		}
		
	}
