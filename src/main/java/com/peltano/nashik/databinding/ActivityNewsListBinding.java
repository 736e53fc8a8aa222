/*
 * Binds the news list layout's search EditText and its RecyclerView. inflate inflates the layout
 * and hands the root to bind, which looks the two views up in order and throws, naming the first
 * absent id. Both fields are set once in the private constructor, which only bind calls.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchNews;

  @NonNull
  public final RecyclerView recyclerNews;

  private ActivityNewsListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchNews,
      @NonNull RecyclerView recyclerNews) {
    this.rootView = rootView;
    this.etSearchNews = etSearchNews;
    this.recyclerNews = recyclerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root comes back. The root is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // etSearchNews is checked before recyclerNews, so when both are absent the error names
    // etSearchNews.
    missingId: {
      id = R.id.etSearchNews;
      EditText etSearchNews = rootView.findViewById(id);
      if (etSearchNews == null) {
        break missingId;
      }

      id = R.id.recyclerNews;
      RecyclerView recyclerNews = rootView.findViewById(id);
      if (recyclerNews == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the layout root to be a LinearLayout.
      return new ActivityNewsListBinding((LinearLayout) rootView, etSearchNews, recyclerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message carries the resource name that getResourceName
    // returns, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
