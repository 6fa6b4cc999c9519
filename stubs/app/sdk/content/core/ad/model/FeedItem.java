// Stands in for the content SDK's feed item: the ids, keys and link its ad listeners read.
package app.sdk.content.core.ad.model;

public class FeedItem {
    public String id;
    public String listenerKey;
    public String categoryServer;
    public long groupId;
    public long itemId;
    public int groupSource;
    public LinkInfo link;
}
