/*
 * Receives the Boolean result of the news screen launch started by AdClickListener, logs it, then
 * tells the item's current lifecycle listener, if any, that the item attached.
 */
package app.ads.feed.cpu;

import logging.impl.LogHelper;
import logging.fragment.DefaultTag;
import app.parcel.model.LifecycleListener;
import app.home.menu.config.Callback2;
import codec.strings.StringDecoder;
import strings.cipher.TextDecoder;

public final class BooleanResultConsumer implements Callback2 {
    public final AppFileInfo.ClickBinder target;

    public BooleanResultConsumer(final AppFileInfo.ClickBinder target) {
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        final AppFileInfo.ClickBinder target = this.target;
        // A null result causes no error and is logged as "null" through string concatenation.
        final Boolean b = (Boolean) o;
        // default-argument overload: no throwable, mask 4
        LogHelper.log(DefaultTag.INSTANCE, TextDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 105) + b, null, 4, null);
        // onAttach pairs with the onDetach sent on click; both look the listener up afresh from
        // liveData.
        final LifecycleListener listener = (LifecycleListener) target.liveData.getValue();
        if (listener != null) {
            listener.onAttach(target.context, target.pushMessage);
        }
    }
}
