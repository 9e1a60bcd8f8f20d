/*
 * Publishes launcher shortcuts for saved texts on Android 7.1 and later. setupTextShortcuts drops
 * texts with null content and keeps at most the first five. It builds one shortcut per text with a
 * random id, truncated labels, a fixed icon, and an intent that opens MainActivity with that text,
 * then replaces all dynamic shortcuts with the result. On older systems both the constructor and
 * setup return early, so context and shortcutManager stay null.
 */
package io.bloco.largetext.presentation.history;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.PerApplication;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.presentation.main.MainActivity;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class TextShortcutController {

    /**
     * Labels at or above this length are cut to exactly this many characters.
     */
    public static final int SHORT_LABEL_MAX_LENGTH = 10;
    public static final int LONG_LABEL_MAX_LENGTH = 25;
    /**
     * Upper bound on the number of shortcuts published per call.
     */
    private static final int MAX_SHORTCUTS = 5;

    private Context context;

    private ShortcutManager shortcutManager;

    @Inject
    public TextShortcutController(final Context context) {
        // This check must match the one in setupTextShortcuts, because context and shortcutManager
        // are never set when the constructor returns here.
        if (isUnsupported()) {
            return;
        }

        this.context = context;

        shortcutManager = context.getSystemService(ShortcutManager.class);
    }

    public void setupTextShortcuts(final List<Text> texts) {
        if (isUnsupported()) {
            return;
        }

        // The filter comes before limit so texts with null content do not use up any of the five
        // slots. toBlocking().first() waits for toList, which emits at once because
        // Observable.from over a List completes synchronously.
        List<ShortcutInfo> shortcuts = Observable.from(texts)
                                                 .filter(text -> text.getContent() != null)
                                                 .limit(MAX_SHORTCUTS)
                                                 .map(text -> new ShortcutInfo.Builder(context,
                                                         buildTextShortcutId()).setShortLabel(buildTextShortcutShortLabel(
                                                         text))
                                                                               .setLongLabel(buildTextShortcutLongLabel(
                                                                                       text))
                                                                               .setIcon(Icon.createWithResource(context,
                                                                                       R.mipmap.ic_shortcut))
                                                                               .setIntent(MainActivity.Factory.getIntent(
                                                                                       context,
                                                                                       text))
                                                                               .build())
                                                 .toList()
                                                 .toBlocking()
                                                 .first();

        // setDynamicShortcuts replaces every existing dynamic shortcut, so shortcuts from earlier
        // calls that are not in this list disappear.
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    private boolean isUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
    }

    private String buildTextShortcutId() {
        // Each call makes a new random id, so the same text gets a different shortcut id on every
        // refresh.
        return UUID.randomUUID().toString();
    }

    private String buildTextShortcutShortLabel(final Text text) {
        String shortLabel = text.getContent();
        // Example: 14 characters keep their first 10; exactly 10 are returned unchanged, since
        // substring(0, 10) is the whole string; empty content is replaced by the string resource
        // named empty.
        if (shortLabel.length() >= SHORT_LABEL_MAX_LENGTH) {
            shortLabel = shortLabel.substring(0, SHORT_LABEL_MAX_LENGTH);
        } else if (shortLabel.isEmpty()) {
            shortLabel = context.getString(R.string.empty);
        }

        return shortLabel;
    }

    private String buildTextShortcutLongLabel(final Text text) {
        String longLabel = text.getContent();
        // The same rule with a limit of 25: 30 characters keep their first 25.
        if (longLabel.length() >= LONG_LABEL_MAX_LENGTH) {
            longLabel = longLabel.substring(0, LONG_LABEL_MAX_LENGTH);
        } else if (longLabel.isEmpty()) {
            longLabel = context.getString(R.string.empty);
        }

        return longLabel;
    }
}
