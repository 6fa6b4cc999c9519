/*
 * Wheel adapter over the elements of a caller-supplied list, which is held by reference and read
 * on each call.
 */
package app.picker.adapter;

import java.util.List;

import app.wheel.adapter.WheelAdapter;

public class ListAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // An index outside the list returns an empty string instead of throwing.
        return "";
    }
}
