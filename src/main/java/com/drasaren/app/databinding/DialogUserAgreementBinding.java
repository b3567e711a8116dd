/*
 * Binds the dialog_user_agreement layout and exposes its message_tv, title_tv, tv_cancel and
 * tv_define text views as typed fields under a LinearLayout root. Inflation goes through inflate,
 * which passes the new tree to bind. bind fails if any of the four ids is absent, so no binding
 * ever exists with only some of its fields found.
 */
package com.drasaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.app.R;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  /**
   * Private, so every instance comes from bind after all four views have been found.
   */
  private DialogUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTv,
      @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvDefine) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the parent's layout parameters on
    // the root. The binding is still built from the same tree whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order message_tv, title_tv, tv_cancel, tv_define. If both title_tv and
    // tv_define were absent, id would hold title_tv at the break, so only that name appears in the
    // message.
    missingId: {
      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      return new DialogUserAgreementBinding((LinearLayout) rootView, messageTv, titleTv, tvCancel,
          tvDefine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
