/*
 * Holds two attribute keys, one for upload progress listeners and one for download progress
 * listeners.
 */
package app.core;

public abstract class ProgressAttributeKeys {
    public static final AttributeKey uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey");
    public static final AttributeKey downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey");
}
