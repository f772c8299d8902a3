// Stand-in for the native-templates library's NativeTemplateStyle (not in this build): holds a background colour.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Styling for a {@link TemplateView}. */
public class NativeTemplateStyle {

    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    /** Builds a {@link NativeTemplateStyle}. */
    public static class Builder {

        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable color) {
            this.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            NativeTemplateStyle style = new NativeTemplateStyle();
            style.mainBackgroundColor = mainBackgroundColor;
            return style;
        }
    }
}
