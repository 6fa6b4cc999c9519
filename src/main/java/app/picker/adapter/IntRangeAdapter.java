/*
 * Wheel adapter over the inclusive integer range from minValue to maxValue.
 */
package app.picker.adapter;

import app.wheel.adapter.WheelAdapter;

public class IntRangeAdapter implements WheelAdapter {
    public int minValue;
    public int maxValue;


    public IntRangeAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Counts both ends, so a min of 1 and a max of 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index outside the range returns 0 instead of throwing.
        return 0;
    }
}
