// Stand-in for the Flutter engine's loader: Flutter packs the app's assets under flutter_assets/.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
  public String getLookupKeyForAsset(String asset) {
    return "flutter_assets/" + asset;
  }
}
