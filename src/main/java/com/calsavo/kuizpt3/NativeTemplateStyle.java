package com.calsavo.kuizpt3;

/**
 * Look of a TemplateView. The app only uses the default style from an empty Builder.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
