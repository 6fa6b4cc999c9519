package app.gallery.media.model;

/** A gallery bucket: its key (bucket id), display name, cover path, kind and how many items it holds. */
public class PageMeta {
    private String key;
    private String contentType;
    private String etag;
    private String location = "";
    private int statusCode;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public String getEtag() { return etag; }

    public void setEtag(String etag) { this.etag = etag; }

    public String getLocation() { return location; }

    public void setLocation(String location) { this.location = location; }

    public boolean hasLocation() { return !location.isEmpty(); }

    public int getStatusCode() { return statusCode; }

    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    // The bucket sheet's click handler reads the kind and the link under these names.
    public String getType() { return contentType; }

    public String getUrl() { return location; }
}
