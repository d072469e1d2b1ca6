/*
 * Displays text in upper case using the locale read from the context's configuration once, at
 * construction, and the locale is not refreshed if the configuration changes later.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UpperCaseTransformation
implements TransformationMethod {
    public Locale locale;

    public UpperCaseTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // A null source stays null instead of becoming an empty string.
        charSequence = charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean bl, int n, Rect rect) {
    }
}
