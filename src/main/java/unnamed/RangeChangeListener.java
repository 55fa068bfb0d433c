/*
 * Callback that receives a new minimum value and a new maximum value as boxed Floats.
 */
package unnamed;

public interface RangeChangeListener {

     void onRangeChanged(Float minValue, Float maxValue);
}
