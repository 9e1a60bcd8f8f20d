/*
 * Keeps the text history as one JSON string in shared preferences. getTexts parses it, drops blank
 * items and attaches each item's Theme. saveText and deleteText take the current list once from
 * getTexts, change it and write it back through saveTexts.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.bloco.largetext.common.di.PerApplication;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

@PerApplication
public class TextRepository {
  /**
   * saveText trims the list to this size, cutting the oldest items at the end.
   */
  private static final int MAX_HISTORY_SIZE = 100;
  private static final String TEXTS_KEY = "texts";

  private final Preference<String> textsPreference;
  private final Gson gson;
  private final ThemeRepository themeRepository;

  @Inject
  public TextRepository(SharedPreferences sharedPreferences, Gson gson,
                        ThemeRepository themeRepository) {
    this.themeRepository = themeRepository;
    RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
    // An absent key reads as an empty JSON array.
    textsPreference = rxSharedPreferences.getString(TEXTS_KEY, "[]");
    this.gson = gson;
  }

  /**
   * Emits again on every change to the stored string.
   */
  public Observable<List<Text>> getTexts() {
    return textsPreference.asObservable()
        .map(historyJson -> {
          Type listType = new TypeToken<List<Text>>() {
          }.getType();
          // If the stored JSON cannot be parsed, the fallback below overwrites it with an empty
          // list and then emits that empty list.
          return (List<Text>) gson.fromJson(historyJson, listType);
        })
        .onErrorResumeNext(throwable -> saveTexts(new ArrayList<>())
            .andThen(Observable.<List<Text>>just(new ArrayList<>())))
        .flatMap((historyList) -> Observable.from(historyList)

                // Filter history items with no content
                .filter((historyItem) -> historyItem.getContent() != null
                    && !historyItem.getContent().trim().isEmpty())
                .doOnNext(historyItem -> {
                  // Retrieve theme
                  Theme theme = themeRepository.findById(historyItem.getThemeId());

                  // findById falls back to the default theme for an unknown id.
                  historyItem.setTheme(theme);
                })
                .toList())
        .subscribeOn(Schedulers.io());
  }

  /**
   * Example: with [A, B, C], saving B finds index 1, then leaves [A, C], then gives [B, A, C].
   * Blank items that getTexts filtered out are not written back.
   */
  public Completable saveText(Text text) {
    return getTexts().first()
        .flatMapCompletable(historyList -> {

          // Remove previous instance of the text
          int textIndex = historyList.indexOf(text);
          if (textIndex != -1) {
            historyList.remove(textIndex);
          }

          // Add new text info to the start of the list
          historyList.add(0, text);

          // With 100 items plus a new one, a size of 101 gives newSize 100, so the oldest item is
          // cut.
          int newSize = Math.min(historyList.size(), MAX_HISTORY_SIZE);
          List<Text> subHistoryList = historyList.subList(0, newSize);

          return saveTexts(subHistoryList);
        })
        .toCompletable()
        .subscribeOn(Schedulers.io());
  }

  /**
   * Removes the first equal element, if any. A text that is not in the list still causes the list
   * to be rewritten.
   */
  public Completable deleteText(Text text) {
    return getTexts().first()
            .flatMapCompletable((textList) -> {
              textList.remove(text);
              return saveTexts(textList);
            })
            .toCompletable()
            .subscribeOn(Schedulers.io());
  }

  /**
   * The write runs only on subscription.
   */
  private Completable saveTexts(List<Text> texts) {
    return Completable.fromAction(() -> {
      textsPreference.set(gson.toJson(texts));
    });
  }

  /**
   * The next read then falls back to "[]".
   */
  public void clear() {
    textsPreference.delete();
  }
}
