package app.db;

import o00o00.oooO0oO.oooO0oO.oOOOo0O.o00o00_2;
import o00o00.oooO0oO.oooO0oO.oOOOo0O.oo0o0OoO_2;
import o00o00.oooO0oO.oooO0oO.oOOOo0O.oooo00o_2;

public final class Transformers {

    public interface Absent {

    }

    public static final Absent noOp = new Absent() {
    };

    public static final oooo00o_2<Object, Object> identity = new oooo00o_2<Object, Object>() {
        @Override
        public o00o00_2 o00o0O0(final oo0o0OoO_2 upstream) {
            return upstream;
        }
    };
}
