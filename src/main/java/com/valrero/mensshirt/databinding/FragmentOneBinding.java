/*
 * Binds the fragment_one layout, whose LinearLayout root holds a single RecyclerView under the id
 * ll_main, into a typed holder. Both inflate overloads funnel into bind, which either returns the
 * holder or throws, naming the missing id.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the ll prefix, the view found under ll_main is typed and cast as a RecyclerView.
   */
  @NonNull
  public final RecyclerView llMain;

  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView llMain) {
    this.rootView = rootView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done separately,
    // so the returned root is the layout root.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Only one lookup guards this block, so reaching the code after it means ll_main was not
    // found.
    missingId: {
      id = R.id.ll_main;
      RecyclerView llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      return new FragmentOneBinding((LinearLayout) rootView, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
