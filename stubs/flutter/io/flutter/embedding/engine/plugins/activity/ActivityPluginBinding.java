// Stand-in for the Flutter engine's ActivityPluginBinding: gives a plugin the host activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
  Activity getActivity();
}
