// Stand-in for the Flutter engine's Dart executor. Its messenger keeps each channel's handler; the
// Dart side's part is send(), which makes a method call on a channel by name and returns the reply.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  @Override
  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** Calls method on channel; a channel with no handler answers not-implemented, as in Flutter. */
  public Reply send(String channel, String method, Object arguments) {
    Reply reply = new Reply();
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.notImplemented();
    } else {
      // Arguments reach the handler as passed, with no codec in between; Flutter encodes and
      // decodes them.
      handler.onMethodCall(new MethodCall(method, arguments), reply);
    }
    return reply;
  }

  /** What the handler answered: a success value, an error code, or not-implemented. */
  public static final class Reply implements MethodChannel.Result {
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
      value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
      errorCode = code;
    }

    @Override
    public void notImplemented() {
      notImplemented = true;
    }
  }
}
