// Stand-in for textjustify-android (not served here): how a DocumentView aligns its text.
package com.bluejamesbond.text.style;

public enum TextAlignment {
    JUSTIFIED
}
