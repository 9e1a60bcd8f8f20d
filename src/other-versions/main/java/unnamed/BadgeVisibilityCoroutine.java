/*
 * Suspend lambda that shows a boolean flag in the main activity's UI, in one of two modes fixed at
 * construction. Mode 0 shows or hides the badge on one bottom-navigation item, and it creates and
 * attaches that badge on first use. Any other mode sets the selected state of the toggle button.
 * invoke copies the lambda through create with the new flag and runs invokeSuspend on the copy at
 * once. Both modes need the activity's binding to be initialised, or they throw.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import io.bloco.largetext.presentation.main.MainActivity;

public final class BadgeVisibilityCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Written only on the fresh copy that create builds, then read by invokeSuspend.
     */
    public boolean visible;

    /**
     * 0 selects the badge path and any other value selects the toggle-button path; create copies
     * it unchanged.
     */
    public final int mode;

    public final MainActivity activity;

    public BadgeVisibilityCoroutine(MainActivity activity, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the new flag and obj2 is the caller's continuation; the work runs synchronously
        // on the copy that create makes.
        switch (mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Continuation continuation = (Continuation) obj2;
                Unit unit = Unit.INSTANCE;
                ((BadgeVisibilityCoroutine) create(continuation, booleanValue)).invokeSuspend(unit);
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Continuation continuation2 = (Continuation) obj2;
                Unit unit2 = Unit.INSTANCE;
                ((BadgeVisibilityCoroutine) create(continuation2, booleanValue2)).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (mode) {
            case 0:
                BadgeVisibilityCoroutine coroutine = new BadgeVisibilityCoroutine(activity, continuation, 0);
                // The copy keeps this instance's activity and mode and takes only the new flag.
                coroutine.visible = ((Boolean) obj).booleanValue();
                return coroutine;
            default:
                BadgeVisibilityCoroutine coroutine2 = new BadgeVisibilityCoroutine(activity, continuation, 1);
                coroutine2.visible = ((Boolean) obj).booleanValue();
                return coroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavigationItemView navigationItemView = null;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = activity;
        boolean visible = this.visible;
        switch (mode) {
            case 0:
                // A failure carried by the resume value is rethrown before any view is touched.
                ResultUtils.throwOnFailure(obj);
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
                // The same id is the key into badgeDrawables and also the view id of the item that
                // receives the badge.
                int id = 2131296807;
                NavigationMenuView navigationMenuView = activityMainBinding.bottomNavigation.menuView;
                navigationMenuView.getClass();
                SparseArray sparseArray = navigationMenuView.badgeDrawables;
                BadgeDrawable badgeDrawable = (BadgeDrawable) sparseArray.get(id);
                // The badge is created lazily and cached in the sparse array, so repeated calls
                // reuse one drawable.
                if (badgeDrawable == null) {
                    Context context = navigationMenuView.getContext();
                    badgeDrawable = new BadgeDrawable(context, null);
                    sparseArray.put(id, badgeDrawable);
                }
                BadgeState badgeState = badgeDrawable.state;
                MenuItemView[] itemViews = navigationMenuView.buttons;
                if (itemViews != null) {
                    int length = itemViews.length;
                    int i = 0;
                    // Linear search for the menu button whose view id matches. If buttons is null
                    // or nothing matches, the badge state is still updated but is attached to no
                    // item.
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        MenuItemView itemView = itemViews[i];
                        if (itemView instanceof NavigationItemView) {
                            NavigationItemView candidate = (NavigationItemView) itemView;
                            if (candidate.getId() == id) {
                                navigationItemView = candidate;
                                break;
                            }
                        }
                        i++;
                    }
                }
                if (navigationItemView != null) {
                    navigationItemView.setBadge(badgeDrawable);
                }
                // Both badge states get the flag, and the drawable's visibility is then read from
                // the current state; the false argument asks Drawable.setVisible not to restart.
                badgeState.overridingState.visible = visible;
                badgeState.currentState.visible = visible;
                badgeDrawable.setVisible(badgeState.currentState.visible, false);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                if (activityMainBinding2 == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
                // The toggle button's selected state mirrors the flag.
                activityMainBinding2.toggleButton.setSelected(visible);
                return unit;
        }
    }
}
