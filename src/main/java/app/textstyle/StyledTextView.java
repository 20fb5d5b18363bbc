package app.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.h1_2;

import p0.k_2;

/**
 * TextView that wraps its context in a theme overlay and applies the line height
 * from its text appearance.
 */
public class StyledTextView extends h1_2 {


    public StyledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is transformed inside the super() argument because nothing may run before
        // the super call; applyStyleAttrs later reads it back through getContext().
        super(m1.a_2.c(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyleAttrs(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The text appearance's line height is applied only when isStyleEnabled allows it, as in
        // construction.
        if (isStyleEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private void applyStyleAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isStyleEnabled(context)) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // A line height already given by the view's attributes or style wins; the text
        // appearance's value is used only when none resolves.
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int textStyleResId = getStyleResId(theme, attrs, defStyleAttr, defStyleRes);
        // -1 means no text appearance resource was set.
        if (textStyleResId != -1) {
            applyLineHeight(theme, textStyleResId);
        }
    }

    private void applyLineHeight(Resources.Theme theme, int textStyleResId) {
        TypedArray lineHeightStyle = theme.obtainStyledAttributes(textStyleResId, k_2.s3);
        int lineHeight = findFirstAttr(getContext(), lineHeightStyle,
                k_2.u3, k_2.v3);
        lineHeightStyle.recycle();
        // Negative means neither attribute resolved, so the current line height is left alone.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs,
                                             int defStyleAttr, int defStyleRes) {
        TypedArray textStyle = theme.obtainStyledAttributes(attrs, k_2.w3,
                defStyleAttr, defStyleRes);
        int lineHeight = findFirstAttr(context, textStyle,
                k_2.y3, k_2.z3);
        textStyle.recycle();
        // -1 is the default passed to findFirstAttr, so it means no attribute was found.
        return lineHeight != -1;
    }

    // Returns the first non-negative value among the given attributes, or -1 if none is set.
    private static int findFirstAttr(Context context, TypedArray typedArray, int... attrIds) {
        int value = -1;
        // Stops at the first non-negative value, so the order of attrIds is their priority.
        for (int i = 0; i < attrIds.length && value < 0; i++) {
            value = f1.c_2.c(context, typedArray, attrIds[i], -1);
        }
        return value;
    }

    private static int getStyleResId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttrs = theme.obtainStyledAttributes(attrs, k_2.w3, defStyleAttr, defStyleRes);
        int textStyleResId = styledAttrs.getResourceId(k_2.x3, -1);
        styledAttrs.recycle();
        return textStyleResId;
    }

    private static boolean isStyleEnabled(Context context) {
        return f1.b_2.b(context, p0.b_2.T, true);
    }
}
