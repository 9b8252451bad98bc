/*
 * Notified when assets finish loading; supplies the asset path prefix.
 */
package app.graphics.annotation;

public interface AssetLoadListener {
    void onAssetsLoaded();

    String getAssetPathPrefix();
}
