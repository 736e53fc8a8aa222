/*
 * Binds the layout_error_dailog layout. Its ConstraintLayout root holds a button, an icon, a
 * nested ConstraintLayout, and title and message texts. inflate builds the tree, attaches it if
 * asked, and passes it to bind, which resolves each child by id and throws on the first missing
 * one. layoutDialogContainer is not looked up at all: it is the root view itself, so the holder
 * exposes the root twice, through getRoot and through that field.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class LayoutErrorDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutDialogContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private LayoutErrorDailogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutDialogContainer, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageIcon = imageIcon;
    this.layoutDialog = layoutDialog;
    this.layoutDialogContainer = layoutDialogContainer;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; actual attachment is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view that was missing, so the message after
    // the block is always specific to that view.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = rootView.findViewById(id);
      if (layoutDialog == null) {
        break missingId;
      }

      // No lookup and no change to id happen here because the root is reused as the container. A
      // missing-view message can therefore never name this field, and the cast requires the root
      // to be a ConstraintLayout.
      ConstraintLayout layoutDialogContainer = (ConstraintLayout) rootView;

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The rootView and layoutDialogContainer arguments are the same object, so the private
      // constructor stores one view in two fields.
      return new LayoutErrorDailogBinding((ConstraintLayout) rootView, buttonAction, imageIcon,
          layoutDialog, layoutDialogContainer, textMessage, textTitle);
    }
    // Resolves the id left by the failed lookup to its resource name, for example the name of
    // textTitle if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
