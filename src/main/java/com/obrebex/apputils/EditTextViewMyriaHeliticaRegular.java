/*
 * Text input that applies a shared typeface, taken from Eceb.getInstance().getheviticaRegulagr, in
 * each of its three constructors.
 */
package com.obrebex.apputils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obrebex.Eceb;

public class EditTextViewMyriaHeliticaRegular extends EditText {

    public EditTextViewMyriaHeliticaRegular(Context context) {
        super(context);
        inIt(context);
    }

    public EditTextViewMyriaHeliticaRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        inIt(context);
    }

    public EditTextViewMyriaHeliticaRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inIt(context);
    }

    public void inIt(Context context) {
        // Skipped in the layout editor preview, where the typeface lookup would otherwise run
        // outside a running app.
        if(!isInEditMode()) {
            setTypeface(Eceb.getInstance().getheviticaRegulagr(getContext()));
        }
    }
}
