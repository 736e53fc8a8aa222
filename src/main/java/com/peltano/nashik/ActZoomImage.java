/*
 * Picks an image source from the launching intent, turns it into a trimmed list of names and shows
 * that list in one of three views. Either the comma-separated extra is split directly, or a Volley
 * POST fetches names for the product and hands them to the same showImages step from its
 * callbacks. showImages stores the names in the static ClassGlobal.IMAGES_FOR_ZOOM, which the
 * pager adapter reads for its count and its URLs, so that array must be set before the adapter is
 * attached. The request queue kept in a field is stopped in onDestroy.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.databinding.ItemPagerImageZoomBinding;
import com.peltano.nashik.databinding.XmlZoomImageBinding;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows product, gift or news images full screen. The "productImages" extra holds one file name,
 * or several separated by commas, under ClassGlobal.news_images_url. Without it, the images of the
 * product in "fld_prod_id" are asked from the server. One image goes to the zoomable view, several
 * to the pager; none shows txt_no_images. Close and back return to the caller.
 */
public class ActZoomImage extends Activity {

	XmlZoomImageBinding binding;
	/**
	 * Consulted twice in onCreate: once to allow the fetch and once to decide whether the offline
	 * toast shows.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	String fld_prod_id, productImages;
	/**
	 * Stays null unless the product fetch runs; onDestroy checks for that.
	 */
	RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = XmlZoomImageBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Intent intent = getIntent();
		fld_prod_id = intent.getStringExtra("fld_prod_id");
		productImages = intent.getStringExtra("productImages");

		binding.btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// A non-blank extra wins even when a product id is also given, and then no request is
		// made; for example "a.jpg,b.jpg" splits into two names and opens the pager.
		if (productImages != null && !productImages.trim().equals("")) {
			showImages(productImages.split(","));
		} else if (fld_prod_id != null && !fld_prod_id.equals("") && cd.isConnectingToInternet()) {
			fetchProductImages();
		} else {
			// This branch is also reached online when neither extra is usable, so the toast is
			// limited to the offline case; the screen still ends in the no-images state.
			if (!cd.isConnectingToInternet()) {
				Toast.makeText(getApplicationContext(), "No Internet connection.!", Toast.LENGTH_SHORT).show();
			}
			showImages(new String[0]);
		}
	}

	/**
	 * Posts prod_id (the "fld_prod_id" extra) and reads a JSON array of {"fld_image": name}.
	 * A failed call or reply shows no images.
	 */
	private void fetchProductImages() {
		String url = ClassGlobal.base_url + "/get_product_images";
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ArrayList<String> images = new ArrayList<String>();
				try {
					// A reply that is not a JSON array throws here and leaves the list empty.
					JSONArray array = new JSONArray(response);
					for (int i = 0; i < array.length(); i++) {
						// getString throws when an object lacks fld_image, and the catch keeps the
						// names gathered so far; with the third object missing the key, the first
						// two are still shown.
						String image = array.getJSONObject(i).getString("fld_image");
						// The literal "null" is dropped as well as an empty name.
						if (!image.equals("") && !image.equals("null")) {
							images.add(image);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after the catch too, so every reply, well formed or not, ends in a visible
				// state.
				showImages(images.toArray(new String[0]));
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network or server errors end in the no-images state, the same as an empty reply.
				showImages(new String[0]);
			}
		})
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// A null product id cannot reach here, since onCreate calls the fetch only after a
				// null and empty check.
				params.put("prod_id", fld_prod_id);
				return params;
			}
		};
		// A new queue is made per call and kept so onDestroy can stop it.
		requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(stringRequest);
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	private void showImages(String[] images) {
		ArrayList<String> names = new ArrayList<String>();
		for (String image : images) {
			// Blank entries are skipped and the rest trimmed, so "a.jpg, ,b.jpg " yields two names
			// and the pager, while a lone " " yields none.
			if (!image.trim().equals("")) {
				names.add(image.trim());
			}
		}
		// Must be set before the adapter below is attached, since getCount and instantiateItem
		// read this static array rather than a list held by the adapter.
		ClassGlobal.IMAGES_FOR_ZOOM = names.toArray(new String[0]);

		// Exactly one of the three views is visible for any count: 0 shows the text, 1 the zoom
		// view, 2 or more the pager.
		binding.txtNoImages.setVisibility(names.size() == 0 ? View.VISIBLE : View.GONE);
		binding.imgTouchZoom.setVisibility(names.size() == 1 ? View.VISIBLE : View.GONE);
		binding.pagerZoom.setVisibility(names.size() > 1 ? View.VISIBLE : View.GONE);

		if (names.size() == 1) {
			Picasso.with(ActZoomImage.this)
			.load(ClassGlobal.news_images_url + names.get(0))
			.placeholder(R.drawable.no_image)
			.error(R.drawable.no_image)
			.into(binding.imgTouchZoom);
		} else if (names.size() > 1) {
			binding.pagerZoom.setAdapter(new ZoomPagerAdapter());
		}
	}

	/**
	 * One item_pager_image_zoom page per name in ClassGlobal.IMAGES_FOR_ZOOM; its progress bar
	 * shows until the image has loaded or failed.
	 */
	class ZoomPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Reads the shared static array on each call, so it reflects whatever showImages
			// stored last.
			return ClassGlobal.IMAGES_FOR_ZOOM.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's root view as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final ItemPagerImageZoomBinding page = ItemPagerImageZoomBinding.inflate(getLayoutInflater(), container, false);
			// The single-image path uses a placeholder; pages use this spinner instead, with only
			// the error drawable.
			page.loading.setVisibility(View.VISIBLE);
			Picasso.with(ActZoomImage.this)
			.load(ClassGlobal.news_images_url + ClassGlobal.IMAGES_FOR_ZOOM[position])
			.error(R.drawable.no_image)
			.into(page.imageZoom, new Callback() {
				@Override
				public void onSuccess() {
					page.loading.setVisibility(View.GONE);
				}

				@Override
				public void onError() {
					page.loading.setVisibility(View.GONE);
				}
			});
			// The pager expects the adapter to add the page to the container itself before
			// returning it.
			container.addView(page.getRoot());
			return page.getRoot();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same root view that instantiateItem added and returned.
			container.removeView((View) object);
		}
	}
}
