package app.wheel.adapter;

/** What a picker wheel shows: how many items, and the item at a position. */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
