/*
 * Applies the line height from text appearance styles to an AppCompatTextView, unless the theme
 * attribute textAppearanceLineHeightEnabled resolves to false. At construction, a line height set
 * directly on the view or in its style wins and nothing further is done. Otherwise the line height
 * from the android:textAppearance style is applied. setTextAppearance repeats the text-appearance
 * step whenever the appearance changes later.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import app.theme2.ThemeOverlayHelper;

/**
 * TextView that wraps its context in a theme overlay and applies the line height
 * from its text appearance.
 */
public class StyledTextView extends AppCompatTextView {


    public StyledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before it reaches super, and applyStyleAttrs reads getContext(),
        // so attribute resolution sees the overlay's theme.
        super(ThemeOverlayHelper.wrapContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyleAttrs(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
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
        // A line height given directly on the view or in its default style takes priority, so the
        // text appearance is not consulted.
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int textStyleResId = getStyleResId(theme, attrs, defStyleAttr, defStyleRes);
        if (textStyleResId != -1) {
            applyLineHeight(theme, textStyleResId);
        }
    }

    private void applyLineHeight(Resources.Theme theme, int textStyleResId) {
        // android:lineHeight is tried before the app lineHeight attribute; a negative result means
        // neither is set, and the current line height is kept.
        TypedArray lineHeightStyle = theme.obtainStyledAttributes(textStyleResId, R.styleable.MaterialTextAppearance);
        int lineHeight = findFirstAttr(getContext(), lineHeightStyle,
                R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        lineHeightStyle.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs,
                                             int defStyleAttr, int defStyleRes) {
        TypedArray textStyle = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView,
                defStyleAttr, defStyleRes);
        int lineHeight = findFirstAttr(context, textStyle,
                R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        textStyle.recycle();
        return lineHeight != -1;
    }

    // Returns the first non-negative value among the given attributes, or -1 if none is set.
    private static int findFirstAttr(Context context, TypedArray typedArray, int... attrIds) {
        int value = -1;
        // With android:lineHeight unset and lineHeight set to 20dp, the first pass yields -1 and
        // the second returns the pixel size of 20dp.
        for (int i = 0; i < attrIds.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, typedArray, attrIds[i], -1);
        }
        return value;
    }

    private static int getStyleResId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttrs = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // A result of -1 means no text appearance is set, and applyStyleAttrs then applies
        // nothing.
        int textStyleResId = styledAttrs.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        styledAttrs.recycle();
        return textStyleResId;
    }

    private static boolean isStyleEnabled(Context context) {
        // Defaults to true when the theme does not define the attribute.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }
}
