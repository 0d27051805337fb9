/*
 * Lets the data-binding runtime turn an inflated root view into its generated binding.
 * getDataBinder matches a layout id and the root view's tag, getLayoutId maps a tag back to its
 * layout id, and convertBrIdToString names binding variable ids.
 */
package androidx.databinding;

import android.view.View;

import com.jalvavo.common.R;
import com.jalvavo.common.databinding.ActivityForgotPasswordBindingImpl;
import com.jalvavo.common.databinding.ForgotPasswordEnterconfirmationBindingImpl;
import com.jalvavo.common.databinding.ForgotPasswordEnterusernameBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes, as DataBindingUtil expects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by binding variable id, so id 1 names "viewModel" and id 3 names "visibility".
   */
  private static final String[] BR_NAMES = {"_all", "viewModel", "viewSettings", "visibility"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root tag carries the layout name plus an "_0" suffix; with no tag, no layout can be
    // matched, so this fails fast.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The id and the tag must both agree; a matching id with any other tag falls through to null.
    if (layoutId == R.layout.activity_forgot_password && "layout/activity_forgot_password_0".equals(tag)) {
      return new ActivityForgotPasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.forgot_password_enterconfirmation && "layout/forgot_password_enterconfirmation_0".equals(tag)) {
      return new ForgotPasswordEnterconfirmationBindingImpl(component, view);
    }
    if (layoutId == R.layout.forgot_password_enterusername && "layout/forgot_password_enterusername_0".equals(tag)) {
      return new ForgotPasswordEnterusernameBindingImpl(component, view);
    }
    return null;
  }

  /**
   * This mapper handles no multi-root layouts and always returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0 to mean no match.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_forgot_password_0":
        return R.layout.activity_forgot_password;
      case "layout/forgot_password_enterconfirmation_0":
        return R.layout.forgot_password_enterconfirmation;
      case "layout/forgot_password_enterusername_0":
        return R.layout.forgot_password_enterusername;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the array, such as -1 or 4, return null instead of throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
