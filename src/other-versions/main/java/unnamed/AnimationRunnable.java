/*
 * Starts one queued batch of item animations for a list animator: moves, changes or additions,
 * chosen by the kind code. Each entry's holder is added to the animator's matching running list
 * before its ViewPropertyAnimator starts. A listener built from the animator and the entry is
 * attached before each start. After the loop the batch list is emptied and removed from the
 * animator's pending list for that kind, so a batch is run once.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationRunnable implements Runnable {
    /**
     * The batch this runnable consumes; it is also an element of one of the animator's pending
     * lists, and run() clears it when it finishes.
     */
    public final ArrayList pending;
    public final RecyclerAnimator itemAnimator;
    // 0 = moves, 1 = changes, anything else = additions
    public final int kind;

    public AnimationRunnable(RecyclerAnimator recyclerAnimator, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.itemAnimator = recyclerAnimator;
        this.pending = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList moves = this.pending;
                Iterator moveIterator = moves.iterator();
                while (moveIterator.hasNext()) {
                    PreLayoutInfo move = (PreLayoutInfo) moveIterator.next();
                    RecyclerAnimator recyclerAnimator = this.itemAnimator;
                    ViewHolderInfo viewHolderInfo = move.holder;
                    View view = viewHolderInfo.itemView;
                    // Both deltas are handed to the listener. For example, fromX 100 and toX 40
                    // give deltaX -60, and translationX is animated to 0; a zero delta leaves that
                    // axis alone.
                    int deltaX = move.toX - move.fromX;
                    int deltaY = move.toY - move.fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // view.animate() returns the view's single ViewPropertyAnimator, so the
                    // translation targets set above belong to the animation started here.
                    ViewPropertyAnimator animate = view.animate();
                    recyclerAnimator.moveAnimations.add(viewHolderInfo);
                    animate.setDuration(recyclerAnimator.moveDuration).setListener(new MoveAnimatorListener(recyclerAnimator, viewHolderInfo, deltaX, view, deltaY, animate)).start();
                }
                moves.clear();
                this.itemAnimator.pendingMoves.remove(moves);
                return;
            case 1:
                ArrayList changes = this.pending;
                Iterator changeIterator = changes.iterator();
                while (changeIterator.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) changeIterator.next();
                    RecyclerAnimator changeAnimator = this.itemAnimator;
                    ArrayList changeAnimations = changeAnimator.changeAnimations;
                    long duration = changeAnimator.changeDuration;
                    ViewHolderInfo oldHolder = changeInfo.oldHolder;
                    // A change may lack either side; a null holder means that half of the change
                    // is skipped.
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    ViewHolderInfo newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                        changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the full offset between its start and end
                        // positions while fading to alpha 0; the listener gets 0 to mark the old
                        // side.
                        oldAnimation.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimation.translationY(changeInfo.toY - changeInfo.fromY);
                        oldAnimation.alpha(0.0f).setListener(new ChangeAnimatorListener(changeAnimator, changeInfo, oldAnimation, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimation = newView.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        // The new view returns to zero translation and full opacity over the same
                        // change duration; the listener gets 1 to mark the new side.
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimatorListener(changeAnimator, changeInfo, newAnimation, newView, 1)).start();
                    }
                }
                changes.clear();
                this.itemAnimator.pendingChanges.remove(changes);
                return;
            default:
                ArrayList additions = this.pending;
                Iterator addIterator = additions.iterator();
                while (addIterator.hasNext()) {
                    ViewHolderInfo addedHolder = (ViewHolderInfo) addIterator.next();
                    RecyclerAnimator addAnimator = this.itemAnimator;
                    View addedView = addedHolder.itemView;
                    ViewPropertyAnimator addAnimation = addedView.animate();
                    addAnimator.addAnimations.add(addedHolder);
                    // Added items fade in to alpha 1 over the add duration.
                    addAnimation.alpha(1.0f).setDuration(addAnimator.addDuration).setListener(new AddAnimatorListener(addAnimator, addedHolder, addedView, addAnimation)).start();
                }
                additions.clear();
                this.itemAnimator.pendingAdditions.remove(additions);
                return;
        }
    }
}
