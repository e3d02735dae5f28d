/*
 * Turns a data-binding item-selected event into a call on ItemSelectedCallback that also carries a
 * fixed integer, so one callback can serve several spinners and tell them apart.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Notifies [callback] (passing [id] as first argument) about item being selected.
 */
public final class IdItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {

    public IdItemSelectedListener(ItemSelectedCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    public final int id;
    public final ItemSelectedCallback callback;

    /**
     * The parameter id hides the field, so this.id is the tag and the adapter's own id is
     * forwarded as rowId.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        callback.onItemSelected(this.id, parent, view, position, id);
    }

    /**
     * Clearing the selection never reaches the callback.
     */
    public void onNothingSelected(AdapterView parent) {
    }

    public interface ItemSelectedCallback {
        void onItemSelected(int id, AdapterView parent, View view, int position, long rowId);
    }
}
