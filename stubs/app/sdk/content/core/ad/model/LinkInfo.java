// Stands in for the content SDK's link of a feed item: its address.
package app.sdk.content.core.ad.model;

public class LinkInfo {
    public String url;
}
