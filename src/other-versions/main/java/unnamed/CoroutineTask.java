/*
 * Suspend lambda whose behavior is chosen by mode. Mode 0 stores a received Theme in the composer
 * presenter and applies it to the composer view. Mode 1 switches the main activity's history bars
 * between title display and selection display, depending on whether a selection list is present.
 * Mode 2 writes a bitmap as a PNG into the shared pictures collection through the content resolver
 * and returns the new item's Uri, or null on failure. invoke always builds a fresh copy through
 * create, with the call's argument in result, and then runs invokeSuspend on it at once.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import io.bloco.largetext.presentation.composer.ComposerView;
import io.bloco.largetext.presentation.history.HistoryView;
import io.bloco.largetext.presentation.main.MainActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class CoroutineTask extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Second captured object: a ComposerView in mode 0, a HistoryViewModel in mode 1, a Bitmap in
     * mode 2.
     */
    public final Object arg2;
    public final int mode;
    /**
     * First captured object: a ComposerPresenter in mode 0, a HistoryView in mode 1, an ImageSaver
     * in mode 2.
     */
    public final Object arg1;
    /**
     * Argument of the current call, set by create on the copy: a Theme, a List or a ScopeHolder,
     * depending on mode.
     */
    public Object result;

    public CoroutineTask(Object arg1, Object arg2, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the mode 2 branch returns what invokeSuspend produces (the saved Uri or null);
        // modes 0 and 1 return Unit.
        switch (mode) {
            case 0:
                Theme theme = (Theme) obj;
                Continuation continuation = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((CoroutineTask) create(continuation, theme)).invokeSuspend(unit);
                return unit;
            case 1:
                List list = (List) obj;
                Continuation continuation2 = (Continuation) obj2;
                Unit unit2 = Unit.INSTANCE;
                ((CoroutineTask) create(continuation2, list)).invokeSuspend(unit2);
                return unit2;
            default:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                Continuation continuation3 = (Continuation) obj2;
                Unit unit3 = Unit.INSTANCE;
                return ((CoroutineTask) create(continuation3, scopeHolder)).invokeSuspend(unit3);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (mode) {
            case 0:
                // The casts check that the captured objects match the mode, so a mismatched pair
                // fails here with ClassCastException.
                CoroutineTask coroutine = new CoroutineTask((ComposerPresenter) arg1, (ComposerView) arg2, continuation, 0);
                coroutine.result = obj;
                return coroutine;
            case 1:
                CoroutineTask coroutine2 = new CoroutineTask((HistoryView) arg1, (HistoryViewModel) arg2, continuation, 1);
                coroutine2.result = obj;
                return coroutine2;
            default:
                CoroutineTask coroutine3 = new CoroutineTask((ImageSaver) arg1, (Bitmap) arg2, continuation, 2);
                coroutine3.result = obj;
                return coroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Unit unit = Unit.INSTANCE;
        Uri uri = null;
        switch (mode) {
            case 0:
                Theme theme = (Theme) result;
                // A failure carried by the resume value is rethrown before any state changes.
                ResultUtils.throwOnFailure(input);
                ((ComposerPresenter) arg1).theme = theme;
                ((ComposerView) arg2).setTextTheme(theme);
                return unit;
            case 1:
                List data = (List) result;
                ResultUtils.throwOnFailure(input);
                HistoryView historyView = (HistoryView) arg1;
                // A null list means selection is off. The title bar is shown, and the selection
                // bar and select-all button are hidden (0 is View.VISIBLE, 8 is View.GONE).
                if (data == null) {
                    Context context = historyView.getContext();
                    MainActivity activity = null;
                    // If the view's context is not the main activity, nothing changes and Unit is
                    // returned.
                    if (context instanceof MainActivity) {
                        activity = (MainActivity) context;
                    }
                    if (activity != null) {
                        ActivityMainBinding activityMainBinding = activity.binding;
                        if (activityMainBinding == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding.historyTitleBar.setVisibility(0);
                        ActivityMainBinding activityMainBinding2 = activity.binding;
                        if (activityMainBinding2 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding2.selectionBar.setVisibility(8);
                        ActivityMainBinding activityMainBinding3 = activity.binding;
                        if (activityMainBinding3 != null) {
                            activityMainBinding3.selectAllButton.setVisibility(8);
                            return unit;
                        }
                        StringUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    int size = data.size();
                    HistoryViewModel historyViewModel = (HistoryViewModel) arg2;
                    List list = (List) historyViewModel.selectedItems.getValue();
                    // All items count as selected only when the selected list exists and its size
                    // equals the item list's size. For example, 3 of 3 gives true and 2 of 3 gives
                    // false. A null items value throws NullPointerException here.
                    boolean allSelected = list != null && list.size() == ((List) historyViewModel.items.getValue()).size();
                    Context context2 = historyView.getContext();
                    MainActivity activity2 = null;
                    if (context2 instanceof MainActivity) {
                        activity2 = (MainActivity) context2;
                    }
                    if (activity2 != null) {
                        ActivityMainBinding activityMainBinding4 = activity2.binding;
                        if (activityMainBinding4 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding4.historyTitleBar.setVisibility(8);
                        ActivityMainBinding activityMainBinding5 = activity2.binding;
                        if (activityMainBinding5 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding5.selectionBar.setVisibility(0);
                        ActivityMainBinding activityMainBinding6 = activity2.binding;
                        if (activityMainBinding6 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        // The count text comes from a plurals resource chosen by size, and size is
                        // also the format argument, so 1 and 5 can select different plural forms.
                        activityMainBinding6.selectionCount.setText(activity2.getResources().getQuantityString(2131755008, size, Integer.valueOf(size)));
                        ActivityMainBinding activityMainBinding7 = activity2.binding;
                        if (activityMainBinding7 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        // The delete button appears only when at least one item is selected.
                        activityMainBinding7.deleteSelectedButton.setVisibility(size > 0 ? 0 : 8);
                        ActivityMainBinding activityMainBinding8 = activity2.binding;
                        if (activityMainBinding8 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding8.selectAllButton.setVisibility(0);
                        ActivityMainBinding activityMainBinding9 = activity2.binding;
                        if (activityMainBinding9 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        // The select-all label and icon each switch between two resources
                        // depending on whether all items are selected.
                        activityMainBinding9.selectAllButton.setText(allSelected ? 2131886235 : 2131886237);
                        ActivityMainBinding activityMainBinding10 = activity2.binding;
                        if (activityMainBinding10 == null) {
                            StringUtils.throwUninitialized("binding");
                            throw null;
                        }
                        activityMainBinding10.selectAllButton.setIconResource(allSelected ? 2131165355 : 2131165354);
                        return unit;
                    }
                }
                return unit;
            default:
                ImageSaver imageSaver = (ImageSaver) arg1;
                ScopeHolder scopeHolder = (ScopeHolder) result;
                ResultUtils.throwOnFailure(input);
                ContentValues contentValues = new ContentValues();
                // The display name embeds the current time in milliseconds.
                contentValues.put("_display_name", "largetext_" + System.currentTimeMillis() + ".png");
                contentValues.put("mime_type", "image/png");
                // MediaStore accepts relative_path only from API 29, so earlier versions leave it
                // out.
                if (Build.VERSION.SDK_INT >= 29) {
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                }
                Uri insert = imageSaver.resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // If the resolver cannot create the row, an error is logged and null is returned.
                if (insert == null) {
                    LoggerHolder.INSTANCE.getClass();
                    Logger.error(new Object[0]);
                    return uri;
                }
                try {
                    OutputStream openOutputStream = imageSaver.resolver.openOutputStream(insert);
                    // A null output stream is handled the same way: an error is logged and null is
                    // returned.
                    if (openOutputStream == null) {
                        LoggerHolder.INSTANCE.getClass();
                        Logger.error(new Object[0]);
                        return uri;
                    }
                    Bitmap bitmap = (Bitmap) arg2;
                    try {
                        // PNG is lossless, so Bitmap.compress ignores the quality value of 95 for
                        // this format.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 95, openOutputStream);
                        openOutputStream.flush();
                    } catch (Throwable th) {
                        // close the stream, keeping the original failure
                        Closer.closeSuppressed(openOutputStream, th);
                        throw th;
                    }
                    // Reached only when compress and flush succeed; the Uri of the finished image
                    // is the result.
                    openOutputStream.close();
                    return insert;
                } catch (IOException e) {
                    LoggerHolder.INSTANCE.getClass();
                    Logger.debug();
                    // The inserted row holds no image, so it is removed.
                    imageSaver.resolver.delete(insert, null, null);
                }
                return uri;
        }
    }
}
