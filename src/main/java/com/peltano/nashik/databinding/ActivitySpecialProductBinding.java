/*
 * Collects the thirty views of the special-product form in a ScrollView, so code can fill and read
 * the form through fields. The views include an auto-complete product field, six buttons, eleven
 * text-input containers, two images, three linear containers, four spinners, a switch and three
 * labels. Both inflate methods end in bind, which looks up every ID in declaration order. The
 * holder is built only when all thirty lookups succeed; the first missing ID stops the search and
 * is named in the thrown exception. The class sets no listeners, adapters or values on any view,
 * so wiring them is left to whoever holds the binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySpecialProductBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; a layout with any other root
   * element fails in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * An AppCompat auto-complete field, so its suggestion list depends on an adapter that the caller
   * must set, since this class sets none.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView atvProduct;

  @NonNull
  public final AppCompatButton btnGiftImage;

  @NonNull
  public final AppCompatButton btnProductImage;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnValidTill;

  /**
   * The et fields are TextInputLayout containers, not EditText. Their text is reached through
   * getEditText(), which returns null if the layout holds no EditText child, so callers should
   * check it before use.
   */
  @NonNull
  public final TextInputLayout etBuyQuantity;

  @NonNull
  public final TextInputLayout etFreeQuantity;

  @NonNull
  public final TextInputLayout etGiftDetails;

  @NonNull
  public final TextInputLayout etMfgName;

  @NonNull
  public final TextInputLayout etMrp;

  @NonNull
  public final TextInputLayout etNetMargin;

  @NonNull
  public final TextInputLayout etNetRate;

  @NonNull
  public final TextInputLayout etPacking;

  @NonNull
  public final TextInputLayout etRate;

  @NonNull
  public final TextInputLayout etSpecialDiscount;

  @NonNull
  public final TextInputLayout etSpecialRate;

  @NonNull
  public final ImageView imgGiftOld;

  @NonNull
  public final ImageView imgProductOld;

  @NonNull
  public final LinearLayout linearGiftPhoto;

  @NonNull
  public final LinearLayout linearProductPhoto;

  @NonNull
  public final LinearLayout linearValidTill;

  /**
   * This class sets no adapters or selection listeners on the four spinners; callers must set them
   * before reading selections.
   */
  @NonNull
  public final Spinner spnCD;

  @NonNull
  public final Spinner spnDisplay;

  @NonNull
  public final Spinner spnProductCategory;

  @NonNull
  public final Spinner spnProductType;

  /**
   * Typed as the platform android.widget.Switch, so the layout must use that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch switchExclusiveDeal;

  @NonNull
  public final TextView txtGiftPhoto;

  @NonNull
  public final TextView txtProductPhoto;

  @NonNull
  public final TextView txtValidTill;

  /**
   * Private, so every instance comes from bind, after each of the thirty arguments has been
   * checked against null.
   */
  private ActivitySpecialProductBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView atvProduct, @NonNull AppCompatButton btnGiftImage,
      @NonNull AppCompatButton btnProductImage, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btnValidTill,
      @NonNull TextInputLayout etBuyQuantity, @NonNull TextInputLayout etFreeQuantity,
      @NonNull TextInputLayout etGiftDetails, @NonNull TextInputLayout etMfgName,
      @NonNull TextInputLayout etMrp, @NonNull TextInputLayout etNetMargin,
      @NonNull TextInputLayout etNetRate, @NonNull TextInputLayout etPacking,
      @NonNull TextInputLayout etRate, @NonNull TextInputLayout etSpecialDiscount,
      @NonNull TextInputLayout etSpecialRate, @NonNull ImageView imgGiftOld,
      @NonNull ImageView imgProductOld, @NonNull LinearLayout linearGiftPhoto,
      @NonNull LinearLayout linearProductPhoto, @NonNull LinearLayout linearValidTill,
      @NonNull Spinner spnCD, @NonNull Spinner spnDisplay, @NonNull Spinner spnProductCategory,
      @NonNull Spinner spnProductType, @NonNull Switch switchExclusiveDeal,
      @NonNull TextView txtGiftPhoto, @NonNull TextView txtProductPhoto,
      @NonNull TextView txtValidTill) {
    this.rootView = rootView;
    this.atvProduct = atvProduct;
    this.btnGiftImage = btnGiftImage;
    this.btnProductImage = btnProductImage;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.btnValidTill = btnValidTill;
    this.etBuyQuantity = etBuyQuantity;
    this.etFreeQuantity = etFreeQuantity;
    this.etGiftDetails = etGiftDetails;
    this.etMfgName = etMfgName;
    this.etMrp = etMrp;
    this.etNetMargin = etNetMargin;
    this.etNetRate = etNetRate;
    this.etPacking = etPacking;
    this.etRate = etRate;
    this.etSpecialDiscount = etSpecialDiscount;
    this.etSpecialRate = etSpecialRate;
    this.imgGiftOld = imgGiftOld;
    this.imgProductOld = imgProductOld;
    this.linearGiftPhoto = linearGiftPhoto;
    this.linearProductPhoto = linearProductPhoto;
    this.linearValidTill = linearValidTill;
    this.spnCD = spnCD;
    this.spnDisplay = spnDisplay;
    this.spnProductCategory = spnProductCategory;
    this.spnProductType = spnProductType;
    this.switchExclusiveDeal = switchExclusiveDeal;
    this.txtGiftPhoto = txtGiftPhoto;
    this.txtProductPhoto = txtProductPhoto;
    this.txtValidTill = txtValidTill;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view that bind received, already cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams that fit the
    // parent's type, while still returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_special_product, parent, false);
    // The manual attach below dereferences parent, so true must not be combined with a null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialProductBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the failed lookup.
    int id;
    // Lookups run in field order and the first null breaks out of the block. Later IDs are never
    // checked, so only one missing view is reported per call. If etMrp and txtValidTill are both
    // absent, only etMrp is named.
    missingId: {
      id = R.id.atvProduct;
      AppCompatAutoCompleteTextView atvProduct = rootView.findViewById(id);
      if (atvProduct == null) {
        break missingId;
      }

      id = R.id.btnGiftImage;
      AppCompatButton btnGiftImage = rootView.findViewById(id);
      if (btnGiftImage == null) {
        break missingId;
      }

      id = R.id.btnProductImage;
      AppCompatButton btnProductImage = rootView.findViewById(id);
      if (btnProductImage == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnValidTill;
      AppCompatButton btnValidTill = rootView.findViewById(id);
      if (btnValidTill == null) {
        break missingId;
      }

      id = R.id.etBuyQuantity;
      TextInputLayout etBuyQuantity = rootView.findViewById(id);
      if (etBuyQuantity == null) {
        break missingId;
      }

      id = R.id.etFreeQuantity;
      TextInputLayout etFreeQuantity = rootView.findViewById(id);
      if (etFreeQuantity == null) {
        break missingId;
      }

      id = R.id.etGiftDetails;
      TextInputLayout etGiftDetails = rootView.findViewById(id);
      if (etGiftDetails == null) {
        break missingId;
      }

      id = R.id.etMfgName;
      TextInputLayout etMfgName = rootView.findViewById(id);
      if (etMfgName == null) {
        break missingId;
      }

      id = R.id.etMrp;
      TextInputLayout etMrp = rootView.findViewById(id);
      if (etMrp == null) {
        break missingId;
      }

      id = R.id.etNetMargin;
      TextInputLayout etNetMargin = rootView.findViewById(id);
      if (etNetMargin == null) {
        break missingId;
      }

      id = R.id.etNetRate;
      TextInputLayout etNetRate = rootView.findViewById(id);
      if (etNetRate == null) {
        break missingId;
      }

      id = R.id.etPacking;
      TextInputLayout etPacking = rootView.findViewById(id);
      if (etPacking == null) {
        break missingId;
      }

      id = R.id.etRate;
      TextInputLayout etRate = rootView.findViewById(id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.etSpecialDiscount;
      TextInputLayout etSpecialDiscount = rootView.findViewById(id);
      if (etSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.etSpecialRate;
      TextInputLayout etSpecialRate = rootView.findViewById(id);
      if (etSpecialRate == null) {
        break missingId;
      }

      id = R.id.imgGiftOld;
      ImageView imgGiftOld = rootView.findViewById(id);
      if (imgGiftOld == null) {
        break missingId;
      }

      id = R.id.imgProductOld;
      ImageView imgProductOld = rootView.findViewById(id);
      if (imgProductOld == null) {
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

      id = R.id.linearValidTill;
      LinearLayout linearValidTill = rootView.findViewById(id);
      if (linearValidTill == null) {
        break missingId;
      }

      id = R.id.spnCD;
      Spinner spnCD = rootView.findViewById(id);
      if (spnCD == null) {
        break missingId;
      }

      id = R.id.spnDisplay;
      Spinner spnDisplay = rootView.findViewById(id);
      if (spnDisplay == null) {
        break missingId;
      }

      id = R.id.spnProductCategory;
      Spinner spnProductCategory = rootView.findViewById(id);
      if (spnProductCategory == null) {
        break missingId;
      }

      id = R.id.spnProductType;
      Spinner spnProductType = rootView.findViewById(id);
      if (spnProductType == null) {
        break missingId;
      }

      id = R.id.switchExclusiveDeal;
      Switch switchExclusiveDeal = rootView.findViewById(id);
      if (switchExclusiveDeal == null) {
        break missingId;
      }

      id = R.id.txtGiftPhoto;
      TextView txtGiftPhoto = rootView.findViewById(id);
      if (txtGiftPhoto == null) {
        break missingId;
      }

      id = R.id.txtProductPhoto;
      TextView txtProductPhoto = rootView.findViewById(id);
      if (txtProductPhoto == null) {
        break missingId;
      }

      id = R.id.txtValidTill;
      TextView txtValidTill = rootView.findViewById(id);
      if (txtValidTill == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. Beyond the cast, no check is made that
      // the root is a ScrollView.
      return new ActivitySpecialProductBinding((ScrollView) rootView, atvProduct, btnGiftImage,
          btnProductImage, btnReset, btnSubmit, btnValidTill, etBuyQuantity, etFreeQuantity,
          etGiftDetails, etMfgName, etMrp, etNetMargin, etNetRate, etPacking, etRate,
          etSpecialDiscount, etSpecialRate, imgGiftOld, imgProductOld, linearGiftPhoto,
          linearProductPhoto, linearValidTill, spnCD, spnDisplay, spnProductCategory, spnProductType,
          switchExclusiveDeal, txtGiftPhoto, txtProductPhoto, txtValidTill);
    }
    // For example, a layout without the category spinner produces "Missing required view with ID:
    // com.peltano.nashik:id/spnProductCategory".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, rather than as
    // a null field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
