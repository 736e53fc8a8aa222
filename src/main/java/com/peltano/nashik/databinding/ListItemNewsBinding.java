/*
 * Holds the LinearLayout root of a list_item_news row and its six child views, resolved once so
 * callers reuse the references. Both inflate overloads inflate the layout and pass the result to
 * bind. bind returns a binding only when every child id is found, and otherwise throws a
 * NullPointerException that names the missing resource.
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

public final class ListItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtNewsDate;

  @NonNull
  public final TextView txtNewsDetail;

  @NonNull
  public final TextView txtNewsTitle;

  private ListItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNews,
      @NonNull LinearLayout llNews, @NonNull TableRow tableRow1, @NonNull TextView txtNewsDate,
      @NonNull TextView txtNewsDetail, @NonNull TextView txtNewsTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.llNews = llNews;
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
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored; prefer the
    // three-argument form for rows placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, which bind needs. Returning the parent
    // would break the LinearLayout cast.
    View root = inflater.inflate(R.layout.list_item_news, parent, false);
    // Attaching happens only here; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, and id always holds the id being searched, so a break reports the
    // first missing view.
    missingId: {
      // Layout ids use underscores while field names are camelCase, so img_news becomes imgNews;
      // renaming an id in the layout means changing it here as well.
      id = R.id.img_news;
      ImageView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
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

      // The cast requires the bound view itself to be a LinearLayout, even when all six children
      // were found.
      return new ListItemNewsBinding((LinearLayout) rootView, imgNews, llNews, tableRow1,
          txtNewsDate, txtNewsDetail, txtNewsTitle);
    }
    // For example, a missing txt_news_title produces a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
