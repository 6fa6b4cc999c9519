package app.sdk.core.feed.content.adapter;

/** Makes one kind of row of a content list: its layout, which items it takes, how it shows one. */
public abstract class ItemBinder {

    /** The row's layout id. */
    public abstract Object getLayoutId();

    public abstract boolean accepts(Object item, int position);

    public abstract void bind(ItemHolder itemHolder, Object item, int position);
}
