/*
 * Adapts the single-argument invoke of l_2 to copyChatState, casting the argument to ChatState and
 * returning that call's result unchanged.
 */
package tech.belvizo.semester.camera.components;

import Yc.l_2;

import tech.belvizo.semester.chat.ui.ChatState;

// Wrapper class for a lambda body
public final class CameraChatLayoutFunction implements l_2 {

  @Override
  public final Object invoke(Object p) {
    return CameraScreenChatLayoutKt$CameraScreenChatLayout$1.copyChatState((ChatState) p);
  }
}
