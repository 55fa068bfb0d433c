package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerRunnable implements Runnable {
    public final int mode;
    public final RecyclerView recyclerView;

    public RecyclerRunnable(RecyclerView recyclerView, int i) {
        this.mode = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                // Nothing happens when K is false or a layout is already requested.
                if (recyclerView.K && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.I) {
                        recyclerView.requestLayout();
                        break;
                    } else if (recyclerView.N) {
                        recyclerView.M = true;
                        break;
                    } else {
                        recyclerView.n();
                        break;
                    }
                }
                break;
            default:
                // With no item animator nothing is started, but D0 is still cleared below.
                RecyclerItemAnimator itemAnimator = recyclerView.f0;
                if (itemAnimator != null) {
                    // Assumes the animator is an AnimatorImpl; another RecyclerItemAnimator type
                    // would throw ClassCastException here.
                    AnimatorImpl animator = (AnimatorImpl) itemAnimator;
                    boolean removalsEmpty = animator.pendingRemovals.isEmpty();
                    boolean movesEmpty = animator.pendingMoves.isEmpty();
                    boolean changesEmpty = animator.pendingChanges.isEmpty();
                    boolean additionsEmpty = animator.pendingAdditions.isEmpty();
                    // All four empty checks are read before any list is cleared, so the later
                    // delay decisions use the state at entry.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        long removeDuration = animator.removeDuration;
                        Iterator it = animator.pendingRemovals.iterator();
                        while (it.hasNext()) {
                            RecyclerItemHolder holder = (RecyclerItemHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            // The holder stays in removeAnimations while its fade to alpha 0 runs;
                            // RemoveListener receives the animator, the holder, the animator
                            // object and the view.
                            animator.removeAnimations.add(holder);
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveListener(animator, holder, animate, view)).start();
                        }
                        animator.pendingRemovals.clear();
                        if (!movesEmpty) {
                            // A copy, so the batch survives the clearing of pendingMoves, and
                            // moves queued later go into a fresh pending list.
                            ArrayList moves = new ArrayList();
                            moves.addAll(animator.pendingMoves);
                            animator.movesList.add(moves);
                            animator.pendingMoves.clear();
                            DispatchRunnable dispatchMoves = new DispatchRunnable(animator, moves, 0);
                            // When removals are running, moves start after removeDuration, once
                            // the removed items have faded; otherwise they start now.
                            if (!removalsEmpty) {
                                // The batch is posted through the first move's view only, and the
                                // DispatchRunnable handles every move in it; get(0) exists because
                                // moves is not empty here.
                                View firstView = ((MoveInfo) moves.get(0)).holder.itemView;
                                WeakHashMap animatorMap = ViewAnimators.animatorMap;
                                firstView.postOnAnimationDelayed(dispatchMoves, removeDuration);
                            } else {
                                dispatchMoves.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(animator.pendingChanges);
                            animator.changesList.add(changes);
                            animator.pendingChanges.clear();
                            DispatchRunnable dispatchChanges = new DispatchRunnable(animator, changes, 1);
                            // Changes use the same removeDuration delay as moves, so the two start
                            // together.
                            if (!removalsEmpty) {
                                View firstView = ((ChangeInfo) changes.get(0)).holder.itemView;
                                WeakHashMap animatorMap = ViewAnimators.animatorMap;
                                firstView.postOnAnimationDelayed(dispatchChanges, removeDuration);
                            } else {
                                dispatchChanges.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(animator.pendingAdditions);
                            animator.additionsList.add(additions);
                            animator.pendingAdditions.clear();
                            DispatchRunnable dispatchAdditions = new DispatchRunnable(animator, additions, 2);
                            // Additions run at once only when nothing else was pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                dispatchAdditions.run();
                            } else {
                                // additions wait for the removals plus the longer of moves and changes
                                long removeDelay = removalsEmpty ? 0 : removeDuration;
                                // For example, with removals of 120 ms, moves of 250 ms and no
                                // changes, additions start after 120 + max(250, 0) = 370 ms.
                                long totalDelay = removeDelay + Math.max(movesEmpty ? 0 : animator.moveDuration, changesEmpty ? 0 : animator.changeDuration);
                                View firstView = ((RecyclerItemHolder) additions.get(0)).itemView;
                                WeakHashMap animatorMap = ViewAnimators.animatorMap;
                                firstView.postOnAnimationDelayed(dispatchAdditions, totalDelay);
                            }
                        }
                    }
                }
                // Cleared whether or not any animation was started.
                recyclerView.D0 = false;
                break;
        }
    }
}
