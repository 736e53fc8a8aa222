/*
 * Holds the LinearLayout root of a list_item_newss row and nine child views: two buttons, an
 * image, two LinearLayouts, three TextViews and a WebView. Both inflate overloads inflate that
 * layout and pass the result to bind. bind checks each id in a fixed order and builds the object
 * only when every view exists. The private constructor only stores references, so every instance
 * that bind returns has non-null views.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNewssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout linearGiftPhoto;

  @NonNull
  public final LinearLayout linearProductPhoto;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNewsImage;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final WebView webDescription;

  private ListItemNewssBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull ImageView imgNews, @NonNull LinearLayout linearGiftPhoto,
      @NonNull LinearLayout linearProductPhoto, @NonNull TextView txtDate,
      @NonNull TextView txtNewsImage, @NonNull TextView txtNewsTitle,
      @NonNull WebView webDescription) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgNews = imgNews;
    this.linearGiftPhoto = linearGiftPhoto;
    this.linearProductPhoto = linearProductPhoto;
    this.txtDate = txtDate;
    this.txtNewsImage = txtNewsImage;
    this.txtNewsTitle = txtNewsTitle;
    this.webDescription = webDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewssBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root, which bind expects. Passing
    // parent still lets the root's layout_ attributes become LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.list_item_newss, parent, false);
    // Manual attach; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it names the first absent view. For example,
    // if btnDelete and btnEdit exist but imgNews does not, id ends as R.id.imgNews and the
    // remaining six views are not searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.linearGiftPhoto;
      LinearLayout linearGiftPhoto = rootView.findViewById(id);
      if (linearGiftPhoto == null) {
        break missingId;
      }

      id = R.id.linearProductPhoto;
      LinearLayout linearProductPhoto = rootView.findViewById(id);
      if (linearProductPhoto == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNewsImage;
      TextView txtNewsImage = rootView.findViewById(id);
      if (txtNewsImage == null) {
        break missingId;
      }

      id = R.id.txtNewsTitle;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.webDescription;
      // The WebView is bound like any other child; findViewById matches by id whatever the view's
      // type.
      WebView webDescription = rootView.findViewById(id);
      if (webDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ListItemNewssBinding((LinearLayout) rootView, btnDelete, btnEdit, imgNews,
          linearGiftPhoto, linearProductPhoto, txtDate, txtNewsImage, txtNewsTitle, webDescription);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
