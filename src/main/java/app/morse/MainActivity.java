package app.morse;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The program's start: registers AudioPlugin on the engine's messenger and pauses the noise bed
 * while the activity is paused.
 */
public class MainActivity extends FlutterActivity {
  AudioPlugin audioPlugin;

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    // Runs from the activity's creation, so audioPlugin is set before onPause or onResume reads
    // it.
    audioPlugin = AudioPlugin.companion.register(this, flutterEngine.getDartExecutor());
  }

  @Override
  protected void onPause() {
    super.onPause();
    audioPlugin.getSoundPlayer().pauseNoise();
  }

  @Override
  protected void onResume() {
    super.onResume();
    audioPlugin.getSoundPlayer().resumeNoise();
  }
}
