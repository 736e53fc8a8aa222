/*
 * Wraps the xml_splash layout, whose RelativeLayout root is the only view it exposes. With no
 * child lookups, bind only checks the root for null and casts it before the constructor stores it.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private XmlSplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSplashBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on a null root, this check is what rejects null; otherwise
    // the cast below would accept null and getRoot would return it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a RelativeLayout throws ClassCastException here.
    return new XmlSplashBinding((RelativeLayout) rootView);
  }
}
