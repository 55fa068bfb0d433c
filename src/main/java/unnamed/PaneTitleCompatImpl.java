package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class PaneTitleCompatImpl extends PaneTitleCompat {
   @Override
   public final Object getPaneTitle(View view) {
      // getAccessibilityPaneTitle and its setter exist only from API 28 on.
      return view.getAccessibilityPaneTitle();
   }

   @Override
   public final void setPaneTitle(View view, Object value) {
      view.setAccessibilityPaneTitle((CharSequence)value);
   }

   @Override
   public final boolean isDifferent(Object oldValue, Object newValue) {
      // Different whenever the texts are unequal; TextUtils.equals treats two nulls as equal.
      return TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue) ^ true;
   }

   public PaneTitleCompatImpl(int tagKey, Class type, int contentChangeType, int minApiLevel) {
      super(tagKey, type, contentChangeType, minApiLevel);
   }
}
