/*
 * Receives Flutter method-channel calls and routes them either to one SoundPlayer for effects and
 * noise or to two Morse tone players, one for the send side and one for the receive side. A
 * "config" call builds a fresh AudioTrackPlayer for the side named by isSend from frequency, wpm,
 * fwpm and volume, and queues release of the player it replaces. "play" and "stop" act only on
 * players configured so far. Each handled call answers success with 1, unknown or null method
 * names get notImplemented, and any exception thrown while handling is logged and returned as an
 * error.
 */
package app.morse;

import android.content.Context;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlugin implements MethodChannel.MethodCallHandler {
  public static final Companion companion = new Companion();
  public final Context context;
  public final SoundPlayer soundPlayer;
  /**
   * Null until the first "config" call for that side; until then "play" for that side does
   * nothing, yet still reports success.
   */
  public AudioTrackPlayer receivePlayer;
  public AudioTrackPlayer sendPlayer;

  public AudioPlugin(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.soundPlayer = new SoundPlayer(context);
  }

  public final SoundPlayer getSoundPlayer() {
    return this.soundPlayer;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result response) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(response, "response");
    // A missing argument fails checkNotNull and a value of the wrong type fails its cast; both end
    // up in the catch below instead of escaping to the channel.
    try {
      handleCall(call, response);
    } catch (Exception e) {
      Log.e("AudioPlugin", "Error", e);
      response.error("Error", e.getMessage(), null);
    }
  }

  /**
   * InterruptedException can come from the sleeps inside stopTrack during "stop".
   */
  public final void handleCall(MethodCall call, MethodChannel.Result response) throws InterruptedException {
    String method = call.method;
    if (method != null) {
      switch (method) {
        case "setOtherVolume":
          // Here arguments() is the whole payload, a bare number rather than a map; intValue drops
          // any fraction, so 55.7 becomes 55.
          Object volumeArgument = call.arguments();
          Intrinsics.checkNotNull(volumeArgument);
          this.soundPlayer.setEffectVolume(((Number) volumeArgument).intValue());
          response.success(1);
          return;
        case "setNoiseVolume":
          Object noiseArgument = call.arguments();
          Intrinsics.checkNotNull(noiseArgument);
          // SoundPlayer remaps this value and restarts the noise loop at the new level.
          this.soundPlayer.setNoiseVolume(((Number) noiseArgument).intValue());
          response.success(1);
          return;
        case "playNeutral":
          this.soundPlayer.playNeutral();
          response.success(1);
          return;
        case "playCorrect":
          this.soundPlayer.playCorrect();
          response.success(1);
          return;
        case "playWin":
          this.soundPlayer.playWin();
          response.success(1);
          return;
        case "playWrong":
          this.soundPlayer.playWrong();
          response.success(1);
          return;
        case "config":
          Object isSendArgument = call.argument("isSend");
          Intrinsics.checkNotNull(isSendArgument);
          if (((Boolean) isSendArgument).booleanValue()) {
            // The old player's release runs later on that player's own executor, after any
            // playback already queued there; this call does not wait for it before replacing the
            // field.
            AudioTrackPlayer oldSendPlayer = this.sendPlayer;
            if (oldSendPlayer != null) {
              oldSendPlayer.releaseAsync();
            }
            Object sendFrequencyArgument = call.argument("frequency");
            Intrinsics.checkNotNull(sendFrequencyArgument);
            int sendFrequency = ((Number) sendFrequencyArgument).intValue();
            Object sendWpmArgument = call.argument("wpm");
            Intrinsics.checkNotNull(sendWpmArgument);
            int sendWpm = ((Number) sendWpmArgument).intValue();
            Object sendFwpmArgument = call.argument("fwpm");
            Intrinsics.checkNotNull(sendFwpmArgument);
            int sendFwpm = ((Number) sendFwpmArgument).intValue();
            Object sendVolumeArgument = call.argument("volume");
            Intrinsics.checkNotNull(sendVolumeArgument);
            this.sendPlayer = new AudioTrackPlayer(this.context, sendFrequency, sendWpm, sendFwpm, ((Number) sendVolumeArgument).intValue());
            response.success(1);
            return;
          }
          AudioTrackPlayer oldReceivePlayer = this.receivePlayer;
          if (oldReceivePlayer != null) {
            oldReceivePlayer.releaseAsync();
          }
          Object receiveFrequencyArgument = call.argument("frequency");
          Intrinsics.checkNotNull(receiveFrequencyArgument);
          int receiveFrequency = ((Number) receiveFrequencyArgument).intValue();
          Object receiveWpmArgument = call.argument("wpm");
          Intrinsics.checkNotNull(receiveWpmArgument);
          int receiveWpm = ((Number) receiveWpmArgument).intValue();
          Object receiveFwpmArgument = call.argument("fwpm");
          Intrinsics.checkNotNull(receiveFwpmArgument);
          int receiveFwpm = ((Number) receiveFwpmArgument).intValue();
          Object receiveVolumeArgument = call.argument("volume");
          Intrinsics.checkNotNull(receiveVolumeArgument);
          this.receivePlayer = new AudioTrackPlayer(this.context, receiveFrequency, receiveWpm, receiveFwpm, ((Number) receiveVolumeArgument).intValue());
          response.success(1);
          return;
        case "stop":
          // Each stopTrack fades the volume down one percent every 2 ms on this calling thread, so
          // with volume 60 a playing track blocks here for 61 steps, roughly 122 ms, per player.
          AudioTrackPlayer currentReceivePlayer = this.receivePlayer;
          if (currentReceivePlayer != null) {
            currentReceivePlayer.stopTrack();
          }
          AudioTrackPlayer currentSendPlayer = this.sendPlayer;
          if (currentSendPlayer != null) {
            currentSendPlayer.stopTrack();
          }
          response.success(1);
          return;
        case "play":
          // Stops the last effect stream so a feedback sound does not overlap the Morse tone.
          this.soundPlayer.stopCurrent();
          Object playIsSendArgument = call.argument("isSend");
          Intrinsics.checkNotNull(playIsSendArgument);
          if (((Boolean) playIsSendArgument).booleanValue()) {
            AudioTrackPlayer playSendPlayer = this.sendPlayer;
            if (playSendPlayer != null) {
              // The symbol is read only when a player exists, so a missing symbol goes unnoticed
              // until that side is configured.
              Object sendSymbolArgument = call.argument("symbol");
              Intrinsics.checkNotNull(sendSymbolArgument);
              playSendPlayer.play((String) sendSymbolArgument);
            }
            response.success(1);
            return;
          }
          AudioTrackPlayer playReceivePlayer = this.receivePlayer;
          if (playReceivePlayer != null) {
            Object receiveSymbolArgument = call.argument("symbol");
            Intrinsics.checkNotNull(receiveSymbolArgument);
            playReceivePlayer.play((String) receiveSymbolArgument);
          }
          response.success(1);
          return;
      }
    }
    // Reached for a null method name or any name without a case above.
    response.notImplemented();
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * The returned plugin gives the caller access to its SoundPlayer through getSoundPlayer.
     */
    public final AudioPlugin register(Context context, BinaryMessenger binaryMessenger) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
      AudioPlugin audioPlugin = new AudioPlugin(context);
      new MethodChannel(binaryMessenger, "net.countrymania.morse.audio").setMethodCallHandler(audioPlugin);
      return audioPlugin;
    }
  }
}
