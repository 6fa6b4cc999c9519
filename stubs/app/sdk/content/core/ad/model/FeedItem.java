// Stands in for the content SDK's feed item: the ids and keys its ad listeners read.
package app.sdk.content.core.ad.model;

public class FeedItem {
    public String id;
    public String listenerKey;
}
