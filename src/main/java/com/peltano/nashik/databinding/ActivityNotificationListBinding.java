/*
 * Binds the notification list layout's search EditText and its RecyclerView. inflate inflates the
 * layout and delegates to bind, which finds both views or throws, naming the first absent id. The
 * fields are final and are assigned only by the private constructor.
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

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with R.id.etSearchNews, the same id constant the news list binding uses for its
   * search box.
   */
  @NonNull
  public final EditText etSearchNews;

  @NonNull
  public final RecyclerView recyclerNotification;

  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchNews, @NonNull RecyclerView recyclerNotification) {
    this.rootView = rootView;
    this.etSearchNews = etSearchNews;
    this.recyclerNotification = recyclerNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. It is added to
    // parent only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The EditText is checked first, so a layout lacking both views reports etSearchNews. A view
    // of the wrong class under either id throws ClassCastException rather than entering this path.
    missingId: {
      id = R.id.etSearchNews;
      EditText etSearchNews = rootView.findViewById(id);
      if (etSearchNews == null) {
        break missingId;
      }

      id = R.id.recyclerNotification;
      RecyclerView recyclerNotification = rootView.findViewById(id);
      if (recyclerNotification == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityNotificationListBinding((LinearLayout) rootView, etSearchNews,
          recyclerNotification);
    }
    // Converts the integer id into its readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
