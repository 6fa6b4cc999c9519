/*
 * Supplies shared no-op defaults: an empty Absent implementation, and a transformer that returns
 * its upstream Observable unchanged, so composing with it adds no operators.
 */
package app.db;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class Transformers {

    public interface Absent {

    }

    public static final Absent noOp = new Absent() {
    };

    public static final ObservableTransformer<Object, Object> identity = new ObservableTransformer<Object, Object>() {
        @Override
        public ObservableSource apply(final Observable upstream) {
            return upstream;
        }
    };
}
