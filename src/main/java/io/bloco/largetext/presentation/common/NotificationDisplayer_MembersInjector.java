/*
 * Dagger members injector that sets a NotificationDisplayer's intentHelper field to a value taken
 * from the provider on each injectMembers call; the static injectIntentHelper does the same
 * assignment when the caller already holds an IntentHelper.
 */
package io.bloco.largetext.presentation.common;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.IntentHelper;

import javax.inject.Provider;

public final class NotificationDisplayer_MembersInjector
    implements MembersInjector<NotificationDisplayer> {
  private final Provider<IntentHelper> intentHelperProvider;

  public NotificationDisplayer_MembersInjector(Provider<IntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  public static MembersInjector<NotificationDisplayer> create(
      Provider<IntentHelper> intentHelperProvider) {
    return new NotificationDisplayer_MembersInjector(intentHelperProvider);
  }

  @Override
  public void injectMembers(NotificationDisplayer instance) {
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  public static void injectIntentHelper(
      NotificationDisplayer instance, IntentHelper intentHelper) {
    // Direct assignment from this class requires intentHelper to be non-private in
    // NotificationDisplayer.
    instance.intentHelper = intentHelper;
  }
}
