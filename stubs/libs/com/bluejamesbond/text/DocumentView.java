// Stand-in for textjustify-android's DocumentView (not served here): a plain TextView that shows the
// text (plain or styled alike, whatever the type) and applies the layout params it is given.
package com.bluejamesbond.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.widget.TextView;

public class DocumentView extends TextView {
    /** Gives the eased value at time: it runs from start to start + change over duration. */
    public interface Tween {
        float get(float time, float start, float change, float duration);
    }

    private final DocumentLayoutParams documentLayoutParams = new DocumentLayoutParams();
    private final int type;
    private int fadeInDuration;
    private int fadeInAnimationStepDelay;
    private Tween fadeInTween;

    public DocumentView(Context context, int type) {
        super(context);
        this.type = type;
    }

    public DocumentLayoutParams getDocumentLayoutParams() {
        return documentLayoutParams;
    }

    public void setFadeInDuration(int fadeInDuration) {
        this.fadeInDuration = fadeInDuration;
    }

    public void setFadeInAnimationStepDelay(int fadeInAnimationStepDelay) {
        this.fadeInAnimationStepDelay = fadeInAnimationStepDelay;
    }

    public void setFadeInTween(Tween fadeInTween) {
        this.fadeInTween = fadeInTween;
    }

    /** How the text is laid out; each setter applies at once to the view. */
    public class DocumentLayoutParams {
        private boolean reverse;

        public void setTextTypeface(Typeface typeface) {
            setTypeface(typeface);
        }

        public void setTextSize(int unit, float size) {
            DocumentView.this.setTextSize(unit, size);
        }

        // Named in full: inside a View, TextAlignment alone is View's own annotation.
        public void setTextAlignment(com.bluejamesbond.text.style.TextAlignment alignment) {
            setJustificationMode(alignment == com.bluejamesbond.text.style.TextAlignment.JUSTIFIED
                    ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }

        public void setInsetPaddingLeft(float left) {
            setPadding((int) left, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }

        public void setInsetPaddingRight(float right) {
            setPadding(getPaddingLeft(), getPaddingTop(), (int) right, getPaddingBottom());
        }

        public void setInsetPaddingTop(float top) {
            setPadding(getPaddingLeft(), (int) top, getPaddingRight(), getPaddingBottom());
        }

        public void setInsetPaddingBottom(float bottom) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) bottom);
        }

        public void setAntialias(boolean antialias) {
            getPaint().setAntiAlias(antialias);
        }

        public void setLineHeightMultiplier(float multiplier) {
            setLineSpacing(0f, multiplier);
        }

        /** Right-to-left text; the view's bidi layout already orders it, so this is kept only. */
        public void setReverse(boolean reverse) {
            this.reverse = reverse;
        }

        public void setHyphenated(boolean hyphenated) {
            setHyphenationFrequency(hyphenated
                    ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }
}
