/*
 * Tracks whether the main and show hints have been completed, as two boolean preferences that
 * default to false. The mark methods set a flag to true, and the is methods stream each flag's
 * value and its changes.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.bloco.largetext.common.di.PerApplication;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class UserRepository {
  private static final String MAIN_HINT_KEY = "main_hint";
  private static final String SHOW_HINT_KEY = "show_hint";

  private final Preference<Boolean> mainHintPreference;
  private final Preference<Boolean> showHintPreference;

  @Inject
  public UserRepository(SharedPreferences preferences) {
    RxSharedPreferences rxPreferences = RxSharedPreferences.create(preferences);
    mainHintPreference = rxPreferences.getBoolean(MAIN_HINT_KEY, false);
    showHintPreference = rxPreferences.getBoolean(SHOW_HINT_KEY, false);
  }

  public Observable<Void> markMainHintAsDone() {
    // defer delays the write until subscription. Each subscription writes again and then emits a
    // single null.
    return Observable.defer(() -> {
      mainHintPreference.set(true);
      return Observable.just(null);
    });
  }

  public Observable<Boolean> isMainHintDone() {
    return mainHintPreference.asObservable();
  }

  public Observable<Void> markShowHintAsDone() {
    return Observable.defer(() -> {
      showHintPreference.set(true);
      return Observable.just(null);
    });
  }

  public Observable<Boolean> isShowHintDone() {
    return showHintPreference.asObservable();
  }

  /**
   * Deleting both keys makes the flags read false again, so the hints count as not done.
   */
  public void clear() {
    mainHintPreference.delete();
    showHintPreference.delete();
  }
}
