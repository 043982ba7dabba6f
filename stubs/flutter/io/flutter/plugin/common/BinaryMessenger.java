// Stand-in for the Flutter engine's messenger (the engine is not served by any registry here):
// it keeps one method-call handler per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  /** Sets the handler for the channel, or removes it when the handler is null. */
  void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
