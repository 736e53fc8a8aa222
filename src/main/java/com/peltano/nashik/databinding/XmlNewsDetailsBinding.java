/*
 * Turns the news-details layout, a LinearLayout with an image, a table row and three text views,
 * into one object holding those views as final fields. Both inflate overloads build the view tree
 * and pass it to bind. bind finds every child by id and creates the instance only if all five
 * exist, so callers can use the fields without null checks and show getRoot().
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsDetail;

  @NonNull
  public final TextView txtNewsTitle;

  private XmlNewsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNews,
      @NonNull TableRow tableRow1, @NonNull TextView txtNewsDate, @NonNull TextView txtNewsDetail,
      @NonNull TextView txtNewsTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.tableRow1 = tableRow1;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsDetail = txtNewsDetail;
    this.txtNewsTitle = txtNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root stays detached and gets no parent layout params, so
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, not the
    // parent. bind needs that root; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.xml_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlNewsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.img_news;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txt_news_date;
      TextView txtNewsDate = rootView.findViewById(id);
      if (txtNewsDate == null) {
        break missingId;
      }

      id = R.id.txt_news_detail;
      TextView txtNewsDetail = rootView.findViewById(id);
      if (txtNewsDetail == null) {
        break missingId;
      }

      id = R.id.txt_news_title;
      TextView txtNewsTitle = rootView.findViewById(id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root, or a ClassCastException
      // is thrown even if all five children were found.
      return new XmlNewsDetailsBinding((LinearLayout) rootView, imgNews, tableRow1, txtNewsDate,
          txtNewsDetail, txtNewsTitle);
    }
    // Reached only through a break. For example, a tree without the date view arrives with id set
    // to R.id.txt_news_date, which getResourceName turns into the package:type/entry name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
