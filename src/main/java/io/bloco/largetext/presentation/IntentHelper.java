/*
 * An empty class with only an injectable no-argument constructor.
 */
package io.bloco.largetext.presentation;

import javax.inject.Inject;

/**
 * Injected into NotificationDisplayer; nothing in this program calls a member of it.
 */
public class IntentHelper {
  @Inject public IntentHelper() {
  }
}
