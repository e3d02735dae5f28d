/*
 * Forwards every after-text-changed event from a data-binding text view to TextChangeCallback,
 * tagged with a fixed integer so one callback can handle several fields.
 */
package app.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Notifies [callback] (passing [id] as first argument) about text being changed.
 */
public final class IdTextListener implements TextViewBindingAdapter.AfterTextChanged {


    public final int id;

    public IdTextListener(TextChangeCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    public final TextChangeCallback callback;

    @Override
    public void afterTextChanged(Editable editable) {
        // The callback gets the same Editable the view passed in.
        callback.onTextChanged(id, editable);
    }

    public interface TextChangeCallback {
        void onTextChanged(int id, Editable text);
    }
}
