/*
 * Adds or removes emoji handling on a TextView by keeping an EmojiInputFilter in its filter array
 * and a TransformationMethodWrapper around its transformation method. The constructor chooses an
 * EnabledHelper, which always acts on the view, or a DisabledHelper, which wraps its own
 * EnabledHelper and forwards to it only while EmojiCompat is configured. setEnabled first stores
 * the flag and then rewrites both the transformation method and the filters, so the two stay in
 * step with it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final HelperBase delegate;

    public TextViewEmojiHelper(TextView textView, boolean processTextOnEnabledChange) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // A false flag selects DisabledHelper, whose work still depends on EmojiCompat being
        // configured when each call is made.
        if (!processTextOnEnabledChange) {
            delegate = new DisabledHelper(textView);
        } else {
            delegate = new EnabledHelper(textView);
        }
    }

    public static class HelperBase {
        public InputFilter[] applyFilters(InputFilter[] inputFilters) {
            // Every HelperBase method throws a NullPointerException. Both subclasses override all
            // five methods, so calls made through delegate never reach these bodies.
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void setTransformationEnabled(boolean transformationEnabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }
    }

    public static class EnabledHelper extends HelperBase {
        public final TextView textView;
        public final EmojiInputFilter emojiInputFilter;
        /**
         * Starts true; DisabledHelper can also write it directly without updating the view.
         */
        public boolean enabled;

        public EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiInputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The field must be set before the two calls below, because wrapTransformationMethod
            // and applyFilters both read it to decide whether to add or remove.
            this.enabled = enabled;
            TransformationMethod currTransformationMethod = this.textView.getTransformationMethod();
            TransformationMethod wrappedTransformation = this.wrapTransformationMethod(currTransformationMethod);
            this.textView.setTransformationMethod(wrappedTransformation);
            InputFilter[] currentFilters = this.textView.getFilters();
            InputFilter[] finalFilters = this.applyFilters(currentFilters);
            this.textView.setFilters(finalFilters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // When disabled, the position of every EmojiInputFilter, not only this helper's own,
            // is collected and the rest is copied in order. Example: [A, E, B] with E an emoji
            // filter gives toRemove {1}, an array of length 2, and [A, B]. If none is found, the
            // same array is returned.
            if (!this.enabled) {
                SparseArray<InputFilter> toRemove = null;

                for (int i = 0; i < filters.length; ++i) {
                    InputFilter filter = filters[i];
                    if (filter instanceof EmojiInputFilter) {
                        if (toRemove == null) {
                            toRemove = new SparseArray(1);
                        }

                        toRemove.put(i, filter);
                    }
                }

                if (toRemove != null) {
                    int toRemoveCount = toRemove.size();
                    InputFilter[] newFilters = new InputFilter[filters.length - toRemoveCount];
                    int newFiltersIndex = 0;

                    for (int filterIndex = 0; filterIndex < filters.length; ++filterIndex) {
                        if (toRemove.indexOfKey(filterIndex) < 0) {
                            newFilters[newFiltersIndex++] = filters[filterIndex];
                        }
                    }

                    return newFilters;
                }

                return filters;
            } else {
                // When enabled, only this helper's own filter instance counts as present. Another
                // EmojiInputFilter does not, so for [A] the result is [A, own filter], and a
                // second call returns the array unchanged.
                for (InputFilter filter : filters) {
                    if (filter == this.emojiInputFilter) {
                        return filters;
                    }
                }

                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 0, filters.length);
                newFilters[filters.length] = this.emojiInputFilter;
                return newFilters;
            }
        }

        @Override
        public void setTransformationEnabled(boolean isEnabled) {
            // False does nothing here. Unwrapping happens only through setEnabled(false).
            if (isEnabled) {
                TransformationMethod wrappedFromEditText = this.wrapTransformationMethod(this.textView.getTransformationMethod());
                this.textView.setTransformationMethod(wrappedFromEditText);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            // When enabled, wrap unless the method is already wrapped, which keeps repeated calls
            // from nesting wrappers, or is a PasswordTransformationMethod, which is left as it is.
            // A null method is also wrapped. When disabled, one wrapper layer is removed through
            // oldMethod.
            if (this.enabled) {
                if (!(transformationMethod instanceof TransformationMethodWrapper) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    return new TransformationMethodWrapper(transformationMethod);
                } else {
                    return transformationMethod;
                }
            } else {
                return transformationMethod instanceof TransformationMethodWrapper ? ((TransformationMethodWrapper) transformationMethod).oldMethod : transformationMethod;
            }
        }
    }

    /**
     * Leaves the text view untouched while emoji support is not configured.
     */
    public static class DisabledHelper extends HelperBase {
        /**
         * This inner helper holds the enabled state even while EmojiCompat is not configured.
         */
        public final EnabledHelper delegate;

        public DisabledHelper(TextView textView) {
            this.delegate = new TextViewEmojiHelper.EnabledHelper(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Without EmojiCompat, only the flag is recorded and the view is left as it is, yet
            // isEnabled still reports the new value.
            if (this.isEmojiUnavailable()) {
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }
        }

        @Override
        public boolean isEnabled() {
            return this.delegate.isEnabled();
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // Filters pass through unchanged, as the same array, until EmojiCompat is configured.
            return this.isEmojiUnavailable() ? filters : this.delegate.applyFilters(filters);
        }

        @Override
        public void setTransformationEnabled(boolean transformationEnabled) {
            if (!this.isEmojiUnavailable()) {
                this.delegate.setTransformationEnabled(transformationEnabled);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return this.isEmojiUnavailable() ? transformationMethod : this.delegate.wrapTransformationMethod(transformationMethod);
        }

        public final boolean isEmojiUnavailable() {
            // Checked on every call, so a helper built before EmojiCompat is configured starts
            // forwarding once it is configured.
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }
    }
}
